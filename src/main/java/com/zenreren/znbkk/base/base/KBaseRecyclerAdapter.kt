package com.zenreren.znbkk.base.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose subclass gives the row view. The second argument of getHolderView is the
 * view type, which is the position when the subclass returns the position as its view type.
 */
abstract class KBaseRecyclerAdapter : RecyclerView.Adapter<KBaseRecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KBaseRecyclerViewHolder =
        KBaseRecyclerViewHolder(getHolderView(parent, viewType))

    abstract fun getHolderView(parent: ViewGroup?, position: Int): View
}
