package com.zenreren.znbkk.base.utils

import com.zenreren.znbkk.base.model.ResultException

interface StateChangeListener<D> {
    fun onLoading()
    fun onError(e: ResultException?)
    fun onSuccess(data: D?)
}
