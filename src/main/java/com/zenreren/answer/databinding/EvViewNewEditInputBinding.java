/*
 * Holds the EditText edt and the ImageView iv_3rd of an inflated ev_view_new_edit_input layout
 * under a LinearLayout root. Both inflate methods end in bind, which finds edt first, then iv_3rd,
 * and throws naming the first one missing. Otherwise the holder keeps both views for its lifetime.
 */
package com.zenreren.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.answer.R;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Binding for ev_view_new_edit_input.xml. Input bar of the correction popup; iv3rd's tag is the edit mode.
 */
public final class EvViewNewEditInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView iv3rd;

  /**
   * Private; bind is the only caller and has already resolved both views.
   */
  private EvViewNewEditInputBinding(@NonNull LinearLayout rootView, @NonNull EditText edt, @NonNull ImageView iv3rd) {
    this.rootView = rootView;
    this.edt = edt;
    this.iv3rd = iv3rd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvViewNewEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvViewNewEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attaching, so the returned view is the layout root. The
    // parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.ev_view_new_edit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvViewNewEditInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt;
      EditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      // Runs only if edt was found, so when both views are absent the error names edt.
      id = R.id.iv_3rd;
      ImageView iv3rd = ViewBindings.findChildViewById(rootView, id);
      if (iv3rd == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new EvViewNewEditInputBinding((LinearLayout) rootView, edt, iv3rd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
