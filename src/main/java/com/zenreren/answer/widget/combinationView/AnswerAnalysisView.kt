/*
 * A vertical block built in code, with a fixed title above the analysis text. The paper indices
 * are only stored so callers can read them back. adjustFontSize passes each text view's starting
 * size to the shared font helper.
 */
package com.zenreren.answer.widget.combinationView

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.zenreren.answer.util.ExamFontSizeAdjustUtils

/**
 * 答案解析块：标题“答案解析”和解析正文，字号跟随试卷字号调整
 */
class AnswerAnalysisView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvTitle = TextView(context).apply {
        text = "答案解析"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }
    private val tvAnalysis = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    /** Position of the question in the paper: type, question, child and item. */
    var typeIndex = 0
        private set
    var quesIndex = 0
        private set
    var childIndex = 0
        private set
    var itemIndex = 0
        private set

    init {
        orientation = VERTICAL
        addView(tvTitle)
        addView(tvAnalysis)
    }

    fun setPaperIndex(typeIndex: Int, quesIndex: Int, childIndex: Int, itemIndex: Int) {
        this.typeIndex = typeIndex
        this.quesIndex = quesIndex
        this.childIndex = childIndex
        this.itemIndex = itemIndex
    }

    fun setAnalysis(analysis: CharSequence?) {
        // Null shows empty text.
        tvAnalysis.text = analysis ?: ""
    }

    fun adjustFontSize() {
        // The base sizes passed here match the sizes set at creation, 15 for the title and 14 for
        // the body.
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(tvTitle, 15)
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(tvAnalysis, 14)
    }
}
