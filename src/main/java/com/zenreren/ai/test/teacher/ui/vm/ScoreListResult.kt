package com.zenreren.ai.test.teacher.ui.vm

import com.zenreren.ai.test.teacher.bean.StuTestInfoPage
import com.zenreren.ai.test.teacher.ui.adapter.ITesting
import java.util.ArrayList

sealed interface ScoreListResult {
    /** The page as the server sent it, and its rows: each student, then the student's tests. */
    data class OnGetScoreListSuccess(val result: StuTestInfoPage, val dataList: ArrayList<ITesting>) : ScoreListResult

    data class OnGetScoreListFailure(val msg: String) : ScoreListResult

    /** The server answered the adjustment: isOk whether it made it, msg its message. */
    data class OnAdjustPassStateSuccess(val isOk: Boolean, val msg: String) : ScoreListResult

    data class OnAdjustPassStateFailure(val msg: String) : ScoreListResult
}
