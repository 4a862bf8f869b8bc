/*
 * Binds the view_error layout. inflate builds the tree and delegates to bind, which resolves an
 * ImageView and a TextView by id and wraps them with the LinearLayout root. A missing child stops
 * bind with a NullPointerException naming that id, so both fields of a returned binding are
 * non-null.
 */
package com.zenreren.znbkk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.R;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivErrorImg;

  @NonNull
  public final TextView tvErrorMsg;

  private ViewErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivErrorImg,
      @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.ivErrorImg = ivErrorImg;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root, not parent, then adds it only on
    // request. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup. Example: a missing tv_error_msg breaks with id set to
    // R.id.tv_error_msg after the image was found.
    missingId: {
      id = R.id.iv_error_img;
      ImageView ivErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImg == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root throws
      // ClassCastException here.
      return new ViewErrorBinding((LinearLayout) rootView, ivErrorImg, tvErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
