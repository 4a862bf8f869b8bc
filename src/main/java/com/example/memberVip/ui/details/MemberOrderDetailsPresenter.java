/*
 * Loads one membership order's details for the view the presenter was built with. requestInfo
 * first tells the view to show loading, then obtains a token from BasePresenter. After that it
 * calls the order-detail API with the current user's id and token and the order id fixed at
 * construction. The result comes through the common network schedulers and is bound to this
 * presenter via RxLife: data goes to loadingSuccess, an empty body reports code 0, and an error
 * reports code 1.
 */
package com.example.memberVip.ui.details;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.example.memberVip.api.VipApi;
import com.example.memberVip.bean.MemberOrderDetailInfo;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.rxjava.rxlife.RxLife;

import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.data.ApiResponse;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

/**
 * 会员订单详情
 */
public class MemberOrderDetailsPresenter extends BasePresenter {

    private final IMemberOrderDetailView iMemberOrderDetailView;
    private final int orderID;

    public MemberOrderDetailsPresenter(Context context, LifecycleOwner owner, IMemberOrderDetailView iMemberOrderDetailView, int orderID) {
        super(context, owner);
        this.iMemberOrderDetailView = iMemberOrderDetailView;
        this.orderID = orderID;
    }

    public void requestInfo(Context context) {
        iMemberOrderDetailView.showLoadingPg();
        // The value emitted by the token step is ignored and the credentials come from
        // CurrentUser; the detail request starts only after the token step emits.
        getTokenObservable(context).flatMap(token -> {
            return Network.getJsonData(VipApi.class, HttpConnectionConstants.vipUrl).getOrderDetail(CurrentUser.UserID, CurrentUser.Token, orderID);
        }).compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<ApiResponse<MemberOrderDetailInfo>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<MemberOrderDetailInfo> memberOrderDetailInfoApiResponse) {
                        super.onNext(memberOrderDetailInfoApiResponse);
                        // A response without data counts as failure code 0, distinct from code 1
                        // for a thrown error, so the view can tell an empty result from a failed
                        // call.
                        if (memberOrderDetailInfoApiResponse.getData() != null) {
                            iMemberOrderDetailView.loadingSuccess(memberOrderDetailInfoApiResponse.getData(), LoadStatus.REFRESH);
                        } else {
                            iMemberOrderDetailView.loadingFailure(0);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        iMemberOrderDetailView.loadingFailure(1);
                    }
                });
    }
}
