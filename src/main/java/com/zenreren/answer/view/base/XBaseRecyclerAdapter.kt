/*
 * Adapter base in which creating and binding rows go to two abstract hooks: onBindingView makes a
 * VB binding and onBindingData fills it. viewType is not passed on, so every row of one adapter
 * uses the same binding class.
 */
package com.zenreren.answer.view.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adapter over view-binding rows: onBindingView makes a row's binding, onBindingData fills it.
 */
abstract class XBaseRecyclerAdapter<VB : ViewBinding> : RecyclerView.Adapter<XBaseRecyclerHolder<VB>>() {

    abstract fun onBindingView(viewGroup: ViewGroup?): VB

    abstract fun onBindingData(holder: XBaseRecyclerHolder<VB>, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XBaseRecyclerHolder<VB> {
        return XBaseRecyclerHolder(onBindingView(parent))
    }

    override fun onBindViewHolder(holder: XBaseRecyclerHolder<VB>, position: Int) {
        onBindingData(holder, position)
    }
}
