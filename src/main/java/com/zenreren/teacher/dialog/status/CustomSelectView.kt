/*
 * Renders one selection group from a CustomSelect: an optional tip label and a three-column grid
 * driven by the CustomSelect's adapter, all attached to the given root rather than to this view.
 * Taps only move a pending position and the adapter's highlight. notifyItemSelect later writes
 * that position back to the CustomSelect and fires its itemSelectChange callback, so choices are
 * committed only when the owner calls it.
 */
package com.zenreren.teacher.dialog.status

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenreren.teacher.R
import com.zenreren.teacher.utils.ToolsUtils

class CustomSelectView<T>(context: Context?, root: ViewGroup, private val customSelect: CustomSelect<T>) :
    LinearLayout(context) {

    private lateinit var tv_tip: TextView
    private lateinit var recyclerView: RecyclerView
    lateinit var listener: OnItemClickListener

    //当前选择的下标
    var currentSelectPosition = 0

    init {
        // With attachToRoot true, the inflated layout goes into root, and the tip and grid below
        // are also added to root, so this LinearLayout itself holds no children.
        LayoutInflater.from(context)
            .inflate(R.layout.tea_dialog_layout_custom_select_view, root, true)

        tv_tip = TextView(context)
        recyclerView = RecyclerView(context!!)
        tv_tip.setTextColor(Color.parseColor("#333333"))
        tv_tip.textSize = 16f
        var params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = ToolsUtils.dip2px(context, 20f)
        params.bottomMargin = ToolsUtils.dip2px(context, 10f)
        // The tip is added only when tag is non-empty, while the grid is added either way.
        if (customSelect.tag != null && !TextUtils.isEmpty(customSelect.tag)) {
            root.addView(tv_tip, params)
        }
        root.addView(recyclerView)

        // Three columns with every item spanning one cell, so six items fill two rows.
        val manager = GridLayoutManager(this.context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = 1
            }
        }
        //数据更新
        tv_tip.text = customSelect.tag
        recyclerView.layoutManager = manager
        recyclerView.adapter = customSelect.adapter
        customSelect.adapter.setList(customSelect.selectData)
        customSelect.adapter.setCurrentSelect1(customSelect.currentSelect)
        // The pending position starts at the committed one, so confirming without a tap re-sends
        // the same choice.
        currentSelectPosition = customSelect.currentSelect

        listener = OnItemClickListener { adapter, view, position ->
            currentSelectPosition = position
            customSelect.adapter.setCurrentSelect1(currentSelectPosition)
        }
        customSelect.adapter.setOnItemClickListener(listener)
    }

    fun notifyItemSelect() {

        // Requires selectData to have an element at currentSelectPosition, or the lookup below
        // throws.
        customSelect.currentSelect = currentSelectPosition
        customSelect.itemSelectChange?.onItemSelected(
            currentSelectPosition,
            customSelect.selectData[currentSelectPosition],
            customSelect.adapter.getViewByPosition(currentSelectPosition, R.id.tv_subject)
        )

    }

}
