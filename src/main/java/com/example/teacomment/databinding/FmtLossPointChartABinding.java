/*
 * Gives typed access to R.layout.fmt_loss_point_chart_a: a LinearLayout root holding an
 * AAChartView, a title TextView, a Material TabLayout, the four TextViews tvA to tvD and the four
 * TextViews tvNum1 to tvNum4. inflate builds the tree and bind resolves all eleven views by id in
 * field order, returning a binding only when every one exists. The same ids chart, chartTitle,
 * tbl, tvA to tvD and tvNum1 to tvNum4 are also resolved by the chart C binding, so they must keep
 * the same view types in both layouts.
 */
package com.example.teacomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacomment.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("all")
public final class FmtLossPointChartABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AAChartView; the view with this id in the layout must be that class or the assignment
   * in bind fails.
   */
  @NonNull
  public final AAChartView chart;

  @NonNull
  public final TextView chartTitle;

  /**
   * Material TabLayout found by R.id.tbl.
   */
  @NonNull
  public final TabLayout tbl;

  /**
   * tvA to tvD are four separate TextViews, each required by bind.
   */
  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvD;

  /**
   * tvNum1 to tvNum4 are likewise each required; bind fails if any is absent.
   */
  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  private FmtLossPointChartABinding(@NonNull LinearLayout rootView, @NonNull AAChartView chart, @NonNull TextView chartTitle, @NonNull TabLayout tbl, @NonNull TextView tvA, @NonNull TextView tvB, @NonNull TextView tvC, @NonNull TextView tvD, @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvNum4) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartTitle = chartTitle;
    this.tbl = tbl;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtLossPointChartABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtLossPointChartABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; addView below attaches
    // it when asked.
    View root = inflater.inflate(R.layout.fmt_loss_point_chart_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtLossPointChartABinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in the order chart, chartTitle, tbl, tvA to tvD, tvNum1 to tvNum4; the
    // first missing one ends the search. Example: if tbl is absent, id is R.id.tbl at the throw
    // and none of the eight TextViews after it are looked up.
    missingId: {
      id = R.id.chart;
      // findChildViewById returns a generic View type that is cast on assignment, so a view of
      // another class under R.id.chart throws ClassCastException here rather than a
      // NullPointerException.
      AAChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartTitle;
      TextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.tbl;
      TabLayout tbl = ViewBindings.findChildViewById(rootView, id);
      if (tbl == null) {
        break missingId;
      }

      id = R.id.tvA;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tvB;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tvC;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tvD;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvNum3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tvNum4;
      TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all eleven views were found.
      return new FmtLossPointChartABinding((LinearLayout) rootView, chart, chartTitle, tbl, tvA, tvB, tvC, tvD, tvNum1, tvNum2, tvNum3, tvNum4);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
