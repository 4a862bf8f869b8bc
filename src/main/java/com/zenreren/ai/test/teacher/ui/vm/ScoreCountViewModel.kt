/*
 * Fetches a task's score statistics for one class. Requests from scoreCountIntent are handled one
 * at a time in the ViewModel's scope and posted on the IO dispatcher. The parsed statistics or the
 * failure message are emitted on scoreCountState.
 */
package com.zenreren.ai.test.teacher.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenreren.ai.test.teacher.bean.SocreAnalysis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The score statistics of a task for one class: requests and their results. */
class ScoreCountViewModel : ViewModel() {

    val scoreCountIntent = Channel<ScoreCountIntent>(Channel.UNLIMITED)

    private val uiState = MutableSharedFlow<ScoreCountResult>()

    val scoreCountState: SharedFlow<ScoreCountResult> = uiState

    init {
        viewModelScope.launch {
            scoreCountIntent.consumeAsFlow().collect { intent ->
                uiState.emit(withContext(Dispatchers.IO) { respond(intent) })
            }
        }
    }

    /**
     * Values pair with the keys by position, so params must be token, task id and class id. The
     * server's data is passed on as parsed, and any exception becomes a failure.
     */
    private fun respond(intent: ScoreCountIntent): ScoreCountResult = try {
        val result = postTeacherFor(
            "api/AiTeacher/GetScoreAnalysis",
            arrayOf("Token", "TaskID", "ClassID"),
            intent.params,
            SocreAnalysis::class.java
        )
        ScoreCountResult.GetScoreCountSuccess(result)
    } catch (e: Exception) {
        ScoreCountResult.GetScoreCountFailure(e.message ?: MSG_FAIL)
    }
}
