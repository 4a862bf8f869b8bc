/*
 * Fetches per-question-type score rates through RequestUtils, switches the load service between
 * its success and empty states, and draws each type's rate as one bar on a CustomThreeBarChart.
 * initView registers the load service before showDataView starts the request, because both request
 * callbacks call loadService. On success the bean is stored in the lateinit field, which
 * showQuesTypeCorrectRateView reads to build parallel arrays of names, rates and value-label
 * colours for showTreeBarChart. When the fragment is destroyed, it deletes the file at
 * DownloadUtils' full video path.
 */
package com.example.teacognition.childFragmentB

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.example.httprequest.retrofit.bean.QuesTypeCorrectRateBean
import com.example.teacognition.R
import com.example.teacognition.databinding.TtFragmentTypeQuesCorrectRateBinding
import com.example.util.DownloadUtils
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.kingja.loadsir.callback.SuccessCallback
import com.zenreren.znbkk.base.cognitiveBase.BaseFragment
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback
import com.zenreren.znbkk.base.cognitiveNet.retrofit.RequestUtils
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.MyObserver
import com.zenreren.znbkk.base.utils.FileManager
import com.zenreren.znbkk.base.utils.MathUtils
import com.zenreren.znbkk.base.widget.aboutChartView.CustomThreeBarChart
import com.zenreren.znbkk.base.widget.aboutChartView.CustomXAxisRenderer
import java.io.File

class TypeQuesCorrectRateFragment : BaseFragment<TtFragmentTypeQuesCorrectRateBinding>() {

    //题型做题特点
    lateinit var quesTypeCorrectRateBean: QuesTypeCorrectRateBean

    override fun initView() {
        val mTvEmptyView = binding.LayoutQuesTypeAnalysis
        // Registered before showDataView so the request callbacks have a load service to switch.
        initLoadService(mTvEmptyView, R.mipmap.tt_icon_answer_feature_empty, "暂无做题特点数据哦~")
        showDataView()
    }


    fun showDataView() {
        RequestUtils.getCourseExerciseTrait(requireActivity(), object :
            MyObserver<QuesTypeCorrectRateBean>(requireActivity(), "") {

            override fun onSuccess(result: QuesTypeCorrectRateBean) {
                // The chart methods read this lateinit field, so they must only run after this
                // assignment, or Kotlin throws UninitializedPropertyAccessException.
                this@TypeQuesCorrectRateFragment.quesTypeCorrectRateBean = result
                // An empty type list shows the empty state instead of drawing a chart with no
                // bars.
                if (quesTypeCorrectRateBean.typeInfoList.isNotEmpty()) {
                    loadService.showCallback(SuccessCallback::class.java)
                    showQuesTypeCorrectRateView()
                } else {
                    loadService.showCallback(EmptyCallback::class.java)
                }
            }

            // A failed request shows the same empty state as an empty list, and errorMsg is
            // ignored.
            override fun onFailure(errorMsg: String) {
                loadService.showCallback(EmptyCallback::class.java)
            }

        })
    }

    //题型正确率对比
    fun showQuesTypeCorrectRateView() {
        // Slot i of the names, rates and colours arrays all describe the bar drawn at x = i + 1.
        val arrayTypeName = arrayOfNulls<String>(quesTypeCorrectRateBean.typeInfoList.size)
        val arrayTypeScoreRate = arrayOfNulls<Float>(quesTypeCorrectRateBean.typeInfoList.size)
        val topTextColorlist = mutableListOf<Int>()
        for (i in quesTypeCorrectRateBean.typeInfoList.indices) {
            arrayTypeName[i] = quesTypeCorrectRateBean.typeInfoList[i].typeName
            arrayTypeScoreRate[i] = quesTypeCorrectRateBean.typeInfoList[i].typeScoreRate
            // Rates are fractions (the bars multiply them by 100): 0.85 gets #2DE3FF, 0.55 gets
            // #FFD800, and 0.6 up to just below 0.8 gets #57EE53. The !! throws if a typeScoreRate
            // is null.
            if (arrayTypeScoreRate[i]!! >= 0.8f) {
                topTextColorlist.add(Color.parseColor("#2DE3FF"))
            } else if (arrayTypeScoreRate[i]!! < 0.6f) {
                topTextColorlist.add(Color.parseColor("#FFD800"))
            } else {
                topTextColorlist.add(Color.parseColor("#57EE53"))
            }
        }
        showTreeBarChart(
            binding.BarChartThree,
            quesTypeCorrectRateBean.typeInfoList.size,
            arrayTypeName, arrayTypeScoreRate, topTextColorlist
        )
    }

