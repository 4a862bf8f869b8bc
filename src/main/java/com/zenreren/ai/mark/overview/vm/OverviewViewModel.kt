package com.zenreren.ai.mark.overview.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenreren.ai.mark.overview.bean.MarkSummary
import com.zenreren.ai.mark.overview.bean.TaskInfo
import com.zenreren.ai.test.base.lib.JsonUtil
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A page of the teacher's marking tasks.
 * @param sysIds the systems whose tasks are listed
 * @param pageIndex 1-based; the first page of the unfiltered list also asks for the statistics
 * @param keyword part of a task's name, empty for all tasks
 */
class OverviewIntent(val sysIds: Array<String>, val pageIndex: Int, val keyword: String)

sealed class OverviewResult {
    class OnGetSummarySuccess(val summary: MarkSummary) : OverviewResult()
    class OnGetSummaryFailure(val msg: String) : OverviewResult()
    class OnGetOverviewSuccess(val taskInfo: TaskInfo) : OverviewResult()
    class OnGetOverviewFailure(val msg: String) : OverviewResult()
}

/**
 * The marking statistics screen's work: it takes OverviewIntents from overviewIntent and answers
 * in overviewUiState, in order.
 */
class OverviewViewModel : ViewModel() {

    companion object {
        const val PAGE_SIZE = 10
    }

    val overviewIntent = Channel<OverviewIntent>(Channel.UNLIMITED)
    private val mUiState = Channel<OverviewResult>(Channel.UNLIMITED)
    val overviewUiState: Flow<OverviewResult> = mUiState.receiveAsFlow()

    init {
        viewModelScope.launch {
            overviewIntent.consumeAsFlow().collect {
                if (it.pageIndex == 1 && it.keyword.isEmpty()) {
                    mUiState.send(getSummary(it))
                }
                mUiState.send(getTasks(it))
            }
        }
    }

    private suspend fun getSummary(intent: OverviewIntent): OverviewResult {
        val result = MarkApi.post("api/AiMark/GetMarkSummary", mapOf("SysIds" to intent.sysIds))
        val summary = JsonUtil.parseJson(result.first, MarkSummary::class.java)
            ?: return OverviewResult.OnGetSummaryFailure(result.second ?: "data null")
        return OverviewResult.OnGetSummarySuccess(summary)
    }

    private suspend fun getTasks(intent: OverviewIntent): OverviewResult {
        val result = MarkApi.post(
            "api/AiMark/GetMarkTasks", mapOf(
                "SysIds" to intent.sysIds, "PageIndex" to intent.pageIndex,
                "PageSize" to PAGE_SIZE, "Keyword" to intent.keyword
            )
        )
        val taskInfo = JsonUtil.parseJson(result.first, TaskInfo::class.java)
            ?: return OverviewResult.OnGetOverviewFailure(result.second ?: "data null")
        return OverviewResult.OnGetOverviewSuccess(taskInfo)
    }
}
