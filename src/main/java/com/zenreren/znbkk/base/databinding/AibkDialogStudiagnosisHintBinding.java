/*
 * Binds the hint dialog layout to its two text views. inflate builds the layout unattached, then
 * adds it to the parent only when asked. bind looks up tv_confirm and tv_text under the root and
 * throws with the missing view's resource name if either is absent. The root must be a
 * LinearLayout, or the cast throws.
 */
package com.zenreren.znbkk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.R;

/**
 * Views of aibk_dialog_studiagnosis_hint: the hint text and its confirm button under a
 * LinearLayout root.
 */
public final class AibkDialogStudiagnosisHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvText;

  private AibkDialogStudiagnosisHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkDialogStudiagnosisHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkDialogStudiagnosisHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root rather than the parent, so bind
    // gets the right view. Passing true with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.aibk_dialog_studiagnosis_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkDialogStudiagnosisHintBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to one shared error path. id holds the last id tried, so finding
    // tv_confirm but not tv_text names tv_text in the message.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new AibkDialogStudiagnosisHintBinding((LinearLayout) rootView, tvConfirm, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
