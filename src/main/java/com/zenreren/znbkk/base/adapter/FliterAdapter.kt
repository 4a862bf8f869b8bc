/*
 * Binds each QuesType to a row that shows its name. A checked row has blue text on a light-blue
 * background; any other row has dark text on grey. A tap reports the opposite of the row's flag
 * and its position. The adapter changes no state itself, so a row looks different only after the
 * list is changed and re-bound.
 */
package com.zenreren.znbkk.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.bean.QuesType

/**
 * 收藏筛选弹窗里的题型列表：选中项高亮，点击交给 ClickCallBack 处理（由它改选中状态并刷新）
 */
class FliterAdapter(
    private val list: MutableList<QuesType>,
    private val callBack: ClickCallBack
) : RecyclerView.Adapter<FliterAdapter.ViewHolder>() {

    interface ClickCallBack {
        fun onClick(isChecked: Boolean, position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_fliter_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fliter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val context = holder.itemView.context
        // The genre name is shown when there is one, else the type name.
        holder.tvName.text = if (item.genreName.isNullOrEmpty()) item.typeName else item.genreName
        holder.tvName.isSelected = item.isChecked
        holder.tvName.setTextColor(ContextCompat.getColor(context, if (item.isChecked) R.color.c_blue_1 else R.color.c333333))
        holder.tvName.setBackgroundColor(ContextCompat.getColor(context, if (item.isChecked) R.color.cf2f9ff else R.color.cf2f2f2))
        holder.itemView.setOnClickListener {
            // The flag comes from the item bound here, but the position is read at tap time. A row
            // that has moved since binding therefore reports where it is now, and a row that has
            // been removed reports NO_POSITION (-1).
            callBack.onClick(!item.isChecked, holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = list.size
}
