package com.zenreren.znbkk.base.cognitiveNet.retrofit.bean

/**
 * The envelope of the class-report API answers: code 1 means success, message says why otherwise.
 */
data class BaseResponse<T>(
    val code: Int,
    val message: String?,
    val data: T?
)
