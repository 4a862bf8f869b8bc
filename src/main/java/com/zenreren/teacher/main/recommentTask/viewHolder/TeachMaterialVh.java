/*
 * Fills an AI-material row from the AI book part of the task bean, using its own item layout with
 * no date or submission fields. getView inflates that layout, the constructor binds to it, and
 * initData writes the material name, teacher, theme, learning level, courseware count, reader
 * count and average study time. If the bean has no AI book part, initData leaves the row as it
 * was.
 */
package com.zenreren.teacher.main.recommentTask.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenreren.teacher.databinding.TeachRecommendTaskItemLayoutTeachMaterialBinding;
import com.zenreren.teacher.main.entity.AiBookRecommendTaskBean;
import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;

/**
 * AI教材 row: material name, theme, level, courseware count, readers and average study time.
 */
public class TeachMaterialVh extends TeaBaseVh {
    /**
     * This binding is for the teaching-material layout, not the homework layout the other rows
     * use.
     */
    private final TeachRecommendTaskItemLayoutTeachMaterialBinding binding;

    public TeachMaterialVh(@NonNull View itemView) {
        super(itemView);
        binding = TeachRecommendTaskItemLayoutTeachMaterialBinding.bind(itemView);
    }

    public static View getView(ViewGroup parent) {
        return TeachRecommendTaskItemLayoutTeachMaterialBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    public void initData(TeachRecommendTaskBean bean) {
        AiBookRecommendTaskBean info = bean.getAiBook();
        if (info == null) {
            return;
        }
        binding.tvTaskName.setText(info.getMaterialName());
        binding.tvTeacherName.setText(info.getTeachName());
        binding.tvTeachMaterialType.setText(info.getThemeName());
        // The learning level text comes from getLearningPare as it stands.
        binding.tvTeachMaterialLevel.setText(info.getLearningPare());
        binding.tvCoursewareNum.setText(String.valueOf(info.getMaterialNum()));
        binding.tvStudyNum.setText(String.valueOf(info.getLookNum()));
        // Study time is printed as a whole number with the 分钟 unit, so 15 shows "15分钟". %d needs
        // an integer value here.
        binding.tvAvgTime.setText(String.format("%d分钟", info.getLearnTime()));
    }
}
