/*
 * Shows a summary of wrong questions. Each onResume asks WrongQuesViewModel for data. The
 * wrongItemList observer then either shows the empty group or fills the count fields and rebuilds
 * a three-page ViewPager2. Each page is a WrongQuesListChildFragment that gets one reasonDistribut
 * entry, and the pager is tied to the tab row by a new TabLayoutMediator. The observer and the tab
 * listener share the position field, so a reload reopens the tab last picked. Only the first
 * non-empty result picks the reason with the most questions.
 */
package com.zenreren.znbkxx.wrongques.list

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.toast.Toaster
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkxx.wrongques.R
import com.zenreren.znbkxx.wrongques.databinding.ActivityWrongQuestionListBinding
import com.zenreren.znbkxx.wrongques.list.fragment.WrongQuesListChildFragment
import com.zenreren.znbkxx.wrongques.netHelper.WrongQuesViewModel

class WrongQuesListActivity : BaseVBActivity<WrongQuesViewModel,ActivityWrongQuestionListBinding>(ActivityWrongQuestionListBinding::inflate) {

companion object {
    /**
     * Starts this screen from any Context with no extras.
     */
    fun launch(context: Context) {
        val intent = Intent(context, WrongQuesListActivity::class.java)
        context.startActivity(intent)
    }
}
    override fun providerVMClass(): Class<WrongQuesViewModel> = WrongQuesViewModel::class.java
    /**
     * Written by the first-load scan and by the tab listener, and read on every rebuild.
     */
    var position = 0  //标识当前看的是那一页的错题
    /**
     * Cleared only in the non-empty branch, so an empty result keeps the loader showing on each
     * resume.
     */
    private var isFistEnter = true
    /**
     * Kept so the previous mediator can be detached before a new one is attached.
     */
    private var tabMediator: TabLayoutMediator? = null
    override fun initView() {
          binding.ivBack.setOnClickListener {
              finish()
          }
    }

    override fun startObserve() {
        super.startObserve()
        viewModel.wrongItemList.observe(this) {
            // A zero total skips adapter and tab setup entirely.
            if (it.totalCounts == 0) {
                binding.groupEmpty.visibility = View.VISIBLE
            } else {
                binding.groupEmpty.visibility = View.GONE
                binding.tvDigit.text = it.totalCounts.toString()
                binding.tvDigit.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
                binding.tvNumAdd.text = "新增${it.newWrongQuesNum}道"
                binding.tvFinishNumAdd.text = "新增${it.newReviewedNum}道"
                binding.tvNumFinish.text = it.reviewedNum.toString()
                binding.tvNumFinish.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
                // A new adapter on each emission makes the pager recreate its fragments with the
                // latest data. Because getItemCount is fixed at 3, reasonDistribut needs at least
                // three entries.
                binding.vp.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                    override fun getItemCount() = 3
                    override fun createFragment(position: Int): Fragment {
                        val fragment = WrongQuesListChildFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("wrongItemList", it.reasonDistribut[position])
                        bundle.putInt("position", position)
                        fragment.arguments = bundle
                        return fragment
                    }
                }
                //禁止viewPager2滑动，只能通过点击来切换页面
                binding.vp.isUserInputEnabled=false
                //首次进入这个页面,显示数量最多的错题类型列表
                if (isFistEnter) {
                    // The strict comparison keeps the earlier index on ties, so counts [2,5,5]
                    // pick index 1. If every count is zero, position stays unchanged.
                    var maxCount = 0
                    for (indexi in 0 until it.reasonDistribut.size){
                        if (it.reasonDistribut[indexi].reasonQueCount > maxCount) {
                            position = indexi
                            maxCount = it.reasonDistribut[indexi].reasonQueCount
                        }
                    }
                    isFistEnter = false
                }
                // Passing false jumps to the page without the scroll animation.
                binding.vp.setCurrentItem(position, false)
                // The old mediator is detached and the old listeners are cleared, so repeated
                // emissions do not stack handlers on the same tabs.
                tabMediator?.detach()
                binding.tblWrong.clearOnTabSelectedListeners()
                binding.tblWrong.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Saving the index here lets the next reload reopen the same page.
                        position = tab.position
                        // customView is set to tab_item_wrong for every tab by the mediator below,
                        // which is why the non-null assertion holds.
                        tab.customView!!.findViewById<TextView>(R.id.tv_wrong_type).typeface =
                            Typeface.DEFAULT_BOLD
                        tab.customView!!.findViewById<TextView>(R.id.tv_num).typeface =
                            Typeface.DEFAULT_BOLD
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        tab.customView!!.findViewById<TextView>(R.id.tv_wrong_type).typeface =
                            Typeface.DEFAULT
                        tab.customView!!.findViewById<TextView>(R.id.tv_num).typeface =
                            Typeface.DEFAULT
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {

                    }
                })
                // Labels follow a fixed index order: 0 is hard questions, 1 is unmastered
                // knowledge points, and any other index is carelessness. Each tab's count comes
                // from the same reasonDistribut index.
                TabLayoutMediator(binding.tblWrong, binding.vp) { tab: TabLayout.Tab, position: Int ->
                    tab.setCustomView(R.layout.tab_item_wrong)
                    tab.customView!!.findViewById<TextView>(R.id.tv_wrong_type).text =
                        when (position) {
                            0 -> "难题"
                            1 -> "知识点未掌握"
                            else -> "粗心大意"
                        }
                    tab.customView!!.findViewById<TextView>(R.id.tv_num).text =
                        it.reasonDistribut[position].reasonQueCount.toString()
                }.also { mediator -> tabMediator = mediator }.attach()

            }
            // Shown in both branches, undoing the INVISIBLE set in onResume.
            binding.groupAbstract.visibility = View.VISIBLE
            stopLoad()
        }
        // Errors show a toast and also dismiss the loader.
        viewModel.errorMsg.observe(this){
            Toaster.show(it)
            stopLoad()
        }


    }

    override fun onResume() {
        super.onResume()
        // The summary is hidden and the loader shown only until the first non-empty result
        // arrives. Later resumes refresh without it.
        if (isFistEnter) {
            binding.groupAbstract.visibility = View.INVISIBLE
            startLoad("正在加载错题列表...")
        }
        // Data is fetched on every resume, so the counts refresh after returning from another
        // screen.
        viewModel.getWrongItemList_2()
    }

    //返回后结束界面
    override fun onBackPressed() {
        finish()
    }



}
