/*
 * Binds the views of the layout_view_dialog_loading layout. inflate loads the layout and hands its
 * root to bind. bind looks up the message TextView by id and wraps the root and that view in one
 * binding. The root has to be a LinearLayout, since bind casts it to one. If the message view is
 * absent, bind throws instead of returning a partial binding.
 */
package com.zenreren.znbkk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.R;

/**
 * Views of layout_view_dialog_loading: the message line under a LinearLayout root.
 */
public final class LayoutViewDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvDialogMessage;

  private LayoutViewDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TvDialogMessage) {
    this.rootView = rootView;
    this.TvDialogMessage = TvDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so bind always gets the
    // layout's own root and not the parent. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_view_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.TvDialogMessage;
      TextView TvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (TvDialogMessage == null) {
        break missingId;
      }

      return new LayoutViewDialogLoadingBinding((LinearLayout) rootView, TvDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
