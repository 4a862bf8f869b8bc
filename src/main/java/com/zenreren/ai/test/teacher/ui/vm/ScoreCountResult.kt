/*
 * Outcome of loading score statistics: either the analysis or a failure message.
 */
package com.zenreren.ai.test.teacher.ui.vm

import com.zenreren.ai.test.teacher.bean.SocreAnalysis

sealed interface ScoreCountResult {
    data class GetScoreCountSuccess(val result: SocreAnalysis) : ScoreCountResult
    data class GetScoreCountFailure(val msg: String) : ScoreCountResult
}
