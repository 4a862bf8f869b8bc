package com.zenreren.answer.view.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter whose subclasses give each row's view in getHolderView and fill it in onBindViewHolder.
 */
abstract class BaseRecyclerAdapter : RecyclerView.Adapter<BaseRecyclerViewHolder>() {

    abstract fun getHolderView(parent: ViewGroup?, viewType: Int): View

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(getHolderView(parent, viewType))
    }
}
