/*
 * Binds the submit-wait-sure dialog layout to typed fields for a logo image and continue, message
 * and title texts. inflate inflates R.layout.aibk_dialog_k_submit_wait_sure and hands the root to
 * bind, which requires those four children and throws a NullPointerException naming the first
 * missing one. It shares these ids with the submit-wait dialog binding but has no cancel view.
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

public final class AibkDialogKSubmitWaitSureBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; must be a RelativeLayout or bind's cast fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvDialogLogo;

  @NonNull
  public final TextView TvContinue;

  @NonNull
  public final TextView TvMessage;

  @NonNull
  public final TextView TvTitle;

  /**
   * Private; bind supplies it only with views it found.
   */
  private AibkDialogKSubmitWaitSureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IvDialogLogo, @NonNull TextView TvContinue, @NonNull TextView TvMessage,
      @NonNull TextView TvTitle) {
    this.rootView = rootView;
    this.IvDialogLogo = IvDialogLogo;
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
  public static AibkDialogKSubmitWaitSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkDialogKSubmitWaitSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the returned view; the optional
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.aibk_dialog_k_submit_wait_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkDialogKSubmitWaitSureBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // First null wins. For example, if IvDialogLogo resolves and TvContinue does not, id is
    // R.id.TvContinue at the break and the last two lookups never run.
    missingId: {
      id = R.id.IvDialogLogo;
      ImageView IvDialogLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvDialogLogo == null) {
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

      return new AibkDialogKSubmitWaitSureBinding((RelativeLayout) rootView, IvDialogLogo,
          TvContinue, TvMessage, TvTitle);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
