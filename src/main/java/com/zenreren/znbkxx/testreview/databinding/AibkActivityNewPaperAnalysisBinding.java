/*
 * Binds the aibk_activity_new_paper_analysis layout, a LinearLayout root with ten typed children.
 * Those children are a ConstraintLayout top bar, a FrameLayout, five image views, a RelativeLayout
 * and two text views. inflate produces the tree and always passes it to bind. bind finds each
 * child by id in field order and builds the binding only if all ten are present; otherwise it
 * throws, naming the first id that is missing.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.testreview.R;

/**
 * All ten child fields and the root are final, so one instance always refers to the same view
 * tree.
 */
public final class AibkActivityNewPaperAnalysisBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind's cast requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivAnswerSheet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivKnowledge;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final RelativeLayout layoutQuesInfo;

  @NonNull
  public final TextView tvQuesInfo;

  @NonNull
  public final TextView tvTittle;

  /**
   * Private; bind is the only caller, and it passes only views it actually found.
   */
  private AibkActivityNewPaperAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout fl, @NonNull ImageView ivAnswerSheet,
      @NonNull ImageView ivBack, @NonNull ImageView ivFavorite, @NonNull ImageView ivKnowledge,
      @NonNull ImageView ivNote, @NonNull RelativeLayout layoutQuesInfo,
      @NonNull TextView tvQuesInfo, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.fl = fl;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivKnowledge = ivKnowledge;
    this.ivNote = ivNote;
    this.layoutQuesInfo = layoutQuesInfo;
    this.tvQuesInfo = tvQuesInfo;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkActivityNewPaperAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkActivityNewPaperAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation; the attachment itself is
    // done below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.aibk_activity_new_paper_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkActivityNewPaperAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each null result breaks out of this labelled block; the final return inside is reached only
    // when none broke.
    missingId: {
      // R.id.cl_top_bar is the same constant that the new_same layout's binding looks up; it
      // resolves to a different view because the search is limited to this root.
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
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

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_knowledge;
      ImageView ivKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (ivKnowledge == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.layout_ques_info;
      RelativeLayout layoutQuesInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuesInfo == null) {
        break missingId;
      }

      id = R.id.tv_ques_info;
      TextView tvQuesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesInfo == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Every argument here has passed its null check; the LinearLayout cast throws if bind was
      // given a root of another type.
      return new AibkActivityNewPaperAnalysisBinding((LinearLayout) rootView, clTopBar, fl,
          ivAnswerSheet, ivBack, ivFavorite, ivKnowledge, ivNote, layoutQuesInfo, tvQuesInfo,
          tvTittle);
    }
    // id still holds the value from the lookup that broke out, for example R.id.iv_favorite, which
    // is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
