/*
 * Binds each string in the adapter's data to the search-word row layout. It only sets the row's
 * text, with no highlighting or click handling.
 */
package com.example.collegereviewhomework.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.collegereviewhomework.R
import com.example.collegereviewhomework.databinding.AdapterItemCollegeSearchWordBinding

class SearchWordItemAdapter :
    com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_college_search_word) {
    override fun convert(holder: BaseViewHolder, item: String) {
        AdapterItemCollegeSearchWordBinding.bind(holder.itemView).apply {
            tvSearchWord.text = item
        }
    }

}
