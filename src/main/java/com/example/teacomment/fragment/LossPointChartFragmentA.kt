/*
 * Shows the loss rate for each answer of a question and a donut chart of how many respondents
 * picked each option, using the analysis held in CheckScoreViewModel. initView picks the layout.
 * With several answers, initTab builds one custom tab per answer, and the tab listener restyles
 * tabs and redraws the chart through initChart. With one answer, the tab strip is hidden and
 * initChart runs once for that answer. The analysis is read once and cached, so it must already be
 * in the view model when initView runs.
 */
package com.example.teacomment.fragment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.teacomment.R
import com.example.teacomment.databinding.FmtLossPointChartABinding
import com.example.teacomment.netHelper.CheckScoreViewModel
import com.example.teacomment.netHelper.data.OptionStatistic
import com.example.teacomment.netHelper.data.QuesAnswerAnalysis
import com.example.teacomment.util.getAnswerPercent
import com.example.teacomment.util.setColor
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels
import com.google.android.material.tabs.TabLayout
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.utils.DensityUtils
import java.math.BigDecimal

class LossPointChartFragmentA :
    BaseVBFragment<CheckScoreViewModel, FmtLossPointChartABinding>(
        FmtLossPointChartABinding::inflate
    ) {
    /**
     * The base fragment builds its view model from this class.
     */
    override fun providerVMClass(): Class<CheckScoreViewModel> {
        return CheckScoreViewModel::class.java
    }


    /**
     * Read on first access and then cached, so later changes to quesAnswerAnalysis are not picked
     * up. A null value makes the first `!!` in initView throw.
     */
    val analysis: QuesAnswerAnalysis? by lazy {
        viewModel.quesAnswerAnalysis.value
    }

    override fun initView() {
        // answerList must hold at least one entry. Only the tab path lets the user switch answers;
        // the single-answer path draws the chart for index 0 directly.
        if (analysis!!.answerList.size > 1) {
            binding.tbl.setVisibility(View.VISIBLE)
            initTab()
        } else {
            binding.tbl.setVisibility(View.GONE)
            initChart(
                analysis!!.answerList[0].index,
                analysis!!.answerList[0].optionStatistics
            )
        }


    }


    private fun initTab() {
        // Tabs are created in answerList order, so a tab's position is the index used later to
        // look up its answer.
        for (i in 0 until analysis!!.answerList.size) {
            val tab = binding.tbl.newTab()
            tab.setCustomView(R.layout.item_tab_loss_point)
            val view = tab.customView
            view?.apply {
                // avgLossRate is a fraction, scaled to a whole percent with half-up rounding. For
                // example, 0.256 becomes 25.6, rounds to 26, and gives "失分率26%". The prefix is
                // three characters long, which is why the spans below start at index 3.
                var style = "失分率" + analysis!!.answerList[i].avgLossRate
                    .multiply(BigDecimal(100))
                    .setScale(0, BigDecimal.ROUND_HALF_UP) + "%"
                val builder = SpannableString(style)

                val view = findViewById<TextView>(R.id.tv_loss_point)
                // highlight the highest loss rate among all answers
                if (analysis!!.answerList[i].avgLossRate > BigDecimal.ZERO &&
                    analysis!!.answerList[i].avgLossRate == analysis!!.answerList.maxOf { answer -> answer.avgLossRate }
                ) {
                    val color = Color.parseColor("#ff6600")
                    val colorSpan = ForegroundColorSpan(color)
                    // The span covers the number and the percent sign but not the prefix. Every
                    // answer whose rate ties the maximum gets the highlight. When the highest rate
                    // is zero, no tab is highlighted.
                    builder.setSpan(
                        colorSpan,
                        3,
                        style.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                }
                view.text = builder

                val avgNum = findViewById<TextView>(R.id.tv_ques_index)
                // The tab shows the question number taken from the answer, not its position in the
                // list.
                avgNum.text = "${analysis!!.answerList[i].index}"


                // Every tab starts in the unselected look: the unselected background at 55dp tall.
                // The listener switches a tab to the selected look when it is chosen.
                val iv = findViewById<ImageView>(R.id.iv)
                iv?.let {
                    it.setBackgroundResource(R.drawable.aibk_bg_loss_point_unselected)
                    val lp = it.layoutParams
                    lp.height = DensityUtils.dp2px(55f)
                    it.layoutParams = lp
                }
            }


            binding.tbl.addTab(tab)
        }


        // The listener is added after all tabs exist, so it does not see the automatic selection
        // TabLayout makes when the first tab is added.
        binding.tbl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Restores the unselected look: a 55dp background, a dark question number and a grey
            // loss-rate text. After the base colour is set to grey, the orange span is applied
            // again on the highest-rate tab so its number stays highlighted.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab!!.customView?.apply {
                    val iv = findViewById<ImageView>(R.id.iv)
                    iv?.let {
                        it.setBackgroundResource(R.drawable.aibk_bg_loss_point_unselected)
                        val lp = it.layoutParams
                        lp.height = DensityUtils.dp2px(55f)
                        it.layoutParams = lp
                    }
                }
                tab?.customView?.let {
                    val avgNum = it.findViewById<TextView>(R.id.tv_ques_index)
                    avgNum?.setTextColor(Color.parseColor("#333333"))
                }
                tab?.customView?.let {
                    val view = it.findViewById<TextView>(R.id.tv_loss_point)
                    view?.let {
                        it.setTextColor(Color.parseColor("#999999"))
                        val text = it.text
                        val builder = SpannableString(text)
                        // Uses the same highest-rate test as initTab, so the highlight stays on
                        // the same tabs whichever tab is selected.
                        if (analysis!!.answerList[tab!!.position].avgLossRate > BigDecimal.ZERO &&
                            analysis!!.answerList[tab!!.position].avgLossRate == analysis!!.answerList.maxOf { answer -> answer.avgLossRate }
                        ) {
                            val color = Color.parseColor("#ff6600")
                            val colorSpan = ForegroundColorSpan(color)
                            builder.setSpan(
                                colorSpan,
                                3,
                                text.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            it.text = builder
                        }

                    }
                }
            }

            // Switches the tab to the selected image at 62dp tall, which makes it stand out from
            // the 55dp unselected tabs. The question number and loss text turn white.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tagView = tab!!.customView
                tagView?.apply {
                    val iv = findViewById<ImageView>(R.id.iv)
                    iv?.let {
                        it.setBackgroundResource(R.mipmap.tab_loss_point_selected)
                        val lp = it.layoutParams
                        lp.height = DensityUtils.dp2px(62f)
                        it.layoutParams = lp
//                        改变选中item内容
                        initChart(
                            analysis!!.answerList[tab.position].index,
                            analysis!!.answerList[tab.position].optionStatistics
                        )
                    }
                }

                tagView?.let {
                    val avgNum = it.findViewById<TextView>(R.id.tv_ques_index)
                    avgNum?.setTextColor(Color.WHITE)
                }

                tagView?.let {
                    val view = it.findViewById<TextView>(R.id.tv_loss_point)
                    view?.let {
                        it.setTextColor(Color.WHITE)
                        val text = it.text
                        val builder = SpannableString(text)
                        // Setting the white base colour would also cover the highlighted number,
                        // so the orange span is applied again on the highest-rate tab.
                        if (analysis!!.answerList[tab.position].avgLossRate > BigDecimal.ZERO &&
                            analysis!!.answerList[tab.position].avgLossRate == analysis!!.answerList.maxOf { answer -> answer.avgLossRate }
                        ) {
                            val color = Color.parseColor("#ff6600")
                            val colorSpan = ForegroundColorSpan(color)
                            builder.setSpan(
                                colorSpan,
                                3,
                                text.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            it.text = builder
                        }
                    }
                }

            }
        })
        // TabLayout already marks the first added tab as selected, so selecting tab 0 alone would
        // count as a reselect and onTabReselected does nothing. Selecting tab 1 first makes tab
        // 0's selection fire onTabSelected, which styles it and draws its chart. Tab 1 always
        // exists here because initTab only runs with more than one answer.
        binding.tbl.getTabAt(1)?.select()
        binding.tbl.getTabAt(0)?.select()


    }


    /**
     * Fills the option legend and draws the donut for one answer. The stats for options A and B
     * are read without a size check, so stas must hold at least two entries. Options C and D are
     * filled only when present.
     */
    private fun initChart(index: Int, stas: List<OptionStatistic>) {
        binding.chartTitle.setText("第" + index + "题" + " 各选项作答人数占比图")

        val rightColor = "#0ec06a"
        val wrongColor = "#333333"
        val percentColor = "#999999"

        val pieDataA =
            getAnswerPercent(stas[0])

        // The correct option's letter and figure are green; every other option uses the dark
        // colour.
        if (stas[0].isRight) {
            binding.tvA.setTextColor(Color.parseColor(rightColor))
            binding.tvNum1.setTextColor(Color.parseColor(rightColor))
        } else {
            binding.tvA.setTextColor(Color.parseColor(wrongColor))
            binding.tvNum1.setTextColor(Color.parseColor(wrongColor))
        }
        //      A百分比文字颜色
        setColor(pieDataA, Color.parseColor(percentColor), 2, pieDataA.length)
        binding.tvNum1.setText(pieDataA)
//      B
        val pieDataB =
            getAnswerPercent(stas[1])

        if (stas[1].isRight) {
            binding.tvB.setTextColor(Color.parseColor(rightColor))
            binding.tvNum2.setTextColor(Color.parseColor(rightColor))
        } else {
            binding.tvB.setTextColor(Color.parseColor(wrongColor))
            binding.tvNum2.setTextColor(Color.parseColor(wrongColor))
        }
        //      B百分比文字颜色
        setColor(pieDataB, Color.parseColor(percentColor), 2, pieDataB.length)
        binding.tvNum2.setText(pieDataB)

        // A missing option C or D is hidden with INVISIBLE rather than GONE, so the legend keeps
        // its layout space.
        if (stas.size >= 3) {
            val pieDataC =
                getAnswerPercent(stas[2])

            if (stas[2].isRight) {
                binding.tvC.setTextColor(Color.parseColor(rightColor))
                binding.tvNum3.setTextColor(Color.parseColor(rightColor))
            } else {
                binding.tvC.setTextColor(Color.parseColor(wrongColor))
                binding.tvNum3.setTextColor(Color.parseColor(wrongColor))
            }
//      C百分比文字颜色
            setColor(pieDataC, Color.parseColor(percentColor), 2, pieDataC.length)
            binding.tvC.visibility = View.VISIBLE
            binding.tvNum3.visibility = View.VISIBLE
            binding.tvNum3.text = pieDataC
        } else {
            binding.tvC.visibility = View.INVISIBLE
            binding.tvNum3.visibility = View.INVISIBLE
        }


        if (stas.size >= 4) {
            val pieDataD =
                getAnswerPercent(stas[3])
            if (stas[3].isRight) {
                binding.tvD.setTextColor(Color.parseColor(rightColor))
                binding.tvNum4.setTextColor(Color.parseColor(rightColor))
            } else {
                binding.tvD.setTextColor(Color.parseColor(wrongColor))
                binding.tvNum4.setTextColor(Color.parseColor(wrongColor))
            }
//      D百分比文字颜色
            setColor(pieDataD, Color.parseColor(percentColor), 2, pieDataD.length)
            binding.tvNum4.visibility = View.VISIBLE
            binding.tvD.visibility = View.VISIBLE
            binding.tvNum4.text = pieDataD
        } else {
            binding.tvD.visibility = View.INVISIBLE
            binding.tvNum4.visibility = View.INVISIBLE
        }


        // Each slice's data is a one-element array holding the raw answerNum, so slice sizes
        // follow the counts and not the percentage strings. A slice is added for every entry in
        // stas, while the legend covers only the first four.
        val pieDataValues = Array<Any>(stas.size) { i ->
            arrayOf(stas[i].answerNum)
        }


        // The chart uses zero margins and no legend, with size 96 and inner size 60 for the ring.
        // Mouse tracking, point selection and data labels are off, so the chart does not react to
        // touch and the percentages appear only in the text views.
        val chartModel = AAChartModel()
            .apply {
                margin = arrayOf(
                    0,
                    0,
                    0,
                    0
                )
            }
            .chartType(AAChartType.Pie)
            .legendEnabled(false)
            .colorsTheme(arrayOf("#0099ff", "#00b9ff", "#3fd7ff", "#66eaff"))
            .series(
                arrayOf(
                    AASeriesElement()
                        .size(96f)
                        .innerSize(60f)
                        .enableMouseTracking(false)
                        .allowPointSelect(false)
                        .dataLabels(
                            AADataLabels()
                                .enabled(false))
                        .data(pieDataValues)
                )
            )
        // A fresh model is built and drawn on every call, so each tab selection replaces the
        // previous chart completely.
        binding.chart.aa_drawChartWithChartModel(chartModel)
    }
}
