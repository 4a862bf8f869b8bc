/*
 * Holds typed references to the views of the fmt_stu_analysis layout, so callers can reach them
 * without their own id lookups. A caller either calls one of the inflate methods, which hand the
 * new tree to bind, or passes an existing tree straight to bind. bind looks up each required child
 * by id in a fixed order. It builds the binding only when every lookup succeeds; otherwise it
 * throws with the resource name of the first id not found. The binding keeps no state beyond the
 * final view references set at construction, and getRoot returns the tree's root.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.answer.widget.CirclePercentBar;
import com.zenreren.znbkxx.stuanalysis.R;
import com.zenreren.znbkxx.stuanalysis.fragment.RadarView;

/**
 * Meets the ViewBinding contract by returning the ConstraintLayout at the top of the bound tree
 * from getRoot.
 */
public final class FmtStuAnalysisBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes the same cast root for both this and layoutMain, so the
   * two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching id; all are final
   * and set once, so a binding always points into the single tree it was built from.
   */
  @NonNull
  public final CirclePercentBar cb;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final ImageView imageView56;

  @NonNull
  public final ImageView imageView58;

  @NonNull
  public final ImageView imageView59;

  @NonNull
  public final ImageView imageView60;

  @NonNull
  public final ImageView imageView61;

  @NonNull
  public final ImageView imageView62;

  @NonNull
  public final ImageView imageView63;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final ImageView ivIndexChange;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRoundBg;

  @NonNull
  public final ImageView ivTabTop;

  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivUpScore;

  /**
   * Not looked up by id like the other fields: bind assigns the root view itself here, so
   * layoutMain and getRoot() return the same view for every instance.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RadarView rc;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAnswered;

  @NonNull
  public final TextView tvCognitiveScore;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFullScore;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvIndexChange;

  @NonNull
  public final TextView tvKlgNum;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreChange;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordsNum;

  @NonNull
  public final TextView tvWrongNum;

  @NonNull
  public final View vSpilt;

  @NonNull
  public final View view20;

  @NonNull
  public final View view21;

  @NonNull
  public final View viewHint;

  @NonNull
  public final View viewHint2;

  private FmtStuAnalysisBinding(@NonNull ConstraintLayout rootView, @NonNull CirclePercentBar cb,
      @NonNull ConstraintLayout cl, @NonNull ImageView imageView48, @NonNull ImageView imageView56,
      @NonNull ImageView imageView58, @NonNull ImageView imageView59, @NonNull ImageView imageView60,
      @NonNull ImageView imageView61, @NonNull ImageView imageView62,
      @NonNull ImageView imageView63, @NonNull ImageView ivGrade, @NonNull ImageView ivIndexChange,
      @NonNull ImageView ivRank, @NonNull ImageView ivRoundBg, @NonNull ImageView ivTabTop,
      @NonNull ImageView ivTarget, @NonNull ImageView ivTop, @NonNull ImageView ivUpScore,
      @NonNull ConstraintLayout layoutMain, @NonNull NestedScrollView nsv, @NonNull RadarView rc,
      @NonNull RecyclerView rv, @NonNull TextView textView114, @NonNull TextView textView115,
      @NonNull TextView textView117, @NonNull TextView textView119, @NonNull TextView textView120,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView83,
      @NonNull TextView textView84, @NonNull TextView textView89, @NonNull TextView textView9,
      @NonNull TextView tvAnswered, @NonNull TextView tvCognitiveScore, @NonNull TextView tvDay,
      @NonNull TextView tvFullScore, @NonNull TextView tvGrade, @NonNull TextView tvIndexChange,
      @NonNull TextView tvKlgNum, @NonNull TextView tvRank, @NonNull TextView tvScore,
      @NonNull TextView tvScoreChange, @NonNull TextView tvTarget, @NonNull TextView tvTitle,
      @NonNull TextView tvWordsNum, @NonNull TextView tvWrongNum, @NonNull View vSpilt,
      @NonNull View view20, @NonNull View view21, @NonNull View viewHint,
      @NonNull View viewHint2) {
    this.rootView = rootView;
    this.cb = cb;
    this.cl = cl;
    this.imageView48 = imageView48;
    this.imageView56 = imageView56;
    this.imageView58 = imageView58;
    this.imageView59 = imageView59;
    this.imageView60 = imageView60;
    this.imageView61 = imageView61;
    this.imageView62 = imageView62;
    this.imageView63 = imageView63;
    this.ivGrade = ivGrade;
    this.ivIndexChange = ivIndexChange;
    this.ivRank = ivRank;
    this.ivRoundBg = ivRoundBg;
    this.ivTabTop = ivTabTop;
    this.ivTarget = ivTarget;
    this.ivTop = ivTop;
    this.ivUpScore = ivUpScore;
    this.layoutMain = layoutMain;
    this.nsv = nsv;
    this.rc = rc;
    this.rv = rv;
    this.textView114 = textView114;
    this.textView115 = textView115;
    this.textView117 = textView117;
    this.textView119 = textView119;
    this.textView120 = textView120;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView83 = textView83;
    this.textView84 = textView84;
    this.textView89 = textView89;
    this.textView9 = textView9;
    this.tvAnswered = tvAnswered;
    this.tvCognitiveScore = tvCognitiveScore;
    this.tvDay = tvDay;
    this.tvFullScore = tvFullScore;
    this.tvGrade = tvGrade;
    this.tvIndexChange = tvIndexChange;
    this.tvKlgNum = tvKlgNum;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvScoreChange = tvScoreChange;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
    this.tvWordsNum = tvWordsNum;
    this.tvWrongNum = tvWrongNum;
    this.vSpilt = vSpilt;
    this.view20 = view20;
    this.view21 = view21;
    this.viewHint = viewHint;
    this.viewHint2 = viewHint2;
  }

  /**
   * Returns the narrower ConstraintLayout type, which Java allows as a covariant override of
   * ViewBinding's View-returning getRoot, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller handles them when it adds the root somewhere.
   */
  @NonNull
  public static FmtStuAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtStuAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that the call returns the layout's own root rather
    // than parent; parent, when given, only supplies layout params. Attaching is done separately
    // below so that bind receives that root.
    View root = inflater.inflate(R.layout.fmt_stu_analysis, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing every required id, whether
   * it came from inflate or from a caller's own inflation; each call does fresh lookups and
   * returns a new binding.
   */
  @NonNull
  public static FmtStuAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block used as an early exit: each failed lookup does break missingId, which skips
    // the constructor call and lands on the exception code with id still holding the id that
    // failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this order is reported.
      id = R.id.cb;
      // findChildViewById is generic, so the view's type comes from the declared variable; a view
      // of another class under this id fails with a ClassCastException on assignment rather than
      // giving null.
      CirclePercentBar cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.imageView48;
      ImageView imageView48 = ViewBindings.findChildViewById(rootView, id);
      if (imageView48 == null) {
        break missingId;
      }

      id = R.id.imageView56;
      ImageView imageView56 = ViewBindings.findChildViewById(rootView, id);
      if (imageView56 == null) {
        break missingId;
      }

      id = R.id.imageView58;
      ImageView imageView58 = ViewBindings.findChildViewById(rootView, id);
      if (imageView58 == null) {
        break missingId;
      }

      id = R.id.imageView59;
      ImageView imageView59 = ViewBindings.findChildViewById(rootView, id);
      if (imageView59 == null) {
        break missingId;
      }

      id = R.id.imageView60;
      ImageView imageView60 = ViewBindings.findChildViewById(rootView, id);
      if (imageView60 == null) {
        break missingId;
      }

      id = R.id.imageView61;
      ImageView imageView61 = ViewBindings.findChildViewById(rootView, id);
      if (imageView61 == null) {
        break missingId;
      }

      id = R.id.imageView62;
      ImageView imageView62 = ViewBindings.findChildViewById(rootView, id);
      if (imageView62 == null) {
        break missingId;
      }

      id = R.id.imageView63;
      ImageView imageView63 = ViewBindings.findChildViewById(rootView, id);
      if (imageView63 == null) {
        break missingId;
      }

      // From here the ids are snake_case, each bound to a camelCase field, so R.id.iv_grade fills
      // ivGrade.
      id = R.id.iv_grade;
      ImageView ivGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.iv_index_change;
      ImageView ivIndexChange = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexChange == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_round_bg;
      ImageView ivRoundBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundBg == null) {
        break missingId;
      }

      id = R.id.iv_tab_top;
      ImageView ivTabTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTop == null) {
        break missingId;
      }

      id = R.id.iv_target;
      ImageView ivTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_up_score;
      ImageView ivUpScore = ViewBindings.findChildViewById(rootView, id);
      if (ivUpScore == null) {
        break missingId;
      }

      // The root is taken by a cast instead of a lookup because findChildViewById searches only
      // below the root; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      // Lookups resume after the cast, so a root of the wrong class throws before nsv or any later
      // view is checked.
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rc;
      RadarView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The numbered TextView ids are checked in string order of their names, so textView114 comes
      // before textView18 and textView5.
      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = ViewBindings.findChildViewById(rootView, id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = ViewBindings.findChildViewById(rootView, id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_answered;
      TextView tvAnswered = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswered == null) {
        break missingId;
      }

      id = R.id.tv_cognitive_score;
      TextView tvCognitiveScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCognitiveScore == null) {
        break missingId;
      }

      // Example: if the layout has tv_answered and tv_cognitive_score but no tv_day, the two
      // earlier checks pass, id is set to R.id.tv_day, the lookup returns null, and bind throws
      // with a message ending in id/tv_day.
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_full_score;
      TextView tvFullScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScore == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_index_change;
      TextView tvIndexChange = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexChange == null) {
        break missingId;
      }

      id = R.id.tv_klg_num;
      TextView tvKlgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKlgNum == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_change;
      TextView tvScoreChange = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreChange == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_words_num;
      TextView tvWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNum == null) {
        break missingId;
      }

      id = R.id.tv_wrong_num;
      TextView tvWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongNum == null) {
        break missingId;
      }

      id = R.id.v_spilt;
      View vSpilt = ViewBindings.findChildViewById(rootView, id);
      if (vSpilt == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view_hint;
      View viewHint = ViewBindings.findChildViewById(rootView, id);
      if (viewHint == null) {
        break missingId;
      }

      // Last required view; getting past this check means every lookup succeeded and the
      // constructor below receives no null.
      id = R.id.view_hint2;
      View viewHint2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHint2 == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as layoutMain, so the private root and
      // layoutMain hold the same view.
      return new FmtStuAnalysisBinding((ConstraintLayout) rootView, cb, cl, imageView48, imageView56,
          imageView58, imageView59, imageView60, imageView61, imageView62, imageView63, ivGrade,
          ivIndexChange, ivRank, ivRoundBg, ivTabTop, ivTarget, ivTop, ivUpScore, layoutMain, nsv,
          rc, rv, textView114, textView115, textView117, textView119, textView120, textView18,
          textView19, textView5, textView6, textView7, textView83, textView84, textView89,
          textView9, tvAnswered, tvCognitiveScore, tvDay, tvFullScore, tvGrade, tvIndexChange,
          tvKlgNum, tvRank, tvScore, tvScoreChange, tvTarget, tvTitle, tvWordsNum, tvWrongNum,
          vSpilt, view20, view21, viewHint, viewHint2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException instead if
    // the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so the method's @NonNull result holds, and a layout that
    // lacks a required view fails at once with that view's id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
