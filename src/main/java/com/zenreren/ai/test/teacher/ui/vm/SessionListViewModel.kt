package com.zenreren.ai.test.teacher.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.net.OnResultCallback
import com.zenreren.ai.test.teacher.bean.RoomPlanTea
import com.zenreren.ai.test.teacher.bean.TestMonitor
import com.zenreren.ai.test.teacher.bean.session.DateInfo
import com.zenreren.ai.test.teacher.bean.session.SessionInfo
import com.zenreren.ai.test.teacher.call.GetTrackExamRoomPlanInfo
import com.zenreren.ai.test.teacher.ui.adapter.ISession
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayList
import kotlin.coroutines.resume

/**
 * The session list's requests (sessionIntent) and their results (sessionState), one after the
 * other through SessionListCollector.
 */
class SessionListViewModel : ViewModel() {

    val sessionIntent = Channel<SessionIntent>(Channel.UNLIMITED)

    internal val uiState = MutableSharedFlow<SessionResult>()

    val sessionState: SharedFlow<SessionResult> = uiState

    /** The date of the last session given, so that a page going on with that date adds no header. */
    internal var lastDate: String? = null

    init {
        viewModelScope.launch {
            sessionIntent.consumeAsFlow().collect(SessionListCollector(this@SessionListViewModel))
        }
    }
}

internal suspend fun respondSessionInfo(
    viewModel: SessionListViewModel,
    intent: SessionIntent.GetSessionInfo
): SessionResult = suspendCancellableCoroutine { cont ->
    val call = GetTrackExamRoomPlanInfo()
    call.setCallback(object : OnResultCallback<GetTrackExamRoomPlanInfo.Result, String> {
        override fun onSuccess(result: GetTrackExamRoomPlanInfo.Result, extra: Any?) {
            // The first page starts the dates again.
            if (intent.params[1] == "1") viewModel.lastDate = null
            val sessions = toSessions(viewModel, result.lstERS, intent.isDashboardRoom)
            cont.resume(SessionResult.OnSessionInfoSuccess(result, sessions))
        }

        override fun onFailure(error: String?) {
            cont.resume(SessionResult.OnSessionInfoFailure(error ?: MSG_FAIL))
        }

        override fun isCancel(): Boolean = !cont.isActive
    })
    call.request(Constant.sSystemAddress, intent.params)
}

/**
 * The rows of the sessions: a header for each new date, then its sessions, each knowing its place
 * among the sessions of its date on this page.
 */
private fun toSessions(
    viewModel: SessionListViewModel,
    plans: ArrayList<RoomPlanTea>,
    isDashboardRoom: Boolean
): ArrayList<ISession> {
    val rows = ArrayList<ISession>()
    var i = 0
    while (i < plans.size) {
        val date = plans[i].openDate
        var end = i
        while (end < plans.size && plans[end].openDate == date) end++
        if (date != viewModel.lastDate) rows.add(DateInfo(date))
        viewModel.lastDate = date
        for (index in i until end) {
            rows.add(toSession(plans[index], index - i, end - i, isDashboardRoom))
        }
        i = end
    }
    return rows
}

private fun toSession(plan: RoomPlanTea, index: Int, total: Int, isDashboardRoom: Boolean): SessionInfo {
    val state = plan.roomState
    val duration = plan.startTime + "-" + plan.endTime
    val examNumMsg = if (state == 0) "应考${plan.stuNum}人" else "应考${plan.stuNum}人，实考${plan.testNum}人"
    val passNumMsg = if (state == 2) "通过${plan.passNum}人" else null
    // Every room at once: a started session's testing is looked at; one room: it is monitored
    // live while testing and played back after.
    val leftBtn = when {
        state == 0 -> null
        isDashboardRoom -> "考试情况"
        state == 1 -> "考场监控"
        else -> "监控回放"
    }
    val rightBtn = if (state == 0) null else "考生列表"
    return SessionInfo(plan, duration, examNumMsg, passNumMsg, leftBtn, rightBtn, state, index, total)
}

internal fun respondTestMonitor(
    viewModel: SessionListViewModel,
    intent: SessionIntent.GetTestMonitor
): SessionResult = try {
    val monitor = postTeacherFor(
        "api/AiTeacher/GetTestMonitor",
        arrayOf("RoomPlanID", "Token"),
        arrayOf(intent.params[0], Constant.sToken),
        TestMonitor::class.java
    )
    val urls = monitor.lstVideoUrl ?: ArrayList()
    SessionResult.OnGetTestMonitorSuccess(intent.roomState, monitor, urls.toTypedArray())
} catch (e: Exception) {
    SessionResult.OnGetTestMonitorFailure(e.message ?: MSG_FAIL)
}
