/*
 * Shows each teaching level name from UserInfoBean.sysLevelNameList as a selectable row, and tells
 * the caller which row was tapped. The row matching ExtData.CourseLevelName shows the check icon,
 * and the last row hides its divider. Row taps go to the listener set through
 * setSwitchLevelListener, which must be set first. The row count comes from sysLevelIdList while
 * the names come from sysLevelNameList.
 */
package com.example.teacognition.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.teacognition.databinding.TtAdapterItemCheckOptionBinding
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerAdapter
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerHolder
import com.zenreren.znbkk.base.cognitiveNet.retrofit.appUserInfor.ExtData
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.utils.ZenrerenMethod

class LevelAdapter(val context: Context) : BaseRecyclerAdapter<TtAdapterItemCheckOptionBinding>() {

    interface OnClickSwitchListener {
        fun onCheckIndex(pos: Int)
    }

    private var clickListener: OnClickSwitchListener? = null

    override fun onBindingView(viewGroup: ViewGroup?): TtAdapterItemCheckOptionBinding {
        return TtAdapterItemCheckOptionBinding.inflate(
            LayoutInflater.from(viewGroup!!.context),
            viewGroup,
            false
        )
    }

    override fun onBindingData(holder: BaseRecyclerHolder<TtAdapterItemCheckOptionBinding>, position: Int) {
        // This indexes sysLevelNameList by a position bounded by sysLevelIdList's size, so the
        // name list needs at least as many entries as the id list.
        val levelName: String = UserInfoBean.sysLevelNameList[position]
        holder.viewBinding.TvOption.text = levelName
        if (levelName == ExtData.CourseLevelName)
            // INVISIBLE keeps the icon's layout space, so rows line up whether or not they are
            // checked.
            holder.viewBinding.Iv.visibility = View.VISIBLE
        else
            holder.viewBinding.Iv.visibility = View.INVISIBLE
        //点击事件
        ZenrerenMethod.addClickScale(holder.viewBinding.RlItemView)
        holder.viewBinding.RlItemView.setOnClickListener {
            // The bound position is passed on as the selected level index, and a listener that was
            // never set throws here.
            clickListener!!.onCheckIndex(position)
        }
        // With four levels, only the row at position 3 drops its divider.
        if (position == itemCount - 1)
            holder.viewBinding.ViewItemDecoration.visibility = View.GONE
        else
            holder.viewBinding.ViewItemDecoration.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        // The id list's size sets how many rows are bound.
        return UserInfoBean.sysLevelIdList.size
    }

    fun setSwitchLevelListener(clickListener: OnClickSwitchListener) {
        this.clickListener = clickListener
    }
}
