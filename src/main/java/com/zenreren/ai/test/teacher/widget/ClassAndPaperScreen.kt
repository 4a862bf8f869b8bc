/*
 * Builds a two-section picker from Share.sTrackInfo, classes first and papers second. It
 * pre-selects the items whose ids equal the ones given to getInstance and passes the confirmed
 * positions to the listener in that section order.
 */
package com.zenreren.ai.test.teacher.widget

import android.text.TextUtils
import com.zenreren.ai.test.teacher.ui.activity.Share

/**
 * Picks a class and a paper of the task; the listener gets their positions in
 * Share.sTrackInfo.lstClass and lstPaperInfo.
 */
class ClassAndPaperScreen : ScreenDialog() {

    interface OnScreenDismissListener {
        fun onDismiss(classItemIndex: Int, paperItemIndex: Int)
    }

    private var mClassId: String? = null
    private var mPaperId: String? = null
    private var mListener: OnScreenDismissListener? = null

    override fun sections(): List<Section> {
        val info = Share.sTrackInfo
        val classes = info.lstClass ?: ArrayList()
        val papers = info.lstPaperInfo ?: ArrayList()
        return listOf(
            Section("班级", classes.map { it.className ?: "" },
                classes.indexOfFirst { TextUtils.equals(it.classId, mClassId) }),
            Section("试卷", papers.map { it.paperName ?: "" },
                papers.indexOfFirst { TextUtils.equals(it.paperID, mPaperId) })
        )
    }

    override fun onConfirm(positions: IntArray) {
        // With nothing chosen, ScreenDialog reports 0, even for an empty list.
        mListener?.onDismiss(positions[0], positions[1])
    }

    companion object {
        @JvmStatic
        fun getInstance(classId: String?, paperId: String?, listener: OnScreenDismissListener): ClassAndPaperScreen {
            val screen = ClassAndPaperScreen()
            screen.mClassId = classId
            screen.mPaperId = paperId
            screen.mListener = listener
            return screen
        }
    }
}
