/*
 * Opens a read-only view of one exam paper for a single kind index, optionally positioned at a
 * starting point. The static start method packs the task, paper, kind and point values into the
 * intent, and initData reads them back. loadData fetches the paper structure from the mark-system
 * address, and when the newer request fails with "404", loadDataOld repeats the fetch through the
 * older request. Both paths end in onLoadSuccess, which builds a TaskControlBean and an
 * ExamViewBean and hands them to TaskManager to place the answer fragment in layout_tm. The
 * SateLoader root view shows the loading, no-network, failure or ok state, and tapping its state
 * icon retries.
 */
package com.zenreren.ai.mark.mark;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenreren.ai.mark.setting.bean.Paper;
import com.zenreren.ai.mark.setting.call.GetQuesStruct;
import com.zenreren.ai.mark.setting.call.GetQuesStructNew;
import com.zenreren.ai.mark.setting.widget.CacheUtil;
import com.zenreren.ai.test.base.base.BaseTitleActivity;
import com.zenreren.ai.test.base.lib.Constant;
import com.zenreren.ai.test.base.lib.NetworkState;
import com.zenreren.ai.test.base.lib.ToastUtil;
import com.zenreren.ai.test.base.net.OnResultCallback;
import com.zenreren.ai.test.base.widget.SateLoader;
import com.zenreren.answer.manager.TaskManager;
import com.zenreren.answer.model.TaskState;
import com.zenreren.answer.model.bean.ExamViewBean;
import com.zenreren.answer.model.bean.Type;
import com.zenreren.answer.model.entity.TaskControlBean;

import java.util.List;

public class LookPaperActivity extends BaseTitleActivity {

    /**
     * Refuses to open when paperId is null and shows a toast instead, so the activity always
     * starts with a paper id; the other values are passed through unchecked.
     */
    public static void start(Activity activity, String taskId, String paperId,
                             int kindIndex, String kindName, int pointIndex) {
        if (paperId == null) {
            ToastUtil.forbid("暂未开放！");
            return;
        }
        Intent intent = new Intent(activity, LookPaperActivity.class);
        intent.putExtra("TaskId", taskId);
        intent.putExtra("PaperId", paperId);
        intent.putExtra("KindIndex", kindIndex);
        intent.putExtra("KindName", kindName);
        intent.putExtra("PointIndex", pointIndex);
        activity.startActivity(intent);
    }

