/*
 * Binds the cognitive vocabulary layout, exposing three CircleProgressView widgets, a
 * PieChartView, three text views and an inner LinearLayout container under a LinearLayout root.
 * The inflate overloads inflate the layout and delegate to bind. bind looks up the eight required
 * children in a fixed order and constructs the binding only when every one is present. Otherwise
 * it throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;
import com.example.teacognition.widget.CircleProgressView;
import com.example.teacognition.widget.PieChartView;

@SuppressWarnings("all")
public final class TtFragmentCognitiveVocabularyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressView CpBlue;

  @NonNull
  public final CircleProgressView CpGreen;

  @NonNull
  public final CircleProgressView CpOrange;

  /**
   * A separate container found below the root; it is a different view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout LayoutVocabulary;

  @NonNull
  public final PieChartView PieChart;

  @NonNull
  public final TextView TvAvgScoreRate;

  @NonNull
  public final TextView TvExportCognitiveVocabulary;

  @NonNull
  public final TextView TvMasteredCount;

  /**
   * Private, so bind is the only creator and each stored view has already been null-checked.
   */
  private TtFragmentCognitiveVocabularyBinding(@NonNull LinearLayout rootView, @NonNull CircleProgressView CpBlue, @NonNull CircleProgressView CpGreen, @NonNull CircleProgressView CpOrange, @NonNull LinearLayout LayoutVocabulary, @NonNull PieChartView PieChart, @NonNull TextView TvAvgScoreRate, @NonNull TextView TvExportCognitiveVocabulary, @NonNull TextView TvMasteredCount) {
    this.rootView = rootView;
    this.CpBlue = CpBlue;
    this.CpGreen = CpGreen;
    this.CpOrange = CpOrange;
    this.LayoutVocabulary = LayoutVocabulary;
    this.PieChart = PieChart;
    this.TvAvgScoreRate = TvAvgScoreRate;
    this.TvExportCognitiveVocabulary = TvExportCognitiveVocabulary;
    this.TvMasteredCount = TvMasteredCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentCognitiveVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so layout params declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentCognitiveVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always this layout's own LinearLayout. Attaching is
    // done afterwards with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tt_fragment_cognitive_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentCognitiveVocabularyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks CpBlue, CpGreen and CpOrange, then the container, the pie chart and the three text
    // views. If CpGreen is missing, the break leaves id at R.id.CpGreen and nothing after it is
    // looked up.
    missingId: {
      // The generic lookup casts to CircleProgressView on assignment, so a view of another class
      // with this id throws ClassCastException instead of being reported as missing.
      id = R.id.CpBlue;
      CircleProgressView CpBlue = ViewBindings.findChildViewById(rootView, id);
      if (CpBlue == null) {
        break missingId;
      }

      id = R.id.CpGreen;
      CircleProgressView CpGreen = ViewBindings.findChildViewById(rootView, id);
      if (CpGreen == null) {
        break missingId;
      }

      id = R.id.CpOrange;
      CircleProgressView CpOrange = ViewBindings.findChildViewById(rootView, id);
      if (CpOrange == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView, so this id must belong to a descendant and
      // not to the root itself.
      id = R.id.LayoutVocabulary;
      LinearLayout LayoutVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (LayoutVocabulary == null) {
        break missingId;
      }

      id = R.id.PieChart;
      PieChartView PieChart = ViewBindings.findChildViewById(rootView, id);
      if (PieChart == null) {
        break missingId;
      }

      id = R.id.TvAvgScoreRate;
      TextView TvAvgScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (TvAvgScoreRate == null) {
        break missingId;
      }

      id = R.id.TvExportCognitiveVocabulary;
      TextView TvExportCognitiveVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (TvExportCognitiveVocabulary == null) {
        break missingId;
      }

      id = R.id.TvMasteredCount;
      TextView TvMasteredCount = ViewBindings.findChildViewById(rootView, id);
      if (TvMasteredCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even after all eight children were found.
      return new TtFragmentCognitiveVocabularyBinding((LinearLayout) rootView, CpBlue, CpGreen, CpOrange, LayoutVocabulary, PieChart, TvAvgScoreRate, TvExportCognitiveVocabulary, TvMasteredCount);
    }
    // On the failure path, id still holds the id that was not found, and it is translated into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
