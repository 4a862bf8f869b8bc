package com.zenreren.ai.mark.track.bean

/** The filters of a task's student list: its marking states and its classes. */
data class TaskScreenInfo(
    val stuMarkStates: ArrayList<StuMarkState> = ArrayList(),
    val taskClasses: ArrayList<StateTaskClass> = ArrayList()
)

/** A task's name, period and how far its marking is. */
data class StuMarkSummary(
    val taskName: String = "",
    val taskTerm: String = "",
    val markOverview: MarkOverview = MarkOverview()
)

/** Answer papers handed in (total) and marked. */
data class MarkOverview(
    val total: Int = 0,
    val marked: Int = 0
)

/** One page of the students' answer papers of a task, with the number of all of them. */
data class StuMarkDetail(
    val total: Int = 0,
    val stuPapers: ArrayList<StuUnit> = ArrayList()
)

/** One student's answer paper: null score while it is not marked. */
data class StuUnit(
    val stuId: String = "",
    val stuName: String = "",
    val className: String = "",
    val paperId: String = "",
    val markState: String = "",
    val score: String? = null
)
