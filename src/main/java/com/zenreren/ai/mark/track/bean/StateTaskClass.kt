package com.zenreren.ai.mark.track.bean

/** A class of the task that the student list can be filtered by; an empty id stands for all. */
data class StateTaskClass(
    val classId: String = "",
    val className: String = ""
)
