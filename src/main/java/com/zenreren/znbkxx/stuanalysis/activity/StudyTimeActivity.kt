/*
 * Shows the student's study time as three hour figures and a per-day line chart. Each onStart
 * shows a loading indicator and asks DiagnosisViewModel for data. The studyTimeInfo observer stops
 * the indicator, fills the figures through initData, and either shows the empty text or builds the
 * chart through initChart. The errorMsg observer stops the indicator and shows the message as a
 * toast. Day i of the list becomes the point at x = i, labelled with the i-th date.
 */
package com.zenreren.znbkxx.stuanalysis.activity

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.zenreren.znbkk.base.networkRequest.entity.StuStudyTimeInfo
import com.zenreren.znbkk.base.networkRequest.entity.StudyTime
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.base.BaseVBActivity
import com.zenreren.znbkxx.stuanalysis.chart.AxisLeftUnits
import com.zenreren.znbkxx.stuanalysis.chart.LineChartManager
import com.zenreren.znbkxx.stuanalysis.databinding.ActivityStudyTimeBinding
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel
import java.math.BigDecimal

/**
 * @description 学习时长详情
 */
class StudyTimeActivity :
    BaseVBActivity<DiagnosisViewModel, ActivityStudyTimeBinding>(ActivityStudyTimeBinding::inflate) {

    /**
     * Filled in the same loop as lineEntries, so label i always belongs to point i; both lists are
     * cleared at the start of each initChart.
     */
    private val xLabels = arrayListOf<String>() //x轴日期数据
    private val lineEntries = arrayListOf<Entry>()//线形图数据

    override fun providerVMClass(): Class<DiagnosisViewModel> = DiagnosisViewModel::class.java

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun startObserve() {
        viewModel.studyTimeInfo.observe(this, {
            stopLoad()
            initData(it!!)
            if (it.studyTimeList.isEmpty()) {
                binding.group5.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.group5.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
                initChart(it.studyTimeList)
            }
        })
        // Closes the indicator opened in onStart when an error arrives, just as the data observer
        // does on success.
        viewModel.errorMsg.observe(this, {
            stopLoad()
            toast(it!!)
        })
    }

    override fun onStart() {
        super.onStart()
        // Repeats on every onStart, so returning to the screen reloads the data.
        startLoad("正在获取学习时长...")
        viewModel.getStuStudyTime()
    }

    private fun initChart(data: List<StudyTime>) {
        lineEntries.clear()
        xLabels.clear()
        val yValues = arrayListOf<Float>()
        // The list index is used as x, so points are evenly spaced regardless of the dates, and
        // each date becomes the label at the same index.
        data.forEachIndexed { index, s ->
            val lineEntry = Entry(index.toFloat(), s.perTime.toFloat())
            lineEntries.add(lineEntry)
            yValues.add(s.perTime.toFloat())
            xLabels.add(s.dayTime)
        }
        LineChartManager(binding.chartTime)
        binding.chartTime.run {
            //设置图表四周的额外间距
            setExtraOffsets(20f, 5f, 20f, 30f)
            if (data.size > 5) {
                //视野内最多展示5个x轴数据
                setVisibleXRangeMaximum(5f)
            }
            xAxis.run {
                axisMinimum = -0.5f //左侧留出半格，避免第一个图例显示不全
                // Example: 3 days give an axis from -0.5 to 2.5 around points 0, 1 and 2, so the
                // first and last labels are not cut off.
                axisMaximum = data.size - 0.5f //设置x轴最大值,解决最后一个图例显示不全的问题
                labelCount = xLabels.size //显示所有图例
                valueFormatter = IndexAxisValueFormatter(xLabels)
            }
            axisLeft.run {
                setDrawGridLines(true)
                axisMinimum = 0f
                labelCount = 4
                axisMaximum = AxisLeftUnits.getYmax(yValues.toTypedArray())
                gridColor = Color.parseColor("#8097b1") //横向正常虚线
                enableGridDashedLine(4f, 2f, 0f)
            }
            val set = LineDataSet(lineEntries, "")
            set.highLightColor = Color.TRANSPARENT //点击时x轴y轴的指示线颜色
            set.circleRadius = 3f //点半径
            set.circleColor = Color.parseColor("#0099ff") //点颜色
            set.color = Color.parseColor("#0099ff") //线段颜色
            set.lineWidth = 1f //线段粗细
            set.setDrawCircleHole(false)
            set.setDrawFilled(true)
            // Dots only for a single day, where there is no segment to draw, so that lone value
            // stays visible.
            set.setDrawCircles(data.size <= 1)
            set.fillDrawable = ContextCompat.getDrawable(
                this@StudyTimeActivity,
                R.drawable.aibk_bg_linechart
            )
            // Curves with horizontal tangents at each point, unlike the CUBIC_BEZIER mode of the
            // speed chart.
            set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

            val lineData = LineData(set)
            lineData.setDrawValues(false)
            this.data = lineData
            animateX(1000)
        }
    }

    private fun initData(data: StuStudyTimeInfo) {
        binding.run {
            tvPersonal.typeface =
                Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            // Two decimals, half-up, with an "h" suffix; e.g. 1.005 gives "1.01h" and 1.5 gives
            // "1.50h", with the trailing zero kept because nothing strips it here.
            tvPersonal.text = data.stuStudyTime.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "h"
            tvAvg.typeface =
                Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            tvAvg.text = data.gradeAvgStudyTime.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "h"
            tvExcellent.typeface =
                Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            tvExcellent.text = data.excellentStudyTime.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "h"
        }
    }
}
