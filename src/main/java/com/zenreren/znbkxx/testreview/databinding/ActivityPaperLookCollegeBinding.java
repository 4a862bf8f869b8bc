/*
 * Holds typed references to a question-viewing screen: a top bar container and its group, five
 * image buttons (answer sheet, back, favourite, knowledge point, note), a frame for question
 * content, and a block with paper-name and question-info texts. Both inflate overloads build the
 * tree detached, optionally attach it, then call bind. Bind checks eleven required children in
 * declaration order and stops at the first absent one. A NullPointerException then names that id's
 * resource, so a rename in the layout shows up at bind time and not at first use.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.widget.BamImageView;
import com.zenreren.znbkxx.testreview.R;

public final class ActivityPaperLookCollegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final Group groupTopBar;

  /**
   * The image buttons are all BamImageView, and each is looked up with that type, so the layout
   * must declare that class for these ids.
   */
  @NonNull
  public final BamImageView ivAnswerSheet;

  @NonNull
  public final BamImageView ivBack;

  @NonNull
  public final BamImageView ivFav;

  @NonNull
  public final BamImageView ivKnowledgePoint;

  @NonNull
  public final BamImageView ivNote;

  @NonNull
  public final FrameLayout layoutQuestionContent;

  @NonNull
  public final RelativeLayout layoutQuestionInfo;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvQuestionInfo;

  /**
   * Private constructor; instances come only from bind after every lookup has succeeded.
   */
  private ActivityPaperLookCollegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull Group groupTopBar,
      @NonNull BamImageView ivAnswerSheet, @NonNull BamImageView ivBack,
      @NonNull BamImageView ivFav, @NonNull BamImageView ivKnowledgePoint,
      @NonNull BamImageView ivNote, @NonNull FrameLayout layoutQuestionContent,
      @NonNull RelativeLayout layoutQuestionInfo, @NonNull TextView tvPaperName,
      @NonNull TextView tvQuestionInfo) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.groupTopBar = groupTopBar;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivBack = ivBack;
    this.ivFav = ivFav;
    this.ivKnowledgePoint = ivKnowledgePoint;
    this.ivNote = ivNote;
    this.layoutQuestionContent = layoutQuestionContent;
    this.layoutQuestionInfo = layoutQuestionInfo;
    this.tvPaperName = tvPaperName;
    this.tvQuestionInfo = tvQuestionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperLookCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no attach and no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperLookCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; addView does it afterwards, so the value passed to bind
    // is the layout root. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_paper_look_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperLookCollegeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labeled block; every break leaves id set to the first view that was not found.
    missingId: {
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.group_top_bar;
      Group groupTopBar = ViewBindings.findChildViewById(rootView, id);
      if (groupTopBar == null) {
        break missingId;
      }

      // This id mixes case (iv_answerSheet) unlike its neighbours; the lookup matches it exactly
      // as the layout declares it.
      id = R.id.iv_answerSheet;
      BamImageView ivAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerSheet == null) {
        break missingId;
      }

      id = R.id.iv_back;
      BamImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      BamImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_knowledge_point;
      BamImageView ivKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivKnowledgePoint == null) {
        break missingId;
      }

      id = R.id.iv_note;
      BamImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.layout_question_content;
      // Content is placed into this FrameLayout by other code; bind only checks that it exists.
      FrameLayout layoutQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionContent == null) {
        break missingId;
      }

      id = R.id.layout_question_info;
      RelativeLayout layoutQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionInfo == null) {
        break missingId;
      }

      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_question_info;
      TextView tvQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionInfo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPaperLookCollegeBinding((ConstraintLayout) rootView, clTopBar,
          groupTopBar, ivAnswerSheet, ivBack, ivFav, ivKnowledgePoint, ivNote,
          layoutQuestionContent, layoutQuestionInfo, tvPaperName, tvQuestionInfo);
    }
    // Example: with clTopBar and groupTopBar found but iv_answerSheet missing, id is
    // R.id.iv_answerSheet and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
