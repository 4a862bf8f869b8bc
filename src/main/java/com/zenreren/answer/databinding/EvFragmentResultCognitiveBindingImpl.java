/*
 * Implements the cognitive result binding with twenty-one slots: the root FrameLayout at 0 and the
 * twenty id-mapped views at 1 to 20. The private constructor casts each slot to its declared type,
 * passes them to the abstract class in order, and marks a rebind as pending. With no variables or
 * observed fields, executeBindings only clears the dirty flag, and binding updates no view.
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.xujiaji.happybubble.BubbleLayout;

public class EvFragmentResultCognitiveBindingImpl extends EvFragmentResultCognitiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the bound views take slots 1 and up.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.BlChangeCognitive, 1);
    sViewsWithIds.put(R.id.BlChangeEstimate, 2);
    sViewsWithIds.put(R.id.IvLoadingCognitive, 3);
    sViewsWithIds.put(R.id.LayoutCognitive, 4);
    sViewsWithIds.put(R.id.LlCognitiveView, 5);
    sViewsWithIds.put(R.id.LlLoadingCognitive, 6);
    sViewsWithIds.put(R.id.RlScaleCognitive, 7);
    sViewsWithIds.put(R.id.RlScaleEstimate, 8);
    sViewsWithIds.put(R.id.TvChangeCognitive, 9);
    sViewsWithIds.put(R.id.TvChangeEstimate, 10);
    sViewsWithIds.put(R.id.TvCognitiveIndex, 11);
    sViewsWithIds.put(R.id.TvEstimateScore, 12);
    sViewsWithIds.put(R.id.ViewCognitionProgress1, 13);
    sViewsWithIds.put(R.id.ViewCognitionProgress2, 14);
    sViewsWithIds.put(R.id.ViewCognitionProgress3, 15);
    sViewsWithIds.put(R.id.ViewCognitionProgress4, 16);
    sViewsWithIds.put(R.id.ViewEstimateProgress1, 17);
    sViewsWithIds.put(R.id.ViewEstimateProgress2, 18);
    sViewsWithIds.put(R.id.ViewEstimateProgress3, 19);
    sViewsWithIds.put(R.id.ViewEstimateProgress4, 20);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public EvFragmentResultCognitiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the slot count: the highest index put above, 20, plus one for the root at 0. Adding a
    // view needs a new id in the map, a larger count here and a matching argument in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private EvFragmentResultCognitiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BubbleLayout) bindings[1]
        , (BubbleLayout) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (View) bindings[13]
        , (View) bindings[14]
        , (View) bindings[15]
        , (View) bindings[16]
        , (View) bindings[17]
        , (View) bindings[18]
        , (View) bindings[19]
        , (View) bindings[20]
        );
    // The layout root must be a FrameLayout, or this cast fails.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view after its layout tag has been cleared above.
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
    // Accepts any variable id and drops the value, since the layout declares no variables.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Setting the flag to 0 ends the pending state that the constructor's invalidateAll started.
      mDirtyFlags = 0;
    }
  }
}
