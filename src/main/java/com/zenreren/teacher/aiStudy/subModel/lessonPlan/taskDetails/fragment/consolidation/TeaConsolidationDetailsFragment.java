package com.zenreren.teacher.aiStudy.subModel.lessonPlan.taskDetails.fragment.consolidation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenreren.teacher.R;
import com.zenreren.teacher.preview.PreviewManager;
import com.zenreren.teacher.preview.entry.PreviewControlBean;

/**
 * 巩固练习详情 tab of a lesson-plan task: the exercise that PreviewManager holds, for the chosen
 * class.
 */
public class TeaConsolidationDetailsFragment extends Fragment {
    private TextView tvContent;

    public static TeaConsolidationDetailsFragment getInstance() {
        return new TeaConsolidationDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.h26_activity_plain_screen, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        PreviewControlBean bean = PreviewManager.previewControlBean;
        if (bean != null) {
            tvTitle.setText(bean.getTaskName());
        }
        return view;
    }

    /**
     * Shows the newly chosen class.
     */
    public void forceUpdate(String classID, String className, int classIndex) {
        PreviewControlBean bean = PreviewManager.previewControlBean;
        if (bean != null) {
            bean.setCurrentClassID(classID);
        }
        if (tvContent != null) {
            tvContent.setText(className);
        }
    }
}
