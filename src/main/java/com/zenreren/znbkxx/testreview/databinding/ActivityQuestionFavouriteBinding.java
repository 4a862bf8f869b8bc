/*
 * Binds the activity_question_favourite layout: a ConstraintLayout root with a top bar, a
 * FrameLayout container, back and knowledge-point BamImageView buttons, and a ScrollingTextView
 * for the question name. Both inflate overloads finish in bind. bind finds the five children in
 * order and either returns a binding holding them all or throws naming the first id it could not
 * find.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.widget.BamImageView;
import com.zenreren.znbkk.base.widget.ScrollingTextView;
import com.zenreren.znbkxx.testreview.R;

public final class ActivityQuestionFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * Container found by id fav_frame_layout; this class stores the reference and adds nothing to
   * it.
   */
  @NonNull
  public final FrameLayout favFrameLayout;

  @NonNull
  public final BamImageView ivBack;

  @NonNull
  public final BamImageView ivKnowledgePoint;

  /**
   * The view with id tv_ques_name must be a ScrollingTextView. Any other type fails with
   * ClassCastException in bind rather than with the missing-view error.
   */
  @NonNull
  public final ScrollingTextView tvQuesName;

  private ActivityQuestionFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout favFrameLayout,
      @NonNull BamImageView ivBack, @NonNull BamImageView ivKnowledgePoint,
      @NonNull ScrollingTextView tvQuesName) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.favFrameLayout = favFrameLayout;
    this.ivBack = ivBack;
    this.ivKnowledgePoint = ivKnowledgePoint;
    this.tvQuesName = tvQuesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent
    // while keeping the returned view the root itself.
    View root = inflater.inflate(R.layout.activity_question_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionFavouriteBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the error path after the block reports whichever lookup
    // failed.
    int id;
    missingId: {
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.fav_frame_layout;
      FrameLayout favFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (favFrameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      BamImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_knowledge_point;
      BamImageView ivKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivKnowledgePoint == null) {
        break missingId;
      }

      id = R.id.tv_ques_name;
      ScrollingTextView tvQuesName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityQuestionFavouriteBinding((ConstraintLayout) rootView, clTopBar,
          favFrameLayout, ivBack, ivKnowledgePoint, tvQuesName);
    }
    // Example: with iv_knowledge_point absent, cl_top_bar, fav_frame_layout and iv_back pass. id
    // stays R.id.iv_knowledge_point, and tv_ques_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
