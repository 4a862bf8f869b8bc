/*
 * Shows each student in a ClassStudentInfor as a row with a round head shot and a name, and passes
 * the tapped row's position to a listener. getItemCount and onBindingData both read ClassStuInfo
 * through !!, so the info given to the constructor must not be null. setSwitchSolutionListener
 * must be called before any row is tapped, because the click handler dereferences the listener
 * with !!.
 */
package com.example.teacognition.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.teacognition.databinding.TtAdapterItemCheckStudentBinding
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerAdapter
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerHolder
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.ClassStudentInfor
import com.zenreren.znbkk.base.utils.ZenrerenMethod
import com.zenreren.znbkk.base.utils.ToolsUtils

class StudentAdapter(val context: Context,val classStudentInfor: ClassStudentInfor?) : BaseRecyclerAdapter<TtAdapterItemCheckStudentBinding>() {

    private var clickListener: OnClickSwitchSolutionListener?=null

    override fun onBindingView(viewGroup: ViewGroup?): TtAdapterItemCheckStudentBinding {
        return TtAdapterItemCheckStudentBinding.inflate(
            LayoutInflater.from(viewGroup!!.context),
            viewGroup,
            false
        )
    }

    override fun onBindingData(holder: BaseRecyclerHolder<TtAdapterItemCheckStudentBinding>, position: Int) {
        val stuPhotoPath=classStudentInfor!!.ClassStuInfo[position].StuPhotoPath
        val stuName=classStudentInfor!!.ClassStuInfo[position].StuName
        ToolsUtils.loadRoundImage(context,holder.viewBinding.IvStudentHeadShot,stuPhotoPath)
        holder.viewBinding.TvStudentName.text= stuName
        ZenrerenMethod.addClickScale(holder.viewBinding.RlItemView)
        holder.viewBinding.RlItemView.setOnClickListener {
            // The position is captured when the row is bound, so a tap reports the index from that
            // bind.
            clickListener!!.onCheckIndex(position)
        }
        // Only the last row hides its divider. For example, with 5 students, position 4 hides it.
        // Both branches set visibility, so a recycled view never keeps a stale state.
        if (position == itemCount-1) {
            holder.viewBinding.ViewItemDecoration.visibility = View.GONE
        } else {
            holder.viewBinding.ViewItemDecoration.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return classStudentInfor!!.ClassStuInfo.size
    }

    fun setSwitchSolutionListener(clickListener: OnClickSwitchSolutionListener){
        this.clickListener=clickListener
    }

    /**
     * 点击事件监听
     */
    interface OnClickSwitchSolutionListener {
        fun onCheckIndex(pos: Int)
    }
}
