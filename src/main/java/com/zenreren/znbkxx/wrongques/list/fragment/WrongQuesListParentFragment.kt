/*
 * Shows a summary of wrong questions and a three-page pager that sorts them by reason. Each
 * onResume asks the view model for the list, and the wrongItemList observer does the rest. It
 * fills in the totals, rebuilds the pager adapter, and reattaches the tab mediator and tab
 * listener. It also opens the page for the reason with the most questions. The loading state is
 * shown only until the first list arrives, and the observer or the error observer ends it.
 */
package com.zenreren.znbkxx.wrongques.list.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.toast.Toaster
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkxx.wrongques.R
import com.zenreren.znbkxx.wrongques.databinding.ActivityWrongQuestionListBinding
import com.zenreren.znbkxx.wrongques.netHelper.WrongQuesViewModel

class WrongQuesListParentFragment :
    BaseVBFragment<WrongQuesViewModel, ActivityWrongQuestionListBinding>(
        ActivityWrongQuestionListBinding::inflate
    ) {

    companion object {
        /**
         * Each call returns a new instance with no arguments, so all data comes from the view
         * model.
         */
        fun getInstance(): Fragment {
            return WrongQuesListParentFragment()
        }
    }

    /**
     * Index of the reason page on show. It is set from the largest count when data arrives and
     * then follows tab selection.
     */
    var position: Int = 0

    private var isFistEnter = true

    private var tabMediator: TabLayoutMediator? = null

    private var tabListener: TabLayout.OnTabSelectedListener? = null

    override fun providerVMClass() = WrongQuesViewModel::class.java

    override fun initView() {

        // INVISIBLE keeps the back button's space in the layout while hiding it.
        binding.ivBack.visibility = View.INVISIBLE
    }

    override fun startObserve() {
        super.startObserve()

        // Runs after every fetch that onResume starts, so everything below is rebuilt on each
        // refresh.
        viewModel.wrongItemList.observe(this) {

            if (it.totalCounts == 0) {
                binding.groupEmpty.visibility = View.VISIBLE
            } else {
                binding.groupEmpty.visibility = View.GONE

                binding.tvDigit.text = it.totalCounts.toString()
                binding.tvDigit.typeface = Typeface.createFromAsset(
                    requireContext().assets,
                    "fonts/DIN Condensed Bold.ttf"
                )
                binding.tvNumAdd.text = "新增${it.newWrongQuesNum}道"
                binding.tvFinishNumAdd.text = "新增${it.newReviewedNum}道"
                binding.tvNumFinish.text = it.reviewedNum.toString()
                binding.tvNumFinish.typeface = Typeface.createFromAsset(
                    requireContext().assets,
                    "fonts/DIN Condensed Bold.ttf"
                )
                // Drops the previous mediator and listener before building new ones, so repeated
                // refreshes don't stack listeners on the same TabLayout.
                tabMediator?.detach()
                tabListener?.let { listener -> binding.tblWrong.removeOnTabSelectedListener(listener) }
                binding.vp.adapter = object : FragmentStateAdapter(
                    childFragmentManager,
                    lifecycle
                ) {
                    override fun getItemCount() = 3
                    override fun createFragment(position: Int): Fragment {
                        val fragment = WrongQuesListChildFragment()
                        val bundle = Bundle()
                        // Pages 0 to 2 index reasonDistribut directly, so the list needs at least
                        // three entries.
                        bundle.putParcelable("wrongItemList", it.reasonDistribut[position])
                        bundle.putInt("position", position)
                        fragment.arguments = bundle
                        return fragment
                    }
                }
                // Swiping is off, so only tab taps change the page.
                binding.vp.isUserInputEnabled = false

                // Open on the reason with the most wrong questions
                var max = 0
                // A strict greater-than keeps the first index on ties, so counts [3, 5, 5] give
                // position 1. If every count is 0, position keeps its earlier value.
                for (i in it.reasonDistribut.indices) {
                    if (it.reasonDistribut[i].reasonQueCount > max) {
                        position = i
                        max = it.reasonDistribut[i].reasonQueCount
                    }
                }
                binding.vp.setCurrentItem(position, false)
                // Added before the mediator attaches, so the bold styling also applies to the tab
                // that attach selects from the pager's current item.
                val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        position = tab!!.position
                        tab.customView!!.findViewById<TextView>(R.id.tv_wrong_type).typeface =
                            Typeface.DEFAULT_BOLD
                        tab.customView!!.findViewById<TextView>(R.id.tv_num).typeface =
                            Typeface.DEFAULT_BOLD
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab!!.customView!!.findViewById<TextView>(R.id.tv_wrong_type).typeface =
                            Typeface.DEFAULT
                        tab.customView!!.findViewById<TextView>(R.id.tv_num).typeface =
                            Typeface.DEFAULT
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                }
                tabListener = tabSelectedListener
                binding.tblWrong.addOnTabSelectedListener(tabSelectedListener)
                // Here position is the lambda's page index, which hides the field of the same
                // name.
                tabMediator = TabLayoutMediator(binding.tblWrong, binding.vp) { tab, position ->

                    tab.setCustomView(R.layout.tab_item_wrong)
                    tab.customView!!.findViewById<TextView>(R.id.tv_wrong_type).text =
                        when (position) {
                            // The labels follow the same index order as reasonDistribut.
                            0 -> "难题"
                            1 -> "知识点未掌握"
                            else -> "粗心大意"
                        }
                    tab.customView!!.findViewById<TextView>(R.id.tv_num).text =
                        it.reasonDistribut[position].reasonQueCount.toString()
                }.apply { attach() }


            }

            binding.groupAbstract.visibility = View.VISIBLE

            stopLoad()

            // Clearing the flag after the first data stops later onResume refreshes from hiding
            // the summary and showing the loading view.
            if (isFistEnter) {
                isFistEnter = false
            }
        }

        // The flag stays set on error, so the next onResume shows the loading view again.
        viewModel.errorMsg.observe(this) {
            Toaster.show(it)
            stopLoad()
        }

    }

    override fun onResume() {
        super.onResume()

        if (isFistEnter) {
            binding.groupAbstract.visibility = View.INVISIBLE
            startLoad("正在加载错题列表...")
        }
        // Refetches on every resume, not only the first.
        viewModel.getWrongItemList_2()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

}
