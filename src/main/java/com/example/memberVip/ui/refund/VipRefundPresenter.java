/*
 * Submits a refund request behind a loading dialog. The request waits for a token, then posts the
 * RefundBean. The dialog is dismissed on both the result and the error path. A true result sets
 * VipManager.isNeedRefresh and closes the calling activity. A false result or an error shows a
 * failure toast and leaves the form open so the user can submit again.
 */
package com.example.memberVip.ui.refund;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.example.memberVip.R;
import com.example.memberVip.VipManager;
import com.example.memberVip.api.VipApi;
import com.example.memberVip.bean.RefundBean;
import com.zenreren.answer.helper.LoadDialogHelper;
import com.zenreren.answer.helper.ToastHelper;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.rxjava.rxlife.RxLife;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.data.ApiResponse;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

public class VipRefundPresenter extends BasePresenter {
    public VipRefundPresenter(Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public void makeRefund(Activity activity, RefundBean refundBean){
        AlertDialog alertDialog = LoadDialogHelper.showLoadDialog(activity, R.string.ev_submiting, false);
        // RxLife.as binds the subscription to this presenter's lifecycle, so the callbacks stop
        // once that lifecycle ends.
        getTokenObservable(activity)
                .flatMap((Function<String, ObservableSource<ApiResponse<Boolean>>>) s ->
                        Network.getJsonData1(VipApi.class, HttpConnectionConstants.vipUrl).refund(CurrentUser.UserID, CurrentUser.Token, refundBean))
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<ApiResponse<Boolean>>(){
                    @Override
                    public void onNext(ApiResponse<Boolean> booleanApiResponse) {
                        super.onNext(booleanApiResponse);
                        alertDialog.dismiss();
                        // Only the data flag decides the outcome, and the response code is not
                        // checked. Unboxing the Boolean needs the data to be non-null.
                        if (booleanApiResponse.getData()){
                            // The static flag is set before the activity finishes, so it is
                            // already in place for whatever code reads it later.
                            VipManager.isNeedRefresh = true;
                            activity.finish();
                        }else{
                            ToastHelper.showToast(activity, 2, "提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        alertDialog.dismiss();
                        ToastHelper.showToast(activity, 2, "提交失败");
                    }
                });
    }
}
