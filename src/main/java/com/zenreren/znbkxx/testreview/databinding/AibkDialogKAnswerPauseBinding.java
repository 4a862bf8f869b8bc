/*
 * Binds the answer-pause dialog layout to typed fields for its continue button, logo image,
 * message and title texts. inflate inflates R.layout.aibk_dialog_k_answer_pause and passes the
 * root to bind, which checks four required children before it builds the binding and otherwise
 * throws a NullPointerException naming the missing id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.testreview.R;

public final class AibkDialogKAnswerPauseBinding implements ViewBinding {
  /**
   * Dialog root returned by getRoot; bind casts to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton BtnContinue;

  @NonNull
  public final ImageView IvDialogLogo;

  @NonNull
  public final TextView TvMessage;

  @NonNull
  public final TextView TvTitle;

  /**
   * Private; bind calls it once every view is confirmed present.
   */
  private AibkDialogKAnswerPauseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton BtnContinue, @NonNull ImageView IvDialogLogo,
      @NonNull TextView TvMessage, @NonNull TextView TvTitle) {
    this.rootView = rootView;
    this.BtnContinue = BtnContinue;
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
  public static AibkDialogKAnswerPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkDialogKAnswerPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflating, so bind always receives the dialog's own
    // root; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.aibk_dialog_k_answer_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkDialogKAnswerPauseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Lookups stop at the first absent view. For example, if TvMessage is missing, id is
    // R.id.TvMessage at the break and TvTitle is never searched.
    missingId: {
      id = R.id.BtnContinue;
      // The lookup result is cast to AppCompatButton, so the layout must declare this id with that
      // class or a subclass of it.
      AppCompatButton BtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (BtnContinue == null) {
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

      return new AibkDialogKAnswerPauseBinding((RelativeLayout) rootView, BtnContinue, IvDialogLogo,
          TvMessage, TvTitle);
    }
    // Resolves the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
