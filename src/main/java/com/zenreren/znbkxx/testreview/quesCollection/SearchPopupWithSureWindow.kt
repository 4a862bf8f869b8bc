/*
 * Builds a full-width popup with a white background that inflates the search layout, opens with
 * the dialog animation and closes on outside touches. Cancel and Ensure report to the one listener
 * passed in, so the caller tells them apart by view ID.
 */
package com.zenreren.znbkxx.testreview.quesCollection

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkk.base.utils.EvenItemDecoration
import com.zenreren.znbkxx.testreview.databinding.ViewSearchWithSureBinding

/**
 * 功能描述：搜索弹窗
 */
class SearchPopupWithSureWindow(
    context: Context, private val onClickListener: View.OnClickListener
) : PopupWindow(context) {

    init {
        initView(context)
        animationStyle = android.R.style.Animation_Dialog
    }

    private fun initView(context: Context) {
        val binding = ViewSearchWithSureBinding.inflate(LayoutInflater.from(context))

        binding.tvCancel.setOnClickListener(onClickListener)
        binding.tvEnsure.setOnClickListener(onClickListener)
        // Adds 10 dp, converted to pixels, as spacing between items in the search list.
        binding.rvSearch.addItemDecoration(EvenItemDecoration(DensityUtils.dp2px(10f), 4))

        setContentView(binding.root)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true

        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

}
