/*
 * Shows a statistics title with the task held in the static PreviewManager.previewControlBean,
 * giving its name and limit time on two lines. launch passes no extras, so the field must be set
 * before the screen opens, and it is read once in onCreate.
 */
package com.zenreren.teacher.homework.ui.analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.teacher.R;

import com.zenreren.teacher.preview.PreviewManager;
import com.zenreren.teacher.preview.entry.PreviewControlBean;

/**
 * Homework (and AI paper) statistics screen: the task that PreviewManager holds.
 */
public class HomeWorkStatisticsAnalysisActivity extends AppCompatActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, HomeWorkStatisticsAnalysisActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h26_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText("统计分析");
        PreviewControlBean bean = PreviewManager.previewControlBean;
        // With no task set, the content text keeps its layout default.
        if (bean != null) {
            tvContent.setText(bean.getTaskName() + "\n" + bean.getLimitTime());
        }
    }
}
