/*
 * Gives typed access to the views of R.layout.activity_tea_homework_review: a LinearLayout root
 * holding a FrameLayout, a ConstraintLayout and an ImageView. Both inflate overloads end in bind,
 * which looks up each child by id and builds an instance only when every lookup succeeds, so a
 * returned object never holds a null field.
 */
package com.example.teacomment.databinding;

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
import com.example.teacomment.R;

@SuppressWarnings("all")
public final class ActivityTeaHomeworkReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout FmgReview;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivBack;

  private ActivityTeaHomeworkReviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout FmgReview, @NonNull ConstraintLayout clTopBar,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.FmgReview = FmgReview;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeaHomeworkReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeaHomeworkReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // parent; parent only supplies LayoutParams, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_tea_homework_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeaHomeworkReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id of the first
    // missing view, and the later views are not searched.
    missingId: {
      id = R.id.FmgReview;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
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

      return new ActivityTeaHomeworkReviewBinding((LinearLayout) rootView, FmgReview, clTopBar,
          ivBack);
    }
    // Example: with iv_back absent and the other two present, id equals R.id.iv_back here and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
