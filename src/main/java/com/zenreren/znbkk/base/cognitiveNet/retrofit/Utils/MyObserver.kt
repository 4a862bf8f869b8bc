package com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils

import android.content.Context
import com.zenreren.znbkk.base.cognitiveNet.retrofit.appUserInfor.DialogLoading
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Unwraps a class-report answer: code 1 hands data to onSuccess, anything else or a failed request
 * hands a message to onFailure. A non-empty message is shown in a loading dialog while the request
 * runs.
 */
abstract class MyObserver<T>(context: Context, private val message: String) : Observer<BaseResponse<T>> {

    private val dialog: DialogLoading? =
        if (message.isEmpty()) null else DialogLoading(context).also { it.message = message }

    override fun onSubscribe(d: Disposable) {
        dialog?.show()
    }

    override fun onNext(response: BaseResponse<T>) {
        val data = response.data
        if (response.code == 1 && data != null) {
            onSuccess(data)
        } else {
            onFailure(response.message ?: "请求失败")
        }
    }

    override fun onError(e: Throwable) {
        dialog?.dismiss()
        onFailure(e.message ?: "网络异常")
    }

    override fun onComplete() {
        dialog?.dismiss()
    }

    abstract fun onSuccess(result: T)

    abstract fun onFailure(errorMsg: String)
}
