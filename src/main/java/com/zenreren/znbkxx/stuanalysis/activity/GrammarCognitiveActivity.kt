/*
 * Shows a student's grammar diagnosis. Each onStart shows a loading hint and asks
 * DiagnosisViewModel for grammar info. When grammarInfo emits, the loading hint is stopped,
 * initData fills the summary views, and initChart builds a per-topic score-rate bar chart; an
 * error message stops the loading hint and is shown as a toast. The xLabels and barEntries fields
 * are the chart's backing lists and are rebuilt on each emission. Clicks on back, hint and
 * study-plan views all go through onClick.
 */
package com.zenreren.znbkxx.stuanalysis.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.networkRequest.entity.GrammarTopicRate
import com.zenreren.znbkk.base.networkRequest.entity.StuGrammarInfo
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.base.BaseVBActivity
import com.zenreren.znbkxx.stuanalysis.chart.BarChartManager
import com.zenreren.znbkxx.stuanalysis.chart.CustomXAxisRenderer
import com.zenreren.znbkxx.stuanalysis.chart.RoundValueFormatter
import com.zenreren.znbkxx.stuanalysis.databinding.ActivityGrammarCognitiveBinding
import com.zenreren.znbkxx.stuanalysis.dialog.DialogDiagnosisHint
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel

import java.math.BigDecimal
import java.math.RoundingMode

