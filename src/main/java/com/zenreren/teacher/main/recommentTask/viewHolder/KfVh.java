/*
 * Fills one recommended-task row from the teacher's-last-paper part of the task bean. getView
 * inflates the item layout it shares with the homework and preview rows, and the constructor binds
 * to that inflated view. initData writes the paper name, end date, teacher, submitted/total,
 * reviewed count, still-to-review count and average score into it. When the bean has no last-paper
 * part, initData returns and the views keep their current text.
 */
package com.zenreren.teacher.main.recommentTask.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenreren.teacher.databinding.TeachRecommendTaskItemLayoutKhBinding;
import com.zenreren.teacher.main.entity.ExamHelpRecommendTaskBean;
import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;

/**
 * 考辅 (teacher's last paper) row, on the same item layout as the homework row.
 */
public class KfVh extends TeaBaseVh {
    private final TeachRecommendTaskItemLayoutKhBinding binding;

    public KfVh(@NonNull View itemView) {
        super(itemView);
        binding = TeachRecommendTaskItemLayoutKhBinding.bind(itemView);
    }

    public static View getView(ViewGroup parent) {
        return TeachRecommendTaskItemLayoutKhBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    public void initData(TeachRecommendTaskBean bean) {
        ExamHelpRecommendTaskBean info = bean.getTeaLastPaper();
        if (info == null) {
            return;
        }
        binding.tvTaskName.setText(info.getTaskName());
        binding.tvTaskDate.setText(info.getEndDate());
        binding.tvTeacherName.setText(info.getTeacherName());
        // Both counts go through %d. For example, 25 submitted out of 40 shows "25/40".
        binding.tvSubmitNum.setText(String.format("%d/%d", info.getSubmitCount(), info.getTotalCount()));
        binding.tvCommentNum.setText(String.valueOf(info.getEvaledCount()));
        // This row works out the still-to-review figure instead of reading it: 30 submitted and 12
        // reviewed shows 18.
        binding.tvNeedCommentNum.setText(String.valueOf(info.getSubmitCount() - info.getEvaledCount()));
        binding.vtAvgScore.setText(String.valueOf(info.getAvgScore()));
    }
}
