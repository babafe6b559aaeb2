/*
 * Abstract binding for the recommended-servers fragment. It holds a text view for the empty state
 * and a linear layout for the server rows, which a subclass passes in that order.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRecommendedServersBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyServers;

  @NonNull
  public final LinearLayout serverList;

  protected FragmentRecommendedServersBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyServers, LinearLayout serverList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyServers = emptyServers;
    this.serverList = serverList;
  }
}
