/*
 * Binds the activity_paper_look_resultview_college layout, a ConstraintLayout root holding one
 * required FrameLayout, layout_result_view. inflate produces the view tree and hands it to bind.
 * bind checks for that single child and either returns a binding holding both references or throws
 * naming the id.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.testreview.R;

public final class ActivityPaperLookResultviewCollegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for the result view; this class only stores the reference and never adds children to
   * it.
   */
  @NonNull
  public final FrameLayout layoutResultView;

  private ActivityPaperLookResultviewCollegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutResultView) {
    this.rootView = rootView;
    this.layoutResultView = layoutResultView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperLookResultviewCollegeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperLookResultviewCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paper_look_resultview_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperLookResultviewCollegeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_result_view;
      // findChildViewById searches the children of rootView, not rootView itself, so passing the
      // FrameLayout directly to bind still fails. It also returns null when rootView is not a
      // ViewGroup.
      FrameLayout layoutResultView = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultView == null) {
        break missingId;
      }

      return new ActivityPaperLookResultviewCollegeBinding((ConstraintLayout) rootView,
          layoutResultView);
    }
    // Reached only through the break, so id still holds R.id.layout_result_view, the one lookup
    // made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
