/*
 * Draws a timeline with one row per entry in releasedPaperList. Each row is labeled with the
 * month, day and weekday taken from dayTime, and the row whose position equals the bean's
 * timeIndex shows a focused dot. Tapping a row stores its position in timeIndex, redraws every row
 * and reports the position through clickDayItem. That position uses the same indexing into
 * releasedPaperList that ItemPaperArrayAdapter takes as dayIndex.
 */
package com.example.teacognition.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.httprequest.retrofit.bean.HistoryPaperAnswerBean
import com.example.teacognition.databinding.TtAdapterItemPaperTimeLineBinding
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerAdapter
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerHolder
import com.zenreren.znbkk.base.utils.DateUtils
import kotlin.math.abs

class ItemPaperTimeLineAdapter(
    val context: Context,
    private val historyPaperAnswerBean: HistoryPaperAnswerBean
) : BaseRecyclerAdapter<TtAdapterItemPaperTimeLineBinding>() {

    private var clickListener: OnClickListener? = null

    fun interface OnClickListener {
        fun clickDayItem(dayIndex: Int)
    }

    override fun onBindingView(viewGroup: ViewGroup?): TtAdapterItemPaperTimeLineBinding {
        val binding = TtAdapterItemPaperTimeLineBinding.inflate(
            LayoutInflater.from(viewGroup!!.context),
            viewGroup,
            false
        )
        return binding
    }

    override fun onBindingData(
        holder: BaseRecyclerHolder<TtAdapterItemPaperTimeLineBinding>,
        position: Int
    ) {
        val timeIndex = historyPaperAnswerBean.timeIndex
        val dayTime = historyPaperAnswerBean.releasedPaperList[position].dayTime
        val dayLongTime = historyPaperAnswerBean.releasedPaperList[position].dayLongTime
        //Subscript selection [5,7) 取第[5,6]个字符
        val month = dayTime.substring(5, 7)
        // dayTime must follow a "yyyy-MM-dd" layout. A string shorter than ten characters throws
        // an index error, and non-digits throw when parsed.
        val dayInMonth = dayTime.substring(8, 10)
        // toInt drops the leading zero, so "03" and "07" become "3月7日" followed by a space and the
        // weekday.
        val monthNum = abs(month.toInt()).toString()
        val dayNum = abs(dayInMonth.toInt()).toString()
        val weekInDay = DateUtils.getWeek(dayTime)
        val formatDate = "$monthNum" + "月" + "$dayNum" + "日" + " " + weekInDay
        //判断时间点是否被选中
        if (timeIndex == position) {
            // Both dots are set on every bind so a recycled row never shows the wrong one.
            holder.viewBinding.IvTimeDot.visibility = View.GONE
            holder.viewBinding.IvTimeDotFocus.visibility = View.VISIBLE
        } else {
            holder.viewBinding.IvTimeDot.visibility = View.VISIBLE
            holder.viewBinding.IvTimeDotFocus.visibility = View.GONE
        }
        holder.viewBinding.TvTimePoint.text = formatDate
        // The tap area is ViewThumb, not the dot. The saved position is only correct because every
        // row is rebound after each change.
        holder.viewBinding.ViewThumb.setOnClickListener {
            //第一步 改变索引
            historyPaperAnswerBean.timeIndex = position
            //第二步 刷新列表
            notifyDataSetChanged()
            //第三步 回调点击事件
            clickListener?.clickDayItem(position)
        }
    }

    override fun getItemCount(): Int {
        // Empty released lists give an empty timeline, and no substring parsing runs.
        return historyPaperAnswerBean.releasedPaperList.size
    }

    /**
     * The listener is optional. Without it, taps still change timeIndex.
     */
    fun setClickListener(listener: OnClickListener?) {
        clickListener = listener
    }
}
