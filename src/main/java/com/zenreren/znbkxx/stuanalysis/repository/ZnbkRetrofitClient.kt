package com.zenreren.znbkxx.stuanalysis.repository

import com.zenreren.znbkk.base.networkRequest.vbNet.RetrofitClient

/**
 * The module's client for the znbk services.
 */
object ZnbkRetrofitClient : RetrofitClient()
