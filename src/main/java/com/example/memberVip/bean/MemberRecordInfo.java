/*
 * Read-only summary of one payment record (order ID, item name, pay time, amount, term); lacking
 * setters, its fields keep their defaults unless filled from outside.
 */
package com.example.memberVip.bean;

/**
 * 缴费记录
 */
public class MemberRecordInfo {
    private int OrderId;
    private String Name;
    private String PayTime;
    private float PayMoney;
    private int Term;

    public int getOrderId() {
        return OrderId;
    }

    public String getName() {
        return Name;
    }

    public String getPayTime() {
        return PayTime;
    }

    public float getPayMoney() {
        return PayMoney;
    }

    public int getTerm() {
        return Term;
    }
}
