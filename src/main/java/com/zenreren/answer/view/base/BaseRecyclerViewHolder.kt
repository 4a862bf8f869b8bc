package com.zenreren.answer.view.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder that only keeps its row view; adapters find the row's children on it.
 */
open class BaseRecyclerViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView)
