/*
 * Holds one filter option's name, its checked and previous-checked flags, and its state and layer,
 * which both default to -1.
 */
package com.example.collegereviewhomework.netHelp.data

data class CollegeFilterBean(
    var isChecked:Boolean = false,
    var state: Int = -1,
    var layer: Int = -1,
    var name: String,
    var isCheckedOld: Boolean = false,
    val examType: String = "E",
    //班级id
    val classId: String = "123456789",
    var trainingCount :Int = 0
)
