/*
 * Binds the activity_comment_student layout, which has a LinearLayout root, and keeps four of its
 * views as final fields. Either inflate overload inflates the layout and hands the root to bind.
 * bind checks the top bar, back button, switch-teacher button and comment container in that order,
 * and it throws as soon as one is not found. An instance therefore exists only when all four views
 * are present, and its references stay fixed for its lifetime.
 */
package com.example.stucomment.databinding;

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

import com.example.stucomment.R;

@SuppressWarnings("all")
public final class ActivityCommentStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSwitchTeacher;

  @NonNull
  public final FrameLayout layoutComment;

  /**
   * Reachable only from bind, which passes views it has already checked against null.
   */
  private ActivityCommentStudentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivSwitchTeacher, @NonNull FrameLayout layoutComment) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivSwitchTeacher = ivSwitchTeacher;
    this.layoutComment = layoutComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here, and it must be non-null when
    // attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_comment_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it still identifies the view that could
    // not be found, and the code after the block reports that view.
    missingId: {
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

      id = R.id.layout_comment;
      FrameLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout; the four children can be any
      // views with matching ids inside it.
      return new ActivityCommentStudentBinding((LinearLayout) rootView, clTopBar, ivBack,
          ivSwitchTeacher, layoutComment);
    }
    // Resolving the id to a resource name makes the exception say which view is absent, for
    // example the layout_comment container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
