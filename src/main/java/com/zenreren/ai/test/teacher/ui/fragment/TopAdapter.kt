/*
 * Turns one score-analysis record into a grid of title and value cells. refresh builds up to ten
 * cells from fixed statistics, skipping empty ones, and redraws the whole list. onCreateViewHolder
 * inflates a row, and onBindViewHolder fills it and sets its divider and unit label. The list
 * starts empty, so no rows appear until refresh is called.
 */
package com.zenreren.ai.test.teacher.ui.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenreren.ai.test.base.lib.NumberUtil
import com.zenreren.ai.test.base.lib.Util
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.bean.SocreAnalysis

class TopAdapter : RecyclerView.Adapter<TopHolder>() {

    /**
     * Rebuilt from scratch on each refresh and read by position in onBindViewHolder.
     */
    private val dataList = arrayListOf<TopInfo>()

    fun refresh(scoreAnalysis: SocreAnalysis.ScoreAnalysis) {
        dataList.clear()
        // Slot order must match titleArray. Slots 0–6 go through format1point, while 7–9 are taken
        // as given and may be null or empty.
        val scoreArray = Array(10) {
            when (it) {
                0 -> Util.format1point(scoreAnalysis.totalScore)
                1 -> Util.format1point(scoreAnalysis.maxScore)
                2 -> Util.format1point(scoreAnalysis.minScore)
                3 -> Util.format1point(scoreAnalysis.midScore)
                4 -> Util.format1point(scoreAnalysis.avgScore)
                5 -> Util.format1point(scoreAnalysis.stdDeviation)
                6 -> Util.format1point(scoreAnalysis.variance)
                7 -> scoreAnalysis.splitHalfReliability
                8 -> scoreAnalysis.homeWorkRelation
                9 -> scoreAnalysis.classPeformenceRelation
                else -> ""
            }
        }
        val titleArray = arrayOf(
            "总分", "最高分", "最低分",
            "中位数", "平均分", "标准差",
            "方差", "分半信度", "作业相关系数",
            "课堂表现相关系数"
        )
        for (index in 0 until scoreArray.size) {
            // Null or empty values are dropped, so every later cell moves up one position.
            if (TextUtils.isEmpty(scoreArray[index])) continue
            // Reliability and correlation values are shown with two decimals
            if (index >= 7) {
                if (NumberUtil.isNumeric(scoreArray[index])) {
                    scoreArray[index] = Util.format2point(scoreArray[index]!!.toDouble())
                }
            }
            if (index == 4) {
                scoreArray[index]?.let {
                    titleArray[index]?.let { it2 -> TopInfo(it, it2) }?.let { it1 -> dataList.add(it1) }
                }
            } else {
                scoreArray[index]?.let {
                    titleArray[index]?.let { it2 -> TopInfo(it, it2) }?.let { it1 -> dataList.add(it1) }
                }
            }
        }
        dataList.trimToSize()
        // A full redraw is used because the whole list was replaced.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TopHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ai_tea_fragment_score_count_top_item, parent, false)
        return TopHolder(view)
    }

    override fun onBindViewHolder(
        holder: TopHolder,
        position: Int
    ) {
        // The divider goes by position, not by statistic. With all ten cells present, positions 3
        // and 7 are the median and split-half reliability, but skipped cells shift this.
        holder.v_line.visibility = if (position == 3 || position == 7) View.GONE else View.VISIBLE
        val scoreInfo = dataList[position]
        holder.tv_item_title.text = scoreInfo.name
        holder.tv_item_value.text = scoreInfo.number
        // Only total, max, min and average keep the unit label.
        holder.tv_item_unit.visibility = when (scoreInfo.name) {
            "总分", "最高分", "最低分", "平均分" -> View.VISIBLE
            else -> View.GONE
        }
    }
}
