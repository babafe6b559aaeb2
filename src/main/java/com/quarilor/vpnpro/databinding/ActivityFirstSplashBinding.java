/*
 * Abstract binding for the first splash layout; it carries no named views.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFirstSplashBinding extends ViewDataBinding {
  protected ActivityFirstSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
