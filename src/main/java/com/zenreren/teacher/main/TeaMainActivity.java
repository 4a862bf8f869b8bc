/*
 * Runs the teacher home screen: a pull-to-refresh list of recommended tasks, a paged banner of new
 * messages that advances every five seconds, and a badged message icon. setUpViewAndData builds
 * the views, shows a loading dialog and calls requestInfo on TeachMainPresenter; loadingSuccess or
 * loadingFailure then dismisses the dialog and sets isInit, and only after that does onResume
 * refetch tasks and messages. Presenter results come back through the ITeachMainView callbacks,
 * which copy them into lists shared with the adapters. EventBus events for knowledge cards and
 * message actions are also handled here, debounced by the shared clickTime.
 */
package com.zenreren.teacher.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenreren.answer.helper.LoadDialogHelper;
import com.zenreren.answer.model.eventBean.KlgEventBean;
import com.zenreren.answer.util.ToastTool;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean;
import com.zenreren.klgcourseware.ui.newKlg.KlgManager;
import com.zenreren.klgcourseware.ui.widget.NoScrollViewPager;
import com.zenreren.personalcenter.PersonCenterManager;
import com.zenreren.personalcenter.personalCenter.sub.message.MessageActivity;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgControlBean;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.NewMessageBean;
import com.zenreren.personalcenter.utils.AppUpdateController;
import com.zenreren.teacher.R;
import com.zenreren.teacher.TeacherManager;
import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;
import com.zenreren.teacher.main.newMsg.NewMessageAdapter;
import com.zenreren.teacher.main.newMsg.widget.ViewPagerIndicator;
import com.zenreren.teacher.main.personalCenter.TeaPersonActivity;
import com.zenreren.teacher.main.recommentTask.TeaRecommendTaskAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.utils.ActivityCollectorUtils;
import zenreren.com.learningbaselib.utils.ToolsUtils;
import zenreren.com.learningbaselib.widget.LoadingLayout;
import zenreren.com.learningbaselib.widget.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class TeaMainActivity extends BaseActivity implements ITeachMainView {
    private static final String TAG = "TeaMainActivity";

    //推荐任务
    private List<TeachRecommendTaskBean> recentlyTaskBeanList;
    private TeaRecommendTaskAdapter recentlyTaskAdapter;
    private TeachMainPresenter presenter;

    //轮播消息
    private ViewPagerIndicator magicIndicator;
    private NoScrollViewPager viewPager;

    private List<NewMessageBean> messageBeanList;
    private NewMessageAdapter messageAdapter;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;
    private QBadgeView qBadgeView;
    /**
     * Set once the initial info request finishes, on success or failure; until then onResume skips
     * the task refresh.
     */
    private boolean isInit;
    private LoadingLayout loadingLayout;
    private AlertDialog loadingDialog;
    /**
     * Banner timer subscription; it is disposed whenever the pager scrolls and restarted once a
     * page settles.
     */
    private Disposable autoScrollDp;
    /**
     * Makes the banner get positioned and auto-scroll get started only for the first non-empty
     * message list.
     */
    private boolean isStart = false;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.tea_activity_teacher_main;
    }

    @Override
    protected void setUpViewAndData() {
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarMode(this, true);
        //初始化界面
        loadingLayout = findViewById(R.id.loadingLayout);
        loadingLayout.showLoading();
        initView();
        ImageView imgLoading = findViewById(R.id.img_loading);
        AnimationDrawable mAnimation = (AnimationDrawable) imgLoading.getDrawable();
        mAnimation.start();
        // The dialog stays up until loadData dismisses it from either presenter callback.
        loadingDialog = LoadDialogHelper.showLoadDialog(this, 0, false);
        // The presenter is created after initView, which is safe because the refresh lambda reads
        // the field only when a refresh actually fires.
        presenter = new TeachMainPresenter(this, this, this);
        presenter.requestInfo(this);
        TeaMainHelper.initHeadView(this);

    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TeaMainActivity.class));
    }

    @Override
    public void getRecommendStudyListCallBack(List<TeachRecommendTaskBean> list,boolean isLoadSucess) {
        // The list is cleared even when null arrives, so a failed load empties the section;
        // TeaMainHelper chooses what the loading layout shows from the flag and the list.
        recentlyTaskBeanList.clear();
        if (list != null) {
            recentlyTaskBeanList.addAll(list);
        }
        // Refresh is switched off in initView and first enabled here, after the first task result.
        if (refreshLayout!=null){
            refreshLayout.setEnableRefresh(true);
            refreshLayout.finishRefresh();
        }
        recentlyTaskAdapter.notifyDataSetChanged();
        TeaMainHelper.showRecommendTaskResult(isLoadSucess,recentlyTaskBeanList, loadingLayout, this);

    }

    @Override
    public void updateNewMessageData(List<NewMessageBean> list) {
        // An empty or null list leaves the current banner untouched.
        if (list == null || list.isEmpty()) {
            return;
        }
        messageBeanList.clear();
        messageBeanList.addAll(list);
        messageAdapter.notifyDataSetChanged();
        magicIndicator.setNum(messageBeanList.size());
        // Swiping and the indicator are offered only for two or more messages; the auto-pull timer
        // also skips its ticks below two.
        if (messageBeanList.size() > 1) {
            magicIndicator.setVisibility(View.VISIBLE);
            viewPager.setScroll(true);
        } else {
            magicIndicator.setVisibility(View.GONE);
            viewPager.setScroll(false);
        }
        if (messageBeanList.size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            // Only the first call positions the banner and starts the timer; later calls return
            // early because isStart is set.
            autoPullNewNessage();
            findViewById(R.id.rl_vp).setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void updateNotifyMessageCount(int count) {
        if (qBadgeView != null) {
            // The badge number is read from PersonCenterManager.unReadCount.
            qBadgeView.setBadgeNumber(PersonCenterManager.unReadCount);
        }
    }

    private void initView() {
        TeacherManager.init(this);
        recentlyTaskBeanList = new ArrayList<TeachRecommendTaskBean>();
        recentlyTaskAdapter = new TeaRecommendTaskAdapter(recentlyTaskBeanList);
        RecyclerView taskRecyclerView = findViewById(R.id.recycler_view_task);
        taskRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        taskRecyclerView.setAdapter(recentlyTaskAdapter);

        refreshLayout = findViewById(R.id.refreshLayout);
        // A pull refetches recommended tasks and new messages together; the spinner ends in
        // getRecommendStudyListCallBack.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getRecommendTaskDataAndNewMessage(this);
        });
        // Load-more is never used here, and refresh stays off until the first task result arrives.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        messageBeanList = new ArrayList<NewMessageBean>();
        viewPager = findViewById(R.id.vp_paper);
        magicIndicator = findViewById(R.id.indicator_circle_line);
        messageAdapter = new NewMessageAdapter(messageBeanList);
        viewPager.setAdapter(messageAdapter);
        TeaMainHelper.initViewPager(viewPager, magicIndicator, messageBeanList);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll, manual or automatic, cancels the timer; it restarts only when both
                // offsets are back to zero, so the five-second wait counts from the moment a page
                // settles.
                if (autoScrollDp != null) {
                    autoScrollDp.dispose();
                }
                if (positionOffset == 0 && positionOffsetPixels == 0) {
                    startAutoPull();
                }
            }
        });

        findViewById(R.id.rl_user).setOnClickListener(this);
        findViewById(R.id.img_message).setOnClickListener(this);
        // 角标（通知消息）
        qBadgeView = new QBadgeView(this);
        qBadgeView.bindTarget(findViewById(R.id.img_message));
        TeaMainHelper.initQBadgeView(qBadgeView);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        Log.e("eee", "onClick");
        // Taps within 500 ms of the previous handled tap or event are dropped; clickTime is shared
        // with onKlgEvent and onMsgEvent.
        if (System.currentTimeMillis() - clickTime < 500) {
            return;
        }
        clickTime = System.currentTimeMillis();
        int id = v.getId();
        if (id == R.id.rl_user) {
            TeaPersonActivity.launch(this);
        } else if (id == R.id.img_message) {
            MessageActivity.launcher(this);
        }
    }


    @Override
    public void onBackPressed() {
        // The first press, or any press more than two seconds after the last hint, only shows the
        // hint; a second press within two seconds finishes every collected activity.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastTool.show(this, R.string.tea_back_press_again);
            exitTime = System.currentTimeMillis();
            return;
        }
        ActivityCollectorUtils.finishAll();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen refetches tasks and messages once init is done, and always
        // refreshes the unread count.
        updateRecommendTask();
        if (presenter != null) {
            presenter.getMsgUnReadCount(false, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The dialog is dismissed only if still showing, which covers the activity being destroyed
        // before the info request completes.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    private void updateRecommendTask() {
        if (!isInit) {
            return;
        }
        if (loadingLayout == null) {
            return;
        }
        if (presenter != null) {
            presenter.getRecommendTaskDataAndNewMessage(this);
        }

    }

    @Override
    public void showLoadingPg() {

    }

    private void autoPullNewNessage() {
        if (isStart) {
            return;
        }
        isStart = true;
        // The banner starts far from position 0 at a multiple of the list size, so it can move
        // both ways; 3 messages start at 300000000. For longer lists the multiplier shrinks so the
        // product stays within int range.
        viewPager.setCurrentItem(messageBeanList.size() * Math.min(100000000, Integer.MAX_VALUE / 2 / messageBeanList.size()));
        startAutoPull();
    }

    private void startAutoPull() {
        if (autoScrollDp != null) {
            autoScrollDp.dispose();
        }
        // The timer ticks every 5000 ms after an initial 5000 ms delay and delivers on the main
        // thread; RxLife binds the subscription to this activity's lifecycle.
        autoScrollDp = Observable.interval(
                5000,
                5000,
                TimeUnit.MILLISECONDS
        )
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this)).subscribe(aLong -> {
                    if (viewPager != null) {
                        if (messageBeanList.size() < 2) {
                            return;
                        }
                        // After advancing one page, an index that has drifted below 100 or above
                        // 2,000,000,000 is shifted by size × 100,000,000 without animation, which
                        // lands on the same message; with 3 messages, 2,000,000,001 jumps back to
                        // 1,700,000,001.
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        if (viewPager.getCurrentItem() < 100) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + messageBeanList.size() * 100000000, false);
                        } else if (viewPager.getCurrentItem() > 2000000000) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() - messageBeanList.size() * 100000000, false);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKlgEvent(KlgEventBean message) {
        if (System.currentTimeMillis() - clickTime < 500) {
            return;
        }
        clickTime = System.currentTimeMillis();
        // Only events with a knowledge code open a card; the config combines the event's fields
        // with the current user and the base address.
        if (!TextUtils.isEmpty(message.getKlgCode())) {
            //跳转孵化卡片

            KlgConfigBean bean = new KlgConfigBean();
            bean.setKlgCode(message.getKlgCode());
            bean.setKlgName(message.getKlgName());
            bean.setUserPhoto(CurrentUser.PhotoPath);
            bean.setUserName(CurrentUser.UserName);
            bean.setUserID(CurrentUser.UserID);
            bean.setUniqueCode(message.getUniqueCode());
            // The training flag is stored inverted: enableTrain true becomes closeBasicTrain
            // false.
            bean.setCloseBasicTrain(!message.isEnableTrain());
            AddressOperater addressOperater = new AddressOperater(this);
            bean.setBasePlateUrl(addressOperater.getBaseAddress());
            KlgManager.gotoKlgCardMainActivity(this,bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgControlBean message) {
        if (System.currentTimeMillis() - clickTime < 500) {
            return;
        }
        clickTime = System.currentTimeMillis();
        TeaMainHelper.launchMsgControl(this, message);
    }

    @Override
    public void loadingSuccess(Object data, BasePresenter.LoadStatus status) {
        // On success, init completes and the first task and message fetch starts at once.
        loadData();
        presenter.getRecommendTaskDataAndNewMessage(this);

    }

    @Override
    public void loadingFailure(int code) {
        // On failure only init completes, so the lists stay empty until the next onResume triggers
        // a fetch.
        loadData();
    }

    private void loadData() {
        loadingDialog.dismiss();
        isInit = true;
        // The update check runs only in non-debug builds.
        if (!ToolsUtils.isApkInDebug(this)) {
            new AppUpdateController().getMobileUpdateInfo(this, this);
        }
    }

    @Override
    protected String getTitleName() {
        return "AI英语教育平台";
    }
}
