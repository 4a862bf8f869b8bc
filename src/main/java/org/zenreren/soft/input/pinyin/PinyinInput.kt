/*
 * One controller per keyboard root view, registered in a weak map keyed by that root. The instance
 * most recently created by newInstance, or picked by setKey, is the one getInstance returns.
 * onCreate hides the root and observes the owner's lifecycle; on ON_DESTROY the instance
 * unregisters itself, drops its map entry and, if current, clears the current reference. Keyboard
 * calls go to the root only when it is a YsKeyboardView.
 */
package org.zenreren.soft.input.pinyin

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.zenreren.soft.input.view.OnKeyboardStateChangeListener
import org.zenreren.soft.input.view.YsKeyboardView
import java.util.WeakHashMap

/**
 * @Desc 页面上的拼音键盘（layout_root_pinyin），每个键盘根布局一个实例，最近一个为当前实例
 */
class PinyinInput private constructor(private val mRoot: View) : LifecycleEventObserver {

    /**
     * Null when the root is not a YsKeyboardView, so the listener and focus calls below then do
     * nothing.
     */
    private val mKeyboard: YsKeyboardView? get() = mRoot as? YsKeyboardView

    fun onCreate(context: Context, root: View, owner: LifecycleOwner) {
        LogUtils.record("PinyinInput onCreate ${context.javaClass.simpleName}")
        root.visibility = View.GONE
        // Without this call the ON_DESTROY cleanup below never runs for this instance.
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            sInstances.remove(mRoot)
            // The identity check keeps an older instance's destroy from clearing a newer current
            // one.
            if (sCurrent === this) sCurrent = null
        }
    }

    fun addOnKeyboardStateChangeListener(listener: OnKeyboardStateChangeListener) {
        mKeyboard?.addOnKeyboardStateChangeListener(listener)
    }

    fun removeOnKeyboardStateChangeListener(listener: OnKeyboardStateChangeListener) {
        mKeyboard?.removeOnKeyboardStateChangeListener(listener)
    }

    fun isVisibility(): Boolean = mRoot.visibility == View.VISIBLE

    // 绑定输入框并弹出键盘
    fun viewFocus(editText: EditText) {
        mKeyboard?.viewFocus(editText)
    }

    // 隐藏键盘
    fun close() {
        mRoot.visibility = View.GONE
    }

    companion object {
        /**
         * Weak keys let an entry go once its root view is otherwise unreferenced, even without
         * ON_DESTROY.
         */
        private val sInstances = WeakHashMap<View, PinyinInput>()
        /**
         * Held strongly until the owning lifecycle is destroyed or another instance becomes
         * current.
         */
        private var sCurrent: PinyinInput? = null

        @JvmStatic
        fun newInstance(root: View): PinyinInput =
            PinyinInput(root).also {
                sInstances[root] = it
                // A new instance becomes current at once and replaces the previous one.
                sCurrent = it
            }

        // 把 root 对应的实例设为当前实例
        @JvmStatic
        fun setKey(root: View) {
            // A root that has no registered instance leaves the current one unchanged.
            sInstances[root]?.let { sCurrent = it }
        }

        @JvmStatic
        fun getInstance(): PinyinInput? = sCurrent
    }
}
