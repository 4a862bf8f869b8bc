/*
 * Wraps the views of a list item built from R.layout.adapter_item_college_paper_overdue, whose
 * root is a swipe-menu container, as typed final fields. Callers use inflate, which inflates and
 * then delegates to bind, or they call bind directly on an existing root. bind looks up 12 child
 * ids in order and creates the binding only if all exist. Otherwise it throws with the first
 * missing id's resource name.
 */
package com.example.collegereviewhomework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collegereviewhomework.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public final class AdapterItemCollegePaperOverdueBinding implements ViewBinding {
  /**
   * The root view. bind casts it from a plain View, so the layout's top element must be a swipe
   * container.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clPaper;

  @NonNull
  public final ImageView ivPaperType;

  @NonNull
  public final ImageView ivPrint;

  /**
   * Not a child lookup: bind assigns the cast root here, so this field and getRoot give the same
   * object.
   */
  @NonNull
  public final EasySwipeMenuLayout llAnsweredItemClick;

  @NonNull
  public final ConstraintLayout llPrint;

  @NonNull
  public final TextView tvAverageScore;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFullScore;

  @NonNull
  public final TextView tvHighestScore;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final View vScore;

  @NonNull
  public final View viewDivider;

  /**
   * Reachable only from bind, after all 12 lookups returned views. It simply stores the
   * references.
   */
  private AdapterItemCollegePaperOverdueBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout clPaper, @NonNull ImageView ivPaperType,
      @NonNull ImageView ivPrint, @NonNull EasySwipeMenuLayout llAnsweredItemClick,
      @NonNull ConstraintLayout llPrint, @NonNull TextView tvAverageScore,
      @NonNull TextView tvDetail, @NonNull TextView tvFullScore, @NonNull TextView tvHighestScore,
      @NonNull TextView tvPaperName, @NonNull TextView tvPrint, @NonNull View vScore,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clPaper = clPaper;
    this.ivPaperType = ivPaperType;
    this.ivPrint = ivPrint;
    this.llAnsweredItemClick = llAnsweredItemClick;
    this.llPrint = llPrint;
    this.tvAverageScore = tvAverageScore;
    this.tvDetail = tvDetail;
    this.tvFullScore = tvFullScore;
    this.tvHighestScore = tvHighestScore;
    this.tvPaperName = tvPaperName;
    this.tvPrint = tvPrint;
    this.vScore = vScore;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCollegePaperOverdueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCollegePaperOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape LayoutParams. Adding to it happens below, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_item_college_paper_overdue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called whether attached or not, so a missing id surfaces here after a possible addView.
    return bind(root);
  }

  /**
   * Resolves ids in declaration order and breaks at the first null. The id variable then holds
   * exactly the failing id for the error path.
   */
  @NonNull
  public static AdapterItemCollegePaperOverdueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_paper;
      ConstraintLayout clPaper = ViewBindings.findChildViewById(rootView, id);
      if (clPaper == null) {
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

      // No lookup, so id still holds R.id.iv_print. It is overwritten before any later break, so
      // it is never reported for this step.
      EasySwipeMenuLayout llAnsweredItemClick = (EasySwipeMenuLayout) rootView;

      id = R.id.ll_print;
      ConstraintLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.tv_average_score;
      TextView tvAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageScore == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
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

      // Reached only when all lookups succeeded. The second cast of rootView yields the same
      // object stored as llAnsweredItemClick.
      return new AdapterItemCollegePaperOverdueBinding((EasySwipeMenuLayout) rootView, clPaper,
          ivPaperType, ivPrint, llAnsweredItemClick, llPrint, tvAverageScore, tvDetail, tvFullScore,
          tvHighestScore, tvPaperName, tvPrint, vScore, viewDivider);
    }
    // getResourceName maps the int to a name like package:id/tv_detail, so the exception message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
