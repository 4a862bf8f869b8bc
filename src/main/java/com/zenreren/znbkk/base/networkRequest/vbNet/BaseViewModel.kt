package com.zenreren.znbkk.base.networkRequest.vbNet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenreren.znbkk.base.base.CntBaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models. launch runs a request on the main thread in viewModelScope (so
 * it ends with the view model); a failure that the block does not catch (no network, a bad answer)
 * goes to errorMsg.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    val errorMsg = MutableLiveData<String>()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            errorMsg.value = e.message ?: e.toString()
        }
    }

    val <T> CntBaseResponse<T>.data: T?
        get() = Data

    val <T> CntBaseResponse<T>.message: String
        get() = Message
}
