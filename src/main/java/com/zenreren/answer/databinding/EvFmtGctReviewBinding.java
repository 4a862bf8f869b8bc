/*
 * Wraps an inflated ev_fmt_gct_review layout under a LinearLayout root. It holds the same fl,
 * flLayout, tvIndex and tvLeader views as the practice binding but has no scroll container.
 * Creation always ends in bind, which looks up the four ids in order and throws a
 * NullPointerException naming the first one missing.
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
import com.zenreren.answer.widget.FlowLayout;

/**
 * Binding for ev_fmt_gct_review.xml. Review of a marked text.
 */
public final class EvFmtGctReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout fl;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLeader;

  private EvFmtGctReviewBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout fl, @NonNull FrameLayout flLayout, @NonNull TextView tvIndex, @NonNull TextView tvLeader) {
    this.rootView = rootView;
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
  public static EvFmtGctReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvFmtGctReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ev_fmt_gct_review, parent, false);
    // Adds the root only after inflating it detached, so attachToParent true needs a non-null
    // parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvFmtGctReviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several are missing; here
      // fl is reported before fl_layout.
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

      return new EvFmtGctReviewBinding((LinearLayout) rootView, fl, flLayout, tvIndex, tvLeader);
    }
    // getResourceName turns the int id into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
