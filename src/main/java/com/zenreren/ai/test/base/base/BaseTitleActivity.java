package com.zenreren.ai.test.base.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenreren.ai.test.base.R;

/**
 * A screen of the AI exam module under a title bar (back button and title): the screen's own
 * layout goes below the bar. findView runs at the start of initView; onDestroyedCompat runs once
 * when the screen ends (as it finishes, or at the latest in onDestroy).
 */
public abstract class BaseTitleActivity extends BaseActivity {

    protected Activity mActivity = this;
    protected TextView mTitleTv;
    protected View mBackIv;
    private boolean mDestroyedCompat;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.ai_test_base_activity_title);
        ViewGroup content = findViewById(R.id.layout_title_content);
        getLayoutInflater().inflate(layoutResID, content, true);
    }

    protected void findView() {
        mTitleTv = findViewById(R.id.tv_title);
        mBackIv = findViewById(R.id.iv_back);
    }

    @Override
    protected void initView() {
        findView();
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    public void setTitleTv(String title) {
        mTitleTv.setText(title);
    }

    /** Shows the right button of the bar with the icon; a tap on it goes to onClick. */
    public void setRightIv(int resId) {
        ImageView rightIv = findViewById(R.id.iv_right);
        rightIv.setImageResource(resId);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            destroyedCompat();
        }
    }

    @Override
    protected void onDestroy() {
        destroyedCompat();
        super.onDestroy();
    }

    private void destroyedCompat() {
        if (mDestroyedCompat) {
            return;
        }
        mDestroyedCompat = true;
        onDestroyedCompat();
    }

    /** What the screen lets go of when it ends. */
    protected void onDestroyedCompat() {
    }
}
