/*
 * Abstract binding for the security-check layout that holds its single status text view. A
 * subclass finds that view and passes it in along with the local field count.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySecurityCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView protectionStatus;

  protected ActivitySecurityCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView protectionStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.protectionStatus = protectionStatus;
  }
}
