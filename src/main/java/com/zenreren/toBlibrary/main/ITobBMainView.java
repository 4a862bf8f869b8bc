/*
 * Callbacks the main screen's presenter uses to hand back results: recommended tasks with a
 * success flag, the latest messages and a notification count. Exam-type loading arrives through
 * BaseIView's loadingSuccess and loadingFailure.
 */
package com.zenreren.toBlibrary.main;

import com.zenreren.personalcenter.entity.ExamTypeBean;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.NewMessageBean;
import com.zenreren.toBlibrary.main.recommentTask.entity.RecentlyTaskBean;

import java.util.List;

import zenreren.com.learningbaselib.base.BaseIView;

public interface ITobBMainView extends BaseIView<ExamTypeBean> {
    void getRecommendStudyListCallBack(List<RecentlyTaskBean> recentlyTaskBeanList, boolean isLoadingSuccess);

    void updateNewMessageData(List<NewMessageBean> messageBeanList);

    void updateNotifyMessageCount(int number);
}
