/*
 * Shows a fixed 关于我们 title over the app name and version on the shared plain-screen layout; launch
 * starts it with no extras.
 */
package com.zenreren.personalcenter.personalCenter.sub.aboutUs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.personalcenter.R;

import com.zenreren.aiLessonPreparatio.BuildConfig;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends AppCompatActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h26_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText("关于我们");
        // The version is VERSION_NAME from the BuildConfig imported from
        // com.zenreren.aiLessonPreparatio, joined to the app name by one space.
        tvContent.setText(getString(R.string.perc_app_name) + " " + BuildConfig.VERSION_NAME);
    }
}
