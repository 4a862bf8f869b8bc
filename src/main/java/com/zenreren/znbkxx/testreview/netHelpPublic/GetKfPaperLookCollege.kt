/*
 * Sends a paper-detail request through one of two PublicService calls, chosen by
 * CurrentUser.UserType, each led by the current token, user ID and school ID.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser

/**
 * 查看试卷详情
 * UserType 为 1 时按学生 ID 查询，否则查询当前用户
 */
suspend fun PublicService.getKfPaperLookCollege(
  paperId: String,
  setId: String,
  courseClassId: String,
  examType: String,
  stuId: String
) = if (CurrentUser.UserType == 1) {
  // Only this branch forwards stuId.
  this.getKfPaperLookCollegeTea(
    CurrentUser.Token,
    CurrentUser.UserID,
    CurrentUser.SchoolID,
    paperId,
    setId,
    courseClassId,
    examType,
    stuId
  )
} else {
  // stuId is dropped here; with seven arguments this resolves to the member call, not back into
  // this extension.
  this.getKfPaperLookCollege(
    CurrentUser.Token,
    CurrentUser.UserID,
    CurrentUser.SchoolID,
    paperId,
    setId,
    courseClassId,
    examType
  )
}
