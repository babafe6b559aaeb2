/*
 * Binds the speed-test layout. The static table places start_test, download_result, upload_result
 * and test_message in slots 1 to 4, and mapBindings fills a five-slot array from the root. The
 * private constructor casts each slot, passes it up and then tags the root. Nothing is observed,
 * so invalidation and execution do nothing.
 */
package com.quarilor.vpnpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.quarilor.vpnpro.R;

public class ActivitySpeedTestBindingImpl extends ActivitySpeedTestBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_test, 1);
    sViewsWithIds.put(R.id.download_result, 2);
    sViewsWithIds.put(R.id.upload_result, 3);
    sViewsWithIds.put(R.id.test_message, 4);
  }

  public ActivitySpeedTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: index 0 is the root and indices 1 to 4 follow the table. With one fewer slot,
    // test_message would fall out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivitySpeedTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]);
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
