/*
 * View binding for the score section of the paper result layout. It holds a LinearLayout root and
 * fourteen children found by id, three of them CountNumberView and one a DilatingDotsProgressBar.
 * bind looks up the ids in a fixed order and stops at the first one absent, throwing with its
 * resource name. Only when all fourteen are present does it build the binding. It is inflated on
 * its own or bound by the paper result page on its included view, whose root must then be a
 * LinearLayout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zenreren.answer.widget.CountNumberView;
import com.zenreren.answer.widget.DilatingDotsProgressBar;

/**
 * Binding for ev_xg_pa_include_result_top.xml. Score part of a paper result page.
 */
public final class EvXgPaIncludeResultTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DilatingDotsProgressBar DotProgressBar;

  @NonNull
  public final LinearLayout LlScoreChangeView;

  @NonNull
  public final LinearLayout LlScoreInforView;

  @NonNull
  public final RelativeLayout RlCenterView;

  @NonNull
  public final TextView TvFullScore;

  /**
   * Typed as CountNumberView, so bind's generic lookup casts to it; a plain TextView under this id
   * makes bind throw ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final CountNumberView TvMyScore;

  @NonNull
  public final TextView TvPaperDuration;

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
  public final TextView TvUnit1;

  @NonNull
  public final TextView TvUnit2;

  /**
   * Parameters follow the ASCII order of the ids, the same order bind passes them in. Eight are
   * TextViews and three are CountNumberViews, so swapping two of the same type compiles and
   * silently misassigns fields.
   */
  private EvXgPaIncludeResultTopBinding(@NonNull LinearLayout rootView, @NonNull DilatingDotsProgressBar DotProgressBar, @NonNull LinearLayout LlScoreChangeView, @NonNull LinearLayout LlScoreInforView, @NonNull RelativeLayout RlCenterView, @NonNull TextView TvFullScore, @NonNull CountNumberView TvMyScore, @NonNull TextView TvPaperDuration, @NonNull CountNumberView TvScoreChange1, @NonNull CountNumberView TvScoreChange2, @NonNull TextView TvScoreSymbols1, @NonNull TextView TvScoreSymbols2, @NonNull TextView TvScoreTitle2, @NonNull TextView TvUnit1, @NonNull TextView TvUnit2) {
    this.rootView = rootView;
    this.DotProgressBar = DotProgressBar;
    this.LlScoreChangeView = LlScoreChangeView;
    this.LlScoreInforView = LlScoreInforView;
    this.RlCenterView = RlCenterView;
    this.TvFullScore = TvFullScore;
    this.TvMyScore = TvMyScore;
    this.TvPaperDuration = TvPaperDuration;
    this.TvScoreChange1 = TvScoreChange1;
    this.TvScoreChange2 = TvScoreChange2;
    this.TvScoreSymbols1 = TvScoreSymbols1;
    this.TvScoreSymbols2 = TvScoreSymbols2;
    this.TvScoreTitle2 = TvScoreTitle2;
    this.TvUnit1 = TvUnit1;
    this.TvUnit2 = TvUnit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvXgPaIncludeResultTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvXgPaIncludeResultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout's LinearLayout. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ev_xg_pa_include_result_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvXgPaIncludeResultTopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in sequence, so the order decides which id is reported. With DotProgressBar
    // and TvUnit2 both absent, only DotProgressBar appears in the message.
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

      id = R.id.LlScoreInforView;
      LinearLayout LlScoreInforView = ViewBindings.findChildViewById(rootView, id);
      if (LlScoreInforView == null) {
        break missingId;
      }

      id = R.id.RlCenterView;
      RelativeLayout RlCenterView = ViewBindings.findChildViewById(rootView, id);
      if (RlCenterView == null) {
        break missingId;
      }

      id = R.id.TvFullScore;
      TextView TvFullScore = ViewBindings.findChildViewById(rootView, id);
      if (TvFullScore == null) {
        break missingId;
      }

      id = R.id.TvMyScore;
      // Same cast rule applies to TvScoreChange1 and TvScoreChange2 below: the view under each id
      // must be a CountNumberView or subclass.
      CountNumberView TvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (TvMyScore == null) {
        break missingId;
      }

      id = R.id.TvPaperDuration;
      TextView TvPaperDuration = ViewBindings.findChildViewById(rootView, id);
      if (TvPaperDuration == null) {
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

      id = R.id.TvUnit1;
      TextView TvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (TvUnit1 == null) {
        break missingId;
      }

      id = R.id.TvUnit2;
      TextView TvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (TvUnit2 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast is the one check the label
      // does not cover.
      return new EvXgPaIncludeResultTopBinding((LinearLayout) rootView, DotProgressBar, LlScoreChangeView, LlScoreInforView, RlCenterView, TvFullScore, TvMyScore, TvPaperDuration, TvScoreChange1, TvScoreChange2, TvScoreSymbols1, TvScoreSymbols2, TvScoreTitle2, TvUnit1, TvUnit2);
    }
    // getResourceName gives the package:type/entry form of the failed id, e.g. the app package
    // with id/TvUnit2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
