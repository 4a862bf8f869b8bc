package com.example.memberVip.bean;

/**
 * 会员价格: one price option of api/Member/ListVipPrices(V2).
 */
public class VipPricesBeanItem {
    /**
     * 价格ID, sent back as VipPriceID when ordering
     */
    private int ID;
    /**
     * 会员等级(产品类型)
     */
    private int ProductType;
    /**
     * 价格
     */
    private float Price;
    /**
     * 开通月数
     */
    private int Month;

    public int getID() {
        return ID;
    }

    public int getProductType() {
        return ProductType;
    }

    public float getPrice() {
        return Price;
    }

    public int getMonth() {
        return Month;
    }
}
