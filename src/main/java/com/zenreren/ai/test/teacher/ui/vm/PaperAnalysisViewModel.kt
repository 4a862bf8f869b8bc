/*
 * Fetches the analysis of one paper for one class and flattens it into list rows. Requests from
 * paperAnalysisIntent are handled in order in the ViewModel's scope. Each is posted on the IO
 * dispatcher, and the result or failure is emitted on paperAnalysisState.
 */
package com.zenreren.ai.test.teacher.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenreren.ai.test.teacher.bean.PaperAnalysisInfo
import com.zenreren.ai.test.teacher.bean.paper.PaperBigItem
import com.zenreren.ai.test.teacher.bean.paper.PaperSmallItem
import com.zenreren.ai.test.teacher.ui.adapter.IPaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * The analysis of one paper for one class: the analysis, and its rows (each kind of question,
 * then its questions).
 */
class PaperAnalysisViewModel : ViewModel() {

    val paperAnalysisIntent = Channel<PaperAnalysisIntent>(Channel.UNLIMITED)

    private val uiState = MutableSharedFlow<PaperAnalysisResult>()

    val paperAnalysisState: SharedFlow<PaperAnalysisResult> = uiState

    init {
        viewModelScope.launch {
            paperAnalysisIntent.consumeAsFlow().collect { intent ->
                uiState.emit(withContext(Dispatchers.IO) { respond(intent) })
            }
        }
    }

    private fun respond(intent: PaperAnalysisIntent): PaperAnalysisResult = try {
        val info = postTeacherFor(
            "api/AiTeacher/GetPaperAnalysis",
            arrayOf("Token", "TaskID", "ClassID", "PaperID"),
            intent.params,
            PaperAnalysisInfo::class.java
        )
        val rows = ArrayList<IPaper>()
        // A missing kind list gives no rows. A kind without questions still gets its own row, with
        // a count of 0.
        info.kindQuestions?.forEach { kind ->
            val questions = kind.indexQuestions ?: ArrayList()
            // Each kind's row comes right before its questions' rows and carries their count.
            rows.add(PaperBigItem(kind, questions.size))
            for (question in questions) {
                // A question the class scored at least 60% of on average counts as answered well.
                val good = question.totalScore > 0 && question.avgScore / question.totalScore >= PASS_RATE
                rows.add(PaperSmallItem(question, good))
            }
        }
        // The success carries the analysis as the server sent it and the rows built from it.
        PaperAnalysisResult.GetPaperAnalysisSuccess(info, rows)
    } catch (e: Exception) {
        PaperAnalysisResult.GetPaperAnalysisFailure(e.message ?: MSG_FAIL)
    }

    companion object {
        /**
         * The share of a question's full score that the class average must reach.
         */
        private const val PASS_RATE = 0.6
    }
}
