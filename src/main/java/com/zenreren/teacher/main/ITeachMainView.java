/*
 * Callbacks through which the teacher home screen receives recommended tasks with a success flag,
 * the new-message list for its banner, and the unread notification count.
 */
package com.zenreren.teacher.main;

import com.zenreren.personalcenter.personalCenter.sub.message.entity.NewMessageBean;
import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;

import java.util.List;

import zenreren.com.learningbaselib.base.BaseIView;

public interface ITeachMainView extends BaseIView {
    void getRecommendStudyListCallBack(List<TeachRecommendTaskBean> list,boolean isLoadSucess);

    void updateNewMessageData(List<NewMessageBean> list);

    void updateNotifyMessageCount(int count);
}
