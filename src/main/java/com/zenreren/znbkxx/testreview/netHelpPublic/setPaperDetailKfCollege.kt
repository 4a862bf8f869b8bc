/*
 * Stores the PaperDetailInfo payload of the response in the model's paperDetailKfCollege value,
 * replacing whatever it held before.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkxx.testreview.netHelpPublic.data.PaperDetailInfo

suspend fun setPaperDetailKfCollege(model: PublicViewModel, result: ZnbkBaseResponse<PaperDetailInfo>){
    model.paperDetailKfCollege.value = result.data
}
