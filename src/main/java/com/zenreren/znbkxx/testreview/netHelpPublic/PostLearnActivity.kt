/*
 * Sends the same kind of study record as the class variant but without a SetID field. School,
 * paper, link, the fixed LinkType and the start and end times go into a JSON body, which is posted
 * via postLearnActivity along with CurrentUser's token and ID.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.google.gson.Gson
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun postLearnActivity(
    paperId: String,
    link: String,
    studyStartTime: String,
    studyEndTime: String,
    service: PublicService
): ZnbkBaseResponse<String> {

    val requestMap = mutableMapOf<String, Any?>()
    requestMap["SchoolID"] = CurrentUser.SchoolID
    requestMap["PaperID"] = paperId
    requestMap["Link"] = link
    requestMap["LinkType"] = 1
    requestMap["StudyStartTime"] = studyStartTime
    requestMap["StudyEndTime"] = studyEndTime

    val type = "application/json; charset=utf-8".toMediaTypeOrNull()
    // The media type string is a constant, so parsing it yields the same JSON UTF-8 type on each
    // call.
    val body = Gson().toJson(requestMap).toRequestBody(type)

    return service.postLearnActivity(
        CurrentUser.Token,
        CurrentUser.UserID,
        body
    )
}
