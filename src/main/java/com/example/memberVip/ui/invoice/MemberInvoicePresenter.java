/*
 * Shows the two bottom-sheet choosers and sends the invoice request. Each show method inflates its
 * layout, wraps it in a styled AlertDialog, shows it, then anchors the window to the bottom at
 * full screen width. It returns the inflated view so the activity can attach listeners. The
 * alertDialog field keeps the most recently shown chooser, which dismissDialog closes. makeInvoice
 * chains the token fetch into the invoice API call and shows a loading dialog until the result or
 * an error arrives.
 */
package com.example.memberVip.ui.invoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.example.memberVip.R;
import com.example.memberVip.VipManager;
import com.example.memberVip.api.VipApi;
import com.example.memberVip.bean.MakeInvoiceBean;
import com.zenreren.answer.helper.LoadDialogHelper;
import com.zenreren.answer.helper.ToastHelper;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.rxjava.rxlife.RxLife;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.data.ApiResponse;
import zenreren.com.learningbaselib.utils.ToolsUtils;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

public class MemberInvoicePresenter extends BasePresenter {
    public MemberInvoicePresenter(Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    /**
     * Each show call overwrites this, so dismissDialog only reaches the latest chooser.
     */
    private AlertDialog alertDialog;

    @SuppressLint("InflateParams")
    public View showHeadUpTypeDialog(Context context) {
        // Inflated without a parent because the dialog supplies one; this is why the InflateParams
        // lint warning is suppressed.
        View view = LayoutInflater.from(context).inflate(R.layout.vip_dialog_head_up_type_choice, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.NoBgColorStyle);
        builder.setView(view);

        alertDialog = builder.create();
        // The window is styled after show(), so these settings apply to a dialog that is already
        // showing.
        alertDialog.show();

        Window dialogWindow = alertDialog.getWindow();
        // Without a window the view is still returned so the caller can wire it; the dialog then
        // lacks the bottom position and full width.
        if (dialogWindow == null) {
            return view;
        }
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);//设置窗口弹出动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);//设置对话框位置
        // Width is the screen width in pixels from ToolsUtils, so the sheet spans the whole
        // screen.
        lp.width = ToolsUtils.getWidthInPx(context);//设置宽度
        dialogWindow.setAttributes(lp);

        return view;
    }

    @SuppressLint("InflateParams")
    public View showInvoiceTypeDialog(Context context) {
        // Same steps as showHeadUpTypeDialog, with the invoice type layout.
        View view = LayoutInflater.from(context).inflate(R.layout.vip_dialog_invoice_type_choice, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.NoBgColorStyle);
        builder.setView(view);

        alertDialog = builder.create();
        alertDialog.show();

        Window dialogWindow = alertDialog.getWindow();
        if (dialogWindow == null) {
            return view;
        }
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);//设置窗口弹出动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);//设置对话框位置
        lp.width = ToolsUtils.getWidthInPx(context);//设置宽度
        dialogWindow.setAttributes(lp);

        return view;
    }

    public void dismissDialog() {
        // Does nothing if no chooser was ever shown or the last one is already closed.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void makeInvoice(Activity activity, MakeInvoiceBean bean) {
        // The loading dialog is dismissed in both onNext and onError, so it closes on either
        // outcome.
        AlertDialog dialog = LoadDialogHelper.showLoadDialog(activity, R.string.ev_submiting, false);
        // The string emitted by the token observable is not passed on; the request uses
        // CurrentUser.UserID and CurrentUser.Token.
        getTokenObservable(activity).flatMap(new Function<String, ObservableSource<ApiResponse<Boolean>>>() {
                    @Override
                    public ObservableSource<ApiResponse<Boolean>> apply(String s) throws Exception {
                        // The bean built in MemberInvoiceActivity.submit is sent as the request
                        // data.
                        return Network.getJsonData1(VipApi.class, HttpConnectionConstants.vipUrl)
                                .makeInvoice(CurrentUser.UserID, CurrentUser.Token, bean);
                    }
                })
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<ApiResponse<Boolean>>() {
                    @Override
                    public void onNext(ApiResponse<Boolean> data) {
                        super.onNext(data);
                        dialog.dismiss();
                        // Boolean.TRUE.equals treats null data the same as false, so it shows the
                        // failure toast.
                        if (Boolean.TRUE.equals(data.getData())) {
                            // Sets the shared VipManager refresh flag before closing the invoice
                            // screen.
                            VipManager.isNeedRefresh = true;
                            activity.finish();
                        } else {
                            ToastHelper.showToast(activity, 2, "提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                        // A network error shows the same failure toast as a false result.
                        ToastHelper.showToast(activity, 2, "提交失败");
                    }
                });
    }
}
