/*
 * Binds one tea_follow_list_item_layout view tree and exposes its text, image and container views
 * as final fields. inflate creates the tree, optionally adds it to a parent, and hands the root to
 * bind. bind resolves each id beneath the root in declaration order and either builds the binding
 * through the private constructor or throws naming the first missing id. Because bind accepts any
 * existing root, the class can also wrap a tree that was inflated elsewhere.
 */
package com.zenreren.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.teacher.R;

/**
 * An instance holds nothing but view references, so it stays tied to the tree it was built from;
 * binding a different root needs a new bind call.
 */
public final class TeaFollowListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The lookup matches a HorizontalScrollView or a subclass, so replacing it in the layout with
     * another container type makes bind fail with ClassCastException.
     */
    @NonNull
    public final HorizontalScrollView hsvRate;

    @NonNull
    public final ImageView imgBell;

    @NonNull
    public final ImageView imgBook;

    @NonNull
    public final TextView tvAnalysis;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final TextView tvCommentary;

    @NonNull
    public final TextView tvGoFollow;

    @NonNull
    public final TextView tvNeedCommentNum;

    @NonNull
    public final TextView tvSubmitNum;

    @NonNull
    public final TextView tvTaskDate;

    @NonNull
    public final TextView tvTaskName;

    @NonNull
    public final TextView tvTaskState;

    @NonNull
    public final TextView tvTeacherName;

    @NonNull
    public final TextView tvUnReviewNum;

    /**
     * viewBottomLine, viewEnd and viewPoint are plain View fields, so any class under those ids
     * satisfies bind.
     */
    @NonNull
    public final View viewBottomLine;

    @NonNull
    public final View viewEnd;

    @NonNull
    public final View viewPoint;

    /**
     * Declared as TextView, so a Button or EditText with this id would also satisfy the lookup,
     * since both extend TextView.
     */
    @NonNull
    public final TextView vtAvgScore;

    /**
     * Parameters come in the same order as the lookups in bind. Many share the type TextView, so
     * swapping two arguments would still compile but would put views in the wrong fields.
     */
    private TeaFollowListItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull HorizontalScrollView hsvRate, @NonNull ImageView imgBell,
            @NonNull ImageView imgBook, @NonNull TextView tvAnalysis, @NonNull TextView tvComment,
            @NonNull TextView tvCommentNum, @NonNull TextView tvCommentary,
            @NonNull TextView tvGoFollow, @NonNull TextView tvNeedCommentNum,
            @NonNull TextView tvSubmitNum, @NonNull TextView tvTaskDate,
            @NonNull TextView tvTaskName, @NonNull TextView tvTaskState,
            @NonNull TextView tvTeacherName, @NonNull TextView tvUnReviewNum,
            @NonNull View viewBottomLine, @NonNull View viewEnd, @NonNull View viewPoint,
            @NonNull TextView vtAvgScore) {
        this.rootView = rootView;
        this.hsvRate = hsvRate;
        this.imgBell = imgBell;
        this.imgBook = imgBook;
        this.tvAnalysis = tvAnalysis;
        this.tvComment = tvComment;
        this.tvCommentNum = tvCommentNum;
        this.tvCommentary = tvCommentary;
        this.tvGoFollow = tvGoFollow;
        this.tvNeedCommentNum = tvNeedCommentNum;
        this.tvSubmitNum = tvSubmitNum;
        this.tvTaskDate = tvTaskDate;
        this.tvTaskName = tvTaskName;
        this.tvTaskState = tvTaskState;
        this.tvTeacherName = tvTeacherName;
        this.tvUnReviewNum = tvUnReviewNum;
        this.viewBottomLine = viewBottomLine;
        this.viewEnd = viewEnd;
        this.viewPoint = viewPoint;
        this.vtAvgScore = vtAvgScore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeaFollowListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_ attributes on the layout's root
        // element, so the root gets default params when it is later added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeaFollowListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with the attach flag false makes LayoutInflater build the root's
        // layout params from its layout_ attributes for that parent type without adding the view.
        // This is the form to use when other code adds the view later.
        View root = inflater.inflate(R.layout.tea_follow_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeaFollowListItemLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup overwrites id before searching, so at the break id names the view that
        // failed. For example, if only vt_avg_score is missing, all eighteen earlier lookups
        // succeed and the message names vt_avg_score.
        missingId: {
            id = R.id.hsv_rate;
            HorizontalScrollView hsvRate = ViewBindings.findChildViewById(rootView, id);
            if (hsvRate == null) {
                break missingId;
            }

            id = R.id.img_bell;
            ImageView imgBell = ViewBindings.findChildViewById(rootView, id);
            if (imgBell == null) {
                break missingId;
            }

            id = R.id.img_book;
            ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
            if (imgBook == null) {
                break missingId;
            }

            id = R.id.tv_analysis;
            TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (tvAnalysis == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_comment_num;
            TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_commentary;
            TextView tvCommentary = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentary == null) {
                break missingId;
            }

            id = R.id.tv_go_follow;
            TextView tvGoFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvGoFollow == null) {
                break missingId;
            }

            id = R.id.tv_need_comment_num;
            TextView tvNeedCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_submit_num;
            TextView tvSubmitNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitNum == null) {
                break missingId;
            }

            id = R.id.tv_task_date;
            TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskDate == null) {
                break missingId;
            }

            id = R.id.tv_task_name;
            TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            id = R.id.tv_task_state;
            TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskState == null) {
                break missingId;
            }

            id = R.id.tv_teacher_name;
            TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherName == null) {
                break missingId;
            }

            id = R.id.tv_unReview_num;
            TextView tvUnReviewNum = ViewBindings.findChildViewById(rootView, id);
            if (tvUnReviewNum == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            id = R.id.view_end;
            View viewEnd = ViewBindings.findChildViewById(rootView, id);
            if (viewEnd == null) {
                break missingId;
            }

            id = R.id.view_point;
            View viewPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewPoint == null) {
                break missingId;
            }

            id = R.id.vt_avg_score;
            TextView vtAvgScore = ViewBindings.findChildViewById(rootView, id);
            if (vtAvgScore == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all child lookups have passed; a root
            // element of another class throws ClassCastException here.
            return new TeaFollowListItemLayoutBinding((RelativeLayout) rootView, hsvRate, imgBell,
                    imgBook, tvAnalysis, tvComment, tvCommentNum, tvCommentary, tvGoFollow,
                    tvNeedCommentNum, tvSubmitNum, tvTaskDate, tvTaskName, tvTaskState,
                    tvTeacherName, tvUnReviewNum, viewBottomLine, viewEnd, viewPoint, vtAvgScore);
        }
        // The name is looked up only on failure, so a successful bind makes no resource-name
        // lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
