/*
 * Builds a JSON body for the favourite save-or-delete call from the given arguments plus the
 * current school and course class ID. It then posts that body with the current user's token and ID
 * and returns the service response unchanged.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.google.gson.Gson
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.model.UserInfoBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun saveOrDeleteFavourite(
    flag: Int,
    genreId: Int,
    quesBrief: String,
    quesId: String,
    typeNo: String,
    isDictation: Int,
    sysId: String,
    service: PublicService
): ZnbkBaseResponse<String> {
    // A LinkedHashMap keeps insertion order, so Gson writes the JSON keys in the same order as the
    // puts below.
    val params = LinkedHashMap<String, Any>()
    // The school and course class IDs are read from global user state each time this function
    // runs.
    params.put("SchoolID", CurrentUser.SchoolID)
    params.put("CourseClassID", UserInfoBean.courseClassID)
    params.put("Flag", flag)
    params.put("GenreID", genreId)
    params.put("QuesBrief", quesBrief)
    params.put("QuesID", quesId)
    params.put("TypeNo", typeNo)
    params.put("IsDictation", isDictation)
    params.put("SysID", sysId)

    // Because of the charset parameter, OkHttp encodes the JSON text as UTF-8.
    val mMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

    val mInputParams = Gson().toJson(params)

    var mRequestBody = mInputParams.toRequestBody(mMediaType)

    return service
        .saveOrDeleteFavourite(
            CurrentUser.Token,CurrentUser.UserID,
            mRequestBody
        )
}
