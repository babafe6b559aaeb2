/*
 * Binding for the detail layout. The static map gives the five view ids slots 1 to 5, and
 * mapBindings fills a six-slot array from the root. The private constructor casts each slot to its
 * view type and passes the views up in the abstract constructor's order. No variables are bound,
 * so the update hooks do nothing.
 */
package com.quarilor.vpnpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.quarilor.vpnpro.R;

public class ActivityDetailBindingImpl extends ActivityDetailBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers decide which entry each cast below reads. Swapping two of them would, for
    // example, hand the flag's ImageView to a TextView cast and throw ClassCastException.
    sViewsWithIds.put(R.id.duration, 1);
    sViewsWithIds.put(R.id.country_flag, 2);
    sViewsWithIds.put(R.id.country_name, 3);
    sViewsWithIds.put(R.id.download_speed, 4);
    sViewsWithIds.put(R.id.upload_speed, 5);
  }

  public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover indexes 0 through 5, and the highest mapped index is 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
