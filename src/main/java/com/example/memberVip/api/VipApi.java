package com.example.memberVip.api;

import com.example.memberVip.bean.AliPayRequestBean;
import com.example.memberVip.bean.AliPayResponseBean;
import com.example.memberVip.bean.MakeInvoiceBean;
import com.example.memberVip.bean.MemberInfoBean;
import com.example.memberVip.bean.MemberOrderDetailInfo;
import com.example.memberVip.bean.MemberRecordResponse;
import com.example.memberVip.bean.RefundBean;
import com.example.memberVip.bean.VipPricesBeanItem;

import io.reactivex.Observable;

import java.util.List;

import zenreren.com.learningbaselib.data.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

//vip相关网络请求
public interface VipApi {


    //获取当前用户vip状态V2
    @GET("api/Member/ListV2")
    Observable<ApiResponse<List<MemberInfoBean>>> getVipStateV2(@Query("userID") String userID,@Query("provinceID") String provinceID);
    //获取当前用户vip状态
    @GET("api/Member/List")
    Observable<ApiResponse<List<MemberInfoBean>>> getVipState(@Query("userID") String userID);

    //获取vip的各种价格信息V1
    @GET("api/Member/ListVipPrices")
    Observable<ApiResponse<List<VipPricesBeanItem>>> getVipPrices(@Query("schoolID") String schoolID);

    //获取vip的各种价格信息V2
    @GET("api/Member/ListVipPricesV2")
    Observable<ApiResponse<List<VipPricesBeanItem>>> ListVipPricesV2(@Query("schoolID") String schoolID,@Query("provinceID") String provinceID);

    //获取订单详情
    @GET("api/Member/GetOrderDetail")
    Observable<ApiResponse<MemberOrderDetailInfo>> getOrderDetail(@Query("userID") String userID,@Query("token") String token , @Query("orderID") int orderID);

    //申请退款
    @POST("api/Pay/Refund")
    Observable<ApiResponse<Boolean>> refund(@Query("userID") String userID, @Query("token") String token, @Body RefundBean body);

    //会员记录
    @GET("api/Member/ListMemberRecords")
    Observable<ApiResponse<MemberRecordResponse>> getMemberRecords(@Query("userID") String userID, @Query("token") String token, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    //微信支付
    @POST("api/pay/wechatpay")
    Observable<ApiResponse<AliPayResponseBean>> weiXinPay(@Body AliPayRequestBean body);

    //查询订单是否已支付
    @GET("api/pay/hasorderbeenpaid")
    Observable<ApiResponse<Object>> updateTrade(@Query("outTradeNo") String tradeNo);

    // 生成发票
    @POST("api/Pay/MakeInvoice")
    Observable<ApiResponse<Boolean>> makeInvoice(@Query("userID") String userID, @Query("token") String token,@Body MakeInvoiceBean body);


    //支付宝支付
    @POST("api/pay/alipay")
    Observable<ApiResponse<AliPayResponseBean>> alipay(@Body AliPayRequestBean body);





}
