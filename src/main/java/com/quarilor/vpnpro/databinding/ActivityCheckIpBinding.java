/*
 * Abstract binding for the IP layout, exposing the single text view that CheckIpActivity fills
 * with the address list.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCheckIpBinding extends ViewDataBinding {
  @NonNull
  public final TextView ipAddresses;

  protected ActivityCheckIpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ipAddresses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ipAddresses = ipAddresses;
  }
}
