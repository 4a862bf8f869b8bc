/*
 * Binds the adapter_item_paper_answering list item, whose root is an EasySwipeMenuLayout from
 * easyswipemenulibrary. inflate creates the root and passes it to bind. bind looks up 24 child
 * views by id and throws a NullPointerException naming the first one that is absent. The root is
 * stored twice, as rootView and as llAnsweredItemClick. The other fields cover the paper container
 * and name, print views, hour, minute and second texts with three unit texts, score and rate
 * texts, a ProgressBar and three plain Views.
 */
package com.example.middlereviewhomework.databinding;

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

import com.example.middlereviewhomework.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public final class AdapterItemPaperAnsweringBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clPaper;

  /**
   * Setting a ConstraintLayout Group's visibility applies to every view it references, so all of
   * them can be shown or hidden in one call.
   */
  @NonNull
  public final Group groupCountdown;

  @NonNull
  public final ImageView ivPaperType;

  @NonNull
  public final ImageView ivPrint;

  /**
   * The same object as rootView. It is not looked up by id, so callers get it already typed
   * without a second cast.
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

  /**
   * vAlpha, vScore and viewDivider are bound as plain View, so anything more specific in the
   * layout is reachable only through a cast.
   */
  @NonNull
  public final View vAlpha;

  @NonNull
  public final View vScore;

  @NonNull
  public final View viewDivider;

  /**
   * Private: only bind fills these 26 parameters, and rootView and llAnsweredItemClick both
   * receive the same view.
   */
  private AdapterItemPaperAnsweringBinding(@NonNull EasySwipeMenuLayout rootView,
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

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    // The return type is narrowed to EasySwipeMenuLayout, so callers can use the swipe layout's
    // own methods without casting.
    return rootView;
  }

  @NonNull
  public static AdapterItemPaperAnsweringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPaperAnsweringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true. bind
    // always receives the inflated root, and a null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.adapter_item_paper_answering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPaperAnsweringBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id to id before the null test, so breaking out of this labeled block
    // leaves id naming exactly the view that was not found.
    missingId: {
      // Lookups run in the order written. With several views absent, the error reports cl_paper
      // before group_countdown, and so on, never more than one.
      id = R.id.cl_paper;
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

      // There is no lookup and no null check here, so this step cannot break out of the block. The
      // root is cast and reused, and a root of another type throws ClassCastException here before
      // the remaining lookups run.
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

      // Reached only after all 24 lookups succeed. rootView is cast again for the first argument
      // and is the same object as llAnsweredItemClick.
      return new AdapterItemPaperAnsweringBinding((EasySwipeMenuLayout) rootView, clPaper,
          groupCountdown, ivPaperType, ivPrint, llAnsweredItemClick, llPrint, pb, tvAnswer,
          tvFullScore, tvHighestScore, tvHour, tvMinute, tvPaperName, tvPercent, tvPrint, tvRate,
          tvSecond, tvSubmit, tvTime, tvUnit1, tvUnit2, tvUnit3, vAlpha, vScore, viewDivider);
    }
    // id holds the value set just before the failed lookup; for example, it is R.id.pb when only
    // the ProgressBar is missing. getResourceName turns that id into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
