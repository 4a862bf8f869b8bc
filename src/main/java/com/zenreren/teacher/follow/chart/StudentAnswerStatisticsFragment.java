/*
 * Loads each subject's student wrong-answer rate for the class from the p31Url server and draws at
 * most COLUMN_NUM bars. onCreateView configures barChart and then calls loadData. loadData takes
 * the class from the host follow list activity and the term and subject from shared preferences. A
 * reply with code "00" and a list goes to showStatistics; any other reply or an error goes to
 * showFailure.
 */
package com.zenreren.teacher.follow.chart;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.rxjava.rxlife.RxLife;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.teacher.R;
import com.zenreren.teacher.api.TeacherApi;
import com.zenreren.teacher.entity.TeaApiBaseBean;
import com.zenreren.teacher.entity.data.StuAnsStatisticInfo;
import com.zenreren.teacher.follow.AITaskFollowListActivity;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

/**
 * A page of the AI homework follow list's chart header: 学生答题统计, the students' wrong-answer
 * rate of each subject as bars.
 */
public class StudentAnswerStatisticsFragment extends Fragment {
    /**
     * Bars shown at most, as the AI study home asks for its columns.
     */
    private static final int COLUMN_NUM = 5;
    private BarChart barChart;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tea_fragment_stu_answer_statistics, container, false);
        barChart = view.findViewById(R.id.bar_chart);
        // Shown until data arrives, and kept when there is no class.
        barChart.setNoDataText("暂无数据");
        barChart.getDescription().setEnabled(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // One-unit steps give each bar index a single label.
        barChart.getXAxis().setGranularity(1f);
        // Rates sit on a fixed 0 to 100 scale.
        barChart.getAxisLeft().setAxisMinimum(0f);
        barChart.getAxisLeft().setAxisMaximum(100f);
        barChart.getAxisRight().setEnabled(false);
        loadData();
        return view;
    }

    /**
     * The class that the follow list shows, with the chosen term and subject.
     */
    private void loadData() {
        SharedPreferences sp = requireContext().getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);
        // Needs an AITaskFollowListActivity host; otherwise the cast throws ClassCastException.
        String classID = ((AITaskFollowListActivity) requireActivity()).getCurrentClassID();
        if (TextUtils.isEmpty(classID)) {
            return;
        }
        // Sends 1 and COLUMN_NUM along with the class, term and subject, where the last two are
        // empty when unsaved; RxLife ends the request with the fragment's lifecycle.
        Network.getJsonData(TeacherApi.class, HttpConnectionConstants.p31Url)
                .getStuAnswerStatistic(CurrentUser.Token, CurrentUser.UserID, CurrentUser.SchoolID, classID,
                        sp.getString("currentUserTerm", ""), sp.getString("subjectId", ""), 1, COLUMN_NUM)
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<TeaApiBaseBean<List<StuAnsStatisticInfo>, Integer>>() {
                    @Override
                    public void onNext(TeaApiBaseBean<List<StuAnsStatisticInfo>, Integer> data) {
                        super.onNext(data);
                        // Success needs code "00" and a non-null list; an empty list still goes to
                        // showStatistics, which then clears the chart.
                        if (TextUtils.equals(data.getCode(), "00") && data.getData() != null) {
                            showStatistics(data.getData());
                        } else {
                            showFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showFailure();
                    }
                });
    }

    private void showStatistics(List<StuAnsStatisticInfo> statistics) {
        List<BarEntry> entries = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Both bounds apply: the reply may hold more rows than asked for, so only the first
        // COLUMN_NUM become bars. For example, seven subjects give bars at x 0 to 4, labelled with
        // the first five subject names.
        for (int i = 0; i < statistics.size() && i < COLUMN_NUM; i++) {
            entries.add(new BarEntry(i, statistics.get(i).getWrongRate()));
            names.add(statistics.get(i).getSubjectName());
        }
        if (entries.isEmpty()) {
            barChart.setData(null);
            return;
        }
        BarDataSet dataSet = new BarDataSet(entries, "错题率");
        dataSet.setColor(0xFF0099FF);
        BarData barData = new BarData(dataSet);
        // Each bar takes 0.4 of the one-unit slot per index, which leaves gaps between bars.
        barData.setBarWidth(0.4f);
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(names));
        barChart.setData(barData);
        barChart.invalidate();
    }

    private void showFailure() {
        // A separate text marks a failed load apart from an empty one.
        barChart.setNoDataText("数据加载失败");
        barChart.setData(null);
    }
}
