/*
 * Loads VIP price plans and the user's membership state, groups the plans by product type, and
 * creates and confirms payment orders, reporting each outcome to IVipPayForView. The "subjectId"
 * preference picks the backend: "S1-English" uses VipApi with the province ID, and any other value
 * uses VipMiddleApi with the global grade. Every load runs one chain: fetch prices, rebuild the
 * shared level list, fetch membership state through VipHelper, merge it in, then deliver on
 * NetworkTransformer's schedulers, bound to the lifecycle by RxLife. alipay or weiXinPay must
 * succeed first, because they store the order number that updateTrade and updateVipState need.
 */
package com.example.memberVip.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.example.memberVip.api.VipApi;
import com.example.memberVip.api.VipMiddleApi;
import com.example.memberVip.bean.AliPayRequestBean;
import com.example.memberVip.bean.AliPayResponseBean;
import com.example.memberVip.bean.MemberInfoBean;
import com.example.memberVip.bean.VipLevelPricesBean;
import com.example.memberVip.bean.VipPricesBeanItem;
import com.example.memberVip.helper.VipHelper;
import com.google.gson.Gson;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

public class VipPayForPresenter extends BasePresenter {

    /**
     * View that receives the loading, payment-script and payment-result callbacks.
     */
    private final IVipPayForView iVipPayForView;
    /**
     * Level groups shared by every load: each chain clears and refills this one instance and
     * passes it on, so the view always receives the same list object.
     */
    private final List<VipLevelPricesBean> list ;
    /**
     * Order number from the last successful alipay or weiXinPay response; null until then, which
     * makes updateTrade and updateVipState return without sending a request.
     */
    private String outTradeNo;
    public VipPayForPresenter(Context mContext, LifecycleOwner lifecycleOwner, IVipPayForView iVipPayForView) {
        super(mContext, lifecycleOwner);
        this.iVipPayForView = iVipPayForView;
       list= new ArrayList<>();
    }

