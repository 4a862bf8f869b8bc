/*
 * Builds the message-centre API clients and the requests that several screens share, all keyed on
 * the static CurrentUser fields at call time. getMessageApi and getNotificationApi differ only in
 * base URL. getNoticeList and getMsgUnReadCount wrap single calls, and getNewMessages combines an
 * unread-notice request and an unread-task request into one list. The Observables are returned
 * without schedulers, so the caller picks the threads and subscribes.
 */
package com.zenreren.personalcenter.personalCenter.sub.message.helper;

import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.cpbase.authentication.library.BaseResult;
import com.zenreren.personalcenter.PersonCenterManager;
import com.zenreren.personalcenter.api.MessageNotifyApi;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgBaseResponse;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgTaskInfo;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgUnReadCount;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.NewMessageBean;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.NoticeBean;
import com.zenreren.personalcenter.personalCenter.sub.message.notification.bean.ItemDataBean;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import zenreren.com.net.retrofitrxjava.network.Network;

/**
 * Requests of the message centre shared by the main screens and the message screens.
 */
public class MessageHelper {

    /**
     * MsgType of the message list: system messages.
     */
    public static final int MSG_TYPE_SYSTEM = 1;
    /**
     * MsgType of the message list: tasks to do.
     */
    public static final int MSG_TYPE_TASK = 2;

    /**
     * NewMessageBean types, as the new-message adapters read them.
     */
    private static final int NEW_MSG_NOTICE = 1;
    private static final int NEW_MSG_TASK = 2;

    /**
     * Number of notices read for the new-message banner.
     */
    private static final int NEW_NOTICE_PAGE_SIZE = 10;

    public static MessageNotifyApi getMessageApi() {
        // A client is asked of Network on every call rather than kept in a field.
        return Network.getJsonData(MessageNotifyApi.class, HttpConnectionConstants.messageUrl);
    }

    public static MessageNotifyApi getNotificationApi() {
        return Network.getJsonData(MessageNotifyApi.class, HttpConnectionConstants.notificationUrl);
    }

    /**
     * The notice list of the current user, one page.
     */
    public static Observable<BaseResult<ItemDataBean>> getNoticeList(int pageIndex, int pageSize) {
        // The token is sent twice: as its own argument and inside the final argument as
        // X-Token=<token>.
        return getNotificationApi().getSendedNoticeList(CurrentUser.UserID, CurrentUser.UserType, CurrentUser.SchoolID,
                CurrentUser.Token, pageIndex, pageSize, "X-Token=" + CurrentUser.Token);
    }

    /**
     * Unread counts of system messages and tasks of the current user.
     */
    public static Observable<MsgBaseResponse<MsgUnReadCount>> getMsgUnReadCount() {
        return getMessageApi().getUnReadMsgCount(CurrentUser.UserID);
    }

    /**
     * The unread notices and unread tasks, notices first. A part whose request fails is left out;
     * the unread notice count of the first page is kept in PersonCenterManager.noticeCount.
     */
    public static Observable<List<NewMessageBean>> getNewMessages() {
        // Only the first page of NEW_NOTICE_PAGE_SIZE notices is read, so at most 10 unread
        // notices are collected and this path never sets noticeCount above 10.
        Observable<List<NewMessageBean>> notices = getNoticeList(1, NEW_NOTICE_PAGE_SIZE)
                .map(result -> {
                    List<NewMessageBean> list = new ArrayList<>();
                    // Unless the status is 200 and every level down to the notice list is present,
                    // an empty list is returned and noticeCount keeps its old value.
                    if (result.getStatusCode() == 200 && result.getData() != null
                            && result.getData().getItem() != null
                            && result.getData().getItem().getNoticeList() != null) {
                        for (NoticeBean noticeBean : result.getData().getItem().getNoticeList()) {
                            if (noticeBean.getIsRead() == 0) {
                                NewMessageBean bean = new NewMessageBean();
                                bean.setMsgType(NEW_MSG_NOTICE);
                                bean.setNoticeBean(noticeBean);
                                list.add(bean);
                            }
                        }
                        // Set inside map, so it is written on whichever thread the caller's
                        // schedulers run the request on, and only when the reply arrives.
                        PersonCenterManager.noticeCount = list.size();
                    }
                    return list;
                })
                .onErrorReturnItem(Collections.<NewMessageBean>emptyList());

        // Unread tasks come from the task list requested with 0 as the last argument; a null data
        // list gives no tasks.
        Observable<List<NewMessageBean>> tasks = getMessageApi()
                .getMsgTaskInfoList(MSG_TYPE_TASK, CurrentUser.UserID, 0)
                .map(response -> {
                    List<NewMessageBean> list = new ArrayList<>();
                    if (response.getData() != null) {
                        for (MsgTaskInfo msgTaskInfo : response.getData()) {
                            if (!msgTaskInfo.isRead()) {
                                NewMessageBean bean = new NewMessageBean();
                                bean.setMsgType(NEW_MSG_TASK);
                                bean.setMsgTaskInfo(msgTaskInfo);
                                list.add(bean);
                            }
                        }
                    }
                    return list;
                })
                .onErrorReturnItem(Collections.<NewMessageBean>emptyList());

        // Both parts map errors to an empty list, so a failure in one does not stop zip; for
        // example, 3 unread notices and 2 unread tasks give five entries, with the notices at
        // positions 0 to 2.
        return Observable.zip(notices, tasks, (noticeList, taskList) -> {
            List<NewMessageBean> all = new ArrayList<>(noticeList);
            all.addAll(taskList);
            return all;
        });
    }
}
