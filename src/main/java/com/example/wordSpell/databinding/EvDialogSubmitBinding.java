/*
 * Binds a submit dialog layout whose RelativeLayout root contains cancel and submit Buttons, a
 * logo ImageView and title and message TextViews. Either inflate overload creates the tree from
 * the layout resource and passes it to bind. bind checks all five children in order and only then
 * builds the object. Callers that already hold an inflated view can call bind directly, and the
 * same checks apply.
 */
package com.example.wordSpell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wordSpell.R;

public final class EvDialogSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnCancel;

  @NonNull
  public final Button BtnSubmit;

  @NonNull
  public final ImageView IvDialogLogo;

  @NonNull
  public final TextView TvMessage;

  @NonNull
  public final TextView TvTitle;

  /**
   * Reachable only through bind, which guarantees that each argument was found under the root.
   */
  private EvDialogSubmitBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnCancel,
      @NonNull Button BtnSubmit, @NonNull ImageView IvDialogLogo, @NonNull TextView TvMessage,
      @NonNull TextView TvTitle) {
    this.rootView = rootView;
    this.BtnCancel = BtnCancel;
    this.BtnSubmit = BtnSubmit;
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
  public static EvDialogSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvDialogSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added to parent afterwards
    // instead, and a null parent with attachToParent true throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.ev_dialog_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvDialogSubmitBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each assignment to id comes just before its lookup, so a break leaves id on the failing
      // view. For example, if BtnCancel and BtnSubmit exist but IvDialogLogo does not,
      // R.id.IvDialogLogo is reported and TvMessage and TvTitle are never searched.
      id = R.id.BtnCancel;
      Button BtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (BtnCancel == null) {
        break missingId;
      }

      id = R.id.BtnSubmit;
      Button BtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (BtnSubmit == null) {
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

      // Throws ClassCastException when the root is not a RelativeLayout, even if all five children
      // were found.
      return new EvDialogSubmitBinding((RelativeLayout) rootView, BtnCancel, BtnSubmit,
          IvDialogLogo, TvMessage, TvTitle);
    }
    // Reached only through a break; the successful path returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
