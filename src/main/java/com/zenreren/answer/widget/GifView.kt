/*
 * Shows a looping gif decoded with Movie from the gifSrc resource. When no gif is given or
 * decoding fails, it acts as a plain image view. The constructor decodes once, and onMeasure sizes
 * the view to the gif. Each onDraw picks a frame from the time since the first draw, then asks for
 * the next frame.
 */
package com.zenreren.answer.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zenreren.answer.R

/**
 * 播放 gif 动画的图片控件：gif 由属性 gifSrc 给出，循环播放；没有 gif 时当普通图片显示
 */
open class GifView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var movie: Movie? = null
    private var movieStart = 0L

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.GifView)
        val gifRes = array.getResourceId(R.styleable.GifView_gifSrc, 0)
        array.recycle()
        if (gifRes != 0) {
            // use closes the raw stream after decoding. A failed decode leaves movie null, so a
            // software layer is set only for a decoded gif.
            movie = resources.openRawResource(gifRes).use { Movie.decodeStream(it) }
            if (movie != null) {
                setLayerType(LAYER_TYPE_SOFTWARE, null)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val m = movie
        if (m == null || m.width() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        setMeasuredDimension(
            resolveSize(m.width(), widthMeasureSpec),
            resolveSize(m.height(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val m = movie
        if (m == null) {
            super.onDraw(canvas)
            return
        }
        val now = SystemClock.uptimeMillis()
        // The first draw fixes the start time. Later frames use the offset from it modulo the gif
        // length, and 1000 ms is used when the gif reports no length.
        if (movieStart == 0L) movieStart = now
        val duration = if (m.duration() > 0) m.duration() else 1000
        m.setTime(((now - movieStart) % duration).toInt())
        val scale = if (m.width() > 0 && m.height() > 0)
            // Fits the whole gif inside the view and keeps its aspect ratio. The offsets are
            // divided by the scale because they apply in scaled coordinates. Example: a 100×50 gif
            // in a 300×300 view gets scale 3 and is drawn at (0, 25), which lands 75 px from the
            // top.
            minOf(width.toFloat() / m.width(), height.toFloat() / m.height()) else 1f
        canvas.save()
        canvas.scale(scale, scale)
        m.draw(canvas, (width / scale - m.width()) / 2, (height / scale - m.height()) / 2)
        canvas.restore()
        // Only a visible view keeps asking for frames.
        if (visibility == VISIBLE) {
            postInvalidateOnAnimation()
        }
    }
}
