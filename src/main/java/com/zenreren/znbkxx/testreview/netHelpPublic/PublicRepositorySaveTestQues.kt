/*
 * Posts the given answer string as a UTF-8 JSON body through the service's saveTestQues call. The
 * current user's token and ID are read at call time, and the service response is returned.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun saveTestQues(
    paperStuAnswer: String,
    service: PublicService
): ZnbkBaseResponse<String> {
    // The caller's string is sent unchanged, and no JSON is built or checked here.
    var mRequestBody = paperStuAnswer.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    return service
        .saveTestQues(
            CurrentUser.Token,CurrentUser.UserID,
            mRequestBody
        )
}
