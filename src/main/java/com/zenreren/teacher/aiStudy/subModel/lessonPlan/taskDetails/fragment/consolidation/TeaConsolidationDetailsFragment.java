/*
 * Shows one class's results of a consolidation exercise. onCreateView binds three text views and
 * loads at once; forceUpdate writes the new class id into the shared
 * PreviewManager.previewControlBean and loads again. loadResult reads the task, paper and class
 * ids from that shared bean, so nothing is requested until another screen has filled it. A result
 * fills the submitted count, the average and one line per student; any failure puts 加载失败 in the
 * first view and clears the other two.
 */
package com.zenreren.teacher.aiStudy.subModel.lessonPlan.taskDetails.fragment.consolidation;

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
import com.zenreren.teacher.entity.data.teachMaterial.TeaMaterialConsolidationResultInfo;
import com.zenreren.teacher.preview.PreviewManager;
import com.zenreren.teacher.preview.entry.PreviewControlBean;

import zenreren.com.learningbaselib.data.ApiResponse;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

/**
 * 巩固练习详情 tab of a lesson-plan task: the chosen class's results of the consolidation exercise
 * that PreviewManager holds, read from the teaching-material API.
 */
public class TeaConsolidationDetailsFragment extends Fragment {
    /**
     * The three views are null until onCreateView runs; loadResult checks tvSubmit to skip loading
     * before then.
     */
    private TextView tvSubmit;
    private TextView tvAverageScore;
    private TextView tvStuScores;

    public static TeaConsolidationDetailsFragment getInstance() {
        return new TeaConsolidationDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tea_fragment_consolidation_details, container, false);
        tvSubmit = view.findViewById(R.id.tv_submit);
        tvAverageScore = view.findViewById(R.id.tv_average_score);
        tvStuScores = view.findViewById(R.id.tv_stu_scores);
        // Called after the views are bound, since loadResult returns early while tvSubmit is null.
        loadResult();
        return view;
    }

    /**
     * Reloads the results for the newly chosen class.
     */
    public void forceUpdate(String classID, String className, int classIndex) {
        // The bean is a static shared object, so other readers of
        // PreviewManager.previewControlBean see the new class too.
        PreviewControlBean bean = PreviewManager.previewControlBean;
        if (bean != null) {
            bean.setCurrentClassID(classID);
        }
        loadResult();
    }

    private void loadResult() {
        PreviewControlBean bean = PreviewManager.previewControlBean;
        // Without the shared bean, or before the views exist, nothing is requested and the old
        // text stays.
        if (bean == null || tvSubmit == null) return;
        Network.getJsonData(TeachMaterialApi.class, HttpConnectionConstants.classLessonPlanUrl)
                .getNewConsolidationExerciseStudyInfo(CurrentUser.Token, bean.getTaskID(), bean.getPaperID(), bean.getCurrentClassID())
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<ApiResponse<TeaMaterialConsolidationResultInfo>>() {
                    @Override
                    public void onNext(ApiResponse<TeaMaterialConsolidationResultInfo> data) {
                        super.onNext(data);
                        // This ApiResponse reports success as the int code 0, unlike the string
                        // "00" of TeaApiBaseBean.
                        if (data.getCode() != 0 || data.getData() == null) {
                            showFailure();
                            return;
                        }
                        TeaMaterialConsolidationResultInfo info = data.getData();
                        // With 28 of 30 submitted the text reads 已提交：28/30.
                        tvSubmit.setText("已提交：" + info.getSubmitCount() + "/" + info.getTotalCount());
                        tvAverageScore.setText("平均分：" + info.getAverageScore());
                        StringBuilder scores = new StringBuilder();
                        if (info.getStuList() != null) {
                            for (TeaMaterialConsolidationResultInfo.StuScore stu : info.getStuList()) {
                                // One line per student: a score of 95 shows as the name, then
                                // ：95.0分, because the score is a float.
                                scores.append(stu.getStuName()).append("：").append(stu.getScore()).append("分\n");
                            }
                        }
                        // trim drops the newline after the last student; a null or empty list
                        // leaves the view blank.
                        tvStuScores.setText(scores.toString().trim());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showFailure();
                    }
                });
    }

    private void showFailure() {
        tvSubmit.setText("加载失败");
        tvAverageScore.setText("");
        tvStuScores.setText("");
    }
}