    public void requestInfo() {
        // Shows the loading state before branching, so the middle-level path also starts with the
        // indicator shown.
        iVipPayForView.showLoadingPg();
        // Any subjectId other than "S1-English", including a missing one read as "", takes the
        // middle-level endpoint.
        if (!TextUtils.equals("S1-English", sp.getString("subjectId", ""))){
            requestInfoMiddleLevel();
            return;
        }
        // English path: prices are requested with the province ID, and the level list is built
        // before membership state is requested.
        Network.getJsonData1(VipApi.class, HttpConnectionConstants.vipUrl)
                .ListVipPricesV2(CurrentUser.SchoolID, CurrentUser.ProvinceID)
                .flatMap(listBaseResponse -> {
                    List<VipPricesBeanItem> data = listBaseResponse.getData();
                    // Clears the previous groups before rebuilding, so a reload replaces the
                    // levels rather than appending to them.
                    list.clear();

                    if (data != null) {
                        // 处理数据为 VipLevelPricesBean 列表
                        VipLevelPricesBean vipLevelPricesBean = new VipLevelPricesBean();
                        List<VipPricesBeanItem> vipLevelPricesBeansList = new ArrayList<>();
                        // Runs of consecutive items with the same productType form one group; a
                        // change of type closes the current group into list and starts a new one.
                        // Only adjacent items merge, so the server order matters: types 1,1,2,1
                        // give the runs [1,1], [2] and [1], with the last run added after the
                        // loop.
                        for (VipPricesBeanItem item : data) {
                            if (vipLevelPricesBean.getProductType() >= 0 && vipLevelPricesBean.getProductType() != item.getProductType()) {
                                list.add(vipLevelPricesBean);
                                vipLevelPricesBean = new VipLevelPricesBean();
                                vipLevelPricesBeansList = new ArrayList<>();
                            }
                            vipLevelPricesBean.setProductType(item.getProductType());
                            vipLevelPricesBean.setLevelName(VipHelper.getLevelName(item.getProductType()));
                            vipLevelPricesBeansList.add(item);
                            // Setting the list on every pass keeps the group pointing at its
                            // current sublist, even when the group ends after a single item.
                            vipLevelPricesBean.setList(vipLevelPricesBeansList);
                        }
                        // Adds the last open group; with an empty but non-null data list this
                        // still adds one fresh, empty group, so the later size check counts it as
                        // success.
                        list.add(vipLevelPricesBean);
                    }
                    // Dumps the grouped result as JSON to the error log for inspection; it does
                    // not affect the chain.
                    String testJson = new Gson().toJson(list);
                    Log.e("qwewq","newData:"+testJson);
                    // Chains the membership-state request, so it starts only after the prices are
                    // grouped.
                    return VipHelper.getVipState(mContext, HttpConnectionConstants.vipUrl);
                })
                .map(memberInfoBeanListBaseResponse -> {
                    List<MemberInfoBean> data = memberInfoBeanListBaseResponse.getData();
                    if (data != null) {
                        // 将会员状态合并到对应等级的价格数据
                        for (VipLevelPricesBean vipLevelPricesBean : list) {
                            MemberInfoBean memberInfoBean = null;
                            for (MemberInfoBean memberInfoBean1 : data) {
                                if (vipLevelPricesBean.getProductType() == memberInfoBean1.getProductType()) {
                                    memberInfoBean = memberInfoBean1;
                                    break;
                                }
                            }
                            if (memberInfoBean != null) {
                                vipLevelPricesBean.setExpirationTime(memberInfoBean.getExpirationTime());
                                vipLevelPricesBean.setMember(memberInfoBean.getIsMember());
                            }
                        }
                    }
                    return list;
                })
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<List<VipLevelPricesBean>>() {
                    @Override
                    public void onNext(List<VipLevelPricesBean> list) {
                        super.onNext(list);
                        Log.e("vip", "onNext");
                        // Checks the presenter's field, which is the same object the chain emitted
                        // as the shadowing parameter.
                        if (VipPayForPresenter.this.list.size() > 0) {
                            iVipPayForView.loadingSuccess(list, LoadStatus.REFRESH);
                        } else {
                            // 0 marks an empty result and 1 a failed request, so the view can tell
                            // them apart.
                            iVipPayForView.loadingFailure(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("vip", "onError");
                        iVipPayForView.loadingFailure(1);
                    }
                });
    }
    // 初中版逻辑处理
    private void requestInfoMiddleLevel(){
        // Same chain as requestInfo, except that it uses VipMiddleApi and sends the global grade
        // instead of the province ID; a change to grouping or merging must be made here, in
        // requestInfo and in updateTrade.
        Network.getJsonData1(VipMiddleApi.class, HttpConnectionConstants.vipUrl)
                .ListVipPricesV2(CurrentUser.SchoolID, CurrentUser.GlobalGrade)
                .flatMap(listBaseResponse -> {
                    List<VipPricesBeanItem> data = listBaseResponse.getData();
                    list.clear();

                    if (data != null) {
                        // 处理数据为 VipLevelPricesBean 列表
                        VipLevelPricesBean vipLevelPricesBean = new VipLevelPricesBean();
                        List<VipPricesBeanItem> vipLevelPricesBeansList = new ArrayList<>();
                        for (VipPricesBeanItem item : data) {
                            if (vipLevelPricesBean.getProductType() >= 0 && vipLevelPricesBean.getProductType() != item.getProductType()) {
                                list.add(vipLevelPricesBean);
                                vipLevelPricesBean = new VipLevelPricesBean();
                                vipLevelPricesBeansList = new ArrayList<>();
                            }
                            vipLevelPricesBean.setProductType(item.getProductType());
                            vipLevelPricesBean.setLevelName(VipHelper.getLevelName(item.getProductType()));
                            vipLevelPricesBeansList.add(item);
                            vipLevelPricesBean.setList(vipLevelPricesBeansList);
                        }
                        list.add(vipLevelPricesBean);
                    }
                    String testJson = new Gson().toJson(list);
                    Log.e("qwewq","newData:"+testJson);
                    return VipHelper.getVipState(mContext, HttpConnectionConstants.vipUrl);
                })
                .map(memberInfoBeanListBaseResponse -> {
                    List<MemberInfoBean> data = memberInfoBeanListBaseResponse.getData();
                    if (data != null) {
                        // 将会员状态合并到对应等级的价格数据
                        for (VipLevelPricesBean vipLevelPricesBean : list) {
                            MemberInfoBean memberInfoBean = null;
                            for (MemberInfoBean memberInfoBean1 : data) {
                                if (vipLevelPricesBean.getProductType() == memberInfoBean1.getProductType()) {
                                    memberInfoBean = memberInfoBean1;
                                    break;
                                }
                            }
                            if (memberInfoBean != null) {
                                vipLevelPricesBean.setExpirationTime(memberInfoBean.getExpirationTime());
                                vipLevelPricesBean.setMember(memberInfoBean.getIsMember());
                            }
                        }
                    }
                    return list;
                })
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<List<VipLevelPricesBean>>() {
                    @Override
                    public void onNext(List<VipLevelPricesBean> list) {
                        super.onNext(list);
                        Log.e("vip", "onNext");
                        if (VipPayForPresenter.this.list.size() > 0) {
                            iVipPayForView.loadingSuccess(list, LoadStatus.REFRESH);
                        } else {
                            iVipPayForView.loadingFailure(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("vip", "onError");
                        iVipPayForView.loadingFailure(1);
                    }
                });
    }

    /**
     * Builds an order from the current user's fields and the chosen price item, then asks the
     * server for an Alipay payment script.
     */
    public void alipay(VipPricesBeanItem vipPricesBeanItem) {
        AliPayRequestBean aliPayRequestBean = new AliPayRequestBean();
        aliPayRequestBean.setUserID(CurrentUser.UserID);
        aliPayRequestBean.setSchoolID(CurrentUser.SchoolID);
        aliPayRequestBean.setSchoolName(CurrentUser.SchoolName);
        aliPayRequestBean.setUserName(CurrentUser.UserName);
        aliPayRequestBean.setUserPhotoPath(CurrentUser.PhotoPath);
        aliPayRequestBean.setVipPriceID(vipPricesBeanItem.getID());
        aliPayRequestBean.setProductType(vipPricesBeanItem.getProductType());
        aliPayRequestBean.setPrice(vipPricesBeanItem.getPrice());
        aliPayRequestBean.setMonth(vipPricesBeanItem.getMonth());
        aliPayRequestBean.setGlobalGrade(CurrentUser.GlobalGrade);
        // Order creation goes to VipApi whatever the subject is.
        Network.getJsonData1(VipApi.class, HttpConnectionConstants.vipUrl)
                .alipay(aliPayRequestBean)
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(aliPayResponseBeanBaseResponse -> {
                    // Only code 1 counts as success; the order number is kept for updateTrade
                    // before the script is handed to the view.
                    if(aliPayResponseBeanBaseResponse.getCode() == 1){
                        AliPayResponseBean aliPayResponseBean = aliPayResponseBeanBaseResponse.getData();
                        outTradeNo = aliPayResponseBean.getOutTradeNo();
                        iVipPayForView.getPayCallBack(aliPayResponseBean.getPayScript());
                    }else {
                        // Any other code, and any network error, both report the same
                        // order-failure message with no level list.
                        iVipPayForView.updateVipState(false,null,"订单生成失败");
                    }
                }, throwable -> iVipPayForView.updateVipState(false,null,"订单生成失败"));
    }

    /**
     * Same request body and flow as alipay, but calls weiXinPay and hands the view the WeChat web
     * URL instead of a pay script; both channels share one request type.
     */
    public void weiXinPay(VipPricesBeanItem vipPricesBeanItem) {
        AliPayRequestBean aliPayRequestBean = new AliPayRequestBean();
        aliPayRequestBean.setUserID(CurrentUser.UserID);
        aliPayRequestBean.setSchoolID(CurrentUser.SchoolID);
        aliPayRequestBean.setSchoolName(CurrentUser.SchoolName);
        aliPayRequestBean.setUserName(CurrentUser.UserName);
        aliPayRequestBean.setUserPhotoPath(CurrentUser.PhotoPath);
        aliPayRequestBean.setVipPriceID(vipPricesBeanItem.getID());
        aliPayRequestBean.setProductType(vipPricesBeanItem.getProductType());
        aliPayRequestBean.setPrice(vipPricesBeanItem.getPrice());
        aliPayRequestBean.setMonth(vipPricesBeanItem.getMonth());
        aliPayRequestBean.setGlobalGrade(CurrentUser.GlobalGrade);
        Network.getJsonData1(VipApi.class, HttpConnectionConstants.vipUrl)
                .weiXinPay(aliPayRequestBean)
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(aliPayResponseBeanBaseResponse -> {
                    if(aliPayResponseBeanBaseResponse.getCode() == 1){
                        AliPayResponseBean aliPayResponseBean = aliPayResponseBeanBaseResponse.getData();
                        outTradeNo = aliPayResponseBean.getOutTradeNo();
                        iVipPayForView.getPayCallBack(aliPayResponseBean.getWxWebUrl());
                    }else {
                        iVipPayForView.updateVipState(false,null,"订单生成失败");
                    }
                }, throwable -> iVipPayForView.updateVipState(false,null,"订单生成失败"));
    }
    /**
     * Result of the last updateTrade call, read when its chain finishes.
     */
    private boolean isSusscess;
    private String message ;
    /**
     * Confirms the stored order with the server, then reloads prices and membership state, so the
     * view gets the refreshed levels together with the payment outcome.
     */
    public void updateTrade() {
        if (outTradeNo == null) return;
        // Defaults used when the trade call itself fails, so that onError reports "支付失败"; once a
        // response arrives, the server's message and code replace them.
        message = "支付失败";
        isSusscess = false;
        Network.getJsonData1(VipApi.class, HttpConnectionConstants.vipUrl)
                .updateTrade(outTradeNo)
                .flatMap(stringBaseResponse -> {
                    message = stringBaseResponse.getMessage();
                    isSusscess = stringBaseResponse.getCode() == 1;
                    // Picks the price endpoint by subjectId exactly as requestInfo does, so the
                    // refresh matches the list shown before payment.
                    if (!TextUtils.equals("S1-English", sp.getString("subjectId", ""))) {
                        return Network.getJsonData1(VipMiddleApi.class, HttpConnectionConstants.vipUrl)
                                .ListVipPricesV2(CurrentUser.SchoolID, CurrentUser.GlobalGrade);
                    }
                   return Network.getJsonData1(VipApi.class, HttpConnectionConstants.vipUrl)
                            .ListVipPricesV2(CurrentUser.SchoolID, CurrentUser.ProvinceID);
                })
                .flatMap(listBaseResponse -> {
                    List<VipPricesBeanItem> data = listBaseResponse.getData();
                    // The grouping and merging below repeat requestInfo's steps on the shared
                    // list.
                    list.clear();

                    if (data != null) {
                        // 处理数据为 VipLevelPricesBean 列表
                        VipLevelPricesBean vipLevelPricesBean = new VipLevelPricesBean();
                        List<VipPricesBeanItem> vipLevelPricesBeansList = new ArrayList<>();
                        for (VipPricesBeanItem item : data) {
                            if (vipLevelPricesBean.getProductType() >= 0 && vipLevelPricesBean.getProductType() != item.getProductType()) {
                                list.add(vipLevelPricesBean);
                                vipLevelPricesBean = new VipLevelPricesBean();
                                vipLevelPricesBeansList = new ArrayList<>();
                            }
                            vipLevelPricesBean.setProductType(item.getProductType());
                            vipLevelPricesBean.setLevelName(VipHelper.getLevelName(item.getProductType()));
                            vipLevelPricesBeansList.add(item);
                            vipLevelPricesBean.setList(vipLevelPricesBeansList);
                        }
                        list.add(vipLevelPricesBean);
                    }
                    String testJson = new Gson().toJson(list);
                    Log.e("qwewq","newData:"+testJson);
                    return VipHelper.getVipState(mContext, HttpConnectionConstants.vipUrl);
                })
                .map(memberInfoBeanListBaseResponse -> {
                    List<MemberInfoBean> data = memberInfoBeanListBaseResponse.getData();
                    if (data != null) {
                        // 将会员状态合并到对应等级的价格数据
                        for (VipLevelPricesBean vipLevelPricesBean : list) {
                            MemberInfoBean memberInfoBean = null;
                            for (MemberInfoBean memberInfoBean1 : data) {
                                if (vipLevelPricesBean.getProductType() == memberInfoBean1.getProductType()) {
                                    memberInfoBean = memberInfoBean1;
                                    break;
                                }
                            }
                            if (memberInfoBean != null) {
                                vipLevelPricesBean.setExpirationTime(memberInfoBean.getExpirationTime());
                                vipLevelPricesBean.setMember(memberInfoBean.getIsMember());
                            }
                        }
                    }
                    return list;
                })
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<List<VipLevelPricesBean>>() {
                    @Override
                    public void onNext(List<VipLevelPricesBean> list) {
                        super.onNext(list);
                        Log.e("vip", "onNext");
                        // A non-empty list passes the stored success flag, so a rejected trade
                        // still refreshes the levels, with isSusscess false.
                        if (VipPayForPresenter.this.list.size() > 0) {
                            iVipPayForView.updateVipState(isSusscess, list, message);
                        } else {
                            iVipPayForView.updateVipState(false, null, message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("vip", "onError");
                        // Errors in the price or membership reload also land here, reporting false
                        // with the message set so far: the default if the trade call failed,
                        // otherwise the server's trade message.
                        iVipPayForView.updateVipState(false, null, message);
                    }
                });

    }

    /**
     * Resends the trade update for the stored order without reloading anything; the response and
     * any error are ignored, and unlike the other requests it is not bound to the lifecycle
     * through RxLife.
     */
    public void updateVipState() {
        if (outTradeNo == null) return;
         Network.getJsonData1(VipApi.class, HttpConnectionConstants.vipUrl)
                 .updateTrade(outTradeNo)
                 .compose(NetworkTransformer.commonSchedulers())
                 .subscribe(stringBaseResponse -> {

                 }, throwable -> {

                 });

    }
}
