/*
 * Shows a student's exercise traits. onStart shows a loading message and asks DiagnosisViewModel
 * for the data, and the exerciseTraitInfo observer then fills the summary header, a line chart of
 * per-paper correct rates and a bar chart of per-question-type score rates. Both charts scale
 * rates by 100 onto a 0–108 axis. When there are more than five categories, each chart shows five
 * at a time. The label lists are fields because the inner marker view reads the full paper names
 * when a point is highlighted, and view model errors stop the loader and appear as a toast.
 */
package com.zenreren.znbkxx.stuanalysis.activity

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zenreren.znbkk.base.networkRequest.entity.PaperCorrectRate
import com.zenreren.znbkk.base.networkRequest.entity.StuExerciseTraitInfo
import com.zenreren.znbkk.base.networkRequest.entity.TypeInfo
import com.zenreren.znbkk.base.utils.setHappyTtf
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.base.BaseVBActivity
import com.zenreren.znbkxx.stuanalysis.chart.BarChartManager
import com.zenreren.znbkxx.stuanalysis.chart.CustomXAxisRenderer
import com.zenreren.znbkxx.stuanalysis.chart.LineChartManager
import com.zenreren.znbkxx.stuanalysis.chart.RoundValueFormatter
import com.zenreren.znbkxx.stuanalysis.databinding.ActivityExerciseTraitBinding
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil

