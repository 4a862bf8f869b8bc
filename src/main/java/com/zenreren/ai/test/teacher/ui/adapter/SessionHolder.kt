/*
 * Holds the views of one session row, each found by id once at construction so that binding code
 * can fill them without repeated lookups. It also sets the row's own bottom margin inside the
 * RecyclerView.
 */
package com.zenreren.ai.test.teacher.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.teacher.R

class SessionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tv_duration: TextView
    var tv_state: TextView
    var tv_exam_num: TextView
    var tv_pass_num: TextView
    var tv_btn_left: TextView
    var tv_btn_right: TextView
    var v_line: View

    init {
        tv_duration = itemView.findViewById(R.id.tv_duration)
        tv_state = itemView.findViewById(R.id.tv_state)
        tv_exam_num = itemView.findViewById(R.id.tv_exam_num)
        tv_pass_num = itemView.findViewById(R.id.tv_pass_num)
        tv_btn_left = itemView.findViewById(R.id.tv_btn_left)
        tv_btn_right = itemView.findViewById(R.id.tv_btn_right)
        v_line = itemView.findViewById(R.id.v_line)
    }

    /**
     * Relies on itemView.layoutParams already being RecyclerView.LayoutParams. True sets a bottom
     * margin of 12 scaled by Constant.DP, truncated to Int, and false sets 0. Reassigning the
     * params makes the row lay out again with the new margin.
     */
    fun showBottomMarginOrNot(hasBottomMargin: Boolean) {
        val layoutParams: RecyclerView.LayoutParams =
            itemView.layoutParams as RecyclerView.LayoutParams
        if (hasBottomMargin) {
            layoutParams.bottomMargin = (12 * Constant.DP).toInt()
        } else {
            layoutParams.bottomMargin = 0
        }
        itemView.layoutParams = layoutParams
    }
}
