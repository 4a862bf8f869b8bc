package com.zenreren.znbkk.base.cognitiveBase

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A row holding the binding of its item layout.
 */
class BaseRecyclerHolder<VB : ViewBinding>(val viewBinding: VB) : RecyclerView.ViewHolder(viewBinding.root)
