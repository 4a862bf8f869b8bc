/*
 * Requests that TrackCollector dispatches, each naming the task it targets.
 */
package com.zenreren.ai.test.teacher.ui.vm

sealed interface TrackIntent {
    data class GetFilter(val taskId: String) : TrackIntent

    data class FinishMark(val taskId: String) : TrackIntent
}
