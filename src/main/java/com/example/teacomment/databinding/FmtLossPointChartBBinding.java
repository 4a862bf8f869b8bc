/*
 * Gives typed access to R.layout.fmt_loss_point_chart_b: a ConstraintLayout root holding two
 * MPAndroidChart BarCharts and a ConstraintLayout Group. bind resolves chart, chartB and group in
 * that order and returns a binding only when all three are found.
 */
package com.example.teacomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacomment.R;
import com.github.mikephil.charting.charts.BarChart;

@SuppressWarnings("all")
public final class FmtLossPointChartBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.chart is resolved as a BarChart here but as an AAChartView in the chart A and C bindings,
   * so each layout must keep its own class under that id.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final BarChart chartB;

  /**
   * Group is a helper view of ConstraintLayout, so it lives beneath the ConstraintLayout root.
   */
  @NonNull
  public final Group group;

  private FmtLossPointChartBBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart chart, @NonNull BarChart chartB, @NonNull Group group) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartB = chartB;
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtLossPointChartBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtLossPointChartBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns this layout's root and not parent.
    View root = inflater.inflate(R.layout.fmt_loss_point_chart_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtLossPointChartBBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chart;
      // A view under R.id.chart of a class other than BarChart throws ClassCastException on this
      // assignment.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartB;
      BarChart chartB = ViewBindings.findChildViewById(rootView, id);
      if (chartB == null) {
        break missingId;
      }

      id = R.id.group;
      // Group is a View subclass, so findChildViewById finds it like any child.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Reached only when chart, chartB and group were all found; the root must be a
      // ConstraintLayout.
      return new FmtLossPointChartBBinding((ConstraintLayout) rootView, chart, chartB, group);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
