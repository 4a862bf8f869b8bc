/*
 * Binds one AI exam entry of a recommended task list to its row through view binding. getView
 * inflates the row, the constructor binds to it, and initData fills the texts from the bean's
 * AIExam part.
 */
package com.zenreren.teacher.main.recommentTask.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenreren.teacher.databinding.TeaTeachRecommendTaskItemLayoutExamBinding;
import com.zenreren.teacher.main.entity.ExamRecommendTaskBean;
import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;

/**
 * AI考试 row: exam name, end date, attempt limit, who took and who passed it.
 */
public class ExamVh extends TeaBaseVh {
    private final TeaTeachRecommendTaskItemLayoutExamBinding binding;

    public ExamVh(@NonNull View itemView) {
        super(itemView);
        binding = TeaTeachRecommendTaskItemLayoutExamBinding.bind(itemView);
    }

    public static View getView(ViewGroup parent) {
        // Passing false leaves the view unattached, so the parent's layout params apply once the
        // row is added.
        return TeaTeachRecommendTaskItemLayoutExamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    public void initData(TeachRecommendTaskBean bean) {
        ExamRecommendTaskBean info = bean.getAIExam();
        // Rows without exam data are left as they are.
        if (info == null) {
            return;
        }
        binding.tvTaskName.setText(info.getExamName());
        binding.tvTaskDate.setText(info.getEndDate());
        binding.tvTeacherName.setText(info.getTeachName());
        binding.tvExamTypeName.setText("AI考试");
        binding.tvLimitTestTimes.setText(String.format("限考%d次", info.getLimitNum()));
        // Shows the number who took the exam over the number assigned; for example, 12 who took
        // and 3 who did not give "12/15".
        binding.tvSubmitNum.setText(String.format("%d/%d", info.getExamNum(), info.getExamNum() + info.getNoExamNum()));
        binding.tvPassRate.setText(String.format("%d", info.getExamPassNum()));
        // The mark package count is shown as a plain number.
        binding.tvCommentNum.setText(String.valueOf(info.getMarkPackageNum()));
    }
}
