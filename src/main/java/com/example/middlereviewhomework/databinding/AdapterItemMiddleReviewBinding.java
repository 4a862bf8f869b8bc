/*
 * Wraps the adapter_item_middle_review layout, whose root is a ConstraintLayout with no child
 * views bound, so the binding exposes only getRoot.
 */
package com.example.middlereviewhomework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.middlereviewhomework.R;

public final class AdapterItemMiddleReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterItemMiddleReviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMiddleReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMiddleReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_middle_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMiddleReviewBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only checks are this null test and the cast
    // below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterItemMiddleReviewBinding((ConstraintLayout) rootView);
  }
}
