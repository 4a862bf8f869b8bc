/*
 * Caches the views of the dialog_custom_view layout: the root RelativeLayout, which is also
 * exposed as dialogLoadingView, and the message text. inflate builds the layout and hands the root
 * to bind. bind needs only one ID lookup, tv_message, and throws naming it if it is absent.
 */
package com.example.middlereviewhomework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.middlereviewhomework.R;

public final class DialogCustomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogLoadingView;

  @NonNull
  public final TextView tvMessage;

  private DialogCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogLoadingView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attachToParent adds the view afterwards, so it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      // The root is taken by cast, with no lookup, so id is not set yet. This still compiles
      // because the only break comes after id is assigned below. A root that is not a
      // RelativeLayout throws a ClassCastException.
      RelativeLayout dialogLoadingView = (RelativeLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // rootView and dialogLoadingView are the same object, so getRoot and dialogLoadingView refer
      // to one view.
      return new DialogCustomViewBinding((RelativeLayout) rootView, dialogLoadingView, tvMessage);
    }
    // Reached only when tv_message was not found; getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
