package com.zenreren.personalcenter.personalCenter.sub.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenreren.personalcenter.PersonCenterManager;
import com.zenreren.personalcenter.R;
import com.zenreren.personalcenter.personalCenter.sub.message.fragment.SystemMsgFragment;
import com.zenreren.personalcenter.personalCenter.sub.message.fragment.WaitToDoFragment;
import com.zenreren.personalcenter.personalCenter.sub.message.notification.NotificationFragment;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.base.BaseFragment;

import q.rorbin.badgeview.QBadgeView;

/**
 * 消息通知 activity
 */
public class MessageActivity extends BaseActivity {

    /**
     * 直接在 context 中启动 MessageActivity
     *
     * @param context 上下文
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    private QBadgeView todoBadge;
    private QBadgeView noticeBadge;
    private QBadgeView systemMsgBadge;

    private int currentChoiceIndex = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.perc_activity_message_notification;
    }

    @Override
    protected String getTitleName() {
        return "消息通知";
    }

    @Override
    protected void setUpViewAndData() {
        findViewById(R.id.tv_system_message).setOnClickListener(this);
        findViewById(R.id.tv_notification).setOnClickListener(this);
        findViewById(R.id.tv_wait_thing).setOnClickListener(this);
        initQBadgeView();
        loadFragment(0);

        // 通知服务为该地址时隐藏“通知”标签
        if (TextUtils.equals(HttpConnectionConstants.notificationUrl, "http://192.168.3.158:8111/")){
            findViewById(R.id.tv_notification).setVisibility(View.GONE);
            findViewById(R.id.view_weight_original_content).setVisibility(View.GONE);
            findViewById(R.id.view_weight_courseware).setVisibility(View.GONE);
            noticeBadge.setVisibility(View.GONE);
        }
    }

    private void initQBadgeView() {
        //wait to do
        todoBadge = new QBadgeView(this);
        todoBadge.bindTarget(findViewById(R.id.tv_wait_thing));
        todoBadge.setOnDragStateChangedListener(null);
        todoBadge.setBadgeBackgroundColor(0XFFFF0000);
        todoBadge.setBadgeTextColor(0XFFFFFFFF);
        todoBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        todoBadge.setBadgeNumber(PersonCenterManager.todoListCount);
        todoBadge.setBadgeTextSize(10, true);
        todoBadge.setBadgePadding(2, true);

        //notification
        noticeBadge = new QBadgeView(this);
        noticeBadge.bindTarget(findViewById(R.id.tv_notification));
        noticeBadge.setOnDragStateChangedListener(null);
        noticeBadge.setBadgeBackgroundColor(0XFFFF0000);
        noticeBadge.setBadgeTextColor(0XFFFFFFFF);
        noticeBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        noticeBadge.setBadgeNumber(PersonCenterManager.noticeCount);
        noticeBadge.setGravityOffset(12, 0, true);
        noticeBadge.setBadgeTextSize(10, true);
        noticeBadge.setBadgePadding(2, true);

        // System message
        systemMsgBadge = new QBadgeView(this);
        systemMsgBadge.bindTarget(findViewById(R.id.tv_system_message));
        systemMsgBadge.setOnDragStateChangedListener(null);
        systemMsgBadge.setBadgeBackgroundColor(0XFFFF0000);
        systemMsgBadge.setBadgeTextColor(0XFFFFFFFF);
        systemMsgBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        systemMsgBadge.setBadgeNumber(PersonCenterManager.messageCount);
        systemMsgBadge.setBadgeTextSize(10, true);
        systemMsgBadge.setBadgePadding(2, true);
    }

    private void loadFragment(int choiceIndex) {
        if (currentChoiceIndex == choiceIndex) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        String fragmentTag = choiceIndex + "";
        Fragment baseFragment = (BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (baseFragment == null) {
            switch (choiceIndex) {
                case 0:
                    baseFragment = WaitToDoFragment.getInstance();
                    break;

                case 1:
                    baseFragment = new NotificationFragment();
                    break;

                case 2:
                    baseFragment = SystemMsgFragment.getInstance();
                    break;
            }
            if (baseFragment != null) {
                transaction.add(R.id.fl_main, baseFragment, fragmentTag);
            }
        } else {
            transaction.show(baseFragment);
        }
        transaction.commitAllowingStateLoss();

        Fragment mFragment = fragmentManager.findFragmentByTag(currentChoiceIndex + "");

        if (mFragment != null) {
            transaction.hide(mFragment);
        }
        currentChoiceIndex = choiceIndex;
        changeTabStyle(choiceIndex);
    }

    private void changeTabStyle(int choiceIndex) {
        TextView wait_thing = findViewById(R.id.tv_wait_thing);
        TextView notification = findViewById(R.id.tv_notification);
        TextView system_message = findViewById(R.id.tv_system_message);
        switch (choiceIndex) {
            case 0:
                wait_thing.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.perc_icon_white_undeline);
                notification.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                system_message.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;

            case 1:
                wait_thing.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                notification.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.perc_icon_white_undeline);
                system_message.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;

            case 2:
                wait_thing.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                notification.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                system_message.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.perc_icon_white_undeline);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - clickTime < 500) {
            return;
        }
        super.onClick(v);
        clickTime = System.currentTimeMillis();

        int id = v.getId();
        if (id == R.id.tv_wait_thing) {
            loadFragment(0);
        } else if (id == R.id.tv_notification) {
            loadFragment(1);
        } else if (id == R.id.tv_system_message) {
            loadFragment(2);
        }
    }

    /**
     * 更新对应的未读消息数量
     *
     * @param index 显示为第几个，从左向右从 0 开始，第一个代表 “待办” 消息 为 0，第二个 “通知” 为 1，第三个 “系统消息” 为 2
     */
    public void updateUnReadCount(int index) {
        switch (index) {
            case 0:
                //气泡设置为0
                if (todoBadge != null) {
                    todoBadge.setBadgeNumber(0);
                }
                break;
            case 1:
                if (noticeBadge != null) {
                    noticeBadge.setBadgeNumber(PersonCenterManager.noticeCount);
                }
                break;
            case 2:
                if (systemMsgBadge != null) {
                    systemMsgBadge.setBadgeNumber(0);
                }
                break;

        }
    }
}
