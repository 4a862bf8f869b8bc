/*
 * Shows the AI paper task held in the static AiPaperManager.aiPaperTaskInfo on a plain
 * title-and-text screen, with its name and limit time on two lines. Callers set that field first
 * and then call launch, which passes no extras, so onCreate reads whatever the field holds at that
 * moment.
 */
package com.zenreren.teacher.follow.aiTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.teacher.R;

import com.zenreren.teacher.aiPaper.AiPaperManager;
import com.zenreren.teacher.entity.data.aiTest.AiPaperTaskInfo;

/**
 * AI paper follow screen: the task that AiPaperManager holds, with its time span.
 */
public class AITestFollowActivity extends AppCompatActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, AITestFollowActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h26_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText("AI试卷跟踪");
        AiPaperTaskInfo info = AiPaperManager.aiPaperTaskInfo;
        // With no task set, the content text keeps its layout default.
        if (info != null) {
            tvContent.setText(info.getTaskName() + "\n" + info.getLimitTime());
        }
    }
}
