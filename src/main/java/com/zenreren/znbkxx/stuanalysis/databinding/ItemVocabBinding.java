/*
 * Gives typed access to the single TextView of a vocabulary item: inflate builds
 * R.layout.item_vocab, and bind finds tv_vocab under the root once and wraps both in the binding.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.stuanalysis.R;

/**
 * Typed references to the item_vocab views.
 */
public final class ItemVocabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVocab;

  private ItemVocabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVocab) {
    this.rootView = rootView;
    this.tvVocab = tvVocab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards with addView, so the inflater returns the item's root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_vocab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup; if tv_vocab is absent, the block is left with id still set to it,
      // and the exception names it.
      id = R.id.tv_vocab;
      TextView tvVocab = ViewBindings.findChildViewById(rootView, id);
      if (tvVocab == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemVocabBinding((LinearLayout) rootView, tvVocab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
