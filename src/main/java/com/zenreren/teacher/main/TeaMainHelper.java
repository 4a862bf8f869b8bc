/*
 * Static setup helpers for the teacher home screen. initHeadView fills the module grid, the
 * status-bar spacer, the avatar, the greeting and the title. initViewPager and initQBadgeView
 * configure the message pager and its badge, and showRecommendTaskResult switches a LoadingLayout
 * between its error, empty and content states. launchMsgControl routes a message by its system id.
 * The methods keep no state of their own apart from the surname table; initHeadView reads
 * CurrentUser's photo path and user name.
 */
package com.zenreren.teacher.main;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zenreren.ai.test.OpenTarget;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.klgcourseware.ui.widget.NoScrollViewPager;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgControlBean;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.NewMessageBean;
import com.zenreren.teacher.R;
import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;
import com.zenreren.teacher.main.newMsg.widget.ViewPagerIndicator;
import com.zenreren.teacher.main.newMsg.widget.ViewPagerScroller;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import zenreren.com.learningbaselib.utils.ToolsUtils;
import zenreren.com.learningbaselib.widget.LoadingLayout;

import q.rorbin.badgeview.QBadgeView;

public class TeaMainHelper {

    /**
     * Two-character surname prefixes; a user name starting with one of them keeps both characters
     * in the greeting instead of only the first.
     */
    private static final String[] fuXingArray = {"欧阳", "太史", "端木", "上官", "司马", "东方",
            "独孤", "南宫", "万俟", "闻人", "夏侯", "诸葛", "尉迟", "公羊", "赫连", "澹台", "皇甫",
            "宗政", "濮阳", "公冶", "太叔", "申屠", "公孙", "慕容", "仲孙", "钟离", "长孙", "宇文",
            "司徒", "鲜于", "司空", "闾丘", "子车", "亓官", "司寇", "巫马", "公西", "颛孙", "壤驷",
            "公良", "漆雕", "乐正", "宰父", "谷梁", "拓跋", "夹谷", "轩辕", "令狐", "段干", "百里",
            "呼延", "东郭", "南门", "羊舌", "微生", "公户", "公玉", "公仪", "梁丘", "公仲", "公上",
            "公门", "公山", "公坚", "左丘", "公伯", "西门", "公祖", "第五", "公乘", "贯丘", "公皙",
            "南荣", "东里", "东宫", "仲长", "子书", "子桑", "即墨", "达奚", "褚师", "吴铭"};

    /**
     * Views are looked up by id in the activity, so this must run after a content view holding
     * rv_module, view_state, img_user_head, tv_analysic_description and toolbar_title is set.
     */
    public static void initHeadView(Activity activity) {
        RecyclerView rv_module = activity.findViewById(R.id.rv_module);
        boolean isPad = ToolsUtils.isPad(activity);
        // Pads get four module columns and phones three; with the adapter's five fixed modules
        // that is two rows either way (4+1 or 3+2).
        int spanCount = isPad ? 4 : 3;
        rv_module.setLayoutManager(new GridLayoutManager(activity, spanCount));
        rv_module.setAdapter(new TeaModuleAdapter());

        View view_state = activity.findViewById(R.id.view_state);
        //状态栏占位高度至少20dp
        int statusBarHeight = ToolsUtils.getStatusHeight(activity);
        ViewGroup.LayoutParams layoutParams = view_state.getLayoutParams();
        layoutParams.height = Math.max(ToolsUtils.dip2px(activity, 20), statusBarHeight);
        view_state.setLayoutParams(layoutParams);

        CircleImageView img_user_head = activity.findViewById(R.id.img_user_head);
        String photoUrl = CurrentUser.PhotoPath;
        RequestOptions requestOptions = new RequestOptions();
        // Memory and disk caching are both off, and the timestamp query added below makes each URL
        // distinct, so the avatar is requested again on every call.
        requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);

        long value = Calendar.getInstance().getTime().getTime();
        // If the load fails, the default teacher photo is shown instead.
        Glide.with(activity)
                .load(photoUrl + "?t=" + value) //附加时间戳参数避免使用缓存
                .apply(requestOptions.error(R.mipmap.tea_user_default_photo))
                .into(img_user_head);
        //设置文本
        TextView tv_analysic_description = activity.findViewById(R.id.tv_analysic_description);
        SpannableStringBuilder msgBuilder = new SpannableStringBuilder();
        SpannableString spannableString1 = new SpannableString("欢迎您~");
        // The greeting line is grey and 10 in size, with the true flag making it dip-based; the
        // name line appended after the newline carries no spans, so it keeps the TextView's own
        // style.
        spannableString1.setSpan(new ForegroundColorSpan(0xff999999), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new AbsoluteSizeSpan(10, true), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msgBuilder.append(spannableString1);
        msgBuilder.append("\n");
        // Example: a name starting with 欧阳 sets firstLength to 2 and shows 欧阳老师; any other name
        // shows only its first character before 老师.
        int firstLength = 1;
        for (String fristName : fuXingArray) {
            if (CurrentUser.UserName.startsWith(fristName)) {
                firstLength = 2;
                break;
            }
        }
        String showName = CurrentUser.UserName.substring(0, firstLength);
        msgBuilder.append(String.format("%s老师", showName));
        tv_analysic_description.setText(msgBuilder);

        TextView toolbar_title = activity.findViewById(R.id.toolbar_title);
        toolbar_title.setText("AI英语教育平台");
    }

