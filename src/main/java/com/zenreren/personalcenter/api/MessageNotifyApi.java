/*
 * Retrofit interface for notices and messages. Two GET calls page through notices and read one
 * notice; they send the user and a token as query parameters and also as the Authorization header.
 * Three GET calls list, delete and count messages, using query parameters only. Each method
 * returns an RxJava Observable, so the request is made only when something subscribes.
 */
package com.zenreren.personalcenter.api;

import com.zenreren.cpbase.authentication.library.BaseResult;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgBaseResponse;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgTaskInfo;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgUnReadCount;
import com.zenreren.personalcenter.personalCenter.sub.message.notification.bean.ItemDataBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The notice calls wrap their results in BaseResult and the message calls in MsgBaseResponse, so
 * callers must handle the two groups with different response types.
 */
public interface MessageNotifyApi {
    /**
     * 获取公告列表
     *
     * @param userID    用户Id
     * @param pageIndex 第几页
     * @param pageSize  条数
     */
    @GET("Notice/ReceiveNotice/GetNoticeList")
    Observable<BaseResult<ItemDataBean>> getSendedNoticeList(@Query("UserID") String userID,
                                                             @Query("UserType") int UserType,
                                                             @Query("SchoolID") String schoolID,
                                                             @Query("Token") String tokenQuery,
                                                             @Query("PageIndex") int pageIndex,
                                                             @Query("PageSize") int pageSize,
                                                             @Header("Authorization") String token
    );

    /**
     * 新公告详情
     */
    @GET("Notice/ReceiveNotice/GetNoticeContent")
    Observable<BaseResult<ItemDataBean>> getNotice(@Query("UserID") String userID, @Query("NoticeID") String NoticeID,
                                                   @Header("Authorization") String token);


    /**
     * @param msgtype 消息类型
     */
    @GET("api/Msg/GetMsgList")
    Observable<MsgBaseResponse<List<MsgTaskInfo>>> getMsgTaskInfoList(@Query("MsgType") int msgtype,
                                                                      @Query("UserID") String user_id,
                                                                      @Query("MobileRead") int mobileRead);

    /**
     * MsgID and UserID go in the query string of a GET, and the reply is a MsgBaseResponse
     * wrapping a Boolean that callers read as the outcome.
     */
    @GET("api/Msg/DelMsgByUser")
    Observable<MsgBaseResponse<Boolean>> deleteSystemMsg(@Query("MsgID") String msgid, @Query("UserID") String userid);


    /**
     * Needs only the user ID as a query parameter; the reply wraps a MsgUnReadCount, which callers
     * can use to refresh the static counters in PersonCenterManager.
     */
    @GET("api/Msg/GetUnReadMsgCount")
    Observable<MsgBaseResponse<MsgUnReadCount>> getUnReadMsgCount(@Query("UserID") String user_id);

}
