/*
 * Binds the submit-wait dialog layout to typed fields for a logo image and four texts: cancel,
 * continue, message and title. inflate inflates R.layout.aibk_dialog_k_submit_wait and passes the
 * root to bind, which requires all five children and throws a NullPointerException naming the
 * first that is missing. This binding's layout has a TvCancel entry that the submit-wait-sure
 * layout does not.
 */
package com.zenreren.znbkxx.testreview.databinding;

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

import com.zenreren.znbkxx.testreview.R;

public final class AibkDialogKSubmitWaitBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvDialogLogo;

  /**
   * TvCancel and TvContinue are typed as TextView, not as buttons, so any click handling is
   * attached to these text views by callers.
   */
  @NonNull
  public final TextView TvCancel;

  @NonNull
  public final TextView TvContinue;

  @NonNull
  public final TextView TvMessage;

  @NonNull
  public final TextView TvTitle;

  /**
   * Private; reached only through bind after all five lookups succeed.
   */
  private AibkDialogKSubmitWaitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IvDialogLogo, @NonNull TextView TvCancel, @NonNull TextView TvContinue,
      @NonNull TextView TvMessage, @NonNull TextView TvTitle) {
    this.rootView = rootView;
    this.IvDialogLogo = IvDialogLogo;
    this.TvCancel = TvCancel;
    this.TvContinue = TvContinue;
    this.TvMessage = TvMessage;
    this.TvTitle = TvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkDialogKSubmitWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkDialogKSubmitWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the value passed to bind is the inflated root and
    // not the parent; a requested attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.aibk_dialog_k_submit_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkDialogKSubmitWaitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Lookups run in field order. For example, if TvCancel is absent, the break leaves id at
    // R.id.TvCancel, and TvContinue, TvMessage and TvTitle are skipped.
    missingId: {
      id = R.id.IvDialogLogo;
      ImageView IvDialogLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvDialogLogo == null) {
        break missingId;
      }

      id = R.id.TvCancel;
      TextView TvCancel = ViewBindings.findChildViewById(rootView, id);
      if (TvCancel == null) {
        break missingId;
      }

      id = R.id.TvContinue;
      TextView TvContinue = ViewBindings.findChildViewById(rootView, id);
      if (TvContinue == null) {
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

      return new AibkDialogKSubmitWaitBinding((RelativeLayout) rootView, IvDialogLogo, TvCancel,
          TvContinue, TvMessage, TvTitle);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
