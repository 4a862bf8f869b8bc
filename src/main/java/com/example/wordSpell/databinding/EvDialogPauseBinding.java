/*
 * Binds a pause dialog layout: a RelativeLayout root with an AppCompatButton, a logo ImageView and
 * title and message TextViews. Callers inflate through either overload or call bind on a view they
 * already have. Each path looks up all four children by id before the object exists. A missing
 * child aborts with a NullPointerException, and a root of another class aborts with a
 * ClassCastException.
 */
package com.example.wordSpell.databinding;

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

import com.example.wordSpell.R;

public final class EvDialogPauseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton BtnEnsure;

  @NonNull
  public final ImageView IvDialogLogo;

  @NonNull
  public final TextView TvMessage;

  @NonNull
  public final TextView TvTitle;

  private EvDialogPauseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton BtnEnsure, @NonNull ImageView IvDialogLogo,
      @NonNull TextView TvMessage, @NonNull TextView TvTitle) {
    this.rootView = rootView;
    this.BtnEnsure = BtnEnsure;
    this.IvDialogLogo = IvDialogLogo;
    this.TvMessage = TvMessage;
    this.TvTitle = TvTitle;
  }

  /**
   * Declares RelativeLayout instead of View as the return type, which the ViewBinding interface
   * allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvDialogPauseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvDialogPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ev_dialog_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvDialogPauseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the order BtnEnsure, IvDialogLogo, TvMessage, TvTitle. When several views
      // are absent, only the first in that order is reported, because the break skips the
      // remaining checks.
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

      // The cast relies on the layout's root being a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new EvDialogPauseBinding((RelativeLayout) rootView, BtnEnsure, IvDialogLogo, TvMessage,
          TvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
