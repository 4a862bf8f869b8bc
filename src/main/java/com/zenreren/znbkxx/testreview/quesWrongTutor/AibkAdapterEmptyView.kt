/*
 * A one-row RecyclerView adapter that shows the given emptyInfo text in an empty-state layout,
 * using a font loaded from assets.
 */
package com.zenreren.znbkxx.testreview.quesWrongTutor

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenreren.znbkk.base.base.KBaseRecyclerAdapter
import com.zenreren.znbkk.base.base.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.testreview.databinding.AibkAdapterItemEmptyViewBinding

/**
 * 分类名称：AIBK
 * 类的描述：空数据布局
 */
class AibkAdapterEmptyView(val context: Context, val emptyInfo: String) : KBaseRecyclerAdapter() {
    // 设置条目布局
    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        val binding = AibkAdapterItemEmptyViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    // 适配条目参数
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // This binds to the layout that getHolderView inflated, so the holder's convertView must
        // be that layout's root.
        val binding = AibkAdapterItemEmptyViewBinding.bind(holder.convertView)
        binding.TvEmptyKnowledgeMessage.text = emptyInfo
        // The font is read from assets again on every bind, but getItemCount always returns one,
        // so the list only ever has this one row.
        val type = Typeface.createFromAsset(context.assets, "fonts/happy.ttf")
        binding.TvEmptyKnowledgeMessage.typeface = type
    }

    // 设置条目Item数量
    override fun getItemCount(): Int = 1


}
