/*
 * Puts each string into its row's text view as it is, with no formatting. The rows are laid out
 * from the adapter_item_search_word layout.
 */
package com.example.middlereviewhomework.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.middlereviewhomework.R
import com.example.middlereviewhomework.databinding.AdapterItemSearchWordBinding

class SearchWordItemAdapter:BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_search_word) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = AdapterItemSearchWordBinding.bind(holder.itemView)
        binding.apply {
            tvSearchWord.text= item
        }
    }
}
