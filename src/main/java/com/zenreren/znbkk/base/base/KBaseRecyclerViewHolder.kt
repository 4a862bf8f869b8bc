package com.zenreren.znbkk.base.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row that keeps its view as convertView, for the adapter to bind.
 */
class KBaseRecyclerViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView)
