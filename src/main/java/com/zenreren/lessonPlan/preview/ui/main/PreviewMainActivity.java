/*
 * Shows the preview screen as the plain layout with a fixed title only. launcher starts it with no
 * extras and onCreate reads none, so the content view keeps whatever the layout gives it.
 */
package com.zenreren.lessonPlan.preview.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.aiLessonPreparatio.R;

/**
 * The preview screen of the module grid.
 */
public class PreviewMainActivity extends AppCompatActivity {

    public static void launcher(Context context) {
        Intent intent = new Intent(context, PreviewMainActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h15_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText("课前预习");
    }
}
