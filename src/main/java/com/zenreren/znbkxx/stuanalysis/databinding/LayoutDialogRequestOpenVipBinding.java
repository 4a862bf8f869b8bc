/*
 * Wraps a dialog layout's views (cancel and confirm buttons, logo, title and message texts, inner
 * container) in final fields, so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. Bind finds each child by id in a fixed order
 * and fails on the first one that is absent. The root view fills both rootView and
 * layoutDialogView, and nothing in an instance changes after construction.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.stuanalysis.R;

public final class LayoutDialogRequestOpenVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton BtnCancel;

  @NonNull
  public final AppCompatButton BtnEnsure;

  @NonNull
  public final ImageView IvDialogLogo;

  @NonNull
  public final TextView TvMessage;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final RelativeLayout layoutDialogView;

  /**
   * Private, so bind is the only way to get an instance, and each argument it passes has already
   * passed a null check.
   */
  private LayoutDialogRequestOpenVipBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton BtnCancel, @NonNull AppCompatButton BtnEnsure,
      @NonNull ImageView IvDialogLogo, @NonNull TextView TvMessage, @NonNull TextView TvTitle,
      @NonNull LinearLayout layoutDialog, @NonNull RelativeLayout layoutDialogView) {
    this.rootView = rootView;
    this.BtnCancel = BtnCancel;
    this.BtnEnsure = BtnEnsure;
    this.IvDialogLogo = IvDialogLogo;
    this.TvMessage = TvMessage;
    this.TvTitle = TvTitle;
    this.layoutDialog = layoutDialog;
    this.layoutDialogView = layoutDialogView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRequestOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRequestOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is always the layout's own root
    // and not the parent. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_request_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRequestOpenVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup leaves by break with id still set to the view it was looking for; only
    // full success reaches the return inside.
    missingId: {
      id = R.id.BtnCancel;
      AppCompatButton BtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (BtnCancel == null) {
        break missingId;
      }

      id = R.id.BtnEnsure;
      AppCompatButton BtnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (BtnEnsure == null) {
        break missingId;
      }

      id = R.id.IvDialogLogo;
      ImageView IvDialogLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvDialogLogo == null) {
        break missingId;
      }

      id = R.id.TvMessage;
      TextView TvMessage = ViewBindings.findChildViewById(rootView, id);
      if (TvMessage == null) {
        break missingId;
      }

      id = R.id.TvTitle;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      // The root itself serves as layoutDialogView. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout layoutDialogView = (RelativeLayout) rootView;

      return new LayoutDialogRequestOpenVipBinding((RelativeLayout) rootView, BtnCancel, BtnEnsure,
          IvDialogLogo, TvMessage, TvTitle, layoutDialog, layoutDialogView);
    }
    // Reached only through a break. Example: BtnCancel is found but BtnEnsure is not, so id is
    // R.id.BtnEnsure and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
