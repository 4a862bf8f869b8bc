/*
 * Holds one named filter option with its checked flags, state and layer.
 */
package com.example.middlereviewhomework.netHelp.data

data class FilterBean(
    var isChecked: Boolean = false,
    var state: Int = -1,
    var layer: Int = -1,
    val name: String ,
    var isCheckedOld: Boolean = false,
)
