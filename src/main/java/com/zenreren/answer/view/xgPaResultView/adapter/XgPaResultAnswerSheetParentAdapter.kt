/*
 * Shows one row per type in a CognitiveBean. Each row has a header built from an HTML string
 * resource (the type's Chinese numeral, its name, its score and its full score) and, under it, a
 * nested ResultAnswerSheetChildAdapter for that type's questions. Taps in the nested grid are
 * passed up unchanged, as three indices, to the listener set by setClickParentListener.
 */
package com.zenreren.answer.view.xgPaResultView.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.answer.R
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.util.DoubleUtils
import com.zenreren.answer.util.MethodUtils
import com.zenreren.answer.view.base.BaseRecyclerAdapter
import com.zenreren.answer.view.base.BaseRecyclerViewHolder
import com.zenreren.answer.view.result.ResultAnswerSheetChildAdapter

/**
 * 小鸽试卷成绩页答题卡：每个大题一行（题号、题型名、得分/满分），下面是该大题全部小题的格子。
 * A tapped cell is reported as (大题, 题, 小题) indices.
 */
class XgPaResultAnswerSheetParentAdapter(val activity: FragmentActivity, val cognitiveBean: CognitiveBean) :
    BaseRecyclerAdapter() {

    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.ev_adapter_answersheet_parent, parent, false)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // The row position indexes typeList and is also handed to the child adapter to pick its
        // type.
        val type = cognitiveBean.typeList!![position]
        val tvTypeInfor = holder.convertView.findViewById<TextView>(R.id.TvTypeInfor)
        // 题型名称为空时改用大题名称
        val typeName = if (type.genreName.isNullOrEmpty()) type.typeName else type.genreName
        val evalScore = type.evalScore ?: "--"
        val shownScore = if (evalScore == "--") evalScore else DoubleUtils.removeTrailingZeros(evalScore.toDouble())
        // The resource string is parsed as HTML, so its markup styles the header; totalScore must
        // be non-null.
        tvTypeInfor.text = Html.fromHtml(
            activity.resources.getString(
                R.string.ev_result_ques_title_blue,
                MethodUtils.numberToChinese(type.typeIndex),
                typeName,
                shownScore,
                DoubleUtils.removeTrailingZeros(type.totalScore!!.toDouble())
            )
        )

        val rvAnswerSheetChild: RecyclerView = holder.convertView.findViewById(R.id.RvAnswerSheetChild)
        // A new child adapter is made on every bind, so a recycled row never keeps the previous
        // type's cells or listener.
        val adapter = ResultAnswerSheetChildAdapter(activity, cognitiveBean, position)
        adapter.setClickChildListener(object : ResultAnswerSheetChildAdapter.OnClickChildListener {
            override fun onClick(index_A: Int, index_B: Int, index_C: Int) {
                // The parent listener is read at tap time, so one set after binding still receives
                // the tap.
                clickParentListener?.onClick(index_A, index_B, index_C)
            }
        })
        rvAnswerSheetChild.adapter = adapter
    }

    override fun getItemCount(): Int {
        return cognitiveBean.typeList?.size ?: 0
    }

    interface OnClickParentListener {
        fun onClick(indexA: Int, indexB: Int, indexC: Int)
    }

    private var clickParentListener: OnClickParentListener? = null
    fun setClickParentListener(mClickParentListener: OnClickParentListener?) {
        this.clickParentListener = mClickParentListener
    }
}
