/*
 * Outcomes that SessionListCollector emits into the view model's UI state: success and failure
 * variants for session info and for the test monitor, each failure carrying only a message.
 */
package com.zenreren.ai.test.teacher.ui.vm

import com.zenreren.ai.test.teacher.bean.TestMonitor
import com.zenreren.ai.test.teacher.call.GetTrackExamRoomPlanInfo
import com.zenreren.ai.test.teacher.ui.adapter.ISession

import java.util.ArrayList

sealed interface SessionResult {

    /**
     * Unlike the other variants, this is a plain class rather than a data class, so two instances
     * compare by identity.
     */
    class OnGetTestMonitorSuccess(
        val roomState: Int,
        val testMonitor: TestMonitor,
        val urls: Array<String>
    ) : SessionResult

    data class OnGetTestMonitorFailure(val msg: String) : SessionResult

    data class OnSessionInfoSuccess(
        val info: GetTrackExamRoomPlanInfo.Result,
        val sessions: ArrayList<ISession>
    ) : SessionResult

    data class OnSessionInfoFailure(val msg: String) : SessionResult
}
