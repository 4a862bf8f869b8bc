/*
 * Holds typed references to the views of the tea_activity_teacher_main layout, mixing framework
 * views, library views such as SmartRefreshLayout and CircleImageView, and app widgets. inflate
 * turns the layout into a view tree and passes its root to bind. bind looks each id up in
 * declaration order, stops at the first one missing and throws with its resource name, and
 * otherwise builds the object through the private constructor. Every reference is final and set
 * once, so a binding reflects the tree it was bound to.
 */
package com.zenreren.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.klgcourseware.ui.widget.NoScrollViewPager;
import com.zenreren.teacher.R;
import com.zenreren.teacher.main.newMsg.widget.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import zenreren.com.learningbaselib.widget.AlwaysMarqueeTextView;
import zenreren.com.learningbaselib.widget.LoadingLayout;

public final class TeaActivityTeacherMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBanner;

    @NonNull
    public final ImageView imgMessage;

    /**
     * The lookup succeeds only if the view with img_user_head is a CircleImageView or a subclass;
     * any other ImageView there fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView imgUserHead;

    /**
     * The ids indicator_circle_line and refreshLayout also appear in the AI task follow list
     * layout, where the indicator is a Vp2Indicator instead. Ids are app-wide, so which view and
     * class is found depends only on the root that bind searches.
     */
    @NonNull
    public final ViewPagerIndicator indicatorCircleLine;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final RecyclerView recyclerViewTask;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlLevel;

    @NonNull
    public final RelativeLayout rlUser;

    @NonNull
    public final RelativeLayout rlVp;

    @NonNull
    public final RecyclerView rvModule;

    @NonNull
    public final AlwaysMarqueeTextView toolbarTitle;

    @NonNull
    public final TextView tvAnalysicDescription;

    @NonNull
    public final TextView tvRecentlyTask;

    /**
     * viewBottom and viewState are typed as plain View, so their lookups accept a view of any
     * class and fail only when the id is absent.
     */
    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewState;

    @NonNull
    public final NoScrollViewPager vpPaper;

    /**
     * Only stores its arguments and checks nothing, so the non-null fields rely on bind having
     * checked every view first.
     */
    private TeaActivityTeacherMainBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgBanner, @NonNull ImageView imgMessage,
            @NonNull CircleImageView imgUserHead,
            @NonNull ViewPagerIndicator indicatorCircleLine, @NonNull LoadingLayout loadingLayout,
            @NonNull RecyclerView recyclerViewTask, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout rlLevel, @NonNull RelativeLayout rlUser,
            @NonNull RelativeLayout rlVp, @NonNull RecyclerView rvModule,
            @NonNull AlwaysMarqueeTextView toolbarTitle, @NonNull TextView tvAnalysicDescription,
            @NonNull TextView tvRecentlyTask, @NonNull View viewBottom, @NonNull View viewState,
            @NonNull NoScrollViewPager vpPaper) {
        this.rootView = rootView;
        this.imgBanner = imgBanner;
        this.imgMessage = imgMessage;
        this.imgUserHead = imgUserHead;
        this.indicatorCircleLine = indicatorCircleLine;
        this.loadingLayout = loadingLayout;
        this.recyclerViewTask = recyclerViewTask;
        this.refreshLayout = refreshLayout;
        this.rlLevel = rlLevel;
        this.rlUser = rlUser;
        this.rlVp = rlVp;
        this.rvModule = rvModule;
        this.toolbarTitle = toolbarTitle;
        this.tvAnalysicDescription = tvAnalysicDescription;
        this.tvRecentlyTask = tvRecentlyTask;
        this.viewBottom = viewBottom;
        this.viewState = viewState;
        this.vpPaper = vpPaper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeaActivityTeacherMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root has no parent, and the caller attaches
        // getRoot() where it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeaActivityTeacherMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tea_activity_teacher_main, parent, false);
        // When attachToParent is true, parent must be non-null, because parent.addView is then
        // called on it directly and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeaActivityTeacherMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, and the first failure wins. A layout lacking both rl_user
        // and vp_paper reports only rl_user, because that break skips every later lookup.
        missingId: {
            id = R.id.img_banner;
            // findChildViewById returns null both when the id is absent and when rootView is not a
            // ViewGroup, so both cases end in the same exception.
            ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            id = R.id.img_message;
            ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
            if (imgMessage == null) {
                break missingId;
            }

            id = R.id.img_user_head;
            CircleImageView imgUserHead = ViewBindings.findChildViewById(rootView, id);
            if (imgUserHead == null) {
                break missingId;
            }

            id = R.id.indicator_circle_line;
            ViewPagerIndicator indicatorCircleLine = ViewBindings.findChildViewById(rootView, id);
            if (indicatorCircleLine == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view_task;
            RecyclerView recyclerViewTask = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTask == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_level;
            RelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
            if (rlLevel == null) {
                break missingId;
            }

            id = R.id.rl_user;
            RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
            if (rlUser == null) {
                break missingId;
            }

            id = R.id.rl_vp;
            RelativeLayout rlVp = ViewBindings.findChildViewById(rootView, id);
            if (rlVp == null) {
                break missingId;
            }

            id = R.id.rv_module;
            RecyclerView rvModule = ViewBindings.findChildViewById(rootView, id);
            if (rvModule == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            AlwaysMarqueeTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_analysic_description;
            TextView tvAnalysicDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvAnalysicDescription == null) {
                break missingId;
            }

            id = R.id.tv_recently_task;
            TextView tvRecentlyTask = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentlyTask == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_state;
            View viewState = ViewBindings.findChildViewById(rootView, id);
            if (viewState == null) {
                break missingId;
            }

            id = R.id.vp_paper;
            NoScrollViewPager vpPaper = ViewBindings.findChildViewById(rootView, id);
            if (vpPaper == null) {
                break missingId;
            }

            // All lookups have succeeded here, so the RelativeLayout cast is the last way bind can
            // fail.
            return new TeaActivityTeacherMainBinding((RelativeLayout) rootView, imgBanner,
                    imgMessage, imgUserHead, indicatorCircleLine, loadingLayout, recyclerViewTask,
                    refreshLayout, rlLevel, rlUser, rlVp, rvModule, toolbarTitle,
                    tvAnalysicDescription, tvRecentlyTask, viewBottom, viewState, vpPaper);
        }
        // For example, a missing vp_paper leaves id equal to R.id.vp_paper, and getResourceName
        // gives a name of the form package:id/vp_paper for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported at bind time as a NullPointerException carrying the resource
        // name, not as a null field discovered later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
