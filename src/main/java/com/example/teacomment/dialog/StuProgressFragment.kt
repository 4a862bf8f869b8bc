/*
 * Shows one tab's students in a three-column grid, taking the list from its arguments and handing
 * it to a StuProgressAdapter that falls back to an empty view.
 */
package com.example.teacomment.dialog

import androidx.recyclerview.widget.GridLayoutManager
import com.example.teacomment.adapter.EvenItemDecoration
import com.example.teacomment.adapter.StuProgressAdapter
import com.example.teacomment.databinding.FmtStuProgressBinding
import com.example.teacomment.netHelper.CheckScoreViewModel
import com.zenreren.answer.util.DensityUtils
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.networkRequest.entity.StuProgressInfo
import com.zenreren.znbkxx.testreview.R

class StuProgressFragment :
    BaseVBFragment<CheckScoreViewModel, FmtStuProgressBinding>(FmtStuProgressBinding::inflate) {

    private val stuList: ArrayList<StuProgressInfo>? by lazy {
        requireArguments().getParcelableArrayList("info")
    }

    private val adapter: StuProgressAdapter by lazy { StuProgressAdapter() }


    override fun providerVMClass(): Class<CheckScoreViewModel> {
        return CheckScoreViewModel::class.java
    }

    override fun initView() {
        // A null or empty list leaves the adapter with no items, and in that case the empty layout
        // set on the next line is shown instead.
        adapter.setList(stuList)
        adapter.setEmptyView(layoutInflater.inflate(R.layout.item_stu_progress_empty, null))
        with(binding.rv) {
            layoutManager = GridLayoutManager(requireContext(), 3)
            // The decoration gets the same span count, 3, as the grid, so its 10 dp spacing lines
            // up with the grid's columns.
            addItemDecoration(EvenItemDecoration(DensityUtils.dp2px(activity, 10f), 3))
            adapter = this@StuProgressFragment.adapter
        }
    }
}
