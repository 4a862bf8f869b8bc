/*
 * Opens the review screen titled 评阅 for one task. launch puts the request bean into the intent as
 * a Serializable extra. onCreate reads it back and shows its task name.
 */
package com.zenreren.teacher.review.stuList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.teacher.R;

import com.zenreren.teacher.entity.bean.StuListRequestBean;

/**
 * Review student list of one task: the task named by the request bean it is opened with.
 */
public class ReviewStuListActivity extends AppCompatActivity {

    public static void launch(Context context, StuListRequestBean requestBean) {
        Intent intent = new Intent(context, ReviewStuListActivity.class);
        // The key "requestBean" must match the one onCreate reads.
        intent.putExtra("requestBean", requestBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h26_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText("评阅");
        // Cast back from the Serializable extra. The result is null when the screen opens without
        // the extra, and then the body stays as the layout set it.
        StuListRequestBean bean = (StuListRequestBean) getIntent().getSerializableExtra("requestBean");
        if (bean != null) {
            tvContent.setText(bean.getTaskName());
        }
    }
}
