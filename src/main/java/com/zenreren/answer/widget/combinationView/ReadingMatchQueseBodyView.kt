/*
 * Two labels show one reading-match child: the body, built from the first item of the child's item
 * list, and the student's chosen answer below it. initData stores the child and draws it. markQues
 * flips the mark on that same item and redraws, so the flag is kept in the data rather than in the
 * view.
 */
package com.zenreren.answer.widget.combinationView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.zenreren.answer.model.bean.Child
import com.zenreren.answer.util.ExamFontSizeAdjustUtils

/**
 * 阅读匹配的一页：小题序号、题干和已选答案；可标记为“不确定”
 */
class ReadingMatchQueseBodyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvBody = TextView(context).apply {
        setTextColor(Color.parseColor("#333333"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }
    private val tvAnswer = TextView(context).apply {
        setTextColor(Color.parseColor("#0099FF"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }
    private var child: Child? = null
    private var trainType = 0

    init {
        orientation = VERTICAL
        addView(tvBody)
        addView(tvAnswer)
    }

    /** 0 is answering; other types show the page read-only. */
    fun setTrainType(type: Int) {
        trainType = type
    }

    fun initData(child: Child) {
        this.child = child
        show()
    }

    private fun show() {
        val c = child ?: return
        // Only the first item counts. With an empty or null item list there is no flag, index or
        // answer, just the child's question text.
        val item = c.itemList?.firstOrNull()
        val flag = if (item?.itemMark == true) "🚩" else ""
        val index = item?.itemSortIndex?.let { "$it. " } ?: ""
        // The flag and the index are joined before HTML parsing, so a marked item with
        // itemSortIndex 3 gives "🚩3. " followed by the question text.
        tvBody.text = HtmlCompat.fromHtml(flag + index + (c.childAsk ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val answer = item?.stuAnswer
        tvAnswer.text = if (answer.isNullOrEmpty()) "" else "已选：$answer"
    }

    fun adjustFontSize() {
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(tvBody, 15)
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(tvAnswer, 15)
    }

    /** Toggles the “不确定” flag of the page's item. */
    fun markQues() {
        // Without a child or an item, the toggle does nothing.
        val item = child?.itemList?.firstOrNull() ?: return
        item.itemMark = !item.itemMark
        show()
    }
}
