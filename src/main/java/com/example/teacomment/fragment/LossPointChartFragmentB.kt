/*
 * Builds two MPAndroidChart bar charts from the question analysis held in CheckScoreViewModel.
 * Chart A plots each answer's average loss rate as a percentage, and chart B plots a count for
 * each range in nonChoiceLossStatistics. initView decides which charts appear. Each init method
 * rebuilds its own entry and label lists, then configures the renderer, axes and value formatting,
 * and finally sets the data and animates. The label lists are kept in fields because each chart's
 * IndexAxisValueFormatter is built from them, and both charts read the same lazily fetched
 * analysis object.
 */
package com.example.teacomment.fragment

import android.graphics.Color
import android.view.View
import com.example.teacomment.databinding.FmtLossPointChartBBinding
import com.example.teacomment.mpAndroidChart.BarChartManager
import com.example.teacomment.mpAndroidChart.HorizonRoundCornerRenderer
import com.example.teacomment.mpAndroidChart.RoundCornerRenderer
import com.example.teacomment.netHelper.CheckScoreViewModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zenreren.znbkk.base.base.BaseVBFragment
import java.math.BigDecimal
import java.math.RoundingMode

class LossPointChartFragmentB :
    BaseVBFragment<CheckScoreViewModel, FmtLossPointChartBBinding>(FmtLossPointChartBBinding::inflate) {
    /**
     * Read once, on first access. The !! throws if quesAnswerAnalysis has no value yet, so
     * initView must run only after the analysis is loaded.
     */
    private val analysis by lazy { viewModel.quesAnswerAnalysis.value!!}
    /**
     * Entries and x labels for chart A. initChartA clears them first, so calling it again does not
     * append duplicates.
     */
    private val quesBarEntries = ArrayList<BarEntry>()
    private val quesLabels = ArrayList<String>()
    /**
     * Entries and x labels for chart B, cleared at the start of initChartB for the same reason.
     */
    private val quesBarEntriesB = ArrayList<BarEntry>()
    private val quesLabelsB = ArrayList<String>()
    override fun providerVMClass(): Class<CheckScoreViewModel> = CheckScoreViewModel::class.java
    override fun initView() {
        // Chart A and its group are shown only when there is more than one answer. With one or
        // zero answers, only chart B is drawn and the group is hidden.
        if(analysis.answerList.size>1){
            binding.group.visibility = View.VISIBLE
            initChartA()
            initChartB()
        }else{
            initChartB()
            binding.group.visibility = View.GONE
        }
    }

    private fun initChartA(){
        quesLabels.clear()
        quesBarEntries.clear()
        analysis.answerList.forEachIndexed { index, answer ->
            // The entry data marks the answer(s) with the highest average loss rate
            val isMostPoint = answer.avgLossRate == analysis.answerList.maxOf { it.avgLossRate }
            // The rate is scaled to percent, so 0.256 becomes 25.6, and the max flag is passed as
            // the entry's data object. If several answers tie for the maximum, each of them gets
            // true.
            quesBarEntries.add(BarEntry(index.toFloat(), answer.avgLossRate.toFloat() * 100,isMostPoint))
            // Labels are 1-based, so the entry at index 0 is labelled "1".
            quesLabels.add((index+1).toString())
        }
        BarChartManager(binding.chart)
        binding.chart.apply {
            renderer = RoundCornerRenderer(this, animator, viewPortHandler)
            setExtraOffsets(15f, 0f, 20f, 20f)
            xAxis.apply {
                textSize = 12f
                textColor = Color.parseColor("#666666")
                axisLineColor = Color.parseColor("#666666")
                setDrawAxisLine(true)
                // Padding the range by half a unit on each side centres the bars on integer x
                // values. With 4 answers, the axis runs from -0.5 to 3.5.
                axisMinimum = -0.5f
                axisMaximum = analysis.answerList.size - 0.5f
                labelCount = analysis.answerList.size
                valueFormatter = IndexAxisValueFormatter(quesLabels)
            }
            // With more than five answers, the chart shows at most five x units at a time.
            if(analysis.answerList.size>5){
                setVisibleXRangeMaximum(5f)
            }
            axisLeft.apply {
                textSize = 12f
                textColor = Color.parseColor("#666666")
                axisLineColor = Color.parseColor("#e1e1e1")
                gridColor = Color.parseColor("#e1e1e1")
                granularity = 20f
                axisMinimum = 0f
                // A ceiling slightly above 100 leaves headroom above a bar at 100%.
                axisMaximum = 104f
                enableGridDashedLine(4f, 2f, 0f)
                gridColor = Color.parseColor("#8097b1")
                setDrawGridLines(true)
            }
            val set = BarDataSet(quesBarEntries, "").apply {
                setDrawValues(true)
                setHighlightEnabled(false)
                setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Zero or negative values get no label. Other values are rounded half up
                        // to a whole percent, so 25.5 gives "26%" and 25.4 gives "25%".
                        return if(value>0){
                            val b = BigDecimal(value.toDouble()).setScale(0, RoundingMode.HALF_UP)
                            b.toPlainString() + "%"
                        }else{
                            ""
                        }
                    }
                })
                setValueTextSize(12f)
                setValueTextColor(Color.parseColor("#333333"))
            }
            val data = BarData(set)
            // Each bar fills a third of its one-unit slot.
            data.barWidth = 0.33333334f
            setData(data)
            animateXY(1000, 1000)
        }
    }

    private fun initChartB(){
        quesLabelsB.clear()
        quesBarEntriesB.clear()
        // Leave some headroom above the largest count
        val maxValue = analysis.nonChoiceLossStatistics.maxOf { it.num }.toFloat() + 10
        analysis.nonChoiceLossStatistics.forEachIndexed { index, answer ->
            quesLabelsB.add(answer.range)
            // Entries from index 2 onward carry true as their data object, and the first two carry
            // false.
            quesBarEntriesB.add(BarEntry(index.toFloat(), answer.num.toFloat(), index >= 2))
        }
        BarChartManager(binding.chartB)
        binding.chartB.apply {
            renderer = HorizonRoundCornerRenderer(this, animator, viewPortHandler)
            setExtraOffsets(10f, 0f, 50f, 25f)
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                textSize = 12f
                textColor = Color.parseColor("#666666")
                axisLineColor = Color.parseColor("#666666")
                setDrawGridLines(false)
                axisMinimum = -0.5f
                labelCount = analysis.nonChoiceLossStatistics.size
                valueFormatter = IndexAxisValueFormatter(quesLabelsB)
            }
            if(analysis.nonChoiceLossStatistics.size>5){
                setVisibleXRangeMaximum(5f)
            }
            // The left axis fixes the 0..maxValue scale but draws its labels transparent. The
            // right axis repeats the same range and supplies the visible labels and grid lines, so
            // both sides stay aligned.
            axisLeft.apply {
                setDrawAxisLine(false)
                isEnabled = true
                // The range is split into five steps. A largest count of 40 gives maxValue 50 and
                // a step of 10.
                granularity = maxValue.div(5f)
                axisMinimum = 0f
                axisMaximum = maxValue
                textColor = Color.TRANSPARENT
            }
            axisRight.apply {
                setDrawAxisLine(false)
                isEnabled = true
                textSize = 12f
                textColor = Color.parseColor("#666666")
                axisLineColor = Color.parseColor("#e1e1e1")
                gridColor = Color.parseColor("#e1e1e1")
                axisMinimum = 0f
                axisMaximum = maxValue
                setDrawGridLines(true)
            }
            val set = BarDataSet(quesBarEntriesB, "").apply {
                setDrawValues(true)
                setHighlightEnabled(false)
                setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Counts are shown as whole numbers with a unit suffix, and zero counts
                        // show nothing.
                        return if(value>0){
                            "${value.toInt()}人"
                        } else{
                            ""
                        }
                    }
                })
                setValueTextSize(12f)
                setValueTextColor(Color.parseColor("#333333"))
            }
            val data = BarData(set)
            // With more than five ranges, the width stays at one third. Otherwise it is size/15,
            // so 3 ranges give 0.2. That keeps width divided by the number of ranges at 1/15, the
            // same share a one-third bar gets among five visible slots.
            val barWidth = if(analysis.nonChoiceLossStatistics.size > 5) {
                0.33333334f
            }else{
                analysis.nonChoiceLossStatistics.size * 0.33333334f /5
            }
            data.barWidth = barWidth
            setData(data)
            animateXY(1000, 1000)
        }
    }
}
