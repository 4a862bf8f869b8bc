package com.example.memberVip.bean;

import java.util.List;

/**
 * 会员等级: the price options of one product type, grouped by VipPayForPresenter, with the user's
 * membership state of that type merged in. productType is -1 until the first price is added.
 */
public class VipLevelPricesBean {
    private int productType = -1;
    private String levelName;
    private List<VipPricesBeanItem> list;
    /**
     * 到期时间
     */
    private String expirationTime;
    /**
     * 是否是该等级的会员
     */
    private boolean member;

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public List<VipPricesBeanItem> getList() {
        return list;
    }

    public void setList(List<VipPricesBeanItem> list) {
        this.list = list;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }
}
