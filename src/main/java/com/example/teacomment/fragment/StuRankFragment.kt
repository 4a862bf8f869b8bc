/*
 * Shows the student ranking list from the analysis in CheckScoreViewModel in a vertical
 * RecyclerView, and registers an empty-state view with a hint text on the adapter. All setup
 * happens in initView, in this order: build the adapter from stuList, prepare the empty view, then
 * attach the spacing, layout manager and adapter.
 */
package com.example.teacomment.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.teacomment.adapter.StuRankAdapter
import com.example.teacomment.databinding.EmptyViewBinding
import com.example.teacomment.databinding.FmtStuRankBinding
import com.example.teacomment.netHelper.CheckScoreViewModel
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.helper.SpacesItemDecoration
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkk.base.utils.setHappyTtf
import com.zenreren.znbkxx.testreview.R

class StuRankFragment : BaseVBFragment<CheckScoreViewModel, FmtStuRankBinding>(FmtStuRankBinding::inflate) {
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter :StuRankAdapter
    override fun providerVMClass(): Class<CheckScoreViewModel> = CheckScoreViewModel::class.java
    override fun initView() {
        // The !! requires the analysis to be loaded before this fragment's view is set up.
        adapter = StuRankAdapter(viewModel.quesAnswerAnalysis.value!!.stuList)
        val empty = layoutInflater.inflate(R.layout.empty_view, null)
        // The inflated view has no parent, so rootView is the inflated view itself.
        EmptyViewBinding.bind(empty.rootView).apply {
            ivEmpty.setImageResource(R.mipmap.icon_callback_empty)
            tvCtfdHint.visibility = View.VISIBLE
            tvCtfdHint.text = "暂无排行榜"
            tvCtfdHint.setHappyTtf()
        }
        adapter.setEmptyView(empty)
        // Adds 5 dp, converted to pixels, of space below each row.
        binding.rvRank.addItemDecoration(SpacesItemDecoration(hashMapOf(
            SpacesItemDecoration.BOTTOM_SPACE to DensityUtils.dp2px(5f))))
        binding.rvRank.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRank.adapter = adapter
    }
}
