/*
 * Abstract binding for the speed-test layout: a start button and three text views for download,
 * upload and a message. A subclass passes them in exactly this order, so the casts it applies to
 * slots 1 to 4 must match these parameter types.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySpeedTestBinding extends ViewDataBinding {
  @NonNull
  public final Button startTest;

  @NonNull
  public final TextView downloadResult;

  @NonNull
  public final TextView uploadResult;

  @NonNull
  public final TextView testMessage;

  protected ActivitySpeedTestBinding(Object _bindingComponent, View _root, int _localFieldCount, Button startTest, TextView downloadResult, TextView uploadResult, TextView testMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startTest = startTest;
    this.downloadResult = downloadResult;
    this.uploadResult = uploadResult;
    this.testMessage = testMessage;
  }
}
