/*
 * Shows the 我的足迹 title over the signed-in user's name on the shared plain-screen layout; launcher
 * starts it with no extras.
 */
package com.zenreren.personalcenter.personalCenter.sub.footTrace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.personalcenter.R;

import com.zenreren.cpbase.authentication.base.CurrentUser;

/**
 * 我的足迹 of the person centre menu.
 */
public class AIFootTraceActivity extends AppCompatActivity {

    public static void launcher(Context context) {
        context.startActivity(new Intent(context, AIFootTraceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h26_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText("我的足迹");
        // Reads the static CurrentUser.UserName once at creation, so a later change of user is not
        // shown until the screen is created again.
        tvContent.setText(CurrentUser.UserName);
    }
}
