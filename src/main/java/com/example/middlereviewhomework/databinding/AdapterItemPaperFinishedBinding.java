/*
 * Caches references to the views of the adapter_item_paper_finished layout so callers can reach
 * each one without repeated lookups. Both inflate methods build the layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up every required
 * child by ID in a fixed order, then either builds the instance or throws, naming the first ID it
 * could not find. The root must be an EasySwipeMenuLayout, and that one object is exposed both by
 * getRoot and as llAnsweredItemClick.
 */
package com.example.middlereviewhomework.databinding;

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

import com.example.middlereviewhomework.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public final class AdapterItemPaperFinishedBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clPaper;

  @NonNull
  public final ImageView ivPaperType;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivScore;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it refers to the same view
   * that getRoot returns.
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
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final View vScore;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so the only way to get an instance is through bind, which finds every view before
   * calling this. The constructor stores the views as given, without checking them.
   */
  private AdapterItemPaperFinishedBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout clPaper, @NonNull ImageView ivPaperType,
      @NonNull ImageView ivPrint, @NonNull ImageView ivScore,
      @NonNull EasySwipeMenuLayout llAnsweredItemClick, @NonNull ConstraintLayout llPrint,
      @NonNull TextView tvAverageScore, @NonNull TextView tvDetail, @NonNull TextView tvFullScore,
      @NonNull TextView tvHighestScore, @NonNull TextView tvPaperName, @NonNull TextView tvPrint,
      @NonNull TextView tvScore, @NonNull TextView tvSubmitTime, @NonNull View vScore,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clPaper = clPaper;
    this.ivPaperType = ivPaperType;
    this.ivPrint = ivPrint;
    this.ivScore = ivScore;
    this.llAnsweredItemClick = llAnsweredItemClick;
    this.llPrint = llPrint;
    this.tvAverageScore = tvAverageScore;
    this.tvDetail = tvDetail;
    this.tvFullScore = tvFullScore;
    this.tvHighestScore = tvHighestScore;
    this.tvPaperName = tvPaperName;
    this.tvPrint = tvPrint;
    this.tvScore = tvScore;
    this.tvSubmitTime = tvSubmitTime;
    this.vScore = vScore;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPaperFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPaperFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // that suit parent without adding the view. Attaching is done separately below, so calling
    // this with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_paper_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout that lacks a required ID fails here with the
    // exception that bind throws.
    return bind(root);
  }

  @NonNull
  public static AdapterItemPaperFinishedBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Each lookup first stores its ID in id and leaves this block on null, so after the block id
    // names the view that failed. Reaching the return inside means every view was found. For
    // example, if tv_detail and tv_score were both absent, the tv_detail check breaks first and
    // only that name is reported.
    missingId: {
      id = R.id.cl_paper;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. That
      // is why the field for the root view is filled by a cast instead of a lookup.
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

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      // id is not updated here because nothing is looked up. A root of any other type fails with a
      // ClassCastException, not with the missing-view exception.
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

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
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

      return new AdapterItemPaperFinishedBinding((EasySwipeMenuLayout) rootView, clPaper,
          ivPaperType, ivPrint, ivScore, llAnsweredItemClick, llPrint, tvAverageScore, tvDetail,
          tvFullScore, tvHighestScore, tvPaperName, tvPrint, tvScore, tvSubmitTime, vScore,
          viewDivider);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
