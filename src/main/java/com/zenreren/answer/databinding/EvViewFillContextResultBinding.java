/*
 * Holds the two children of an inflated ev_view_fill_context_result layout, a
 * FillContextAnswerResultView and a LinearLayout named ll_close, under a LinearLayout root.
 * Inflation always goes through bind. bind checks fill_context_answer and then ll_close and throws
 * on the first one absent, so a returned holder never has a null view.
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
import com.zenreren.answer.widget.combinationView.FillContextAnswerResultView;

/**
 * Binding for ev_view_fill_context_result.xml. Result panel of a looked-at item.
 */
public final class EvViewFillContextResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FillContextAnswerResultView fillContextAnswer;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Private; reached only after bind has found both children.
   */
  private EvViewFillContextResultBinding(@NonNull LinearLayout rootView, @NonNull FillContextAnswerResultView fillContextAnswer, @NonNull LinearLayout llClose) {
    this.rootView = rootView;
    this.fillContextAnswer = fillContextAnswer;
    this.llClose = llClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvViewFillContextResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvViewFillContextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater use the parent's layout params while
    // still returning the layout root. addView below does the attaching, so the parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ev_view_fill_context_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvViewFillContextResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fill_context_answer;
      FillContextAnswerResultView fillContextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (fillContextAnswer == null) {
        break missingId;
      }

      id = R.id.ll_close;
      // llClose is typed as LinearLayout, so a view with this id of another class fails with a
      // ClassCastException rather than the missing-view error.
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new EvViewFillContextResultBinding((LinearLayout) rootView, fillContextAnswer, llClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
