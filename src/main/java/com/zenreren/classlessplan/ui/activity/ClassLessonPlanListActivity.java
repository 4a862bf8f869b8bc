/*
 * A screen on the shared plain layout whose title comes from the intent. launch is the way in: it
 * packs the extras that onCreate reads back under the same keys.
 */
package com.zenreren.classlessplan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.aiLessonPreparatio.R;

/**
 * The class lesson plans of the module grid, from the platform address given.
 */
public class ClassLessonPlanListActivity extends AppCompatActivity {

    /**
     * Both extras are stored as given, so a null title leaves the title view empty.
     */
    public static void launch(Context context, String baseAddress, String title) {
        Intent intent = new Intent(context, ClassLessonPlanListActivity.class);
        intent.putExtra("baseAddress", baseAddress);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h15_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText(getIntent().getStringExtra("title"));
    }
}
