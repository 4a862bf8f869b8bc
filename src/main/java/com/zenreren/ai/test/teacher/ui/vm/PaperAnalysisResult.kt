/*
 * Outcome of loading a paper analysis. Success holds the analysis and a list of IPaper items, and
 * failure holds a message.
 */
package com.zenreren.ai.test.teacher.ui.vm

import com.zenreren.ai.test.teacher.bean.PaperAnalysisInfo
import com.zenreren.ai.test.teacher.ui.adapter.IPaper

import java.util.ArrayList

sealed interface PaperAnalysisResult {
    data class GetPaperAnalysisSuccess(
        val result: PaperAnalysisInfo,
        val dataList: ArrayList<IPaper>
    ) : PaperAnalysisResult
    data class GetPaperAnalysisFailure(val msg: String) : PaperAnalysisResult
}
