/*
 * Implements the result binding. The constructor maps the root LinearLayout and the three blocks
 * into four slots by id, assigns them and flags a pending rebind. The layout has no variables or
 * observed fields, so setVariable drops its value, onFieldChange never reports a change, and
 * executeBindings only clears the dirty flag.
 */
package com.zenreren.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenreren.answer.R;
import com.zenreren.znbkk.base.BR;
import android.widget.LinearLayout;

public class EvFragmentResultBindingImpl extends EvFragmentResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the bound views take slots 1 and up.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fmResult1, 1);
    sViewsWithIds.put(R.id.fmResult2, 2);
    sViewsWithIds.put(R.id.fmResult3, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public EvFragmentResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 for the root, and 1 to 3 for fmResult1 to fmResult3 as mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EvFragmentResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings; hasPendingBindings reports true until it runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
