/*
 * Opens a plain screen titled AI作业评阅. launch passes no extras, and onCreate sets only the title,
 * so the body text stays as the layout defines it.
 */
package com.zenreren.teacher.review.taskList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.teacher.R;

/**
 * AI homework review entry of the teacher module grid.
 */
public class ReviewTaskListActivity extends AppCompatActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, ReviewTaskListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h26_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText("AI作业评阅");
    }
}
