package com.zenreren.teacher.follow.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenreren.teacher.R;

/**
 * A page of the AI homework follow list's chart header: 学生答题统计.
 */
public class StudentAnswerStatisticsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.h26_activity_plain_screen, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("学生答题统计");
        return view;
    }
}
