package com.zenreren.answer.view.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View-binding fragment whose subclasses build their screen in initView, once the view exists.
 */
abstract class XBaseFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun initView()
}
