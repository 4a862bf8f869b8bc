package com.zenreren.znbkxx.stuanalysis.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.hjq.toast.Toaster
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel

/**
 * The base layer's view-binding activity, with the toast that this module's screens show.
 */
abstract class BaseVBActivity<VM : BaseViewModel, VB : ViewBinding>(block: (LayoutInflater) -> VB) :
    com.zenreren.znbkk.base.base.BaseVBActivity<VM, VB>(block) {

    fun toast(message: String) {
        Toaster.show(message)
    }
}

/**
 * The base layer's view-binding fragment. providerContext says whom the view model belongs to: this
 * fragment when it returns a Fragment, else the host activity (the base layer's default).
 */
abstract class BaseVBFragment<VM : BaseViewModel, VB : ViewBinding>(block: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    com.zenreren.znbkk.base.base.BaseVBFragment<VM, VB>(block) {

    open fun providerContext(): Any? = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        if (providerContext() is Fragment) {
            providerVMClass()?.let {
                lifecycle.removeObserver(viewModel)
                viewModel = ViewModelProvider(this).get(it)
                lifecycle.addObserver(viewModel)
            }
        }
        return root
    }
}
