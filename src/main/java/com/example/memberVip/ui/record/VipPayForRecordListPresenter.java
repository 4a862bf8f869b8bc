/*
 * Loads the current user's membership purchase records one page at a time and passes each page to
 * the view. onRefresh restarts at page 1 and onLoadMore moves forward one page. Both record the
 * load mode in the inherited status field and then call requesInfo. requesInfo waits for the
 * token, requests the page, and recomputes the page total from the server's record count. The
 * inherited pageIndex, pageSize, pageTotalCount and status fields are shared between these calls
 * and the asynchronous callbacks, so a later call reads whatever the last response left there.
 */
package com.example.memberVip.ui.record;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.example.memberVip.api.VipApi;
import com.example.memberVip.bean.MemberRecordInfo;
import com.example.memberVip.bean.MemberRecordResponse;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.data.ApiResponse;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

public class VipPayForRecordListPresenter extends BasePresenter {
    private final IVipPayForRecordView iVipPayForRecordView;

    public VipPayForRecordListPresenter(Context context , LifecycleOwner lifecycleOwner , IVipPayForRecordView iVipPayForRecordView){
        super(context, lifecycleOwner);
        this.iVipPayForRecordView = iVipPayForRecordView;
    }

    public void onRefresh(Context context){
        this.status = LoadStatus.REFRESH;
        pageIndex = 1;
        requesInfo(context);
    }

    public void onLoadMore(Context context){
        this.status = LoadStatus.LOADMORE;
        pageIndex += 1;
        requesInfo(context);
    }

    /**
     * Reports whether another page exists, using the page total computed from the most recent
     * successful response.
     */
    public boolean enableLoadMore(){
        return pageIndex < pageTotalCount;
    }

    private void requesInfo(Context context) {
        // Fixed at 20 before every request, so the page-total arithmetic below always divides by
        // 20.
        pageSize = 20;
        // The request runs only after the token step emits, and it reads CurrentUser.UserID and
        // CurrentUser.Token at that moment. RxLife.as binds the subscription to this presenter's
        // lifecycle, so the callbacks stop once that lifecycle ends.
        getTokenObservable(context).flatMap(s ->
                Network.getJsonData(VipApi.class, HttpConnectionConstants.vipUrl).getMemberRecords(CurrentUser.UserID, CurrentUser.Token, pageIndex, pageSize))
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribeWith(new NormalSubscriber<ApiResponse<MemberRecordResponse>>(){
                    @Override
                    public void onNext(ApiResponse<MemberRecordResponse> memberRecordResponse) {
                        super.onNext(memberRecordResponse);
                        // Any non-negative code counts as success. Only a negative code takes the
                        // failure branch.
                        if (memberRecordResponse.getCode() >= 0) {
                            MemberRecordResponse data = memberRecordResponse.getData();
                            if (data != null) {
                                int count = data.getCount();
                                // Ceiling division by the page size: a count of 45 gives (44)/20+1
                                // = 3 pages. A count of 0 gives (-1)/20+1 = 1, because Java
                                // integer division truncates toward zero. With one page,
                                // enableLoadMore turns false after the first page.
                                pageTotalCount = (count - 1) / pageSize + 1;
                                List<MemberRecordInfo> list = data.getList();
                                if (list != null) {
                                    iVipPayForRecordView.loadingSuccess(list, status);
                                    return;
                                }
                            }
                            // A successful response with no data or no list is still delivered as
                            // an empty page, so the view leaves its loading state instead of
                            // waiting.
                            iVipPayForRecordView.loadingSuccess(new ArrayList<>(), status);
                        } else {
                            // A failed load-more rolls back the page and reports an empty page so
                            // the view can end its loading state, showing no error. A
                            // failed refresh reports 0 for a server error code, and onError
                            // reports 1 for a request error.
                            if (status == LoadStatus.LOADMORE) {
                                pageIndex --;
                                iVipPayForRecordView.loadingSuccess(new ArrayList<>(), status);
                            } else {
                                iVipPayForRecordView.loadingFailure(0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The rollback keeps pageIndex pointing at the last page that loaded, so
                        // the next onLoadMore asks for the same page again.
                        if (status == LoadStatus.LOADMORE) {
                            pageIndex --;
                            iVipPayForRecordView.loadingSuccess(new ArrayList<>(), status);
                        } else {
                            iVipPayForRecordView.loadingFailure(1);
                        }
                    }
                });
    }
}
