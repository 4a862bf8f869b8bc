/*
 * Shows one String variable, item, as the text of the TextView that is the layout's root. The one
 * bit 0x1 of mDirtyFlags marks a pending rebind: setItem and invalidateAll set it and request a
 * rebind, and executeBindings clears it and copies mItem into the view.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.testreview.BR;

public class ItemCommentSubjectBindingImpl extends ItemCommentSubjectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final TextView mboundView0;

  /**
   * -1 sets every bit, so the binding counts as pending from the start. The constructor's
   * invalidateAll then narrows it to the only bit used, 0x1.
   */
  private long mDirtyFlags = -1;

  public ItemCommentSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No included layouts or view ids are mapped, so the one-slot array holds just the root view,
    // at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemCommentSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any other variable id changes nothing and returns false, telling the caller this layout has
    // no such variable.
    if (BR.item == variableId) {
      // A value that is not a String throws ClassCastException here.
      setItem((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable String item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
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
    // A null item reaches TextView.setText, which shows empty text.
    final String item = mItem;
    mboundView0.setText(item);
  }
}
