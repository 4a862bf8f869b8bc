/*
 * Fetches one page of an exam session's students. Requests sent to examInfoIntent are taken one at
 * a time in the ViewModel's scope. Each is posted on the IO dispatcher, and its success or failure
 * is emitted on examInfoState.
 */
package com.zenreren.ai.test.teacher.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenreren.ai.test.teacher.bean.TrackExamInfoFromRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/** The students of one exam session, a page at a time: requests and their results. */
class ExamStuListViewModel : ViewModel() {

    /**
     * With UNLIMITED, sending never suspends, and queued requests are answered in the order they
     * were sent.
     */
    val examInfoIntent = Channel<ExamStuListIntent>(Channel.UNLIMITED)

    /**
     * There is no replay, so a result emitted while nothing collects is lost.
     */
    private val uiState = MutableSharedFlow<ExamStuListResult>()

    val examInfoState: SharedFlow<ExamStuListResult> = uiState

    init {
        viewModelScope.launch {
            examInfoIntent.consumeAsFlow().collect { intent ->
                uiState.emit(withContext(Dispatchers.IO) { respond(intent) })
            }
        }
    }

    /**
     * Values pair with the keys by position, so params must follow ExamStuListIntent's order. A
     * missing student list becomes an empty one, and any exception becomes a failure with its
     * message.
     */
    private fun respond(intent: ExamStuListIntent): ExamStuListResult = try {
        val page = postTeacherFor(
            "api/AiTeacher/GetTrackExamInfoFromRoom",
            arrayOf("RoomPlanID", "Token", "SortBy", "SortOrder", "TaskID", "PageIndex", "PageSize"),
            intent.params,
            Page::class.java
        )
        ExamStuListResult.GetExamInfoSuccess(page.lstExamInfo ?: ArrayList(), page.totalNum)
    } catch (e: Exception) {
        ExamStuListResult.GetExamInfoFailure(e.message ?: MSG_FAIL)
    }

    /** One page of the session's students, as the server sends it. */
    private class Page(val totalNum: Int, val lstExamInfo: ArrayList<TrackExamInfoFromRoom>?)
}
