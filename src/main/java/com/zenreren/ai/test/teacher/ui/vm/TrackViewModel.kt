/*
 * Loads a task's filter information and tells the server that the task's marking is finished.
 * Requests on trackIntent are handed in order to a TrackCollector made with this ViewModel. The
 * respond functions below build the result for each kind of request and turn any exception into a
 * failure.
 */
package com.zenreren.ai.test.teacher.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.teacher.bean.TrackExamAndFilterInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

/**
 * A task's filters and the end of its marking: requests (trackIntent) and their results
 * (trackState), one after the other through TrackCollector.
 */
class TrackViewModel : ViewModel() {

    val trackIntent = Channel<TrackIntent>(Channel.UNLIMITED)

    /**
     * Internal, so that code in the module outside this class can emit on trackState.
     */
    internal val uiState = MutableSharedFlow<TrackResult>()

    val trackState: SharedFlow<TrackResult> = uiState

    init {
        viewModelScope.launch {
            trackIntent.consumeAsFlow().collect(TrackCollector(this@TrackViewModel))
        }
    }
}

internal fun respondGetFilter(viewModel: TrackViewModel, intent: TrackIntent.GetFilter): TrackResult = try {
    // The token comes from Constant.sToken, not from the intent.
    val info = postTeacherFor(
        "api/AiTeacher/GetTrackExamAndFilterInfo",
        arrayOf("TaskID", "Token"),
        arrayOf(intent.taskId, Constant.sToken),
        TrackExamAndFilterInfo::class.java
    )
    TrackResult.OnGetFilterSuccess(info)
} catch (e: Exception) {
    TrackResult.OnGetFilterFailure(e.message ?: MSG_FAIL)
}

internal fun respondFinishMark(viewModel: TrackViewModel, intent: TrackIntent.FinishMark): TrackResult = try {
    // Only success matters here: the returned data is dropped, and postTeacher throws when the
    // answer is missing or not right.
    postTeacher("api/AiTeacher/FinishMark", arrayOf("TaskID", "Token"), arrayOf(intent.taskId, Constant.sToken))
    TrackResult.OnFinishMarkSuccess
} catch (e: Exception) {
    TrackResult.OnFinishMarkFailure(e.message ?: MSG_FAIL)
}
