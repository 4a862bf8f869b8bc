package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.model.UserInfoBean

/**
 * 获取试卷
 */
suspend fun PublicService.getKfPaperLookMiddle(
  paperId: String,
  setId: String,
  repository: PublicRepository
) = getKfPaperLookMiddle(
  paperId,
  setId,

  CurrentUser.SchoolID,
  UserInfoBean.courseClassID,
  repository.getStageNo(),
  CurrentUser.Token,
  CurrentUser.UserID,
  UserInfoBean.teacherID,
  UserInfoBean.provinceID,
  UserInfoBean.cityID
)
