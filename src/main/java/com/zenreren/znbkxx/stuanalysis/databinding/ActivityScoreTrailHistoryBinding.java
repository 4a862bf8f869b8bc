/*
 * Wraps the activity_score_trail_history layout so callers reach its back ImageView and its
 * ViewPager2 through final fields instead of repeated findViewById calls. Callers either use an
 * inflate overload, which builds the view tree and passes it to bind, or call bind directly on a
 * root that is already inflated. bind looks up each required child and returns a binding only when
 * all of them are present; otherwise it throws. getRoot returns the ConstraintLayout that the
 * caller shows or attaches.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenreren.znbkxx.stuanalysis.R;

/**
 * Typed references to the activity_score_trail_history views.
 */
public final class ActivityScoreTrailHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 vpChart;

  private ActivityScoreTrailHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ViewPager2 vpChart) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.vpChart = vpChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreTrailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreTrailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_score_trail_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreTrailHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed; for example, if iv_back resolves but vp_chart does not, the
    // message names vp_chart.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.vp_chart;
      ViewPager2 vpChart = ViewBindings.findChildViewById(rootView, id);
      if (vpChart == null) {
        break missingId;
      }

      return new ActivityScoreTrailHistoryBinding((ConstraintLayout) rootView, ivBack, vpChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
