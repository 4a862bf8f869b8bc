/*
 * Gives typed, final access to the views of the score-trail layout. inflate builds the tree from
 * R.layout.fmt_score_trail and passes its root to bind, bind finds each of the seven required
 * children by ID and hands them to the private constructor, and getRoot returns the root for the
 * caller to place. Lookups run only once, so each field points at the same view for the life of
 * the binding. A layout lacking any of the IDs fails at bind time, and the error names the missing
 * ID.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed references to the fmt_score_trail views.
 */
public final class FmtScoreTrailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final BarChart chartBar;

  @NonNull
  public final LineChart chartIndex;

  @NonNull
  public final LineChart chartScore;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to every view it references
   * in the layout, so one call can show or hide several views.
   */
  @NonNull
  public final Group group7;

  private FmtScoreTrailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvScore, @NonNull BarChart chartBar, @NonNull LineChart chartIndex, @NonNull LineChart chartScore, @NonNull TextView tvEmpty, @NonNull Group group7) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvScore = tvScore;
    this.chartBar = chartBar;
    this.chartIndex = chartIndex;
    this.chartScore = chartScore;
    this.tvEmpty = tvEmpty;
    this.group7 = group7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtScoreTrailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtScoreTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks to. An attaching inflate
    // returns the parent rather than the new root, and bind needs the root. The parent is still
    // passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fmt_score_trail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtScoreTrailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the first null breaks out of this block with id naming
    // exactly that view; the IDs after it are not checked.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.chart_bar;
      BarChart chartBar = ViewBindings.findChildViewById(rootView, id);
      if (chartBar == null) {
        break missingId;
      }

      id = R.id.chart_index;
      LineChart chartIndex = ViewBindings.findChildViewById(rootView, id);
      if (chartIndex == null) {
        break missingId;
      }

      id = R.id.chart_score;
      LineChart chartScore = ViewBindings.findChildViewById(rootView, id);
      if (chartScore == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.group7;
      Group group7 = ViewBindings.findChildViewById(rootView, id);
      if (group7 == null) {
        break missingId;
      }

      return new FmtScoreTrailBinding((ConstraintLayout) rootView, tvTitle, tvScore, chartBar, chartIndex, chartScore, tvEmpty, group7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
