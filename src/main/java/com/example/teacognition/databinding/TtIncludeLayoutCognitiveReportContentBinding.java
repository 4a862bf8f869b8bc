/*
 * Binds layout tt_fragment_student_cognitive_report_content, whose root is a LinearLayout holding
 * five TextViews Tv1 to Tv5. inflate builds the tree and passes it to bind. bind finds the five
 * views in order and builds the instance only when all are present. getRoot returns that root, so
 * callers can add the bound tree to a container or reuse a tree that is already inflated.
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

@SuppressWarnings("all")
public final class TtIncludeLayoutCognitiveReportContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Tv1;

  @NonNull
  public final TextView Tv2;

  @NonNull
  public final TextView Tv3;

  @NonNull
  public final TextView Tv4;

  @NonNull
  public final TextView Tv5;

  private TtIncludeLayoutCognitiveReportContentBinding(@NonNull LinearLayout rootView, @NonNull TextView Tv1, @NonNull TextView Tv2, @NonNull TextView Tv3, @NonNull TextView Tv4, @NonNull TextView Tv5) {
    this.rootView = rootView;
    this.Tv1 = Tv1;
    this.Tv2 = Tv2;
    this.Tv3 = Tv3;
    this.Tv4 = Tv4;
    this.Tv5 = Tv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtIncludeLayoutCognitiveReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtIncludeLayoutCognitiveReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. With attachToParent true it is added just below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.tt_include_layout_cognitive_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtIncludeLayoutCognitiveReportContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go Tv1 to Tv5 and stop at the first miss, leaving id on that view. If Tv3 is absent,
    // Tv1 and Tv2 are found, the block breaks, and the message names Tv3, while Tv4 and Tv5 are
    // not checked.
    missingId: {
      id = R.id.Tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id.Tv2;
      TextView Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (Tv2 == null) {
        break missingId;
      }

      id = R.id.Tv3;
      TextView Tv3 = ViewBindings.findChildViewById(rootView, id);
      if (Tv3 == null) {
        break missingId;
      }

      id = R.id.Tv4;
      TextView Tv4 = ViewBindings.findChildViewById(rootView, id);
      if (Tv4 == null) {
        break missingId;
      }

      id = R.id.Tv5;
      TextView Tv5 = ViewBindings.findChildViewById(rootView, id);
      if (Tv5 == null) {
        break missingId;
      }

      return new TtIncludeLayoutCognitiveReportContentBinding((LinearLayout) rootView, Tv1, Tv2, Tv3, Tv4, Tv5);
    }
    // getResourceName maps the int id to its full resource name, so the message carries the view's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
