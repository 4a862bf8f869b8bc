/*
 * Binds pages of marking tasks, which RowsAdapter keeps in mData, into rows with name, term and
 * the two counts. TaskHolder looks up its four text views once per row, so binding only sets text.
 */
package com.zenreren.ai.mark.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.mark.R
import com.zenreren.ai.mark.overview.bean.TaskItem

/** The rows of the marking tasks: name, period, answer papers handed in and marked. */
class TaskItemAdapter : RowsAdapter<TaskItem, TaskItemAdapter.TaskHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder {
        return TaskHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ai_mark_item_overview_task, parent, false)
        )
    }

    /**
     * position indexes mData directly. RecyclerView binds only positions below getItemCount.
     */
    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        val item = mData[position]
        holder.tvName.text = item.taskName
        holder.tvDuration.text = item.taskTerm
        // Each count is appended as a plain number after a fixed label. For example, submitNum 12
        // shows 已提交：12.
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
