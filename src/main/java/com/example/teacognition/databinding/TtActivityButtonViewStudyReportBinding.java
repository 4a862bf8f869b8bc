/*
 * Binds the study-report layout, whose root is a LinearLayout holding two report frames, a back
 * icon and a title text. Both inflate overloads inflate the layout and then call bind. bind checks
 * the four required children in a fixed order and throws on the first one absent, so a returned
 * binding never holds a null view.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtActivityButtonViewStudyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout FlReport1;

  @NonNull
  public final FrameLayout FlReport2;

  @NonNull
  public final ImageView IvBack;

  @NonNull
  public final TextView TvTopName;

  private TtActivityButtonViewStudyReportBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout FlReport1, @NonNull FrameLayout FlReport2, @NonNull ImageView IvBack, @NonNull TextView TvTopName) {
    this.rootView = rootView;
    this.FlReport1 = FlReport1;
    this.FlReport2 = FlReport2;
    this.IvBack = IvBack;
    this.TvTopName = TvTopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtActivityButtonViewStudyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes stay unresolved until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtActivityButtonViewStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so it is added to parent only once.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tt_activity_button_view_study_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtActivityButtonViewStudyReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and skips the return. id keeps the id that failed,
    // and the code after the block reports it.
    missingId: {
      id = R.id.FlReport1;
      // Searches the views below rootView for the id. If FlReport1 is missing, the later views are
      // never looked up.
      FrameLayout FlReport1 = ViewBindings.findChildViewById(rootView, id);
      if (FlReport1 == null) {
        break missingId;
      }

      id = R.id.FlReport2;
      FrameLayout FlReport2 = ViewBindings.findChildViewById(rootView, id);
      if (FlReport2 == null) {
        break missingId;
      }

      id = R.id.IvBack;
      ImageView IvBack = ViewBindings.findChildViewById(rootView, id);
      if (IvBack == null) {
        break missingId;
      }

      id = R.id.TvTopName;
      TextView TvTopName = ViewBindings.findChildViewById(rootView, id);
      if (TvTopName == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of another type throws ClassCastException.
      return new TtActivityButtonViewStudyReportBinding((LinearLayout) rootView, FlReport1, FlReport2, IvBack, TvTopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource name of the first missing view, not its
    // numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
