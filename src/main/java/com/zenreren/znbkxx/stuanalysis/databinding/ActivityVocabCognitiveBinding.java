/*
 * Binds activity_vocab_cognitive and exposes 26 child views as final fields alongside the
 * ConstraintLayout root. The views mix plain ImageViews and TextViews, two ProgressBars, two bare
 * Views, three CircleProgressBar widgets from the base uikit package and a Group. bind resolves
 * all 26 in the same order as the constructor parameters and aborts at the first one missing, so a
 * binding exists only when the whole layout is present. As in the other bindings, inflate builds
 * the tree without attaching, optionally adds it to parent, then calls bind.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.uikit.CircleProgressBar;
import com.zenreren.znbkxx.stuanalysis.R;

/**
 * Typed references to the activity_vocab_cognitive views.
 */
public final class ActivityVocabCognitiveBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvGrasp;

  @NonNull
  public final ProgressBar pbVocab;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvScoreRate;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final ProgressBar pbScoreRate;

  /**
   * vTag and vExcellent are typed as plain View, so only View methods such as setVisibility or
   * setBackground are available without a cast, and bind accepts any widget class under their ids.
   */
  @NonNull
  public final View vTag;

  @NonNull
  public final View vExcellent;

  @NonNull
  public final TextView tvExcellentScoreRate;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final TextView tvLastWeek;

  /**
   * CircleProgressBar comes from the base uikit package rather than the Android framework; the A,
   * B and C fields differ only in the id each was resolved from.
   */
  @NonNull
  public final CircleProgressBar cpbScoreRateA;

  @NonNull
  public final CircleProgressBar cpbScoreRateB;

  @NonNull
  public final CircleProgressBar cpbScoreRateC;

  @NonNull
  public final TextView tvStudyPlan;

  @NonNull
  public final Group group8;

  /**
   * Private, so instances come only from bind, which guarantees that all 27 arguments are
   * non-null; many arguments share the TextView type, so a swapped pair would still compile, and
   * the order here must match the order bind passes them.
   */
  private ActivityVocabCognitiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivHint, @NonNull ImageView ivLogo, @NonNull TextView tvName, @NonNull TextView tvTotal, @NonNull TextView tvGrasp, @NonNull ProgressBar pbVocab, @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvNum4, @NonNull TextView tvScoreRate, @NonNull TextView tvPercent, @NonNull ProgressBar pbScoreRate, @NonNull View vTag, @NonNull View vExcellent, @NonNull TextView tvExcellentScoreRate, @NonNull TextView tvRank, @NonNull TextView tvArrow, @NonNull ImageView imageView46, @NonNull TextView tvLastWeek, @NonNull CircleProgressBar cpbScoreRateA, @NonNull CircleProgressBar cpbScoreRateB, @NonNull CircleProgressBar cpbScoreRateC, @NonNull TextView tvStudyPlan, @NonNull Group group8) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHint = ivHint;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
    this.tvGrasp = tvGrasp;
    this.pbVocab = pbVocab;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvScoreRate = tvScoreRate;
    this.tvPercent = tvPercent;
    this.pbScoreRate = pbScoreRate;
    this.vTag = vTag;
    this.vExcellent = vExcellent;
    this.tvExcellentScoreRate = tvExcellentScoreRate;
    this.tvRank = tvRank;
    this.tvArrow = tvArrow;
    this.imageView46 = imageView46;
    this.tvLastWeek = tvLastWeek;
    this.cpbScoreRateA = cpbScoreRateA;
    this.cpbScoreRateB = cpbScoreRateB;
    this.cpbScoreRateC = cpbScoreRateC;
    this.tvStudyPlan = tvStudyPlan;
    this.group8 = group8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVocabCognitiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVocabCognitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent is still used to build layout params for the
    // root, which matters when the root's size attributes depend on its parent.
    View root = inflater.inflate(R.layout.activity_vocab_cognitive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVocabCognitiveBinding bind(@NonNull View rootView) {
    int id;
    // All 26 lookups share this labeled block; if tv_num3 is absent, tv_num1 and tv_num2 resolve,
    // the search stops at tv_num3 with id set to it, and the later ids are never checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_grasp;
      TextView tvGrasp = ViewBindings.findChildViewById(rootView, id);
      if (tvGrasp == null) {
        break missingId;
      }

      id = R.id.pb_vocab;
      ProgressBar pbVocab = ViewBindings.findChildViewById(rootView, id);
      if (pbVocab == null) {
        break missingId;
      }

      // tv_num1 through tv_num4 are four separate lookups; nothing here links them as a set, so
      // each one must exist on its own.
      id = R.id.tv_num1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num4;
      TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.pb_score_rate;
      ProgressBar pbScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (pbScoreRate == null) {
        break missingId;
      }

      id = R.id.v_tag;
      View vTag = ViewBindings.findChildViewById(rootView, id);
      if (vTag == null) {
        break missingId;
      }

      id = R.id.v_excellent;
      View vExcellent = ViewBindings.findChildViewById(rootView, id);
      if (vExcellent == null) {
        break missingId;
      }

      id = R.id.tv_excellent_score_rate;
      TextView tvExcellentScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellentScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.imageView46;
      ImageView imageView46 = ViewBindings.findChildViewById(rootView, id);
      if (imageView46 == null) {
        break missingId;
      }

      id = R.id.tv_last_week;
      TextView tvLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeek == null) {
        break missingId;
      }

      id = R.id.cpb_score_rate_a;
      // findChildViewById is generic and returns whatever view carries cpb_score_rate_a; if that
      // view is not a CircleProgressBar, the assignment throws a ClassCastException instead of
      // reaching the missing-view path.
      CircleProgressBar cpbScoreRateA = ViewBindings.findChildViewById(rootView, id);
      if (cpbScoreRateA == null) {
        break missingId;
      }

      id = R.id.cpb_score_rate_b;
      CircleProgressBar cpbScoreRateB = ViewBindings.findChildViewById(rootView, id);
      if (cpbScoreRateB == null) {
        break missingId;
      }

      id = R.id.cpb_score_rate_c;
      CircleProgressBar cpbScoreRateC = ViewBindings.findChildViewById(rootView, id);
      if (cpbScoreRateC == null) {
        break missingId;
      }

      id = R.id.tv_study_plan;
      TextView tvStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlan == null) {
        break missingId;
      }

      id = R.id.group8;
      Group group8 = ViewBindings.findChildViewById(rootView, id);
      if (group8 == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null; the cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityVocabCognitiveBinding((ConstraintLayout) rootView, ivBack, ivHint, ivLogo, tvName, tvTotal, tvGrasp, pbVocab, tvNum1, tvNum2, tvNum3, tvNum4, tvScoreRate, tvPercent, pbScoreRate, vTag, vExcellent, tvExcellentScoreRate, tvRank, tvArrow, imageView46, tvLastWeek, cpbScoreRateA, cpbScoreRateB, cpbScoreRateC, tvStudyPlan, group8);
    }
    // Only one missing id is reported per call, so after one missing view is restored, the next
    // missing one surfaces on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
