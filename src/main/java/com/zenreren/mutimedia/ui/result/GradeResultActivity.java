/*
 * Loads a practice result through a presenter and shows it in a ResultFragment, then closes when a
 * question on that result is tapped. setUpViewAndData reads the ids and paper type from the
 * intent, records the type in MultiMediaManager.taskType, and picks the browse or normal presenter
 * before it requests data. The presenter calls back through loadingSuccess, loadingFailure and
 * updateRecognition. A ResultChildClickEvent on the EventBus stores the tapped indices in
 * MultiMediaManager.taskSkipEvent and finishes the screen.
 */
package com.zenreren.mutimedia.ui.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenreren.answer.model.ConstantBean;
import com.zenreren.answer.model.eventBean.ResultChildClickEvent;
import com.zenreren.answer.view.result.ResultFragment;
import com.zenreren.mutimedia.R;
import com.zenreren.mutimedia.manager.MultiMediaManager;
import com.zenreren.mutimedia.model.task.PracticeResultDetails;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.event.TaskSkipEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GradeResultActivity extends BaseActivity implements IPracticeResultDetailsView {


    private GradeResultPresenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.mtm_activity_grade_result;
    }


    @Override
    protected String getTitleName() {
        return "成绩详情";
    }

    @Override
    protected void setUpViewAndData() {
        // The guard stops a second registration, which EventBus rejects with an exception.
        // onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        String handleId = getIntent().getStringExtra("teachMaterialID");
        String target = getIntent().getStringExtra("materialID");
        int paperType = getIntent().getIntExtra("type", 0);
        boolean isBrowse = getIntent().getBooleanExtra("isBrowse", false);

        // The paper type goes into a static field shared across the app as well as to the
        // presenter.
        MultiMediaManager.taskType = paperType;
        // The browse flag selects GradeResultBrowsePresenter. Both presenters take the same ids
        // and type, with this activity as their view.
        if (isBrowse) {
            mPresenter = new GradeResultBrowsePresenter(this, this, handleId, target, paperType, this);
        } else {
            mPresenter = new GradeResultPresenter(this, this, handleId, target, paperType, this);
        }
        mPresenter.requestInfo(this);
    }


    public static void launch(Activity activity, String handleId, String target, int paperType, boolean isSubmit, boolean isBrowse) {
        Intent intent = new Intent(activity, GradeResultActivity.class);
        intent.putExtra("teachMaterialID", handleId);
        intent.putExtra("materialID", target);
        intent.putExtra("type", paperType);
        intent.putExtra("isSubmit", true);
        intent.putExtra("isBrowse", isBrowse);
        activity.startActivity(intent);
    }


    @Override
    public void loadingSuccess(PracticeResultDetails practiceResultDetails, BasePresenter.LoadStatus success) {
        if (null != this.loadingView) {
            this.loadingView.setVisibility(View.GONE);
        }
        initView(practiceResultDetails);
    }

    @Override
    public void showLoadingPg() {
        showLoadingProgress();
    }

    @Override
    public void loadingFailure(int loadType) {
        showFailureLoad(loadType);
    }

    private void initView(PracticeResultDetails practiceResultDetails) {
        // findViewById returns the stub only until its first inflate replaces it, so a later
        // successful load does not inflate it again.
        ViewStub viewStub = findViewById(R.id.viewstub_main_data);
        if (viewStub != null) {
            viewStub.inflate();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The score is shown only when the result does not hide it and the isSubmit extra is true.
        // An intent without that extra counts as false.
        Fragment fragment = ResultFragment.Companion.loadFragment(!practiceResultDetails.isHideScore() && getIntent().getBooleanExtra("isSubmit", false));
        fragment.setArguments(bundle);
        // updateRecognition uses this tag to find the fragment again.
        fragmentTransaction.add(R.id.framelayout, fragment, "PracticeTrainResultActivity");
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    protected void reloadRequest() {
        super.reloadRequest();
        // Skipped when no presenter exists yet.
        if (mPresenter != null) {
            mPresenter.requestInfo(this);
        }
    }


    @Override
    public void updateRecognition() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("PracticeTrainResultActivity");
        if (fragment instanceof ResultFragment) {
            ResultFragment resultFragment = (ResultFragment) fragment;
            // All three views are redrawn from the same cognitive data held in ConstantBean. If no
            // ResultFragment has been added yet, nothing happens.
            resultFragment.refreshResultAnswerSheetView(ConstantBean.getCognitiveBean());
            resultFragment.refreshResultScoreView(ConstantBean.getCognitiveBean());
            resultFragment.refreshResultCognitiveView(ConstantBean.getCognitiveBean());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultChildClickEvent(ResultChildClickEvent resultChildClickEvent) {
        long currentTime = System.currentTimeMillis();
        // An event within 500 ms of the last handled one is dropped, so a second tap 300 ms after
        // the first does not run finish twice.
        if (currentTime - clickTime < 500) {
            return;
        }

        clickTime = System.currentTimeMillis();
        TaskSkipEvent taskSkipEvent = new TaskSkipEvent();
        taskSkipEvent.setTypeIndex(resultChildClickEvent.getKindIndex());
        taskSkipEvent.setQuesIndex(resultChildClickEvent.getQuesIndex());
        taskSkipEvent.setChildIndex(resultChildClickEvent.getChildIndex());
        // The indices are handed on through a static field rather than an activity result, and the
        // screen closes right after.
        MultiMediaManager.taskSkipEvent = taskSkipEvent;
        Log.e("aaa", "点击的索引：" + resultChildClickEvent.getKindIndex() + ":" + resultChildClickEvent.getQuesIndex() + ":" + resultChildClickEvent.getChildIndex());
        finish();
    }
}
