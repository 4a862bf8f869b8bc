/*
 * Write-only carrier for a refund request on one order: order ID, merchant order number, contact
 * email and mobile, and the refund reason. Only setters exist, so the class never reads these
 * back.
 */
package com.example.memberVip.bean;

public class RefundBean {

    private int OrderId;
    private String OutTradeNo;
    private String Email;
    private String Mobile;
    /**
     * 退款原因
     */
    private String Reason;

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public void setOutTradeNo(String OutTradeNo) {
        this.OutTradeNo = OutTradeNo;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }
}
