package com.example.memberVip.ui.details;

import com.example.memberVip.bean.MemberOrderDetailInfo;

import zenreren.com.learningbaselib.base.BaseIView;

/**
 * 会员订单详情视图接口
 */
public interface  IMemberOrderDetailView extends BaseIView<MemberOrderDetailInfo> {


}
