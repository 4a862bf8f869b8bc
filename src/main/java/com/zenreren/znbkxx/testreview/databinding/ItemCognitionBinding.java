/*
 * Binds the item_cognition layout, a LinearLayout root with four required TextViews. It follows
 * the same path as the other bindings: inflate creates the tree detached and optionally attaches
 * it, then bind resolves each id or throws.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.testreview.R;

public final class ItemCognitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cognitionScoreTv;

  @NonNull
  public final TextView grammerScoreTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView vocabularyScoreTv;

  /**
   * Only bind calls this. All four view parameters are TextViews, so a swapped argument would
   * still compile but put the wrong view behind each field.
   */
  private ItemCognitionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cognitionScoreTv, @NonNull TextView grammerScoreTv,
      @NonNull TextView nameTv, @NonNull TextView vocabularyScoreTv) {
    this.rootView = rootView;
    this.cognitionScoreTv = cognitionScoreTv;
    this.grammerScoreTv = grammerScoreTv;
    this.nameTv = nameTv;
    this.vocabularyScoreTv = vocabularyScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_cognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCognitionBinding bind(@NonNull View rootView) {
    // Lookups stop at the first null; if grammer_score_tv is absent, cognition_score_tv has
    // already been found and the message names grammer_score_tv.
    int id;
    missingId: {
      id = R.id.cognition_score_tv;
      TextView cognitionScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (cognitionScoreTv == null) {
        break missingId;
      }

      id = R.id.grammer_score_tv;
      TextView grammerScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (grammerScoreTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.vocabulary_score_tv;
      TextView vocabularyScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyScoreTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemCognitionBinding((LinearLayout) rootView, cognitionScoreTv, grammerScoreTv,
          nameTv, vocabularyScoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
