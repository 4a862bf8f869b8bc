/*
 * Gives typed access to the views of an inflated ev_item_sentence_title layout: an arrow image,
 * the sentence text and a divider view under a ConstraintLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves the three children in a fixed order
 * and either returns a holder or throws on the first id it cannot find. The fields are final and
 * set once, so a holder always refers to the views it was bound to.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for ev_item_sentence_title.xml. The root carries the id cl that the list's click handler finds.
 */
public final class EvItemSentenceTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private EvItemSentenceTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow, @NonNull TextView tvSentence, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvSentence = tvSentence;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvItemSentenceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvItemSentenceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned view is always the layout root
    // and attaching happens below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ev_item_sentence_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvItemSentenceTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as plain View, so any view class carrying v_line satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new EvItemSentenceTitleBinding((ConstraintLayout) rootView, ivArrow, tvSentence, vLine);
    }
    // When iv_arrow and tv_sentence resolve but v_line does not, id still holds v_line here, so
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
