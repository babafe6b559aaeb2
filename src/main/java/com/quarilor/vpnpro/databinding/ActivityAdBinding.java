/*
 * Abstract binding for the ad layout; it has no named views, only the root and the binding
 * component.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAdBinding extends ViewDataBinding {
  protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
