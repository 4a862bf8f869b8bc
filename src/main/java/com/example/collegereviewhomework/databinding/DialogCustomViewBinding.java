/*
 * Binds the loading dialog layout, whose RelativeLayout root carries a message TextView. The root
 * is exposed twice: once through getRoot and once as dialogLoadingView. Inflate and bind both end
 * in bind, which checks for the message view before building the holder.
 */
package com.example.collegereviewhomework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collegereviewhomework.R;

public final class DialogCustomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object that getRoot returns, not to a separate child.
   */
  @NonNull
  public final RelativeLayout dialogLoadingView;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private; bind passes the root cast to RelativeLayout for both the first and second argument.
   */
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
    // Attaching is never left to the inflater. With attachToParent true the root is added via
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomViewBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the loading view.
    RelativeLayout dialogLoadingView = (RelativeLayout) rootView;
    // The root has already been cast to RelativeLayout by this point, so a root of another type
    // fails before any lookup. tv_message is the only id searched, so it is the only name the
    // error can report.
    int id;
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogCustomViewBinding((RelativeLayout) rootView, dialogLoadingView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
