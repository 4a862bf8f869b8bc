/*
 * Shows one class section from Share.sTrackInfo.lstClass, pre-checking the class whose id matches
 * the one given. The confirmed position goes to the listener lambda.
 */
package com.zenreren.ai.test.teacher.widget

import android.text.TextUtils
import com.zenreren.ai.test.teacher.ui.activity.Share

/** Picks one of the task's classes; the listener gets its position in Share.sTrackInfo.lstClass. */
class ClassScreen : ScreenDialog() {

    private var mClassId: String? = null
    private var mListener: ((Int) -> Unit)? = null

    override fun sections(): List<Section> {
        val classes = Share.sTrackInfo.lstClass ?: ArrayList()
        return listOf(Section("班级", classes.map { it.className ?: "" },
            classes.indexOfFirst { TextUtils.equals(it.classId, mClassId) }))
    }

    override fun onConfirm(positions: IntArray) {
        // The position is 0 when nothing was chosen, even if the list is empty.
        mListener?.invoke(positions[0])
    }

    companion object {
        @JvmStatic
        fun getInstance(classId: String?, listener: (Int) -> Unit): ClassScreen {
            val screen = ClassScreen()
            screen.mClassId = classId
            screen.mListener = listener
            return screen
        }
    }
}
