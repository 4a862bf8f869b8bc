package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser

/**
 * 获取试卷状态
 */
suspend fun PublicService.getMobilePaperStateKf(
  paperId: String,
  setId: String,
  examType: String,
  courseClassId: String
) = getMobilePaperStateKf(
  CurrentUser.Token,
  CurrentUser.UserID,
  paperId,
  setId,
  examType,
  courseClassId
)
