/*
 * Binds the layout_data_empty_another_view layout. inflate builds it detached and delegates to
 * bind, which resolves a GifView, an ImageView and a TextView by id and wraps them with the
 * RelativeLayout root. Lookups run in field order and stop at the first absent view with a
 * NullPointerException that names its resource. Otherwise all three fields are non-null.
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

public final class LayoutDataEmptyAnotherViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifView gifLoadingAnother;

  @NonNull
  public final ImageView ivEmptyDataAnother;

  @NonNull
  public final TextView tvEmptyDataAnother;

  private LayoutDataEmptyAnotherViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GifView gifLoadingAnother, @NonNull ImageView ivEmptyDataAnother,
      @NonNull TextView tvEmptyDataAnother) {
    this.rootView = rootView;
    this.gifLoadingAnother = gifLoadingAnother;
    this.ivEmptyDataAnother = ivEmptyDataAnother;
    this.tvEmptyDataAnother = tvEmptyDataAnother;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataEmptyAnotherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataEmptyAnotherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is the layout's own root, then adds it to
    // parent only on request. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_data_empty_another_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataEmptyAnotherViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. Example: if iv_empty_data_another is missing, the
    // gif was already found, id equals R.id.iv_empty_data_another, and the message names that id.
    missingId: {
      id = R.id.gif_loading_another;
      GifView gifLoadingAnother = ViewBindings.findChildViewById(rootView, id);
      if (gifLoadingAnother == null) {
        break missingId;
      }

      id = R.id.iv_empty_data_another;
      ImageView ivEmptyDataAnother = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyDataAnother == null) {
        break missingId;
      }

      id = R.id.tv_empty_data_another;
      TextView tvEmptyDataAnother = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDataAnother == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type raises
      // ClassCastException here.
      return new LayoutDataEmptyAnotherViewBinding((RelativeLayout) rootView, gifLoadingAnother,
          ivEmptyDataAnother, tvEmptyDataAnother);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
