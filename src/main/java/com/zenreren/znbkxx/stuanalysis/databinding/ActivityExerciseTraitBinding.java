/*
 * Gives typed access to the activity_exercise_trait tree: the root plus fourteen children, namely
 * one ImageView, eight TextViews, a ProgressBar, a LineChart, a BarChart and two Groups. Callers
 * get an instance only from inflate or bind. inflate builds the tree and then defers to bind, and
 * bind resolves the fourteen IDs in a fixed order, building the object only once every one is
 * found.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zenreren.znbkxx.stuanalysis.R;

/**
 * Typed references to the activity_exercise_trait views.
 */
public final class ActivityExerciseTraitBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final, so each reference stays tied to the view found at bind time for
   * the binding's whole life.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScoreRate;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final ProgressBar pbScoreRate;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final LineChart chartPaper;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvScoreRateAvg;

  @NonNull
  public final BarChart chartQuestion;

  @NonNull
  public final TextView tvEmpty2;

  /**
   * A ConstraintLayout Group holds no children of its own; setting its visibility changes every
   * view it references, as listed in the layout.
   */
  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  /**
   * Private, so bind is the only way in; it just stores the references in argument order.
   */
  private ActivityExerciseTraitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvName, @NonNull TextView tvScoreRate, @NonNull TextView tvPercent, @NonNull ProgressBar pbScoreRate, @NonNull TextView tvHighest, @NonNull TextView tvLowest, @NonNull LineChart chartPaper, @NonNull TextView tvEmpty, @NonNull TextView tvScoreRateAvg, @NonNull BarChart chartQuestion, @NonNull TextView tvEmpty2, @NonNull Group group3, @NonNull Group group4) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvName = tvName;
    this.tvScoreRate = tvScoreRate;
    this.tvPercent = tvPercent;
    this.pbScoreRate = pbScoreRate;
    this.tvHighest = tvHighest;
    this.tvLowest = tvLowest;
    this.chartPaper = chartPaper;
    this.tvEmpty = tvEmpty;
    this.tvScoreRateAvg = tvScoreRateAvg;
    this.chartQuestion = chartQuestion;
    this.tvEmpty2 = tvEmpty2;
    this.group3 = group3;
    this.group4 = group4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent and no attaching; the XML root's layout_ attributes then
   * have no parent to build params from.
   */
  @NonNull
  public static ActivityExerciseTraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseTraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be made from it; attaching happens on the
    // next line, by hand.
    View root = inflater.inflate(R.layout.activity_exercise_trait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseTraitBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the error path after it can still read the last ID
    // tried.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches below rootView, not rootView itself, and a null here sends
      // control to the error path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_highest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.chart_paper;
      LineChart chartPaper = ViewBindings.findChildViewById(rootView, id);
      if (chartPaper == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_score_rate_avg;
      TextView tvScoreRateAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRateAvg == null) {
        break missingId;
      }

      id = R.id.chart_question;
      BarChart chartQuestion = ViewBindings.findChildViewById(rootView, id);
      if (chartQuestion == null) {
        break missingId;
      }

      id = R.id.tv_empty2;
      TextView tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      id = R.id.group3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group4;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityExerciseTraitBinding((ConstraintLayout) rootView, ivBack, tvName, tvScoreRate, tvPercent, pbScoreRate, tvHighest, tvLowest, chartPaper, tvEmpty, tvScoreRateAvg, chartQuestion, tvEmpty2, group3, group4);
    }
    // If tv_empty2 were absent, for example, the message would end in id/tv_empty2, taken from the
    // resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
