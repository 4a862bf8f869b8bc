/*
 * Read-only view of one paid order: item name, amount, term, pay time and type, merchant order
 * number, trade status and invoice flag. With no setters or constructor arguments, each field
 * stays at its Java default (0, 0.0f, null, false) unless filled from outside by field-level means
 * such as reflection.
 */
package com.example.memberVip.bean;

/**
 * 订单详情
 */
public class MemberOrderDetailInfo {
    private int OrderId;
    /**
     * 商品名称
     */
    private String Name;
    /**
     * 订单金额
     */
    private float PayMoney;
    /**
     * 开通有效期
     */
    private int Term;
    /**
     * 支付时间
     */
    private String PayTime;
    /**
     * 支付方式
     */
    private String PayType;
    /**
     * 商户网站唯一订单号
     */
    private String OutTradeNo;
    /**
     * 订单状态
     */
    private String TradeStatus;
    /**
     * 是否开票
     */
    private boolean IsInvoice;

    public int getOrderId() {
        return OrderId;
    }

    public String getName() {
        return Name;
    }

    public float getPayMoney() {
        return PayMoney;
    }

    public int getTerm() {
        return Term;
    }

    public String getPayTime() {
        return PayTime;
    }

    public String getPayType() {
        return PayType;
    }

    public String getOutTradeNo() {
        return OutTradeNo;
    }

    public String getTradeStatus() {
        return TradeStatus;
    }

    /**
     * Reads the IsInvoice field; the getter drops the leading capital, following the is-prefix
     * form for booleans.
     */
    public boolean isInvoice() {
        return IsInvoice;
    }

}
