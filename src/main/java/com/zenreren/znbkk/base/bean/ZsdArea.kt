package com.zenreren.znbkk.base.bean

/**
 * A knowledge-point area to pick, with its two lines of explanation; checked marks a chosen one
 * (isChecked is the same flag).
 */
data class ZsdArea(
    val name: String,
    val firstExplain: String,
    val sccondExplain: String,
    var checked: Boolean = false
) {
    var isChecked: Boolean
        @JvmName("getIsChecked") get() = checked
        @JvmName("setIsChecked") set(value) {
            checked = value
        }
}
