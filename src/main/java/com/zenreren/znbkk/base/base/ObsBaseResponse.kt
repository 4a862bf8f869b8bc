package com.zenreren.znbkk.base.base

/**
 * The envelope of the OBS upload answers: code 1 means success, data is the stored path.
 */
class ObsBaseResponse<out T>(
    val code: Int,
    val message: String,
    val data: T
)
