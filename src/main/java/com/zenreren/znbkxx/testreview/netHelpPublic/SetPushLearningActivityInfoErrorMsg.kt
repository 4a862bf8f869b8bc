/*
 * Copies the message of a Boolean-typed response into errorMsg, ignoring the Boolean result
 * itself.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun PublicViewModel.setPushLearningActivityInfoErrorMsg(result: ZnbkBaseResponse<Boolean>){
    errorMsg.value = result.message
}
