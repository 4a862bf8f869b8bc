/*
 * Binds one of two student lists from a TopFourBean into rank rows for a RecyclerView: topFlag 1
 * picks excellentStudents, and any other value picks focusStudents. getItemCount sizes the list
 * with the same flag test that onBindingData uses to read each row, so the two must keep choosing
 * the same list.
 */
package com.example.teacognition.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.example.teacognition.databinding.TtAdapterItemTopBinding
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerAdapter
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerHolder
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.TopFourBean
import com.zenreren.znbkk.base.utils.MathUtils

class ItemTopFourAdapter(
    val context: Context,
    private val topFourBean: TopFourBean,
    private val topFlag: Int //1:top,2:bad
) : BaseRecyclerAdapter<TtAdapterItemTopBinding>() {
    override fun onBindingView(viewGroup: ViewGroup?): TtAdapterItemTopBinding {
        // Inflates with the parent for layout params but does not attach, leaving that to the
        // RecyclerView; the parent must be non-null here.
        return TtAdapterItemTopBinding.inflate(LayoutInflater.from(viewGroup!!.context),viewGroup,false)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindingData(
        holder: BaseRecyclerHolder<TtAdapterItemTopBinding>,
        position: Int
    ) {
        var rank = ""//排名
        var fullName = ""//姓名
        var cognitiveScore = ""//认知得分
        var testScore = ""//测试得分
        // Uses the same flag test as getItemCount, so position always lies within the list chosen
        // here.
        if (topFlag==1){
            rank = topFourBean.excellentStudents[position].rank
            fullName = topFourBean.excellentStudents[position].studentName
            cognitiveScore = topFourBean.excellentStudents[position].personIndex
            testScore = topFourBean.excellentStudents[position].personScore
        }else{
            rank = topFourBean.focusStudents[position].rank
            fullName = topFourBean.focusStudents[position].studentName
            cognitiveScore = topFourBean.focusStudents[position].personIndex
            testScore = topFourBean.focusStudents[position].personScore
        }
        holder.viewBinding.apply {
            TvRank.text = rank
            TvName.text = fullName
            TvCognitiveScore.text = "${cognitiveScore}分"
            // Both scores get the 分 suffix, but only the test score passes through
            // MathUtils.subZeroAndDot first.
            TvTestScore.text = "${MathUtils.subZeroAndDot(testScore)}分"
        }
    }

    override fun getItemCount(): Int {
        return if (topFlag==1) topFourBean.excellentStudents.size else topFourBean.focusStudents.size
    }
}
