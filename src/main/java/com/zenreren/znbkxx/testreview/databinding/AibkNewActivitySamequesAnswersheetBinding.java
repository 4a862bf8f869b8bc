/*
 * Binds the same-question answer-sheet screen's layout to typed fields for its top bar, back icon,
 * title text and a frame that holds the answer sheet. inflate inflates
 * R.layout.aibk_new_activity_sameques_answersheet and hands the root to bind, which requires all
 * four children and otherwise throws a NullPointerException naming the missing id. The ids
 * iv_back, tv_title and cl_top_bar also appear in the same-analysis binding, so each binding must
 * be given a tree from its own layout.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.testreview.R;

public final class AibkNewActivitySamequesAnswersheetBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * Comes from R.id.fl_answer_sheet; as in the other bindings, snake_case ids become camelCase
   * field names.
   */
  @NonNull
  public final FrameLayout flAnswerSheet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private AibkNewActivitySamequesAnswersheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout flAnswerSheet,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.flAnswerSheet = flAnswerSheet;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkNewActivitySamequesAnswersheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkNewActivitySamequesAnswersheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so the returned view is the layout root that bind needs;
    // manual attaching with a null parent throws.
    View root = inflater.inflate(R.layout.aibk_new_activity_sameques_answersheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkNewActivitySamequesAnswersheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, with
    // fl_answer_sheet missing, id stays R.id.fl_answer_sheet and iv_back and tv_title are not
    // searched.
    missingId: {
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.fl_answer_sheet;
      FrameLayout flAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (flAnswerSheet == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AibkNewActivitySamequesAnswersheetBinding((RelativeLayout) rootView, clTopBar,
          flAnswerSheet, ivBack, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
