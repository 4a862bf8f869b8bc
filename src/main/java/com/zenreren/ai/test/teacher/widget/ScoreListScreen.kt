/*
 * Shows a class section and a student-state section from Share.sTrackInfo. Each is pre-checked by
 * matching the given class id or state code, and both confirmed positions go to the listener in
 * that order.
 */
package com.zenreren.ai.test.teacher.widget

import android.text.TextUtils
import com.zenreren.ai.test.teacher.ui.activity.Share

/**
 * Picks a class and a student state of the task; the listener gets their positions in
 * Share.sTrackInfo.lstClass and lstStuStatus.
 */
class ScoreListScreen : ScreenDialog() {

    private var mClassId: String? = null
    private var mStuStatusCode: String? = null
    private var mListener: ((Int, Int) -> Unit)? = null

    override fun sections(): List<Section> {
        val info = Share.sTrackInfo
        val classes = info.lstClass ?: ArrayList()
        val states = info.lstStuStatus ?: ArrayList()
        return listOf(
            Section("班级", classes.map { it.className ?: "" },
                classes.indexOfFirst { TextUtils.equals(it.classId, mClassId) }),
            Section("考生状态", states.map { it.stuStatusName ?: "" },
                states.indexOfFirst { TextUtils.equals(it.stuStatusCode, mStuStatusCode) })
        )
    }

    override fun onConfirm(positions: IntArray) {
        // positions[0] is the class and positions[1] the state, following the order sections
        // returns them in.
        mListener?.invoke(positions[0], positions[1])
    }

    companion object {
        @JvmStatic
        fun getInstance(classId: String?, stuStatusCode: String?, listener: (Int, Int) -> Unit): ScoreListScreen {
            val screen = ScoreListScreen()
            screen.mClassId = classId
            screen.mStuStatusCode = stuStatusCode
            screen.mListener = listener
            return screen
        }
    }
}
