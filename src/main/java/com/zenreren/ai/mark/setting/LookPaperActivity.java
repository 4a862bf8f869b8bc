/*
 * Shows the exam papers of a task for one kind index and lets the user switch between the papers
 * passed in through start. The parcelable paper list is mirrored into a list of display names at
 * the same positions, and mPaperIndex selects the entry used for the title, the request ids and
 * the cache directory. loadData fetches the selected paper through the newer structure request and
 * falls back to the older one on a "404" error. Both end in onLoadSuccess, which builds the answer
 * fragment through TaskManager. mIsLoading gates the switch button, and the video cache is
 * initialised in initData and released in onDestroy.
 */
package com.zenreren.ai.mark.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenreren.ai.mark.setting.bean.Paper;
import com.zenreren.ai.mark.setting.bean.TaskSetting;
import com.zenreren.ai.mark.setting.call.GetQuesStruct;
import com.zenreren.ai.mark.setting.call.GetQuesStructNew;
import com.zenreren.ai.mark.setting.widget.CacheUtil;
import com.zenreren.ai.mark.setting.widget.SwitchPaper;
import com.zenreren.ai.test.base.base.BaseTitleActivity;
import com.zenreren.ai.test.base.lib.Constant;
import com.zenreren.ai.test.base.lib.NetworkState;
import com.zenreren.ai.test.base.lib.ToastUtil;
import com.zenreren.ai.test.base.net.OnResultCallback;
import com.zenreren.ai.test.base.net.OnSucceedCallback;
import com.zenreren.ai.test.base.videocache.VideoCacheApi;
import com.zenreren.ai.test.base.widget.SateLoader;
import com.zenreren.answer.manager.TaskManager;
import com.zenreren.answer.model.TaskState;
import com.zenreren.answer.model.bean.ExamViewBean;
import com.zenreren.answer.model.bean.Type;
import com.zenreren.answer.model.entity.TaskControlBean;

import java.util.ArrayList;
import java.util.List;

public class LookPaperActivity extends BaseTitleActivity {

    /**
     * The whole paper list travels as a parcelable extra; the first entry is shown first because
     * mPaperIndex starts at 0.
     */
    public static void start(Activity activity, String taskId, ArrayList<TaskSetting.PaperInfo> paperList
            , int kindIndex) {
        Intent intent = new Intent(activity, LookPaperActivity.class);
        intent.putExtra("TaskId", taskId);
        intent.putParcelableArrayListExtra("PaperList", paperList);
        intent.putExtra("KindIndex", kindIndex);
        activity.startActivity(intent);
    }

    private String mTaskId;
    /**
     * Names in the same order as mPaperList, used for the title and the picker, so position i in
     * both lists refers to the same paper.
     */
    private ArrayList<String> mPaperScreen;
    private int mKindIndex;
    private int mPaperIndex;
    private ArrayList<TaskSetting.PaperInfo> mPaperList;

