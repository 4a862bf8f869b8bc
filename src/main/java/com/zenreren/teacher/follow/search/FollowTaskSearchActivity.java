/*
 * Hosts a search box over the AI homework follow list of one class. launch passes the key words,
 * class id and class index, and onCreate stores the class fields and fills the box. When words
 * were given, it searches at once. Each search, from the keyboard's search action or the search
 * button, builds a new result fragment with the words and class and puts it in the result area in
 * place of the old one.
 */
package com.zenreren.teacher.follow.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zenreren.teacher.R;

/**
 * Searches the AI homework follow list of one class by task name: each search shows a fresh
 * FollowTaskSearchFragment for the key word.
 */
public class FollowTaskSearchActivity extends AppCompatActivity {
    /**
     * The fragment is looked up by this name through the fragment factory, so renaming that class
     * means changing this string too.
     */
    private static final String FRAGMENT_CLASS = "com.zenreren.teacher.follow.search.FollowTaskSearchFragment";
    private String classID;
    private int classIDIndex;

    public static void launch(Activity activity, String keyWords, int requestCode, String classID, int classIDIndex) {
        Intent intent = new Intent(activity, FollowTaskSearchActivity.class);
        intent.putExtra("keyWords", keyWords);
        intent.putExtra("classID", classID);
        intent.putExtra("classIDIndex", classIDIndex);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h26_tea_activity_follow_task_search);
        classID = getIntent().getStringExtra("classID");
        // Defaults to 0 when the extra is absent.
        classIDIndex = getIntent().getIntExtra("classIDIndex", 0);
        EditText etSearch = findViewById(R.id.et_search);
        String keyWords = getIntent().getStringExtra("keyWords");
        etSearch.setText(keyWords);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; other editor actions return false and keep their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search(etSearch.getText().toString().trim()));
        if (!TextUtils.isEmpty(keyWords)) {
            search(keyWords);
        }
    }

    private void search(String keyWords) {
        // Empty input does nothing; the box and the button trim their text first, so input of only
        // spaces is ignored as well.
        if (TextUtils.isEmpty(keyWords)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("keyWords", keyWords);
        args.putString("classID", classID);
        args.putInt("classIDIndex", classIDIndex);
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), FRAGMENT_CLASS);
        fragment.setArguments(args);
        // commitAllowingStateLoss lets a search made after the state is saved go through instead
        // of throwing, though the result is lost if that state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_search_result, fragment)
                .commitAllowingStateLoss();
    }
}
