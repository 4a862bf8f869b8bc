/*
 * Shows the ranking of one class inside the activity's pager. The class ID and exam type code
 * arrive as arguments from newInstance and are read in onCreate. Once the view exists, a
 * MyClassPresenter is built with this fragment as both lifecycle owner and view, and the request
 * starts. The presenter answers through loadingSuccess, showLoadingPg and loadingFailure, which
 * switch between the list, the empty stub and the base class's loading and failure views.
 */
package com.zenreren.personalcenter.personalCenter.sub.myClass;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.personalcenter.R;

import java.util.List;

import zenreren.com.learningbaselib.base.BaseFragment;
import zenreren.com.learningbaselib.base.BasePresenter;

public class MyClassFragment extends BaseFragment implements IMyClassView {

    private String classID;
    private String examTypeCode;
    private MyClassPresenter mPresenter;

    /**
     * The argument keys must match the ones read in initData.
     */
    public static MyClassFragment newInstance(String classID, String examTypeCode) {
        Bundle args = new Bundle();
        args.putString("ClassID", classID);
        args.putString("examTypeCode", examTypeCode);
        MyClassFragment fragment = new MyClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {

        return R.layout.perc_fragment_person_myclass;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("aaaa", "onViewCreate");

        // The presenter is created here rather than in onCreate, so reloadRequest must not run
        // before this point, or mPresenter is still null.
        mPresenter = new MyClassPresenter(getContext(), this, this, classID, examTypeCode);
        reloadRequest();

    }

    @Override
    protected void reloadRequest() {
        super.reloadRequest();
        mPresenter.requestInfo();
    }

    public void initData() {
        if (getArguments() != null) {
            classID = getArguments().getString("ClassID");
            examTypeCode = getArguments().getString("examTypeCode");
        }
    }

    /**
     * A null or empty result shows the empty layout. Otherwise a fresh layout manager and adapter
     * are attached on each success.
     */
    @Override
    public void loadingSuccess(List<PersonStuInfo> infos, BasePresenter.LoadStatus loadStatus) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (infos == null || infos.size() == 0) {
            showEmptyLayout();
            return;
        }

        RecyclerView mRecyclerView = convertView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyClassAdapter mAdapter = new MyClassAdapter(infos);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showLoadingPg() {
        showLoadingProgress();
    }

    @Override
    public void loadingFailure(int errorCode) {
        showFailureLoad(errorCode);
    }

    private void showEmptyLayout() {
        // After inflate the stub leaves the view hierarchy, so a later call does not find it and
        // only sets the text again.
        ViewStub stubEmpty = convertView.findViewById(R.id.viewstub_empty);
        if (stubEmpty != null) {
            stubEmpty.inflate();
        }
        TextView tv = convertView.findViewById(R.id.tv_empty_description);
        tv.setText("暂无班级数据");

    }

}
