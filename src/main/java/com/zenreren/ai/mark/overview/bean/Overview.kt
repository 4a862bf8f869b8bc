package com.zenreren.ai.mark.overview.bean

/** The marking statistics of the teacher's term, as the marking server sends them. */
data class MarkSummary(
    val term: String = "",
    /** Marking tasks of the term. */
    val taskNum: Int = 0,
    /** Answer papers handed in to them. */
    val submitNum: Int = 0,
    /** Answer papers marked. */
    val markedNum: Int = 0
)

/** One page of the teacher's marking tasks, with the number of all tasks. */
data class TaskInfo(
    val total: Int = 0,
    val tasks: ArrayList<TaskItem> = ArrayList()
)

data class TaskItem(
    val taskId: String = "",
    val taskName: String = "",
    /** The task's period, e.g. "2026-12-01 至 2026-12-07". */
    val taskTerm: String = "",
    /** Students who handed in; a task without any has nothing to look at. */
    val submitNum: Int = 0,
    val markedNum: Int = 0
)
