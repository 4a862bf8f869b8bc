/*
 * Binds activity_study_time and gives typed access to a back ImageView, three TextViews named for
 * personal, average and excellent values, an MPAndroidChart LineChart, an empty-state TextView and
 * a ConstraintLayout Group. bind checks all seven children in declaration order and only then
 * constructs the binding, so a caller never receives a partly filled instance. Both inflate
 * overloads funnel into bind, which is also the entry point when the view tree already exists.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zenreren.znbkxx.stuanalysis.R;

/**
 * Typed references to the activity_study_time views.
 */
public final class ActivityStudyTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvExcellent;

  /**
   * bind checks only that a view with the id chart_time exists; that view must really be a
   * LineChart, or the assignment during lookup fails with a ClassCastException.
   */
  @NonNull
  public final LineChart chartTime;

  @NonNull
  public final TextView tvEmpty;

  /**
   * A ConstraintLayout Group toggles the visibility of the views it references all at once; it is
   * looked up like any other child and must sit under rootView.
   */
  @NonNull
  public final Group group5;

  private ActivityStudyTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvPersonal, @NonNull TextView tvAvg, @NonNull TextView tvExcellent, @NonNull LineChart chartTime, @NonNull TextView tvEmpty, @NonNull Group group5) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPersonal = tvPersonal;
    this.tvAvg = tvAvg;
    this.tvExcellent = tvExcellent;
    this.chartTime = chartTime;
    this.tvEmpty = tvEmpty;
    this.group5 = group5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_time, parent, false);
    // Adding the root here, instead of letting the inflater attach it, keeps the returned view the
    // inflated root itself; inflate with attachToRoot true would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_excellent;
      TextView tvExcellent = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellent == null) {
        break missingId;
      }

      id = R.id.chart_time;
      LineChart chartTime = ViewBindings.findChildViewById(rootView, id);
      if (chartTime == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.group5;
      Group group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      return new ActivityStudyTimeBinding((ConstraintLayout) rootView, ivBack, tvPersonal, tvAvg, tvExcellent, chartTime, tvEmpty, group5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
