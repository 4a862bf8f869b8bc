/*
 * A screen on the shared plain layout with the fixed title 课堂教案. launch passes one parameter
 * string, and onCreate scans it for taskName and shows that value as the content. The content is
 * empty when the string is null or lacks the key.
 */
package com.zenreren.classlessplan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.aiLessonPreparatio.R;

/**
 * Opens one class lesson plan from query-style parameters (sysID=..&taskID=..&taskName=..&resID=..); shows its name.
 */
public class ClassLessonTransparentActivity extends AppCompatActivity {

    public static void launch(Context context, String params) {
        Intent intent = new Intent(context, ClassLessonTransparentActivity.class);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h15_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText("课堂教案");
        String params = getIntent().getStringExtra("params");
        String taskName = "";
        if (params != null) {
            for (String pair : params.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs without '=' or with an empty key are skipped, values are taken verbatim,
                // and a later taskName wins. For example, "taskID=7&taskName=Unit 1" shows "Unit
                // 1".
                if (eq > 0 && pair.substring(0, eq).equals("taskName")) {
                    taskName = pair.substring(eq + 1);
                }
            }
        }
        tvContent.setText(taskName);
    }
}
