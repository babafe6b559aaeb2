/*
 * Abstract binding for the about layout, exposing the name and version text views as final fields
 * that the subclass constructor sets once.
 */
package com.quarilor.vpnpro.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutName;

  @NonNull
  public final TextView aboutVersion;

  /**
   * The views arrive already found, and this constructor only stores them.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView aboutName, TextView aboutVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutName = aboutName;
    this.aboutVersion = aboutVersion;
  }
}
