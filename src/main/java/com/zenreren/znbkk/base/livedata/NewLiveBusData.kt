package com.zenreren.znbkk.base.livedata

import androidx.lifecycle.MutableLiveData

/**
 * The live data of one LiveDataBus key: what is posted under the key reaches its observers.
 */
class NewLiveBusData<T> : MutableLiveData<T>()
