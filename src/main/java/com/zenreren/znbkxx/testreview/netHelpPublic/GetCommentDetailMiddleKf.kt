package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser

/**
 * 查看批注详情
 */
suspend fun PublicService.getCommentDetailMiddleKf(
  paperId: String,
  quesId: String,
  childIndex: Int,
  itemIndex: Int
) = getCommentDetailMiddleKf(
  CurrentUser.Token,
  CurrentUser.UserID,
  CurrentUser.SchoolID,

  paperId,
  quesId,
  CurrentUser.UserID,
  childIndex,
  itemIndex
)
