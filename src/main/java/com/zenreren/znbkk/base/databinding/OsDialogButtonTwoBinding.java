/*
 * Binds the os_dialog_button_two layout: two AppCompatButtons, an ImageView and two TextViews
 * under a RelativeLayout root. inflate creates the tree detached, attaches it only when asked, and
 * hands it to bind. bind resolves the five children by id in order and constructs the holder. The
 * first absent child aborts binding with a NullPointerException naming its resource, so no
 * returned binding has a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.R;

public final class OsDialogButtonTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only field without a counterpart in OsDialogButtonOneBinding. The other four use
   * the same ids as that class.
   */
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

  private OsDialogButtonTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton BtnCancel, @NonNull AppCompatButton BtnEnsure,
      @NonNull ImageView IvDialogLogo, @NonNull TextView TvMessage, @NonNull TextView TvTitle) {
    this.rootView = rootView;
    this.BtnCancel = BtnCancel;
    this.BtnEnsure = BtnEnsure;
    this.IvDialogLogo = IvDialogLogo;
    this.TvMessage = TvMessage;
    this.TvTitle = TvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OsDialogButtonTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OsDialogButtonTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so bind sees the layout root instead of parent, then adds it
    // manually. This requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.os_dialog_button_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OsDialogButtonTwoBinding bind(@NonNull View rootView) {
    int id;
    // BtnCancel is checked first. A layout missing both buttons therefore reports R.id.BtnCancel,
    // and the BtnEnsure lookup is never reached.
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

      return new OsDialogButtonTwoBinding((RelativeLayout) rootView, BtnCancel, BtnEnsure,
          IvDialogLogo, TvMessage, TvTitle);
    }
    // Reached only through a break. The resource name gives a readable id instead of a raw integer
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
