package com.zenreren.ai.mark.overview

import androidx.recyclerview.widget.RecyclerView

/** The rows of a paged marking list: replaced on a refresh, appended on a next page. */
abstract class RowsAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    protected val mData = ArrayList<T>()

    fun refreshData(list: List<T>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        val start = mData.size
        mData.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = mData[position]

    override fun getItemCount(): Int = mData.size
}
