/*
 * Outcomes TrackCollector emits to the UI state; finish-mark success carries no data, so it is a
 * single object.
 */
package com.zenreren.ai.test.teacher.ui.vm

import com.zenreren.ai.test.teacher.bean.TrackExamAndFilterInfo

sealed interface TrackResult {
    data class OnGetFilterSuccess(val info: TrackExamAndFilterInfo) : TrackResult

    data class OnGetFilterFailure(val msg: String) : TrackResult

    object OnFinishMarkSuccess : TrackResult

    data class OnFinishMarkFailure(val msg: String) : TrackResult
}
