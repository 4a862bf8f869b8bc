/*
 * Binds an EvOptionBean and an ItemPresenter onto the btn_option1 TextView of
 * ev_view_item_option2. Setting either variable, directly or through setVariable, stores it,
 * raises the one dirty bit and requests a rebind. executeBindings then clears the bit and pushes
 * the current pair into the view. The text is the option's index string, and the click listener is
 * set only when both values are present. A row bound before its presenter arrives therefore stays
 * unclickable until the next rebind.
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
import android.widget.TextView;
import com.zenreren.answer.model.bean.EvOptionBean;
import com.zenreren.answer.view.fragment.option.adapter.ItemPresenter;

public class EvViewItemOption2BindingImpl extends EvViewItemOption2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the bound views take slots 1 and up.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_option1, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 sets every bit, so hasPendingBindings is true from construction; invalidateAll then narrows
   * the flag to 0x1.
   */
  private long mDirtyFlags = -1;

  public EvViewItemOption2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 for the LinearLayout root and 1 for btn_option1, as mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private EvViewItemOption2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are tracked, so onFieldChange never has anything to report.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
    if (BR.item == variableId) {
      setItem((EvOptionBean) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((ItemPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable EvOptionBean item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setPresenter(@Nullable ItemPresenter presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      // This is the same bit setItem uses, so there is no way to rebind only the click listener.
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
      // Cleared before the fields are read, so a setter running during this method sets the bit
      // again and its value is applied on the next pass.
      mDirtyFlags = 0;
    }
    // Copied into final locals so the lambda below captures this pass's values, not later
    // reassignments of the fields.
    final EvOptionBean item = mItem;
    final ItemPresenter presenter = mPresenter;
    // A null item gives null text, which TextView shows as empty.
    String optionIndex = item == null ? null : item.getOptionIndex();
    btnOption1.setText(optionIndex);
    // A tap on the option letter goes to the presenter with this row's option.
    if (item != null && presenter != null) {
      btnOption1.setOnClickListener(v -> presenter.onItemClick(v, item));
    } else {
      // Clearing the listener stops a reused view from calling a presenter with a stale option.
      btnOption1.setOnClickListener(null);
    }
  }
}
