package com.zenreren.personalcenter.personalCenter.sub.myClass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.hutool.core.util.ArrayUtil;

import com.ivan.stu.dialoglib.DialogManager;
import com.zenreren.personalcenter.R;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.utils.ToolsUtils;

import tablayout.SlidingTabLayout2;
import tablayout.listener.OnTabSelectListener;

public class MyClassActivity extends BaseActivity {


    SlidingTabLayout2 tabLayout2;
    ViewPager2 viewPager2;

    private String[] titles;//用来绑定数据
    private List<PersonClassInfo> classInfos;
    private String examTypeCode;

    public static void launch(Activity activity, String courseClassID
            , String courseClassNames, String examTypeCode) {
        Intent intent = new Intent(activity, MyClassActivity.class);
        intent.putExtra("classIds", courseClassID);
        intent.putExtra("classNames", courseClassNames);
        intent.putExtra("examTypeCode", examTypeCode);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * @return 标题名称
     */
    @Override
    protected String getTitleName() {
        return "我的班级";
    }

    @Override
    protected int getContentViewId() {

        return R.layout.perc_activity_class;
    }


    @Override
    protected void setUpViewAndData() {

        initData();
        initView();
        initListener();
    }

    private void initView() {

        if (titles == null || titles.length == 0) {
            return;
        }

        viewPager2 = findViewById(R.id.viewpager);
        tabLayout2 = findViewById(R.id.tabLayout);
        tabLayout2.setBoldTxt(true);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) tabLayout2.getLayoutParams();
        if (ToolsUtils.isPad(this)) {
            tabLayout2.setTextsize(16);
            tabLayout2.setTabPadding(15);
            tabLayout2.setIndicatorHeight(4);
            tabLayout2.setIndicatorMargin(0, 0, 0, 4);
            rl.height = ToolsUtils.dip2px(this, 50);
        } else {
            tabLayout2.setTextsize(13);
            tabLayout2.setTabPadding(12);
            tabLayout2.setIndicatorMargin(0, 0, 0, 5);
            rl.height = ToolsUtils.dip2px(this, 40);
        }

        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return MyClassFragment.newInstance(classInfos.get(position).getClassID(),examTypeCode);
            }

            @Override
            public int getItemCount() {
                return classInfos == null ? 0 : classInfos.size();
            }
        });

        tabLayout2.setViewPager(viewPager2, titles);
    }

    private void initData() {
        String courseClassIDs = getIntent().getStringExtra("classIds");
        String courseClassNames = getIntent().getStringExtra("classNames");
        examTypeCode = getIntent().getStringExtra("examTypeCode");
        if (courseClassIDs == null || courseClassNames == null || TextUtils.isEmpty(courseClassIDs) || TextUtils.isEmpty(courseClassNames)) {
            Log.e("aaaa", "传参为空！");
            setEmpty();
            return;
        }
        String[] ids = courseClassIDs.split(",");//根据，分割字符串
        String[] names = ArrayUtil.removeEmpty(courseClassNames.split("\u0001"));
        if (ids.length != names.length || ids.length == 0) {
            Log.e("aaa", "id和name长度不一致");
            setEmpty();
            return;
        }
        classInfos = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            classInfos.add(new PersonClassInfo(ids[i], names[i]));
        }
        titles = new String[classInfos.size()];
        for (int i = 0; i < classInfos.size(); i++) {
            titles[i] = classInfos.get(i).getClassName();
        }
    }

    private void initListener() {
        if (titles == null || titles.length == 0) {
            return;
        }

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        tabLayout2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void setEmpty() {
        DialogManager.getInstance()
                .showEnsureDialog(this,
                        "温馨提示", "暂无您的教学班信息！",
                        "退出",
                        new DialogManager.DialogCallBack() {
                            @Override
                            public void onEnsure(AlertDialog dialog) {
                                dialog.dismiss();
                                finish();

                            }

                            @Override
                            public void onCancel(AlertDialog dialog) {
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
    }

}
