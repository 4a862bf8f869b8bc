/*
 * EditText carrying a one-way flag: isChineseInput starts false and setChineseInput turns it on.
 */
package org.zenreren.soft.input.pinyin

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * @Desc 由拼音键盘输入的输入框
 */
class PinyinEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle)
    : AppCompatEditText(context, attrs, defStyleAttr) {

    // 是否中文输入
    var isChineseInput = false
        /**
         * The private setter leaves setChineseInput, which only sets true, as the sole way to
         * change the flag, so it never returns to false.
         */
        private set

    fun setChineseInput() {
        isChineseInput = true
    }
}
