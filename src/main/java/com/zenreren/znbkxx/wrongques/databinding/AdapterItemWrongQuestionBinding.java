/*
 * Binds one wrong-question adapter row, a ConstraintLayout holding two image views, two text views
 * and a divider, to typed fields. inflate creates the row and passes its root to bind. bind
 * resolves each child once, so a list adapter can keep the binding and avoid repeated lookups.
 */
package com.zenreren.znbkxx.wrongques.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.wrongques.R;

public final class AdapterItemWrongQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Kept as a base View because only generic View operations are needed on it.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private: instances come only from bind, after every child has been found.
   */
  private AdapterItemWrongQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCount, @NonNull ImageView ivName, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivCount = ivCount;
    this.ivName = ivName;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a list supplies its container as parent, attach is normally false. The inflater still
    // sees the parent for layout params but returns the row root.
    View root = inflater.inflate(R.layout.adapter_item_wrong_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWrongQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Five lookups run from iv_count to view_divider. The ID in id at the moment of a break is the
    // one the exception reports.
    missingId: {
      id = R.id.iv_count;
      ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast happens last and throws ClassCastException if the row's top view is not a
      // ConstraintLayout.
      return new AdapterItemWrongQuestionBinding((ConstraintLayout) rootView, ivCount, ivName,
          tvCount, tvName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
