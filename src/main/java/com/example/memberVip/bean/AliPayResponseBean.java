package com.example.memberVip.bean;

/**
 * 下单结果 of api/pay/alipay and api/pay/wechatpay: the trade number to confirm later, and the pay
 * form (Alipay) or pay page address (WeChat) handed to the pay web page.
 */
public class AliPayResponseBean {
    /**
     * 商户网站唯一订单号
     */
    private String OutTradeNo;
    /**
     * 支付宝支付表单
     */
    private String PayScript;
    /**
     * 微信支付页地址
     */
    private String WxWebUrl;

    public String getOutTradeNo() {
        return OutTradeNo;
    }

    public String getPayScript() {
        return PayScript;
    }

    public String getWxWebUrl() {
        return WxWebUrl;
    }
}
