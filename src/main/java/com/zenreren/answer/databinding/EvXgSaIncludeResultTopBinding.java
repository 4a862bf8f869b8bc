/*
 * View binding for the correct-rate section of a result layout, holding a LinearLayout root and
 * ten children found by id. Seven ids match the paper score section binding: DotProgressBar,
 * LlScoreChangeView, both score-change counters, both symbol texts and TvScoreTitle2. This binding
 * adds TvCorrectRate, TvSymbols and layoutChangeView. The two are separate types, and each checks
 * only its own id list. bind stops at the first missing id and throws with its resource name.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zenreren.answer.widget.CountNumberView;
import com.zenreren.answer.widget.DilatingDotsProgressBar;

/**
 * Binding for ev_xg_sa_include_result_top.xml. Correct-rate part of a special-practice result page.
 */
public final class EvXgSaIncludeResultTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DilatingDotsProgressBar DotProgressBar;

  @NonNull
  public final LinearLayout LlScoreChangeView;

  /**
   * One of three CountNumberView fields; bind's lookup casts the found view to this type.
   */
  @NonNull
  public final CountNumberView TvCorrectRate;

  @NonNull
  public final CountNumberView TvScoreChange1;

  @NonNull
  public final CountNumberView TvScoreChange2;

  @NonNull
  public final TextView TvScoreSymbols1;

  @NonNull
  public final TextView TvScoreSymbols2;

  @NonNull
  public final TextView TvScoreTitle2;

  @NonNull
  public final TextView TvSymbols;

  /**
   * A second required LinearLayout, looked up independently of LlScoreChangeView; both must exist
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutChangeView;

  /**
   * Parameters follow the ASCII order of the ids, which puts lowercase layoutChangeView after the
   * T ids. bind passes them in the same order, and same-typed neighbours would compile if swapped.
   */
  private EvXgSaIncludeResultTopBinding(@NonNull LinearLayout rootView, @NonNull DilatingDotsProgressBar DotProgressBar, @NonNull LinearLayout LlScoreChangeView, @NonNull CountNumberView TvCorrectRate, @NonNull CountNumberView TvScoreChange1, @NonNull CountNumberView TvScoreChange2, @NonNull TextView TvScoreSymbols1, @NonNull TextView TvScoreSymbols2, @NonNull TextView TvScoreTitle2, @NonNull TextView TvSymbols, @NonNull LinearLayout layoutChangeView) {
    this.rootView = rootView;
    this.DotProgressBar = DotProgressBar;
    this.LlScoreChangeView = LlScoreChangeView;
    this.TvCorrectRate = TvCorrectRate;
    this.TvScoreChange1 = TvScoreChange1;
    this.TvScoreChange2 = TvScoreChange2;
    this.TvScoreSymbols1 = TvScoreSymbols1;
    this.TvScoreSymbols2 = TvScoreSymbols2;
    this.TvScoreTitle2 = TvScoreTitle2;
    this.TvSymbols = TvSymbols;
    this.layoutChangeView = layoutChangeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvXgSaIncludeResultTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvXgSaIncludeResultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ev_xg_sa_include_result_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvXgSaIncludeResultTopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ten lookups in fixed order; the first absent id ends the block, and later ids are not
    // checked.
    missingId: {
      id = R.id.DotProgressBar;
      DilatingDotsProgressBar DotProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (DotProgressBar == null) {
        break missingId;
      }

      id = R.id.LlScoreChangeView;
      LinearLayout LlScoreChangeView = ViewBindings.findChildViewById(rootView, id);
      if (LlScoreChangeView == null) {
        break missingId;
      }

      id = R.id.TvCorrectRate;
      // The view under TvCorrectRate must be a CountNumberView, or the implicit cast throws
      // ClassCastException.
      CountNumberView TvCorrectRate = ViewBindings.findChildViewById(rootView, id);
      if (TvCorrectRate == null) {
        break missingId;
      }

      id = R.id.TvScoreChange1;
      CountNumberView TvScoreChange1 = ViewBindings.findChildViewById(rootView, id);
      if (TvScoreChange1 == null) {
        break missingId;
      }

      id = R.id.TvScoreChange2;
      CountNumberView TvScoreChange2 = ViewBindings.findChildViewById(rootView, id);
      if (TvScoreChange2 == null) {
        break missingId;
      }

      id = R.id.TvScoreSymbols1;
      TextView TvScoreSymbols1 = ViewBindings.findChildViewById(rootView, id);
      if (TvScoreSymbols1 == null) {
        break missingId;
      }

      id = R.id.TvScoreSymbols2;
      TextView TvScoreSymbols2 = ViewBindings.findChildViewById(rootView, id);
      if (TvScoreSymbols2 == null) {
        break missingId;
      }

      id = R.id.TvScoreTitle2;
      TextView TvScoreTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (TvScoreTitle2 == null) {
        break missingId;
      }

      id = R.id.TvSymbols;
      TextView TvSymbols = ViewBindings.findChildViewById(rootView, id);
      if (TvSymbols == null) {
        break missingId;
      }

      // Looked up last because of the ASCII ordering, so a layout missing only this id still runs
      // all nine earlier lookups first.
      id = R.id.layoutChangeView;
      LinearLayout layoutChangeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeView == null) {
        break missingId;
      }

      // The root cast is the only check left once every lookup has found its view.
      return new EvXgSaIncludeResultTopBinding((LinearLayout) rootView, DotProgressBar, LlScoreChangeView, TvCorrectRate, TvScoreChange1, TvScoreChange2, TvScoreSymbols1, TvScoreSymbols2, TvScoreTitle2, TvSymbols, layoutChangeView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
