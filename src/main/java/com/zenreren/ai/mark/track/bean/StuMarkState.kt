package com.zenreren.ai.mark.track.bean

/** A marking state that the student list can be filtered by (e.g. 全部, 已批阅, 未批阅). */
data class StuMarkState(
    val id: String = "",
    val name: String = ""
)
