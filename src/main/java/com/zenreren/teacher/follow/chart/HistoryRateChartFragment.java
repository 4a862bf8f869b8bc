/*
 * Loads the class's correct-answer rate history from the p31Url server and draws it as a line, one
 * point per homework. onCreateView sets up lineChart and then calls loadData. loadData takes the
 * class from the host follow list activity and the term and subject from shared preferences, then
 * sends the request. A good reply goes to showRates and anything else to showFailure; both only
 * change lineChart.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.rxjava.rxlife.RxLife;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.teacher.R;
import com.zenreren.teacher.api.TeacherApi;
import com.zenreren.teacher.entity.TeaApiBaseBean;
import com.zenreren.teacher.entity.data.HistroyGradeScoreInfo;
import com.zenreren.teacher.follow.AITaskFollowListActivity;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

/**
 * A page of the AI homework follow list's chart header: 历史得分率, the class's correct-answer rate
 * of its recent homework as a line.
 */
public class HistoryRateChartFragment extends Fragment {
    private LineChart lineChart;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tea_fragment_history_rate_chart, container, false);
        lineChart = view.findViewById(R.id.line_chart);
        // Shown until data arrives, and kept when there is no class to load for.
        lineChart.setNoDataText("暂无数据");
        lineChart.getDescription().setEnabled(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Steps of one keep the x axis on whole indexes, so each label lines up with one point.
        lineChart.getXAxis().setGranularity(1f);
        // Rates are drawn on a fixed 0 to 100 scale.
        lineChart.getAxisLeft().setAxisMinimum(0f);
        lineChart.getAxisLeft().setAxisMaximum(100f);
        lineChart.getAxisRight().setEnabled(false);
        // Runs after lineChart is assigned, because the request callbacks write to it.
        loadData();
        return view;
    }

    /**
     * The class that the follow list shows, with the chosen term and subject.
     */
    private void loadData() {
        SharedPreferences sp = requireContext().getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);
        // The cast needs the fragment to sit in an AITaskFollowListActivity; any other host throws
        // ClassCastException.
        String classID = ((AITaskFollowListActivity) requireActivity()).getCurrentClassID();
        if (TextUtils.isEmpty(classID)) {
            return;
        }
        // The term and subject fall back to empty strings when not saved, and RxLife ties the
        // request to this fragment's lifecycle.
        Network.getJsonData(TeacherApi.class, HttpConnectionConstants.p31Url)
                .getMoudleInfo(CurrentUser.Token, CurrentUser.UserID, CurrentUser.SchoolID, classID,
                        sp.getString("currentUserTerm", ""), sp.getString("subjectId", ""))
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<TeaApiBaseBean<HistroyGradeScoreInfo, Integer>>() {
                    @Override
                    public void onNext(TeaApiBaseBean<HistroyGradeScoreInfo, Integer> data) {
                        super.onNext(data);
                        // Only code "00" with a non-null rate list counts as success;
                        // TextUtils.equals takes a null code without throwing.
                        if (TextUtils.equals(data.getCode(), "00") && data.getData() != null
                                && data.getData().getCorrectAnsRateList() != null) {
                            showRates(data.getData().getCorrectAnsRateList());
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

    private void showRates(List<HistroyGradeScoreInfo.CorrectAnsRateInfo> rates) {
        List<Entry> entries = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Index i becomes the x value and the rate the y value; for example, rates 80 and 65 for
        // homework A and B give points (0, 80) and (1, 65), labelled A and B.
        for (int i = 0; i < rates.size(); i++) {
            entries.add(new Entry(i, rates.get(i).getCorrectAnsRate()));
            names.add(rates.get(i).getAssignmentName());
        }
        // An empty list clears the chart data instead of building an empty data set.
        if (entries.isEmpty()) {
            lineChart.setData(null);
            return;
        }
        LineDataSet dataSet = new LineDataSet(entries, "得分率");
        dataSet.setColor(0xFF0099FF);
        dataSet.setCircleColor(0xFF0099FF);
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(names));
        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }

    private void showFailure() {
        // A separate no-data text marks a failed load apart from an empty one.
        lineChart.setNoDataText("数据加载失败");
        lineChart.setData(null);
    }
}
