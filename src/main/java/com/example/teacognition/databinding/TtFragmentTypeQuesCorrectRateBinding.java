/*
 * Gives typed access to the views of layout tt_fragment_type_ques_correct_rate, whose children
 * include a CustomThreeBarChart taken from a library package. Both inflate overloads hand the
 * inflated root to bind, which finds the chart and then LayoutQuesTypeAnalysis. It passes them to
 * the private constructor. getRoot returns the LinearLayout root, and an instance exists only when
 * both views were found.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;
import com.zenreren.znbkk.base.widget.aboutChartView.CustomThreeBarChart;

@SuppressWarnings("all")
public final class TtFragmentTypeQuesCorrectRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomThreeBarChart BarChartThree;

  @NonNull
  public final LinearLayout LayoutQuesTypeAnalysis;

  private TtFragmentTypeQuesCorrectRateBinding(@NonNull LinearLayout rootView, @NonNull CustomThreeBarChart BarChartThree, @NonNull LinearLayout LayoutQuesTypeAnalysis) {
    this.rootView = rootView;
    this.BarChartThree = BarChartThree;
    this.LayoutQuesTypeAnalysis = LayoutQuesTypeAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentTypeQuesCorrectRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentTypeQuesCorrectRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. When attachToParent is true, the root is added
    // below, which fails on a null parent.
    View root = inflater.inflate(R.layout.tt_fragment_type_ques_correct_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentTypeQuesCorrectRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // BarChartThree is checked first, so when both views are missing the message names
    // BarChartThree. Each id is assigned before its lookup so the throw below can report the one
    // that failed.
    missingId: {
      id = R.id.BarChartThree;
      CustomThreeBarChart BarChartThree = ViewBindings.findChildViewById(rootView, id);
      if (BarChartThree == null) {
        break missingId;
      }

      id = R.id.LayoutQuesTypeAnalysis;
      LinearLayout LayoutQuesTypeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (LayoutQuesTypeAnalysis == null) {
        break missingId;
      }

      return new TtFragmentTypeQuesCorrectRateBinding((LinearLayout) rootView, BarChartThree, LayoutQuesTypeAnalysis);
    }
    // Resolves the int id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
