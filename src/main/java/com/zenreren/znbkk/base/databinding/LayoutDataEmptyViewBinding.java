/*
 * Binds the layout_data_empty_view layout to a holder of four views. Three are found by id: a
 * GifView, an ImageView and a TextView. The fourth, layoutData, is the RelativeLayout root.
 * inflate delegates to bind after building the tree, and bind throws a NullPointerException naming
 * the first missing id, so each field in a returned binding is non-null.
 */
package com.zenreren.znbkk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.answer.widget.GifView;
import com.zenreren.znbkk.base.R;

public final class LayoutDataEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifView gifLoading;

  @NonNull
  public final ImageView ivEmptyData;

  /**
   * Refers to the same object that getRoot() returns, so both names point to one view.
   */
  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final TextView tvEmptyData;

  private LayoutDataEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GifView gifLoading, @NonNull ImageView ivEmptyData,
      @NonNull RelativeLayout layoutData, @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.gifLoading = gifLoading;
    this.ivEmptyData = ivEmptyData;
    this.layoutData = layoutData;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives this layout's root, then attaches it only when asked. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_data_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Only gif_loading, iv_empty_data and tv_empty_data can trigger a break. layoutData is taken
    // from the cast root and is never looked up by id.
    missingId: {
      id = R.id.gif_loading;
      GifView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.iv_empty_data;
      ImageView ivEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyData == null) {
        break missingId;
      }

      // The root view itself is the layout_data container
      RelativeLayout layoutData = (RelativeLayout) rootView;

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as layoutData.
      return new LayoutDataEmptyViewBinding((RelativeLayout) rootView, gifLoading, ivEmptyData,
          layoutData, tvEmptyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
