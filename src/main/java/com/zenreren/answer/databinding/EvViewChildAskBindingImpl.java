/*
 * Concrete binding for ev_view_child_ask that maps the inflated views into a slot array and tracks
 * whether a rebind is due with one dirty bit. The public constructor asks mapBindings for a
 * two-slot array, and the private constructor unpacks it. invalidateAll then marks the binding
 * dirty and requests a rebind. setItem and setVariable store the Child and mark the binding dirty
 * again, and executeBindings clears the flag. hasPendingBindings reports true exactly while the
 * flag is nonzero.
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
import com.zenreren.answer.model.bean.Child;
import com.zenreren.answer.widget.combinationView.ReadingMatchQueseBodyView;

public class EvViewChildAskBindingImpl extends EvViewChildAskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the bound views take slots 1 and up.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_child_ask, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, all bits set, so the binding counts as pending before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1;

  public EvViewChildAskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the slot count: slot 0 for the LinearLayout root and slot 1 for tv_child_ask,
    // matching the map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private EvViewChildAskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ReadingMatchQueseBodyView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's ordinary tag, which the library's layout processing uses to mark bound
    // views. setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so the flag ends as exactly the single dirty bit
      // whatever it held before.
      mDirtyFlags = 0x1L;
    }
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
    // Any other id leaves the binding untouched and returns false, so the caller knows the
    // variable was not accepted.
    if (BR.item == variableId) {
      setItem((Child) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Child item) {
    // The field is written before the dirty bit is set, so the rebind requested below sees the new
    // item.
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
