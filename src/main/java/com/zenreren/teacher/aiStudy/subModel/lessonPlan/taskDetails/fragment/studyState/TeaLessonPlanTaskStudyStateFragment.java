/*
 * Shows one class's study overview of a lesson-plan task. getInstance stores the class id, class
 * name and task id in the fragment arguments. onCreateView binds four text views and loads at
 * once. forceUpdate overwrites the class id in those same arguments and loads again, so the chosen
 * class lasts as long as the arguments do. A result fills the learner count, the average time, the
 * wrong count and the consolidated count; any failure shows 加载失败 and clears the rest.
 */
package com.zenreren.teacher.aiStudy.subModel.lessonPlan.taskDetails.fragment.studyState;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rxjava.rxlife.RxLife;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.teacher.R;
import com.zenreren.teacher.api.TeachMaterialApi;
import com.zenreren.teacher.entity.data.teachMaterial.TeaMateriaStudyInfo;

import zenreren.com.learningbaselib.data.TeachMaterialWebApiResponce;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

/**
 * 学习情况概括 tab of a lesson-plan task: the chosen class's study overview of the task, read from
 * the teaching-material API.
 */
public class TeaLessonPlanTaskStudyStateFragment extends Fragment {
    /**
     * The four views are null until onCreateView; loadStudyInfo checks tvLearnNum to skip requests
     * made before then.
     */
    private TextView tvLearnNum;
    private TextView tvLearnTime;
    private TextView tvWrongCount;
    private TextView tvConsolidateCount;

    /**
     * Ids go in the arguments Bundle, which Android restores when it re-creates the fragment.
     */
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
        View view = inflater.inflate(R.layout.tea_fragment_lesson_plan_study_state, container, false);
        tvLearnNum = view.findViewById(R.id.tv_learn_num);
        tvLearnTime = view.findViewById(R.id.tv_learn_time);
        tvWrongCount = view.findViewById(R.id.tv_wrong_count);
        tvConsolidateCount = view.findViewById(R.id.tv_consolidate_count);
        loadStudyInfo();
        return view;
    }

    /**
     * Reloads the overview for the newly chosen class.
     */
    public void forceUpdate(String classID) {
        if (getArguments() != null) {
            // Changes the stored argument in place, so later reloads and a re-created view use the
            // new class.
            getArguments().putString("classID", classID);
        }
        loadStudyInfo();
    }

    private void loadStudyInfo() {
        Bundle args = getArguments();
        // No request is made without arguments or before the views are bound.
        if (args == null || tvLearnNum == null) return;
        String taskID = args.getString("taskID");
        Network.getJsonData(TeachMaterialApi.class, HttpConnectionConstants.classLessonPlanUrl)
                .getClassMaterialStudyInfo(CurrentUser.Token, taskID, taskID, args.getString("classID"))
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<TeachMaterialWebApiResponce<TeaMateriaStudyInfo>>() {
                    @Override
                    public void onNext(TeachMaterialWebApiResponce<TeaMateriaStudyInfo> data) {
                        super.onNext(data);
                        // This response type marks success with status 200, not with a code
                        // string.
                        if (data.getStatus() != 200 || data.getData() == null) {
                            showFailure();
                            return;
                        }
                        TeaMateriaStudyInfo info = data.getData();
                        tvLearnNum.setText("学习人数：" + info.getTotalLearnNum());
                        // The value is shown as sent, followed by the minutes unit.
                        tvLearnTime.setText("平均学习时长：" + info.getAverageLearnTime() + "分钟");
                        tvWrongCount.setText("错题数：" + info.getWrongCount());
                        tvConsolidateCount.setText("已巩固：" + info.getConsolidateCount());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showFailure();
                    }
                });
    }

    /**
     * Runs on both a non-200 status and a network error, so numbers from the previous class never
     * stay beside the failure text.
     */
    private void showFailure() {
        tvLearnNum.setText("加载失败");
        tvLearnTime.setText("");
        tvWrongCount.setText("");
        tvConsolidateCount.setText("");
    }
}
