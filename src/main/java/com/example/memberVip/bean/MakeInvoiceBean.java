/*
 * Write-only carrier for an invoice request tied to one order: order ID and merchant order number,
 * header and invoice type codes, header name, tax number, and the email and mobile that receive
 * the invoice. The class has setters only, so nothing in it ever reads these values back.
 */
package com.example.memberVip.bean;

public class MakeInvoiceBean {
    private int OrderId;
    /**
     * 商户订单号
     */
    private String OutTradeNo;
    /**
     * 发票抬头类型
     */
    private int HeaderType;
    /**
     * 发票类型
     */
    private int InvoiceType;
    /**
     * 发票抬头名称
     */
    private String HeaderName;
    /**
     * 税号
     */
    private String TaxNumber;
    /**
     * 发票接收邮箱
     */
    private String Email;
    /**
     * 发票接收手机号
     */
    private String Mobile;

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public void setOutTradeNo(String outTradeNo) {
        OutTradeNo = outTradeNo;
    }

    public void setHeaderType(int headerType) {
        HeaderType = headerType;
    }

    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public void setHeaderName(String headerName) {
        HeaderName = headerName;
    }

    public void setTaxNumber(String taxNumber) {
        TaxNumber = taxNumber;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
