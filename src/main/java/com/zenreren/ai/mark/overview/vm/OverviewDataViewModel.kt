/*
 * Runs the data screen of one marking task. Intents sent to an unbounded channel are handled one
 * at a time by a single coroutine in viewModelScope, and every outcome is sent as an
 * OverviewDataResult to a second unbounded channel that the screen reads. Screen info is fetched
 * with suspending MarkApi posts, so a later intent waits for it to finish. A page of answer papers
 * is fetched by a GetStuMarkDetail call whose callback posts its result later, so a page result
 * can arrive after the results of intents sent after it.
 */
package com.zenreren.ai.mark.overview.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenreren.ai.mark.track.bean.StateTaskClass
import com.zenreren.ai.mark.track.bean.StuMarkDetail
import com.zenreren.ai.mark.track.bean.StuMarkState
import com.zenreren.ai.mark.track.bean.StuMarkSummary
import com.zenreren.ai.mark.track.bean.TaskScreenInfo
import com.zenreren.ai.mark.track.call.GetStuMarkDetail
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.JsonUtil
import com.zenreren.ai.test.base.net.OnResultCallback
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

sealed class OverviewDataIntent {
    /** The task's filters (marking states, classes) and its marking summary. */
    class GetScreenInfo(val taskId: String) : OverviewDataIntent()

    /** A page of the task's students' answer papers. */
    class GetOverviewData(val param: GetStuMarkDetail.Param) : OverviewDataIntent()
}

sealed class OverviewDataResult {
    class OnGetStuMarkStateSuccess(val result: ArrayList<StuMarkState>) : OverviewDataResult()
    class OnGetTaskClassSuccess(val result: ArrayList<StateTaskClass>) : OverviewDataResult()
    class OnScreenInfoFailure(val msg: String) : OverviewDataResult()
    class OnGetStuMarkSummarySuccess(val result: StuMarkSummary) : OverviewDataResult()
    class OnGetStuMarkSummaryFailure(val msg: String) : OverviewDataResult()
    class OnGetStuMarkDetailSuccess(val result: StuMarkDetail) : OverviewDataResult()
    class OnGetStuMarkDetailFailure(val msg: String) : OverviewDataResult()
}

/**
 * The task's answer-paper screen's work: it takes OverviewDataIntents from overviewDataIntent and
 * answers in overviewDataUiState. The screen info answers the states, the summary, and last the
 * classes (after which the screen asks for its first page); a failure stops that sequence.
 */
class OverviewDataViewModel : ViewModel() {

    val overviewDataIntent = Channel<OverviewDataIntent>(Channel.UNLIMITED)
    private val mUiState = Channel<OverviewDataResult>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each result to one collector only, so a second collector would split the
     * results rather than see them all.
     */
    val overviewDataUiState: Flow<OverviewDataResult> = mUiState.receiveAsFlow()

    init {
        viewModelScope.launch {
            // consumeAsFlow lets the channel be collected once; this loop is its only collector
            // and stops when viewModelScope is cancelled.
            overviewDataIntent.consumeAsFlow().collect {
                when (it) {
                    is OverviewDataIntent.GetScreenInfo -> getScreenInfo(it.taskId)
                    is OverviewDataIntent.GetOverviewData -> getDetail(it.param)
                }
            }
        }
    }

    private suspend fun getScreenInfo(taskId: String) {
        val params = mapOf("TaskId" to taskId)
        val info = MarkApi.post("api/AiMark/GetTaskScreenInfo", params)
        val screenInfo = JsonUtil.parseJson(info.first, TaskScreenInfo::class.java)
        if (screenInfo == null) {
            mUiState.send(OverviewDataResult.OnScreenInfoFailure(info.second ?: "data null"))
            return
        }
        // The states go out before the summary is asked for, so the screen gets them even when the
        // summary then fails.
        mUiState.send(OverviewDataResult.OnGetStuMarkStateSuccess(screenInfo.stuMarkStates))
        val summary = MarkApi.post("api/AiMark/GetStuMarkSummary", params)
        val stuMarkSummary = JsonUtil.parseJson(summary.first, StuMarkSummary::class.java)
        if (stuMarkSummary == null) {
            mUiState.send(OverviewDataResult.OnGetStuMarkSummaryFailure(summary.second ?: "data null"))
            return
        }
        mUiState.send(OverviewDataResult.OnGetStuMarkSummarySuccess(stuMarkSummary))
        // Classes go last and only after a good summary: if the summary fails, the screen gets the
        // states, then the summary failure, and no classes.
        mUiState.send(OverviewDataResult.OnGetTaskClassSuccess(screenInfo.taskClasses))
    }

    /**
     * Not suspending: it starts the call and returns at once, so the loop moves on to the next
     * intent before this page is answered.
     */
    private fun getDetail(param: GetStuMarkDetail.Param) {
        val call = GetStuMarkDetail()
        call.setCallback(object : OnResultCallback<StuMarkDetail, String> {
            override fun onSuccess(result: StuMarkDetail, extra: Any?) {
                // trySend never waits, and with an unbounded channel it does not fail for lack of
                // room.
                mUiState.trySend(OverviewDataResult.OnGetStuMarkDetailSuccess(result))
            }

            override fun onFailure(error: String) {
                mUiState.trySend(OverviewDataResult.OnGetStuMarkDetailFailure(error))
            }

            // Never cancelled, so every answer reaches the channel.
            override fun isCancel(): Boolean = false
        })
        call.request(Constant.sMarkSystemAddress, param)
    }
}
