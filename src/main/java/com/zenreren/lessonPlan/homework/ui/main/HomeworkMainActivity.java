/*
 * Shows the homework screen on the plain layout, with a fixed title and the task as its content.
 * launcher starts it with no extras, so content then stays empty. onCreate prefers the
 * HomeworkJumpBean under EXTRA_JUMP_BEAN and falls back to the EXTRA_PARAMS string only when no
 * bean is present.
 */
package com.zenreren.lessonPlan.homework.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.aiLessonPreparatio.R;
import com.zenreren.lessonPlan.homework.HomeworkManager;
import com.zenreren.lessonPlan.homework.entity.HomeworkJumpBean;

/**
 * The after-class homework screen; opened on one task, it shows that task.
 */
public class HomeworkMainActivity extends AppCompatActivity {

    public static void launcher(Context context) {
        Intent intent = new Intent(context, HomeworkMainActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h15_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText("课后作业");
        // getSerializableExtra gives null when the extra is missing, which sends control to the
        // params branch.
        HomeworkJumpBean bean = (HomeworkJumpBean) getIntent().getSerializableExtra(HomeworkManager.EXTRA_JUMP_BEAN);
        if (bean != null) {
            tvContent.setText(bean.getTaskName());
        } else if (getIntent().hasExtra(HomeworkManager.EXTRA_PARAMS)) {
            tvContent.setText(getIntent().getStringExtra(HomeworkManager.EXTRA_PARAMS));
        }
    }
}
