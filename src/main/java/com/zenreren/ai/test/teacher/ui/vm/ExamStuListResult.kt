/*
 * Outcome of loading an exam's student records. Success carries the records with a total count,
 * and failure carries a message.
 */
package com.zenreren.ai.test.teacher.ui.vm

import com.zenreren.ai.test.teacher.bean.TrackExamInfoFromRoom

import java.util.ArrayList

sealed interface ExamStuListResult {
    data class GetExamInfoSuccess(
        val dataList: ArrayList<TrackExamInfoFromRoom>,
        val totalNum: Int
    ) : ExamStuListResult

    data class GetExamInfoFailure(val msg: String) : ExamStuListResult
}
