/*
 * Binds the paper-answering screen's layout to typed fields: a top bar, back, answer-sheet and
 * mark buttons, a chronometer, the paper name and question info texts, and two linear containers.
 * inflate inflates R.layout.aibk_activity_paper_answer and hands the root to bind, and bind can
 * also wrap a tree that already exists. bind checks all ten required children in a fixed order and
 * calls the private constructor only when every one is present; otherwise it throws a
 * NullPointerException that names the first missing id. Each field is final and assigned once.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.widget.BamImageView;
import com.zenreren.znbkxx.testreview.R;

public final class AibkActivityPaperAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BamImageView BtnAnswerSheet;

  @NonNull
  public final BamImageView BtnBack;

  @NonNull
  public final Chronometer ChronometerTime;

  @NonNull
  public final LinearLayout LlPracticeSubQuesView;

  /**
   * The id R.id.LlQuesInfor is also used by the paper-analysis layout, where it is a
   * RelativeLayout; here bind expects a ConstraintLayout, so bind must get a tree inflated from
   * this layout and no other.
   */
  @NonNull
  public final ConstraintLayout LlQuesInfor;

  @NonNull
  public final LinearLayout LlToolsView;

  @NonNull
  public final TextView TvPaperName;

  @NonNull
  public final TextView TvQuesInfo;

  @NonNull
  public final BamImageView btnMark;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private AibkActivityPaperAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull BamImageView BtnAnswerSheet, @NonNull BamImageView BtnBack,
      @NonNull Chronometer ChronometerTime, @NonNull LinearLayout LlPracticeSubQuesView,
      @NonNull ConstraintLayout LlQuesInfor, @NonNull LinearLayout LlToolsView,
      @NonNull TextView TvPaperName, @NonNull TextView TvQuesInfo, @NonNull BamImageView btnMark,
      @NonNull RelativeLayout rlTopBar) {
    this.rootView = rootView;
    this.BtnAnswerSheet = BtnAnswerSheet;
    this.BtnBack = BtnBack;
    this.ChronometerTime = ChronometerTime;
    this.LlPracticeSubQuesView = LlPracticeSubQuesView;
    this.LlQuesInfor = LlQuesInfor;
    this.LlToolsView = LlToolsView;
    this.TvPaperName = TvPaperName;
    this.TvQuesInfo = TvQuesInfo;
    this.btnMark = btnMark;
    this.rlTopBar = rlTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkActivityPaperAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkActivityPaperAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; adding the view manually keeps the returned
    // root as the inflated layout, which bind needs. When attaching, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.aibk_activity_paper_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkActivityPaperAnswerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // The block runs the lookups in the order the fields are declared; the first null jumps past
    // the return. For example, if ChronometerTime is absent, id still holds R.id.ChronometerTime
    // when the exception is built, and LlPracticeSubQuesView and every later view are never looked
    // up.
    missingId: {
      id = R.id.BtnAnswerSheet;
      BamImageView BtnAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (BtnAnswerSheet == null) {
        break missingId;
      }

      id = R.id.BtnBack;
      BamImageView BtnBack = ViewBindings.findChildViewById(rootView, id);
      if (BtnBack == null) {
        break missingId;
      }

      id = R.id.ChronometerTime;
      // Assigning the generic lookup result to Chronometer casts it, so a view of another class
      // under this id fails here with ClassCastException rather than at a later use.
      Chronometer ChronometerTime = ViewBindings.findChildViewById(rootView, id);
      if (ChronometerTime == null) {
        break missingId;
      }

      id = R.id.LlPracticeSubQuesView;
      LinearLayout LlPracticeSubQuesView = ViewBindings.findChildViewById(rootView, id);
      if (LlPracticeSubQuesView == null) {
        break missingId;
      }

      id = R.id.LlQuesInfor;
      ConstraintLayout LlQuesInfor = ViewBindings.findChildViewById(rootView, id);
      if (LlQuesInfor == null) {
        break missingId;
      }

      id = R.id.LlToolsView;
      LinearLayout LlToolsView = ViewBindings.findChildViewById(rootView, id);
      if (LlToolsView == null) {
        break missingId;
      }

      id = R.id.TvPaperName;
      TextView TvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (TvPaperName == null) {
        break missingId;
      }

      id = R.id.TvQuesInfo;
      TextView TvQuesInfo = ViewBindings.findChildViewById(rootView, id);
      if (TvQuesInfo == null) {
        break missingId;
      }

      id = R.id.btn_mark;
      BamImageView btnMark = ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      // Only reached after all ten lookups returned non-null.
      return new AibkActivityPaperAnswerBinding((RelativeLayout) rootView, BtnAnswerSheet, BtnBack,
          ChronometerTime, LlPracticeSubQuesView, LlQuesInfor, LlToolsView, TvPaperName, TvQuesInfo,
          btnMark, rlTopBar);
    }
    // getResourceName turns the failing int id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
