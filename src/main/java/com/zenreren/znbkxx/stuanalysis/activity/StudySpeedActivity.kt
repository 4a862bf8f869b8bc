/*
 * Shows the student's knowledge-mastery speed as three rounded figures and a per-day line chart.
 * Each onStart shows a loading indicator and asks DiagnosisViewModel for data. The
 * knowledgeSpeedInfo observer then stops the indicator, fills the figures through initData, and
 * either shows the empty text or builds the chart through initChart. The two list fields are
 * refilled on every chart build, so day i becomes the point at x = i, labelled with the i-th date.
 * The hint icon opens a dialog through a helper that adds it with a commit that allows state loss.
 */
package com.zenreren.znbkxx.stuanalysis.activity

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.networkRequest.entity.StuKnowledgeSpeedInfo
import com.zenreren.znbkk.base.networkRequest.entity.StudySpeed
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.base.BaseVBActivity
import com.zenreren.znbkxx.stuanalysis.chart.AxisLeftUnits
import com.zenreren.znbkxx.stuanalysis.chart.LineChartManager
import com.zenreren.znbkxx.stuanalysis.databinding.ActivityKnowledgePointSpeedBinding
import com.zenreren.znbkxx.stuanalysis.dialog.DialogDiagnosisHint
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel
import java.math.BigDecimal

/**
 * @description 知识掌握速度
 */
class StudySpeedActivity : BaseVBActivity<DiagnosisViewModel, ActivityKnowledgePointSpeedBinding>(
    ActivityKnowledgePointSpeedBinding::inflate
), View.OnClickListener {

    /**
     * Filled in the same loop as xLabels, so index i in one list always matches index i in the
     * other; both are cleared at the start of each initChart so a new emission replaces the line
     * instead of extending it.
     */
    private val lineEntries = arrayListOf<Entry>()//线形图数据
    private val xLabels = arrayListOf<String>() //x轴日期数据

    override fun providerVMClass(): Class<DiagnosisViewModel> = DiagnosisViewModel::class.java

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.ivHint.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen fetches the data again; stopLoad in
        // the observer closes this indicator.
        startLoad("正在获取知识掌握速度...")
        viewModel.getStuStudySpeed()
    }

    override fun startObserve() {
        viewModel.knowledgeSpeedInfo.observe(this, {
            stopLoad()
            initData(it!!)
            // initData has already run at this point, so the three figures show even when the list
            // is empty; only the chart is swapped for the empty text.
            if (it.studySpeedList.isEmpty()) {
                binding.group6.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.group6.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
                initChart(it.studySpeedList)
            }
        })
    }

    private fun initChart(data: List<StudySpeed>) {
        lineEntries.clear()
        xLabels.clear()
        val yValues = arrayListOf<Float>()
        // Each entry uses its list index as x, so days are evenly spaced whatever their dates; the
        // date string goes to the label at the same index.
        data.forEachIndexed { index, s ->
            val lineEntry = Entry(index.toFloat(), s.perSpeed.toFloat())
            lineEntries.add(lineEntry)
            yValues.add(s.perSpeed.toFloat())
            xLabels.add(s.dayTime)
        }
        LineChartManager(binding.chartTime)
        binding.chartTime.run {
            //设置图表四周的额外间距
            setExtraOffsets(20f, 5f, 20f, 30f)
            // Five or fewer days fit without limiting; with more, the chart shows a window 5 x
            // units wide that is scrolled.
            if (data.size > 5) {
                //视野内最多展示5个x轴数据
                setVisibleXRangeMaximum(5f)
            }
            xAxis.run {
                axisMinimum = -0.5f //左侧留出半格，避免第一个图例显示不全
                // Example: 7 days put points at x = 0..6 and the axis runs from -0.5 to 6.5,
                // leaving half a unit on each side.
                axisMaximum = data.size - 0.5f //设置x轴最大值,解决最后一个图例显示不全的问题
                labelCount = xLabels.size //显示所有图例
                valueFormatter = IndexAxisValueFormatter(xLabels)
            }
            axisLeft.run {
                setDrawGridLines(true)
                axisMinimum = 0f
                labelCount = 4
                // The top of the y axis is derived from all the day values by
                // AxisLeftUnits.getYmax, while the bottom stays fixed at 0.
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
            // Dots are drawn only when there is a single day, where no segment exists, so a lone
            // value still shows up.
            set.setDrawCircles(data.size <= 1)
            set.fillDrawable = ContextCompat.getDrawable(
                this@StudySpeedActivity,
                R.drawable.aibk_bg_linechart
            )
            set.mode = LineDataSet.Mode.CUBIC_BEZIER

            val lineData = LineData(set)
            lineData.setDrawValues(false)
            this.data = lineData
            animateX(1000)
        }
    }

    private fun initData(data: StuKnowledgeSpeedInfo) {
        binding.run {
            tvPersonal.typeface =
                Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            // Rounded to a whole number half-up, e.g. 12.5 gives 13; toPlainString keeps 120 as
            // "120" even though stripTrailingZeros turns it into 1.2E+2.
            tvPersonal.text = data.stuStudySpeed.setScale(0, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString()
            tvAvg.typeface =
                Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            tvAvg.text = data.gradeAvgStudySpeed.setScale(0, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString()
            tvExcellent.typeface =
                Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            tvExcellent.text = data.excellentStudySpeed.setScale(0, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_hint -> {
                val dialog = DialogDiagnosisHint(CurrentUser.StudyLevel, 4)
                showAllowingStateLoss(dialog, supportFragmentManager, "")
            }
        }
    }

    //解决java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState
    private fun showAllowingStateLoss(
        dialogFragment: DialogFragment,
        manager: FragmentManager,
        tag: String?
    ) {
        // These two reflective writes set the dialog's private flags to the values
        // DialogFragment.show would set, since the fragment is added directly here; if a field is
        // missing or not writable, the stack trace is printed and the dialog is still added.
        try {
            val dismissed =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[dialogFragment] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shown =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown[dialogFragment] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val transaction = manager.beginTransaction()
        transaction.add(dialogFragment, tag)
        // Unlike commit, this does not throw once the activity's state has been saved, but the
        // added dialog may then be lost when the state is restored.
        transaction.commitAllowingStateLoss()
    }
}
