/*
 * Singleton that gives callers RetrofitClient's service factory without subclassing it.
 */
package com.zenreren.znbkk.base.networkRequest.vbNet

object BaseRetrofitClient : RetrofitClient()
