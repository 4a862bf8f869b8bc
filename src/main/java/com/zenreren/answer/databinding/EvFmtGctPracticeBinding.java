/*
 * Wraps an inflated ev_fmt_gct_practice layout under a LinearLayout root: a scroll container, the
 * fl flow, the flLayout frame and two text views. inflate inflates detached, optionally attaches,
 * and passes the root to bind. bind resolves the five ids in declaration order and either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.zenreren.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.answer.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.zenreren.answer.widget.FlowLayout;

/**
 * Binding for ev_fmt_gct_practice.xml. The tokens sit in fl; the marks drawn over them go into flLayout, which covers fl.
 */
public final class EvFmtGctPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed NestedScrollView, so bind throws ClassCastException if the dsv id sits on another kind
   * of view.
   */
  @NonNull
  public final NestedScrollView dsv;

  @NonNull
  public final FlowLayout fl;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLeader;

  private EvFmtGctPracticeBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView dsv, @NonNull FlowLayout fl, @NonNull FrameLayout flLayout, @NonNull TextView tvIndex, @NonNull TextView tvLeader) {
    this.rootView = rootView;
    this.dsv = dsv;
    this.fl = fl;
    this.flLayout = flLayout;
    this.tvIndex = tvIndex;
    this.tvLeader = tvLeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvFmtGctPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvFmtGctPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout root instead of the parent, which bind
    // needs; addView below does any attaching.
    View root = inflater.inflate(R.layout.ev_fmt_gct_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvFmtGctPracticeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // dsv is checked first, so a layout missing both dsv and fl reports dsv.
      id = R.id.dsv;
      NestedScrollView dsv = ViewBindings.findChildViewById(rootView, id);
      if (dsv == null) {
        break missingId;
      }

      id = R.id.fl;
      FlowLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_leader;
      TextView tvLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeader == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new EvFmtGctPracticeBinding((LinearLayout) rootView, dsv, fl, flLayout, tvIndex, tvLeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
