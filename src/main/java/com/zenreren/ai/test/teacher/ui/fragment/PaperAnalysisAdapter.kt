/*
 * Shows paper analysis as a flat list where type 1 entries are section headers backed by
 * PaperBigItem and every other entry is a question row backed by PaperSmallItem. refreshData swaps
 * in a new list and redraws everything. The view type, the layout and the cast all follow
 * getDataType(), so an entry's type and class must agree. Question rows show the average score as
 * a rounded percentage of the total, colored by isRight().
 */
package com.zenreren.ai.test.teacher.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenreren.ai.test.base.lib.NumberUtil
import com.zenreren.ai.test.base.lib.Util
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.bean.PaperAnalysisInfo
import com.zenreren.ai.test.teacher.bean.paper.PaperBigItem
import com.zenreren.ai.test.teacher.bean.paper.PaperSmallItem
import com.zenreren.ai.test.teacher.ui.adapter.IPaper

import kotlin.math.roundToInt

class PaperAnalysisAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList: ArrayList<IPaper> = ArrayList()

    /**
     * Copies the entries, so the caller's list can change afterwards without affecting what is
     * shown.
     */
    fun refreshData(dataList: java.util.ArrayList<IPaper>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        this.dataList.trimToSize()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].getDataType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.ai_tea_fragment_paper_analysis_0, parent, false)
            return PaperAnalysisHolder(view)
        }

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ai_tea_fragment_paper_analysis_1, parent, false)
        return PaperAnalysisItemHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val holder: PaperAnalysisHolder = viewHolder as PaperAnalysisHolder
            val bigItem: PaperBigItem = dataList[position] as PaperBigItem

            val kindQuestion: PaperAnalysisInfo.KindQuestion = bigItem.getKindQuestion()
            holder.tv_index.text = "第" +
                    NumberUtil.numberToCH(kindQuestion.getKindIndex()) +
                    "大题"

            holder.tv_name.text = kindQuestion.kindName

            holder.tv_msg.text = "(共" + bigItem.getQuestionNumber() + "题，" +
                    "共" + Util.format1point(kindQuestion.getTotalScore()) + "分)"
        } else {
            val holder: PaperAnalysisItemHolder = viewHolder as PaperAnalysisItemHolder
            val smallItem: PaperSmallItem = dataList[position] as PaperSmallItem

            val indexQuestion: PaperAnalysisInfo.IndexQuestion = smallItem.getIndexQuestion()
            holder.tv_index.text = "第" + indexQuestion.getIndex() + "小题"
            holder.tv_msg.text = "(总分" + Util.format1point(indexQuestion.getTotalScore()) + "分)"

            // Example: an average of 7.5 out of a total of 10 gives 75.0, shown as "75%". A total
            // of 0 gives Infinity, which roundToInt clamps to Int.MAX_VALUE. It gives NaN when the
            // average is also 0, and roundToInt then throws IllegalArgumentException.
            val r: Double = indexQuestion.getAvgScore() / indexQuestion.getTotalScore() * 100
            val rate: Int = r.roundToInt()
            holder.tv_score_rate.text = "$rate%"
            // Only isRight() chooses the color; the percentage itself does not.
            holder.tv_score_rate.setTextColor(if (smallItem.isRight()) COLOR_GOOD else COLOR_BAD)
        }
    }

    /**
     * Parsed once for the class rather than on each bind.
     */
    companion object {
        private val COLOR_GOOD = Color.parseColor("#0099ff")
        private val COLOR_BAD = Color.parseColor("#ff8001")
    }
}
