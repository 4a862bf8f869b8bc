/*
 * Wraps the view tree of layout tt_fragment_student_cognitive_report so callers reach its views
 * through fields instead of repeated lookups. Both inflate overloads end in bind, which finds the
 * four required children by id and passes them with the root to the private constructor. getRoot
 * hands the LinearLayout root back. Instances are only built through bind, so every one holds all
 * four views.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtFragmentStudentCognitiveReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutReportList;

  @NonNull
  public final RecyclerView RvStuCognitiveReport;

  @NonNull
  public final TextView TvCheckMoreOrLess;

  @NonNull
  public final TextView TvExportCognitiveReport;

  private TtFragmentStudentCognitiveReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayoutReportList, @NonNull RecyclerView RvStuCognitiveReport, @NonNull TextView TvCheckMoreOrLess, @NonNull TextView TvExportCognitiveReport) {
    this.rootView = rootView;
    this.LayoutReportList = LayoutReportList;
    this.RvStuCognitiveReport = RvStuCognitiveReport;
    this.TvCheckMoreOrLess = TvCheckMoreOrLess;
    this.TvExportCognitiveReport = TvExportCognitiveReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentStudentCognitiveReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentStudentCognitiveReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams come from it. Attaching is left to the
    // step below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tt_fragment_student_cognitive_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentStudentCognitiveReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id naming that
    // view. With LayoutReportList present and RvStuCognitiveReport absent, the message names
    // RvStuCognitiveReport and the two TextViews are never looked up.
    missingId: {
      id = R.id.LayoutReportList;
      LinearLayout LayoutReportList = ViewBindings.findChildViewById(rootView, id);
      if (LayoutReportList == null) {
        break missingId;
      }

      id = R.id.RvStuCognitiveReport;
      RecyclerView RvStuCognitiveReport = ViewBindings.findChildViewById(rootView, id);
      if (RvStuCognitiveReport == null) {
        break missingId;
      }

      id = R.id.TvCheckMoreOrLess;
      TextView TvCheckMoreOrLess = ViewBindings.findChildViewById(rootView, id);
      if (TvCheckMoreOrLess == null) {
        break missingId;
      }

      id = R.id.TvExportCognitiveReport;
      TextView TvExportCognitiveReport = ViewBindings.findChildViewById(rootView, id);
      if (TvExportCognitiveReport == null) {
        break missingId;
      }

      return new TtFragmentStudentCognitiveReportBinding((LinearLayout) rootView, LayoutReportList, RvStuCognitiveReport, TvCheckMoreOrLess, TvExportCognitiveReport);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry, which
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