    /**
     * The first successful load also adds the switch icon to the title bar.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Starts true, so the switch button is refused until the first load finishes; the callbacks
     * that end a load set it back to false.
     */
    private boolean mIsLoading = true;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mTaskId = intent.getStringExtra("TaskId");
        mPaperList = intent.getParcelableArrayListExtra("PaperList");
        mKindIndex = intent.getIntExtra("KindIndex", 0);
        int size = mPaperList.size();
        mPaperScreen = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            mPaperScreen.add(mPaperList.get(i).getName());
        }
        // Paired with VideoCacheApi.release in onDestroy.
        VideoCacheApi.init();
    }

    @Override
    protected int getLayoutId() {
        return com.zenreren.ai.mark.R.layout.ai_mark_app_activity_look_paper;
    }

    @Override
    protected void initView() {
        super.initView();
        // mPaperIndex is still 0 here, so the title is the first paper's name; this requires a
        // non-empty paper list.
        setTitleTv(mPaperScreen.get(mPaperIndex));
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(com.zenreren.ai.test.base.R.id.iv_load_state).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.zenreren.ai.test.base.R.id.iv_load_state) {
            loadData();
        } else if (id == com.zenreren.ai.test.base.R.id.iv_right) {
            // A pick during a running load is refused with a toast, so a second load does not
            // start while one is running.
            if (mIsLoading) {
                ToastUtil.info("正在加载，请稍后...");
                return;
            }
            // The picker opens on the current index. Choosing a position updates the index and the
            // title before loadData runs, so the request goes to that paper. For example, picking
            // position 2 sets mPaperIndex to 2, shows mPaperScreen.get(2) and fetches
            // mPaperList.get(2).getId().
            new SwitchPaper(mPaperScreen, new OnSucceedCallback<Integer>() {
                @Override
                public void onSuccess(Integer pos, Object extra) {
                    mPaperIndex = pos;
                    setTitleTv(mPaperScreen.get(mPaperIndex));
                    loadData();
                }
            }, mPaperIndex).pop(getSupportFragmentManager());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SateLoader.release(findViewById(SateLoader.getRootId()));
        VideoCacheApi.release();
    }

    @Override
    protected void loadData() {
        if (!NetworkState.hasNetwork(getApplicationContext())) {
            SateLoader.showNoNet(findViewById(SateLoader.getRootId()));
            return;
        }
        SateLoader.showLoading(findViewById(SateLoader.getRootId()));
        // The flag is set only after the network check passes and the loading state is shown.
        mIsLoading = true;

        // Only the kind index is passed, and the success callback ignores extra, so no start
        // position is applied.
        GetQuesStructNew call = new GetQuesStructNew(new int[]{mKindIndex});
        call.setCallback(new OnResultCallback<Object, String>() {
            @Override
            public boolean isCancel() {
                return isFinishing();
            }

            @Override
            public void onSuccess(Object result, Object extra) {
                onLoadSuccess((Paper) result);
            }

            @Override
            public void onFailure(String error) {
                // The new interface is unavailable, fall back to the old one
                if ("404".equals(error)) {
                    loadDataOld();
                    return;
                }
                if (NetworkState.hasNetwork(getApplicationContext())) {
                    SateLoader.showFail(findViewById(SateLoader.getRootId()));
                } else {
                    SateLoader.showNoNet(findViewById(SateLoader.getRootId()));
                }
                // The 404 branch returns before this line, and the callbacks in loadDataOld clear
                // the flag instead.
                mIsLoading = false;
            }
        });
        TaskSetting.PaperInfo paperInfo = mPaperList.get(mPaperIndex);
        // The request ids come from the paper currently selected by mPaperIndex.
        call.request(Constant.sMarkSystemAddress, new String[]{mTaskId, paperInfo.getId()});
    }

    private void loadDataOld() {
        GetQuesStruct call = new GetQuesStruct();
        call.setCallback(new OnResultCallback<Paper, String>() {
            @Override
            public boolean isCancel() {
                return isFinishing();
            }

            @Override
            public void onSuccess(Paper paper, Object extra) {
                onLoadSuccess(paper);
            }

            @Override
            public void onFailure(String error) {
                if (NetworkState.hasNetwork(getApplicationContext())) {
                    SateLoader.showFail(findViewById(SateLoader.getRootId()));
                } else {
                    SateLoader.showNoNet(findViewById(SateLoader.getRootId()));
                }
                mIsLoading = false;
            }
        });
        GetQuesStruct.Param param = new GetQuesStruct.Param();
        param.setTaskId(mTaskId);
        TaskSetting.PaperInfo paperInfo = mPaperList.get(mPaperIndex);
        param.setPaperId(paperInfo.getId());
        param.setKindIndexList(new int[]{mKindIndex});
        call.request(Constant.sMarkSystemAddress, param);
    }

    private void onLoadSuccess(Paper paper) {
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            // Runs once: the switch icon is added after the first successful load and stays for
            // later loads.
            setRightIv(com.zenreren.ai.mark.R.drawable.ai_mark_app_vector_normal_switch);
        }
        boolean isVersionE = "E".equals(paper.getVersionId());
        boolean isWen = paper.getPaperType() == 1;
        String testType = paper.getTestType();
        // Version "E" gives scene 3, otherwise paper type 1 gives scene 2 and anything else gives
        // 1. Paper type is 3 for "T_K". For version "E" it is 0 when paper type is 1 and exam id
        // is "E", 1 for paper type 1 with another exam id, and 2 otherwise.
        int paperType = 2;
        if (isWen) {
            paperType = "E".equals(paper.getExamId()) ? 0 : 1;
        }
        boolean isTK = "T_K".equals(testType);
        // The cache directory uses the currently selected paper id, so each paper gets its own
        // directory.
        TaskControlBean control = CacheUtil.newTaskControlBean(CacheUtil.getCacheDir(mTaskId, mPaperList.get(mPaperIndex).getId()));
        control.setUserType(1);
        control.setTraining(false);
        control.setIsAutoShowSubmitBtn(0);
        control.setTaskState(TaskState.ORIGINAL);
        control.setIsCloseTypeLeader(0);
        control.setTrainSence(isVersionE ? 3 : isWen ? 2 : 1);
        if (isTK) {
            control.setPaperType(3);
        } else if (isVersionE) {
            control.setPaperType(paperType);
        }
        // No load indexes are set here, unlike the single-paper view.
        control.setUseOuterSidePlayer(true);

        List<Type> typeList = paper.getPaperData();

        ExamViewBean exam = new ExamViewBean();
        exam.setTypeList(typeList);
        // Only T_K papers get a big-audio path set on the exam.
        if (isTK) {
            exam.setBigAudioPath("来自考试的音频填充");
        }
        new TaskManager()
                .loadTaskFragment(getSupportFragmentManager(), control, exam, com.zenreren.ai.mark.R.id.layout_tm);
        SateLoader.setOk(findViewById(SateLoader.getRootId()));
        // Cleared last, after the fragment is placed and the ok state is shown, which enables
        // switching again.
        mIsLoading = false;
    }
}
