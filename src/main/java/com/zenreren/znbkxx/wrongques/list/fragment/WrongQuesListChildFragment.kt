/*
 * Shows one tab of wrong-question categories. It reads a ReasonDistribut and a tab index from its
 * arguments and feeds the distribution's typeList into WrongQuesItemAdapter. Tapping a row opens
 * WrongQuesActivity. The tab index only chooses the empty-state message.
 */
package com.zenreren.znbkxx.wrongques.list.fragment

import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.data.ReasonDistribut
import com.zenreren.znbkxx.testreview.quesWrong.WrongQuesActivity
import com.zenreren.znbkxx.wrongques.databinding.FragmentWrongQuestionListChildBinding
import com.zenreren.znbkxx.wrongques.databinding.LayoutEmptyViewBinding
import com.zenreren.znbkxx.wrongques.list.adapter.WrongQuesItemAdapter
import com.zenreren.znbkxx.wrongques.netHelper.WrongQuesViewModel

/**
 * @Description  错题列表子项
 */
class WrongQuesListChildFragment :
    BaseVBFragment<WrongQuesViewModel, FragmentWrongQuestionListChildBinding>(
        FragmentWrongQuestionListChildBinding::inflate
    ) {

    private val wrongQuesAdapter: WrongQuesItemAdapter by lazy {
        WrongQuesItemAdapter()
    }
    override fun providerVMClass(): Class<WrongQuesViewModel> {
        return WrongQuesViewModel::class.java
    }

    private val reasonDistribution: ReasonDistribut? by lazy {
        arguments?.getParcelable<ReasonDistribut>("wrongItemList")
    }

    /**
     * getInt yields 0 when the key is missing, so this is null only when the fragment has no
     * arguments at all. A null value falls to the else message.
     */
    private val position: Int? by lazy {
        arguments?.getInt("position")
    }

    override fun initView() {
        initRecyclerView()
    }


    private fun initRecyclerView() {
        val emptyBinding = LayoutEmptyViewBinding.inflate(layoutInflater)
        emptyBinding.tvEmptyMsg.text = when (position) {
            0 -> "暂无难题"
            1 -> "暂无知识点未掌握的错题"
            else -> "暂无粗心大意的错题"
        }
        wrongQuesAdapter.setUseEmpty(true)
        wrongQuesAdapter.setEmptyView(emptyBinding.root)
        // Set before setList so that the first binding already knows which row is last. A null
        // typeList gives 0, which leaves every divider visible.
        wrongQuesAdapter.setLastIndex(reasonDistribution?.typeList?.size ?: 0)
        wrongQuesAdapter.setList(reasonDistribution?.typeList)
        // Inside this lambda, position is the tapped row's index. It shadows the tab-index
        // property and is what gets passed to the activity along with the whole distribution.
        wrongQuesAdapter.setOnItemClickListener { _, _, position ->
            //跳转到错题
            WrongQuesActivity.launch(requireActivity(), position, reasonDistribution!!)

        }
        binding.rv.adapter = wrongQuesAdapter
    }

}
