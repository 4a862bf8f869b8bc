/*
 * Draws one answer-sheet cell for each sortIndexList entry across all questions of section index_A
 * of a CognitiveBean. Each bind derives a label from the section's first entry and stores it in
 * indexList at that position. It then searches the section for the entry whose newSortIndex equals
 * that label, which gives the question and entry indices. Those indices choose the cell's
 * background, and a click repeats the search and reports all three indices to the listener.
 */
package com.zenreren.answer.view.result

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.zenreren.answer.R
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.view.base.BaseRecyclerAdapter
import com.zenreren.answer.view.base.BaseRecyclerViewHolder

class ResultAnswerSheetChildAdapter(
    val activity: FragmentActivity,
    val cognitiveBean: CognitiveBean,
    var index_A: Int,
) :
    BaseRecyclerAdapter() {
    /**
     * Holds one label per adapter position and is filled in during binding. The lookup helpers
     * read only from this list, so a position must be bound before it is looked up or clicked.
     */
    var indexList = mutableListOf<String>()
    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.ev_adapter_answersheet_child, parent, false)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val tvSortIndex = holder.convertView.findViewById<AppCompatTextView>(R.id.TvSortIndex)

        // 获取当前的新序号
        val newSortIndex = cognitiveBean.typeList?.get(index_A)!!.quesList!![0].sortIndexList!![0].newSortIndex!!
        var newStr=""
        // A numeric start label is offset by position, so a first newSortIndex of "5" gives "7" at
        // position 2. A label containing "-" is used unchanged for every cell.
        if(!newSortIndex.contains("-")){
            newStr = (Integer.parseInt(newSortIndex)+position).toString()
        }else{
            newStr=newSortIndex
        }
        // Stored at this position on every bind. The index lookups read indexList[position], so it must already
        // hold this position's label when they run.
        while (indexList.size <= position) indexList.add("")
        indexList[position] = newStr

        // If no entry matches the label, both helpers fall back to 0. With a "-" label the search
        // always stops at question 0, entry 0, because that entry supplied the label.
        val index_B = positionReturnIndexB(cognitiveBean,position)
        val index_C = positionReturnIndexC(cognitiveBean,position)

        // 获取得分率
        val finishRate = cognitiveBean.typeList?.get(index_A)!!.quesList!![index_B].sortIndexList!![index_C].scoreRate
        val state = cognitiveBean.typeList?.get(index_A)!!.quesList!![index_B].sortIndexList!![index_C].state

        //获取该题的题型
        val genreID = cognitiveBean.typeList?.get(index_A)!!.quesList!![index_B].genreID

        // 设置 TextView 的标题
        tvSortIndex.text = newStr.toString()

        Log.e("123321","1state->"+state.toString())
        // State -1 or 0 gives blue. Otherwise genre "14" is green for any score rate above 0, and
        // other genres need at least 0.6, so a rate of 0.55 shows red.
        if(state == -1 || state == 0) {
            tvSortIndex.setBackgroundResource(R.mipmap.ev_icon_choice_blue)
        }else{
            if(genreID == "14"){
                if(finishRate!! > 0){
                    tvSortIndex.setBackgroundResource(R.mipmap.ev_icon_choice_green)
                }else{
                    tvSortIndex.setBackgroundResource(R.mipmap.ev_icon_choice_red)
                }
            }else {
                if(finishRate!! >= 0.6){
                    tvSortIndex.setBackgroundResource(R.mipmap.ev_icon_choice_green)
                }else{
                    tvSortIndex.setBackgroundResource(R.mipmap.ev_icon_choice_red)
                }
            }
        }

        // 设置文本颜色
        tvSortIndex.setTextColor(Color.WHITE)

        // 设置点击事件
        tvSortIndex.setOnClickListener {
            // The indices are recomputed at click time from indexList, so they follow the label
            // last bound at this position.
            val index_C = positionReturnIndexC(cognitiveBean, position)
            val index_B = positionReturnIndexB(cognitiveBean, position)
            clickChilidListener!!.onClick(index_A, index_B, index_C)
        }
    }


    /**
     * Sums the sortIndexList sizes over the section's questions. For example, two questions with 3
     * and 2 entries give 5 cells.
     */
    override fun getItemCount(): Int {
        var itemCount = 0
        for (i in 0 until cognitiveBean!!.typeList?.get(index_A)?.quesList!!.size) {
            for (j in 0 until cognitiveBean!!.typeList!![index_A].quesList!![i].sortIndexList!!.size) {
                itemCount++
            }
        }
        return itemCount
    }

    interface OnClickChildListener {
        fun onClick(index_A: Int, index_B: Int, index_C: Int)
    }

    /**
     * Must be set before any cell is clicked, because the click handler dereferences it with !!.
     */
    private var clickChilidListener: OnClickChildListener? = null
    fun setClickChildListener(mClickChilidListener: OnClickChildListener?) {
        this.clickChilidListener = mClickChilidListener
    }

    /**
     * Scans questions in order, then their entries in order, and returns the question index i of
     * the first entry whose newSortIndex equals indexList[position]. Returns 0 when nothing
     * matches.
     */
    private fun positionReturnIndexB(cognitiveBean: CognitiveBean,position: Int):Int{
        var index_B = 0
            for (i in 0 until cognitiveBean!!.typeList?.get(index_A)?.quesList!!.size) {
                for (j in 0 until cognitiveBean!!.typeList!![index_A].quesList!![i].sortIndexList!!.size) {
                    if(indexList[position]==cognitiveBean!!.typeList!![index_A].quesList!![i].sortIndexList!![j].newSortIndex){
                        return i
                    }
                }
            }
        return index_B
    }

    /**
     * Uses the same scan as positionReturnIndexB but returns the entry index j within the matching
     * question.
     */
    private fun positionReturnIndexC(cognitiveBean: CognitiveBean,position: Int):Int{
        var index_C = 0
        for (i in 0 until cognitiveBean!!.typeList?.get(index_A)?.quesList!!.size) {
            for (j in 0 until cognitiveBean!!.typeList!![index_A].quesList!![i].sortIndexList!!.size) {
                if(indexList[position]==cognitiveBean!!.typeList!![index_A].quesList!![i].sortIndexList!![j].newSortIndex){
                    return j
                }
            }
        }
        return index_C
    }
}
