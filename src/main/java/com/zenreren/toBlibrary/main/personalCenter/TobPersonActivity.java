package com.zenreren.toBlibrary.main.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.toBlibrary.R;

import zenreren.com.learningbaselib.base.BaseActivity;

/**
 * The signed-in teacher's own page, opened from the head of the main screen: name and school.
 */
public class TobPersonActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TobPersonActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tob_activity_person;
    }

    @Override
    protected String getTitleName() {
        return "个人中心";
    }

    @Override
    protected void setUpViewAndData() {
        TextView tvUserName = findViewById(R.id.tv_user_name);
        TextView tvSchoolName = findViewById(R.id.tv_school_name);
        tvUserName.setText(CurrentUser.UserName);
        tvSchoolName.setText(CurrentUser.SchoolName);
    }
}
