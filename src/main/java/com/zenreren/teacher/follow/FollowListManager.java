package com.zenreren.teacher.follow;

import com.zenreren.teacher.entity.data.AssignmentFollowListInfo;

/**
 * State shared by the follow list rows and the submitted-students dialog: the last accepted tap
 * (a 500 ms guard over all rows) and the task whose submitted students are shown.
 */
public class FollowListManager {
    public static long clickTime;
    public static AssignmentFollowListInfo followInfo;
}
