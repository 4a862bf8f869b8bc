/*
 * Wraps the views of the activity_wrong_ques layout in one object, so callers reach sixteen child
 * views through typed final fields instead of repeated id lookups. Control runs from either
 * inflate overload, which builds the view tree, into bind, which finds each child by id below the
 * root and passes them all to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. The fields are set once, so a binding stays tied to the tree it was built
 * from. A missing child stops construction with an exception that names its id.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenreren.answer.widget.ViewPagerContainer;
import com.zenreren.znbkk.base.widget.BamImageView;
import com.zenreren.znbkk.base.widget.ScaleButton;
import com.zenreren.znbkxx.testreview.R;

import org.zenreren.soft.input.view.YsContent;

/**
 * Every field is non-null once an instance exists, because bind builds one only after all of its
 * lookups have succeeded.
 */
public final class ActivityWrongQuesBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot(); bind casts the view it is given to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BamImageView btnBack;

  @NonNull
  public final BamImageView btnCollect;

  @NonNull
  public final BamImageView btnExport;

  @NonNull
  public final BamImageView btnKnowledge;

  @NonNull
  public final BamImageView btnNote;

  @NonNull
  public final ScaleButton btnReason;

  @NonNull
  public final ScaleButton btnShowAnswer;

  @NonNull
  public final FrameLayout fillAnswerLayout;

  @NonNull
  public final RelativeLayout llQuesInfo;

  @NonNull
  public final LinearLayout llUtils;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final YsContent tmContent;

  @NonNull
  public final TextView tvChildIndex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager2;

  @NonNull
  public final ViewPagerContainer viewpagerContainer;

  /**
   * Private, so instances come only from bind, which never passes a null view here.
   */
  private ActivityWrongQuesBinding(@NonNull LinearLayout rootView, @NonNull BamImageView btnBack,
      @NonNull BamImageView btnCollect, @NonNull BamImageView btnExport,
      @NonNull BamImageView btnKnowledge, @NonNull BamImageView btnNote,
      @NonNull ScaleButton btnReason, @NonNull ScaleButton btnShowAnswer,
      @NonNull FrameLayout fillAnswerLayout, @NonNull RelativeLayout llQuesInfo,
      @NonNull LinearLayout llUtils, @NonNull RelativeLayout rlTopBar, @NonNull YsContent tmContent,
      @NonNull TextView tvChildIndex, @NonNull TextView tvTitle, @NonNull ViewPager2 viewpager2,
      @NonNull ViewPagerContainer viewpagerContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCollect = btnCollect;
    this.btnExport = btnExport;
    this.btnKnowledge = btnKnowledge;
    this.btnNote = btnNote;
    this.btnReason = btnReason;
    this.btnShowAnswer = btnShowAnswer;
    this.fillAnswerLayout = fillAnswerLayout;
    this.llQuesInfo = llQuesInfo;
    this.llUtils = llUtils;
    this.rlTopBar = rlTopBar;
    this.tmContent = tmContent;
    this.tvChildIndex = tvChildIndex;
    this.tvTitle = tvTitle;
    this.viewpager2 = viewpager2;
    this.viewpagerContainer = viewpagerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and its layout_ attributes are not
    // resolved against any container; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted, so the parent only
    // supplies layout params and the returned view is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_wrong_ques, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so leaving the
    // block always means that id holds the id of a view that was not found.
    missingId: {
      // Lookups run in field order and stop at the first failure, so if both btn_back and btn_note
      // are absent, only btn_back is reported.
      id = R.id.btn_back;
      // findChildViewById searches the views below rootView and yields null when none of them has
      // the id.
      BamImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      BamImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_export;
      BamImageView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_knowledge;
      BamImageView btnKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (btnKnowledge == null) {
        break missingId;
      }

      id = R.id.btn_note;
      BamImageView btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.btn_reason;
      ScaleButton btnReason = ViewBindings.findChildViewById(rootView, id);
      if (btnReason == null) {
        break missingId;
      }

      id = R.id.btn_show_answer;
      ScaleButton btnShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAnswer == null) {
        break missingId;
      }

      id = R.id.fill_answer_layout;
      FrameLayout fillAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fillAnswerLayout == null) {
        break missingId;
      }

      id = R.id.ll_ques_info;
      RelativeLayout llQuesInfo = ViewBindings.findChildViewById(rootView, id);
      if (llQuesInfo == null) {
        break missingId;
      }

      id = R.id.ll_utils;
      LinearLayout llUtils = ViewBindings.findChildViewById(rootView, id);
      if (llUtils == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.tm_content;
      YsContent tmContent = ViewBindings.findChildViewById(rootView, id);
      if (tmContent == null) {
        break missingId;
      }

      id = R.id.tv_child_index;
      TextView tvChildIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvChildIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      id = R.id.viewpagerContainer;
      ViewPagerContainer viewpagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root handed to bind is not a LinearLayout.
      return new ActivityWrongQuesBinding((LinearLayout) rootView, btnBack, btnCollect, btnExport,
          btnKnowledge, btnNote, btnReason, btnShowAnswer, fillAnswerLayout, llQuesInfo, llUtils,
          rlTopBar, tmContent, tvChildIndex, tvTitle, viewpager2, viewpagerContainer);
    }
    // Converts the numeric id to its package:type/entry resource name, so a missing btn_note is
    // reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a caller never receives a binding with some of its fields
    // unfilled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
