/*
 * Its bind performs no id lookups, so the binding holds nothing beyond the root returned by
 * getRoot.
 */
package com.example.teacomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.teacomment.R;

/**
 * Holds the RelativeLayout root of R.layout.aibk_include_loading_refresh, the loading overlay that
 * the paper screens include. Callers only show or hide the root.
 */
public final class AibkIncludeLoadingRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AibkIncludeLoadingRefreshBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkIncludeLoadingRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkIncludeLoadingRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater so bind gets the layout root and
    // not parent.
    View root = inflater.inflate(R.layout.aibk_include_loading_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkIncludeLoadingRefreshBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds in Java; without it a binding
    // with a null root would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails here with ClassCastException.
    return new AibkIncludeLoadingRefreshBinding((RelativeLayout) rootView);
  }
}
