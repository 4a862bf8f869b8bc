/*
 * Builds a JSON body from the paper, set, link and study start and end times, plus the current
 * user's school. It sends that body through the service's postClassLearnActivity, with the token
 * and user ID passed as separate arguments. All identity values are read from CurrentUser at call
 * time, so that object must be populated before the call.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.google.gson.Gson
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun postClassLearnActivity(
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
    // LinkType is the same constant 1 on every call; only the other fields come from the
    // arguments.
    requestMap["LinkType"] = 1
    requestMap["StudyStartTime"] = studyStartTime
    requestMap["StudyEndTime"] = studyEndTime

    val type = "application/json; charset=utf-8".toMediaTypeOrNull()
    val body = Gson().toJson(requestMap).toRequestBody(type)

    return service.postClassLearnActivity(
        CurrentUser.Token,
        CurrentUser.UserID,
        body
    )
}
