package com.zenreren.teacher.aiStudy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.zenreren.teacher.R;
import com.zenreren.teacher.aiStudy.bean.AIStudyModuleInfo;
import com.zenreren.teacher.entity.data.AssignmentFollowListInfo;

import java.util.List;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.base.BasePresenter;

/**
 * AI自学 home of the teacher module grid: the AI study modules of the chosen class and its latest
 * AI homework assignment.
 */
public class AIStudyMainActivity extends BaseActivity implements AIStudyMainIView {
    private AIStudyMainPresenter presenter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AIStudyMainActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.h26_activity_plain_screen;
    }

    @Override
    protected String getTitleName() {
        return "AI自学";
    }

    @Override
    protected void setUpViewAndData() {
        presenter = new AIStudyMainPresenter(this, this, this);
        presenter.getAiMainData(true);
        presenter.getAiMainModuleData(presenter.getCurrentClassName());
    }

    @Override
    public void loadingSuccess(List<AIStudyModuleInfo> data, BasePresenter.LoadStatus status) {
        loadingView.setVisibility(android.view.View.GONE);
        StringBuilder names = new StringBuilder(presenter.getCurrentClassName());
        if (data != null) {
            for (AIStudyModuleInfo info : data) {
                if (names.length() > 0) {
                    names.append("\n");
                }
                names.append(TextUtils.isEmpty(info.getSystemName()) ? info.getSystemID() : info.getSystemName());
            }
        }
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(names);
    }

    @Override
    public void updateOneAssignmentTask(AssignmentFollowListInfo task) {
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(task.getAssignmentName());
    }

    @Override
    public void showLoadingPg() {
        showLoadingProgress();
    }

    @Override
    public void loadingFailure(int errorCode) {
        showFailureLoad(errorCode);
    }

    @Override
    protected void reloadRequest() {
        super.reloadRequest();
        presenter.getAiMainData(true);
    }
}
