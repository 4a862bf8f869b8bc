/*
 * Process-wide static state shared across the personal center: unread to-do, message and notice
 * counts, their total, the config and the selected exam type, all mutable without synchronization.
 */
package com.zenreren.personalcenter;

import com.zenreren.personalcenter.entity.ExamTypeBean;
import com.zenreren.personalcenter.entity.PersonalCenterConfig;

public class PersonCenterManager {
    public static int todoListCount = 0;//待办
    public static int messageCount = 0;//消息
    public static int noticeCount = 0;//通告
    public static int unReadCount = 0;//未读消息总条数
    public static PersonalCenterConfig personalCenterConfig;//个人中心配置实体

    //测评类型实体
    public static ExamTypeBean currentExamTypeBean;
}
