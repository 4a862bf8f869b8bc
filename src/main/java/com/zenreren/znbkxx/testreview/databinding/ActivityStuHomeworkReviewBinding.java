/*
 * Binds the activity_stu_homework_review layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. The root holds a FrameLayout FmgReview, a ConstraintLayout top bar, and back
 * and switch-teacher ImageViews. inflate builds the tree and bind checks the four children in
 * order, returning a binding only when all exist and otherwise throwing with the first absent id's
 * resource name.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.testreview.R;

public final class ActivityStuHomeworkReviewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching getRoot's return type and the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * FrameLayout looked up by id FmgReview; this class only keeps the reference.
   */
  @NonNull
  public final FrameLayout FmgReview;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSwitchTeacher;

  private ActivityStuHomeworkReviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout FmgReview, @NonNull ConstraintLayout clTopBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivSwitchTeacher) {
    this.rootView = rootView;
    this.FmgReview = FmgReview;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivSwitchTeacher = ivSwitchTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStuHomeworkReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStuHomeworkReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; the optional attach is done by
    // addView just after.
    View root = inflater.inflate(R.layout.activity_stu_homework_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStuHomeworkReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.FmgReview;
      FrameLayout FmgReview = ViewBindings.findChildViewById(rootView, id);
      if (FmgReview == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_switch_teacher;
      ImageView ivSwitchTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchTeacher == null) {
        break missingId;
      }

      // Casts to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException here.
      return new ActivityStuHomeworkReviewBinding((LinearLayout) rootView, FmgReview, clTopBar,
          ivBack, ivSwitchTeacher);
    }
    // Example: if iv_switch_teacher is not found, the first three lookups pass, and
    // getResourceName turns R.id.iv_switch_teacher into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
