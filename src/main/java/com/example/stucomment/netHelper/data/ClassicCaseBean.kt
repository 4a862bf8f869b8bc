/*
 * Groups student and teacher classic cases, each list filled from its capitalized JSON key.
 */
package com.example.stucomment.netHelper.data

import com.google.gson.annotations.SerializedName

data class ClassicCaseBean(
    @SerializedName("StuClassicCase") val stuClassicCase: List<StuClassicCase>,
    @SerializedName("TeaClassicCase") val teaClassicCase: List<TeaClassicCase>
)
