/*
 * Binds the activity_paper_look_resultview_middle layout: the root must be a ConstraintLayout and
 * must contain a FrameLayout with id layout_result_view. Either inflate call leads to bind, which
 * returns the binding when that child exists. When it does not, bind throws a NullPointerException
 * carrying the id's resource name.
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

public final class ActivityPaperLookResultviewMiddleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutResultView;

  private ActivityPaperLookResultviewMiddleBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPaperLookResultviewMiddleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperLookResultviewMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so bind always gets the layout root
    // and not parent; attaching, if asked, follows.
    View root = inflater.inflate(R.layout.activity_paper_look_resultview_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperLookResultviewMiddleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_result_view;
      FrameLayout layoutResultView = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultView == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root; a root view of another type throws
      // ClassCastException here.
      return new ActivityPaperLookResultviewMiddleBinding((ConstraintLayout) rootView,
          layoutResultView);
    }
    // getResourceName turns the int id into its readable package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
