/*
 * Fills one recommended-task row from the after-class homework part of the task bean, on the same
 * item layout as the last-paper and preview rows. getView inflates the layout for the adapter, and
 * the constructor binds to that view. initData writes the assignment name, a start-to-end date
 * range, a fixed kind label, and the submitted/total, reviewed, reviewable and average-score
 * figures. Without a homework part, initData changes nothing.
 */
package com.zenreren.teacher.main.recommentTask.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenreren.teacher.databinding.TeachRecommendTaskItemLayoutKhBinding;
import com.zenreren.teacher.main.entity.KHRecommendTaskBean;
import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;

/**
 * 课后作业 row: name, date range, submitted / reviewed counts and the average score.
 */
public class KhVh extends TeaBaseVh {
    private final TeachRecommendTaskItemLayoutKhBinding binding;

    public KhVh(@NonNull View itemView) {
        super(itemView);
        binding = TeachRecommendTaskItemLayoutKhBinding.bind(itemView);
    }

    public static View getView(ViewGroup parent) {
        return TeachRecommendTaskItemLayoutKhBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    public void initData(TeachRecommendTaskBean bean) {
        KHRecommendTaskBean info = bean.getKHInfo();
        if (info == null) {
            return;
        }
        binding.tvTaskName.setText(info.getAfterAssignmentName());
        // Start and end are joined with 至, so a start A and an end B show "A 至 B".
        binding.tvTaskDate.setText(String.format("%s 至 %s", info.getStartDate(), info.getEndDate()));
        // The teacher slot holds the kind label instead of a name, unlike the last-paper row.
        binding.tvTeacherName.setText("课后作业");
        binding.tvSubmitNum.setText(String.format("%d/%d", info.getSubmitNum(), info.getTotalNum()));
        binding.tvCommentNum.setText(String.valueOf(info.getReviewNum()));
        // The to-review figure is read from the bean as is, not worked out as submitted minus
        // reviewed.
        binding.tvNeedCommentNum.setText(String.valueOf(info.getCanReviewNum()));
        binding.vtAvgScore.setText(String.valueOf(info.getAvgScore()));
    }
}
