/*
 * Gives typed access to the ev_activity_result_answersheet layout, whose RelativeLayout root holds
 * 21 required children, among them DilatingDotsProgressBar, RunNumberTextView, ShapeCornerBgView
 * and SVGAImageView views. inflate builds the tree and delegates to bind, which looks each child
 * up by id in declaration order. bind throws on the first one absent and otherwise passes all of
 * them to the private constructor. The binding only locates views; it sets no text, adapter or
 * animation on them.
 */
package com.example.wordSpell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wordSpell.R;
import com.zenreren.answer.widget.DilatingDotsProgressBar;
import com.zenreren.answer.widget.ShapeCornerBgView;
import com.zenreren.znbkk.base.widget.RunNumberTextView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * This is a class of viewbinding ev_activity_result_answersheet.xml
 */
public final class EvActivityResultAnswersheetBinding implements ViewBinding
{
  /**
   * Unlike the other bindings here, this root is a RelativeLayout, and bind casts to that type
   * when building the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup does not check the view type: findChildViewById returns whatever view has the id
   * and the assignment casts it. A view of another class under this id therefore throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final DilatingDotsProgressBar DotProgressBar;

  @NonNull
  public final ImageView IvBack;

  @NonNull
  public final LinearLayout LlResultParentView;

  @NonNull
  public final LinearLayout LlScoreChangeView;

  @NonNull
  public final LinearLayout LlScoreInforView;

  @NonNull
  public final RelativeLayout RlCenterView;

  @NonNull
  public final RecyclerView RvAnswerSheet;

  /**
   * Found like any other view; loading or starting an animation is left to callers.
   */
  @NonNull
  public final SVGAImageView SvgaLoading;

  @NonNull
  public final TextView TvFullScore;

  @NonNull
  public final RunNumberTextView TvMyScore;

  /**
   * Declared as ShapeCornerBgView despite the Tv prefix, so the layout must use that class for
   * TvPaperDuration.
   */
  @NonNull
  public final ShapeCornerBgView TvPaperDuration;

  @NonNull
  public final RunNumberTextView TvScoreChange1;

  @NonNull
  public final RunNumberTextView TvScoreChange2;

  @NonNull
  public final TextView TvScoreSymbols1;

  @NonNull
  public final TextView TvScoreSymbols2;

  @NonNull
  public final TextView TvScoreTitle1;

  @NonNull
  public final TextView TvScoreTitle2;

  @NonNull
  public final TextView TvSlash;

  @NonNull
  public final TextView TvUnit1;

  @NonNull
  public final TextView TvUnit2;

  /**
   * Looked up last, so its absence is reported only when all 20 views before it are present.
   */
  @NonNull
  public final NestedScrollView nsv;