class GrammarCognitiveActivity : BaseVBActivity<DiagnosisViewModel, ActivityGrammarCognitiveBinding>(
    ActivityGrammarCognitiveBinding::inflate
), View.OnClickListener {

    /**
     * X-axis labels, one per topic, with the same index as the matching entry in barEntries.
     */
    private val xLabels = ArrayList<String>()
    private val barEntries = ArrayList<BarEntry>()

    override fun providerVMClass(): Class<DiagnosisViewModel> = DiagnosisViewModel::class.java

    override fun initView() {
        binding.ivHint.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvStudyPlan.setOnClickListener(this)
    }

    /**
     * initData runs before initChart, so the summary views are filled before the chart animates.
     */
    override fun startObserve() {
        viewModel.grammarInfo.observe(this) {
            stopLoad()
            initData(it)
            initChart(it.grammarTopicRateList)
        }

        viewModel.errorMsg.observe(this) {
            stopLoad()
            toast(it)
        }
    }

    /**
     * Runs every time the activity becomes visible, including on return from StudyPlanActivity, so
     * the data is fetched again and every animation replays.
     */
    override fun onStart() {
        super.onStart()
        startLoad("正在获取语法认知...")
        viewModel.getStuGrammar(-1, "C")
    }

    private fun initChart(data: List<GrammarTopicRate>) {
        BarChartManager(binding.chart)

        // Both lists are cleared because repeated loads would otherwise append a second set of
        // bars and labels.
        barEntries.clear()
        xLabels.clear()
        data.forEachIndexed { index, bean ->
            val rate = bean.u_TopicScoreRate.multiply(BigDecimal(100)).setScale(1, RoundingMode.HALF_UP).toPlainString().toFloat()
            barEntries.add(BarEntry(index.toFloat(), rate))

            // 每 5 个字符换行
            val sb = StringBuffer(bean.u_TopicName)
            // The range end uses the original length. Each insert index (i*6/5-1) accounts for the
            // newlines already added. For example, "ABCDEFGHIJK" becomes "ABCDE\nFGHIJ\nK".
            for (i in 5 until sb.length step 5)
                sb.insert(i * 6 / 5 - 1, "\n")

            xLabels.add(sb.toString())
        }

        with(binding.chart) {
            setExtraOffsets(24f, 12f, 24f, 0f)
            setXAxisRenderer(CustomXAxisRenderer(viewPortHandler, xAxis, getTransformer(YAxis.AxisDependency.LEFT)))
            // This local shadows the chart's xAxis property inside the with block.
            val xAxis = xAxis
            // This call comes after setExtraOffsets, so it replaces that call's bottom offset of 0
            // with 40.
            setExtraBottomOffset(40f)
            // With a half-unit margin on each side, the bar at index k sits in the middle of slot
            // [k-0.5, k+0.5].
            xAxis.axisMinimum = -0.5f
            xAxis.axisMaximum = data.size - 0.5f
            // There is one label per bar, so IndexAxisValueFormatter maps each integer x to
            // xLabels[x].
            xAxis.labelCount = xLabels.size
            xAxis.valueFormatter = IndexAxisValueFormatter(xLabels)

            axisLeft.apply {
                axisMinimum = 0f
                setDrawAxisLine(false)
                setDrawGridLines(true)
                gridColor = Color.parseColor("#8097b1")
                setDrawLabels(false)
                enableGridDashedLine(4f, 2f, 0f)
            }

            // 标签个数大于5 个时，可以移动
            if (data.size > 5)
                // With more than 5 topics, only 5 slots are visible at once and the chart scrolls
                // horizontally.
                setVisibleXRangeMaximum(5f)
        }

        val dataSet = BarDataSet(barEntries, "").apply {
            // Setting the alpha to 0 means a tapped bar shows no visible highlight.
            highLightAlpha = 0
            valueFormatter = RoundValueFormatter()
        }

        BarData(dataSet).apply {
            // The width is in x-axis units, and each bar has a slot one unit wide.
            barWidth = 0.17391305f
            setValueTextColor(Color.parseColor("#0099ff"))
            setValueTextSize(13F)
        }.also {
            binding.chart.data = it
        }
        binding.chart.animateXY(1000, 1000)
    }

    private fun initData(data: StuGrammarInfo) {
        // 诊断结论图标
        binding.ivLogo.setImageResource(
            when (data.conclusion) {
                0 -> R.mipmap.icon_no_conclusion
                1 -> R.mipmap.aibk_icon_weak
                2 -> R.mipmap.icon_comon
                else -> R.mipmap.aibk_icon_prefer
            }
        )
        // 综合评价
        binding.tvName.text = "整体语法情况"

        // The text counts up to the percentage rounded half-up. For example, 0.856 becomes 86.
        ValueAnimator.ofInt(0, data.grammarScoreRate.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toInt()).apply {
            duration = 1000
            addUpdateListener { binding.tvScoreRate.text = (it.animatedValue as Int).toString() }
        }.start()
        binding.tvScoreRate.typeface = Typeface.createFromAsset(assets,"fonts/DIN Condensed Bold.ttf")
        binding.tvPercent.typeface = Typeface.createFromAsset(assets,"fonts/DIN Condensed Bold.ttf")

        // toInt() truncates rather than rounds, so for 0.856 the progress bar goes to 85 while the
        // text shows 86.
        ValueAnimator.ofInt(0, data.grammarScoreRate.multiply(BigDecimal(100)).toInt()).apply {
            duration = 1000
            addUpdateListener { binding.pbScoreRate.progress = it.animatedValue as Int }
        }.start()

        // 排名
        val spannable = SpannableString("第${data.rankIndex}名").apply {
            // The span covers only the digits. For "第12名" that is the range [1, 3), and those
            // digits are drawn at 24dp.
            setSpan(AbsoluteSizeSpan(24, true), 1, data.rankIndex.toString().length + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        binding.tvRank.text = spannable
        binding.tvRank.typeface = Typeface.createFromAsset(assets,"fonts/DIN Condensed Bold.ttf")

        // 进度或退步的百分点
        // 大于等于0 为进步，小于0 为退步
        if (data.grammarChangeRate.toFloat() >= 0) {
            binding.tvArrow.text = "↑"
            binding.imageView46.setImageResource(R.mipmap.aibk_icon_vocab_green)
        } else {// 语法认知下降的百分点
            binding.tvArrow.text = "↓"
            binding.imageView46.setImageResource(R.mipmap.aibk_icon_vocab_red)
        }
        // The sign is dropped because the arrow already shows direction. For example, -0.034
        // becomes "3%". toPlainString keeps a value such as 10 from printing as 1E+1 after
        // stripTrailingZeros.
        binding.tvLastWeek.text = data.grammarChangeRate.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).abs().stripTrailingZeros().toPlainString() + "%"
        binding.tvLastWeek.typeface = Typeface.createFromAsset(assets,"fonts/DIN Condensed Bold.ttf")

        // 优异学生语法得分率为0或-1时不显示
        if (data.excellentStuGrammarScoreRate.compareTo(BigDecimal.ZERO) == 0 || data.excellentStuGrammarScoreRate.compareTo(BigDecimal(-1)) == 0)
            binding.group.visibility = View.GONE
        else {
            binding.group.visibility = View.VISIBLE
            binding.tvExcellentScoreRate.text =
                data.excellentStuGrammarScoreRate.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%"
            binding.tvExcellentScoreRate.typeface = Typeface.createFromAsset(assets,"fonts/DIN Condensed Bold.ttf")

            // Posting the work delays the width reads below to a later main-thread message, so
            // pbScoreRate.width reflects a completed layout instead of 0.
            Handler().post {
                val paramsTag = binding.vTag.layoutParams as ConstraintLayout.LayoutParams
                val paramsEx = binding.vExcellent.layoutParams as ConstraintLayout.LayoutParams
                // The marker position is the excellent-student rate times the bar width in pixels.
                // For example, 0.8 × 1000 = 800.
                val start = (data.excellentStuGrammarScoreRate.toFloat() * binding.pbScoreRate.width).toInt()
                // The vExcellent offset sits 68dp left of the marker. It is clamped to 0 near the
                // left edge and set to width - 136dp near the right edge. With 68dp = 204px and
                // width 1000: start 500 gives 296, start 100 gives 0, and start 800 gives 592.
                val endEx = if (start + DensityUtils.dp2px(68f) < binding.pbScoreRate.width)
                    if (start < DensityUtils.dp2px(68f))
                        0
                    else
                        start - DensityUtils.dp2px(68f)
                else
                    binding.pbScoreRate.width - DensityUtils.dp2px(136f)

                ValueAnimator.ofInt(0, start).apply {
                    duration = 1000
                    addUpdateListener {
                        paramsTag.marginStart = it.animatedValue as Int
                        // The layout params are reassigned on every frame so that the new margin
                        // triggers a relayout.
                        binding.vTag.layoutParams = paramsTag
                    }
                }.start()
                ValueAnimator.ofInt(0, endEx).apply {
                    duration = 1000
                    addUpdateListener {
                        paramsEx.marginStart = it.animatedValue as Int
                        binding.vExcellent.layoutParams = paramsEx
                    }
                }.start()
            }
        }

        // 各档得分率
        binding.cpbScoreRateA.setValue(data.firstScoreRate * 100)
        binding.cpbScoreRateB.setValue(data.secondScoreRate * 100)
        binding.cpbScoreRateC.setValue(data.thirdScoreRate * 100)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            // 返回键
            R.id.iv_back -> finish()
            // 提示
            R.id.iv_hint -> {
                DialogDiagnosisHint(CurrentUser.StudyLevel, 3).show(supportFragmentManager, "")
            }
            // 学习计划
            R.id.tv_study_plan -> {
                startActivity(Intent(this, StudyPlanActivity::class.java).putExtra("type", 1))
            }
        }
    }
}
