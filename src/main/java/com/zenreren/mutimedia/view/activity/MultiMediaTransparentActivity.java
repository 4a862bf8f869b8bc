/*
 * Opens from a message's params string. launch puts the string under the key params, and onCreate
 * shows it unparsed as the content of the plain layout under a fixed title.
 */
package com.zenreren.mutimedia.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.aiLessonPreparatio.R;

/**
 * Opens the teaching material that a message names, from its parameters.
 */
public class MultiMediaTransparentActivity extends AppCompatActivity {

    public static void launch(Context context, String params) {
        Intent intent = new Intent(context, MultiMediaTransparentActivity.class);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h15_activity_plain_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText("AI教材");
        // A missing extra gives null, which shows as empty text.
        tvContent.setText(getIntent().getStringExtra("params"));
    }
}
