/*
 * Fills the abstract binding's view fields from the inflated layout. mapBindings walks the view
 * tree once, placing the root and every view listed in sViewsWithIds into an array by slot. The
 * private constructor then casts each slot to its field. There are no variables or expressions
 * here, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.zenreren.answer.widget.CirclePercentBar;

public class EvActivityCompositionCommentBindingImpl extends EvActivityCompositionCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so no slots are set aside for them.
    sIncludes = null;
    // Slot 0 is the root; the bound views take slots 1 and up.
    sViewsWithIds = new SparseIntArray();
    // Each slot must match the index cast in the constructor below: slot 1 becomes cb and slot 27
    // becomes tvVocab.
    sViewsWithIds.put(R.id.cb, 1);
    sViewsWithIds.put(R.id.cl_empty_comment, 2);
    sViewsWithIds.put(R.id.cl_empty_detail, 3);
    sViewsWithIds.put(R.id.empty_view, 4);
    sViewsWithIds.put(R.id.group_detail, 5);
    sViewsWithIds.put(R.id.pb_about, 6);
    sViewsWithIds.put(R.id.pb_sections, 7);
    sViewsWithIds.put(R.id.pb_sentence, 8);
    sViewsWithIds.put(R.id.pb_vocab, 9);
    sViewsWithIds.put(R.id.rv, 10);
    sViewsWithIds.put(R.id.sbtn_back, 11);
    sViewsWithIds.put(R.id.tv_about, 12);
    sViewsWithIds.put(R.id.tv_comment, 13);
    sViewsWithIds.put(R.id.tv_comment2, 14);
    sViewsWithIds.put(R.id.tv_empty, 15);
    sViewsWithIds.put(R.id.tv_empty_comment, 16);
    sViewsWithIds.put(R.id.tv_empty_detail, 17);
    sViewsWithIds.put(R.id.tv_full_sore, 18);
    sViewsWithIds.put(R.id.tv_score, 19);
    sViewsWithIds.put(R.id.tv_score_about, 20);
    sViewsWithIds.put(R.id.tv_score_sections, 21);
    sViewsWithIds.put(R.id.tv_score_sentence, 22);
    sViewsWithIds.put(R.id.tv_score_vocab, 23);
    sViewsWithIds.put(R.id.tv_sections, 24);
    sViewsWithIds.put(R.id.tv_sentence, 25);
    sViewsWithIds.put(R.id.tv_unit, 26);
    sViewsWithIds.put(R.id.tv_vocab, 27);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, so the binding counts as pending until the constructor's
   * invalidateAll sets 1 and executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public EvActivityCompositionCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 slots: the root in slot 0 and the 27 views put in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private EvActivityCompositionCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable local fields, so onFieldChange never has a field to react to.
    super(bindingComponent, root, 0
        , (CirclePercentBar) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (Group) bindings[5]
        , (ProgressBar) bindings[6]
        , (ProgressBar) bindings[7]
        , (ProgressBar) bindings[8]
        , (ProgressBar) bindings[9]
        , (RecyclerView) bindings[10]
        , (ImageView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that bind checked. setRootTag then stores this binding on the root, so it can
    // be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are read and written under this object's lock, so hasPendingBindings and
    // executeBindings see a consistent value across threads.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a coming frame rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This holds from invalidateAll until executeBindings has run.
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
