/*
 * Shows a student report table in which row 0 is a header and each later row shows one entry of
 * stuReportDetailInfoList, shifted by one. The number of rows comes only from showItemCount. It is
 * set in the constructor and can be reset by showAllList (every entry plus the header) or
 * showSixList (the header plus five entries), and each of these redraws the whole list.
 */
package com.example.teacognition.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.teacognition.databinding.TtAdapterItemCognitiveReportBinding
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerAdapter
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerHolder
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.CognitiveReportBean

class ItemCognitiveReportAdapter(
    val context: Context,
    private val cognitiveReportBean: CognitiveReportBean,
    private var showItemCount: Int
) : BaseRecyclerAdapter<TtAdapterItemCognitiveReportBinding>() {
    override fun onBindingView(viewGroup: ViewGroup?): TtAdapterItemCognitiveReportBinding {
        val binding = TtAdapterItemCognitiveReportBinding.inflate(
            LayoutInflater.from(viewGroup!!.context),
            viewGroup,
            false
        )
        return binding
    }

    override fun onBindingData(
        holder: BaseRecyclerHolder<TtAdapterItemCognitiveReportBinding>,
        position: Int
    ) {
        //position = 1: 第一条数据
        if (position > 0) {
            // Both frames are set on every bind because holders are recycled between header and
            // data rows.
            holder.viewBinding.FlTitle.visibility = View.GONE
            holder.viewBinding.FlContent.visibility = View.VISIBLE
            //Step 1 取出对应的数值(name, score)
            val stuName = cognitiveReportBean.stuReportDetailInfoList[position - 1].stuName
            val currentIndex = cognitiveReportBean.stuReportDetailInfoList[position - 1].currentIndex //现认知指数
            val predictedScore = cognitiveReportBean.stuReportDetailInfoList[position - 1].predictedScore //预估成绩
            val classRank = cognitiveReportBean.stuReportDetailInfoList[position - 1].classRank //班级排名
            //Step 2 赋值
            holder.viewBinding.LayoutReportContent.Tv1.text = stuName
            // A currentIndex of 85 is shown as "85分".
            holder.viewBinding.LayoutReportContent.Tv2.text = "$currentIndex" + "分"
            // The third column always shows the fixed text "--%" and takes nothing from the bean.
            holder.viewBinding.LayoutReportContent.Tv3.text = "--%"
            holder.viewBinding.LayoutReportContent.Tv4.text = predictedScore
            holder.viewBinding.LayoutReportContent.Tv5.text = classRank
        } else {
            holder.viewBinding.FlTitle.visibility = View.VISIBLE
            holder.viewBinding.FlContent.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        // This ignores the list size and returns whatever the last constructor value or show call
        // set.
        return showItemCount
    }

    fun showAllList() {
        // 第0条为标题行,数据从第1条开始
        showItemCount = cognitiveReportBean.stuReportDetailInfoList.size + 1
        notifyDataSetChanged()
    }

    fun showSixList() {
        // Six rows means the header plus entries 0 to 4, so this assumes at least five entries.
        showItemCount = 6
        notifyDataSetChanged()
    }
}
