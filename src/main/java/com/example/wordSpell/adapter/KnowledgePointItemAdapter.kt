/*
 * Binds a plain list of strings to a one-line layout, putting each string into tvName with no
 * other formatting or state.
 */
package com.example.wordSpell.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.wordSpell.R
import com.example.wordSpell.databinding.EvAdapterKnowledgepointItemBinding

class KnowledgePointItemAdapter(): BaseQuickAdapter<String,BaseViewHolder>(R.layout.ev_adapter_knowledgepoint_item){
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = EvAdapterKnowledgepointItemBinding.bind(holder.itemView)
        binding.tvName.text=item
    }

}
