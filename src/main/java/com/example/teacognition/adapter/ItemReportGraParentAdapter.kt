/*
 * Binds a RecyclerView of grammar topic rows, each taken from one of four lists in
 * ClassGrammarListInfor chosen by listIndex, showing a title, a score percent and a colour for the
 * mastery level. Each row holds a nested list built by ItemReportGraChildAdapter, and only one row
 * is expanded at a time, tracked in expandedPosition. A tap updates that field and asks
 * RecyclerView to rebind the affected rows. For lists 2 to 4 the row count is startListSize, which
 * refreshNewItemCount raises by 5 up to the list's total, telling the listener through
 * hintLoadMore2/3/4 once the total is reached. Taps inside the nested list are passed on through
 * OnClickListener.goToStudyZsd.
 */
package com.example.teacognition.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.httprequest.retrofit.bean.ClassGrammarListInfor
import com.example.httprequest.retrofit.bean.SubsetGrammer
import com.example.teacognition.R
import com.example.teacognition.databinding.TtAdapterItemReportGrammarParentABinding
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerAdapter
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerHolder
import com.zenreren.znbkk.base.utils.ZenrerenMethod
import com.zenreren.znbkk.base.utils.MathUtils

class ItemReportGraParentAdapter : BaseRecyclerAdapter<TtAdapterItemReportGrammarParentABinding> {

    /**
     * Used to build each row's nested LinearLayoutManager and child adapter.
     */
    val context: Context

    /**
     * Values 1 to 4 pick the list a row reads from. Any other value gives zero rows.
     */
    val listIndex: Int//所属的私教弹窗界面

    /**
     * Nullable, but dereferenced with !! when binding and counting, so it must be non-null
     * whenever listIndex is 1 to 4.
     */
    val classGrammarListInfor: ClassGrammarListInfor?//语法数据

    var startListSize: Int//开始数量

    /**
     * startListSize is the first row count for lists 2 to 4. List 1 ignores it and always shows
     * its full list.
     */
    constructor(context: Context, listIndex: Int, classGrammarListInfor: ClassGrammarListInfor?, startListSize: Int) {
        this.context = context
        this.listIndex = listIndex
        this.classGrammarListInfor = classGrammarListInfor
        this.startListSize = startListSize
    }

    override fun onBindingView(parent: ViewGroup?): TtAdapterItemReportGrammarParentABinding {
        // parent is dereferenced with !!, so this binding requires a non-null parent.
        return TtAdapterItemReportGrammarParentABinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
    }

    /**
     * Adapter position of the single expanded row, or -1 when every row is collapsed.
     */
    private var expandedPosition = -1

