/*
 * Main screen for the "toB" user group. setUpViewAndData builds the task list and message pager,
 * shows a loading dialog and asks ToBMainPresenter for exam-type info. The presenter answers
 * through loadingSuccess or loadingFailure; both dismiss the dialog and show either the banner or
 * the update check, and success also requests tasks and messages that come back through the
 * ITobBMainView callbacks. Messages rotate in a pager over a very large index range, advanced
 * every 5 seconds by a timer that manual swipes stop and restart. EventBus events, registered for
 * the activity's lifetime, open knowledge and message targets or force a logout.
 */
package com.zenreren.toBlibrary.main;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenreren.answer.helper.LoadDialogHelper;
import com.zenreren.answer.model.eventBean.KlgEventBean;
import com.zenreren.cpbase.authentication.base.LoginOperate;
import com.zenreren.klgcourseware.ui.widget.NoScrollViewPager;
import com.zenreren.personalcenter.entity.ExamTypeBean;
import com.zenreren.personalcenter.personalCenter.sub.message.MessageActivity;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgControlBean;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.NewMessageBean;
import com.zenreren.personalcenter.utils.AppUpdateController;
import com.zenreren.toBlibrary.R;
import com.zenreren.toBlibrary.ToBManager;
import com.zenreren.toBlibrary.entity.event.LoginOutEvent;
import com.zenreren.toBlibrary.main.banner.TobBannerDialog;
import com.zenreren.toBlibrary.main.newMsg.NewMessageAdapter;
import com.zenreren.toBlibrary.main.newMsg.widget.ViewPagerIndicator;
import com.zenreren.toBlibrary.main.personalCenter.TobPersonActivity;
import com.zenreren.toBlibrary.main.recommentTask.RecentlyTaskAdapter;
import com.zenreren.toBlibrary.main.recommentTask.entity.RecentlyTaskBean;
import com.zenreren.znbkk.base.model.UserInfoBean;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stkouyu.xiansheng.SSoundManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.listener.OnItemClickListener;
import zenreren.com.learningbaselib.service.RefreshLockPointControlService;
import zenreren.com.learningbaselib.utils.ActivityCollectorUtils;
import zenreren.com.learningbaselib.utils.ToolsUtils;
import zenreren.com.learningbaselib.widget.LoadingLayout;
import zenreren.com.learningbaselib.widget.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class ToBMainActivity extends BaseActivity implements ITobBMainView, OnItemClickListener {

    private ToBMainPresenter mainPresenter;
    private SmartRefreshLayout refreshLayout;
    private RecentlyTaskAdapter recentlyTaskAdapter;
    private List<RecentlyTaskBean> recentlyTaskBeanList;
    private LoadingLayout loadingLayout;
    private List<NewMessageBean> messageBeanList;
    private NoScrollViewPager viewPager;
    private ViewPagerIndicator magicIndicator;
    private NewMessageAdapter messageAdapter;
    private QBadgeView qBadgeView;
    private AlertDialog loadingDialog;

    /**
     * Handle of the single running auto-scroll timer. It is disposed before a new one starts, so
     * only one timer ever advances the pager.
     */
    private Disposable autoScrollDp;
    private Toast mToast;
    /**
     * Time of the last back press that showed the exit hint. It is used for the two-press exit
     * window.
     */
    private long exitTime = 0;
    /**
     * Set on the first non-empty message update so that later refreshes do not move the pager back
     * to its start index.
     */
    private boolean isStart = false;

    public static void launcher(Context context) {
        context.startActivity(new Intent(context, ToBMainActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tob_activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarMode(this, true);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void setUpViewAndData() {
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
        UserInfoBean.Companion.setAppForUserGroup("toB");

        initView();

        loadingLayout = findViewById(R.id.loadingLayout);
        // The loading layout stays in its loading state until showRecommendTaskResult decides what
        // to show.
        loadingLayout.showLoading();

        //动态帧动画
        ImageView imgProgress = findViewById(R.id.img_loading);
        AnimationDrawable animProgress = (AnimationDrawable) imgProgress.getDrawable();
        animProgress.start();

        // Dismissed in loadData, which runs on both presenter success and failure, so the dialog
        // cannot outlive the first response.
        loadingDialog = LoadDialogHelper.showLoadDialog(this, 0, false);

        //请求主页数据
        mainPresenter = new ToBMainPresenter(this, this, this);
        mainPresenter.requestInfo(this);
        ToBMainHelper.initHeadView(this);
    }

    @Override
    public void loadingSuccess(ExamTypeBean obj, BasePresenter.LoadStatus loadStatus) {
        // Only success goes on to request tasks and messages; failure just finishes loading.
        loadData();
        mainPresenter.getRecommendTaskDataAndNewMessage(this);
    }

    @Override
    public void loadingFailure(int obj) {
        loadData();
    }

    @Override
    public void getRecommendStudyListCallBack(List<RecentlyTaskBean> recommendStudyList, boolean isLoadingSuccess) {
        // The list is cleared even when the new list is null, so a null result leaves the list
        // empty.
        recentlyTaskBeanList.clear();
        if (recommendStudyList != null) {
            recentlyTaskBeanList.addAll(recommendStudyList);
        }
        if (refreshLayout != null) {
            // Pull-to-refresh is first enabled here, after the first task result, which guarantees
            // mainPresenter exists.
            refreshLayout.setEnableRefresh(true);
            refreshLayout.finishRefresh();
        }
        //刷新完毕
        recentlyTaskAdapter.notifyDataSetChanged();
        ToBMainHelper.showRecommendTaskResult(isLoadingSuccess, recentlyTaskBeanList, loadingLayout, this);
    }

    @Override
    public void updateNewMessageData(List<NewMessageBean> messageBeanList) {
        // A null or empty result leaves the current messages and pager untouched.
        if (messageBeanList != null && !messageBeanList.isEmpty()) {
            this.messageBeanList.clear();
            this.messageBeanList.addAll(messageBeanList);
            messageAdapter.notifyDataSetChanged();
            magicIndicator.setNum(this.messageBeanList.size());
            // With two or more messages the indicator shows and swiping is allowed; with one, both
            // are off.
            if (this.messageBeanList.size() > 1) {
                magicIndicator.setVisibility(View.VISIBLE);
                viewPager.setScroll(true);
            } else {
                magicIndicator.setVisibility(View.GONE);
                viewPager.setScroll(false);
            }
            if (this.messageBeanList.size() > 0) {
                viewPager.setVisibility(View.VISIBLE);
                // Only the first call starts the rotation, because autoPullNewNessage returns
                // early once isStart is set.
                autoPullNewNessage();
                findViewById(R.id.rl_vp).setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void updateNotifyMessageCount(int number) {
        if (qBadgeView != null) {
            qBadgeView.setBadgeNumber(number);
        }
    }

    @Override
    public void showLoadingPg() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // ToBManager.init runs before any view setup that may depend on it.
        ToBManager.init(this);
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        recentlyTaskBeanList = new ArrayList<>();
        recentlyTaskAdapter = new RecentlyTaskAdapter(recentlyTaskBeanList);
        recentlyTaskAdapter.setOnItemClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_task);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recentlyTaskAdapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(refreshLayout -> mainPresenter.getRecommendTaskDataAndNewMessage(this));
        refreshLayout.setEnableLoadMore(false);
        // Refresh stays off until getRecommendStudyListCallBack enables it.
        refreshLayout.setEnableRefresh(false);

        messageBeanList = new ArrayList<>();
        viewPager = findViewById(R.id.vp_paper);
        magicIndicator = findViewById(R.id.indicator_circle_line);
        messageAdapter = new NewMessageAdapter(messageBeanList);
        viewPager.setAdapter(messageAdapter);
        // ToBMainHelper sets up the pager and indicator around the same messageBeanList instance
        // that the adapter holds. That list must therefore be changed in place, never replaced.
        ToBMainHelper.initViewPager(viewPager, magicIndicator, messageBeanList);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll movement, manual or programmatic, cancels the pending timer, so a
                // user swipe is never interrupted by an automatic step.
                if (autoScrollDp != null) {
                    autoScrollDp.dispose();
                }

                //滑动停止后重新开始自动轮播
                if (positionOffset == 0 && positionOffsetPixels == 0) {
                    // Once the page settles with zero offset the timer restarts, giving a full 5
                    // seconds before the next automatic step.
                    startAutoPull();
                }
            }
        });

        findViewById(R.id.rl_user_level).setOnClickListener(this);
        findViewById(R.id.img_message).setOnClickListener(this);
        findViewById(R.id.tv_look_details).setOnClickListener(this);
        findViewById(R.id.tv_goto_payfor).setOnClickListener(this);

        qBadgeView = new QBadgeView(this);
        qBadgeView.bindTarget(findViewById(R.id.img_message));
        ToBMainHelper.initQBadgeView(qBadgeView);

    }

    private void loadData() {
        // loadingDialog must already exist, which setUpViewAndData guarantees by creating it
        // before starting the presenter request.
        loadingDialog.dismiss();
        SharedPreferences sp = getSharedPreferences("zenreren_freeStudy_sp", MODE_PRIVATE);
        // If SP_ALERT is missing or false the banner dialog is shown. Otherwise onDismissDialog
        // runs at once and the update check starts without the banner.
        boolean isAutoShowDialog = sp.getBoolean(ToBManager.SP_ALERT, false);
        if (!isAutoShowDialog) {
            TobBannerDialog.launch(getSupportFragmentManager());
        } else {
            onDismissDialog();
        }

        initManager();

    }

    @Override
    public void onClick(View v) {
        // Taps within 500 ms of the last accepted one are dropped, and dropped taps do not move
        // the timestamp. Example: accepted at 1000, a tap at 1300 is ignored, and a tap at 1600 is
        // accepted.
        if (System.currentTimeMillis() - ToBManager.clickTime < 500) {
            return;
        }
        ToBManager.clickTime = System.currentTimeMillis();

        super.onClick(v);
        int i = v.getId();
        // This id is the retry control of the loading layout; it shows loading again and requests
        // tasks and messages once more.
        if (i == R.id.network_not_connected) {
            loadingLayout.showLoading();
            mainPresenter.getRecommendTaskDataAndNewMessage(this);
        } else if (i == R.id.img_message) {
            MessageActivity.launcher(ToBMainActivity.this);
        } else if (i == R.id.rl_user_level) {
            TobPersonActivity.launch(this);
        } else if (i == R.id.tv_look_details) {
            ToBManager.showOneByOneDetails(this);
        } else if (i == R.id.tv_goto_payfor) {
            ToBManager.gotoOneByOnePage(this, this);
        }
    }

    @Override
    public void onItemClick(int position) {
        //点击跳转详情
        ToBMainHelper.launchRecentTask(this, recentlyTaskBeanList.get(position));
    }

    private void startAutoPull() {
        if (autoScrollDp != null) {
            autoScrollDp.dispose();
        }
        // First tick after 5000 ms, then every 5000 ms, delivered on the main thread and disposed
        // with the activity's lifecycle through RxLife.
        autoScrollDp = Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(aLong -> {
                    if (viewPager != null) {
                        // With fewer than two messages there is nothing to rotate, so the tick
                        // does nothing.
                        if (messageBeanList.size() < 2) {
                            return;
                        }
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        // After each step the index is moved back into range without animation, by
                        // a multiple of the list size so that index modulo size is unchanged.
                        // Example: 3 messages at item 99 jump to 300000099, and 99 and 300000099
                        // are both 0 modulo 3.
                        if (viewPager.getCurrentItem() < 100) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + messageBeanList.size() * 100000000, false);
                        } else if (viewPager.getCurrentItem() > 2000000000) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() - messageBeanList.size() * 100000000, false);
                        }
                    }

                });
    }

    /**
     * 首次拿到数据后开始自动轮播
     */
    private void autoPullNewNessage() {
        // Later message updates skip this, so refreshing messages does not reset the pager
        // position.
        if (isStart) {
            return;
        }
        isStart = true;
        // Starting at size × 100000000 (capped near 1000000000 for long lists) leaves room to page
        // in both directions. For example, 3 messages start at item 300000000.
        viewPager.setCurrentItem(messageBeanList.size() * Math.min(100000000, 1000000000 / messageBeanList.size()));
        startAutoPull();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKlgEvent(KlgEventBean bean) {
        // Same 500 ms gate as onClick, using clickTime instead of ToBManager.clickTime.
        if (System.currentTimeMillis() - clickTime < 500) {
            return;
        }
        clickTime = System.currentTimeMillis();
        ToBMainHelper.launchKlgControl(this, bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgControlBean bean) {
        if (System.currentTimeMillis() - clickTime < 500) {
            return;
        }
        clickTime = System.currentTimeMillis();
        ToBMainHelper.launchMsgControl(this, bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(LoginOutEvent event) {
        // Skipped when the activity is already finishing, so the logout steps do not run on a
        // closing screen.
        if (isFinishing()) {
            return;
        }
        //强制退出
        Log.e("cursor", "toc 触发了 tob 的退出登录");
        // Order: log out, open login, stop the lock-point service, blank the AI cache entry, then
        // finish every collected activity and this one.
        LoginOperate loginOperate = new LoginOperate(this);
        loginOperate.logOut();
        loginOperate.goToLoginActivity(this);
        stopService(new Intent(this, RefreshLockPointControlService.class));
        //清除 AI 缓存数据
        SharedPreferences sp = getSharedPreferences("zenreren_freeStudy_sp", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // The cache is cleared by storing an empty string under its key, not by removing the key.
        edit.putString("sp_ai_cache_data", "");
        edit.apply();
        ActivityCollectorUtils.finishAll();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. Example: a press at 0 shows the hint, a press at 1500
        // exits, and a press at 2500 instead shows the hint again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            if (mToast != null) {
                mToast.setText(R.string.tob_back_press_again);
                mToast.show();
            }
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 初始化 SSoundManager
     */
    private void initManager() {
        // Getting the SSoundManager instance with this context is the whole step; no reference is
        // kept.
        SSoundManager mySoundManager = SSoundManager.getInstance(this);
    }

    /**
     * Runs straight from loadData when the banner is skipped.
     */
    public void onDismissDialog() {
        //调用版本更新逻辑
        if (!ToolsUtils.isApkInDebug(this)) {
            new AppUpdateController().getMobileUpdateInfo(this, this);
        }


        ContentResolver resolver = getContentResolver();
        Uri uri = Uri.parse("content://com.zenreren.tobcontentprovider/userLoginState");
        Cursor cursor = null;
        try {
            // Any exception here, including a null cursor from the query, is logged and swallowed,
            // so a missing provider does not stop the screen.
            cursor = resolver.query(uri, null, null, null, null);
            if (cursor.moveToNext()) {
                // The loginState value is only logged and does not change any state.
                Log.e("66666", "cursor 查出来的 loginState：" + cursor.getInt(cursor.getColumnIndex("loginState")));
                cursor.close();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("66666", "cursor 查出来的 error：" + e);
        }
    }
}
