/*
 * Feeds a RecyclerView a flat list of ISession entries that mixes date headers and session rows,
 * choosing each row's layout from the entry's getDataType(). Callers replace or extend the list
 * with refreshData, addData or clear, and each of these redraws the whole list. Binding casts each
 * entry to DateInfo or SessionInfo according to its type. Session rows show or hide optional texts
 * and buttons depending on null values, style a state label, and give the row whose index is total
 * - 1 a rounded bottom.
 */
package com.zenreren.ai.test.teacher.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.bean.session.DateInfo
import com.zenreren.ai.test.teacher.bean.session.SessionInfo

class SessionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds element references copied out of the callers' lists, so later changes to a list passed
     * in are not seen here.
     */
    private var mDataList: ArrayList<ISession> = ArrayList()

    /**
     * Clears first and then reuses addData, so the adapter shows exactly the given entries and
     * notifies only once.
     */
    fun refreshData(dataList: java.util.ArrayList<ISession>) {
        mDataList.clear()
        addData(dataList)
    }

    fun addData(dataList: java.util.ArrayList<ISession>) {
        mDataList.addAll(dataList)
        // trimToSize only drops spare capacity. notifyDataSetChanged rebinds every visible row,
        // since no finer change is reported.
        mDataList.trimToSize()
        notifyDataSetChanged()
    }

    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ISession {
        return mDataList[position]
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return mDataList[position].getDataType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 gets the date layout, and every other type, 1 included, gets the session layout.
        if (viewType == 0) {
            return SessionDateHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_tea_fragment_session_list_item_date, parent, false)
            )
        }
        return SessionHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ai_tea_fragment_session_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = mDataList[position]
        val viewType = getItemViewType(position)
        if (viewType == 0) {
            // These casts need getDataType() to match the class: an entry reporting 0 must be a
            // DateInfo and one reporting 1 a SessionInfo, or a ClassCastException follows.
            val dateData = data as DateInfo
            val dateHolder = viewHolder as SessionDateHolder
            dateHolder.tv_date.text = dateData.date
        } else if (viewType == 1) {
            val sessionData = data as SessionInfo
            val sessionHolder = viewHolder as SessionHolder
            sessionHolder.tv_duration.text = sessionData.duration
            val examNumMsg = sessionData.examNumMsg
            // Both branches set visibility because holders are recycled; a null message uses GONE
            // so the view takes no space.
            if (examNumMsg == null) {
                sessionHolder.tv_exam_num.visibility = View.GONE
            } else {
                sessionHolder.tv_exam_num.text = examNumMsg
                sessionHolder.tv_exam_num.visibility = View.VISIBLE
            }
            val passNumMsg = sessionData.passNumMsg
            if (passNumMsg == null) {
                sessionHolder.tv_pass_num.visibility = View.GONE
            } else {
                sessionHolder.tv_pass_num.text = passNumMsg
                sessionHolder.tv_pass_num.visibility = View.VISIBLE
            }
            val leftBtn = sessionData.leftBtn
            if (leftBtn == null) {
                sessionHolder.tv_btn_left.visibility = View.GONE
            } else {
                sessionHolder.tv_btn_left.visibility = View.VISIBLE
                sessionHolder.tv_btn_left.text = leftBtn
            }
            val rightBtn = sessionData.rightBtn
            // With no right button but a left one, INVISIBLE keeps the right button's slot in the
            // layout; with neither button, GONE removes it.
            if (rightBtn == null) {
                if (sessionData.leftBtn == null) {
                    sessionHolder.tv_btn_right.visibility = View.GONE
                } else {
                    sessionHolder.tv_btn_right.visibility = View.INVISIBLE
                }
            } else {
                sessionHolder.tv_btn_right.visibility = View.VISIBLE
                sessionHolder.tv_btn_right.text = rightBtn
            }
            // States 0, 1 and 2 each set text, background drawable and text color together; any
            // other value leaves the label as it was last bound.
            when (sessionData.state) {
                0 -> {
                    sessionHolder.tv_state.text = "待开考"
                    sessionHolder.tv_state.setBackgroundResource(R.drawable.ai_tea_shape_fragment_session_list_state_will)
                    sessionHolder.tv_state.setTextColor(COLOR_WILL)
                }
                1 -> {
                    sessionHolder.tv_state.text = "考试中"
                    sessionHolder.tv_state.setBackgroundResource(R.drawable.ai_tea_shape_fragment_session_list_state_doing)
                    sessionHolder.tv_state.setTextColor(COLOR_DOING)
                }
                2 -> {
                    sessionHolder.tv_state.text = "已结束"
                    sessionHolder.tv_state.setBackgroundResource(R.drawable.ai_tea_shape_fragment_session_list_state_did)
                    sessionHolder.tv_state.setTextColor(COLOR_DID)
                }
            }
            // For example, index 2 of total 3 is the final row: it gets the rounded-bottom
            // background, no divider and a bottom margin, while other rows get plain white and a
            // visible divider.
            if (sessionData.index == sessionData.total - 1) {
                sessionHolder.itemView.setBackgroundResource(R.drawable.ai_tea_shape_bg_round_white_bottom_lr)
                sessionHolder.v_line.visibility = View.INVISIBLE
                sessionHolder.showBottomMarginOrNot(true)
            } else {
                sessionHolder.itemView.setBackgroundColor(Color.WHITE)
                sessionHolder.v_line.visibility = View.VISIBLE
                sessionHolder.showBottomMarginOrNot(false)
            }
        }
    }

    companion object {
        private val COLOR_DID = Color.parseColor("#666666")
        private val COLOR_DOING = Color.parseColor("#0099ff")
        private val COLOR_WILL = Color.parseColor("#ff8001")
    }
}