class ExerciseTraitActivity :
    BaseVBActivity<DiagnosisViewModel, ActivityExerciseTraitBinding>(
        ActivityExerciseTraitBinding::inflate
    ) {
    /**
     * These lists are cleared and rebuilt on each data delivery. paperLabels holds shortened axis
     * names, while labels keeps the full names that the marker looks up by index.
     */
    private val paperEntries = mutableListOf<Entry>()
    private val paperLabels = mutableListOf<String>()
    private val labels = mutableListOf<String>()

    /**
     * Bar points and question type names, cleared before each bar chart rebuild.
     */
    private val quesBarEntries = mutableListOf<BarEntry>()
    private val quesLabels = mutableListOf<String>()

    override fun providerVMClass() = DiagnosisViewModel::class.java

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvName.text = "做题平均正确率"
    }

    override fun startObserve() {
        viewModel.exerciseTraitInfo.observe(this) {
            stopLoad()

            // it!! requires the view model never to post null here; the header is filled before
            // either chart.
            initData(it!!)
            initLineChart(it.paperCorrectRateList)
            initBarChart(it.typeInfoList, it.typeInfoAvgScore)
        }

        viewModel.errorMsg.observe(this) {
            stopLoad()
            toast(it!!)
        }
    }

    /**
     * This runs on every onStart, so returning to the screen refetches and redraws everything; -1
     * is passed through to getStuExerciseTrait unchanged.
     */
    override fun onStart() {
        super.onStart()
        startLoad("正在获取做题特点...")
        viewModel.getStuExerciseTrait(-1)
    }

    private fun initLineChart(data: List<PaperCorrectRate>) {
        // An empty list hides the chart group, shows the empty text and returns before any chart
        // setup.
        if (data.isEmpty()) {
            binding.group3.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
            binding.tvEmpty.setHappyTtf()
            return
        } else {
            binding.group3.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE
        }

        paperLabels.clear()
        labels.clear()
        paperEntries.clear()

        // Each paper becomes one point at x = its index, with its rate scaled to a percent; for
        // example, 0.85 becomes y = 85. A name longer than six characters is cut to its first six
        // plus "...".
        for (i in data.indices) {
            paperEntries.add(Entry(i.toFloat(), data[i].paperCorrectRate * 100))
            labels.add(data[i].paperName)
            var paperName = data[i].paperName
            if (paperName.length > 6) {
                paperName = paperName.substring(0, 6) + "..."
            }
            paperLabels.add(paperName)
        }

        LineChartManager(binding.chartPaper)
        with(binding.chartPaper) {
            setExtraOffsets(0f, 8f, 0f, 20f)

            val viewPortHandler = viewPortHandler
            val xAxis = xAxis
            val yAxis = axisLeft
            val leftAxisTrans =
                getTransformer(YAxis.AxisDependency.LEFT)
            setXAxisRenderer(
                CustomXAxisRenderer(viewPortHandler, xAxis, leftAxisTrans)
            )

            with(xAxis) {
                // Half a unit of padding on each side keeps the end points off the edges. With 3
                // papers, the axis spans -0.5 to 2.5 with one label per index.
                axisMinimum = -0.5f
                axisMaximum = data.size - 0.5f
                labelCount = data.size
                textSize = 10f
                setExtraBottomOffset(40f)

                valueFormatter = IndexAxisValueFormatter(paperLabels)
            }

            with(yAxis) {
                setDrawGridLines(true)
                axisMinimum = 0f
                granularity = 25f
                // The top of 108 sits above the 100 maximum rate, and granularity 25 keeps label
                // steps at multiples of 25.
                axisMaximum = 108f
                gridColor = Color.parseColor("#8097b1")
                enableGridDashedLine(4f, 2f, 0f)
            }

            // With more than five papers, only five x units fit at once and the rest must be
            // scrolled into view.
            if (data.size > 5) {
                setVisibleXRangeMaximum(5f)
            }

        }

        val lineDataSet = LineDataSet(paperEntries, "").apply {
            highLightColor = 0
            setDrawValues(false)
            circleRadius = 3f
            setCircleColor(Color.parseColor("#0099ff"))
            color = Color.parseColor("#0099ff")
            lineWidth = 1f

            setDrawFilled(true)
            setDrawCircleHole(false)
            // Circles are drawn only when there is a single point, since one point draws no line
            // segment.
            setDrawCircles(paperEntries.size <= 1)
            fillDrawable =
                ContextCompat.getDrawable(this@ExerciseTraitActivity, R.drawable.aibk_bg_linechart)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        }

        val lineData = LineData(lineDataSet)
        with(binding.chartPaper) {

            this.data = lineData
            val markView = MyMarkView(this@ExerciseTraitActivity, R.layout.view_diagnosis_papername)
            // chartView must be set, because getOffsetForDrawingAtPoint reads the chart's width
            // and height.
            markView.chartView = this
            marker = markView

            animateX(1000)
        }
    }

    private fun initBarChart(data: List<TypeInfo>, typeInfoAvgScore: BigDecimal) {
        // Same empty handling as the line chart, but for the question type group.
        if (data.isEmpty()) {
            binding.group4.visibility = View.GONE
            binding.tvEmpty2.visibility = View.VISIBLE
            binding.tvEmpty2.setHappyTtf()
            return
        } else {
            binding.group4.visibility = View.VISIBLE
            binding.tvEmpty2.visibility = View.GONE
        }

        quesBarEntries.clear()
        quesLabels.clear()
        for (i in data.indices) {
            // The third argument is the entry's data object: true when this type's rate is at or
            // above the average, compared on the 0–1 scale. For example, rates 0.6 against 0.55
            // give y = 60 and true.
            quesBarEntries.add(
                BarEntry(
                    i.toFloat(),
                    ((data[i].typeScoreRate * 100).toFloat()),
                    data[i].typeScoreRate >= typeInfoAvgScore.toFloat()
                )
            )
            quesLabels.add(data[i].typeName)
        }

        BarChartManager(binding.chartQuestion)
        // The average is shown as a whole percent: 0.825 becomes 82.5, which HALF_UP rounds to 83.
        // For 1.0, stripTrailingZeros gives 1E+2, and toPlainString turns that back into "100".
        binding.tvScoreRateAvg.text =
            "―――― 平均正确率${
                typeInfoAvgScore.multiply(BigDecimal(100))
                    .setScale(0, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            }%"
        with(binding.chartQuestion) {
            setExtraOffsets(10f, 8f, 20f, 20f)

            val xAxis = getXAxis()
            with(xAxis) {
                setDrawAxisLine(true)
                axisMinimum = -0.5f
                axisMaximum = data.size - 0.5f
                labelCount = data.size
                valueFormatter = IndexAxisValueFormatter(quesLabels)
            }

            if (data.size > 5) {
                setVisibleXRangeMaximum(5f)
            }

            val leftAxis = getAxisLeft()

            // The limit line uses the same rounding as the caption, so it sits at the labelled
            // percentage.
            val floatValue =
                typeInfoAvgScore.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP)
                    .toFloat()

            with(leftAxis) {
                val allowanceGd = LimitLine(floatValue, "")
                with(allowanceGd) {
                    textSize = 12f
                    lineColor = Color.parseColor("#00ad92")
                    textColor = Color.parseColor("#00ad92")
                }
                addLimitLine(allowanceGd)


                granularity = 25f
                axisMinimum = 0f
                axisMaximum = 108f
                setDrawGridLines(true)
                enableGridDashedLine(4f, 2f, 0f)
                gridColor = Color.parseColor("#8097b1")
            }

            val barDataSet = BarDataSet(quesBarEntries, "")
            barDataSet.isHighlightEnabled = false
            barDataSet.valueFormatter = RoundValueFormatter()
            barDataSet.valueTextSize = 11f
            barDataSet.valueTextColor = Color.parseColor("#0099ff")
            val barData = BarData(barDataSet).apply {
                // Each category takes one x unit, so a bar fills just under a quarter of its slot.
                barWidth = 0.22222222f
            }
            this.data = barData

            animateXY(1000, 1000)
        }
    }

    private fun initData(data: StuExerciseTraitInfo) {
        // The average rate is rounded to a whole percent, for example 0.675 to 68. The number and
        // the progress bar then animate from 0 to that value over one second in parallel.
        val floatValue = data.typeInfoAvgScore.multiply(BigDecimal(100))
            .setScale(0, RoundingMode.HALF_UP).toInt()
        binding.tvScoreRate.typeface =
            Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        binding.tvPercent.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        ValueAnimator.ofInt(0, floatValue).apply {
            duration = 1000
            addUpdateListener {
                binding.tvScoreRate.text = (it.animatedValue as Int).toString()
            }
            start()
        }
        ValueAnimator.ofInt(0, floatValue).apply {
            duration = 1000
            addUpdateListener {
                binding.pbScoreRate.progress = it.animatedValue as Int
            }
            start()
        }
        // Only the first name in the list is shown, and an empty list shows "无". A name of five or
        // more characters breaks after its first two characters; a six-character name, for
        // example, shows 2 characters on the first line and 4 on the second.
        binding.tvHighest.text = if (data.maxRateGenreName.isEmpty()) "无" else {
            val maxRate = data.maxRateGenreName[0]
            if (maxRate.length >= 5) {
                val max1 = maxRate.substring(0, 2)
                val max2 = maxRate.substring(2, maxRate.length)
                "$max1\n$max2"
            } else {
                maxRate
            }
        }
        // The lowest-rate type follows the same first-name, empty and line-break rules as the
        // highest.
        binding.tvLowest.text = if (data.minRateGenreName.isEmpty()) "无" else {
            val minRate = data.minRateGenreName[0]
            if (minRate.length >= 5) {
                val min1 = minRate.substring(0, 2)
                val min2 = minRate.substring(2, minRate.length)
                "$min1\n$min2"
            } else {
                minRate
            }
        }
    }

    /**
     * Marker for the paper line chart that shows the highlighted paper's full, unshortened name.
     */
    inner class MyMarkView(context: Context, layoutResource: Int) :
        MarkerView(context, layoutResource) {
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // Entries were created at whole-number x values, so ceil returns the paper's index
            // into labels.
            val index = ceil(e!!.x).toInt()
            findViewById<TextView>(R.id.tv_full_name).text = labels[index]
            super.refreshContent(e, highlight)
        }

        /**
         * Centres the marker horizontally above the point, then shifts it so it does not cross the
         * chart's left or right edge.
         */
        override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
            val chartView = chartView
            val mOffset2 = MPPointF()
            val width = width.toFloat()
            val height = height.toFloat()
            val offset = getOffset()
            mOffset2.x = offset.x - width / 2
            mOffset2.y = offset.y - height
            if (posX + mOffset2.x < 0) {
                mOffset2.x = -posX
            } else if (chartView != null && posX + width + mOffset2.x > chartView.width) {
                mOffset2.x = chartView.width - posX - width
            }
            // The vertical offset computed above is replaced here, so the marker's bottom always
            // aligns with the chart's bottom edge, whatever the point's height.
            mOffset2.y = chartView.height - posY - height
            return mOffset2
        }
    }
}
