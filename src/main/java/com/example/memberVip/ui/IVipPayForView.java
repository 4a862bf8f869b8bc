package com.example.memberVip.ui;

import com.example.memberVip.bean.VipLevelPricesBean;

import java.util.List;

import zenreren.com.learningbaselib.base.BaseIView;

/**
 * The view of the VIP purchase page: the levels with their prices, the pay data of a created
 * order, and the membership state after an order was confirmed.
 */
public interface IVipPayForView extends BaseIView<List<VipLevelPricesBean>> {

    /**
     * An order was created; data is the pay form (Alipay) or the pay page address (WeChat).
     */
    void getPayCallBack(String data);

    /**
     * The order was confirmed (success) or failed; list is the reloaded levels, or null.
     */
    void updateVipState(boolean success, List<VipLevelPricesBean> list, String msg);
}
