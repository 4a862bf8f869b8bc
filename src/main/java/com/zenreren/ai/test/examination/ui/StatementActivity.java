package com.zenreren.ai.test.examination.ui;

import android.app.Activity;
import android.content.Intent;

import com.zenreren.ai.test.base.base.BaseActivity;
import com.zenreren.ai.test.examination.R;

/**
 * The full statement of the permissions that answering uses, opened from the permission dialog.
 */
public class StatementActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, StatementActivity.class));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ai_exam_activity_statement;
    }
}
