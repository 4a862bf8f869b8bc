/*
 * Overwrites the view model's errorMsg with the response message, whatever the response's String
 * payload holds.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun PublicViewModel.setSaveOrDeleteFavouriteErrorMsg(result:ZnbkBaseResponse<String>){
    errorMsg.value = result.message
}
