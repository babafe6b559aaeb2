/*
 * Abstract binding for the rate dialog. It holds a later button and a rate-now button, in that
 * parameter order.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RateDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button rateLater;

  @NonNull
  public final Button rateNow;

  /**
   * Both fields are final, so they stay fixed once the subclass builds the binding.
   */
  protected RateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button rateLater, Button rateNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateLater = rateLater;
    this.rateNow = rateNow;
  }
}
