/*
 * Abstract binding for the disconnect dialog. It holds a disconnect button and a cancel button,
 * which a subclass passes in that order; both fields are final and set once.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DisconnectDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button disconnect;

  @NonNull
  public final Button dialogCancel;

  protected DisconnectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button disconnect, Button dialogCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disconnect = disconnect;
    this.dialogCancel = dialogCancel;
  }
}
