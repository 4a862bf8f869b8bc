/*
 * Holds a case type string plus two nullable case objects, either of which may be absent.
 */
package com.zenreren.znbkk.base.networkRequest.entity

data class ClassicCaseItemBean(
    val CaseType: String,
    val TeaClassicCase: TeaClassicCaseT?,
    val StuClassicCase: StuClassicCaseS?,
)
