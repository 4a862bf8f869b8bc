package com.zenreren.znbkk.base.base

import com.zenreren.znbkk.base.model.DataStatus
import com.zenreren.znbkk.base.model.ResultException

/**
 * One state of a request: loading, an error with its exception, or success with its data.
 */
class BaseResponse<T>(
    var dataStatus: DataStatus? = null,
    var data: T? = null,
    var exception: ResultException? = null
)
