/*
 * Copies the message of a PaperDetailInfo response into errorMsg, the model value every error
 * handler in this package writes.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkxx.testreview.netHelpPublic.data.PaperDetailInfo

suspend fun setPaperDetailKfCollegeError(model: PublicViewModel, result: ZnbkBaseResponse<PaperDetailInfo>){
    model.errorMsg.value = result.message
}
