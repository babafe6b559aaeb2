/*
 * Binding for the IP layout. The static map gives the ip_addresses id slot 1, and mapBindings
 * fills a two-slot array from the root view. The constructor then passes slot 1 up as ipAddresses
 * and tags the root. There are no variables or observed fields, so all update hooks are no-ops.
 */
package com.quarilor.vpnpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.quarilor.vpnpro.R;

public class ActivityCheckIpBindingImpl extends ActivityCheckIpBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ip_addresses, 1);
  }

  public ActivityCheckIpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 has to exceed the highest mapped slot, here 1, or the cast below would read past
    // the end of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityCheckIpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]);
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
