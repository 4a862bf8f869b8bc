/*
 * Shows each class in the shared UserInfoBean.courseClassList as a selectable row, and tells the
 * caller which row was tapped. onBindingData puts the class name on the row and shows the check
 * icon only when the name equals ExtData.CourseClassName. It also hides the divider on the last
 * row. Each tap passes the row position to the listener stored by setSwitchClassListener, so that
 * listener must be set before any row can be tapped.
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

class ClassAdapter(val context: Context) : BaseRecyclerAdapter<TtAdapterItemCheckOptionBinding>() {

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
        val className = UserInfoBean.courseClassList[position].courseClassName
        holder.viewBinding.TvOption.text = className
        if (className == ExtData.CourseClassName)
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the option text
            // stays aligned on checked and unchecked rows.
            holder.viewBinding.Iv.visibility = View.VISIBLE
        else
            holder.viewBinding.Iv.visibility = View.INVISIBLE
        //点击事件
        ZenrerenMethod.addClickScale(holder.viewBinding.RlItemView)
        holder.viewBinding.RlItemView.setOnClickListener {
            // The position is captured when the row is bound and is an index into
            // UserInfoBean.courseClassList. A missing listener throws here because of the !!
            // dereference.
            clickListener!!.onCheckIndex(position)
        }
        // With three classes, itemCount is 3, so only the row at position 2 hides its divider.
        if (position == itemCount - 1)
            holder.viewBinding.ViewItemDecoration.visibility = View.GONE
        else
            holder.viewBinding.ViewItemDecoration.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        // The row count is read live from the shared list, so the rows always reflect whatever
        // that list holds when the RecyclerView asks.
        return UserInfoBean.courseClassList.size
    }

    fun setSwitchClassListener(clickListener: OnClickSwitchListener) {
        this.clickListener = clickListener
    }
}
