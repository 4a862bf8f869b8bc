package com.example.middlereviewhomework.netHelp.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Paper(
    val AnswerCount: Int,
    val AverageScore: String,
    val CountDownTime: Long,
    val DistanceStartTime: Long,
    val EndTime: String,
    val FullScore: Double,
    val HighestScore: String,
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
    val SubmitTime: Long,
    val TempletID: String
):MultiItemEntity{
    override val itemType: Int
        get() {
            // The adapter's view type: State 2 or 3 gives type 1, and any other State, unknown
            // values included, gives type 0.
            return if (State==2 || State==3)1
            else 0
        }
}
