/*
 * An overlay that fills its parent and draws a correction mark over one or more target views. It
 * finds the targets on every draw by comparing their window positions with its own, so it must
 * share window coordinates with the words it marks. The public constructors take one target or a
 * list and turn a null stuAnswer into an empty string. color fixes the line colour once, while the
 * correct answer is drawn in green whatever the color. onDraw picks the mark by type from the
 * first target; only type 4 uses the whole list.
 */
package com.zenreren.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup

/**
 * 改错题的批改标记，盖在文字上方的整块图层上，按目标词的位置来画：
 * type -1 题号圆圈；0 删除（横线）；1 修改（横线，上方写新词）；2 前增、3 后增（插入符号，上方写新词）；
 * 4 无错（整段下划线，上方写“无错”）。isAnalysis 时在词下方再写出正确答案 answer。
 * color：0 红（错）、1 蓝（学生作答）、2 绿（对），其他按蓝色画。
 */
@SuppressLint("ViewConstructor")
class DrawView private constructor(
    private val isAnalysis: Boolean,
    private val isFirst: Boolean,
    private val targets: List<View>,
    private val stuAnswer: String,
    private val answer: String,
    private val type: Int,
    color: Int,
    context: Context
) : View(context) {

    constructor(
        isAnalysis: Boolean, isFirst: Boolean, target: View, stuAnswer: String?, answer: String,
        type: Int, color: Int, context: Context
    ) : this(isAnalysis, isFirst, listOf(target), stuAnswer ?: "", answer, type, color, context)

    constructor(
        isAnalysis: Boolean, isFirst: Boolean, stuAnswer: String?, answer: String, list: List<View>,
        type: Int, color: Int, context: Context
    ) : this(isAnalysis, isFirst, list, stuAnswer ?: "", answer, type, color, context)

    private val density = resources.displayMetrics.density
    /**
     * One colour serves lines, mark text and the circle fill alike.
     */
    private val lineColor = when (color) {
        0 -> Color.parseColor("#FF5A5A")
        2 -> Color.parseColor("#00C28E")
        else -> Color.parseColor("#0099FF")
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = lineColor
        strokeWidth = 1.5f * density
        style = Paint.Style.STROKE
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = lineColor
        textSize = 13 * density
    }
    private val answerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.parseColor("#00C28E")
        textSize = 13 * density
    }
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = lineColor
        style = Paint.Style.FILL
    }
    private val markerTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        textSize = 10 * density
        textAlign = Paint.Align.CENTER
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The mark is drawn only; taps go through to the words below.
        isClickable = false
    }

    /** The target's text bounds in this view's coordinates (the first child if it is a group). */
    private fun boundsOf(target: View): RectF {
        val text = if (target is ViewGroup && target.childCount > 0) target.getChildAt(0) else target
        val mine = IntArray(2)
        val its = IntArray(2)
        getLocationInWindow(mine)
        text.getLocationInWindow(its)
        // The rect is the difference of window positions, so it holds wherever both views sit in
        // the hierarchy. Example: a target at (300, 500) under an overlay at (0, 420) gives left
        // 300, top 80.
        val left = (its[0] - mine[0]).toFloat()
        val top = (its[1] - mine[1]).toFloat()
        return RectF(left, top, left + text.width, top + text.height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (targets.isEmpty()) return
        val first = boundsOf(targets[0])
        // With isFirst, the strike line, the type 2 caret, the text above and the answer start
        // 16dp right of the word's left edge. The circle, the type 3 caret and the underlines are
        // not shifted.
        val lead = if (isFirst) 16 * density else 0f
        when (type) {
            -1 -> {
                val r = 8 * density
                // The circle's right edge touches the word's left edge and its top is level with
                // the word's top; stuAnswer is centred in it as the label.
                val cx = first.left - r
                val cy = first.top + r
                canvas.drawCircle(cx, cy, r, markerPaint)
                canvas.drawText(stuAnswer, cx, cy - (markerTextPaint.descent() + markerTextPaint.ascent()) / 2, markerTextPaint)
            }
            0, 1 -> {
                val y = first.centerY()
                canvas.drawLine(first.left + lead, y, first.right, y, linePaint)
                if (type == 1) drawAbove(canvas, stuAnswer, first.left + lead, first.top)
            }
            2, 3 -> {
                // Type 2 puts the caret at the word's start and type 3 at its end; the new word is
                // centred over the caret.
                val x = if (type == 2) first.left + lead else first.right
                val caret = 4 * density
                val path = Path().apply {
                    // The path draws a caret (^) 8dp wide whose tip sits 4dp above the word's
                    // bottom edge.
                    moveTo(x - caret, first.bottom + caret)
                    lineTo(x, first.bottom - caret)
                    lineTo(x + caret, first.bottom + caret)
                }
                canvas.drawPath(path, linePaint)
                drawAbove(canvas, stuAnswer, x - textPaint.measureText(stuAnswer) / 2, first.top)
            }
            4 -> {
                for (target in targets) {
                    val b = boundsOf(target)
                    canvas.drawLine(b.left, b.bottom, b.right, b.bottom, linePaint)
                }
                drawAbove(canvas, stuAnswer, first.left + lead, first.top)
            }
        }
        if (isAnalysis && answer.isNotEmpty()) {
            // The baseline is the word's bottom minus ascent, so the answer's tallest glyphs start
            // just below the word.
            canvas.drawText(answer, first.left + lead, first.bottom - answerPaint.ascent(), answerPaint)
        }
    }

    private fun drawAbove(canvas: Canvas, text: String, x: Float, top: Float) {
        if (text.isEmpty()) return
        // A baseline at top minus descent puts the lowest part of the text on the word's top edge;
        // empty text is skipped.
        canvas.drawText(text, x, top - textPaint.descent(), textPaint)
    }
}
