package com.zenreren.toclibrary.main.personalCenter.sub.message.entity

/**
 * 名称: NotificationMsgCentre

 * 描述: 消息通知中心

 */
object NotificationMsgCentre {
    /** 待办事项 */
    const val MSG_TYPE_TODO_LIST = 1

    /** 系统消息 */
    const val MSG_TYPE_SYS_MSG = 4

    // ===================== 待办事项相关 消息来源定义
    /** 考试安排 */
    const val MSG_SOURCE_EXAM = "ExamTransact"

    /** 练习作业 */
    const val MSG_SOURCE_HOMEWORK = "AfterPractice"

    /** 预习预告 */
    const val MSG_SOURCE_PREVIEW = "PreStudy"

    /** 学习计划 */
    const val MSG_SOURCE_STUDY_PLAN = "StudyPlan"

    // ===================== 系统消息相关 消息来源定义
    /** 学校公告 */
    const val MSG_SOURCE_SCHOOL_INFO = "PublicInfo"
}
