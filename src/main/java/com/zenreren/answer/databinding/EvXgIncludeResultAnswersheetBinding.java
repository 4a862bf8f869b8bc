/*
 * View binding for the answer-sheet layout, holding its LinearLayout root and two children looked
 * up by id. Each inflate overload inflates without attaching, adds the root to the parent itself
 * when asked, and then calls bind, so every path runs the same id checks. bind throws a
 * NullPointerException naming the first id it cannot find, so a layout lacking a view fails at
 * creation rather than at first use.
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
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for ev_xg_include_result_answersheet.xml. Answer sheet part of a result page.
 */
public final class EvXgIncludeResultAnswersheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LlResultParentView;

  @NonNull
  public final RecyclerView RvResultParent;

  private EvXgIncludeResultAnswersheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LlResultParentView, @NonNull RecyclerView RvResultParent) {
    this.rootView = rootView;
    this.LlResultParentView = LlResultParentView;
    this.RvResultParent = RvResultParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvXgIncludeResultAnswersheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvXgIncludeResultAnswersheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not the parent. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.ev_xg_include_result_answersheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvXgIncludeResultAnswersheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and reaches the throw with id still holding the failed lookup. For
    // example, a missing RvResultParent reports the resource name of RvResultParent.
    missingId: {
      id = R.id.LlResultParentView;
      LinearLayout LlResultParentView = ViewBindings.findChildViewById(rootView, id);
      if (LlResultParentView == null) {
        break missingId;
      }

      id = R.id.RvResultParent;
      RecyclerView RvResultParent = ViewBindings.findChildViewById(rootView, id);
      if (RvResultParent == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here rather than the missing-id error.
      return new EvXgIncludeResultAnswersheetBinding((LinearLayout) rootView, LlResultParentView, RvResultParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
