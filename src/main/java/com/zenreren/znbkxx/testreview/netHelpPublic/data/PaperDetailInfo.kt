package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * TotalAudio is the only nullable property. Duration and State are mutable and change equality
 * when reassigned.
 */
data class PaperDetailInfo(
    val CurrentIndex: Int,
    var Duration: Int,
    val FullScore: String,
    val RemainTime: String,
    val PaperID: String,
    val PaperName: String,
    val SetName: String,
    var State: Int,
    val TypeList: List<Type>,
    val TotalAudio: TotalAudio?
)
