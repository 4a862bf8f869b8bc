/*
 * Shows a banner image in a dialog, sized to the screen, with four tappable controls. launch
 * attaches a new instance through the given fragment manager. onCreateView inflates the layout,
 * and initView sizes the image and wires each control to onClick. Every action ends in
 * closeDialog, which can save a do-not-remind flag, tells a ToBMainActivity host that the dialog
 * is gone, and then dismisses.
 */
package com.zenreren.toBlibrary.main.banner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zenreren.toBlibrary.R;
import com.zenreren.toBlibrary.ToBManager;
import com.zenreren.toBlibrary.main.ToBMainActivity;

import zenreren.com.learningbaselib.utils.ToolsUtils;

public class TobBannerDialog extends DialogFragment implements View.OnClickListener {


    private View rootView;

    public TobBannerDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style takes effect before the dialog window is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoBgColorStyle);
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tob_fragment_dialog_banner, container, false);
        initView();
        return rootView;
    }

    public static TobBannerDialog launch(FragmentManager fragmentManager) {
        TobBannerDialog dialog = new TobBannerDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        // Shown through a fresh transaction under the tag "TobBannerDialog"; the empty Bundle
        // carries no arguments.
        dialog.show(fragmentManager.beginTransaction(), "TobBannerDialog");

        return dialog;
    }

    private void initView() {

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity()
                .getWindowManager()
                .getDefaultDisplay()
                .getMetrics(outMetrics);

        ImageView imgBg = rootView.findViewById(R.id.img_bg);

        // Width is 77% of the screen, capped at 400 dp, and height keeps a 1200:2046 ratio. At
        // 1080 px wide, 1080*0.77 truncates to 831; if 831 is the smaller value, h = 831*2046/1200
        // = 1416.
        int w = Math.min((int) (outMetrics.widthPixels * 0.77f), ToolsUtils.dip2px(getContext(), 400));
        int h = w * 2046 / 1200;
        ViewGroup.LayoutParams lp = imgBg.getLayoutParams();
        lp.width = w;
        lp.height = h;
        imgBg.setLayoutParams(lp);

        rootView.findViewById(R.id.img_close).setOnClickListener(this);

        rootView.findViewById(R.id.tv_alert).setOnClickListener(this);
        rootView.findViewById(R.id.tv_goto_bay).setOnClickListener(this);
        rootView.findViewById(R.id.tv_details_look).setOnClickListener(this);
    }

    private void closeDialog(boolean isAlert) {
        if (isAlert) {
            // Saved with apply, so the write finishes in the background; the key comes from
            // ToBManager.
            SharedPreferences.Editor edit = getContext().getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE).edit();
            edit.putBoolean(ToBManager.SP_ALERT, true);
            edit.apply();
        }
        // Only a ToBMainActivity host is told; any other host just sees the dismissal.
        if (getActivity() instanceof ToBMainActivity) {
            ((ToBMainActivity) getActivity()).onDismissDialog();
        }

        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }


    @Override
    public void onClick(View v) {

        // The 500 ms guard uses the static ToBManager.clickTime, so it applies across every dialog
        // instance.
        if (System.currentTimeMillis() - ToBManager.clickTime < 500) {
            return;
        }
        ToBManager.clickTime = System.currentTimeMillis();
        int id = v.getId();
        if (id == R.id.img_close) { //关闭
            closeDialog(false);
        } else if (id == R.id.tv_alert) { //不再提醒
            closeDialog(true);
        } else if (id == R.id.tv_goto_bay) { //跳转至一对一
            // Both navigation actions open their target first and then close the dialog without
            // setting the flag.
            ToBManager.gotoOneByOnePage(getContext(), this);
            closeDialog(false);
        } else if (id == R.id.tv_details_look) { //查看详情
            ToBManager.showOneByOneDetails(getContext());
            closeDialog(false);
        }

    }
}
