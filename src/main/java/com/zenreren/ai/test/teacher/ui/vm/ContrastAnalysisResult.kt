/*
 * Outcome of loading a class contrast analysis. Success carries the analysis list and a map from
 * ClassVsView data keys to per-class score lists, and failure carries a message.
 */
package com.zenreren.ai.test.teacher.ui.vm

import androidx.collection.ArrayMap

import com.zenreren.ai.test.teacher.bean.ClassVsAnalysis
import com.zenreren.ai.test.teacher.view.ClassVsView

import java.util.ArrayList

sealed interface ContrastAnalysisResult {
    data class GetContrastAnalysisSuccess(
        val result: ArrayList<ClassVsAnalysis>,
        val map: ArrayMap<ClassVsView.DataKey, ArrayList<ClassVsView.ClassScoreData>>
    ) : ContrastAnalysisResult
    data class GetContrastAnalysisFailure(val msg: String) : ContrastAnalysisResult
}