  /**
   * Takes the root and 21 children in the same order as the fields; bind is its only caller, so
   * every argument has already been found.
   */
  private EvActivityResultAnswersheetBinding(@NonNull RelativeLayout rootView,
      @NonNull DilatingDotsProgressBar DotProgressBar, @NonNull ImageView IvBack,
      @NonNull LinearLayout LlResultParentView, @NonNull LinearLayout LlScoreChangeView,
      @NonNull LinearLayout LlScoreInforView, @NonNull RelativeLayout RlCenterView,
      @NonNull RecyclerView RvAnswerSheet, @NonNull SVGAImageView SvgaLoading,
      @NonNull TextView TvFullScore, @NonNull RunNumberTextView TvMyScore,
      @NonNull ShapeCornerBgView TvPaperDuration, @NonNull RunNumberTextView TvScoreChange1,
      @NonNull RunNumberTextView TvScoreChange2, @NonNull TextView TvScoreSymbols1,
      @NonNull TextView TvScoreSymbols2, @NonNull TextView TvScoreTitle1,
      @NonNull TextView TvScoreTitle2, @NonNull TextView TvSlash, @NonNull TextView TvUnit1,
      @NonNull TextView TvUnit2, @NonNull NestedScrollView nsv) {
    this.rootView = rootView;
    this.DotProgressBar = DotProgressBar;
    this.IvBack = IvBack;
    this.LlResultParentView = LlResultParentView;
    this.LlScoreChangeView = LlScoreChangeView;
    this.LlScoreInforView = LlScoreInforView;
    this.RlCenterView = RlCenterView;
    this.RvAnswerSheet = RvAnswerSheet;
    this.SvgaLoading = SvgaLoading;
    this.TvFullScore = TvFullScore;
    this.TvMyScore = TvMyScore;
    this.TvPaperDuration = TvPaperDuration;
    this.TvScoreChange1 = TvScoreChange1;
    this.TvScoreChange2 = TvScoreChange2;
    this.TvScoreSymbols1 = TvScoreSymbols1;
    this.TvScoreSymbols2 = TvScoreSymbols2;
    this.TvScoreTitle1 = TvScoreTitle1;
    this.TvScoreTitle2 = TvScoreTitle2;
    this.TvSlash = TvSlash;
    this.TvUnit1 = TvUnit1;
    this.TvUnit2 = TvUnit2;
    this.nsv = nsv;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static EvActivityResultAnswersheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvActivityResultAnswersheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout parameters for
    // that parent, while the returned binding still wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.ev_activity_result_answersheet, parent, false);
    // Attaching by hand needs parent non-null; with attachToParent true and parent null this call
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvActivityResultAnswersheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from DotProgressBar through nsv, and only the first absent view is reported,
      // so a layout missing both TvMyScore and nsv reports TvMyScore.
      id = R.id.DotProgressBar;
      DilatingDotsProgressBar DotProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (DotProgressBar == null) {
        break missingId;
      }

      id = R.id.IvBack;
      ImageView IvBack = ViewBindings.findChildViewById(rootView, id);
      if (IvBack == null) {
        break missingId;
      }

      id = R.id.LlResultParentView;
      LinearLayout LlResultParentView = ViewBindings.findChildViewById(rootView, id);
      if (LlResultParentView == null) {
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

      id = R.id.RvAnswerSheet;
      RecyclerView RvAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (RvAnswerSheet == null) {
        break missingId;
      }

      id = R.id.SvgaLoading;
      SVGAImageView SvgaLoading = ViewBindings.findChildViewById(rootView, id);
      if (SvgaLoading == null) {
        break missingId;
      }

      id = R.id.TvFullScore;
      TextView TvFullScore = ViewBindings.findChildViewById(rootView, id);
      if (TvFullScore == null) {
        break missingId;
      }

      // TvMyScore, TvScoreChange1 and TvScoreChange2 share the RunNumberTextView type and are each
      // found separately by id.
      id = R.id.TvMyScore;
      RunNumberTextView TvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (TvMyScore == null) {
        break missingId;
      }

      id = R.id.TvPaperDuration;
      ShapeCornerBgView TvPaperDuration = ViewBindings.findChildViewById(rootView, id);
      if (TvPaperDuration == null) {
        break missingId;
      }

      id = R.id.TvScoreChange1;
      RunNumberTextView TvScoreChange1 = ViewBindings.findChildViewById(rootView, id);
      if (TvScoreChange1 == null) {
        break missingId;
      }

      id = R.id.TvScoreChange2;
      RunNumberTextView TvScoreChange2 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.TvScoreTitle1;
      TextView TvScoreTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (TvScoreTitle1 == null) {
        break missingId;
      }

      id = R.id.TvScoreTitle2;
      TextView TvScoreTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (TvScoreTitle2 == null) {
        break missingId;
      }

      id = R.id.TvSlash;
      TextView TvSlash = ViewBindings.findChildViewById(rootView, id);
      if (TvSlash == null) {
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

      // Last lookup: reaching the constructor below means all 21 ids resolved under rootView.
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds, so a missing child is
      // reported before a wrong root type.
      return new EvActivityResultAnswersheetBinding((RelativeLayout) rootView, DotProgressBar,
          IvBack, LlResultParentView, LlScoreChangeView, LlScoreInforView, RlCenterView,
          RvAnswerSheet, SvgaLoading, TvFullScore, TvMyScore, TvPaperDuration, TvScoreChange1,
          TvScoreChange2, TvScoreSymbols1, TvScoreSymbols2, TvScoreTitle1, TvScoreTitle2, TvSlash,
          TvUnit1, TvUnit2, nsv);
    }
    // id still holds the failed lookup's id here; getResourceName turns it into package:type/entry
    // text, for example ending in id/RvAnswerSheet when that RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
