package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.model.UserInfoBean

/**
 * 获取题目笔记、收藏状态
 */
suspend fun PublicService.getNoteAndFav(
  quesIds: String,
  sysId: String
) = getNoteAndFav(
  CurrentUser.Token,
  CurrentUser.UserID,
  CurrentUser.SchoolID,
  UserInfoBean.courseClassID,
  quesIds,
  sysId
)
