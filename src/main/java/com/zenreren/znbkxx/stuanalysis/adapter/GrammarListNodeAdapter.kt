/*
 * Binds item_grammar_topic rows from SubsetGrammer nodes. On every bind it rebuilds the row's
 * knowledge points as plain TextViews in ll_zsd, and each point passes its klgUniqueID to the
 * constructor's listener.
 */
package com.zenreren.znbkxx.stuanalysis.adapter

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreren.znbkk.base.networkRequest.entity.GrammerZsd
import com.zenreren.znbkk.base.networkRequest.entity.SubsetGrammer
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkxx.stuanalysis.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * @Description    语法清单：每行一个语法专题及其得分率，专题下列出它的薄弱知识点，点知识点看课件
 */
class GrammarListNodeAdapter(private val listener: onZsdClickListener) :
    BaseQuickAdapter<BaseNode, BaseViewHolder>(R.layout.item_grammar_topic) {

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        // Any other node type returns before anything in the row is bound.
        val topic = item as? SubsetGrammer ?: return
        holder.getView<TextView>(R.id.tv_topic).text = topic.u_TopicName
        // The rate is treated as a fraction: 0.845 becomes 84.5, rounds half up to 85 and shows as
        // 85%. Going through toString means the rounding works on the printed decimal digits.
        holder.getView<TextView>(R.id.tv_topic_rate).text =
            BigDecimal(topic.u_TopicScoreRate.toString()).multiply(BigDecimal(100))
                .setScale(0, RoundingMode.HALF_UP).toPlainString() + "%"
        val zsdList = holder.getView<LinearLayout>(R.id.ll_zsd)
        // Rows are recycled, so the previous topic's points must be removed first, or they would
        // stack up.
        zsdList.removeAllViews()
        // A null child list leaves the point area empty, and children that are not GrammerZsd are
        // skipped.
        for (node in topic.childNode ?: mutableListOf()) {
            val zsd = node as? GrammerZsd ?: continue
            zsdList.addView(TextView(context).apply {
                text = zsd.zsdString
                textSize = 14f
                setTextColor(Color.parseColor("#0099ff"))
                gravity = Gravity.CENTER_VERTICAL
                setPadding(DensityUtils.dp2px(12f), DensityUtils.dp2px(6f), 0, DensityUtils.dp2px(6f))
                setOnClickListener { listener.onZsdClick(zsd.klgUniqueID) }
            })
        }
    }

    interface onZsdClickListener {
        fun onZsdClick(klgUniqueID: String)
    }
}
