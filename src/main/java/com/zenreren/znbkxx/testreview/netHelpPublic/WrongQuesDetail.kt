/*
 * Fetches the detail for one wrong question as a Ques by posting a JSON body to
 * getWrongQuesDetail, with the token and user ID passed separately.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.google.gson.Gson
import com.zenreren.answer.model.bean.Ques
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.model.UserInfoBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun getWrongQuesDetail(quesId: String, startIndex: Int, service: PublicService): ZnbkBaseResponse<Ques> {
    val requestMap = mutableMapOf<String, Any?>()
    requestMap["QuesID"] = quesId
    // StartIndex is passed through unchanged, so the caller chooses the starting position.
    requestMap["StartIndex"] = startIndex
    // Stage number and course class come from UserInfoBean, so they reflect whatever user info is
    // loaded when this runs.
    requestMap["StageNo"] = UserInfoBean.getStageNo()
    requestMap["CourseClassID"] = UserInfoBean.getCourseClassID()
    requestMap["SchoolID"] = CurrentUser.SchoolID
    requestMap["IsReplace"] = true

    val type = "application/json; charset=utf-8".toMediaTypeOrNull()
    val body = Gson().toJson(requestMap).toRequestBody(type)

    return service.getWrongQuesDetail(
        CurrentUser.Token,
        CurrentUser.UserID,
        body
    )

}
