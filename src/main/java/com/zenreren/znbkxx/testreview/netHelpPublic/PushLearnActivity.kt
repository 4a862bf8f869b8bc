/*
 * Builds the same payload as postClassLearnActivity: school, paper, set, link, LinkType 1 and the
 * study times. It then hands that payload to the service's pushLearnActivity instead. The token
 * and user ID travel as separate arguments rather than in the body, and all three user values are
 * read from CurrentUser when the function runs.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.google.gson.Gson
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun pushLearnActivity(
    paperId: String,
    setId: String,
    link: String,
    studyStartTime: String,
    studyEndTime: String,
    service: PublicService
): ZnbkBaseResponse<String> {

    val requestMap = mutableMapOf<String, Any?>()
    requestMap["SchoolID"] = CurrentUser.SchoolID
    requestMap["PaperID"] = paperId
    requestMap["SetID"] = setId
    requestMap["Link"] = link
    requestMap["LinkType"] = 1
    requestMap["StudyStartTime"] = studyStartTime
    requestMap["StudyEndTime"] = studyEndTime

    val type = "application/json; charset=utf-8".toMediaTypeOrNull()
    val body = Gson().toJson(requestMap).toRequestBody(type)

    return service.pushLearnActivity(
        CurrentUser.Token,
        CurrentUser.UserID,
        body
    )
}
