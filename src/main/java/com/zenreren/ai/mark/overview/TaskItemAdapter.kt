package com.zenreren.ai.mark.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.mark.R
import com.zenreren.ai.mark.overview.bean.TaskItem

/** The rows of the marking tasks: name, period, answer papers handed in and marked. */
class TaskItemAdapter : RecyclerView.Adapter<TaskItemAdapter.TaskHolder>() {

    private val mData = ArrayList<TaskItem>()

    fun refreshData(list: List<TaskItem>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<TaskItem>) {
        val start = mData.size
        mData.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): TaskItem = mData[position]

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder {
        return TaskHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ai_mark_item_overview_task, parent, false)
        )
    }

    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        val item = mData[position]
        holder.tvName.text = item.taskName
        holder.tvDuration.text = item.taskTerm
        holder.tvSubmitNum.text = "已提交：" + item.submitNum
        holder.tvMarkedNum.text = "已评阅：" + item.markedNum
    }

    class TaskHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
        val tvSubmitNum: TextView = itemView.findViewById(R.id.tv_submit_num)
        val tvMarkedNum: TextView = itemView.findViewById(R.id.tv_marked_num)
    }
}
