package com.example.memberVip.bean;

/**
 * 支付方式: icon and name of one pay method row.
 */
public class VipPayBean {
    private final int iconId;
    private final String name;

    public VipPayBean(int iconId, String name) {
        this.iconId = iconId;
        this.name = name;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }
}
