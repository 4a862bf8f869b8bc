/*
 * Shows a centered, cancelable dialog listing member benefits through a RecyclerView, with a
 * greeting that names every level the user holds. The static entry point attaches an empty
 * argument bundle and shows the dialog under a fixed tag. onCreate applies the style, onCreateView
 * inflates and fills the layout, and onStart, which runs after the view exists, sizes the window.
 * The tv_i_know button closes the dialog behind a 500 ms guard, and the greeting reads
 * VipManager's shared static member list.
 */
package com.example.memberVip.ui.card;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.R;
import com.example.memberVip.VipManager;
import com.example.memberVip.bean.MemberInfoBean;
import com.example.memberVip.helper.VipHelper;
import com.example.memberVip.util.TxtTypeFaceUtil;

import java.util.List;

import zenreren.com.learningbaselib.utils.ToolsUtils;

public class VipRightsAndInterestsDialog extends DialogFragment {
    /**
     * Time in milliseconds of the last accepted tv_i_know click; it starts at 0, so the first
     * click always passes the 500 ms check.
     */
    private long time;

    public static void showVipRightsAndInterestsDialog(FragmentManager fragmentManager) {
        VipRightsAndInterestsDialog dialog = new VipRightsAndInterestsDialog();
        Bundle b = new Bundle();
        dialog.setArguments(b);
        dialog.show(fragmentManager, "VipRightsAndInterestsDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, because DialogFragment reads the style
        // when it creates its Dialog.
        setStyle(STYLE_NORMAL, R.style.NoBgColorStyle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void onStart() {

        super.onStart();
        Dialog dialog = getDialog();
        // The window is resized only when the dialog, activity, context and window all exist;
        // otherwise the default size stays.
        if (dialog != null && getActivity() != null && getContext() != null && dialog.getWindow() != null) {
            //获取屏幕宽、高用
            DisplayMetrics dm = new DisplayMetrics();
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            display.getMetrics(dm);

            boolean isPad = ToolsUtils.isPad(getContext());
            // Design sizes in dp are 300 by 580 on phones and 360 by 696 on tablets, since the
            // float products truncate to those ints.
            int widthScale = (int) ((isPad ? 1.2f : 1.0f) * 300f);
            int heightScale = (int) ((isPad ? 1.2f : 1.0f) * 580f);

            // 按 375 设计宽度等比缩放，并限制不超过设计尺寸
            int width = ToolsUtils.getWidthInPx(getContext()) * widthScale / 375;
            // Width is the screen width in px scaled from a 375-wide design, and height keeps the
            // design ratio: on a 1080 px phone, width = 1080*300/375 = 864 and height =
            // 864*580/300 = 1670 after integer division.
            int height = width * heightScale / widthScale;

            // Each side is capped at its design size in px separately; if 300 dp converts to 900
            // px the 864 width stays, but capping only one side can change the ratio.
            width = Math.min(width, ToolsUtils.dip2px(getContext(), widthScale));

            height = Math.min(height, ToolsUtils.dip2px(getContext(), heightScale));

            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vip_fragment_dialog_vip_rights_and_interests, container, false);
        initView(view);
        // The dialog normally exists once onCreateView runs, but it is null when the fragment is
        // shown without a dialog, hence the check.
        if (getDialog() != null) {
            //设置可以点击空白区域消失
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
        return view;
    }

    private void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_module);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter builds its own content; no data is passed in here.
        RecyclerView.Adapter adapter = new VipRightAndInterestsAdapter();
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //控制点击间隔
                if (System.currentTimeMillis() - time < 500) {
                    // Clicks less than 500 ms after the last accepted one are dropped, so a quick
                    // double tap calls dismiss only once.
                    return;
                }
                time = System.currentTimeMillis();
                dismiss();
            }
        });
        TextView title = view.findViewById(R.id.tv_title);
        TxtTypeFaceUtil.setShuHeiTiBoldTxtStyle(title);

        TextView tvLevel = view.findViewById(R.id.tv_level);
        List<MemberInfoBean> memberInfoBeanList = VipManager.memberInfoBeanList;
        // The greeting is filled only when VipManager reports membership open and the shared list
        // exists; otherwise tv_level keeps what the layout gives it.
        if (VipManager.isVipOpened && memberInfoBeanList != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (MemberInfoBean bean : memberInfoBeanList) {
                if (bean.getIsMember()) {
                    // Joins the level names of member beans, with '、' before every name but the
                    // first; two member beans give 'A、B', and non-member beans are skipped.
                    if (!TextUtils.isEmpty(stringBuilder)) {
                        stringBuilder.append("、");
                    }
                    stringBuilder.append(VipHelper.getLevelName(bean.getProductType()));
                }
            }
            // If no bean is a member the builder stays empty, and the text and visibility are left
            // unset.
            if (!TextUtils.isEmpty(stringBuilder)) {
                tvLevel.setText(String.format("欢迎加入小鸽大家庭，您可享受%s的以下会员权益哦。", stringBuilder));
                tvLevel.setVisibility(View.VISIBLE);
            }
        }
    }
}
