/*
 * Shows one preview task on the plain layout under a fixed title. Two launcher overloads fill
 * different extras: one puts the task ID and name, the other a single params string. onCreate
 * shows the name when present and otherwise the params, so the ID is carried but not displayed
 * here.
 */
package com.zenreren.lessonPlan.preview.ui.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.aiLessonPreparatio.R;

/**
 * One preview task: opened by its ID and name, or by the parameters of a message.
 */
public class PreviewTaskDetailsActivity extends AppCompatActivity {
    public static final String EXTRA_TASK_ID = "taskID";
    public static final String EXTRA_TASK_NAME = "taskName";
    public static final String EXTRA_PARAMS = "params";

    public static void launcher(Context context, String taskID, String taskName) {
        Intent intent = new Intent(context, PreviewTaskDetailsActivity.class);
        intent.putExtra(EXTRA_TASK_ID, taskID);
        intent.putExtra(EXTRA_TASK_NAME, taskName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h15_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText("课前预习");
        String taskName = getIntent().getStringExtra(EXTRA_TASK_NAME);
        // Example: after launcher(context, params) no EXTRA_TASK_NAME is set, getStringExtra
        // returns null and the params string is shown; with neither extra the content is set to
        // null, which shows as empty text.
        tvContent.setText(taskName != null ? taskName : getIntent().getStringExtra(EXTRA_PARAMS));
    }

    public static void launcher(Context context, String params) {
        Intent intent = new Intent(context, PreviewTaskDetailsActivity.class);
        intent.putExtra(EXTRA_PARAMS, params);
        context.startActivity(intent);
    }
}
