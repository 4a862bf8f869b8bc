package com.example.collegereviewhomework.netHelp.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * IsEnd is the only mutable field; IsStuScanAnswer is true when not supplied.
 */
data class CollegePaperItem(
    val AnswerCount: Int,
    val AverageScore: String,
    val EndTime: String,
    val FullScore: String,
    val HighestScore: String,
    var IsEnd: Boolean,
    val ItemCount: Int,
    val Layer: Int,
    val PaperID: String,
    val PaperName: String,
    val Score: String,
    val SetID: String,
    val SetName: String,
    val StartTime: String,
    val State: Int,
    val StuCount: Int,
    val SubmitCount: Int,
    val SubmitTime: Int,
    val TID: String,
    val TempletID: String,
    val CourseClassID: String,
    val IsStuScanAnswer: Boolean = true
) : MultiItemEntity {
    /**
     * State 2 or 3 gives item type 1, any other state gives 0
     */
    override fun getItemType(): Int {
        // A multi-type adapter picks a layout by this value, so editing the mapping changes each
        // paper's layout.
        return when (State) {
            2, 3 -> {
                1
            }
            else -> 0
        }
    }

}