    private String mTaskId;
    private String mPaperId;
    private int mKindIndex;
    private String mKindName;
    private int mPointIndex;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mTaskId = intent.getStringExtra("TaskId");
        mPaperId = intent.getStringExtra("PaperId");
        // Missing int extras fall back to 0, the first kind and the first point.
        mKindIndex = intent.getIntExtra("KindIndex", 0);
        mKindName = intent.getStringExtra("KindName");
        mPointIndex = intent.getIntExtra("PointIndex", 0);
    }

    @Override
    protected int getLayoutId() {
        return com.zenreren.ai.mark.R.layout.ai_mark_app_activity_look_paper;
    }

    @Override
    protected void initView() {
        super.initView();
        // The title is the kind name passed to start, not a paper name.
        setTitleTv(mKindName);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The load-state icon doubles as a retry button: onClick reruns loadData when it is
        // tapped.
        findViewById(com.zenreren.ai.test.base.R.id.iv_load_state).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.zenreren.ai.test.base.R.id.iv_load_state) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SateLoader.release(findViewById(SateLoader.getRootId()));
    }

    @Override
    protected void loadData() {
        // Without a network connection no request is made; the no-network state is shown and the
        // state icon can be tapped to retry.
        if (!NetworkState.hasNetwork(getApplicationContext())) {
            SateLoader.showNoNet(findViewById(SateLoader.getRootId()));
            return;
        }
        SateLoader.showLoading(findViewById(SateLoader.getRootId()));

        // The newer request takes the kind index as a one-element array plus the point index, and
        // its success callback reads the start position from extra.
        GetQuesStructNew call = new GetQuesStructNew(new int[]{mKindIndex}, mPointIndex);
        call.setCallback(new OnResultCallback<Object, String>() {
            @Override
            public boolean isCancel() {
                // Both callbacks report themselves cancelled once the activity is finishing, which
                // ties the request to the life of the screen.
                return isFinishing();
            }

            @Override
            public void onSuccess(Object result, Object extra) {
                onLoadSuccess((Paper) result, (int[]) extra);
            }

            @Override
            public void onFailure(String error) {
                // The new interface is unavailable, fall back to the old one
                if ("404".equals(error)) {
                    loadDataOld();
                    return;
                }
                // Any other error is classified by checking the network again at failure time:
                // connected shows the failure state, disconnected shows the no-network state.
                if (NetworkState.hasNetwork(getApplicationContext())) {
                    SateLoader.showFail(findViewById(SateLoader.getRootId()));
                } else {
                    SateLoader.showNoNet(findViewById(SateLoader.getRootId()));
                }
            }
        });
        // The path arguments are the task id and the paper id, in that order.
        call.request(Constant.sMarkSystemAddress, new String[]{mTaskId, mPaperId});
    }

    private void loadDataOld() {
        GetQuesStruct call = new GetQuesStruct();
        // The old request receives the start point through a setter, and it takes its ids through
        // a Param object instead of a string array.
        call.setInitPointIndex(mPointIndex);
        call.setCallback(new OnResultCallback<Paper, String>() {
            @Override
            public boolean isCancel() {
                return isFinishing();
            }

            @Override
            public void onSuccess(Paper paper, Object extra) {
                onLoadSuccess(paper, (int[]) extra);
            }

            @Override
            public void onFailure(String error) {
                if (NetworkState.hasNetwork(getApplicationContext())) {
                    SateLoader.showFail(findViewById(SateLoader.getRootId()));
                } else {
                    SateLoader.showNoNet(findViewById(SateLoader.getRootId()));
                }
            }
        });
        GetQuesStruct.Param param = new GetQuesStruct.Param();
        param.setTaskId(mTaskId);
        param.setPaperId(mPaperId);
        param.setKindIndexList(new int[]{mKindIndex});
        call.request(Constant.sMarkSystemAddress, param);
    }

    /**
     * indexes may be null, and then no load position is set; when it is present it must hold at
     * least three entries: question, child and item.
     */
    private void onLoadSuccess(Paper paper, int[] indexes) {
        boolean isVersionE = "E".equals(paper.getVersionId());
        boolean isWen = paper.getPaperType() == 1;
        String testType = paper.getTestType();
        // Scene and paper type are derived from version, paper type and exam id. For example,
        // version "E" with paper type 1 and exam id "E" gives scene 3 and paper type 0. Version
        // "A" with paper type 1 gives scene 2 and leaves paper type unset unless the test type is
        // "T_K". Version "A" with paper type 2 gives scene 1.
        int paperType = 2;
        if (isWen) {
            paperType = "E".equals(paper.getExamId()) ? 0 : 1;
        }
        boolean isTK = "T_K".equals(testType);
        // Fragment state is kept in a cache directory keyed by task id and paper id.
        TaskControlBean control = CacheUtil.newTaskControlBean(CacheUtil.getCacheDir(mTaskId, mPaperId));
        control.setUserType(1);
        control.setTraining(false);
        control.setIsAutoShowSubmitBtn(0);
        control.setTaskState(TaskState.ORIGINAL);
        control.setIsCloseTypeLeader(0);
        control.setTrainSence(isVersionE ? 3 : isWen ? 2 : 1);
        // A "T_K" test type overrides the other rules with paper type 3.
        if (isTK) {
            control.setPaperType(3);
        } else if (isVersionE) {
            control.setPaperType(paperType);
        }
        control.setUseOuterSidePlayer(true);
        if (indexes != null) {
            // The type index is fixed at 0; only the question, child and item positions come from
            // the result.
            control.setLoadTypIndex(0);
            control.setLoadQuesIndex(indexes[0]);
            control.setLoadChildIndex(indexes[1]);
            control.setLoadItemIndex(indexes[2]);
        }

        List<Type> typeList = paper.getPaperData();

        ExamViewBean exam = new ExamViewBean();
        exam.setTypeList(typeList);
        // Only T_K papers get a big-audio path set on the exam.
        if (isTK) {
            exam.setBigAudioPath("来自考试的音频填充");
        }
        new TaskManager()
                .loadTaskFragment(getSupportFragmentManager(), control, exam, com.zenreren.ai.mark.R.id.layout_tm);
        // The ok state is set only after the fragment has been handed to TaskManager.
        SateLoader.setOk(findViewById(SateLoader.getRootId()));
    }
}
