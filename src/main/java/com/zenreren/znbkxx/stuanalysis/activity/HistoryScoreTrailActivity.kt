/*
 * Shows the student's history of cognitive scores as pages in a ViewPager2. initView wires the
 * back button and requests the trajectory data. When historyScoreTrailInfo emits, the loading hint
 * stops and initViewPager builds the adapter, page margin, page-change callback and starting page.
 * An error message stops the loading hint and is shown as a toast.
 */
package com.zenreren.znbkxx.stuanalysis.activity

import androidx.viewpager2.widget.MarginPageTransformer

import com.zenreren.znbkk.base.networkRequest.entity.HistoryScoreTrailInfo
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkxx.stuanalysis.base.BaseVBActivity
import com.zenreren.znbkxx.stuanalysis.databinding.ActivityScoreTrailHistoryBinding
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel

class HistoryScoreTrailActivity : BaseVBActivity<DiagnosisViewModel, ActivityScoreTrailHistoryBinding>(ActivityScoreTrailHistoryBinding::inflate) {

    override fun providerVMClass(): Class<DiagnosisViewModel> = DiagnosisViewModel::class.java

    override fun initView() {
        // 返回
        binding.ivBack.setOnClickListener { finish() }

        // Loading starts in initView, so it runs once when the activity is created, not on every
        // start.
        startLoad("正在获取历史认知成绩走势...")
        viewModel.getStuCognitiveTrajectoryChart(5, "C")
    }

    private fun initViewPager(data: HistoryScoreTrailInfo) {
        // One page on each side of the current page is kept alive.
        binding.vpChart.offscreenPageLimit = 1
        binding.vpChart.adapter = HistoryScoreTrailAdapter(data, supportFragmentManager, lifecycle)

        val pageMargin = DensityUtils.dp2px(4f)
        // This leaves a 4dp gap between neighbouring chart pages.
        val pageTransformer = MarginPageTransformer(pageMargin)
        binding.vpChart.setPageTransformer(pageTransformer)
        binding.vpChart.registerOnPageChangeCallback(PageChangeCallback(binding))// 注册
        // The pager opens on index 1 with no scroll animation. This comes after the callback is
        // registered, so PageChangeCallback sees the change.
        binding.vpChart.setCurrentItem(1, false)
    }

    override fun startObserve() {
        viewModel.historyScoreTrailInfo.observe(this) {
            stopLoad()
            initViewPager(it)
        }

        viewModel.errorMsg.observe(this) {
            stopLoad()
            toast(it)
        }
    }
}
