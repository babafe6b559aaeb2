/*
 * Abstract binding for a layout with no views exposed by id; it carries only the root and the
 * field count up to ViewDataBinding.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class AdUnifiedSecondBinding extends ViewDataBinding {
  protected AdUnifiedSecondBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
