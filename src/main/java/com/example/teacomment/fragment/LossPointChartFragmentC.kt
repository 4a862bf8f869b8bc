/*
 * Builds a per-question loss-rate tab strip and, for the selected question, a legend of option
 * answer percentages plus a donut chart. initView calls initTab, which adds one tab per entry of
 * the analysis answer list and then registers a selection listener that restyles tabs and calls
 * initChart with that entry's index and option statistics. The analysis is read once, on first
 * access, from the shared CheckScoreViewModel's live value, and every use asserts it is non-null,
 * so that value must be set before initView runs. The highest positive loss rate keeps an orange
 * percentage whether its tab is selected or not.
 */
package com.example.teacomment.fragment

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.example.teacomment.R
import com.example.teacomment.databinding.FmtLossPointChartCBinding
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
import java.math.RoundingMode

/**
 * Bound to FmtLossPointChartCBinding, whose tab layout tbl, chart title, chart view and fixed
 * option rows A to J are all filled from the same analysis.
 */
class LossPointChartFragmentC : BaseVBFragment<CheckScoreViewModel, FmtLossPointChartCBinding>(FmtLossPointChartCBinding::inflate) {

    override fun providerVMClass(): Class<CheckScoreViewModel> = CheckScoreViewModel::class.java

    /**
     * Because of lazy, the view model value is captured at first access and kept; later updates to
     * quesAnswerAnalysis are not seen, and a null captured here stays null, so every analysis!!
     * below would throw.
     */
    val analysis: QuesAnswerAnalysis? by lazy {
        viewModel.quesAnswerAnalysis.value
    }

    override fun initView() {
        initTab()
    }

