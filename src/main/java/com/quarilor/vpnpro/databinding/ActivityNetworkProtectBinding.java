/*
 * Abstract binding for the network protect layout, with no exposed views.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNetworkProtectBinding extends ViewDataBinding {
  protected ActivityNetworkProtectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
