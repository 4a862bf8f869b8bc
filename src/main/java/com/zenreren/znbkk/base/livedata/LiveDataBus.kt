/*
 * Hands out one shared NewLiveBusData per string key and creates it on the first request.
 */
package com.zenreren.znbkk.base.livedata

import java.util.concurrent.ConcurrentHashMap

object LiveDataBus {
    private val mBusMap: ConcurrentHashMap<Any, NewLiveBusData<Any>> by lazy { ConcurrentHashMap() }

    fun <T> with(key: String): NewLiveBusData<T> {
        var target = mBusMap[key]
        if (target != null) {
            return target as NewLiveBusData<T>
        }
        // The second lookup under the lock stops two threads from storing different instances for
        // the same key.
        synchronized(mBusMap) {
            target = mBusMap[key]
            if (target == null) {
                target = NewLiveBusData<Any>()
                mBusMap[key] = target
            }
        }

        return target as NewLiveBusData<T>
    }
}