    override fun onBindingData(holder: BaseRecyclerHolder<TtAdapterItemReportGrammarParentABinding>, position: Int) {

        // A new layout manager and child adapter are made on every bind, and the child adapter
        // gets the row position so it can pick that row's children.
        val layoutManager1 = LinearLayoutManager(context)
        layoutManager1.orientation = LinearLayoutManager.VERTICAL
        holder.viewBinding.RvPa1.layoutManager = layoutManager1
        val itemReportGraChildAdapter = ItemReportGraChildAdapter(context, listIndex, classGrammarListInfor, position)
        //---点击路径回调---
        itemReportGraChildAdapter.setClickListener(object : ItemReportGraChildAdapter.OnClickListener {
            // clickListener is read when the tap happens, not when the row is bound, so a listener
            // set later still receives taps. With no listener the tap is dropped.
            override fun goToStudyZsd(uniqueID: String) {
                clickListener?.let {
                    it.goToStudyZsd(uniqueID)
                }
            }
        })
        holder.viewBinding.RvPa1.adapter = itemReportGraChildAdapter

        // Captured at bind time and reused by the click lambda below, so a tap toggles against the
        // state this row was bound with.
        val isCheck = position == expandedPosition

        holder.viewBinding.RlChildView.visibility = if (isCheck) View.VISIBLE else View.GONE//子布局

        if (listIndex == 1) {
            // position indexes the list directly, so the row count from getItemCount must not
            // exceed the list's length or this lookup throws.
            val u_TopicName = classGrammarListInfor!!.grammarRecommendList[position].u_TopicName
            val u_TopicScoreRate = classGrammarListInfor!!.grammarRecommendList[position].u_TopicScoreRate
            holder.viewBinding.TvPa1.text = u_TopicName//标题
            // The rate is scaled to a percent before rounding, e.g. 0.5 becomes 50 and is shown
            // with 0 decimals plus "%".
            holder.viewBinding.TvPa2.text = MathUtils.roundDown(u_TopicScoreRate.toBigDecimal().movePointRight(2).toPlainString(), 0) + "%"//得分率
            val u_TopicMasteredLevel = classGrammarListInfor!!.grammarRecommendList[position].u_TopicMasteredLevel
            initItemState(holder.viewBinding.IvPa3, holder.viewBinding.RlItemView, holder.viewBinding.TvPa2, isCheck, u_TopicMasteredLevel)

        } else if (listIndex == 2) {
            val u_TopicName = classGrammarListInfor!!.firstSubsetGrammerList[position].u_TopicName
            val u_TopicScoreRate = classGrammarListInfor!!.firstSubsetGrammerList[position].u_TopicScoreRate
            holder.viewBinding.TvPa1.text = u_TopicName//标题
            holder.viewBinding.TvPa2.text = MathUtils.roundDown(u_TopicScoreRate.toBigDecimal().movePointRight(2).toPlainString(), 0) + "%"//得分率
            val u_TopicMasteredLevel = classGrammarListInfor!!.firstSubsetGrammerList[position].u_TopicMasteredLevel
            initItemState(holder.viewBinding.IvPa3, holder.viewBinding.RlItemView, holder.viewBinding.TvPa2, isCheck, u_TopicMasteredLevel)

        } else if (listIndex == 3) {
            val u_TopicName = classGrammarListInfor!!.secondSubsetGrammerList[position].u_TopicName
            val u_TopicScoreRate = classGrammarListInfor!!.secondSubsetGrammerList[position].u_TopicScoreRate
            holder.viewBinding.TvPa1.text = u_TopicName//标题
            holder.viewBinding.TvPa2.text = MathUtils.roundDown(u_TopicScoreRate.toBigDecimal().movePointRight(2).toPlainString(), 0) + "%"//得分率
            val u_TopicMasteredLevel = classGrammarListInfor!!.secondSubsetGrammerList[position].u_TopicMasteredLevel
            initItemState(holder.viewBinding.IvPa3, holder.viewBinding.RlItemView, holder.viewBinding.TvPa2, isCheck, u_TopicMasteredLevel)

        } else if (listIndex == 4) {
            val u_TopicName = classGrammarListInfor!!.thirdSubsetGrammerList[position].u_TopicName
            val u_TopicScoreRate = classGrammarListInfor!!.thirdSubsetGrammerList[position].u_TopicScoreRate
            holder.viewBinding.TvPa1.text = u_TopicName//标题
            holder.viewBinding.TvPa2.text = MathUtils.roundDown(u_TopicScoreRate.toBigDecimal().movePointRight(2).toPlainString(), 0) + "%"//得分率
            val u_TopicMasteredLevel = classGrammarListInfor!!.thirdSubsetGrammerList[position].u_TopicMasteredLevel
            initItemState(holder.viewBinding.IvPa3, holder.viewBinding.RlItemView, holder.viewBinding.TvPa2, isCheck, u_TopicMasteredLevel)

        }

        ZenrerenMethod.addClickScale(holder.viewBinding.RlItemView)

        // 点击item，只展开当前item，其他item收起
        holder.viewBinding.RlItemView.setOnClickListener {

            // Hides this row's nested list and rebinds the row that was expanded before, so it
            // redraws collapsed.
            holder.viewBinding?.let {
                holder.viewBinding.RlChildView.visibility = View.GONE//子布局
                notifyItemChanged(expandedPosition)
            }

            // 如果点击的item已经展开，则收起
            expandedPosition = if (isCheck) -1 else position

            // Schedules a rebind in which isCheck is recomputed from the new expandedPosition.
            // Example: row 2 is open and row 5 is tapped, so rows 2 and 5 are rebound,
            // expandedPosition becomes 5 and only row 5 opens. Tapping row 5 again sets -1 and
            // closes it.
            notifyItemChanged(position)


            // Reads the tapped row's level again, with the same listIndex-to-list mapping used
            // when binding.
            var u_TopicMasteredLevel = ""
            if (listIndex == 1) {
                u_TopicMasteredLevel = classGrammarListInfor!!.grammarRecommendList[position].u_TopicMasteredLevel
            } else if (listIndex == 2) {
                u_TopicMasteredLevel = classGrammarListInfor!!.firstSubsetGrammerList[position].u_TopicMasteredLevel
            } else if (listIndex == 3) {
                u_TopicMasteredLevel = classGrammarListInfor!!.secondSubsetGrammerList[position].u_TopicMasteredLevel
            } else if (listIndex == 4) {
                u_TopicMasteredLevel = classGrammarListInfor!!.thirdSubsetGrammerList[position].u_TopicMasteredLevel
            }
            // RlChildView was set to GONE above, so isCheck1 is false here. changeItemState
            // therefore applies its arrow-up, light-blue style at once, before the scheduled
            // rebind runs initItemState.
            val isCheck1 = if (holder.viewBinding.RlChildView.visibility == View.VISIBLE) true else false
            changeItemState(holder.viewBinding.IvPa3, holder.viewBinding.RlItemView, holder.viewBinding.TvPa2, isCheck1, u_TopicMasteredLevel)
        }


    }

