/*
 * Shows a one-button AlertDialog whose title and body are picked by type, followed by the study
 * level when one is given.
 */
package com.zenreren.znbkxx.stuanalysis.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * @Description    诊断说明：type 2 词汇认知，3 语法认知，4 知识掌握速度
 */
class DialogDiagnosisHint() : DialogFragment() {

    constructor(studyLevel: String, type: Int) : this() {
        // The values go in the arguments Bundle, because the fragment system recreates fragments
        // through the no-argument constructor and restores only their arguments.
        arguments = bundleOf("studyLevel" to studyLevel, "type" to type)
    }

    private val studyLevel by lazy { requireArguments().getString("studyLevel").orEmpty() }
    /**
     * A missing type reads as 0 and falls to the general text; requireArguments throws if no
     * arguments were ever set.
     */
    private val type by lazy { requireArguments().getInt("type") }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = when (type) {
            2 -> "词汇认知说明"
            3 -> "语法认知说明"
            4 -> "知识掌握速度说明"
            else -> "诊断说明"
        }
        val content = when (type) {
            2 -> "词汇认知根据你在作答中遇到的词汇统计：已掌握词汇数、词汇得分率及与上周相比的变化，并按常考、次常考、不常考三类给出得分率。"
            3 -> "语法认知根据你在各语法专题上的作答统计得分率，与优秀学生的得分率对比，并列出需要加强的语法专题。"
            4 -> "知识掌握速度表示你平均每小时掌握的知识点个数，并与年级平均水平和优秀学生对比。"
            else -> "诊断结论根据你的历次作答情况统计得出。"
        }
        // An empty level adds nothing, while studyLevel "B" appends two newlines and the labelled
        // line.
        val level = if (studyLevel.isEmpty()) "" else "\n\n诊断标准：$studyLevel"
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(content + level)
            .setPositiveButton("我知道了") { _, _ -> dismiss() }
            .create()
    }
}
