/*
 * Shows the AI teaching material screen on the plain layout. launch passes the title under the key
 * title and onCreate sets it as the heading, with no content filled in. A launch without the extra
 * leaves the heading empty.
 */
package com.zenreren.mutimedia.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.aiLessonPreparatio.R;

/**
 * The AI teaching material screen of the module grid.
 */
public class TeachingMaterialMainActivity extends AppCompatActivity {

    public static void launch(Context context, String title) {
        Intent intent = new Intent(context, TeachingMaterialMainActivity.class);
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
