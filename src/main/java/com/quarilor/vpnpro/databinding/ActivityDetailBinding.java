/*
 * Abstract binding for the detail layout. It holds the duration, country name and two speed text
 * views plus the flag image view, which DetailActivity fills from its intent extras.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final TextView uploadSpeed;

  /**
   * The parameter order must match the order in which the subclass passes its slots: duration,
   * flag, name, download speed, upload speed.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView duration, ImageView countryFlag, TextView countryName, TextView downloadSpeed, TextView uploadSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.downloadSpeed = downloadSpeed;
    this.uploadSpeed = uploadSpeed;
  }
}
