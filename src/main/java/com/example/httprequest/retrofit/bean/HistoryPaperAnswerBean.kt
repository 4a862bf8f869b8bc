/*
 * Nests two levels, days and then each day's papers. timeIndex and paperIndex are the only var
 * fields and are changed in place, so one instance carries the selection.
 */
package com.example.httprequest.retrofit.bean

//历史发布试卷：按天分组；timeIndex、paperIndex 记录界面上选中的天与试卷
data class HistoryPaperAnswerBean(
    var timeIndex: Int,
    val releasedPaperList: List<DayPaper>
) {
    data class DayPaper(
        val dayTime: String,//yyyy-MM-dd...
        val dayLongTime: Long,
        var paperIndex: Int,
        val releasedPaperList: List<Paper>
    )

    data class Paper(
        val paperID: String,
        val paperName: String,
        val paperFullScore: Double
    )
}
