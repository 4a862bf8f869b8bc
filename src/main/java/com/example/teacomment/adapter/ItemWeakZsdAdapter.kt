/*
 * Lists weak knowledge points by name. Tapping one builds a KlgConfigBean from the current user
 * and the item's uniqueCode, then opens the courseware card screen through KlgManager.
 */
package com.example.teacomment.adapter

import android.content.Context
import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.teacomment.R
import com.example.teacomment.databinding.AdapterItemWeakZsdBinding
import com.zenreren.answer.util.FastClickUtils
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean
import com.zenreren.klgcourseware.ui.newKlg.KlgManager
import com.zenreren.znbkk.base.networkRequest.entity.KlgWeakItem

/**
 * 薄弱知识点适配器
 */
class ItemWeakZsdAdapter :  BaseQuickAdapter<KlgWeakItem, BaseViewHolder>(R.layout.adapter_item_weak_zsd) {
    override fun convert(holder: BaseViewHolder, item: KlgWeakItem) {
        // The binding is attached to the row view that already exists, so no new layout is
        // inflated.
        val viewBinding = AdapterItemWeakZsdBinding.bind(holder.itemView)
        viewBinding.run {
            TvZsd.text = item.zsdName
        }

        //添加点击透明效果
        FastClickUtils.addClickAlpha(viewBinding.TvZsd)

        viewBinding.TvZsd.setOnClickListener {
            Log.e("pm", "进入知识点课件")
            // The user type comes from the app's preferences and defaults to 2 when it is absent.
            // Any other value sets closeBasicTrain to true.
            val userType = context.getSharedPreferences(
                "zenreren_freeStudy_sp",
                Context.MODE_PRIVATE
            ).getInt("currentUserType", 2)

            val mKlgConfigBean = KlgConfigBean().also {
                // klgCode and uniqueCode both come from the item's uniqueCode, and klgName is left
                // empty.
                it.klgCode = item.uniqueCode
                it.klgName = ""
                it.userPhoto = CurrentUser.PhotoPath
                it.userName = CurrentUser.UserName
                it.userID = CurrentUser.UserID
                it.closeBasicTrain = userType != 2
                it.basePlateUrl = AddressOperater(context).getBaseAddress()
                it.uniqueCode = item.uniqueCode
            }

            KlgManager.gotoKlgCardMainActivity(context, mKlgConfigBean)
        }
    }
}
