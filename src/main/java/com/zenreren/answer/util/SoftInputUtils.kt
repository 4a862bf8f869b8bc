/*
 * Adds an input filter that strips spaces typed or pasted at the very start of an EditText.
 */
package com.zenreren.answer.util

import android.text.InputFilter
import android.widget.EditText

/** Answer fields take no leading space. */
object SoftInputUtils {
    @JvmStatic
    fun setEditTextInputSpace(editText: EditText) {
        // Only input inserted at offset 0 and beginning with a space is trimmed; returning null
        // keeps any other input unchanged.
        val noLeadingSpace = InputFilter { source, _, _, _, dstart, _ ->
            if (dstart == 0 && source.isNotEmpty() && source[0] == ' ') source.toString().trimStart() else null
        }
        // Appending keeps the field's existing filters, such as a length limit, in force.
        editText.filters = editText.filters + noLeadingSpace
    }
}
