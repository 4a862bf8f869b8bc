/*
 * Groups a class's study speed entries with its study time features.
 */
package com.example.teacomment.netHelper.data

data class ClassStudyFeature(
    val StudySpeed: List<StudySpeed>,
    val StudyTime: List<StudyTimeFeature>
)
