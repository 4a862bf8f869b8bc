/*
 * Sends a student's answer to a same-question request as a UTF-8 JSON body. The current user's
 * grade decides which of two PublicService endpoints receives it.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.networkRequest.entity.NewSameResultBean

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.create

suspend fun getRecQuesPY(
    sameQuesStuAnswer: String,
    service: PublicService
): ZnbkBaseResponse<NewSameResultBean?> {
    //获取实体对象
    val requestBody: RequestBody = create(
        "application/json; charset=utf-8".toMediaTypeOrNull(),
        sameQuesStuAnswer
    )
    // The grade check is case-sensitive. A grade such as "K9" contains an uppercase K and goes to
    // the Middle endpoint, while "k9" or any grade without K goes to College.
    val grade = CurrentUser.GlobalGrade
    if (grade.contains("K")) {
        val token = CurrentUser.Token
        val userId = CurrentUser.UserID
        return service.getRecQuesPYMiddle(
            token,
            userId,
            requestBody
        )
    } else {
        val token = CurrentUser.Token
        val userId = CurrentUser.UserID
        return service.getRecQuesPYCollege(
            token,
            userId,
            requestBody
        )
    }
}
