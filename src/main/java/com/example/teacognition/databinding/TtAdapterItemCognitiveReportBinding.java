/*
 * Binds the tt_adapter_item_cognitive_report layout: two FrameLayouts, FlTitle and FlContent, and
 * an included sub-layout that gets its own binding object. bind first checks the plain children,
 * then finds the include's root view by id and passes it to
 * TtIncludeLayoutCognitiveReportContentBinding.bind. The whole nested tree is resolved in one
 * call, and callers reach the inner views through LayoutReportContent.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtAdapterItemCognitiveReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout FlContent;

  @NonNull
  public final FrameLayout FlTitle;

  /**
   * Holds a binding rather than a View, because the included layout's children are exposed through
   * that nested object.
   */
  @NonNull
  public final TtIncludeLayoutCognitiveReportContentBinding LayoutReportContent;

  private TtAdapterItemCognitiveReportBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout FlContent, @NonNull FrameLayout FlTitle, @NonNull TtIncludeLayoutCognitiveReportContentBinding LayoutReportContent) {
    this.rootView = rootView;
    this.FlContent = FlContent;
    this.FlTitle = FlTitle;
    this.LayoutReportContent = LayoutReportContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtAdapterItemCognitiveReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtAdapterItemCognitiveReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tt_adapter_item_cognitive_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtAdapterItemCognitiveReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.FlContent;
      FrameLayout FlContent = ViewBindings.findChildViewById(rootView, id);
      if (FlContent == null) {
        break missingId;
      }

      id = R.id.FlTitle;
      FrameLayout FlTitle = ViewBindings.findChildViewById(rootView, id);
      if (FlTitle == null) {
        break missingId;
      }

      id = R.id.LayoutReportContent;
      // Looked up as a plain View, because it is only the root that is handed on to the nested
      // binding below.
      View LayoutReportContent = ViewBindings.findChildViewById(rootView, id);
      if (LayoutReportContent == null) {
        break missingId;
      }
      // This block does not catch anything the nested bind throws; such an exception reaches the
      // caller directly. An error at this point may therefore name an id from the included layout
      // rather than from this one.
      TtIncludeLayoutCognitiveReportContentBinding binding_LayoutReportContent = TtIncludeLayoutCognitiveReportContentBinding.bind(LayoutReportContent);

      return new TtAdapterItemCognitiveReportBinding((LinearLayout) rootView, FlContent, FlTitle, binding_LayoutReportContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
