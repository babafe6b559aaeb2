/*
 * Connects the purchases screen's inflated views to its binding. The static table gives the two
 * button ids their slots, and the public constructor walks the view tree once through mapBindings
 * to fill an array. The private constructor then passes the buttons up and tags the root. With no
 * variables or observed fields, every update hook does nothing.
 */
package com.quarilor.vpnpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.quarilor.vpnpro.R;

public class ActivityPurchasesBindingImpl extends ActivityPurchasesBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buy_monthly, 1);
    sViewsWithIds.put(R.id.buy_yearly, 2);
  }

  public ActivityPurchasesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root, 1 is buy_monthly and 2 is buy_yearly, as the table assigns them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityPurchasesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]);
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
