/*
 * Binds a recommended-task item layout variant made of a book image and six labels under a
 * RelativeLayout root. The labels are average time, exercise completion and score rates, study
 * count, task name and teacher name. inflate builds the tree and delegates to bind, which fills
 * the final fields only if all seven views are found and throws otherwise. Unlike the other
 * task-item bindings, it has no comment, submit or follow labels.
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

public final class TeachRecommendTaskItemLayoutKtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final TextView tvAvgTime;

  @NonNull
  public final TextView tvExercisesCompleteRate;

  @NonNull
  public final TextView tvExercisesScoreRate;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * This private constructor is reached only from bind, after all seven views have been found.
   */
  private TeachRecommendTaskItemLayoutKtBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBook, @NonNull TextView tvAvgTime,
      @NonNull TextView tvExercisesCompleteRate, @NonNull TextView tvExercisesScoreRate,
      @NonNull TextView tvStudyNum, @NonNull TextView tvTaskName,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.imgBook = imgBook;
    this.tvAvgTime = tvAvgTime;
    this.tvExercisesCompleteRate = tvExercisesCompleteRate;
    this.tvExercisesScoreRate = tvExercisesScoreRate;
    this.tvStudyNum = tvStudyNum;
    this.tvTaskName = tvTaskName;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachRecommendTaskItemLayoutKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachRecommendTaskItemLayoutKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root joins it through addView afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.teach_recommend_task_item_layout_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachRecommendTaskItemLayoutKtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups run in a fixed order, from img_book through tv_teacher_name. For example, if
    // only tv_study_num is absent, the first four succeed, id is set to tv_study_num, and the
    // break skips the last two lookups.
    missingId: {
      id = R.id.img_book;
      ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.tv_avg_time;
      TextView tvAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTime == null) {
        break missingId;
      }

      id = R.id.tv_exercises_complete_rate;
      TextView tvExercisesCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExercisesCompleteRate == null) {
        break missingId;
      }

      id = R.id.tv_exercises_score_rate;
      TextView tvExercisesScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExercisesScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_study_num;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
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

      // The root is cast, not searched for, so a top view that is not a RelativeLayout fails here
      // with a class cast error.
      return new TeachRecommendTaskItemLayoutKtBinding((RelativeLayout) rootView, imgBook, tvAvgTime,
          tvExercisesCompleteRate, tvExercisesScoreRate, tvStudyNum, tvTaskName, tvTeacherName);
    }
    // Turns the id of the failed lookup into its resource name so the exception can report it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
