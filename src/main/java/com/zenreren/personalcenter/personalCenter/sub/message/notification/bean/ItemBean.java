/*
 * Read-only holder for a notice query result: a total count, one main notice and a list of
 * notices. With no setters, its fields can only be filled by reflection, such as JSON
 * deserialization.
 */
package com.zenreren.personalcenter.personalCenter.sub.message.notification.bean;

import com.zenreren.personalcenter.personalCenter.sub.message.entity.NoticeBean;

import java.util.List;

public class ItemBean {

    private int Total;
    private NoticeDetailsBean NoticeMain;
    private List<NoticeBean> NoticeList;

    public int getTotal() {
        return Total;
    }

    public List<NoticeBean> getNoticeList() {
        return NoticeList;
    }

    public NoticeDetailsBean getNoticeMain() {
        return NoticeMain;
    }
}
