package com.example.stucomment.netHelper.data

/**
 * Being a data class, equality compares both case lists element by element.
 */
data class ClassicCaseBean(
    val StuClassicCase: List<StuClassicCase>,
    val TeaClassicCase: List<TeaClassicCase>
)
