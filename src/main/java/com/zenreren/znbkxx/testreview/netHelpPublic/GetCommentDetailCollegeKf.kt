package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser

/**
 * 查看批注详情
 */
suspend fun PublicService.getCommentDetailCollegeKf(
  paperId: String,
  quesId: String,
  childIndex: Int,
  itemIndex: Int,
  examType: String,
  courseClassId: String
) = getCommentDetailCollegeKf(
  CurrentUser.Token,
  CurrentUser.UserID,
  CurrentUser.SchoolID,

  paperId,
  quesId,
  CurrentUser.UserID,
  childIndex,
  itemIndex,
  examType,
  courseClassId
)
