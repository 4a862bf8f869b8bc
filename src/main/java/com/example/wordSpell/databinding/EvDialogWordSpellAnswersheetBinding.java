/*
 * Binds an answer sheet dialog layout: a RelativeLayout root holding a LinearLayout toolbar, a
 * RecyclerView and cancel and confirm TextViews. Control runs from inflate into bind, which finds
 * each child by id. The private constructor then stores the children in public final fields. The
 * object keeps references to the same views that live under getRoot(), so changes made through a
 * field show up in the displayed tree.
 */
package com.example.wordSpell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wordSpell.R;

public final class EvDialogWordSpellAnswersheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LayoutTopTool;

  @NonNull
  public final RecyclerView RvAnswerSheet;

  @NonNull
  public final TextView TvCancel;

  @NonNull
  public final TextView TvEnsureOrSubmit;

  /**
   * Private; bind is the sole caller and hands over only non-null, already found views.
   */
  private EvDialogWordSpellAnswersheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LayoutTopTool, @NonNull RecyclerView RvAnswerSheet,
      @NonNull TextView TvCancel, @NonNull TextView TvEnsureOrSubmit) {
    this.rootView = rootView;
    this.LayoutTopTool = LayoutTopTool;
    this.RvAnswerSheet = RvAnswerSheet;
    this.TvCancel = TvCancel;
    this.TvEnsureOrSubmit = TvEnsureOrSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvDialogWordSpellAnswersheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvDialogWordSpellAnswersheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only shapes the root's layout parameters, because attaching is done
    // separately just below. Passing attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.ev_dialog_word_spell_answersheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvDialogWordSpellAnswersheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches beneath the root's children, so the root view
      // itself cannot satisfy any of these ids. If, say, RvAnswerSheet is missing, id is left at
      // R.id.RvAnswerSheet and that name is reported.
      id = R.id.LayoutTopTool;
      LinearLayout LayoutTopTool = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTopTool == null) {
        break missingId;
      }

      id = R.id.RvAnswerSheet;
      RecyclerView RvAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (RvAnswerSheet == null) {
        break missingId;
      }

      id = R.id.TvCancel;
      TextView TvCancel = ViewBindings.findChildViewById(rootView, id);
      if (TvCancel == null) {
        break missingId;
      }

      id = R.id.TvEnsureOrSubmit;
      TextView TvEnsureOrSubmit = ViewBindings.findChildViewById(rootView, id);
      if (TvEnsureOrSubmit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another class throws ClassCastException here.
      return new EvDialogWordSpellAnswersheetBinding((RelativeLayout) rootView, LayoutTopTool,
          RvAnswerSheet, TvCancel, TvEnsureOrSubmit);
    }
    // Reached only after a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
