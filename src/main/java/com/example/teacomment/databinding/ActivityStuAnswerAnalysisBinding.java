/*
 * Holds typed references to the views of the activity_stu_answer_analysis layout. inflate creates
 * the layout and always passes it to bind. bind looks up eight required children by id in a fixed
 * order and builds the instance only if it finds every one. If a child is missing, bind throws
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout.
 */
package com.example.teacomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teacomment.R;

/**
 * 答题解析页面
 */

public final class ActivityStuAnswerAnalysisBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; unlike the child fields it comes from a cast in bind,
     * not from a lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Exposes only the container view; any fragment shown inside it is managed elsewhere, not by
     * this binding.
     */
    @NonNull
    public final FragmentContainerView fcvLossPoint;

    @NonNull
    public final FragmentContainerView fcvRank;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so bind accepts whatever view class carries the v_divider id.
     */
    @NonNull
    public final View vDivider;

    /**
     * Private so instances come only from bind, after every child has been found.
     */
    private ActivityStuAnswerAnalysisBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull FragmentContainerView fcvLossPoint,
                                             @NonNull FragmentContainerView fcvRank, @NonNull ImageView ivBack,
                                             @NonNull ImageView ivHeader, @NonNull NestedScrollView nsv,
                                             @NonNull TextView tvEmpty, @NonNull TextView tvTitle,
                                             @NonNull View vDivider) {
        this.rootView = rootView;
        this.fcvLossPoint = fcvLossPoint;
        this.fcvRank = fcvRank;
        this.ivBack = ivBack;
        this.ivHeader = ivHeader;
        this.nsv = nsv;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStuAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStuAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout root as the value passed to bind;
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_stu_answer_analysis, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view already inflated from activity_stu_answer_analysis and throws
     * NullPointerException when a required child is absent.
     */
    @NonNull
    public static ActivityStuAnswerAnalysisBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is reported below.
        int id;
        // Each lookup stores its id first, so when one returns null the break leaves id naming
        // that view; later views are not searched.
        missingId: {
            id = R.id.fcv_loss_point;
            FragmentContainerView fcvLossPoint = ViewBindings.findChildViewById(rootView, id);
            if (fcvLossPoint == null) {
                break missingId;
            }

            id = R.id.fcv_rank;
            FragmentContainerView fcvRank = ViewBindings.findChildViewById(rootView, id);
            if (fcvRank == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_divider;
            // The lookup is typed as View, so any view class found under this id passes without a
            // cast failure.
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The root cast runs only after all eight lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActivityStuAnswerAnalysisBinding((ConstraintLayout) rootView, fcvLossPoint, fcvRank,
                    ivBack, ivHeader, nsv, tvEmpty, tvTitle, vDivider);
        }
        // Converts the numeric id into its package:id/name resource name so the message identifies
        // the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing ensures a caller never receives a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
