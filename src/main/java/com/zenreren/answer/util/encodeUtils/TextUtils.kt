/*
 * Null-safe text checks in which null counts as empty.
 */
package com.zenreren.answer.util.encodeUtils

/** Null-safe text checks. */
object TextUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /**
     * Two nulls are equal; otherwise the contents are compared as strings.
     */
    @JvmStatic
    fun equals(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()
}
