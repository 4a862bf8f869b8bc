/*
 * Text view whose background is a rounded rectangle built once in init from XML attributes. It
 * replaces any background given in the layout.
 */
package com.zenreren.znbkk.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.znbkk.base.R

/**
 * 圆角背景的文字控件：背景色、圆角、描边由属性给出，不用另写 shape 文件
 */
open class ShapeCornerBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeCornerBgView)
        // With no attributes the shape is a transparent rectangle with square corners and no
        // border.
        val radius = array.getDimension(R.styleable.ShapeCornerBgView_scbRadius, 0f)
        val bgColor = array.getColor(R.styleable.ShapeCornerBgView_scbBgColor, Color.TRANSPARENT)
        val strokeWidth = array.getDimensionPixelSize(R.styleable.ShapeCornerBgView_scbStrokeWidth, 0)
        val strokeColor = array.getColor(R.styleable.ShapeCornerBgView_scbStrokeColor, Color.TRANSPARENT)
        array.recycle()

        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = radius
        shape.setColor(bgColor)
        // Stroke width is read in whole pixels, and 0 leaves no border whatever the stroke colour.
        if (strokeWidth > 0) {
            shape.setStroke(strokeWidth, strokeColor)
        }
        background = shape
    }
}
