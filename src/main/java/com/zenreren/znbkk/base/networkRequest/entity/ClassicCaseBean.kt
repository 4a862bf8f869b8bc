package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The classic cases of a question: the teacher's own and the chosen student answers.
 */
data class ClassicCaseBean(
    val teaClassicCase: List<TeaClassicCaseT>,
    val stuClassicCase: List<StuClassicCaseS>
)
