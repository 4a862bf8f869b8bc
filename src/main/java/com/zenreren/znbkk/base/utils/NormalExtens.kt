/*
 * Extension helpers used across screens. Rx chains subscribe on the IO scheduler, deliver on the
 * main thread and can be tied to a lifecycle. Activities are started or finished with optional
 * extras and results. Fragments are added or replaced in one committed transaction, and a
 * response's status is routed to exactly one listener callback.
 */
package com.zenreren.znbkk.base.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner

import com.zenreren.znbkk.base.base.BaseResponse
import com.zenreren.znbkk.base.model.DataStatus
import com.zenreren.znbkk.base.model.ResultException
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Work subscribes on the IO scheduler. delay emits on RxJava's computation scheduler, so observeOn
 * must come after it for the result to land on the main thread. withDelay is in milliseconds, and
 * even 0 still switches threads.
 */
fun <T> Single<T>.async(withDelay: Long = 0):Single<T> {
    return subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Same thread layout as the Single version, except that every item of the Flowable is delayed by
 * withDelay milliseconds, not only the first.
 */
fun <T> Flowable<T>.async(withDelay: Long = 0):Flowable<T> {
   return subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Subscribe on the returned proxy. AutoDispose then disposes at the lifecycle event opposite the
 * one in which it subscribed, so a subscription made in onStart is disposed in onStop.
 */
fun <T> Flowable<T>.bindLifeCycle(owner: LifecycleOwner): FlowableSubscribeProxy<T> {
    return `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
}

fun <T> Single<T>.bindLifeCycle(owner: LifecycleOwner) :  SingleSubscribeProxy<T> {
    return `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
}

fun Activity.navigateTo(cls: Class<*>,bundle: Bundle? = null){
    Intent(this,cls).apply {
        bundle?.let {
            putExtras(it)
        }
    }.also {
        startActivity(it)
    }
}

/**
 * The result returns to this activity's onActivityResult, tagged with requestCode.
 */
fun Activity.navigateForResult(requestCode: Int, cls: Class<*>,bundle: Bundle? = null){
    Intent(this,cls).apply {
        bundle?.let {
            putExtras(it)
        }
    }.also {
        startActivityForResult(it,requestCode)
    }
}

fun Activity.finishWithResult(resultCode: Int = Activity.RESULT_OK, intent: Intent? = null){
    // setResult has to come before finish for the caller to receive it. With a null intent, only
    // the code is sent.
    intent?.run { setResult(resultCode, this) } ?: setResult(resultCode)
    finish()
}

inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    // func's return value is what gets committed, so the lambda must end with the transaction
    // itself, as add and replace do. commitAllowingStateLoss does not throw after the state is
    // saved, but the change can then be lost on restore.
    beginTransaction().func().commitAllowingStateLoss()
}

fun FragmentActivity.addFragment(fragment: Fragment, frameId: Int){
    supportFragmentManager.inTransaction {
        add(frameId,fragment)
    }
}

fun FragmentActivity.replaceFragment(fragment: Fragment, frameId: Int){
    supportFragmentManager.inTransaction {
        replace(frameId,fragment)
    }
}

fun <D> BaseResponse<D>.stateChangeListener(listener: StateChangeListener<D>): Unit {

    when(dataStatus){
        DataStatus.STATE_LOADING->{
            listener.onLoading()
        }
        DataStatus.STATE_ERROR->{
            listener.onError(exception)
        }
        DataStatus.STATE_SUCCESS ->{
            listener.onSuccess(data)
        }
        else ->{
            // Any status other than the three above becomes a generic error with code "-1", so the
            // listener always gets one callback.
            listener.onError(ResultException("-1","未知错误"))
        }
    }
}
