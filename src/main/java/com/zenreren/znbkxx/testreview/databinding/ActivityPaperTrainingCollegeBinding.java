/*
 * Binds the activity_paper_training_college layout, a ConstraintLayout root with a Chronometer, a
 * top bar, two BamImageView buttons, a question-info container, two text views and an included
 * loading layout. inflate hands the new tree to bind, which looks up the children in a fixed order
 * and stops at the first one not found. The included view is found like the others and then
 * wrapped in its own AibkIncludeLoadingRefreshBinding, so the loading field is a nested binding
 * rather than a plain View.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.widget.BamImageView;
import com.zenreren.znbkxx.testreview.R;

public final class ActivityPaperTrainingCollegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chronometer chronometerTime;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final BamImageView ivAnswerSheet;

  @NonNull
  public final BamImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutQuestionInfo;

  /**
   * Nested binding for the child with id loading, built by AibkIncludeLoadingRefreshBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final AibkIncludeLoadingRefreshBinding loading;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvQuestionInfo;

  private ActivityPaperTrainingCollegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chronometer chronometerTime, @NonNull ConstraintLayout clTopBar,
      @NonNull BamImageView ivAnswerSheet, @NonNull BamImageView ivBack,
      @NonNull ConstraintLayout layoutQuestionInfo,
      @NonNull AibkIncludeLoadingRefreshBinding loading, @NonNull TextView tvPaperName,
      @NonNull TextView tvQuestionInfo) {
    this.rootView = rootView;
    this.chronometerTime = chronometerTime;
    this.clTopBar = clTopBar;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivBack = ivBack;
    this.layoutQuestionInfo = layoutQuestionInfo;
    this.loading = loading;
    this.tvPaperName = tvPaperName;
    this.tvQuestionInfo = tvQuestionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperTrainingCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no layout params from any container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperTrainingCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paper_training_college, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperTrainingCollegeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chronometerTime;
      Chronometer chronometerTime = ViewBindings.findChildViewById(rootView, id);
      if (chronometerTime == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_answerSheet;
      BamImageView ivAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerSheet == null) {
        break missingId;
      }

      id = R.id.iv_back;
      BamImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_question_info;
      ConstraintLayout layoutQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionInfo == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View and null-checked like the others before it is wrapped.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before tv_paper_name and tv_question_info are looked up, so anything this nested bind
      // throws surfaces first and those two ids are never checked.
      AibkIncludeLoadingRefreshBinding binding_loading = AibkIncludeLoadingRefreshBinding.bind(loading);

      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_question_info;
      TextView tvQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionInfo == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityPaperTrainingCollegeBinding((ConstraintLayout) rootView, chronometerTime,
          clTopBar, ivAnswerSheet, ivBack, layoutQuestionInfo, binding_loading, tvPaperName,
          tvQuestionInfo);
    }
    // Example: a layout lacking iv_back passes chronometerTime, cl_top_bar and iv_answerSheet,
    // then breaks with id set to R.id.iv_back, and the message names that resource.
    // layout_question_info and the views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
