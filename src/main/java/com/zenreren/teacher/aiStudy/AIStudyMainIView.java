package com.zenreren.teacher.aiStudy;

import com.zenreren.teacher.aiStudy.bean.AIStudyModuleInfo;
import com.zenreren.teacher.entity.data.AssignmentFollowListInfo;

import java.util.List;

import zenreren.com.learningbaselib.base.BaseIView;

/**
 * View of the AI study home: its modules, and the latest assignment of the chosen class.
 */
public interface AIStudyMainIView extends BaseIView<List<AIStudyModuleInfo>> {

    void updateOneAssignmentTask(AssignmentFollowListInfo task);
}
