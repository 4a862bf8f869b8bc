/*
 * Copies the message of a NoteAndFavBean list response into errorMsg, the same model value the
 * other error handlers here write.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NoteAndFavBean

suspend fun setNoteAndFavInfoError(model: PublicViewModel, result: ZnbkBaseResponse<List<NoteAndFavBean>>){
    model.errorMsg.value = result.message
}
