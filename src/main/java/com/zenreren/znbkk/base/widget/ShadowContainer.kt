/*
 * Frame layout that paints a rounded, shadowed panel the size of each visible child. The panels
 * are drawn in dispatchDraw before the children, so each child sits on its own panel. Colours,
 * blur, offset and corner radius come from XML attributes.
 */
package com.zenreren.znbkk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.zenreren.znbkk.base.R

/**
 * 给子控件画圆角阴影的容器：每个可见的子控件下面先画一块带阴影的圆角底板
 */
class ShadowContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val cornerRadius: Float

    init {
        val density = resources.displayMetrics.density
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShadowContainer)
        val shadowColor = array.getColor(R.styleable.ShadowContainer_scShadowColor, 0x33000000)
        // Defaults are in dp: a 6 dp blur, a 2 dp downward offset and 8 dp corners give 12, 4 and
        // 16 px at density 2.
        val shadowRadius = array.getDimension(R.styleable.ShadowContainer_scShadowRadius, 6 * density)
        val dx = array.getDimension(R.styleable.ShadowContainer_scShadowDx, 0f)
        val dy = array.getDimension(R.styleable.ShadowContainer_scShadowDy, 2 * density)
        cornerRadius = array.getDimension(R.styleable.ShadowContainer_scCornerRadius, 8 * density)
        val bgColor = array.getColor(R.styleable.ShadowContainer_scBgColor, Color.WHITE)
        // Every value is read before recycle, because the array must not be used after it.
        array.recycle()

        shadowPaint.style = Paint.Style.FILL
        // The panel is filled with bgColor, which is white by default.
        shadowPaint.color = bgColor
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor)
        // The shadow layer of a shape is drawn only in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Gone or invisible children get no panel.
            if (child.visibility != View.VISIBLE) continue
            // Child bounds are already in this container's coordinates, so the panel lines up with
            // the child without translation.
            rect.set(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint)
        }
        super.dispatchDraw(canvas)
    }
}
