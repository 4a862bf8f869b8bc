/*
 * A mutable holder whose fields default to an empty string or 0, so the group not chosen keeps
 * those defaults unless it is set.
 */
package com.zenreren.znbkxx.stuanalysis.bean

import java.io.Serializable

/**
 * 切换年级/目标：年级（grade、gradeID）或考试目标（target、targetID、productType），
 * 选中后经 EventBus 发给学情诊断页
 */
class ChangeGradeBean : Serializable {
    var grade: String = ""
    var gradeID: String = ""
    var target: String = ""
    var targetID: String = ""
    var productType: Int = 0

    // true 表示本次切换的是年级，false 表示切换目标
    var isChangeGrade: Boolean = false
}
