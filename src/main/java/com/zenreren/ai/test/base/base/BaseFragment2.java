package com.zenreren.ai.test.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The module's fragment frame, in the steps of BaseActivity: initData when created (it may clear
 * mWillContinue), then the layout, findView, initView, setListener and loadData once the view
 * exists. Views are found in the fragment's own root view.
 */
public abstract class BaseFragment2 extends Fragment implements View.OnClickListener {

    protected boolean mWillContinue = true;

    private View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView();
        initView();
        setListener();
        loadData();
    }

    protected abstract void initData();

    @LayoutRes
    protected abstract int getLayoutId();

    protected void findView() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void loadData() {
    }

    /** A view of this fragment's layout, or null before the layout is made or when absent. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }
}
