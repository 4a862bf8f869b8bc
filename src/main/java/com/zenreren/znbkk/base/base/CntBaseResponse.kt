/*
 * Generic response wrapper holding a status code, message and nullable payload.
 */
package com.zenreren.znbkk.base.base

class CntBaseResponse<out T>(
    val Code: Int,
    val Message: String,
    val Data: T?
)
