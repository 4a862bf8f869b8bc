/*
 * A vertical stack of three labels for one blank's result: the student's answer, the correct
 * answer and the analysis. setFillResult fills all three and makes the first two visible again, so
 * onlyShowAnalysis must be called after it to hide them.
 */
package com.zenreren.answer.widget.combinationView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.zenreren.answer.model.bean.Item

/**
 * 一个空的作答结果：我的答案、正确答案、解析；onlyShowAnalysis 时只留解析
 */
class FillContextAnswerResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private fun line(color: String) = TextView(context).apply {
        setTextColor(Color.parseColor(color))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setPadding(0, 4, 0, 4)
    }

    private val tvStuAnswer = line("#333333")
    private val tvAnswer = line("#00C28E")
    private val tvAnalysis = line("#666666")

    init {
        orientation = VERTICAL
        addView(tvStuAnswer)
        addView(tvAnswer)
        addView(tvAnalysis)
    }

    fun setFillResult(item: Item) {
        // Restoring visibility here undoes an earlier onlyShowAnalysis when the view is reused for
        // another item.
        tvStuAnswer.visibility = View.VISIBLE
        tvAnswer.visibility = View.VISIBLE
        val stu = item.stuAnswer
        // The student's answer is shown as plain text, while the correct answer and the analysis
        // go through HTML parsing. A null correct answer leaves only the label.
        tvStuAnswer.text = "我的答案：" + if (stu.isNullOrEmpty()) "未作答" else stu
        tvAnswer.text = HtmlCompat.fromHtml("正确答案：" + (item.itemAnswer ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val analysis = item.itemAnalysis
        tvAnalysis.text = HtmlCompat.fromHtml("解析：" + if (analysis.isNullOrEmpty()) "略" else analysis, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun onlyShowAnalysis() {
        tvStuAnswer.visibility = View.GONE
        tvAnswer.visibility = View.GONE
    }
}
