/*
 * Keeps typed, final references to the views of the activity_paper_look_middle layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on a view
 * tree that already exists. bind looks up every required child by id and throws if one is absent,
 * so a built instance never holds a null view. The private constructor only stores what bind
 * found.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.testreview.R;

public final class ActivityPaperLookMiddleBinding implements ViewBinding {
  /**
   * Root of the bound tree; private so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * A ConstraintLayout Group: changing its visibility changes every view it references together.
   */
  @NonNull
  public final Group groupTopBar;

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
  public final FrameLayout layoutQuestionContent;

  @NonNull
  public final RelativeLayout layoutQuestionInfo;

  @NonNull
  public final TextView tvQuesInfo;

  @NonNull
  public final TextView tvTitle;

  private ActivityPaperLookMiddleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull Group groupTopBar,
      @NonNull ImageView ivAnswerSheet, @NonNull ImageView ivBack, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivKnowledge, @NonNull ImageView ivNote,
      @NonNull FrameLayout layoutQuestionContent, @NonNull RelativeLayout layoutQuestionInfo,
      @NonNull TextView tvQuesInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.groupTopBar = groupTopBar;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivKnowledge = ivKnowledge;
    this.ivNote = ivNote;
    this.layoutQuestionContent = layoutQuestionContent;
    this.layoutQuestionInfo = layoutQuestionInfo;
    this.tvQuesInfo = tvQuesInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperLookMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperLookMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false even when a parent is given, because inflate would then return the
    // parent instead of the layout root. The parent still lets the inflater build fitting layout
    // params, and attaching happens just below.
    View root = inflater.inflate(R.layout.activity_paper_look_middle, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperLookMiddleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so when a lookup fails this names exactly the view
    // that was not found.
    int id;
    // A labeled block used as a forward jump: a failed lookup breaks to the error path after the
    // block, and full success returns from inside it.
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

      id = R.id.layout_question_content;
      FrameLayout layoutQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionContent == null) {
        break missingId;
      }

      id = R.id.layout_question_info;
      RelativeLayout layoutQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionInfo == null) {
        break missingId;
      }

      id = R.id.tv_ques_info;
      TextView tvQuesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type fails here with
      // ClassCastException even if all eleven ids were found.
      return new ActivityPaperLookMiddleBinding((ConstraintLayout) rootView, clTopBar, groupTopBar,
          ivAnswerSheet, ivBack, ivFavorite, ivKnowledge, ivNote, layoutQuestionContent,
          layoutQuestionInfo, tvQuesInfo, tvTitle);
    }
    // Example: if iv_favorite is absent, the four earlier lookups pass and the block breaks with
    // id set to R.id.iv_favorite. Later views go unchecked, and the message ends with the resource
    // name, such as the package followed by ":id/iv_favorite".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
