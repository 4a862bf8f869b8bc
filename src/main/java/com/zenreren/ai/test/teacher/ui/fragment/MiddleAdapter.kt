/*
 * Turns a list of grade distributions into at most five rows, one per level label, each with a
 * score range and a count-and-share text. refresh also returns each level's rate as a FloatArray.
 * refresh must run before any rows appear; binding reads the rows it built and gives each position
 * its own colored tip drawable.
 */
package com.zenreren.ai.test.teacher.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.Util
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.bean.SocreAnalysis

class MiddleAdapter : RecyclerView.Adapter<MiddleHolder>() {
    private val dataList: ArrayList<MiddleInfo> = ArrayList()

    /**
     * @return the rate of each grade level
     */
    fun refresh(gradeDistributions: ArrayList<SocreAnalysis.GradeDistribution>): FloatArray {
        dataList.clear()
        val size = gradeDistributions.size

        // Sized to the input rather than to five: with seven entries the last two slots stay 0f,
        // and with three entries only three rates and three rows exist.
        val temp = FloatArray(size)

        val levels = arrayOf("优秀", "良好", "中等", "及格", "不及格")
        // Only the first five entries are read, one for each label in levels.
        for (i in 0..4) {
            if (i < size) {
                val item = gradeDistributions[i]
                // Example: a rate of 0.25 passes 25.0 to Util.format1point for the text and stores
                // 0.25f in the returned array.
                val middleInfo = MiddleInfo(
                    levels[i],
                    item.botD.toString() + "分" + "-" + item.topD.toString() + "分",
                    "人数:" + item.num + " 占比:" + Util.format1point(item.rate * 100)
                )
                dataList.add(middleInfo)

                temp[i] = item.rate.toFloat()
            }
        }
        dataList.trimToSize()
        notifyDataSetChanged()

        return temp
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiddleHolder {
        return MiddleHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ai_tea_fragment_score_count_middle_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MiddleHolder, position: Int) {
        val lp = holder.v_tip.layoutParams as ConstraintLayout.LayoutParams
        // Both branches set the margin because a recycled holder keeps its previous one; only the
        // first row sits flush at the top.
        if (position > 0) {
            lp.topMargin = (10 * Constant.DP).toInt()
        } else {
            lp.topMargin = 0
        }
        holder.v_tip.layoutParams = lp
        // Positions 0 to 4 cover every row, since refresh never builds more than five.
        when (position) {
            0 -> holder.v_tip.setBackgroundResource(R.drawable.ai_tea_shape_fragment_score_count_color_0)
            1 -> holder.v_tip.setBackgroundResource(R.drawable.ai_tea_shape_fragment_score_count_color_1)
            2 -> holder.v_tip.setBackgroundResource(R.drawable.ai_tea_shape_fragment_score_count_color_2)
            3 -> holder.v_tip.setBackgroundResource(R.drawable.ai_tea_shape_fragment_score_count_color_3)
            4 -> holder.v_tip.setBackgroundResource(R.drawable.ai_tea_shape_fragment_score_count_color_4)
        }
        val data = dataList[position]
        holder.tv_rank_name.text = data.name
        holder.tv_rank_range.text = data.range
        holder.tv_rank_rate.text = data.rate
    }
}
