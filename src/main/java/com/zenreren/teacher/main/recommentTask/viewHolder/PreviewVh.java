/*
 * Fills one recommended-task row from the before-class preview part of the task bean, on the item
 * layout it shares with the homework row. getView inflates the layout, and the constructor binds
 * to the view it returns. initData writes the preview name, a start-to-end date range, a fixed
 * kind label and the submission, review and average-score figures. With no preview part, initData
 * returns without touching the views.
 */
package com.zenreren.teacher.main.recommentTask.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenreren.teacher.databinding.TeachRecommendTaskItemLayoutKhBinding;
import com.zenreren.teacher.main.entity.PreviewRecommendTaskBean;
import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;

/**
 * 课前预习 row, on the same item layout as the homework row.
 */
public class PreviewVh extends TeaBaseVh {
    private final TeachRecommendTaskItemLayoutKhBinding binding;

    public PreviewVh(@NonNull View itemView) {
        super(itemView);
        binding = TeachRecommendTaskItemLayoutKhBinding.bind(itemView);
    }

    public static View getView(ViewGroup parent) {
        return TeachRecommendTaskItemLayoutKhBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    public void initData(TeachRecommendTaskBean bean) {
        // The preview part comes from getStructInfo, not a preview-named getter.
        PreviewRecommendTaskBean info = bean.getStructInfo();
        if (info == null) {
            return;
        }
        binding.tvTaskName.setText(info.getPrevAssignmentName());
        // Same range format as the homework row: start A and end B show "A 至 B".
        binding.tvTaskDate.setText(String.format("%s 至 %s", info.getStartDate(), info.getEndDate()));
        // The teacher slot shows the kind label, so preview and homework rows tell themselves
        // apart here.
        binding.tvTeacherName.setText("课前预习");
        binding.tvSubmitNum.setText(String.format("%d/%d", info.getSubmitNum(), info.getTotalNum()));
        binding.tvCommentNum.setText(String.valueOf(info.getReviewNum()));
        binding.tvNeedCommentNum.setText(String.valueOf(info.getCanReviewNum()));
        binding.vtAvgScore.setText(String.valueOf(info.getAvgScore()));
    }
}
