/*
 * Sends the given student answer string as a UTF-8 JSON body to the service's savePaperPersonal
 * call. The current user's token and ID are added, and the response is returned as is.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun savePaperPersonal(
    paperStuAnswer: String,
    service: PublicService
): ZnbkBaseResponse<String> {
    // The caller's string is sent unchanged, and no JSON is built or checked here.
    var mRequestBody = paperStuAnswer.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    return service
        .savePaperPersonal(
            CurrentUser.Token,CurrentUser.UserID,
            mRequestBody
        )
}
