/*
 * Record-list view contract: BaseIView callbacks typed to a list of MemberRecordInfo.
 */
package com.example.memberVip.ui.record;

import com.example.memberVip.bean.MemberRecordInfo;

import java.util.List;

import zenreren.com.learningbaselib.base.BaseIView;

public interface IVipPayForRecordView extends BaseIView<List<MemberRecordInfo>> {
}
