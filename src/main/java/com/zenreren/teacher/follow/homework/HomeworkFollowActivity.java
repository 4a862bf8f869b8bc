/*
 * Shows the homework task held in the static HomeworkManager.homeworkControlBean on a plain
 * title-and-text screen, with its name and limit time on two lines. Callers set that field and
 * then call launch, which adds no extras, so onCreate reads whatever the field holds at that
 * moment.
 */
package com.zenreren.teacher.follow.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.teacher.R;

import com.zenreren.teacher.homework.HomeworkManager;
import com.zenreren.teacher.homework.entry.HomeworkControlBean;

/**
 * Homework follow screen: the task that HomeworkManager holds, with its time span.
 */
public class HomeworkFollowActivity extends AppCompatActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, HomeworkFollowActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h26_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText("作业跟踪");
        HomeworkControlBean bean = HomeworkManager.homeworkControlBean;
        // With no task set, the content text keeps its layout default.
        if (bean != null) {
            tvContent.setText(bean.getTaskName() + "\n" + bean.getLimitTime());
        }
    }
}
