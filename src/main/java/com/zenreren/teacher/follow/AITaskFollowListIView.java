package com.zenreren.teacher.follow;

import com.zenreren.teacher.entity.data.AssignmentFollowListInfo;

import java.util.List;

import zenreren.com.learningbaselib.base.BaseIView;

/**
 * View of the AI homework follow list and its search: a page of tasks, or one task re-read.
 */
public interface AITaskFollowListIView extends BaseIView<List<AssignmentFollowListInfo>> {

    void updateOneAssignmentTask(AssignmentFollowListInfo task);
}