    /**
     * List 1 reports its full size, lists 2 to 4 report the paged startListSize, and any other
     * listIndex reports 0.
     */
    override fun getItemCount(): Int {
        var listSize = 0
        if (listIndex == 1) {
            listSize = classGrammarListInfor!!.grammarRecommendList.size
        } else if (listIndex == 2) {
            listSize = startListSize
        } else if (listIndex == 3) {
            listSize = startListSize
        } else if (listIndex == 4) {
            listSize = startListSize
        }
        return listSize
    }

    /**
     * Tip：外部刷新，需要刷新子项
     */
    internal fun refreshNewItemCount(index: Int) {

        // The index argument, not listIndex, picks which total caps the count. Example: total 12
        // and startListSize 5 gives 10 (12 > 10). A second call hits 12 ≤ 15, so the count is set
        // to 12 and the listener is told.
        if (index == 2) {
            //根据总数量判断是否增加
            if (classGrammarListInfor!!.firstGrammer <= startListSize + 5) {
                //startListSize不能超过它的总数量
                startListSize = classGrammarListInfor!!.firstGrammer

                // Reaching this branch requires a non-null listener, because it is dereferenced
                // with !!.
                clickListener!!.hintLoadMore2()
            } else {
                startListSize += 5

            }
        } else if (index == 3) {
            //根据总数量判断是否增加
            if (classGrammarListInfor!!.secondGrammer <= startListSize + 5) {
                //startListSize不能超过它的总数量
                startListSize = classGrammarListInfor!!.secondGrammer

                clickListener!!.hintLoadMore3()
            } else {
                startListSize += 5

            }
        } else if (index == 4) {
            //根据总数量判断是否增加
            if (classGrammarListInfor!!.thirdGrammer <= startListSize + 5) {
                //startListSize不能超过它的总数量
                startListSize = classGrammarListInfor!!.thirdGrammer
                clickListener!!.hintLoadMore4()
            } else {
                startListSize += 5
            }

        }
        // Rebinds every row, so each nested child adapter is rebuilt as well.
        notifyDataSetChanged()
    }

    /**
     * 参数2：RlItemView
     * 参数3：TvPa2
     */
    private fun initItemState(hIv: AppCompatImageView, hRl: RelativeLayout, hTv: AppCompatTextView, isCheck: Boolean, level: String) {
        // Expanded rows get the up arrow, the dark-blue top background and a colour for the level.
        // A level outside the three strings keeps the text colour the recycled view already had.
        if (isCheck) {//展开状态
            hIv.setImageResource(R.mipmap.tt_icon_arrow_up_blue)
            hRl.setBackgroundResource(R.drawable.tt_top_dark_blue_radius_3)
            when (level) {
                "薄弱" -> hTv.setTextColor(Color.parseColor("#ff6565"))
                "一般" -> hTv.setTextColor(Color.parseColor("#00aa00"))
                "较好" -> hTv.setTextColor(Color.parseColor("#0099ff"))
            }
        } else {
            hIv.setImageResource(R.mipmap.tt_icon_arrow_down_black)
            hRl.setBackgroundResource(R.drawable.tt_all_light_gray_radius_3)
            hTv.setTextColor(Color.parseColor("#666666"))
        }
    }

    /**
     * Reverses initItemState's mapping: true gives the collapsed grey look, and false gives the
     * expanded look with a light-blue background instead of dark blue.
     */
    private fun changeItemState(hIv: AppCompatImageView, hRl: RelativeLayout, hTv: AppCompatTextView, isCheck: Boolean, level: String) {
        if (isCheck) {
            hIv.setImageResource(R.mipmap.tt_icon_arrow_down_black)
            hRl.setBackgroundResource(R.drawable.tt_all_light_gray_radius_3)
            hTv.setTextColor(Color.parseColor("#666666"))
        } else {
            hIv.setImageResource(R.mipmap.tt_icon_arrow_up_blue)
            hRl.setBackgroundResource(R.drawable.tt_top_light_blue_radius_3)
            when (level) {
                "薄弱" -> hTv.setTextColor(Color.parseColor("#ff6565"))
                "一般" -> hTv.setTextColor(Color.parseColor("#00aa00"))
                "较好" -> hTv.setTextColor(Color.parseColor("#0099ff"))
            }
        }
    }

    /**
     * Carries nested-list taps and the notices that a paged list has reached its total.
     */
    interface OnClickListener {
        fun goToStudyZsd(uniqueID:String)

        //（2）(3)(4)页签列表数量没有加满数，提示滑动加载
        fun hintLoadMore2()

        fun hintLoadMore3()

        fun hintLoadMore4()
    }

    /**
     * Null until setClickListener is called. goToStudyZsd then does nothing, and
     * refreshNewItemCount throws once a total is reached.
     */
    private var clickListener: OnClickListener? = null

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }
}
