/*
 * Abstract binding for the signal-booster layout. It exposes a network-type text view and a
 * signal-level text view, which a subclass supplies in that order along with the local field
 * count; both are final once set.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySignalBoosterBinding extends ViewDataBinding {
  @NonNull
  public final TextView networkType;

  @NonNull
  public final TextView signalLevel;

  protected ActivitySignalBoosterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView networkType, TextView signalLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkType = networkType;
    this.signalLevel = signalLevel;
  }
}
