/*
 * EditText that works with the ys_keyboard view. When it is created in an AppCompatActivity whose
 * layout already has that view, it registers with the view, observes the activity lifecycle and
 * installs its own touch listener. That listener tracks whether a gesture stays a click and pushes
 * this field's numeric keyboard mode to the keyboard view on ACTION_UP. It then fans the event out
 * to the listeners collected by setOnTouchListener. The mode comes from the keyboard_mode
 * attribute or from setKeyboardMode.
 */
package org.zenreren.soft.input.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.zenreren.soft.input.R

class YsEditText : AppCompatEditText, LifecycleEventObserver {

    private var mDownX: Float = 0.toFloat()
    private var mDownY: Float = 0.toFloat()
    private var mIsClick: Boolean = false
    private val mOnTouchListenerList: ArrayList<OnTouchListener> = ArrayList()
    /**
     * Numeric mode sent to the keyboard view, as mapped in setKeyboardMode: 0 normal, 1 no enter,
     * 2 no oral, 3 no oral and no enter.
     */
    private var mKeyboardMode: Int = 0
    private var mTouchSlop: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {

        val a = context.obtainStyledAttributes(attrs, R.styleable.YsEditTextStyle, defStyleAttr, 0)
        val count = a.indexCount
        if (count > 0) {
            val attr = a.getIndex(0)
            if (attr == R.styleable.YsEditTextStyle_keyboard_mode) {
                // 设置键盘模式
                mKeyboardMode = a.getInt(attr, 0)
            }
        }
        a.recycle()

        // Window touch slop in pixels; a finger that moves further than this is no longer treated
        // as a click.
        mTouchSlop = ViewConfiguration.get(context).scaledWindowTouchSlop

        // With a context that is not an AppCompatActivity, or when ys_keyboard is not yet in the
        // activity, no registration, observer or touch listener is set up.
        if (context !is AppCompatActivity) {
            return
        }
        val activity = context
        val keyboardView = activity.findViewById<YsKeyboardView>(R.id.ys_keyboard)
        if (keyboardView != null) {
            keyboardView.register(this)
            activity.lifecycle.addObserver(this)

            super.setOnTouchListener { v, event ->
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        mDownX = event.x
                        mDownY = event.y
                        mIsClick = true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val moveX = event.x
                        val moveY = event.y
                        // A gesture stops being a click once either axis drifts past the slop.
                        // With a slop of 16, a move of 20 px sideways clears mIsClick, and it
                        // stays false until the next ACTION_DOWN.
                        if (mIsClick && (Math.abs(moveX - mDownX) > mTouchSlop ||
                                        Math.abs(moveY - mDownY) > mTouchSlop)) {
                            mIsClick = false
                        }
                    }

                    MotionEvent.ACTION_UP -> keyboardView.setKeyboardMode(mKeyboardMode)
                }

                // 是否消费该事件
                var hasDesc = false
                // Every collected listener is called, even after one of them returns true; the
                // event counts as consumed if any of them did.
                mOnTouchListenerList.forEach { listener ->
                    if (listener.onTouch(v, event)) {
                        hasDesc = true
                    }
                }

                hasDesc
            }
        }
    }

    internal fun isClick(): Boolean = mIsClick

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchEvent = super.onTouchEvent(event)
        // On finger up, when the keyboard is visible, an empty field with a movement method gets
        // its cursor at 0. When the keyboard is hidden, any selection is dropped if the cursor is
        // shown.
        if (event.action == MotionEvent.ACTION_UP) {
            if (context is AppCompatActivity) {
                val keyboard = (context as AppCompatActivity).findViewById<YsKeyboardView>(R.id.ys_keyboard)
                if (keyboard != null) {
                    if (keyboard.visibility == View.VISIBLE) {
                        if (movementMethod != null) {
                            val isEmpty = text.toString().isEmpty()
                            if (isEmpty) {
                                setSelection(0)
                            }
                        }
                    } else {
                        if (isCursorVisible) {
                            Selection.removeSelection(text as Spannable) // 移除选择
                        }
                    }
                }
            }
        }

        return touchEvent
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        // Listeners are collected rather than replacing the internal one, which the constructor
        // installed through super; null is ignored.
        if (l != null) {
            mOnTouchListenerList.add(l)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // On destroy the collected listeners are dropped and this observer unregisters itself, so
        // the lifecycle no longer holds this view.
        if (event == Lifecycle.Event.ON_DESTROY) {
            mOnTouchListenerList.clear()
            source.lifecycle.removeObserver(this)
        }
    }

    internal fun setKeyboardMode(mode: KeyboardMode) {
        mKeyboardMode = when(mode) {
            KeyboardMode.NO_ENTER -> 1
            KeyboardMode.NO_ORAL -> 2
            KeyboardMode.NO_ORAL_ENTER -> 3
            KeyboardMode.NORMAL -> 0
        }
    }
}
