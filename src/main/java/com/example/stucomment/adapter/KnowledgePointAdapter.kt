/*
 * Lists weak knowledge points by name. Tapping a name fills a KlgConfigBean with the item's
 * uniqueCode, the current user's photo, name and id, and the base address, then opens the
 * knowledge-point card screen through KlgManager.
 */
package com.example.stucomment.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.stucomment.R
import com.example.stucomment.databinding.ItemKnowledgePointBinding
import com.zenreren.answer.util.FastClickUtils
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean
import com.zenreren.klgcourseware.ui.newKlg.KlgManager
import com.zenreren.znbkk.base.networkRequest.entity.KlgWeakItem

class KnowledgePointAdapter :
    BaseQuickAdapter<KlgWeakItem, BaseViewHolder>(R.layout.item_knowledge_point) {
    override fun convert(holder: BaseViewHolder, item: KlgWeakItem) {
        val binding = ItemKnowledgePointBinding.bind(holder.itemView)
        binding.TvZsd.text = item.zsdName
        FastClickUtils.addClickAlpha(binding.TvZsd)
        // Setting the listener on every bind replaces the previous one, so a recycled row always
        // opens the item it currently shows.
        binding.TvZsd.setOnClickListener {
            Log.e("pm", "进入知识点课件")
            val config = KlgConfigBean()
            // klgCode and uniqueCode both take item.uniqueCode, while klgName is left empty.
            config.klgCode = item.uniqueCode
            config.klgName = ""
            config.userPhoto = CurrentUser.PhotoPath
            config.userName = CurrentUser.UserName
            config.userID = CurrentUser.UserID
            config.closeBasicTrain = true
            // The base address is read from the adapter's context each time a name is tapped.
            config.basePlateUrl = AddressOperater(context).baseAddress
            config.uniqueCode = item.uniqueCode
            KlgManager.gotoKlgCardMainActivity(context,config)
        }
    }
}
