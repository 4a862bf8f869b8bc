package com.zenreren.personalcenter.personalCenter.sub.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.note.entity.create.NoteBuildParamsBean;
import com.zenreren.personalcenter.R;

/**
 * Opens the AI note list with the parameters it is built from.
 */
public class AINoteManager {

    public static void launcherNoteListActivity(Context context, NoteBuildParamsBean paramsBean) {
        Intent intent = new Intent(context, NoteListActivity.class);
        intent.putExtra("params", paramsBean);
        context.startActivity(intent);
    }

    /**
     * 我的笔记.
     */
    public static class NoteListActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.h26_activity_plain_screen);
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("我的笔记");
        }
    }
}
