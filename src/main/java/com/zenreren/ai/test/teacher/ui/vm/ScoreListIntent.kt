/*
 * Requests for the score list screen: fetch a list, or adjust a pass state.
 */
package com.zenreren.ai.test.teacher.ui.vm

import com.zenreren.ai.test.teacher.bean.AdjuctScoreTApi

sealed interface ScoreListIntent {
    /**
     * A plain class, so two requests with equal arrays are still never equal.
     */
    class GetScoreList(val params: Array<String?>, val index: Int) : ScoreListIntent
    data class AdjustPassState(val param: AdjuctScoreTApi) : ScoreListIntent
}