    private fun initTab() {
        // Tabs are added in list order, so a tab's position equals its index in answerList, which
        // the listener relies on when it reads answerList[tab.position].
        repeat(analysis!!.answerList.size) {
            // 往 tab 里面添加 item
            val newTab = binding.tbl.newTab()
            // The custom layout supplies the iv image, tv_loss_point and tv_ques_index views that
            // both the build loop and the listener look up by id.
            newTab.setCustomView(R.layout.item_tab_loss_point)

            val customView = newTab.customView
            if (customView != null) {
                // The rate is a fraction turned into a whole percent, for example 0.456 becomes
                // 45.600 and then 46 with HALF_UP, and 0.4549 becomes 45.49 and then 45.
                var text = SpannableString("失分率" + "${analysis!!.answerList[it].avgLossRate.multiply(BigDecimal("100")).setScale(0, RoundingMode.HALF_UP)}%")

                val textView = customView.findViewById<TextView>(R.id.tv_loss_point)

                // Only a rate above zero that equals the maximum over all answers is highlighted,
                // so tied maxima are all orange and an all-zero list highlights nothing.
                if (analysis!!.answerList[it].avgLossRate > BigDecimal.ZERO) {
                    if (analysis!!.answerList[it].avgLossRate == analysis!!.answerList.maxOf { it.avgLossRate }) {
                        // Start offset 3 is the length of the three-character label, so only the
                        // number and the percent sign turn orange.
                        text.setSpan(
                            ForegroundColorSpan(Color.parseColor("#ff6600")),
                            3,
                            text.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }

                textView.text = text
                customView.findViewById<TextView>(R.id.tv_ques_index).text = "${analysis!!.answerList[it].index}"

                // Every tab starts in the unselected look, a drawable background at 55dp high;
                // selection later switches to the mipmap background at 62dp.
                val view = customView.findViewById<ImageView>(R.id.iv)
                view?.let {
                    it.setBackgroundResource(R.drawable.aibk_bg_loss_point_unselected)
                    val layoutParams: ViewGroup.LayoutParams = it.layoutParams
                    layoutParams.height = DensityUtils.dp2px(55f)
                    it.layoutParams = layoutParams
                }
            }


            binding.tbl.addTab(newTab)
        }

        // 选中监听
        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            // The chart is redrawn only inside the iv lookup, so a tab whose custom view lacks iv
            // changes nothing on the chart.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    it.findViewById<ImageView>(R.id.iv)?.let {
                        it.setBackgroundResource(R.mipmap.tab_loss_point_selected)
                        val layoutParams: ViewGroup.LayoutParams = it.layoutParams
                        layoutParams.height = DensityUtils.dp2px(62f)
                        it.layoutParams = layoutParams

                        // 需要更改数据
                        initChart(analysis!!.answerList[tab.position].index, analysis!!.answerList[tab.position].optionStatistics)
                    }
                }
                // White text is used while selected; onTabUnselected restores #333333 for the
                // index and #999999 for the loss text.
                tab.customView?.findViewById<TextView>(R.id.tv_ques_index)?.let {
                    it.setTextColor(Color.WHITE)
                }

                // setTextColor recolors the whole text white, so the orange span is applied again
                // to keep the highest-loss percentage orange on the selected tab.
                tab.customView?.findViewById<TextView>(R.id.tv_loss_point)?.let { textView ->
                    textView.setTextColor(Color.WHITE)
                    val text = SpannableString(textView.text)

                    if (analysis!!.answerList[tab.position].avgLossRate > BigDecimal.ZERO) {
                        if (analysis!!.answerList[tab.position].avgLossRate == analysis!!.answerList.maxOf { it.avgLossRate }) {
                            text.setSpan(
                                ForegroundColorSpan(Color.parseColor("#ff6600")),
                                3,
                                text.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            textView.text = text
                        }
                    }
                }
            }

            // Unlike the build loop and onTabSelected, this path also fixes the image width to
            // 80dp while restoring the 55dp height and the unselected drawable.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    it.findViewById<ImageView>(R.id.iv)?.let {
                        it.setBackgroundResource(R.drawable.aibk_bg_loss_point_unselected)
                        val layoutParams: ViewGroup.LayoutParams = it.layoutParams
                        layoutParams.width = DensityUtils.dp2px(80f)
                        layoutParams.height = DensityUtils.dp2px(55f)
                        it.layoutParams = layoutParams
                    }
                }

                tab.customView?.findViewById<TextView>(R.id.tv_ques_index)?.let {
                    it.setTextColor(Color.parseColor("#333333"))
                }

                // Mirrors the selected branch: gray base color with the orange span reapplied, so
                // the highest-loss percentage stays orange when its tab loses selection.
                tab.customView?.findViewById<TextView>(R.id.tv_loss_point)?.let { textView ->
                    textView.setTextColor(Color.parseColor("#999999"))
                    val text = SpannableString(textView.text)

                    if (analysis!!.answerList[tab.position].avgLossRate > BigDecimal.ZERO) {
                        if (analysis!!.answerList[tab.position].avgLossRate == analysis!!.answerList.maxOf { it.avgLossRate }) {
                            text.setSpan(
                                ForegroundColorSpan(Color.parseColor("#ff6600")),
                                3,
                                text.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            textView.text = text
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        }
        // Registered only after every tab is added, so no callback fires during the build loop;
        // the select calls below trigger the first one.
        binding.tbl.addOnTabSelectedListener(tabSelectedListener)

        // Selecting tab 1 and then tab 0 makes TabLayout fire onTabUnselected and onTabSelected,
        // so tab 0 gets its selected styling and its chart. Tab 0 is already selected after the
        // first addTab, so selecting it alone would only reach the empty onTabReselected. With a
        // single answer there is no tab 1, so the listener is called directly for tab 0.
        binding.tbl.getTabAt(1)?.select()
        binding.tbl.getTabAt(0)?.select()
        // An empty answer list leaves no tabs, so nothing is selected and initChart is never
        // called.
        if (binding.tbl.tabCount == 1) {
            binding.tbl.getTabAt(0)?.let { tabSelectedListener.onTabSelected(it) }
        }
    }

    /**
     * The layout has fixed rows A to J; rows A to D are always filled, so optionStatistics needs
     * at least four entries or indexing throws, while rows E to J follow the list size.
     */
    private fun initChart(index: Int, optionStatistics: List<OptionStatistic>) {
        // The title uses the answer's own index field, not the tab position.
        binding.chartTitle.text = "第" + index + "题 各选项作答人数占比图"
        // setColor is passed start offset 2 and the full length, so #999999 covers the text from
        // the third character on, and the rest keeps the row color chosen next.
        val tvNum1 = optionStatistics[0].getAnswerPercent()
        // A correct option is drawn in green #0ec06a on both label and value, otherwise #333333;
        // both branches set a color because the same views are reused when another tab is
        // selected.
        if (optionStatistics[0].isRight) {
            binding.tvA.setTextColor(Color.parseColor("#0ec06a"))
            binding.tvNum1.setTextColor(Color.parseColor("#0ec06a"))
        } else {
            binding.tvA.setTextColor(Color.parseColor("#333333"))
            binding.tvNum1.setTextColor(Color.parseColor("#333333"))
        }
        // The tail color is set on the spannable before it is assigned, so the assigned text
        // already carries the gray range.
        tvNum1.setColor(Color.parseColor("#999999"), 2, tvNum1.length)
        binding.tvNum1.text = tvNum1

        val tvNum2 = optionStatistics[1].getAnswerPercent()
        if (optionStatistics[1].isRight) {
            binding.tvB.setTextColor(Color.parseColor("#0ec06a"))
            binding.tvNum2.setTextColor(Color.parseColor("#0ec06a"))
        } else {
            binding.tvB.setTextColor(Color.parseColor("#333333"))
            binding.tvNum2.setTextColor(Color.parseColor("#333333"))
        }
        tvNum2.setColor(Color.parseColor("#999999"), 2, tvNum2.length)
        binding.tvNum2.text = tvNum2

        val tvNum3 = optionStatistics[2].getAnswerPercent()
        if (optionStatistics[2].isRight) {
            binding.tvC.setTextColor(Color.parseColor("#0ec06a"))
            binding.tvNum3.setTextColor(Color.parseColor("#0ec06a"))
        } else {
            binding.tvC.setTextColor(Color.parseColor("#333333"))
            binding.tvNum3.setTextColor(Color.parseColor("#333333"))
        }
        tvNum3.setColor(Color.parseColor("#999999"), 2, tvNum3.length)
        binding.tvNum3.text = tvNum3

        val tvNum4 = optionStatistics[3].getAnswerPercent()
        if (optionStatistics[3].isRight) {
            binding.tvD.setTextColor(Color.parseColor("#0ec06a"))
            binding.tvNum4.setTextColor(Color.parseColor("#0ec06a"))
        } else {
            binding.tvD.setTextColor(Color.parseColor("#333333"))
            binding.tvNum4.setTextColor(Color.parseColor("#333333"))
        }
        tvNum4.setColor(Color.parseColor("#999999"), 2, tvNum4.length)
        binding.tvNum4.text = tvNum4

        // Rows E to J are shown only when the option exists; the else branch hides them again,
        // since the previous question may have had more options. With five options, E is shown and
        // F to J are hidden.
        if (optionStatistics.size >= 5) {
            val tvNum5 = optionStatistics[4].getAnswerPercent()
            if (optionStatistics[4].isRight) {
                binding.tvE.setTextColor(Color.parseColor("#0ec06a"))
                binding.tvNum5.setTextColor(Color.parseColor("#0ec06a"))
            } else {
                binding.tvE.setTextColor(Color.parseColor("#333333"))
                binding.tvNum5.setTextColor(Color.parseColor("#333333"))
            }
            tvNum5.setColor(Color.parseColor("#999999"), 2, tvNum5.length)
            binding.tvNum5.visibility = View.VISIBLE
            binding.tvE.visibility = View.VISIBLE
            binding.tvNum5.text = tvNum5
        } else {
            binding.tvNum5.visibility = View.GONE
            binding.tvE.visibility = View.GONE
        }

        // Same pattern as row E, for the sixth option in row F.
        if (optionStatistics.size >= 6) {
            val tvNum6 = optionStatistics[5].getAnswerPercent()
            if (optionStatistics[5].isRight) {
                binding.tvF.setTextColor(Color.parseColor("#0ec06a"))
                binding.tvNum6.setTextColor(Color.parseColor("#0ec06a"))
            } else {
                binding.tvF.setTextColor(Color.parseColor("#333333"))
                binding.tvNum6.setTextColor(Color.parseColor("#333333"))
            }
            tvNum6.setColor(Color.parseColor("#999999"), 2, tvNum6.length)
            binding.tvNum6.visibility = View.VISIBLE
            binding.tvF.visibility = View.VISIBLE
            binding.tvNum6.text = tvNum6
        } else {
            binding.tvNum6.visibility = View.GONE
            binding.tvF.visibility = View.GONE
        }

        // Same pattern, for the seventh option in row G.
        if (optionStatistics.size >= 7) {
            val tvNum7 = optionStatistics[6].getAnswerPercent()
            if (optionStatistics[6].isRight) {
                binding.tvG.setTextColor(Color.parseColor("#0ec06a"))
                binding.tvNum7.setTextColor(Color.parseColor("#0ec06a"))
            } else {
                binding.tvG.setTextColor(Color.parseColor("#333333"))
                binding.tvNum7.setTextColor(Color.parseColor("#333333"))
            }
            tvNum7.setColor(Color.parseColor("#999999"), 2, tvNum7.length)
            binding.tvNum7.visibility = View.VISIBLE
            binding.tvG.visibility = View.VISIBLE
            binding.tvNum7.text = tvNum7
        } else {
            binding.tvNum7.visibility = View.GONE
            binding.tvG.visibility = View.GONE
        }

        // Same pattern, for the eighth option in row H.
        if (optionStatistics.size >= 8) {
            val tvNum8 = optionStatistics[7].getAnswerPercent()
            if (optionStatistics[7].isRight) {
                binding.tvH.setTextColor(Color.parseColor("#0ec06a"))
                binding.tvNum8.setTextColor(Color.parseColor("#0ec06a"))
            } else {
                binding.tvH.setTextColor(Color.parseColor("#333333"))
                binding.tvNum8.setTextColor(Color.parseColor("#333333"))
            }
            tvNum8.setColor(Color.parseColor("#999999"), 2, tvNum8.length)
            binding.tvNum8.visibility = View.VISIBLE
            binding.tvH.visibility = View.VISIBLE
            binding.tvNum8.text = tvNum8
        } else {
            binding.tvNum8.visibility = View.GONE
            binding.tvH.visibility = View.GONE
        }

        // Same pattern, for the ninth option in row I.
        if (optionStatistics.size >= 9) {
            val tvNum9 = optionStatistics[8].getAnswerPercent()
            if (optionStatistics[8].isRight) {
                binding.tvI.setTextColor(Color.parseColor("#0ec06a"))
                binding.tvNum9.setTextColor(Color.parseColor("#0ec06a"))
            } else {
                binding.tvI.setTextColor(Color.parseColor("#333333"))
                binding.tvNum9.setTextColor(Color.parseColor("#333333"))
            }
            tvNum9.setColor(Color.parseColor("#999999"), 2, tvNum9.length)
            binding.tvNum9.visibility = View.VISIBLE
            binding.tvI.visibility = View.VISIBLE
            binding.tvNum9.text = tvNum9
        } else {
            binding.tvNum9.visibility = View.GONE
            binding.tvI.visibility = View.GONE
        }

        // Row J is the last legend row, so options past the tenth get no row, yet they are still
        // passed to the pie data below.
        if (optionStatistics.size >= 10) {
            val tvNum10 = optionStatistics[9].getAnswerPercent()
            if (optionStatistics[9].isRight) {
                binding.tvJ.setTextColor(Color.parseColor("#0ec06a"))
                binding.tvNum10.setTextColor(Color.parseColor("#0ec06a"))
            } else {
                binding.tvJ.setTextColor(Color.parseColor("#333333"))
                binding.tvNum10.setTextColor(Color.parseColor("#333333"))
            }
            tvNum10.setColor(Color.parseColor("#999999"), 2, tvNum10.length)
            binding.tvNum10.visibility = View.VISIBLE
            binding.tvJ.visibility = View.VISIBLE
            binding.tvNum10.text = tvNum10
        } else {
            binding.tvNum10.visibility = View.GONE
            binding.tvJ.visibility = View.GONE
        }


        // 构建图表
        val chartModel = AAChartModel()
        // Zero margins on all four sides let the pie fill the chart view.
        chartModel.margin = arrayOf<Number>(0, 0, 0, 0)
        // A single series forms a donut, with a 60 inner size inside a 96 size. It has one point
        // per option in optionStatistics order, each a one-element array of answerNum, colored in
        // turn from the ten theme colors. Tracking, point selection, labels and the legend are all
        // off, so the chart shows proportions only and the numbers come from the text rows above.
        chartModel
            .chartType(AAChartType.Pie)
            .legendEnabled(false)
            .colorsTheme(
                arrayOf(
                    "#0099ff",
                    "#00b9ff",
                    "#3fd7ff",
                    "#66eaff",
                    "#31be2d",
                    "#60ce5c",
                    "#83d181",
                    "#ff9f30",
                    "#ffaa48",
                    "#ffcb8e"
                )
            )
            .series(
                arrayOf(
                    AASeriesElement()
                        .size(96f)
                        .innerSize(60f)
                        .enableMouseTracking(false)
                        .allowPointSelect(false)
                        .dataLabels(
                            AADataLabels()
                                .enabled(false)
                        )
                        .data(
                            Array(optionStatistics.size) { i ->
                                arrayOf(optionStatistics[i].answerNum)
                            }
                        )
                )
            )

        // 绘制图表
        binding.chart.aa_drawChartWithChartModel(chartModel)

    }
}
