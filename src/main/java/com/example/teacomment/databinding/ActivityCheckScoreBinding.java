/*
 * Holds typed references to the views of the activity_check_score layout so callers can reach them
 * without repeated lookups. A caller gets an instance from an inflate method or from bind on an
 * already inflated view, and inflate always ends in bind. bind looks up each required child by id
 * in a fixed order. It either builds the instance from all of them or throws, naming the first id
 * it could not find. The root must be a ConstraintLayout, and clCheckScore refers to that same
 * root object rather than to a child.
 */
package com.example.teacomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teacomment.R;
import com.example.teacomment.widget.CheckScoreBarChart;
import com.zenreren.answer.widget.ScaleButton;

/**
 * 查看成绩页面
 */

public final class ActivityCheckScoreBinding implements ViewBinding {
    /**
     * The inflated layout's root, returned by getRoot; bind stores this same object in
     * clCheckScore as well.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView analysisIv;

    @NonNull
    public final TextView analysisTv;

    /**
     * Not filled by a child lookup: bind casts the root itself into this field, so it is the same
     * view as rootView.
     */
    @NonNull
    public final ConstraintLayout clCheckScore;

    @NonNull
    public final ConstraintLayout clTopBar;

    @NonNull
    public final TextView emptyHint;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final ImageView emptyIv;

    @NonNull
    public final RelativeLayout emptyNodata;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView overviewIv;

    @NonNull
    public final TextView overviewTv;

    @NonNull
    public final RecyclerView rvAnalysis;

    @NonNull
    public final RecyclerView rvSubject;

    @NonNull
    public final LinearLayout scoreLl;

    /**
     * A custom chart class from this app's widget package; bind fails with ClassCastException if
     * the view found under statistical_chart is of another class, because the generic lookup
     * result is cast on assignment.
     */
    @NonNull
    public final CheckScoreBarChart statisticalChart;

    @NonNull
    public final ImageView statisticalIv;

    @NonNull
    public final TextView statisticalTv;

    @NonNull
    public final ImageView subjectIv;

    @NonNull
    public final LinearLayout subjectLl;

    @NonNull
    public final TextView subjectTv;

    @NonNull
    public final TextView tvAvg;

    /**
     * Typed as ScaleButton despite its tv prefix; the view under tv_comment must be that class for
     * bind to succeed.
     */
    @NonNull
    public final ScaleButton tvComment;

    @NonNull
    public final TextView tvGoodRate;

    @NonNull
    public final TextView tvOverviewMsg;

