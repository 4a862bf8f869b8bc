/*
 * Binds the layout_callback_about_vip_dialog layout, whose root is a RelativeLayout, to typed
 * fields for two buttons, the dialog container and the message text. Callers either inflate, which
 * passes the new tree to bind, or call bind on an existing tree. bind checks btn_cancel,
 * btn_ensure, layout_dialog and tv_msg in that order. It creates the binding only if all four are
 * present; otherwise the first absent id is reported in a NullPointerException.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.stuanalysis.R;

public final class LayoutCallbackAboutVipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnEnsure;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, reached only from bind after every lookup succeeds; btnCancel and btnEnsure share a
   * type, so their order must match the call in bind.
   */
  private LayoutCallbackAboutVipDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnEnsure,
      @NonNull LinearLayout layoutDialog, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnsure = btnEnsure;
    this.layoutDialog = layoutDialog;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallbackAboutVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallbackAboutVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; attaching is
    // then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_callback_about_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallbackAboutVipDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ensure;
      AppCompatButton btnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btnEnsure == null) {
        break missingId;
      }

      // Example: a tree with both buttons but no layout_dialog passes the first two checks and
      // fails here, so the message names layout_dialog even if tv_msg is absent too.
      id = R.id.layout_dialog;
      LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed, and throws
      // ClassCastException for a root of any other class.
      return new LayoutCallbackAboutVipDialogBinding((RelativeLayout) rootView, btnCancel,
          btnEnsure, layoutDialog, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
