/*
 * Stores the NotationBean list from a successful notation response in the model's notation value,
 * replacing what it held before.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NotationBean

internal suspend fun quesNotationsSuccess(model: PublicViewModel, result: ZnbkBaseResponse<List<NotationBean>>){
    model.notation.value=result.data
}
