/*
 * Shows one student's answer paper of a task for looking only. start puts the task, student and
 * paper ids in the Intent, and initData reads them back by the same keys. loadData asks
 * GetQuesStructNew for the student's paper and switches the SateLoader state view between no
 * network, loading, failure and done, and a click on its state icon runs loadData again. On
 * success the paper is handed to a TaskManager fragment configured for looking.
 */
package com.zenreren.ai.mark.track;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenreren.ai.mark.setting.bean.Paper;
import com.zenreren.ai.mark.setting.call.GetQuesStructNew;
import com.zenreren.ai.mark.setting.widget.CacheUtil;
import com.zenreren.ai.test.base.base.BaseTitleActivity;
import com.zenreren.ai.test.base.lib.Constant;
import com.zenreren.ai.test.base.lib.NetworkState;
import com.zenreren.ai.test.base.net.OnResultCallback;
import com.zenreren.ai.test.base.widget.SateLoader;
import com.zenreren.answer.manager.TaskManager;
import com.zenreren.answer.model.TaskState;
import com.zenreren.answer.model.bean.ExamViewBean;
import com.zenreren.answer.model.entity.TaskControlBean;

/**
 * One student's answer paper of a marking task, with the student's answers and scores as marked.
 */
public class TrackDataDetailActivity extends BaseTitleActivity {

    public static void start(Activity activity, String taskId, String stuId, String paperId) {
        Intent intent = new Intent(activity, TrackDataDetailActivity.class);
        intent.putExtra("TaskId", taskId);
        intent.putExtra("StuId", stuId);
        intent.putExtra("PaperId", paperId);
        activity.startActivity(intent);
    }

    private String mTaskId;
    private String mStuId;
    private String mPaperId;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mTaskId = intent.getStringExtra("TaskId");
        mStuId = intent.getStringExtra("StuId");
        mPaperId = intent.getStringExtra("PaperId");
    }

    @Override
    protected int getLayoutId() {
        return com.zenreren.ai.mark.R.layout.ai_mark_app_activity_look_paper;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleTv("学生答卷");
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Clicks on the state icon are handled in onClick as a retry.
        findViewById(SateLoader.getStateIvId()).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == SateLoader.getStateIvId()) {
            loadData();
        }
    }

    @Override
    protected void onDestroyedCompat() {
        // Releases what SateLoader holds for this screen's root view.
        SateLoader.release(findViewById(SateLoader.getRootId()));
    }

    @Override
    protected void loadData() {
        // Without network the request is not sent at all, and the no-network state is shown
        // instead.
        if (!NetworkState.hasNetwork(getApplicationContext())) {
            SateLoader.showNoNet(findViewById(SateLoader.getRootId()));
            return;
        }
        SateLoader.showLoading(findViewById(SateLoader.getRootId()));
        // All kinds of the paper, from its first point.
        GetQuesStructNew call = new GetQuesStructNew(null);
        // GetQuesStructNew delivers on the UI thread, so the views can be touched in these
        // methods.
        call.setCallback(new OnResultCallback<Object, String>() {
            @Override
            public boolean isCancel() {
                // Once the activity is finishing, the answer is dropped instead of touching its
                // views.
                return isFinishing();
            }

            @Override
            public void onSuccess(Object result, Object extra) {
                onLoadSuccess((Paper) result);
            }

            @Override
            public void onFailure(String error) {
                // The network is checked again, so a connection lost during the request shows as
                // no network rather than as a failure.
                if (NetworkState.hasNetwork(getApplicationContext())) {
                    SateLoader.showFail(findViewById(SateLoader.getRootId()));
                } else {
                    SateLoader.showNoNet(findViewById(SateLoader.getRootId()));
                }
            }
        });
        // The order must match the call's keys TaskId, PaperId and StuId; all three are given, so
        // the request names this student.
        call.request(Constant.sMarkSystemAddress, new String[]{mTaskId, mPaperId, mStuId});
    }

    private void onLoadSuccess(Paper paper) {
        // Resets the shared local-recording map and sets the paper id to the dir's name, here
        // mPaperId, before the control is made.
        TaskControlBean control = CacheUtil.newTaskControlBean(CacheUtil.getCacheDir(mTaskId, mPaperId));
        control.setUserType(1);
        control.setTraining(false);
        control.setTaskState(TaskState.LOOKING);
        control.setUseOuterSidePlayer(true);
        ExamViewBean exam = new ExamViewBean();
        exam.setTypeList(paper.getPaperData());
        // The fragment goes into layout_tm before the state view is set to OK.
        new TaskManager()
                .loadTaskFragment(getSupportFragmentManager(), control, exam, com.zenreren.ai.mark.R.id.layout_tm);
        SateLoader.setOk(findViewById(SateLoader.getRootId()));
    }
}
