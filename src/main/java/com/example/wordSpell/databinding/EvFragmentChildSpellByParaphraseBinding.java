/*
 * Binds a layout with a LinearLayout root that holds a FrameLayout answer container and a
 * paraphrase TextView. Every path to an instance goes through bind, which requires both children
 * by id. The result gives direct field access to those views alongside the root from getRoot().
 */
package com.example.wordSpell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wordSpell.R;

public final class EvFragmentChildSpellByParaphraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout LayoutAnswerView;

  @NonNull
  public final TextView TvParaphrase;

  /**
   * Private, keeping bind as the single entry point, so both fields are known to be non-null.
   */
  private EvFragmentChildSpellByParaphraseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout LayoutAnswerView, @NonNull TextView TvParaphrase) {
    this.rootView = rootView;
    this.LayoutAnswerView = LayoutAnswerView;
    this.TvParaphrase = TvParaphrase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvFragmentChildSpellByParaphraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvFragmentChildSpellByParaphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only provides layout parameters during inflation. The root is added to
    // it afterwards, and only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.ev_fragment_child_spell_by_paraphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvFragmentChildSpellByParaphraseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // If LayoutAnswerView is absent, id still holds R.id.LayoutAnswerView at the break, so that
      // name goes into the message and TvParaphrase is skipped.
      id = R.id.LayoutAnswerView;
      FrameLayout LayoutAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (LayoutAnswerView == null) {
        break missingId;
      }

      id = R.id.TvParaphrase;
      TextView TvParaphrase = ViewBindings.findChildViewById(rootView, id);
      if (TvParaphrase == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another class throws ClassCastException.
      return new EvFragmentChildSpellByParaphraseBinding((LinearLayout) rootView, LayoutAnswerView,
          TvParaphrase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
