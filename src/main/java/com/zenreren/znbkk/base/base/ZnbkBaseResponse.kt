package com.zenreren.znbkk.base.base

/**
 * The envelope of the znbk API answers: code 1 means success, message says why otherwise.
 */
class ZnbkBaseResponse<out T>(
    val code: Int,
    val message: String,
    val data: T
) {
    @get:JvmName("getUpperData")
    val Data: T
        get() = data

    @get:JvmName("getUpperMessage")
    val Message: String
        get() = message
}
