/*
 * Binds the aibk_activity_new_same layout, whose root is a ConstraintLayout, to seven child views.
 * Those children are a ConstraintLayout top bar, a FrameLayout, two images, a RelativeLayout and
 * two text views. inflate creates the tree and calls bind. bind looks up each child by id in field
 * order and returns a binding only when all seven exist; otherwise it throws, naming the first id
 * not found.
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

/**
 * getRoot() returns the ConstraintLayout root, which is a different view from the clTopBar field.
 */
public final class AibkActivityNewSameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivAnswerSheet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutQuesInfo;

  @NonNull
  public final TextView tvQuesIndex;

  @NonNull
  public final TextView tvTitle;

  private AibkActivityNewSameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivAnswerSheet, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutQuesInfo, @NonNull TextView tvQuesIndex,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.frameLayout = frameLayout;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivBack = ivBack;
    this.layoutQuesInfo = layoutQuesInfo;
    this.tvQuesIndex = tvQuesIndex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkActivityNewSameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkActivityNewSameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachToParent makes the code add the root to parent below,
    // which then must not be null.
    View root = inflater.inflate(R.layout.aibk_activity_new_same, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkActivityNewSameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A break here means the preceding lookup returned null; id identifies that view when the
    // exception is built.
    missingId: {
      // Although clTopBar has the same type as the root, it is found below the root by id, so the
      // two fields never refer to the same view.
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_answer_sheet;
      ImageView ivAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerSheet == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_ques_info;
      RelativeLayout layoutQuesInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuesInfo == null) {
        break missingId;
      }

      id = R.id.tv_ques_index;
      TextView tvQuesIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new AibkActivityNewSameBinding((ConstraintLayout) rootView, clTopBar, frameLayout,
          ivAnswerSheet, ivBack, layoutQuesInfo, tvQuesIndex, tvTitle);
    }
    // Produces the full resource name of the id that failed, so the exception message points to
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
