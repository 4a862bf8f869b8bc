/*
 * Holds typed references to the views of the tea_activity_ai_task_follow_list layout, so callers
 * use fields instead of id lookups. A caller either calls an inflate method, which builds the tree
 * and hands its root to bind, or calls bind directly on a root it already has. bind resolves each
 * required id beneath the root in a fixed order and passes the results to the private constructor,
 * so a returned object holds a non-null reference in every field. If any id is missing, bind
 * throws rather than returning a partial binding.
 */
package com.zenreren.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.loaddatalibrary.LoadDataLayout;
import com.zenreren.teacher.R;
import com.zenreren.teacher.widget.Vp2Indicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TeaActivityAiTaskFollowListBinding implements ViewBinding {
    /**
     * The root stays private and is reached through getRoot, whose RelativeLayout return type
     * narrows the View type that ViewBinding declares.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadDataLayout LoadDataLayoutView;

    @NonNull
    public final ImageView imgTabRight;

    @NonNull
    public final Vp2Indicator indicatorCircleLine;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivSelectState;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvTaskTotalCount;

    @NonNull
    public final ViewPager2 viewpager2;

    /**
     * The three ViewStub fields refer to the stubs themselves. Once a stub is inflated it removes
     * itself from its parent, so its field then points at a detached stub, not at the inflated
     * content.
     */
    @NonNull
    public final ViewStub viewstubEmpty;

    @NonNull
    public final ViewStub viewstubErrorNetwork;

    @NonNull
    public final ViewStub viewstubLoading;

    /**
     * Private, so bind is the only path that creates instances, and bind passes only views it has
     * checked for null.
     */
    private TeaActivityAiTaskFollowListBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadDataLayout LoadDataLayoutView, @NonNull ImageView imgTabRight,
            @NonNull Vp2Indicator indicatorCircleLine, @NonNull ImageView ivSearch,
            @NonNull ImageView ivSelectState, @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvTaskTotalCount, @NonNull ViewPager2 viewpager2,
            @NonNull ViewStub viewstubEmpty, @NonNull ViewStub viewstubErrorNetwork,
            @NonNull ViewStub viewstubLoading) {
        this.rootView = rootView;
        this.LoadDataLayoutView = LoadDataLayoutView;
        this.imgTabRight = imgTabRight;
        this.indicatorCircleLine = indicatorCircleLine;
        this.ivSearch = ivSearch;
        this.ivSelectState = ivSelectState;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvTaskTotalCount = tvTaskTotalCount;
        this.viewpager2 = viewpager2;
        this.viewstubEmpty = viewstubEmpty;
        this.viewstubErrorNetwork = viewstubErrorNetwork;
        this.viewstubLoading = viewstubLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeaActivityAiTaskFollowListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeaActivityAiTaskFollowListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the attach flag false even when the caller asked to attach. LayoutInflater
        // returns the parent, not the layout's root, when it attaches, so attaching is done
        // separately below and bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.tea_activity_ai_task_follow_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeaActivityAiTaskFollowListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id in id before the lookup, so a null result breaks out with that
        // id still set for the message below. For example, if iv_search is absent, the first three
        // lookups succeed, id holds R.id.iv_search at the break, and the exception names
        // iv_search.
        missingId: {
            id = R.id.LoadDataLayoutView;
            // findChildViewById searches the views beneath rootView, not rootView itself. Its
            // result is cast to the declared local type, so a view with this id but of another
            // class fails with ClassCastException rather than null.
            LoadDataLayout LoadDataLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (LoadDataLayoutView == null) {
                break missingId;
            }

            id = R.id.img_tab_right;
            ImageView imgTabRight = ViewBindings.findChildViewById(rootView, id);
            if (imgTabRight == null) {
                break missingId;
            }

            id = R.id.indicator_circle_line;
            Vp2Indicator indicatorCircleLine = ViewBindings.findChildViewById(rootView, id);
            if (indicatorCircleLine == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_select_state;
            ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectState == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_task_total_count;
            TextView tvTaskTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTotalCount == null) {
                break missingId;
            }

            id = R.id.viewpager2;
            ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewpager2 == null) {
                break missingId;
            }

            id = R.id.viewstub_empty;
            ViewStub viewstubEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewstubEmpty == null) {
                break missingId;
            }

            id = R.id.viewstub_error_network;
            ViewStub viewstubErrorNetwork = ViewBindings.findChildViewById(rootView, id);
            if (viewstubErrorNetwork == null) {
                break missingId;
            }

            id = R.id.viewstub_loading;
            ViewStub viewstubLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewstubLoading == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast throws ClassCastException if the
            // layout's root is not a RelativeLayout.
            return new TeaActivityAiTaskFollowListBinding((RelativeLayout) rootView,
                    LoadDataLayoutView, imgTabRight, indicatorCircleLine, ivSearch, ivSelectState,
                    nestedScrollView, recyclerView, refreshLayout, tvTaskTotalCount, viewpager2,
                    viewstubEmpty, viewstubErrorNetwork, viewstubLoading);
        }
        // getResourceName turns the saved int into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
