/*
 * A RecyclerView adapter with one row per entry in listName; taps are passed on to the listener
 * given through setClickListener. Each bind sets the row text and adds a click handler that
 * reports the row's position.
 */
package com.zenreren.znbkxx.testreview.quesWrongTutor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenreren.znbkk.base.base.KBaseRecyclerAdapter
import com.zenreren.znbkk.base.base.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.testreview.databinding.AibkAdapterItemKnowledgepointBinding
import java.util.ArrayList

/**
 * 分类名称：AIBK
 * 类的描述：知识点列表
 */
class AibkKnowledgePointItem(val context: Context, val listName: ArrayList<String>) : KBaseRecyclerAdapter() {
    // 点击事件接口
    interface OnClickListener {
        fun onClick(position: Int)
    }

    // 点击事件监听
    private var clickListener: OnClickListener? = null

    override fun getItemId(position: Int): Long { // 设置条目Id
        return position.toLong()
    }

    /**
     * Every position is its own view type, so a view holder is only reused for the same position,
     * and getHolderView is handed the position.
     */
    override fun getItemViewType(position: Int): Int { // 设置条目类型
        return position
    }

    override fun getHolderView(parent: ViewGroup?, position: Int): View { // 设置条目布局
        val binding = AibkAdapterItemKnowledgepointBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) { // 适配条目参数
        val binding = AibkAdapterItemKnowledgepointBinding.bind(holder.convertView)
        binding.TvKnowledgePoint.text = listName[position]
        binding.LlKnowledgePoint.setOnClickListener {
            // setClickListener must be called before any row is tapped, or this line throws.
            clickListener!!.onClick(position)
        }
    }

    override fun getItemCount(): Int { // 设置条目Item数量
        return listName.size
    }

    // 设置列表点击事件
    fun setClickListener(clickChildListener: OnClickListener) {
        this.clickListener = clickChildListener
    }
}
