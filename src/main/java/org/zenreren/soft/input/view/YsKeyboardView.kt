/*
 * A custom soft keyboard that types into registered EditText fields instead of the system input
 * method. A background thread builds sixteen Keyboard layouts in four families (lowercase,
 * uppercase, symbols, more symbols), each indexed by a mode 0 to 3. A touch on a registered
 * YsEditText reaches viewFocus, which hides the system input method, focuses the field, shows the
 * view and loads the lowercase layout for the current mode. Key presses flow through the action
 * listener into the key* methods, which either swap the layout or edit the current field through
 * input and keyDown. Visibility changes notify the state listeners, and the activity lifecycle
 * drops focusability on pause and releases references on destroy.
 */
package org.zenreren.soft.input.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.zenreren.soft.input.R
import org.zenreren.soft.input.inputmethodservice.Keyboard
import org.zenreren.soft.input.inputmethodservice.KeyboardView

/**
 * Observes the host lifecycle so that the current field and the listeners are released when the
 * activity is destroyed.
 */
class YsKeyboardView(
    context: Context?,
    attrs: AttributeSet?
) : KeyboardView(context, attrs), LifecycleEventObserver {

    // 当前键盘对应的 EditText
    private var mCurrentEditText: EditText? = null

    // 是否显示过了
    private var mIsPreviewed = false

    // 当前键盘模式
    private var mKeyboardMode = 0

    // 口语按键的状态监听器
    private var mOnKeyboardOralSateChangeListener: OnKeyboardOralSateChangeListener? = null

    // 特殊按键的背景
    @Volatile
    private var mSpecialDrawable: Drawable? = null

    // 各类键盘，按键盘模式（0~3）存放
    private val mLowCaseKeyboards = arrayOfNulls<Keyboard>(4)
    private val mUpperCaseKeyboards = arrayOfNulls<Keyboard>(4)
    private val mCharactersKeyboards = arrayOfNulls<Keyboard>(4)
    private val mMoreKeyboards = arrayOfNulls<Keyboard>(4)

    // 当前键盘是否小写
    private var mIsLowCase = true

    // 存放键盘状态实时监听器
    private val mOnKeyboardStateChangeListeners = ArrayList<OnKeyboardStateChangeListener>()

    /**
     * All layouts are assigned on another thread. mSpecialDrawable is volatile and written last,
     * so the touch listener treats its non-null value as the sign that every array slot is filled.
     */
    init {
        // 在子线程中构建所有键盘
        Thread {
            mLowCaseKeyboards[0] = Keyboard(context, R.xml.keyboard_lowcase)
            mLowCaseKeyboards[1] = Keyboard(context, R.xml.keyboard_lowcase_no_enter)
            mLowCaseKeyboards[2] = Keyboard(context, R.xml.keyboard_lowcase_no_oral)
            mLowCaseKeyboards[3] = Keyboard(
                context,
                R.xml.keyboard_lowcase_no_oral_enter
            )
            mUpperCaseKeyboards[0] = Keyboard(context, R.xml.keyboard_uppercase)
            mUpperCaseKeyboards[1] = Keyboard(context, R.xml.keyboard_uppercase_no_enter)
            mUpperCaseKeyboards[2] = Keyboard(context, R.xml.keyboard_uppercase_no_oral)
            mUpperCaseKeyboards[3] = Keyboard(
                context,
                R.xml.keyboard_uppercase_no_oral_enter
            )
            mCharactersKeyboards[0] = Keyboard(context, R.xml.keyboard_characters)
            mCharactersKeyboards[1] = Keyboard(context, R.xml.keyboard_characters_no_enter)
            mCharactersKeyboards[2] = Keyboard(context, R.xml.keyboard_characters_no_oral)
            mCharactersKeyboards[3] =  Keyboard(context, R.xml.keyboard_characters_no_oral_enter)
            mMoreKeyboards[0] = Keyboard(context, R.xml.keyboard_more)
            mMoreKeyboards[1] = Keyboard(context, R.xml.keyboard_more_no_enter)
            mMoreKeyboards[2] = Keyboard(context, R.xml.keyboard_more_no_oral)
            mMoreKeyboards[3] = Keyboard(context, R.xml.keyboard_more_no_oral_enter)

            // Throws if context is null. The drawable is also the background for negative-code
            // keys in getSpecialKeyBackground.
            mSpecialDrawable = ContextCompat.getDrawable(context!!, R.drawable.btn_keyboard_key_x)
        }.start()

        // 键盘按钮响应事件

        setOnKeyboardActionListener(object : OnKeyboardActionListener {

            // The oral key press is forwarded only while a field is current, so the listener
            // always receives a non-null EditText.
            override fun onPress(primaryCode: Int) {
                val editText = mCurrentEditText
                if (editText != null)
                    if (primaryCode == KEYCODE_ORAL)
                        mOnKeyboardOralSateChangeListener?.onKeyboardOralPress(editText)
            }

            override fun onRelease(primaryCode: Int) {
                // 此处不判断 mCurrentEditText 是否为空，保证按下后总能收到松开的回调
                if (primaryCode == KEYCODE_ORAL)
                    mOnKeyboardOralSateChangeListener?.onKeyboardOralRelease()
            }

            // Any code not matched here goes to keyInput, which drops codes of zero or below.
            // Negative custom codes without a branch, such as KEYCODE_ORAL, therefore type
            // nothing.
            override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                when (primaryCode) {
                    Keyboard.KEYCODE_SHIFT -> keyShift()
                    Keyboard.KEYCODE_MODE_CHANGE -> keyCharacters()
                    KEYCODE_MORE -> keyCharactersMore()
                    KEYCODE_ABC -> keyAbc()
                    KEYCODE_BACK -> keyBack()
                    Keyboard.KEYCODE_DELETE -> keyDelete()
                    KEYCODE_ENTER -> keyEnter()
                    Keyboard.KEYCODE_CANCEL -> keyCancel()
                    else -> keyInput(primaryCode)
                }
            }

            override fun onText(text: CharSequence?) {
                if (text != null) {
                    input(text)
                }
            }

            override fun swipeLeft() {}
            override fun swipeRight() {}
            override fun swipeDown() {}
            override fun swipeUp() {}
        })

        // Only an AppCompatActivity context registers the observer. With any other context,
        // onStateChanged is never called and nothing is released automatically.
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    // 注册到 EditText 上的触摸监听
    private val mOnTouchListener = View.OnTouchListener { v, event ->
        if (mSpecialDrawable == null) {
            // 键盘尚未加载完成
            return@OnTouchListener false
        }

        // Only an ACTION_UP on a YsEditText whose isClick() is true opens the keyboard. Returning
        // false lets the EditText still handle the touch itself.
        if (event.action == MotionEvent.ACTION_UP && v is YsEditText && v.isClick()) {
            viewFocus(v)
        }

        false
    }

    /**
     * This runs after the first init block and the touch listener initializer. The assignment goes
     * through the overridden setVisibility, which notifies no one here because mIsPreviewed is
     * still false.
     */
    init {
        // 键盘初始化默认隐藏、不显示缩略气泡
        visibility = GONE
        isPreviewEnabled = false
    }

    /**
     * On pause the field keeps its text but stops being focusable until viewFocus or input makes
     * it focusable again.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            mCurrentEditText?.let {
                // 暂停时让输入框失去可聚焦状态
                it.requestFocus()
                // Making a focused view non-focusable clears its focus, which is what removes the
                // cursor.
                it.isFocusable = false
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // 销毁时释放 EditText 与监听器，并移除观察者
            mCurrentEditText = null
            mOnKeyboardStateChangeListeners.clear()
            // Removing the observer after clearing means a later lifecycle event cannot touch the
            // released state.
            source.lifecycle.removeObserver(this)
        }
    }

    internal fun addOnKeyboardStateChangeListener(listener: OnKeyboardStateChangeListener) {
        mOnKeyboardStateChangeListeners.add(listener)
    }

    internal fun removeOnKeyboardStateChangeListener(listener: OnKeyboardStateChangeListener) {
        mOnKeyboardStateChangeListeners.remove(listener)
    }

    internal fun setOnKeyboardOralSateChangeListener(listener: OnKeyboardOralSateChangeListener) {
        this.mOnKeyboardOralSateChangeListener = listener
    }

    /**
     * Replaces any touch listener the field already had, so each field routes its taps to this one
     * keyboard.
     */
    internal fun register(editText: EditText) {
        editText.setOnTouchListener(mOnTouchListener)
    }

    /**
     * Only the enter key gets a custom label, and only when imeOptions equals IME_ACTION_DONE
     * exactly and a label is set. For example, the label "Search" is shown as "Se". Returning null
     * keeps the layout's own label.
     */
    override fun getCustomLabel(key: Keyboard.Key): String? {
        if (key.codes[0] == KEYCODE_ENTER) {
            mCurrentEditText?.let {
                val imeActionLabel = it.imeActionLabel?.toString() ?: ""
                if (it.imeOptions == EditorInfo.IME_ACTION_DONE && !imeActionLabel.isNullOrEmpty()) {
                    // 定制为 imeActionLabel，最多两个字符
                    return if (imeActionLabel.length <= 2) imeActionLabel else imeActionLabel.substring(0, 2)
                }
            }
        }
        return null
    }

    /**
     * Negative codes mark special keys, including the custom codes in the companion object. They
     * return null until the background thread has loaded the drawable.
     */
    override fun getSpecialKeyBackground(key: Keyboard.Key): Drawable? {
        return if (key.codes[0] < 0) mSpecialDrawable else super.getSpecialKeyBackground(key)
    }

    /**
     * When canShowKeyboard returns false, any request, even VISIBLE, ends as GONE and no listener
     * is told.
     */
    override fun setVisibility(visibility: Int) {
        if (!KeyBoardUtil.canShowKeyboard(resources)) {
            super.setVisibility(GONE)
            return
        }
        val oldVisibility = getVisibility()
        super.setVisibility(visibility)

        // 第一次设为可见时，记录已显示过
        if (!mIsPreviewed && visibility == VISIBLE)
            mIsPreviewed = true

        // 如果确定显示过了 && 确实发生了显示隐藏状态的变化，通知外界监听器
        if (mIsPreviewed && visibility != oldVisibility)
            for (onKeyboardViewListener in mOnKeyboardStateChangeListeners)
                onKeyboardViewListener.onKeyboardStateChange(visibility == VISIBLE)
    }

    // 输入框被点击后，显示键盘并切到小写键盘
    internal fun viewFocus(v: View) {
        // Non-EditText views are ignored, since every later step needs an editable field.
        if (v !is EditText) return

        // 隐藏系统输入法，并让输入框获得焦点
        hideSystemInputMethod(v)
        if (!v.hasFocus()) {
            v.isFocusable = true
            v.isFocusableInTouchMode = true
            v.requestFocus()
        }
        // Checked again because requestFocus can fail. Without focus, the field is not adopted and
        // the keyboard stays hidden.
        if (v.hasFocus()) {
            mCurrentEditText = v
            visibility = VISIBLE
            // Each field starts on lowercase for the current mode. For example, mode 2 loads
            // keyboard_lowcase_no_oral.
            setKeyboard(mLowCaseKeyboards[mKeyboardMode])
            mIsLowCase = true
            refreshKeyboard()
        }
    }

    // （对外接口）键盘未显示时修改模式
    internal fun setKeyboardMode(mode: Int) {
        // A mode change is refused while the keyboard is visible, so the shown layout and
        // mKeyboardMode stay consistent. The enum overload below has no such guard.
        if (visibility == VISIBLE) return
        mKeyboardMode = mode
    }

    // （对外接口）按隐藏按钮的类型设置模式
    internal fun setKeyboardMode(mode: KeyboardMode) {
        // Maps each enum value to the array index used by every layout family.
        this.mKeyboardMode = when (mode) {
            KeyboardMode.NORMAL -> 0
            KeyboardMode.NO_ENTER -> 1
            KeyboardMode.NO_ORAL -> 2
            KeyboardMode.NO_ORAL_ENTER -> 3
        }
    }

    /**************************************************************** 按键行为 ****************************************************************/

    // 键盘字符输入
    private fun keyInput(primaryCode: Int) {
        // Positive codes are taken as UTF-16 units, so 97 types "a".
        if (primaryCode <= 0) return
        input(primaryCode.toChar().toString())
    }

    // 退格
    private fun keyDelete() {
        // Makes sure the field has focus and a valid cursor before the delete key event is
        // dispatched.
        focusAndSelect()
        keyDown(KeyEvent.KEYCODE_DEL)
    }

    // 回车（换行）
    private fun keyEnter() {
        focusAndSelect()
        keyDown(KeyEvent.KEYCODE_ENTER)
    }

    // 取消
    private fun keyCancel() {
        // Hiding goes through setVisibility, so the state listeners hear false.
        visibility = GONE

        mCurrentEditText?.let {
            // 隐藏键盘后让输入框失去可聚焦状态
            it.requestFocus()
            it.isFocusable = false
        }
    }

    // 大小写切换
    private fun keyShift() {
        // Only the lowercase and uppercase families toggle here. mIsLowCase is not updated when
        // moving to the symbol layouts.
        if (mIsLowCase) {
            // 切换成大写
            setKeyboard(mUpperCaseKeyboards[mKeyboardMode])
            mIsLowCase = false
        } else {
            // 切换成小写
            setKeyboard(mLowCaseKeyboards[mKeyboardMode])
            mIsLowCase = true
        }
        refreshKeyboard()
    }

    // 字母切换特殊符号
    private fun keyCharacters() {
        // Symbol layouts leave mIsLowCase unchanged. keyAbc resets it when returning to letters.
        setKeyboard(mCharactersKeyboards[mKeyboardMode])
        refreshKeyboard()
    }

    // 切换到更多符号
    private fun keyCharactersMore() {
        setKeyboard(mMoreKeyboards[mKeyboardMode])
        refreshKeyboard()
    }

    // 切换回小写字母
    private fun keyAbc() {
        setKeyboard(mLowCaseKeyboards[mKeyboardMode])
        mIsLowCase = true
        refreshKeyboard()
    }

    // 从更多符号返回符号键盘
    private fun keyBack() {
        setKeyboard(mCharactersKeyboards[mKeyboardMode])
        refreshKeyboard()
    }

    /**************************************************************** 底层函数 ****************************************************************/

    // 向当前输入框发送按键事件
    private fun keyDown(keycode: Int, action: Int = KeyEvent.ACTION_DOWN) {
        // Callers send only ACTION_DOWN. No matching ACTION_UP is dispatched.
        mCurrentEditText?.dispatchKeyEvent(KeyEvent(action, keycode))
    }

    /**
     * resize recomputes the key layout for the new keyboard. postInvalidate schedules the redraw
     * and may be called from any thread.
     */
    private fun refreshKeyboard() {
        resize()
        postInvalidate()
    }

    // 逻辑：确保切换到焦点 EditText，且 EditText 的光标位置是这段文字的后面
    // 用途：调用系统中的按键监听 dispatchKeyEvent 前调用本函数
    private fun focusAndSelect() {
        // With no current field, nothing happens, and the key event that follows is dropped in
        // keyDown.
        mCurrentEditText?.let {
            val isFouced: Boolean = it.hasFocus()
            if (!isFouced) {
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                it.requestFocus()
                // Gaining focus this way puts the cursor at the end. For example, with "abc" the
                // cursor moves to index 3.
                it.setSelection(it.text.toString().length)
            } else if (it.text.isNotEmpty() && it.selectionStart < 0) {
                // 光标无效时移到末尾
                it.setSelection(it.text.toString().length)
            }
        }
    }

    // 输入一串字符
    private fun input(s: CharSequence) {
        // This replaces the selection or inserts at the cursor. For example, in "abc" with the
        // cursor at 1, typing "X" gives "aXbc", and with 1..2 selected it gives "aXc".
        mCurrentEditText?.let {
            var start = it.selectionStart
            var end = it.selectionEnd
            // A negative index means there is no cursor. The cursor is moved to the end and the
            // indices are read again, so the text is appended.
            if (start < 0 || end < 0) {
                // 无选区时把光标移到末尾
                val textLength: Int = it.text.toString().length
                it.setSelection(textLength)
                start = it.selectionStart
                end = it.selectionEnd
            }
            // 替换选区内容或插入文本到光标位置
            val editable = it.text
            editable?.replace(start, end, s)
            // Focus is restored after editing, so text typed while the field was unfocused still
            // lands and the field becomes active again.
            if (!it.hasFocus()) {
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                it.requestFocus()
            }
        }
    }

    /**
     * Custom key codes are negative so they get the special background and are never typed as
     * characters by keyInput.
     */
    companion object {
        /**************************************************************** 特殊按钮 ****************************************************************/
        @JvmStatic
        private val KEYCODE_ORAL = -7
        @JvmStatic
        private val KEYCODE_ENTER = -8
        @JvmStatic
        private val KEYCODE_MORE = -9
        @JvmStatic
        private val KEYCODE_ABC = -10
        @JvmStatic
        private val KEYCODE_BACK = -11
    }

}
