/*
 * Serves the score list in two ways: it loads a page of students with their tests, and it asks the
 * server to change a student's pass state. Both kinds of request share scoreListIntent and are
 * handled strictly in order on the IO dispatcher, with each result emitted on scoreListUiState. A
 * page is flattened into rows, each student followed by its tests. Each student row gets the
 * absolute list positions of its test rows, counted on from the index the request carries.
 */
package com.zenreren.ai.test.teacher.ui.vm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenreren.ai.test.base.bean.WsData
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.JsonUtil
import com.zenreren.ai.test.base.net.http.HttpResponseCallback
import com.zenreren.ai.test.base.net.http.OkHttpUtils2
import com.zenreren.ai.test.teacher.bean.StuTestInfoPage
import com.zenreren.ai.test.teacher.bean.testing.StuItem
import com.zenreren.ai.test.teacher.bean.testing.TestItem
import com.zenreren.ai.test.teacher.ui.adapter.ITesting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * A task's student results, a page at a time, and the teacher's pass-state adjustments.
 */
class ScoreListViewModel : ViewModel() {

    val scoreListIntent = Channel<ScoreListIntent>(Channel.UNLIMITED)

    private val uiState = MutableSharedFlow<ScoreListResult>()

    val scoreListUiState: SharedFlow<ScoreListResult> = uiState

    init {
        viewModelScope.launch {
            scoreListIntent.consumeAsFlow().collect { intent ->
                uiState.emit(withContext(Dispatchers.IO) {
                    // One queue serves both kinds of request, so an adjustment waits for any page
                    // load sent before it.
                    when (intent) {
                        is ScoreListIntent.GetScoreList -> respondScoreList(intent)
                        is ScoreListIntent.AdjustPassState -> respondAdjust(intent)
                    }
                })
            }
        }
    }

    /**
     * params, in order: page number, page size, task id, class id, student state, search words,
     * sort column, sort order, token, device (1: phone). index: the list's last position before
     * this page (-1 for the first page), so that each student knows the positions of its tests.
     */
    private fun respondScoreList(intent: ScoreListIntent.GetScoreList): ScoreListResult = try {
        // Null entries become empty strings before they are posted.
        val values = Array(intent.params.size) { intent.params[it] ?: "" }
        val page = postTeacherFor(
            "api/AiTeacher/GetStuTestInfoList",
            arrayOf("PageIndex", "PageSize", "TaskID", "ClassID", "StuStatus", "FindCondition",
                "SortBy", "SortOrder", "Token", "IsPhone"),
            values,
            StuTestInfoPage::class.java
        )
        val rows = ArrayList<ITesting>()
        // position is the current student's row, one past the last row already in the list. For
        // example, on the first page (index -1) a student with 2 tests sits at 0 with its tests at
        // 1 and 2, and the next student sits at 3.
        var position = intent.index + 1
        for (student in page.lstStuTestInfo) {
            val tests = student.lstTestResult ?: ArrayList()
            val testPositions = IntArray(tests.size) { position + 1 + it }
            rows.add(StuItem(student, testPositions))
            // Each test row gets its index among the student's tests and the number of those
            // tests.
            tests.forEachIndexed { i, test -> rows.add(TestItem(test, test.paperName, i, tests.size)) }
            position += 1 + tests.size
        }
        ScoreListResult.OnGetScoreListSuccess(page, rows)
    } catch (e: Exception) {
        ScoreListResult.OnGetScoreListFailure(e.message ?: MSG_FAIL)
    }

    /** Any answer of the server is a success: its status says whether the state was changed. */
    private fun respondAdjust(intent: ScoreListIntent.AdjustPassState): ScoreListResult {
        var body: String? = null
        // As in postTeacher, the post completes on the calling thread. So body holds the answer,
        // or stays null after a failure, before it is parsed.
        sHttp.doPost(
            Constant.sSystemAddress + "api/AiTeacher/AdjustPassState",
            arrayOf("Content-Type", "User-Agent", "lg_token"),
            arrayOf("application/json", "Android", Constant.sToken),
            null, null, JsonUtil.toJson(intent.param),
            object : HttpResponseCallback {
                override fun onSucceed(data: String?) {
                    body = data
                }

                override fun onFailed(msg: String?) {
                }
            }, true
        )
        // Only an answer that can't be read as WsData is a failure. A wrong status still becomes a
        // success, with isOk false.
        val wsData = JsonUtil.parseJson(body, WsData::class.java)
            ?: return ScoreListResult.OnAdjustPassStateFailure("调整失败")
        // The server's message is used when it has one; otherwise the message follows the status.
        val msg = if (TextUtils.isEmpty(wsData.msg)) (if (wsData.isRight) "调整成功" else "调整失败") else wsData.msg
        return ScoreListResult.OnAdjustPassStateSuccess(wsData.isRight, msg)
    }

    companion object {
        /**
         * One client, shared by every instance of this ViewModel.
         */
        private val sHttp = OkHttpUtils2(30)
    }
}
