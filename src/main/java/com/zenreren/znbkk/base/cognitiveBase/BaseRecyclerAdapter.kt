package com.zenreren.znbkk.base.cognitiveBase

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose rows are view bindings: a subclass inflates the binding of a row and fills
 * it for a position; it also says how many rows there are.
 */
abstract class BaseRecyclerAdapter<VB : ViewBinding> : RecyclerView.Adapter<BaseRecyclerHolder<VB>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerHolder<VB> =
        BaseRecyclerHolder(onBindingView(parent))

    override fun onBindViewHolder(holder: BaseRecyclerHolder<VB>, position: Int) {
        onBindingData(holder, position)
    }

    abstract fun onBindingView(viewGroup: ViewGroup?): VB

    abstract fun onBindingData(holder: BaseRecyclerHolder<VB>, position: Int)
}
