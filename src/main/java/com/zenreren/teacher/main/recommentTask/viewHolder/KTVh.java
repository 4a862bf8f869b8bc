/*
 * Binds one lesson plan entry of a recommended task list to its row. getView inflates the layout,
 * the constructor binds to it, and initData copies the plan's name, teacher and study figures into
 * the texts.
 */
package com.zenreren.teacher.main.recommentTask.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenreren.teacher.databinding.TeachRecommendTaskItemLayoutKtBinding;
import com.zenreren.teacher.main.entity.KTRecommendTaskBean;
import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;

/**
 * 课堂教案 (lesson plan) row: readers, average study time, exercise completion and score rates.
 */
public class KTVh extends TeaBaseVh {
    private final TeachRecommendTaskItemLayoutKtBinding binding;

    public KTVh(@NonNull View itemView) {
        super(itemView);
        binding = TeachRecommendTaskItemLayoutKtBinding.bind(itemView);
    }

    public static View getView(ViewGroup parent) {
        return TeachRecommendTaskItemLayoutKtBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    public void initData(TeachRecommendTaskBean bean) {
        KTRecommendTaskBean info = bean.getTeachingPlan();
        if (info == null) {
            // Rows without lesson plan data keep their current texts.
            return;
        }
        binding.tvTaskName.setText(info.getLessonPlanName());
        binding.tvTeacherName.setText(info.getTeachName());
        binding.tvStudyNum.setText(String.valueOf(info.getLookNum()));
        // Whole minutes; for example, 12 gives "12分钟".
        binding.tvAvgTime.setText(String.format("%d分钟", info.getLearnTime()));
        // %% writes a literal percent sign after the rate; for example, 85.5 gives "85.5%".
        binding.tvExercisesCompleteRate.setText(String.format("%s%%", info.getLearnRate()));
        binding.tvExercisesScoreRate.setText(String.format("%s%%", info.getScoreRate()));
    }
}
