/*
 * Lists three settings rows built in onCreate and sends each tap through onSettingClick, matched
 * by the row's id. Rows are plain TextViews made in code by an inline adapter over the local list.
 * A bean whose isShowArrow is true gets "  >" added to its text. The two agreement rows open
 * UserAgreementActivity with true or false. Sign-out clears the sign-in through LoginOperate,
 * opens the sign-in screen, then finishes the collected activities.
 */
package com.zenreren.personalcenter.personalCenter.sub.systemSetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.cpbase.authentication.base.LoginOperate;
import com.zenreren.personalcenter.R;
import com.zenreren.personalcenter.personalCenter.sub.privacyAgreement.UserAgreementActivity;
import com.zenreren.personalcenter.personalCenter.sub.systemSetting.bean.SettingBean;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.utils.ActivityCollectorUtils;

/**
 * 系统设置: one row a setting; the agreements open their screen, sign-out clears the saved
 * sign-in and goes back to the sign-in screen.
 */
public class SystemSettingActivity extends AppCompatActivity {
    /**
     * Row ids are used both when building the list and in onSettingClick's switch, so they only
     * need to be distinct; an id not matched there makes the row do nothing.
     */
    private static final int ID_USER_AGREEMENT = 1;
    private static final int ID_PRIVACY_POLICY = 2;
    private static final int ID_LOG_OUT = 3;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SystemSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h26_perc_activity_list_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("系统设置");
        List<SettingBean> list = new ArrayList<>();
        // This class reads only each bean's id, name and isShowArrow; the other constructor
        // arguments are not used here.
        list.add(new SettingBean(ID_USER_AGREEMENT, "用户使用协议", 0, false, false, true));
        list.add(new SettingBean(ID_PRIVACY_POLICY, "隐私政策", 0, false, false, true));
        list.add(new SettingBean(ID_LOG_OUT, "退出登录", 0, false, false, false));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Padding and text size are plain numbers. The padding is in pixels, so row height
                // changes with screen density; setTextSize(16) is in sp.
                textView.setPadding(0, 24, 0, 24);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextSize(16);
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                SettingBean bean = list.get(position);
                TextView textView = (TextView) holder.itemView;
                textView.setText(bean.isShowArrow() ? bean.getSettingName() + "  >" : bean.getSettingName());
                // The listener captures this position's bean and is replaced on each bind, so a
                // recycled view acts for the row it currently shows.
                textView.setOnClickListener(v -> onSettingClick(bean));
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }

    private void onSettingClick(SettingBean bean) {
        switch (bean.getId()) {
            case ID_USER_AGREEMENT:
                UserAgreementActivity.launch(this, true);
                break;
            case ID_PRIVACY_POLICY:
                UserAgreementActivity.launch(this, false);
                break;
            case ID_LOG_OUT:
                // Order matters here. logOut runs before the sign-in screen is started, and
                // finishAll comes last, so the new screen is launched before the collected
                // activities, this one included, are finished.
                LoginOperate loginOperate = new LoginOperate(this);
                loginOperate.logOut();
                Activity activity = this;
                loginOperate.goToLoginActivity(activity);
                ActivityCollectorUtils.finishAll();
                break;
            default:
                break;
        }
    }
}
