/*
 * Shows a student's score history as three charts that share one x index: a bar chart of answered
 * paper counts with a tap marker, and two line charts for currentIndex and predictedScore. The
 * Trail list and a position code come from the fragment arguments. initView picks the title and
 * calls initChart only when the list has entries. initChart fills the shared entry lists and x
 * labels, then sets up each chart in turn. MyMarkView, an inner class, looks up the same Trail
 * list by the highlighted x value to fill its text views.
 */
package com.zenreren.znbkxx.stuanalysis.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zenreren.znbkk.base.networkRequest.entity.Trail
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.base.BaseVBFragment
import com.zenreren.znbkxx.stuanalysis.chart.AxisLeftUnits
import com.zenreren.znbkxx.stuanalysis.chart.BarChartManager
import com.zenreren.znbkxx.stuanalysis.chart.LineChartManager
import com.zenreren.znbkxx.stuanalysis.databinding.FmtScoreTrailBinding
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil

class HistoryScoreTrailFragment : BaseVBFragment<DiagnosisViewModel, FmtScoreTrailBinding>(
    FmtScoreTrailBinding::inflate
) {
    /**
     * Read lazily on first use in initView; requireArguments throws if the fragment was given no
     * arguments bundle.
     */
    private val position: Int by lazy { requireArguments().getInt("position") }
    /**
     * The !! makes a missing "trail" list fail on first access; the list order sets the x index of
     * every chart point.
     */
    private val data: ArrayList<Trail> by lazy { requireArguments().getParcelableArrayList<Trail>("trail")!! }

    /**
     * These entry lists are built by initChart, with one element per Trail at x equal to its
     * index, and cleared at the start of initChart before being refilled.
     */
    private val numEntries = mutableListOf<BarEntry>()
    private val avgEntries = mutableListOf<Entry>()
    private val scoreEntries = mutableListOf<Entry>()
    /**
     * Labels for the bar chart's x axis, one timeInfo per Trail, which IndexAxisValueFormatter
     * reads by x index.
     */
    private val xLabels = mutableListOf<String>()

    override fun providerVMClass(): Class<DiagnosisViewModel> = DiagnosisViewModel::class.java
    override fun providerContext(): Any? = activity
    override fun initView() {
        // Position 1 or 4 gives the (天) title and 2 gives the (周) title; 0 or any other value
        // gives the (月) title.
        binding.tvTitle.text = when (position) {
            2 -> "认知成绩走势图(周)"
            0 -> "认知成绩走势图(月)"
            1 -> "认知成绩走势图(天)"
            4 -> "认知成绩走势图(天)"
            else -> "认知成绩走势图(月)"
        }
        binding.tvScore.text = "预估成绩"
        // initChart reads data[0] and the last element, so it runs only when the list holds at
        // least one Trail.
        if (data.isEmpty()) {
            binding.group7.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.group7.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE
            initChart(data)
        }
    }

    /**
     * Builds every chart from the Trail list in order, and needs a non-empty list because the line
     * charts take its first and last element.
     */
    private fun initChart(data: ArrayList<Trail>) {
        numEntries.clear()
        avgEntries.clear()
        scoreEntries.clear()

        // Plain y values for each series, passed to AxisLeftUnits.getYmax to set each chart's top
        // bound.
        val yNumLabels = ArrayList<Float>()
        val yAvgLabels = ArrayList<Float>()
        val yScoreLabels = ArrayList<Float>()
        data.forEach {
            yNumLabels.add(it.answeredPaperNum)
            yAvgLabels.add(it.currentIndex)
            yScoreLabels.add(it.predictedScore)
            xLabels.add(it.timeInfo)
        }
        // Each Trail gives one point per series at the same x, so the bar and both line points for
        // index i line up across the three charts.
        data.forEachIndexed { index, trail ->
            val numEn = BarEntry(index.toFloat(), trail.answeredPaperNum)
            val avgEn = Entry(index.toFloat(), trail.currentIndex)
            val scoreEn = Entry(index.toFloat(), trail.predictedScore)
            numEntries.add(numEn)
            avgEntries.add(avgEn)
            scoreEntries.add(scoreEn)
        }

        binding.chartBar.apply {
            BarChartManager(this)
            setExtraOffsets(12f, 12f, 12f, 30f)
            with(xAxis) {
                yOffset = 8f
                // Padding the axis by half a slot on each side keeps the first bar at 0 and the
                // last at size - 1 fully visible; 4 entries give a range of -0.5 to 3.5.
                axisMinimum = -0.5f
                axisMaximum = data.size - 0.5f
                labelCount = data.size
                valueFormatter = IndexAxisValueFormatter(xLabels)
            }
            axisLeft.apply {
                setLabelCount(6)
                setDrawGridLines(true)
                // The left axis keeps its dashed grid lines but shows no numbers; the marker shows
                // the exact values instead.
                setDrawLabels(false)
                axisMinimum = 0f
                axisMaximum = AxisLeftUnits.getYmax(yNumLabels.toTypedArray())
                gridColor = Color.parseColor("#8097b1")
                enableGridDashedLine(4f, 2f, 0f)

                setDrawAxisLine(false)
            }

            // Bars get narrower when there are few entries
            val maxWidth = 0.29411766f
            with(BarDataSet(numEntries, "").apply {
                setDrawValues(false)
            }) {
                val barData = BarData(this)
                // With 5 or fewer entries the width scales linearly, so 3 entries give 3 *
                // 0.29411766 / 5 ≈ 0.176; 6 or more entries use the full 0.29411766.
                barData.barWidth =
                    if (data.size <= 5) data.size * maxWidth / 5 else maxWidth
                this@apply.data = barData
            }
            // Only the bar chart gets a marker, and tapping a bar shows all three values of that
            // Trail.
            val mv = MyMarkView(requireContext(), R.layout.view_language_ability)
            mv.chartView = this
            marker = mv
            animateXY(1000, 1000)

        }

        binding.chartIndex.apply {
            LineChartManager(this)
            setExtraOffsets(12f, 12f, 12f, 30f)
            with(xAxis)
            {
                // An empty label list leaves this chart's x axis without text; the bar chart above
                // carries the time labels.
                valueFormatter = IndexAxisValueFormatter(arrayListOf<String>())
                yOffset = 8f
                axisMinimum = -0.5f
                axisMaximum = data.size - 0.5f
                labelCount = data.size
            }
            with(axisLeft) {
                axisMinimum = 0f
                axisMaximum = AxisLeftUnits.getYmax(yAvgLabels.toTypedArray())
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLabels(false)
            }
            axisRight.isEnabled = false

            // The first and last points are separate one-entry data sets drawn with circles, while
            // the full series (three) draws none, so only the two ends get dots; with a single
            // Trail both dots sit at x = 0.
            val one = LineDataSet(mutableListOf(Entry(0f, data[0].currentIndex)), "").apply {
                setDrawValues(false)
                lineWidth = 1f
                color = Color.parseColor("#ff9900")
                setCircleColor(Color.parseColor("#ff9900"))
                circleRadius = 3f
                circleHoleRadius = 2f
            }
            val two = LineDataSet(
                mutableListOf(
                    Entry(
                        (data.size - 1).toFloat(),
                        data[data.size - 1].currentIndex
                    )
                ), ""
            ).apply {
                setDrawValues(false)
                lineWidth = 1f
                color = Color.parseColor("#ff9900")
                setCircleColor(Color.parseColor("#ff9900"))
                circleRadius = 3f
                circleHoleRadius = 2f
            }
            val three = LineDataSet(avgEntries, "").apply {
                setDrawValues(false)
                setDrawCircles(false)
                lineWidth = 1f
                color = Color.parseColor("#ff9900")
            }
            // This new local list shadows the Trail list from here on, and this.data assigns it to
            // the chart.
            val data = arrayListOf<ILineDataSet>()
            data.add(one)
            data.add(three)
            data.add(two)
            this.data = LineData(data)
        }

        binding.chartScore.apply {
            LineChartManager(this)
            setExtraOffsets(12f, 12f, 12f, 30f)
            with(xAxis)
            {
                valueFormatter = IndexAxisValueFormatter(arrayListOf<String>())
                yOffset = 8f
                axisMinimum = -0.5f
                axisMaximum = data.size - 0.5f
                labelCount = data.size
            }
            with(axisLeft) {
                setDrawLabels(false)
                axisMinimum = 0f
                axisMaximum = AxisLeftUnits.getYmax(yScoreLabels.toTypedArray())
                setDrawAxisLine(false)
            }
            axisRight.isEnabled = false

            // This chart follows the same layout as the index chart, in another colour, for
            // predictedScore; unlike that chart, its left-axis grid lines are not switched off
            // here.
            val three = LineDataSet(scoreEntries, "")
            val one = LineDataSet(mutableListOf(Entry(0f, data[0].predictedScore)), "").apply {
                setDrawValues(false)
                lineWidth = 1f
                color = Color.parseColor("#21d0b9")
                setCircleColor(Color.parseColor("#21d0b9"))
                circleRadius = 3f
                circleHoleRadius = 2f
            }
            val two = LineDataSet(
                mutableListOf(
                    Entry(
                        (data.size - 1).toFloat(),
                        data[data.size - 1].predictedScore
                    )
                ), ""
            ).apply {
                setDrawValues(false)
                lineWidth = 1f
                color = Color.parseColor("#21d0b9")
                setCircleColor(Color.parseColor("#21d0b9"))
                circleRadius = 3f
                circleHoleRadius = 2f
            }

            three.setDrawValues(false)
            three.setDrawCircles(false)
            three.lineWidth = 1f
            three.color = Color.parseColor("#21d0b9")
            val data = arrayListOf<ILineDataSet>()
            data.add(one)
            data.add(three)
            data.add(two)
            this.data = LineData(data)

        }
    }

    inner class MyMarkView(context: Context, layoutResource: Int) :
        MarkerView(context, layoutResource) {
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // Bar x values are whole indices, so ceil returns the same index: x = 2.0 reads
            // data[2]. The !! assumes the chart always passes a non-null entry.
            val index = ceil(e!!.x).toInt()
            findViewById<TextView>(R.id.textView100).text = "已作答试卷份数"
            findViewById<TextView>(R.id.textView101).text = "认知平均分"
            findViewById<TextView>(R.id.textView103).text = "预估成绩"
            findViewById<TextView>(R.id.tv_personal).text = data[index].answeredPaperNum.toString()
            // The float passes through its string form into BigDecimal and is rounded half up to a
            // whole number, so 72.5 shows as 73; toPlainString keeps a value such as 80 from
            // printing in exponent form after stripTrailingZeros.
            findViewById<TextView>(R.id.tv_class).text =
                BigDecimal(data[index].currentIndex.toString()).setScale(0, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString()
            findViewById<TextView>(R.id.tv_excellent).text =
                BigDecimal(data[index].predictedScore.toString()).setScale(
                    0,
                    RoundingMode.HALF_UP
                )
                    .stripTrailingZeros().toPlainString()
            // The base method is called after the texts are set, so the marker is measured and
            // laid out with its new content.
            super.refreshContent(e, highlight)
        }
    }
}
