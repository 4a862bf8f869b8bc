package com.example.memberVip.bean;

/**
 * 会员状态: one membership level of the user, as api/Member/List(V2) and api/Member/Get answer it.
 * ExpirationTimeLongMillis is not sent by the server; VipHelper fills it from ExpirationTime.
 */
public class MemberInfoBean {
    /**
     * 会员等级(产品类型)
     */
    private int ProductType;
    /**
     * 到期时间, yyyy-MM-dd...
     */
    private String ExpirationTime;
    /**
     * 是否是会员
     */
    private boolean IsMember;
    /**
     * 到期时间的毫秒值, -1 when ExpirationTime does not parse
     */
    private long ExpirationTimeLongMillis;

    public int getProductType() {
        return ProductType;
    }

    public String getExpirationTime() {
        return ExpirationTime;
    }

    public boolean getIsMember() {
        return IsMember;
    }

    public long getExpirationTimeLongMillis() {
        return ExpirationTimeLongMillis;
    }

    public void setExpirationTimeLongMillis(long expirationTimeLongMillis) {
        ExpirationTimeLongMillis = expirationTimeLongMillis;
    }
}
