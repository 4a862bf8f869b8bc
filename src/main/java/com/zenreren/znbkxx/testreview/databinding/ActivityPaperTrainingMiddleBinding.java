/*
 * Holds the views of the activity_paper_training_middle layout: a ConstraintLayout root with a
 * Chronometer, a top bar, back and answer-sheet BamImageView buttons, a question-info container,
 * paper-name and question-info text views, and the included loading layout. bind resolves each of
 * these by id in declaration order and throws at the first one it cannot find. The loading view is
 * also passed to AibkIncludeLoadingRefreshBinding.bind, so callers reach its children through the
 * nested loading binding.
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

public final class ActivityPaperTrainingMiddleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chronometer found by id chronometerTime; this class only stores it and never starts or stops
   * it.
   */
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
   * Nested binding that wraps the child with id loading; bind creates it rather than looking it up
   * directly by type.
   */
  @NonNull
  public final AibkIncludeLoadingRefreshBinding loading;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvQuestionInfo;

  private ActivityPaperTrainingMiddleBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPaperTrainingMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, which suits passing getRoot() to an
    // activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperTrainingMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paper_training_middle, parent, false);
    // Attaching after inflation, instead of inside inflate, keeps the returned view the layout
    // root. A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperTrainingMiddleBinding bind(@NonNull View rootView) {
    int id;
    // Every path inside this block either returns a finished binding or breaks out with id
    // pointing at the view that was not found.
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
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wraps the included view. Because this happens before the last two lookups, an exception
      // from it hides whether those views exist.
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

      // Passes binding_loading, not the raw loading View, to the constructor.
      return new ActivityPaperTrainingMiddleBinding((ConstraintLayout) rootView, chronometerTime,
          clTopBar, ivAnswerSheet, ivBack, layoutQuestionInfo, binding_loading, tvPaperName,
          tvQuestionInfo);
    }
    // For example, a layout with every view except tv_question_info breaks after seven successful
    // lookups with id equal to R.id.tv_question_info, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
