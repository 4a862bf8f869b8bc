/*
 * Static entry points for a pinyin soft keyboard. The init overloads find the layout_root_pinyin
 * view inside an activity or a root view, build a PinyinInput from it and call its onCreate. The
 * other calls forward to whatever PinyinInput.getInstance() returns. When the view is missing,
 * init silently returns; when getInstance() returns null, the forwarding calls do nothing and
 * isOpenedSoftInput reports false. Text-field calls act only on PinyinEditText and ignore any
 * other EditText.
 */
package org.zenreren.soft.input.pinyin

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import org.zenreren.soft.input.R
import org.zenreren.soft.input.view.OnKeyboardStateChangeListener

class PinyinUtil {

    companion object {
        @LayoutRes
        @JvmStatic
        fun getContentId(): Int = R.layout.layout_root_with_pinyin_input

        @IdRes
        @JvmStatic
        fun getAnswerContentId(): Int = R.id.tm_content

        @JvmStatic
        fun init(activity: Activity, owner: LifecycleOwner) {
            // owner 必须是Activity
            require(owner is Activity) { "please give me the owner of activity" }

            val pinyin = activity.findViewById<View>(R.id.layout_root_pinyin)
            if (pinyin == null) {
                return
            }

            val keyboard = PinyinInput.newInstance(pinyin)

            keyboard.onCreate(activity, pinyin, owner)
        }

        @JvmStatic
        fun init(rootView: View, owner: LifecycleOwner) {
            // owner 必须是Activity
            require(owner is Activity) { "please give me the owner of activity" }

            val pinyin = rootView.findViewById<View>(R.id.layout_root_pinyin)
            if (pinyin == null) {
                return
            }

            val keyboard = PinyinInput.newInstance(pinyin)

            // Passes the root view's context where the other overload passes the activity itself.
            keyboard.onCreate(rootView.context, pinyin, owner)
        }

        @JvmStatic
        fun resetInstance(rootView: View) {
            val pinyin = rootView.findViewById<View>(R.id.layout_root_pinyin)
            if (pinyin == null) {
                return
            }

            // Hands the found view to PinyinInput.setKey without building a new instance; nothing
            // happens when the root lacks the view.
            PinyinInput.setKey(pinyin)
        }

        @JvmStatic
        fun addOnKeyboardStateChangeListener(listener: OnKeyboardStateChangeListener) {
            PinyinInput.getInstance()?.addOnKeyboardStateChangeListener(listener)
        }

        @JvmStatic
        fun removeOnKeyboardStateChangeListener(listener: OnKeyboardStateChangeListener) {
            PinyinInput.getInstance()?.removeOnKeyboardStateChangeListener(listener)
        }

        @JvmStatic
        fun isOpenedSoftInput(): Boolean = PinyinInput.getInstance()?.isVisibility() ?: false

        @JvmStatic
        fun openSoftInput(editText: EditText) {
            // A plain EditText is ignored, which also lets the smart cast below hold.
            if (editText !is PinyinEditText) {
                return
            }

            LogUtils.record("PinyinUtil openSoftInput")
            PinyinInput.getInstance()?.viewFocus(editText)
        }

        @JvmStatic
        fun hideSoftInput() {
            LogUtils.record("PinyinUtil hideSoftInput")
            PinyinInput.getInstance()?.close()
        }

        @JvmStatic
        fun setChineseInput(editText: EditText) {
            if (editText !is PinyinEditText) {
                return
            }

            editText.setChineseInput()
        }
    }
}