    //无限的viewpager
    public static void initViewPager(NoScrollViewPager viewPager, ViewPagerIndicator viewPagerIndicator, List<NewMessageBean> newMessageBeans) {
        // The start index is a multiple of size no larger than 1000000000, so it is 0 when the list is empty.
        viewPager.setCurrentItem(newMessageBeans.size() * (1000000000 / Math.max(newMessageBeans.size(), 1)));//随意数字,越大可以滑动的次数就越多,到达可以无限滑动的效果
        // The pager is hidden here, and nothing in this method shows it again.
        viewPager.setVisibility(View.GONE);//初始隐藏viewPager
        // Bind the indicator to the pager
        viewPagerIndicator.setViewPager(viewPager, newMessageBeans.size());
        try {
            Field mScroller;
            // Reflection replaces ViewPager's private mScroller with a ViewPagerScroller using an
            // accelerating interpolator and a 500 ms duration; if the field lookup or set fails,
            // the exception is printed and the pager keeps its default scroller.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), new AccelerateInterpolator());
            mScroller.set(viewPager, scroller);
            // The duration is set on the same instance the pager now holds, so it takes effect
            // even though it comes after the swap.
            scroller.setmDuration(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //实时消息小圆点view初始化
    public static void initQBadgeView(QBadgeView qBadgeView) {
        // A null listener leaves the badge with no drag callback; the count starts at 0, and text
        // size, padding and offsets use dp because of the true flags.
        qBadgeView.setOnDragStateChangedListener(null);
        qBadgeView.setBadgeBackgroundColor(Color.RED);
        qBadgeView.setBadgeTextColor(Color.WHITE);
        qBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        qBadgeView.setBadgeNumber(0);
        qBadgeView.setBadgeTextSize(5, true);
        qBadgeView.setBadgePadding(2, true);
        qBadgeView.setGravityOffset(0, 0, true);
    }

    /**
     * 空页面初始化
     */
    public static void showRecommendTaskResult(boolean hasNetwork, List<TeachRecommendTaskBean> list, LoadingLayout tea_layout_loading, View.OnClickListener onClickListener) {
        // The same padding is used for both the error and empty views: 100dp above and below on
        // pads, 50dp on phones.
        int verticalPaddingPx = ToolsUtils.dip2px(tea_layout_loading.getContext(), ToolsUtils.isPad(tea_layout_loading.getContext()) ? 100 : 50);
        if (!hasNetwork) {
            //网络断开
            tea_layout_loading.showLoading();
            // showLoading runs before showError; the error view is then given a white background
            // and padding, and taps on it go to onClickListener.
            tea_layout_loading.showError();
            //替换背景色
            View network_not_connected = tea_layout_loading.findViewById(R.id.network_not_connected);
            network_not_connected.setBackgroundColor(Color.WHITE);
            network_not_connected.setPadding(0, verticalPaddingPx, 0, verticalPaddingPx);
            network_not_connected.setOnClickListener(onClickListener);
        } else {
            //有网络
            if (list.size() == 0) {
                // With a network but an empty list, the empty view gets the same white background
                // and padding plus its own text and image; a non-empty list just shows content.
                tea_layout_loading.showEmpty();
                View now_not_data = tea_layout_loading.findViewById(R.id.now_not_data);
                now_not_data.setBackgroundColor(Color.WHITE);
                now_not_data.setPadding(0, verticalPaddingPx, 0, verticalPaddingPx);
                TextView tv_empty_description = tea_layout_loading.findViewById(R.id.tv_empty_description);
                tv_empty_description.setText("暂无推荐任务");
                tea_layout_loading.setEmptyImage(R.mipmap.tea_icon_recommend_study_empty);
            } else {
                tea_layout_loading.showContent();
            }
        }
    }

    public static void launchMsgControl(Activity activity, MsgControlBean msgControlBean) {
        // The whole bean is logged as JSON at error level before routing.
        Log.e("launchMsgControl", "" + new Gson().toJson(msgControlBean));
        String systemId = msgControlBean.getSystemId();
        String taskId = msgControlBean.getData();
        // J00 and 751 share one branch and 753 has its own, but all three open OpenTarget with the
        // data field as task id along with the system id; any other id does nothing.
        switch (systemId) {
            case "J00":
            case "751":
                new OpenTarget(activity).open(taskId,systemId);
                break;
            case "753":
                new OpenTarget(activity).open(taskId,systemId);
                break;

            default:
                break;
        }
    }
}
