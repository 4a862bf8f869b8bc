package com.zenreren.znbkk.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes only what is set after this call: the owner's earlier observers of this LiveData are
 * removed, and the value it already holds is not delivered again.
 */
fun <T> LiveData<T>.observeNew(owner: LifecycleOwner, observer: (T) -> Unit) {
    removeObservers(owner)
    val held = value
    var skipHeld = held != null
    observe(owner) {
        if (skipHeld && it === held) skipHeld = false else observer(it)
    }
}
