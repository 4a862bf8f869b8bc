/*
 * Lists the papers released on one day, the entry of historyPaperAnswerBean.releasedPaperList
 * picked by dayIndex, and shows each paper's full score. The paper whose position equals that
 * day's paperIndex gets the focus icon. Tapping a paper writes its position into paperIndex on the
 * shared bean, redraws every row so only the new one is highlighted, and then passes the paper's
 * id and name to the listener. The selection lives in the bean, so other code holding the same
 * bean sees it.
 */
package com.example.teacognition.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.httprequest.retrofit.bean.HistoryPaperAnswerBean
import com.example.teacognition.R
import com.example.teacognition.databinding.TtAdapterItemPaperArrayBinding
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerAdapter
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerHolder
import com.zenreren.znbkk.base.utils.MathUtils
import com.zenreren.znbkk.base.utils.setDinBoldTtf

class ItemPaperArrayAdapter(
    val context: Context,
    private val historyPaperAnswerBean: HistoryPaperAnswerBean,
    private val dayIndex: Int
) : BaseRecyclerAdapter<TtAdapterItemPaperArrayBinding>() {
    /**
     * When this is null, a tap still moves the highlight but reports nothing.
     */
    private var clickListener: OnClickListener? = null

    fun interface OnClickListener {
        fun clickPaperItem(paperId: String, paperName: String)
    }

    override fun onBindingView(viewGroup: ViewGroup?): TtAdapterItemPaperArrayBinding {
        val binding = TtAdapterItemPaperArrayBinding.inflate(
            LayoutInflater.from(viewGroup!!.context),
            viewGroup,
            false
        )
        return binding
    }

    override fun onBindingData(
        holder: BaseRecyclerHolder<TtAdapterItemPaperArrayBinding>,
        position: Int
    ) {
        // This is read on every bind, so the redraw after a tap shows the new selection.
        val curPaperIndex =
            historyPaperAnswerBean.releasedPaperList[dayIndex].paperIndex
        val paperFullScore =
            historyPaperAnswerBean.releasedPaperList[dayIndex].releasedPaperList[position].paperFullScore
        //第一步,根据索引设置IvPaper的图片
        if (curPaperIndex == position) {
            //选中时,有高亮
            holder.viewBinding.IvPaper.setImageResource(R.mipmap.tt_icon_paper_test_focus)
        } else {
            //未选中时,无高亮
            holder.viewBinding.IvPaper.setImageResource(R.mipmap.tt_icon_paper_test_unfocus)
        }

        holder.viewBinding.TvFullScore.setDinBoldTtf()
        // The full score is turned into a string before MathUtils.subZeroAndDot formats it for
        // display.
        holder.viewBinding.TvFullScore.text = MathUtils.subZeroAndDot(paperFullScore.toString())
        // The lambda keeps the position from this bind. That position stays correct because
        // notifyDataSetChanged rebinds every row.
        holder.viewBinding.IvPaper.setOnClickListener {
            //第一步 改变索引
            historyPaperAnswerBean.releasedPaperList[dayIndex].paperIndex = position
            //第二步 根据索引选中数据
            //点击时获取当前数据
            val curPaperId =
                historyPaperAnswerBean.releasedPaperList[dayIndex].releasedPaperList[position].paperID
            // The id and name are read at tap time from the same entry whose index was just
            // stored.
            val currPaperName =
                historyPaperAnswerBean.releasedPaperList[dayIndex].releasedPaperList[position].paperName
            //第三步 刷新列表
            notifyDataSetChanged()
            //第四步 回调点击事件
            clickListener?.clickPaperItem(curPaperId, currPaperName)
        }

    }

    override fun getItemCount(): Int {
        // dayIndex must be a valid index into releasedPaperList. A day with no papers gives zero
        // rows.
        return historyPaperAnswerBean.releasedPaperList[dayIndex].releasedPaperList.size
    }

    /**
     * Passing null removes the callback.
     */
    fun setClickListener(listener: OnClickListener?) {
        clickListener = listener
    }
}
