/*
 * Binds activity_study_plan_vocab and holds typed references to its back, search and share
 * ImageViews, its title and hint TextViews, two TextViews kept under their layout ids textView109
 * and textView99, and the FragmentContainerView fcv. Each instance is immutable after
 * construction. Every field is non-null, because bind refuses to build an instance unless all
 * eight lookups succeed. inflate builds the tree from the layout resource and defers to bind,
 * which can also be called on a root that was inflated elsewhere.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.stuanalysis.R;

/**
 * Typed references to the activity_study_plan_vocab views.
 */
public final class ActivityStudyPlanVocabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final FragmentContainerView fcv;

  private ActivityStudyPlanVocabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivSearch, @NonNull ImageView ivShare, @NonNull TextView textView109, @NonNull TextView tvHint, @NonNull TextView textView99, @NonNull FragmentContainerView fcv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.textView109 = textView109;
    this.tvHint = tvHint;
    this.textView99 = textView99;
    this.fcv = fcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyPlanVocabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and without any layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyPlanVocabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_plan_vocab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyPlanVocabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so whichever find returns null leaves
    // that id behind for the error path; lookups stop at the first failure, so if both tv_hint and
    // fcv were absent, only tv_hint would be reported.
    missingId: {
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.fcv;
      FragmentContainerView fcv = ViewBindings.findChildViewById(rootView, id);
      if (fcv == null) {
        break missingId;
      }

      // The root is passed through unchanged as the stored rootView, so getRoot returns the same
      // instance that bind received.
      return new ActivityStudyPlanVocabBinding((ConstraintLayout) rootView, ivBack, tvTitle, ivSearch, ivShare, textView109, tvHint, textView99, fcv);
    }
    // getResourceName turns the int id back into its package:type/entry name so the exception
    // message is readable; it throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
