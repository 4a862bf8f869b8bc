package com.zenreren.ai.test.teacher.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zenreren.ai.test.base.lib.Constant

/**
 * Two classes side by side: one row per compared item, its name in the middle, the left class's
 * bar growing to the left and the right class's to the right, each with its value.
 */
class ClassVsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** The pair of classes compared: the left wheel's class and the right wheel's. */
    data class DataKey(val leftClassId: String?, val rightClassId: String?)

    /** One compared item: its name, the two values as shown, and the bars' lengths (0 to 1). */
    data class ClassScoreData(
        val name: String,
        val leftText: String,
        val rightText: String,
        val leftRatio: Float,
        val rightRatio: Float
    )

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mDataList = ArrayList<ClassScoreData>()
    private val mRowHeight = 44 * Constant.DP
    private val mNameWidth = 64 * Constant.DP

    init {
        mPaint.textSize = 12 * Constant.DP
    }

    fun setData(dataList: ArrayList<ClassScoreData>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        requestLayout()
        invalidate()
    }

    /** The items drawn, in order. */
    fun getData(): List<ClassScoreData> = mDataList

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (mRowHeight * mDataList.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2f
        val barMax = centerX - mNameWidth / 2 - 40 * Constant.DP
        val barHeight = 10 * Constant.DP
        mDataList.forEachIndexed { i, data ->
            val centerY = paddingTop + mRowHeight * i + mRowHeight / 2
            mPaint.color = Color.parseColor("#333333")
            mPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(data.name, centerX, centerY + mPaint.textSize / 3, mPaint)

            val leftEnd = centerX - mNameWidth / 2
            val leftStart = leftEnd - barMax * data.leftRatio.coerceIn(0f, 1f)
            mPaint.color = COLOR_LEFT
            canvas.drawRect(leftStart, centerY - barHeight / 2, leftEnd, centerY + barHeight / 2, mPaint)
            mPaint.textAlign = Paint.Align.RIGHT
            canvas.drawText(data.leftText, leftStart - 4 * Constant.DP, centerY + mPaint.textSize / 3, mPaint)

            val rightStart = centerX + mNameWidth / 2
            val rightEnd = rightStart + barMax * data.rightRatio.coerceIn(0f, 1f)
            mPaint.color = COLOR_RIGHT
            canvas.drawRect(rightStart, centerY - barHeight / 2, rightEnd, centerY + barHeight / 2, mPaint)
            mPaint.textAlign = Paint.Align.LEFT
            canvas.drawText(data.rightText, rightEnd + 4 * Constant.DP, centerY + mPaint.textSize / 3, mPaint)
        }
    }

    companion object {
        private val COLOR_LEFT = Color.parseColor("#3366ff")
        private val COLOR_RIGHT = Color.parseColor("#ff8001")
    }
}
