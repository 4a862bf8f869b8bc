/*
 * Declares the data-binding type for ev_fragment_result_cognitive, with twenty views under fields
 * named as their ids. They are two BubbleLayouts, a loading image, three LinearLayouts, two
 * RelativeLayouts, four TextViews and eight plain Views in two sets of four. The cognitive and
 * estimate sides match: each has a bubble, a scale container, a change text, a value text and four
 * progress Views. Callers get it through inflate or bind, which go through ViewDataBinding with
 * this layout's id so that the generated implementation supplies every field.
 */
package com.zenreren.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.answer.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.xujiaji.happybubble.BubbleLayout;

/**
 * Data binding of ev_fragment_result_cognitive.xml. Cognitive index and estimated score of a result.
 */
public abstract class EvFragmentResultCognitiveBinding extends ViewDataBinding {
  @NonNull
  public final BubbleLayout BlChangeCognitive;

  @NonNull
  public final BubbleLayout BlChangeEstimate;

  @NonNull
  public final ImageView IvLoadingCognitive;

  @NonNull
  public final LinearLayout LayoutCognitive;

  @NonNull
  public final LinearLayout LlCognitiveView;

  @NonNull
  public final LinearLayout LlLoadingCognitive;

  @NonNull
  public final RelativeLayout RlScaleCognitive;

  @NonNull
  public final RelativeLayout RlScaleEstimate;

  @NonNull
  public final TextView TvChangeCognitive;

  @NonNull
  public final TextView TvChangeEstimate;

  @NonNull
  public final TextView TvCognitiveIndex;

  @NonNull
  public final TextView TvEstimateScore;

  /**
   * Typed as plain View, so these four progress views offer only View methods such as layout
   * params, visibility and background.
   */
  @NonNull
  public final View ViewCognitionProgress1;

  @NonNull
  public final View ViewCognitionProgress2;

  @NonNull
  public final View ViewCognitionProgress3;

  @NonNull
  public final View ViewCognitionProgress4;

  @NonNull
  public final View ViewEstimateProgress1;

  @NonNull
  public final View ViewEstimateProgress2;

  @NonNull
  public final View ViewEstimateProgress3;

  @NonNull
  public final View ViewEstimateProgress4;

  /**
   * The parameters follow field order, and the implementation's slots 1 to 20 match that order.
   * Swapping two arguments of the same type would still compile but bind the wrong views.
   */
  protected EvFragmentResultCognitiveBinding(Object _bindingComponent, View _root, int _localFieldCount, BubbleLayout BlChangeCognitive, BubbleLayout BlChangeEstimate, ImageView IvLoadingCognitive, LinearLayout LayoutCognitive, LinearLayout LlCognitiveView, LinearLayout LlLoadingCognitive, RelativeLayout RlScaleCognitive, RelativeLayout RlScaleEstimate, TextView TvChangeCognitive, TextView TvChangeEstimate, TextView TvCognitiveIndex, TextView TvEstimateScore, View ViewCognitionProgress1, View ViewCognitionProgress2, View ViewCognitionProgress3, View ViewCognitionProgress4, View ViewEstimateProgress1, View ViewEstimateProgress2, View ViewEstimateProgress3, View ViewEstimateProgress4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BlChangeCognitive = BlChangeCognitive;
    this.BlChangeEstimate = BlChangeEstimate;
    this.IvLoadingCognitive = IvLoadingCognitive;
    this.LayoutCognitive = LayoutCognitive;
    this.LlCognitiveView = LlCognitiveView;
    this.LlLoadingCognitive = LlLoadingCognitive;
    this.RlScaleCognitive = RlScaleCognitive;
    this.RlScaleEstimate = RlScaleEstimate;
    this.TvChangeCognitive = TvChangeCognitive;
    this.TvChangeEstimate = TvChangeEstimate;
    this.TvCognitiveIndex = TvCognitiveIndex;
    this.TvEstimateScore = TvEstimateScore;
    this.ViewCognitionProgress1 = ViewCognitionProgress1;
    this.ViewCognitionProgress2 = ViewCognitionProgress2;
    this.ViewCognitionProgress3 = ViewCognitionProgress3;
    this.ViewCognitionProgress4 = ViewCognitionProgress4;
    this.ViewEstimateProgress1 = ViewEstimateProgress1;
    this.ViewEstimateProgress2 = ViewEstimateProgress2;
    this.ViewEstimateProgress3 = ViewEstimateProgress3;
    this.ViewEstimateProgress4 = ViewEstimateProgress4;
  }

  @NonNull
  public static EvFragmentResultCognitiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EvFragmentResultCognitiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by this layout id and returns the binding the data-binding mapper
    // creates for it.
    return ViewDataBinding.<EvFragmentResultCognitiveBinding>inflateInternal(inflater, R.layout.ev_fragment_result_cognitive, root, attachToRoot, component);
  }

  @NonNull
  public static EvFragmentResultCognitiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root.
    return inflate(inflater, null, false);
  }

  public static EvFragmentResultCognitiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EvFragmentResultCognitiveBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated ev_fragment_result_cognitive layout; the result is cast
    // to this type.
    return (EvFragmentResultCognitiveBinding) bind(component, view, R.layout.ev_fragment_result_cognitive);
  }
}
