/*
 * Holds typed references to the views of the activity_middle_paper_list layout, whose root must be
 * a ConstraintLayout. Both inflate overloads end in bind. bind looks up each required child by id
 * and builds an instance only once all six are found, so every public field is non-null. Callers
 * take getRoot as the view to display and use the fields to reach the title, list container and
 * image views.
 */
package com.example.middlereviewhomework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.middlereviewhomework.R;

public final class ActivityMiddlePaperListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTestPlate;

  @NonNull
  public final FrameLayout layoutList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  private ActivityMiddlePaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ImageView ivTestPlate,
      @NonNull FrameLayout layoutList, @NonNull TextView tvTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivTestPlate = ivTestPlate;
    this.layoutList = layoutList;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiddlePaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiddlePaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so bind always receives the
    // inflated root. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_middle_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiddlePaperListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before testing the lookup. Breaking out of this block therefore
    // leaves id pointing at the first missing view, and only that one is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_test_plate;
      ImageView ivTestPlate = ViewBindings.findChildViewById(rootView, id);
      if (ivTestPlate == null) {
        break missingId;
      }

      id = R.id.layout_list;
      FrameLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMiddlePaperListBinding((ConstraintLayout) rootView, ivBack, ivSearch,
          ivTestPlate, layoutList, tvTitle, viewBottom);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
