/*
 * A Glide BitmapTransformation that crops the source to its centred square, draws it as a circle
 * and, when the width is positive, strokes a border. Instances with the same border width and
 * colour are equal and write the same cache key, so Glide can reuse cached results between them.
 */
package com.example.teacomment.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide 变换：把图片裁成圆形，并在外圈画一道给定宽度与颜色的边框
 */
class GlideCircleWithBorder(private val borderWidth: Int, private val borderColor: Int) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        // Centre-crop offsets: a 300×200 source gives size 200, x 50, y 0.
        val x = (toTransform.width - size) / 2
        val y = (toTransform.height - size) / 2
        val squared = Bitmap.createBitmap(toTransform, x, y, size, size)
        // The output is size×size taken from the source, not outWidth×outHeight.
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)
        if (borderWidth > 0) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = borderWidth.toFloat()
            borderPaint.color = borderColor
            // A stroke is centred on its path, so insetting the radius by half the width keeps the
            // border inside the bitmap. For example, size 200 and width 4 give a circle of radius
            // 98 whose stroke spans 96 to 100.
            canvas.drawCircle(r, r, r - borderWidth / 2f, borderPaint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideCircleWithBorder$borderWidth$borderColor".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is GlideCircleWithBorder && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = 31 * borderWidth + borderColor
}
