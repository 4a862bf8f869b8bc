/*
 * Holds typed references to the views of one list item layout whose root is a swipe-menu
 * container, so adapter code can read them without repeated lookups. The two inflate overloads
 * build the view tree from R.layout.adapter_item_college_paper_answering and pass its root to
 * bind. bind resolves 24 child ids in a fixed order and calls the private constructor only after
 * all of them are found. A binding is therefore either fully populated or never created: a missing
 * id ends in an exception naming that id. Instances keep no other state.
 */
package com.example.collegereviewhomework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collegereviewhomework.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

/**
 * Every field is final and set once in the constructor. To reach the views of another inflated
 * tree, call bind on that tree's root and use the new instance.
 */
public final class AdapterItemCollegePaperAnsweringBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to this type, so a root of any other class fails
   * with ClassCastException before a binding exists.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clPaper;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, not to one view.
   */
  @NonNull
  public final Group groupCountdown;

  @NonNull
  public final ImageView ivPaperType;

  @NonNull
  public final ImageView ivPrint;

  /**
   * Same object as rootView, not a separate child. bind takes it from the root cast instead of an
   * id lookup, so listeners set here act on the whole item.
   */
  @NonNull
  public final EasySwipeMenuLayout llAnsweredItemClick;

  @NonNull
  public final ConstraintLayout llPrint;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvFullScore;

  @NonNull
  public final TextView tvHighestScore;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final View vAlpha;

  @NonNull
  public final View vScore;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only code that creates an instance, and only after every lookup
   * returned non-null. The constructor itself does no checks.
   */
  private AdapterItemCollegePaperAnsweringBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout clPaper, @NonNull Group groupCountdown,
      @NonNull ImageView ivPaperType, @NonNull ImageView ivPrint,
      @NonNull EasySwipeMenuLayout llAnsweredItemClick, @NonNull ConstraintLayout llPrint,
      @NonNull ProgressBar pb, @NonNull TextView tvAnswer, @NonNull TextView tvFullScore,
      @NonNull TextView tvHighestScore, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvPaperName, @NonNull TextView tvPercent, @NonNull TextView tvPrint,
      @NonNull TextView tvRate, @NonNull TextView tvSecond, @NonNull TextView tvSubmit,
      @NonNull TextView tvTime, @NonNull TextView tvUnit1, @NonNull TextView tvUnit2,
      @NonNull TextView tvUnit3, @NonNull View vAlpha, @NonNull View vScore,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clPaper = clPaper;
    this.groupCountdown = groupCountdown;
    this.ivPaperType = ivPaperType;
    this.ivPrint = ivPrint;
    this.llAnsweredItemClick = llAnsweredItemClick;
    this.llPrint = llPrint;
    this.pb = pb;
    this.tvAnswer = tvAnswer;
    this.tvFullScore = tvFullScore;
    this.tvHighestScore = tvHighestScore;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvPaperName = tvPaperName;
    this.tvPercent = tvPercent;
    this.tvPrint = tvPrint;
    this.tvRate = tvRate;
    this.tvSecond = tvSecond;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.vAlpha = vAlpha;
    this.vScore = vScore;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the swipe container that bind received, which is the top of this item's view tree.
   */
  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from its XML layout_ attributes
   * until a container adds it.
   */
  @NonNull
  public static AdapterItemCollegePaperAnsweringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCollegePaperAnsweringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build LayoutParams that match
    // the parent type without adding the view. Attaching is done explicitly below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_college_paper_answering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A layout missing a required id therefore throws here even though
    // root may already be a child of parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout. Ids are checked one at a time in this order,
   * and the first null ends the search.
   */
  @NonNull
  public static AdapterItemCollegePaperAnsweringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_paper;
      // findChildViewById returns null instead of throwing when no child carries the id, which
      // lets each step test the result and break.
      ConstraintLayout clPaper = ViewBindings.findChildViewById(rootView, id);
      if (clPaper == null) {
        break missingId;
      }

      id = R.id.group_countdown;
      Group groupCountdown = ViewBindings.findChildViewById(rootView, id);
      if (groupCountdown == null) {
        break missingId;
      }

      id = R.id.iv_paper_type;
      ImageView ivPaperType = ViewBindings.findChildViewById(rootView, id);
      if (ivPaperType == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      // No lookup happens here. id still holds R.id.iv_print, but it is reassigned before the next
      // possible break, so an error can never point at this step.
      EasySwipeMenuLayout llAnsweredItemClick = (EasySwipeMenuLayout) rootView;

      id = R.id.ll_print;
      ConstraintLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_full_score;
      TextView tvFullScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScore == null) {
        break missingId;
      }

      id = R.id.tv_highest_score;
      TextView tvHighestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScore == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unit3;
      TextView tvUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit3 == null) {
        break missingId;
      }

      id = R.id.v_alpha;
      View vAlpha = ViewBindings.findChildViewById(rootView, id);
      if (vAlpha == null) {
        break missingId;
      }

      id = R.id.v_score;
      View vScore = ViewBindings.findChildViewById(rootView, id);
      if (vScore == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. rootView is cast again for the root field,
      // which gives the same object as llAnsweredItemClick.
      return new AdapterItemCollegePaperAnsweringBinding((EasySwipeMenuLayout) rootView, clPaper,
          groupCountdown, ivPaperType, ivPrint, llAnsweredItemClick, llPrint, pb, tvAnswer,
          tvFullScore, tvHighestScore, tvHour, tvMinute, tvPaperName, tvPercent, tvPrint, tvRate,
          tvSecond, tvSubmit, tvTime, tvUnit1, tvUnit2, tvUnit3, vAlpha, vScore, viewDivider);
    }
    // Turns the int id into its full resource name. For example, a missing tv_hour is reported as
    // package:id/tv_hour, which shows which XML view was removed or renamed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception thrown at inflate or bind time, instead of leaving a null field to
    // fail later in adapter code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