    @NonNull
    public final TextView tvPassRate;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final TextView unitTv;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityCheckScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView analysisIv,
                                      @NonNull TextView analysisTv, @NonNull ConstraintLayout clCheckScore,
                                      @NonNull ConstraintLayout clTopBar, @NonNull TextView emptyHint,
                                      @NonNull ImageView emptyImage, @NonNull ImageView emptyIv,
                                      @NonNull RelativeLayout emptyNodata, @NonNull ImageView ivBack,
                                      @NonNull ImageView overviewIv, @NonNull TextView overviewTv,
                                      @NonNull RecyclerView rvAnalysis, @NonNull RecyclerView rvSubject,
                                      @NonNull LinearLayout scoreLl, @NonNull CheckScoreBarChart statisticalChart,
                                      @NonNull ImageView statisticalIv, @NonNull TextView statisticalTv,
                                      @NonNull ImageView subjectIv, @NonNull LinearLayout subjectLl,
                                      @NonNull TextView subjectTv, @NonNull TextView tvAvg,
                                      @NonNull ScaleButton tvComment, @NonNull TextView tvGoodRate,
                                      @NonNull TextView tvOverviewMsg, @NonNull TextView tvPassRate,
                                      @NonNull TextView tvTitle, @NonNull TextView tvTop, @NonNull TextView unitTv) {
        this.rootView = rootView;
        this.analysisIv = analysisIv;
        this.analysisTv = analysisTv;
        this.clCheckScore = clCheckScore;
        this.clTopBar = clTopBar;
        this.emptyHint = emptyHint;
        this.emptyImage = emptyImage;
        this.emptyIv = emptyIv;
        this.emptyNodata = emptyNodata;
        this.ivBack = ivBack;
        this.overviewIv = overviewIv;
        this.overviewTv = overviewTv;
        this.rvAnalysis = rvAnalysis;
        this.rvSubject = rvSubject;
        this.scoreLl = scoreLl;
        this.statisticalChart = statisticalChart;
        this.statisticalIv = statisticalIv;
        this.statisticalTv = statisticalTv;
        this.subjectIv = subjectIv;
        this.subjectLl = subjectLl;
        this.subjectTv = subjectTv;
        this.tvAvg = tvAvg;
        this.tvComment = tvComment;
        this.tvGoodRate = tvGoodRate;
        this.tvOverviewMsg = tvOverviewMsg;
        this.tvPassRate = tvPassRate;
        this.tvTitle = tvTitle;
        this.tvTop = tvTop;
        this.unitTv = unitTv;
    }

    /**
     * Satisfies ViewBinding with a ConstraintLayout return type, so callers need no cast to use
     * the root as one.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the caller is responsible for placing the returned
     * root.
     */
    @NonNull
    public static ActivityCheckScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false and then calling addView by hand keeps the inflated root as the value
        // handed to bind, whereas attachToRoot true would return the parent; parent still supplies
        // layout params during inflation.
        View root = inflater.inflate(R.layout.activity_check_score, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view already inflated from activity_check_score and throws NullPointerException when
     * any required child is absent, so callers never get a partly filled binding.
     */
    @NonNull
    public static ActivityCheckScoreBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is reported below.
        int id;
        // Each lookup stores its id before searching, so when a lookup returns null the break
        // leaves id naming exactly that view; lookups after the first missing one are never run.
        missingId: {
            id = R.id.analysis_iv;
            // findChildViewById searches the root's descendants and returns null when none has
            // this id; its generic result is cast to the local's declared type on assignment.
            ImageView analysisIv = ViewBindings.findChildViewById(rootView, id);
            if (analysisIv == null) {
                break missingId;
            }

            id = R.id.analysis_tv;
            TextView analysisTv = ViewBindings.findChildViewById(rootView, id);
            if (analysisTv == null) {
                break missingId;
            }

            // The root itself serves as clCheckScore; a root that is not a ConstraintLayout fails
            // here with ClassCastException, before any lookup that follows.
            ConstraintLayout clCheckScore = (ConstraintLayout) rootView;

            id = R.id.cl_top_bar;
            ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
            if (clTopBar == null) {
                break missingId;
            }

            id = R.id.empty_hint;
            TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
            if (emptyHint == null) {
                break missingId;
            }

            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_iv;
            ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
            if (emptyIv == null) {
                break missingId;
            }

            id = R.id.empty_nodata;
            RelativeLayout emptyNodata = ViewBindings.findChildViewById(rootView, id);
            if (emptyNodata == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.overview_iv;
            ImageView overviewIv = ViewBindings.findChildViewById(rootView, id);
            if (overviewIv == null) {
                break missingId;
            }

            id = R.id.overview_tv;
            TextView overviewTv = ViewBindings.findChildViewById(rootView, id);
            if (overviewTv == null) {
                break missingId;
            }

            id = R.id.rv_analysis;
            RecyclerView rvAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (rvAnalysis == null) {
                break missingId;
            }

            id = R.id.rv_subject;
            RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
            if (rvSubject == null) {
                break missingId;
            }

            id = R.id.score_ll;
            LinearLayout scoreLl = ViewBindings.findChildViewById(rootView, id);
            if (scoreLl == null) {
                break missingId;
            }

            id = R.id.statistical_chart;
            CheckScoreBarChart statisticalChart = ViewBindings.findChildViewById(rootView, id);
            if (statisticalChart == null) {
                break missingId;
            }

            id = R.id.statistical_iv;
            ImageView statisticalIv = ViewBindings.findChildViewById(rootView, id);
            if (statisticalIv == null) {
                break missingId;
            }

            id = R.id.statistical_tv;
            TextView statisticalTv = ViewBindings.findChildViewById(rootView, id);
            if (statisticalTv == null) {
                break missingId;
            }

            id = R.id.subject_iv;
            ImageView subjectIv = ViewBindings.findChildViewById(rootView, id);
            if (subjectIv == null) {
                break missingId;
            }

            id = R.id.subject_ll;
            LinearLayout subjectLl = ViewBindings.findChildViewById(rootView, id);
            if (subjectLl == null) {
                break missingId;
            }

            id = R.id.subject_tv;
            TextView subjectTv = ViewBindings.findChildViewById(rootView, id);
            if (subjectTv == null) {
                break missingId;
            }

            id = R.id.tv_avg;
            TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvAvg == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            ScaleButton tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_good_rate;
            TextView tvGoodRate = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodRate == null) {
                break missingId;
            }

            id = R.id.tv_overview_msg;
            TextView tvOverviewMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvOverviewMsg == null) {
                break missingId;
            }

            id = R.id.tv_pass_rate;
            TextView tvPassRate = ViewBindings.findChildViewById(rootView, id);
            if (tvPassRate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            id = R.id.unit_tv;
            TextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            // Reached only when all 27 child lookups succeeded, so every non-null field receives a
            // real view.
            return new ActivityCheckScoreBinding((ConstraintLayout) rootView, analysisIv, analysisTv, clCheckScore,
                    clTopBar, emptyHint, emptyImage, emptyIv, emptyNodata, ivBack, overviewIv, overviewTv, rvAnalysis,
                    rvSubject, scoreLl, statisticalChart, statisticalIv, statisticalTv, subjectIv, subjectLl, subjectTv,
                    tvAvg, tvComment, tvGoodRate, tvOverviewMsg, tvPassRate, tvTitle, tvTop, unitTv);
        }
        // getResourceName turns the numeric id into its full name in package:id/name form, so the
        // message points at the layout entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means a layout missing any required id cannot
        // be bound at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
