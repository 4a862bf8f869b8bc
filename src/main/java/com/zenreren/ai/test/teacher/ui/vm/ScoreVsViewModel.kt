/*
 * Fetches every class's results for a task and builds, for each ordered pair of classes, the rows
 * ClassVsView draws. Requests from scoreVsIntent are handled in order on the IO dispatcher. The
 * class list and the map of rows, or a failure, are emitted on scoreVsState. Scores are scaled
 * against the higher of the two classes, while rates are drawn as they come.
 */
package com.zenreren.ai.test.teacher.ui.vm

import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenreren.ai.test.base.lib.Util
import com.zenreren.ai.test.teacher.bean.ClassVsAnalysis
import com.zenreren.ai.test.teacher.view.ClassVsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * The class comparison of a task: the classes' results, and for every pair of classes (left,
 * right) the rows the comparison view draws.
 */
class ScoreVsViewModel : ViewModel() {

    val scoreVsIntent = Channel<ContrastAnalysisIntent>(Channel.UNLIMITED)

    private val uiState = MutableSharedFlow<ContrastAnalysisResult>()

    val scoreVsState: SharedFlow<ContrastAnalysisResult> = uiState

    init {
        viewModelScope.launch {
            scoreVsIntent.consumeAsFlow().collect { intent ->
                uiState.emit(withContext(Dispatchers.IO) { respond(intent) })
            }
        }
    }

    private fun respond(intent: ContrastAnalysisIntent): ContrastAnalysisResult = try {
        val classes = postTeacherFor(
            "api/AiTeacher/GetContrastAnalysis",
            arrayOf("TaskID", "Token"),
            intent.params,
            Array<ClassVsAnalysis>::class.java
        )
        val result = ArrayList<ClassVsAnalysis>(classes.asList())
        // The map is keyed by (left, right) class ids. Both orders are stored, and each class is
        // also paired with itself, so 3 classes give 9 entries. Classes that share an id overwrite
        // each other's entries.
        val map = ArrayMap<ClassVsView.DataKey, ArrayList<ClassVsView.ClassScoreData>>()
        for (left in result) {
            for (right in result) {
                map[ClassVsView.DataKey(left.classID, right.classID)] = compare(left, right)
            }
        }
        ContrastAnalysisResult.GetContrastAnalysisSuccess(result, map)
    } catch (e: Exception) {
        ContrastAnalysisResult.GetContrastAnalysisFailure(e.message ?: MSG_FAIL)
    }

    /**
     * Five rows in a fixed order: average, highest and lowest score, then pass rate and excellence
     * rate.
     */
    private fun compare(left: ClassVsAnalysis, right: ClassVsAnalysis): ArrayList<ClassVsView.ClassScoreData> {
        val rows = ArrayList<ClassVsView.ClassScoreData>()
        rows.add(scores("平均分", left.avgScore, right.avgScore))
        rows.add(scores("最高分", left.maxScore, right.maxScore))
        rows.add(scores("最低分", left.minScore, right.minScore))
        rows.add(rates("及格率", left.passRate, right.passRate))
        rows.add(rates("优秀率", left.excellentRate, right.excellentRate))
        return rows
    }

    /** Scores are drawn against the higher of the two. */
    private fun scores(name: String, left: Double, right: Double) = ClassVsView.ClassScoreData(
        name, Util.format1point(left), Util.format1point(right),
        ratio(left, maxOf(left, right)), ratio(right, maxOf(left, right))
    )

    /** Rates (0 to 1) are drawn as they are, and shown in percent. */
    private fun rates(name: String, left: Double, right: Double) = ClassVsView.ClassScoreData(
        name, Util.format1point(left * 100) + "%", Util.format1point(right * 100) + "%",
        left.toFloat(), right.toFloat()
    )

    /**
     * A max of zero or less gives a ratio of 0 instead of dividing by it. For example, scores of
     * 80 and 64 give 1.0 and 0.8. If one score is negative while the other is positive, the
     * negative one gets a negative ratio, which ClassVsView clamps to 0.
     */
    private fun ratio(value: Double, max: Double): Float = if (max <= 0) 0f else (value / max).toFloat()
}
