/*
 * Abstract binding for the purchase layout. It holds the monthly and yearly buttons, which
 * PurchasesActivity wires to its purchase helper, and both are set once in the constructor.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPurchasesBinding extends ViewDataBinding {
  @NonNull
  public final Button buyMonthly;

  @NonNull
  public final Button buyYearly;

  protected ActivityPurchasesBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buyMonthly, Button buyYearly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyMonthly = buyMonthly;
    this.buyYearly = buyYearly;
  }
}
