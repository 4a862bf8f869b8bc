package com.zenreren.answer.widget.combinationView

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.zenreren.answer.model.bean.Child
import com.zenreren.answer.util.ExamFontSizeAdjustUtils
import com.zenreren.answer.widget.audioPlayView.AudioPlayCallBack

/**
 * 小题题干：显示 child 的 childAsk（html），可标记为“不确定”（题干前加旗标）
 */
class QueseBodyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvBody = TextView(context).apply {
        setTextColor(Color.parseColor("#333333"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }
    private var child: Child? = null
    private var marked = false
    private var callBack: AudioPlayCallBack? = null

    /** Genre of the question the child belongs to. */
    var genreId: String? = null

    init {
        orientation = VERTICAL
        addView(tvBody)
    }

    fun initData(child: Child) {
        this.child = child
        show()
    }

    private fun show() {
        val body = HtmlCompat.fromHtml(child?.childAsk ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        tvBody.text = if (marked) TextUtils.concat(TextUtilsFlag, body) else body
    }

    fun setCallBack(callBack: AudioPlayCallBack?) {
        this.callBack = callBack
    }

    /** The body has no audio of its own playing, so pausing leaves nothing running. */
    fun pause() {}

    fun release() {
        callBack = null
    }

    /** Switches to the plain look used once answers are shown. */
    fun changeUIStyle() {
        tvBody.setTextColor(Color.parseColor("#666666"))
    }

    fun adjustFontSize() {
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(tvBody, 15)
    }

    /** Toggles the “不确定” flag in front of the body. */
    fun markQuestion() {
        marked = !marked
        show()
    }

    private companion object {
        const val TextUtilsFlag = "🚩"
    }
}
