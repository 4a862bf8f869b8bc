/*
 * Wraps WebView so that each scroll change goes to exactly one of three listener calls. When
 * asked, it also keeps its ancestors from intercepting its touch stream. The bottom test compares
 * the zoomed content height with the visible bottom edge. The no-intercept request is sent again
 * on every touch event.
 */
package com.zenreren.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import kotlin.math.abs

/**
 * WebView that reports reaching its top and bottom while scrolling, and that can keep its parents
 * from taking its touch events (so a page inside a scrolling parent scrolls itself).
 */
class KWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    interface OnScrollChangeListener {
        fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int)
        fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int)
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private var scrollListener: OnScrollChangeListener? = null
    private var disableInterceptTouch = false

    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        scrollListener = listener
    }

    fun setDisableInterceptTouch(disable: Boolean) {
        disableInterceptTouch = disable
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val listener = scrollListener ?: return
        // contentHeight is in page units, so it is multiplied by the zoom to get view pixels.
        // Example: content 1000 at zoom 2 gives 2000, and with height 800 a scrollY of 1200
        // reaches it and reports onPageEnd. The end test runs first, so a page no taller than the
        // view reports end rather than top.
        val contentBottom = contentHeight * scale
        if (abs(contentBottom - (height + scrollY)) < 1) {
            listener.onPageEnd(l, t, oldl, oldt)
        } else if (scrollY == 0) {
            listener.onPageTop(l, t, oldl, oldt)
        } else {
            listener.onScrollChanged(l, t, oldl, oldt)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (disableInterceptTouch) {
            // ViewGroup clears this request when a new gesture starts, so it is renewed on every
            // event.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}
