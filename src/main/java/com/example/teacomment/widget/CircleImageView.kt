/*
 * Clips its image drawing to the largest circle that fits the view, recomputed on every draw.
 */
package com.example.teacomment.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView


/**
 * 圆形头像：按控件内切圆裁剪绘制
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * One Path is reused and reset on each draw, since the view's size can change.
     */
    private val clipPath = Path()

    /**
     * 加载网络头像（圆形带边框）
     */
    fun bindImageFromUrl(imgUrl: String) {
        com.example.teacomment.adapter.bindImageFromUrl(this, imgUrl)
    }

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        // Centred, with radius half the shorter side: a 100×60 view gets a circle of radius 30 at
        // (50, 30).
        clipPath.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
