/*
 * Static helpers that drive the on-screen keyboard view with id ys_keyboard in an activity. Each
 * call looks the view up again, so each one does nothing to the keyboard when the activity's
 * layout lacks it. Modes reach YsEditText fields through setKeyboardMode. Opening sets the mode on
 * the keyboard view before handing it the focused field, and hiding sets the view GONE and then
 * asks its parent for a new layout. canShowKeyboard and getKeyboardHeight depend only on resources
 * and system display metrics.
 */
package org.zenreren.soft.input.view

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import org.zenreren.soft.input.R

/**
 * @Desc 输入法管理类
 */
class KeyBoardUtil {

    companion object {
        @LayoutRes
        @JvmStatic
        fun getContentId(): Int = R.layout.layout_root_with_ys_input

        @IdRes
        @JvmStatic
        fun getAnswerContentId(): Int = R.id.ys_tm_content

        @JvmStatic
        fun getKeyboardHeight(): Int {
            // One dip in pixels, taken from the system display metrics. The sum below is 145 dp,
            // so the height is 290 px at density 2.0 and 435 px at 3.0.
            val unit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics)
            return (unit * 120 + unit * 15 + unit * 10).toInt()
        }

        /**
         * 设置键盘模式
         */
        @JvmStatic
        fun setKeyboardMode(editText: EditText, mode: KeyboardMode) {
            if (editText !is YsEditText) {
                return
            }

            editText.setKeyboardMode(mode)
        }

        /**
         * 键盘是否可见
         */
        @JvmStatic
        fun isKeyboardVisible(activity: Activity): Boolean {
            val keyboard = activity.findViewById<YsKeyboardView>(R.id.ys_keyboard)
            return keyboard != null && keyboard.visibility == View.VISIBLE
        }

        /**
         * 弹出键盘
         */
        @JvmStatic
        @JvmOverloads
        fun openSoftInput(activity: Activity, editText: EditText,
                         mode: KeyboardMode = KeyboardMode.NORMAL) {
            if (editText !is YsEditText) {
                return
            }

            val keyboard = activity.findViewById<YsKeyboardView>(R.id.ys_keyboard)
            // The mode is applied before viewFocus, so the keyboard already carries the chosen
            // mode when focus reaches the field. A field that is not a YsEditText returns before
            // either call.
            keyboard?.setKeyboardMode(mode)
            keyboard?.viewFocus(editText)
        }

        /**
         * 隐藏键盘
         */
        @JvmStatic
        fun hideSoftInput(activity: Activity) {
            val keyboard = activity.findViewById<View>(R.id.ys_keyboard)
            if (keyboard != null) {
                keyboard.visibility = View.GONE
                // 触发键盘隐藏效果
                keyboard.postDelayed({
                    // Posted rather than run inline, so the parent's layout request happens on a
                    // later message-queue turn after the visibility change.
                    val parent = keyboard.parent
                    parent.requestLayout()
                }, 0)
            }

            val currentFocus = activity.currentFocus
            if (currentFocus is EditText) {
                currentFocus.requestFocus()
                currentFocus.isFocusable = false // 强制失去焦点
            }
        }

        @JvmStatic
        fun addOnKeyboardStateChangeListener(activity: Activity, listener: OnKeyboardStateChangeListener) {
            val keyboard = activity.findViewById<YsKeyboardView>(R.id.ys_keyboard)
            keyboard?.addOnKeyboardStateChangeListener(listener)
        }

        @JvmStatic
        fun removeOnKeyboardStateChangeListener(activity: Activity, listener: OnKeyboardStateChangeListener) {
            val keyboard = activity.findViewById<YsKeyboardView>(R.id.ys_keyboard)
            keyboard?.removeOnKeyboardStateChangeListener(listener)
        }

        @JvmStatic
        fun setOnKeyboardOralSateChangeListener(activity: Activity, listener: OnKeyboardOralSateChangeListener) {
            val keyboard = activity.findViewById<YsKeyboardView>(R.id.ys_keyboard)
            keyboard?.setOnKeyboardOralSateChangeListener(listener)
        }

        /**
         * 是否能显示键盘
         */
        @JvmStatic
        fun canShowKeyboard(resources: Resources): Boolean {
            val config = resources.configuration
            //判断是否存在物理键盘
            return config.keyboard == Configuration.KEYBOARD_NOKEYS ||//没有物理键盘
                    config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES //物理键盘隐藏起来了
        }

    }
}
