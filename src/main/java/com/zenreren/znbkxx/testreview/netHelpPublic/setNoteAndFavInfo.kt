/*
 * Stores the NoteAndFavBean list from the response in the model's noteAndFav value, replacing the
 * previous list reference.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NoteAndFavBean

suspend fun setNoteAndFavInfo(model: PublicViewModel, result: ZnbkBaseResponse<List<NoteAndFavBean>>){
    model.noteAndFav.value = result.data
}
