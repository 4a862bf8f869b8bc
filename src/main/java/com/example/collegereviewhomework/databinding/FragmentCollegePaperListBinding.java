/*
 * Binds the college paper list screen layout: a top bar RelativeLayout, a RecyclerView inside a
 * SmartRefreshLayout, and three TextViews, all under a ConstraintLayout root. Instances come from
 * inflate or from bind. bind resolves the six ids in a fixed order and constructs the holder only
 * when every one is present. If a view is absent, the first missing id is reported by name through
 * a NullPointerException instead of returning a partial binding.
 */
package com.example.collegereviewhomework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collegereviewhomework.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCollegePaperListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSift;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so every instance carries six views that bind has already confirmed to be non-null.
   */
  private FragmentCollegePaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srLayout, @NonNull TextView tvCount, @NonNull TextView tvSift,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.rv = rv;
    this.srLayout = srLayout;
    this.tvCount = tvCount;
    this.tvSift = tvSift;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollegePaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollegePaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; that happens through addView only when attachToParent
    // is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_college_paper_list_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollegePaperListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // If the layout lacks sr_layout, for example, the first two lookups succeed, id is left at
    // R.id.sr_layout, and control jumps past the return to the error. The lookups for tv_count,
    // tv_sift and tv_tips are skipped.
    missingId: {
      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      // The refresh layout comes from the third-party SmartRefreshLayout library. The generic
      // lookup casts to that class, so a view with this id of another type throws
      // ClassCastException.
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_sift;
      TextView tvSift = ViewBindings.findChildViewById(rootView, id);
      if (tvSift == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All six lookups have succeeded here. The root must additionally be a ConstraintLayout for
      // the cast to hold.
      return new FragmentCollegePaperListBinding((ConstraintLayout) rootView, layoutTop, rv,
          srLayout, tvCount, tvSift, tvTips);
    }
    // id holds the last id tried, which is the missing one, and getResourceName expands it to its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
