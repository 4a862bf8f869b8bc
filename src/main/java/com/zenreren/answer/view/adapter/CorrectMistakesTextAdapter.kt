package com.zenreren.answer.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zenreren.answer.R
import com.zenreren.answer.model.bean.ModelAnswerArea
import com.zenreren.answer.model.bean.TextInfo
import com.zenreren.znbkk.base.widget.FlowAdapter

/**
 * One view per word of a correct-the-mistakes text. Type 0 (answering) gives rows 12dp of padding,
 * other types 18dp so the marks drawn above and below have room. Words inside an answer area are
 * set in the exam font; with several areas, the first word of each area gets a 16dp lead for its
 * number marker.
 */
class CorrectMistakesTextAdapter(
    val type: Int,
    val context: Context,
    val list: List<TextInfo>,
    val area: List<ModelAnswerArea>
) : FlowAdapter<TextInfo>(list) {

    override fun getView(position: Int): View {
        val textInfo = list[position]
        val view = LayoutInflater.from(context).inflate(R.layout.item_correct_mistakes_text, null, false)
        val pad = dp(if (type == 0) 12f else 18f)
        view.setPadding(0, pad, 0, pad)
        val tvText = view.findViewById<TextView>(R.id.tv_text)
        for (it in area) {
            val range = it.answerArea ?: continue
            val parts = range.split("-")
            val start = parts[0].toInt()
            val end = if (parts.size > 1) parts[1].toInt() else start
            if (textInfo.index in start..end) {
                tvText.typeface = Typeface.SERIF
                if (area.size > 1 && textInfo.index == start) {
                    view.setPadding(dp(16f), pad, 0, pad)
                }
            }
        }
        tvText.text = textInfo.text
        return view
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}