    //三个 条形 对比
    private fun showTreeBarChart(
        mThreeBarChart: CustomThreeBarChart,
        size: Int,
        arrayTypeName: Array<String?>,
        arrayTypeScoreRate: Array<Float?>,
        topTextColorlist: List<Int>
    ) {
        mThreeBarChart.setExtraOffsets(10f, 0f, 20f, 10f)
        mThreeBarChart.setDrawBarShadow(false) //是否在柱状图背景显示阴影区

        //柱状上面显示值
        mThreeBarChart.setDrawValueAboveBar(true)
        mThreeBarChart.description.isEnabled = false
        mThreeBarChart.legend.isEnabled = false
        mThreeBarChart.setPinchZoom(false) //双指是否能缩放
        mThreeBarChart.setScaleEnabled(false) //单指是否能缩放
        mThreeBarChart.setBackgroundColor(Color.parseColor("#ffffff"))
        mThreeBarChart.setDrawGridBackground(false)
        val mTransformer = mThreeBarChart.getTransformer(YAxis.AxisDependency.LEFT)

        // Built with the left-axis transformer, the axis the bar data set uses by default, so the
        // labels line up with the bars' x values.
        val renderer = CustomXAxisRenderer(
            mThreeBarChart.viewPortHandler,
            mThreeBarChart.xAxis,
            mTransformer
        )
        mThreeBarChart.setXAxisRenderer(renderer)
        //x 轴
        val xAxis = mThreeBarChart.xAxis
        xAxis.axisLineColor = Color.parseColor("#e0e7ff") //设置 X轴的颜色 坐标上的线表示
        xAxis.axisLineWidth = 1f
        //加入数据的名字
        xAxis.valueFormatter = object : ValueFormatter() {
            // Bars sit at x = 1..size, so a value maps to name index value - 1, and anything
            // outside that range gets an empty label. Names longer than five characters break
            // after the fifth: "ABCDEFG" becomes "ABCDE\nFG". A null typeName throws at the !!.
            override fun getFormattedValue(sourveValue: Float): String {
                val value = sourveValue.toInt()
                var mText = ""
                if (value in 1..size) {
                    mText = arrayTypeName[value - 1]!!
                    if (mText.length > 5) {
                        val builder = StringBuilder(mText)
                        builder.insert(5, "\n")
                        mText = builder.toString()
                    }
                }
                return mText
            }
        }
        //定点值显示在(下方，无论左右)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //禁止X轴显示网格
        xAxis.setDrawGridLines(false)
        // Granularity 1 keeps axis labels on whole x values, which are the only values the
        // formatter names.
        xAxis.setGranularity(1f)
        xAxis.textSize = 9f
        xAxis.yOffset = 8f
        //X轴字体的颜色
        xAxis.textColor = Color.parseColor("#333333")
        // Half a unit of padding on each side keeps the end bars inside the axis: with size 3 the
        // range is 0.5 to 3.5.
        xAxis.axisMinimum = 0.5f //axisMinimum:X轴最左的值  坐标最小值
        xAxis.axisMaximum = size + 0.5f

        //设置x轴是的可视坐标范围
        mThreeBarChart.setVisibleXRange(0f, 5f)

        //Y轴默认显示，位置默认在左侧
        val axisLeft = mThreeBarChart.axisLeft
        axisLeft.gridColor = Color.parseColor("#8097b1") //网格的颜色
        axisLeft.enableGridDashedLine(6f, 6f, 0f) //虚线坐标网格
        axisLeft.setDrawZeroLine(true)
        axisLeft.zeroLineColor = Color.parseColor("#e0e7ff")
        axisLeft.zeroLineWidth = 1f
        axisLeft.axisLineColor = Color.parseColor("#e0e7ff") //设置左侧Y轴的颜色 坐标上的线表示
        axisLeft.axisLineWidth = 1f
        // Six labels at a granularity of 20 over the range 0 to 101 give the percent ticks 0, 20,
        // … 100. Setting the maximum to 101 keeps 100 inside the range.
        axisLeft.labelCount = 6 //显示Y轴坐标的个数
        axisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        axisLeft.granularity = 20f
        axisLeft.axisMaximum = 101f //坐标刻度最大值
        axisLeft.axisMinimum = 0f //坐标刻度最小值

        //Y轴默认显示，位置默认在右侧,由此关闭
        val rightAxis = mThreeBarChart.axisRight
        // Only the left axis is shown, matching the bars' default axis dependency.
        rightAxis.isEnabled = false

        //  第一个
        val Entry1 = mutableListOf<BarEntry>()

        for (i in 1..size) {
            // Converts each fraction to a percent, so 0.856 becomes a bar of height 85.6. A null
            // rate throws at the !!.
            Entry1.add(BarEntry(i.toFloat(), arrayTypeScoreRate[i - 1]!!.times(100)))
        }
        //设置一个数据
        val dataSet1 = BarDataSet(Entry1, "")
        //设置图形的颜色
        dataSet1.color = ContextCompat.getColor(requireContext(), android.R.color.holo_orange_dark)
        //是否绘制显示数据
        dataSet1.setDrawValues(true)
        //图形上的显示数字大小 的字体大小
        dataSet1.valueTextSize = 10f
        //图形上的显示数字大小 的字体颜色
        dataSet1.valueTextColors = topTextColorlist

        //图例（说明wen字） 设置表格 点击后显示的 文字说明可不设置
        dataSet1.form = Legend.LegendForm.CIRCLE
        dataSet1.formSize = 10f

        //柱状上面数值格式问题
        dataSet1.valueFormatter = object : ValueFormatter() {
            // Passes the value text through MathUtils.roundDown with a scale of 1, re-parses it as
            // a Float, then passes it to MathUtils.subZeroAndDot. Either helper returning null
            // throws at its !!.
            override fun getFormattedValue(valueFloat: Float): String {
                var value: String = MathUtils.roundDown(valueFloat.toString(), 1)!!
                value = value.toFloat().toString()
                value = MathUtils.subZeroAndDot(value)!!
                return value
            }
        }
        //将数据添加到构建器中
        val dataSets: MutableList<IBarDataSet> = ArrayList()
        //添加到数据集合
        dataSets.add(dataSet1)
        val barData = BarData(dataSets)


        //往表格上添加数据
        mThreeBarChart.data = barData
        val barWidth = 0.25f
        // With bars one unit apart, a width of 0.25 leaves 0.75 units of gap between bars. This
        // line reads the chart's barData, so it must come after the data is assigned.
        mThreeBarChart.barData.barWidth = barWidth
        //将数据放到图表中显示呈现,默认是从左到右，从下到上
        mThreeBarChart.animateXY(1000, 1000) //设置动画


    }

    override fun onDestroy() {
        super.onDestroy()
        //视频播放器删除视频
        val videoOutPath: String = DownloadUtils.get()!!.DownFullVideoPath(requireContext())
        val videoOutFile = File(videoOutPath)
        FileManager.DeleteFile(videoOutFile)

    }
}
