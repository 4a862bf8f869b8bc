/*
 * Inflates one welcome page and fills its title and content from two string arrays, at the index
 * given by the "position" argument.
 */
package com.zenreren.aiLessonPreparatio.ui.welcome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenreren.aiLessonPreparatio.R;

/**
 * 引导页的一页：按参数 "position"（0-3）显示该页的标题和说明。
 */
public class AiWelcomeFragment2 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ai_fragment_welcome2, container, false);
        // Missing arguments or a missing key fall back to the first page.
        int position = getArguments() == null ? 0 : getArguments().getInt("position", 0);
        String[] titles = getResources().getStringArray(R.array.ai_welcome_titles);
        String[] contents = getResources().getStringArray(R.array.ai_welcome_contents);
        TextView tvTitle = view.findViewById(R.id.tv_welcome_title);
        TextView tvContent = view.findViewById(R.id.tv_welcome_content);
        // position must be a valid index in both arrays; otherwise the lookup throws
        // ArrayIndexOutOfBoundsException.
        tvTitle.setText(titles[position]);
        tvContent.setText(contents[position]);
        return view;
    }
}
