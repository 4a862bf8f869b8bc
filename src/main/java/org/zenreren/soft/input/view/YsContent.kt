/*
 * FrameLayout that reports the touch events it sees to registered OnTouchedListeners. Events
 * arrive either from its own dispatchTouchEvent after normal dispatch, or from an activity through
 * dispatchTouchEventFromActivity. Once the activity path has been used, the view's own dispatch
 * stops reporting.
 */
package org.zenreren.soft.input.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * @Desc 用于捕捉手指事件
 */
class YsContent constructor(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    /**
     * 标记是否拦截事件
     *
     * 由 activity 分发触摸事件后置为 true，此后 dispatchTouchEvent 不再触发回调
     */
    private var mIsIntercepted = false

    private val mTouchedListeners: MutableList<OnTouchedListener> = ArrayList()

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {
            return super.dispatchTouchEvent(event)
        } finally {
            if (!mIsIntercepted) {
                dispatchTouchedEvent(event)
            }
        }
    }

    /**
     * 分发触摸事件回调
     */
    private fun dispatchTouchedEvent(event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            // 延迟触发
            val copy = MotionEvent.obtain(event)
            postDelayed({
                for (listener in mTouchedListeners) {
                    listener.onTouched(copy)
                }
                copy.recycle()
            }, 50L)
        } else {
            for (listener in mTouchedListeners) {
                listener.onTouched(event)
            }
        }
    }

    /**
     * 分发触摸事件回调
     *
     * 用于activity触发触摸事件
     */
    fun dispatchTouchEventFromActivity(event: MotionEvent) {
        try {
            mIsIntercepted = true
        } finally {
            dispatchTouchedEvent(event)
        }
    }

    fun addOnTouchedListener(listener: OnTouchedListener) {
        mTouchedListeners.add(listener)
    }

    fun removeTouchedListeners(listener: OnTouchedListener) {
        mTouchedListeners.remove(listener)
    }

    interface OnTouchedListener {

        /**
         * 被触摸
         */
        fun onTouched(event: MotionEvent)
    }
}
