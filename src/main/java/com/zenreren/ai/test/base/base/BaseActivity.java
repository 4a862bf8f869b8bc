package com.zenreren.ai.test.base.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the AI exam module's screens. onCreate runs, in order: initData (intent extras),
 * the layout of getLayoutId, the status bar space, initView, setListener and loadData. A subclass
 * that cannot go on (it clears mWillContinue in initData, and usually finishes) skips the rest.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Cleared by a subclass in initData when the screen cannot be shown. */
    protected boolean mWillContinue = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        if (!mWillContinue) {
            return;
        }
        setContentView(getLayoutId());
        fitStatusBar();
        initView();
        setListener();
        loadData();
    }

    protected void initData() {
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /** The view that stands in the status bar's place, 0 for none. */
    protected int getStatusBarId() {
        return 0;
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void loadData() {
    }

    /**
     * Releases what the screen holds; a subclass calls it when it ends. Public because the
     * platform's Context declares a (hidden) destroy() of its own.
     */
    public void destroy() {
    }

    @Override
    public void onClick(View v) {
    }

    /** The status bar space gets the status bar's height. */
    private void fitStatusBar() {
        int id = getStatusBarId();
        if (id == 0) {
            return;
        }
        View space = findViewById(id);
        if (space == null) {
            return;
        }
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            ViewGroup.LayoutParams params = space.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(resId);
            space.setLayoutParams(params);
        }
    }
}
