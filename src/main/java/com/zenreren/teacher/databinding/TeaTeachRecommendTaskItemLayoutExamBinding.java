/*
 * Binds the exam variant of the recommended-task item. inflate builds it from its layout, and bind
 * pulls thirteen children, a book image and twelve text labels, out of the RelativeLayout root.
 * The resulting fields are final and non-null, so code that fills the card can write to any of
 * them without checks once bind has returned. A layout lacking any of these ids cannot produce a
 * binding: bind throws and names the first one it failed to find.
 */
package com.zenreren.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.teacher.R;

public final class TeaTeachRecommendTaskItemLayoutExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvExamTypeName;

  @NonNull
  public final TextView tvGoFollow;

  @NonNull
  public final TextView tvLimitTestTimes;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSubmitNum;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView vtAvgScore;

  /**
   * The private constructor only stores views that bind has already verified, so code outside this
   * class cannot create an instance with absent views.
   */
  private TeaTeachRecommendTaskItemLayoutExamBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBook, @NonNull TextView tvComment, @NonNull TextView tvCommentNum,
      @NonNull TextView tvExamTypeName, @NonNull TextView tvGoFollow,
      @NonNull TextView tvLimitTestTimes, @NonNull TextView tvPassRate,
      @NonNull TextView tvSetting, @NonNull TextView tvSubmitNum, @NonNull TextView tvTaskDate,
      @NonNull TextView tvTaskName, @NonNull TextView tvTeacherName,
      @NonNull TextView vtAvgScore) {
    this.rootView = rootView;
    this.imgBook = imgBook;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvExamTypeName = tvExamTypeName;
    this.tvGoFollow = tvGoFollow;
    this.tvLimitTestTimes = tvLimitTestTimes;
    this.tvPassRate = tvPassRate;
    this.tvSetting = tvSetting;
    this.tvSubmitNum = tvSubmitNum;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskName = tvTaskName;
    this.tvTeacherName = tvTeacherName;
    this.vtAvgScore = vtAvgScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaTeachRecommendTaskItemLayoutExamBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaTeachRecommendTaskItemLayoutExamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent at this point. The view is attached below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tea_teach_recommend_task_item_layout_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaTeachRecommendTaskItemLayoutExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in a fixed order, and a failure at any step exits the block, skipping
    // the remaining lookups and the constructor call. For example, if img_book and tv_comment
    // exist but tv_comment_num does not, id holds tv_comment_num when the error path reads it.
    missingId: {
      id = R.id.img_book;
      ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_exam_type_name;
      TextView tvExamTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTypeName == null) {
        break missingId;
      }

      id = R.id.tv_go_follow;
      TextView tvGoFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFollow == null) {
        break missingId;
      }

      id = R.id.tv_limit_test_times;
      TextView tvLimitTestTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTestTimes == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate;
      TextView tvPassRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPassRate == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_submit_num;
      TextView tvSubmitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitNum == null) {
        break missingId;
      }

      id = R.id.tv_task_date;
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, every field is known to be non-null.
      id = R.id.vt_avg_score;
      TextView vtAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (vtAvgScore == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only check on the root's type. Any other root type
      // throws a class cast error here rather than the missing-view exception.
      return new TeaTeachRecommendTaskItemLayoutExamBinding((RelativeLayout) rootView, imgBook,
          tvComment, tvCommentNum, tvExamTypeName, tvGoFollow, tvLimitTestTimes, tvPassRate,
          tvSetting, tvSubmitNum, tvTaskDate, tvTaskName, tvTeacherName, vtAvgScore);
    }
    // This path runs only after a break, and it turns the last id tried into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name, so logs show exactly which required view
    // the layout did not contain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
