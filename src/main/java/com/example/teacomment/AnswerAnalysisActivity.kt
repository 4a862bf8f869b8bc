/*
 * Shows the answer analysis for one question. The four ids from the launching intent go to
 * CheckScoreViewModel.getAnswerAnalysis, and the quesAnswerAnalysis result it publishes decides
 * the screen. With no answers, only the empty message is shown. Otherwise the scroll area appears
 * with a loss-point chart fragment, picked by question type and evaluation state, plus a rank
 * fragment.
 */
package com.example.teacomment

import android.view.View
import com.example.teacomment.databinding.ActivityStuAnswerAnalysisBinding
import com.example.teacomment.fragment.LossPointChartFragmentA
import com.example.teacomment.fragment.LossPointChartFragmentB
import com.example.teacomment.fragment.LossPointChartFragmentC
import com.example.teacomment.fragment.StuRankFragment
import com.example.teacomment.netHelper.CheckScoreViewModel
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.utils.setHappyTtf

class AnswerAnalysisActivity:
    BaseVBActivity<CheckScoreViewModel, ActivityStuAnswerAnalysisBinding>(ActivityStuAnswerAnalysisBinding::inflate) {
    override fun providerVMClass(): Class<CheckScoreViewModel> = CheckScoreViewModel::class.java

    /**
     * These are read lazily on first use, so they come from the intent at that time. initData
     * unwraps all four with !!, so a launch missing any of these extras throws there.
     */
    private val quesID by lazy { intent.getStringExtra("quesID") }
    private val paperID by lazy { intent.getStringExtra("paperID") }
    private val courseClassID by lazy { intent.getStringExtra("courseClassID") }
    private val sysID by lazy { intent.getStringExtra("sysID") }

    override fun initView() {
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
        }
    }

    override fun initData() {
        viewModel.getAnswerAnalysis(quesID!!,paperID!!,courseClassID!!,sysID!!)
    }

    override fun startObserve() {
        viewModel.quesAnswerAnalysis.observe(this) {
            val transaction = supportFragmentManager.beginTransaction()
            if (it.answeredNum==0){//学生无作答数据
                binding.tvEmpty.visibility = View.VISIBLE
                binding.tvEmpty.setHappyTtf()
                binding.nsv.visibility = View.GONE
            }else {//有作答数据
                binding.tvEmpty.visibility = View.GONE
                binding.nsv.visibility = View.VISIBLE

                // Types m, x and P always get chart C, whatever evalState is. Any other type gets
                // B when evalState is non-zero and A when it is 0.
                if (it.typeNo == "m" || it.typeNo == "x" || it.typeNo == "P") {

                    transaction.add(R.id.fcv_loss_point,LossPointChartFragmentC::class.java,null)

                }else{
                    if (it.evalState!=0){
                        transaction.add(R.id.fcv_loss_point,LossPointChartFragmentB::class.java,null)
                    }else{
                        transaction.add(R.id.fcv_loss_point,LossPointChartFragmentA::class.java,null)
                    }
                }

                // The rank fragment has its own transaction, committed right away, so it is added
                // only when there are answers.
                val transactionRank= supportFragmentManager.beginTransaction()
                transactionRank.add(R.id.fcv_rank,StuRankFragment::class.java,null)
                transactionRank.commit()
            }

            // This commit runs on both branches. When answeredNum is 0 nothing was added to this
            // transaction, so it changes nothing.
            transaction.commit()
        }
    }
}
