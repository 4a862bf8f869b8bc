/*
 * Gives typed, final access to the four TextViews of a vocabulary search result row, found by ID
 * once in bind and then held for the life of the binding; inflate builds the row from
 * R.layout.item_search_vocab and passes the root to bind.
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
 * Typed references to the item_search_vocab views.
 */
public final class ItemSearchVocabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvVocab;

  @NonNull
  public final TextView tvTestRate;

  @NonNull
  public final TextView tvMaster;

  private ItemSearchVocabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIndex, @NonNull TextView tvVocab, @NonNull TextView tvTestRate, @NonNull TextView tvMaster) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvVocab = tvVocab;
    this.tvTestRate = tvTestRate;
    this.tvMaster = tvMaster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVocabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied; to keep them without
    // attaching, pass a parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVocabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view equal to the row's
    // root, which bind requires.
    View root = inflater.inflate(R.layout.item_search_vocab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVocabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view, whose ID is left in id for
      // the exception message.
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_vocab;
      TextView tvVocab = ViewBindings.findChildViewById(rootView, id);
      if (tvVocab == null) {
        break missingId;
      }

      id = R.id.tv_test_rate;
      TextView tvTestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTestRate == null) {
        break missingId;
      }

      id = R.id.tv_master;
      TextView tvMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvMaster == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemSearchVocabBinding((LinearLayout) rootView, tvIndex, tvVocab, tvTestRate, tvMaster);
    }
    // The message carries the resource name of that first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
