package com.zenreren.znbkk.base.networkRequest.entity

/**
 * One classic case written by the teacher; image holds a JSON array of {src} objects, or nothing.
 */
data class TeaClassicCaseT(
    val classicCase: String,
    val image: String?
)
