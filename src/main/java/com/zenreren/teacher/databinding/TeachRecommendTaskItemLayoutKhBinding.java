/*
 * Binds a recommended-task item layout that carries a bell image next to the book image. bind
 * finds two images and nine labels under the RelativeLayout root and stores them in final fields,
 * and inflate returns the result after building the view tree. Compared with the exam item
 * binding, it adds the bell image and the need-comment count label and has no exam-type, limit,
 * pass-rate or setting labels.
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

public final class TeachRecommendTaskItemLayoutKhBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBell;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvGoFollow;

  @NonNull
  public final TextView tvNeedCommentNum;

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
   * Every argument has already been confirmed present by bind, the only caller of this private
   * constructor.
   */
  private TeachRecommendTaskItemLayoutKhBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBell, @NonNull ImageView imgBook, @NonNull TextView tvComment,
      @NonNull TextView tvCommentNum, @NonNull TextView tvGoFollow,
      @NonNull TextView tvNeedCommentNum, @NonNull TextView tvSubmitNum,
      @NonNull TextView tvTaskDate, @NonNull TextView tvTaskName, @NonNull TextView tvTeacherName,
      @NonNull TextView vtAvgScore) {
    this.rootView = rootView;
    this.imgBell = imgBell;
    this.imgBook = imgBook;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvGoFollow = tvGoFollow;
    this.tvNeedCommentNum = tvNeedCommentNum;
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
  public static TeachRecommendTaskItemLayoutKhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachRecommendTaskItemLayoutKhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; addView performs the actual attachment when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.teach_recommend_task_item_layout_kh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachRecommendTaskItemLayoutKhBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The bell image is looked up first, so a layout missing both images reports img_bell. Lookups
    // after the first failure are not attempted.
    missingId: {
      id = R.id.img_bell;
      ImageView imgBell = ViewBindings.findChildViewById(rootView, id);
      if (imgBell == null) {
        break missingId;
      }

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

      id = R.id.tv_go_follow;
      TextView tvGoFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFollow == null) {
        break missingId;
      }

      // This lookup sits between the follow and submit labels. A failure here leaves id at
      // tv_need_comment_num for the message.
      id = R.id.tv_need_comment_num;
      TextView tvNeedCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCommentNum == null) {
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

      id = R.id.vt_avg_score;
      TextView vtAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (vtAvgScore == null) {
        break missingId;
      }

      // Both images and all nine labels are non-null at this point, and the root must be a
      // RelativeLayout for the cast to succeed.
      return new TeachRecommendTaskItemLayoutKhBinding((RelativeLayout) rootView, imgBell, imgBook,
          tvComment, tvCommentNum, tvGoFollow, tvNeedCommentNum, tvSubmitNum, tvTaskDate,
          tvTaskName, tvTeacherName, vtAvgScore);
    }
    // Reads id after the break, which names whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so the absent view can be identified without a
    // debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
