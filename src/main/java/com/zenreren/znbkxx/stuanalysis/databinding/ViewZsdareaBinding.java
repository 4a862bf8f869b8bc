/*
 * Gives typed, final access to the view_zsdarea layout's ImageView and RecyclerView, found once by
 * ID when bind runs. inflate builds the tree from R.layout.view_zsdarea and passes its root to
 * bind, and getRoot returns that LinearLayout root.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.stuanalysis.R;

/**
 * Typed references to the view_zsdarea views.
 */
public final class ViewZsdareaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvZsd;

  private ViewZsdareaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvZsd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvZsd = rvZsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZsdareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZsdareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflate so the returned view is this layout's root; addView below
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_zsdarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZsdareaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_close is checked before rv_zsd, so if both are missing the exception names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_zsd;
      RecyclerView rvZsd = ViewBindings.findChildViewById(rootView, id);
      if (rvZsd == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ViewZsdareaBinding((LinearLayout) rootView, ivClose, rvZsd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
