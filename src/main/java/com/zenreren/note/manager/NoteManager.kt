package com.zenreren.note.manager

import android.content.Context
import com.zenreren.note.entity.create.NoteBuildParamsBean
import com.zenreren.personalcenter.personalCenter.sub.note.AINoteManager

/**
 * Opens the note list of a material (a question, a paper) from the screens that show it: the
 * parameters say which system, resource and material the notes belong to.
 */
object NoteManager {

    @JvmStatic
    fun launcherNoteListActivity(activity: Context, bean: NoteBuildParamsBean) {
        AINoteManager.launcherNoteListActivity(activity, bean)
    }
}
