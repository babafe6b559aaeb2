/*
 * Abstract binding for the intro layout; it has no named view fields.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIntroMainBinding extends ViewDataBinding {
  protected ActivityIntroMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
