package com.zenreren.teacher.aiStudy.subModel.lessonPlan.taskDetails.fragment.studyState;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenreren.teacher.R;

/**
 * 学习情况概括 tab of a lesson-plan task, for the chosen class.
 */
public class TeaLessonPlanTaskStudyStateFragment extends Fragment {
    private TextView tvContent;

    public static TeaLessonPlanTaskStudyStateFragment getInstance(String classID, String className, String taskID) {
        Bundle args = new Bundle();
        args.putString("classID", classID);
        args.putString("className", className);
        args.putString("taskID", taskID);
        TeaLessonPlanTaskStudyStateFragment fragment = new TeaLessonPlanTaskStudyStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.h26_activity_plain_screen, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("学习情况概括");
        tvContent = view.findViewById(R.id.tv_content);
        if (getArguments() != null) {
            tvContent.setText(getArguments().getString("className"));
        }
        return view;
    }

    /**
     * Shows the newly chosen class.
     */
    public void forceUpdate(String classID) {
        if (getArguments() != null) {
            getArguments().putString("classID", classID);
        }
        if (tvContent != null && getActivity() instanceof com.zenreren.teacher.aiStudy.subModel.lessonPlan.taskDetails.TeaLessonPlanDetailsActivity) {
            tvContent.setText(((com.zenreren.teacher.aiStudy.subModel.lessonPlan.taskDetails.TeaLessonPlanDetailsActivity) getActivity()).getClassName());
        }
    }
}
