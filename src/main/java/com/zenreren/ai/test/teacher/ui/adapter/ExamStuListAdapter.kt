/*
 * Keeps its own list of student records and binds each one to a row with name, class, seat and one
 * result text. That text is either a state in gray or the score in blue. refreshData replaces the
 * list and addData appends to it, and each ends with a full notifyDataSetChanged.
 */
package com.zenreren.ai.test.teacher.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.test.base.lib.Util
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.bean.TrackExamInfoFromRoom

/**
 * The students of one exam session: name, class, seat, and the score once marked (isMarking 5 and
 * up) or the state before.
 */
class ExamStuListAdapter : RecyclerView.Adapter<ExamStuListAdapter.ExamStuHolder>() {
    private val mDataList = ArrayList<TrackExamInfoFromRoom>()

    fun refreshData(dataList: ArrayList<TrackExamInfoFromRoom>) {
        // Clearing and then delegating to addData sends one change notice, not two.
        mDataList.clear()
        addData(dataList)
    }

    fun addData(dataList: ArrayList<TrackExamInfoFromRoom>) {
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Throws for a position outside the list, as any ArrayList index does.
     */
    fun getItem(position: Int): TrackExamInfoFromRoom = mDataList[position]

    override fun getItemCount(): Int = mDataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamStuHolder =
        ExamStuHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.ai_tea_activity_exam_stu_list_item, parent, false)
        )

    override fun onBindViewHolder(holder: ExamStuHolder, position: Int) {
        val info = mDataList[position]
        holder.tv_name.text = info.studentName
        holder.tv_class.text = info.className
        // The seat and its IP are joined as name(ip), and a null part prints as null.
        holder.tv_seat.text = info.seatName + "(" + info.seatIP + ")"
        // Codes 0, 1, 3 and 4 show a state text; every other value, including 2 and 5 and up,
        // shows the score.
        when (info.isMarking) {
            0 -> holder.setState("考试中")
            1 -> holder.setState("阅卷中")
            3 -> holder.setState("已预约")
            4 -> holder.setState("缺考")
            else -> {
                holder.tv_score.text = Util.format1point(info.stuScore)
                // Each branch sets both the text and the color, so a recycled holder never keeps
                // the other branch's color.
                holder.tv_score.setTextColor(COLOR_SCORE)
            }
        }
    }

    class ExamStuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView = itemView.findViewById(R.id.tv_name)
        var tv_class: TextView = itemView.findViewById(R.id.tv_class)
        var tv_seat: TextView = itemView.findViewById(R.id.tv_seat)
        var tv_score: TextView = itemView.findViewById(R.id.tv_score)

        fun setState(state: String) {
            tv_score.text = state
            tv_score.setTextColor(COLOR_STATE)
        }
    }

    companion object {
        /**
         * Parsed once and shared by every holder.
         */
        private val COLOR_SCORE = Color.parseColor("#0099ff")
        private val COLOR_STATE = Color.parseColor("#999999")
    }
}
