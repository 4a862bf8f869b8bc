/*
 * Binds one row per knowledge point of a single grammar group inside a ClassGrammarListInfor.
 * listIndex picks one of four group lists and itemIndex picks the group within it. getItemCount
 * and onBindingData use the same listIndex mapping, so row positions always index the same
 * grammerZsdList. Each bound row shows four values, colours the percentage by mastery level, and
 * on tap passes the point's klgUniqueID to the listener registered through setClickListener.
 */
package com.example.teacognition.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.httprequest.retrofit.bean.ClassGrammarListInfor
import com.example.teacognition.databinding.TtAdapterItemReportGrammarChildABinding
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerAdapter
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerHolder
import com.zenreren.znbkk.base.utils.MathUtils

/**
 * listIndex 1 selects grammarRecommendList and 2, 3 and 4 select the first, second and third
 * subset lists. For those values classGrammarListInfor must be non-null, because every branch
 * dereferences it with !!, and itemIndex must be a valid index into the chosen list.
 */
class ItemReportGraChildAdapter(val context: Context, private val listIndex: Int,
                                private val classGrammarListInfor: ClassGrammarListInfor?, private val itemIndex: Int): BaseRecyclerAdapter<TtAdapterItemReportGrammarChildABinding>() {

    /**
     * Clicks that happen while this is null do nothing. The click lambda reads the field at tap
     * time, so a listener set after binding still receives taps.
     */
    private var clickListener: OnClickListener? = null
    override fun onBindingView(viewGroup: ViewGroup?): TtAdapterItemReportGrammarChildABinding {
        // The parent is forced non-null, and the view is inflated without attaching so the
        // RecyclerView can attach it itself.
        return TtAdapterItemReportGrammarChildABinding.inflate(LayoutInflater.from(viewGroup!!.context), viewGroup, false)
    }
    override fun getItemCount(): Int {
        // This mapping must match the branches in onBindingData, or positions could run past the
        // list that is actually read.
        return when (listIndex) {
            1 -> {
                classGrammarListInfor!!.grammarRecommendList[itemIndex].grammerZsdList.size
            }
            2 -> {
                classGrammarListInfor!!.firstSubsetGrammerList[itemIndex].grammerZsdList.size
            }
            3 -> {
                classGrammarListInfor!!.secondSubsetGrammerList[itemIndex].grammerZsdList.size
            }
            4 -> {
                classGrammarListInfor!!.thirdSubsetGrammerList[itemIndex].grammerZsdList.size
            }
            else -> {
                -1
            }
        }
    }
    override fun onBindingData(
        holder: BaseRecyclerHolder<TtAdapterItemReportGrammarChildABinding>,
        position: Int
    ) {
        // If listIndex is outside 1 to 4, no branch below runs and these defaults are what get
        // shown.
        var zsdString = ""
        var scoreRate = 0.0f
        var testRate = 0.0f
        var classScore = 0.0f
        var classMasteredLevel = ""
        var klgUniqueID = ""
        // Each branch reads the same six fields from the knowledge point at position, in the group
        // at itemIndex of the selected list.
        when (listIndex) {
            1 -> {
                //为你推荐
                zsdString = classGrammarListInfor!!.grammarRecommendList[itemIndex].grammerZsdList[position].zsdString
                scoreRate = classGrammarListInfor!!.grammarRecommendList[itemIndex].grammerZsdList[position].scoreRate
                testRate = classGrammarListInfor!!.grammarRecommendList[itemIndex].grammerZsdList[position].testRate
                classScore = classGrammarListInfor!!.grammarRecommendList[itemIndex].grammerZsdList[position].classScore
                classMasteredLevel = classGrammarListInfor!!.grammarRecommendList[itemIndex].grammerZsdList[position].classMasteredLevel
                klgUniqueID = classGrammarListInfor!!.grammarRecommendList[itemIndex].grammerZsdList[position].klgUniqueID
            }
            2 -> {
                zsdString = classGrammarListInfor!!.firstSubsetGrammerList[itemIndex].grammerZsdList[position].zsdString
                scoreRate = classGrammarListInfor!!.firstSubsetGrammerList[itemIndex].grammerZsdList[position].scoreRate
                testRate = classGrammarListInfor!!.firstSubsetGrammerList[itemIndex].grammerZsdList[position].testRate
                classScore = classGrammarListInfor!!.firstSubsetGrammerList[itemIndex].grammerZsdList[position].classScore
                classMasteredLevel = classGrammarListInfor!!.firstSubsetGrammerList[itemIndex].grammerZsdList[position].classMasteredLevel
                klgUniqueID = classGrammarListInfor!!.firstSubsetGrammerList[itemIndex].grammerZsdList[position].klgUniqueID
            }
            3 -> {
                zsdString = classGrammarListInfor!!.secondSubsetGrammerList[itemIndex].grammerZsdList[position].zsdString
                scoreRate = classGrammarListInfor!!.secondSubsetGrammerList[itemIndex].grammerZsdList[position].scoreRate
                testRate = classGrammarListInfor!!.secondSubsetGrammerList[itemIndex].grammerZsdList[position].testRate
                classScore = classGrammarListInfor!!.secondSubsetGrammerList[itemIndex].grammerZsdList[position].classScore
                classMasteredLevel = classGrammarListInfor!!.secondSubsetGrammerList[itemIndex].grammerZsdList[position].classMasteredLevel
                klgUniqueID = classGrammarListInfor!!.secondSubsetGrammerList[itemIndex].grammerZsdList[position].klgUniqueID
            }
            4 -> {
                zsdString = classGrammarListInfor!!.thirdSubsetGrammerList[itemIndex].grammerZsdList[position].zsdString
                scoreRate = classGrammarListInfor!!.thirdSubsetGrammerList[itemIndex].grammerZsdList[position].scoreRate
                testRate = classGrammarListInfor!!.thirdSubsetGrammerList[itemIndex].grammerZsdList[position].testRate
                classScore = classGrammarListInfor!!.thirdSubsetGrammerList[itemIndex].grammerZsdList[position].classScore
                classMasteredLevel = classGrammarListInfor!!.thirdSubsetGrammerList[itemIndex].grammerZsdList[position].classMasteredLevel
                klgUniqueID = classGrammarListInfor!!.thirdSubsetGrammerList[itemIndex].grammerZsdList[position].klgUniqueID
            }
        }

        holder.viewBinding.TvCa1.text = zsdString
        // testRate is shown with two decimals and no unit.
        holder.viewBinding.TvCa2.text = MathUtils.roundHalfUp(testRate.toString(), 2)
        // classScore is shown with one decimal followed by the 分 suffix.
        holder.viewBinding.TvCa3.text = MathUtils.roundHalfUp(classScore.toString(), 1) + "分"
        // scoreRate is treated as a fraction. For example, 0.5 becomes 50.0 before it is rounded
        // to zero decimals, and then % is appended.
        holder.viewBinding.TvCa4.text = MathUtils.roundHalfUp((scoreRate * 100).toString(), 0) + "%"

        // Labels are matched exactly. Any other value leaves TvCa4's current colour in place,
        // which on a recycled holder is the colour from the row bound there before.
        when (classMasteredLevel) {
            "较好" -> {
                holder.viewBinding.TvCa4.setTextColor(Color.parseColor("#0099ff"))
            }
            "一般" -> {
                holder.viewBinding.TvCa4.setTextColor(Color.parseColor("#00aa00"))
            }
            "薄弱" -> {
                holder.viewBinding.TvCa4.setTextColor(Color.parseColor("#ff6565"))
            }
        }

        // The lambda captures this bind's klgUniqueID. Rebinding the holder replaces the listener,
        // so a tap always reports the point currently shown.
        holder.viewBinding.LayoutItemGrammar.setOnClickListener {
            clickListener?.goToStudyZsd(klgUniqueID)  //去学习
        }
    }

    /**
     * Passing null makes later taps do nothing.
     */
    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Implemented by the host to open study for the tapped knowledge point, which is identified by
     * its klgUniqueID.
     */
    interface OnClickListener {
        fun goToStudyZsd(uniqueID: String) //去学习
    }
}
