/*
 * Abstract binding for the network booster layout, with no view fields.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNetworkBoosterBinding extends ViewDataBinding {
  protected ActivityNetworkBoosterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
