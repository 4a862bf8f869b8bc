/*
 * Shows the signed-in student's language ability: five conclusion badges, class and grade ranks,
 * and a grouped bar chart with three bars per ability. Each time the screen starts it shows a
 * loading message and asks DiagnosisViewModel for the data. When languageInfo arrives,
 * startObserve fills the badges and ranks first, then rebuilds the chart. The four entry lists are
 * fields rather than locals because MyMarkView reads the same lists by index when a bar is tapped.
 * The lists stay valid only until the next initChart call clears them.
 */
package com.zenreren.znbkxx.stuanalysis.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.zenreren.znbkk.base.networkRequest.entity.CognitiveAbility
import com.zenreren.znbkk.base.networkRequest.entity.StuLanguageInfo
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.base.BaseVBActivity
import com.zenreren.znbkxx.stuanalysis.chart.BarChartManager
import com.zenreren.znbkxx.stuanalysis.databinding.ActivityLanguageAbilityBinding
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel

import java.math.BigDecimal
import kotlin.math.ceil

class LanguageAbilityActivity :
    BaseVBActivity<DiagnosisViewModel, ActivityLanguageAbilityBinding>(ActivityLanguageAbilityBinding::inflate) {

    /**
     * personal, total, excellent and xLabels are parallel lists. Position i in each one belongs to
     * the same ability, and initChart refills all four together.
     */
    private val personal: MutableList<BarEntry> = mutableListOf()
    private val total: MutableList<BarEntry> = mutableListOf()
    private val excellent: MutableList<BarEntry> = mutableListOf()
    private val xLabels: MutableList<String> = mutableListOf()
    override fun providerVMClass(): Class<DiagnosisViewModel> {
        return DiagnosisViewModel::class.java
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Loading runs in onStart, not initView, so the data is fetched again each time the screen
     * comes back into view, and initChart can run many times.
     */
    override fun onStart() {
        super.onStart()
        startLoad("正在获取语言能力...")
        viewModel.getStuLanguage()
    }

    /**
     * Builds one group per ability, in the order given. An empty list is first filled with four
     * zero-score placeholders so the chart still has groups to draw and labels to show.
     */
    private fun initChart(abilityList: MutableList<CognitiveAbility>) {
        //当无能力列表的时候，自己添加四个默认数据
        if (abilityList.isEmpty()) {
            abilityList.add(CognitiveAbility(0f, 0f, "听力能力", 0f))
            abilityList.add(CognitiveAbility(0f, 0f, "口语能力", 0f))
            abilityList.add(CognitiveAbility(0f, 0f, "阅读能力", 0f))
            abilityList.add(CognitiveAbility(0f, 0f, "写作能力", 0f))
        }
        BarChartManager(binding.chart)

        // All four lists are cleared before refilling. Without this, a second response would
        // append to the old entries and the chart would show each group twice.
        xLabels.clear()
        personal.clear()
        total.clear()
        excellent.clear()
        // The list index is used as the x value. That lets the axis formatter and the marker turn
        // an x position back into a list position.
        abilityList.forEachIndexed { index, it ->
            val entry = BarEntry(index.toFloat(), it.totalSkillScore)
            //三项分数都为0时，在总体柱上显示提示图标
            if (it.perSkillScore == 0f && it.totalSkillScore == 0f && it.excellentSkillScore == 0f) {
                entry.icon = ResourcesCompat.getDrawable(resources, R.mipmap.aibk_icon_low, null)
            }
            personal.add(BarEntry(index.toFloat(), it.perSkillScore))
            total.add(entry)
            excellent.add(BarEntry(index.toFloat(), it.excellentSkillScore))
            xLabels.add(it.skillName)
        }

        binding.chart.apply {
            setExtraOffsets(20f, 8f, 20f, 28f)
            xAxis.apply {
                axisMinimum = -0.5f
                // With the default four abilities the axis runs from -0.5 to 3.5, so each index 0
                // to 3 sits in the middle of a one-unit slot.
                axisMaximum = abilityList.size - 0.5f
                labelCount = xLabels.size
                valueFormatter = IndexAxisValueFormatter(xLabels)

            }

            axisLeft.apply {
                setDrawGridLines(true)
                // With a step of 25 and a top of 108, grid lines fall at 0, 25, 50, 75 and 100,
                // leaving a little room above the highest line.
                granularity = 25f
                axisMaximum = 108f
                gridColor = Color.parseColor("#8097b1")
                enableGridDashedLine(4f, 2f, 0f)
            }
        }

        val barDataSet = BarDataSet(personal, "").apply {
            setGradientColor(
                Color.parseColor("#2de4ff"),
                Color.parseColor("#009cff")
            )//设置柱形图渐变色
            highLightAlpha = 0
            isHighlightEnabled = false
        }

        // Of the three sets, only the total set leaves highlighting on, so tapping a total bar is
        // what brings up the marker.
        val barDataSet1 = BarDataSet(total, "").apply {
            setGradientColor(
                Color.parseColor("#ffd800"),
                Color.parseColor("#ff9900")
            )//设置柱形图渐变色
            highLightAlpha = 0
        }

        val barDataSet2 = BarDataSet(excellent, "").apply {
            setGradientColor(
                Color.parseColor("#56ee53"),
                Color.parseColor("#05cc00")
            )//设置柱形图渐变色
            highLightAlpha = 0
            isHighlightEnabled = false
        }


        barDataSet.setDrawIcons(true)
        val barData = BarData(barDataSet, barDataSet1, barDataSet2)
        barData.setDrawValues(false)
        // Each group's width is (bar width + bar space) × 3 + group space, which is (0.1111 +
        // 0.0278) × 3 + 0.5833 = 1.0. Because that matches the one-unit slots on the x axis,
        // groupBars at -0.5 places group i across the range i - 0.5 to i + 0.5.
        barData.barWidth = 0.11111111f

        binding.chart.data = barData

        // The marker shows all three scores for the tapped index, taken from the field lists.
        val mMarkerView = MyMarkView(this, R.layout.view_language_ability)
        mMarkerView.setChartView(binding.chart)
        binding.chart.marker = mMarkerView

        binding.chart.groupBars(-0.5f, 0.5833333f, 0.027777778f)
        binding.chart.animateXY(1000, 1000)

    }

    /**
     * Maps a conclusion code to its label: 0 means no conclusion yet, 1 weaker, 2 average. Every
     * other value, including negative values or values above 3, falls to the best label.
     */
    private fun initConclusionText(conclusion: Int): String {
        return when (conclusion) {
            0 -> "暂无结论"
            1 -> "较差"
            2 -> "一般"
            else -> "较好"
        }
    }

    /**
     * Uses the same codes as initConclusionText, so each badge colour always matches its text.
     */
    private fun initConclusionBg(conclusion: Int): Int {
        return when (conclusion) {
            0 -> R.mipmap.aibk_icon_language_grey
            1 -> R.mipmap.aibk_icon_language_red
            2 -> R.mipmap.aibk_icon_language_green
            else -> R.mipmap.aibk_icon_language_blue
        }
    }

    private fun initData(data: StuLanguageInfo) {
        binding.apply {

            ivListen.setImageResource(initConclusionBg(data.conclusion.tl))
            ivSpoken.setImageResource(initConclusionBg(data.conclusion.ky))
            ivZh.setImageResource(initConclusionBg(data.conclusion.zh))
            ivRead.setImageResource(initConclusionBg(data.conclusion.yd))
            ivWrite.setImageResource(initConclusionBg(data.conclusion.xz))

            tvListen.text = initConclusionText(data.conclusion.tl)
            tvSpoken.text = initConclusionText(data.conclusion.ky)
            tvZh.text = initConclusionText(data.conclusion.zh)
            tvRead.text = initConclusionText(data.conclusion.yd)
            tvWrite.text = initConclusionText(data.conclusion.xz)

            // A class rank of 0 hides the whole rank group, including the grade rank, even if the
            // grade rank is set.
            if (data.detailInfo.classRank == 0) {
                group9.visibility = View.GONE
            } else {
                group9.visibility = View.VISIBLE

                // The span starts after the leading character and covers only the digits. For
                // class rank 12 the text is "第12名", and the span covers indices 1 to 3, so only
                // "12" is drawn at 24dp.
                val spannableString = SpannableString("第${data.detailInfo.classRank}名").apply {
                    setSpan(
                        AbsoluteSizeSpan(24, true),
                        1,
                        data.detailInfo.classRank.toString().length + 1,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                tvRankClass.typeface =
                    Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
                tvRankClass.text = spannableString

                val spannableString1 = SpannableString("第${data.detailInfo.gradeRank}名").apply {
                    setSpan(
                        AbsoluteSizeSpan(24, true),
                        1,
                        data.detailInfo.gradeRank.toString().length + 1,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                tvRankGrade.typeface =
                    Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
                tvRankGrade.text = spannableString1
            }
        }
    }


    override fun startObserve() {
        // initData runs before initChart. stopLoad here closes the loading message opened in
        // onStart.
        viewModel.languageInfo.observe(this) {
            stopLoad()
            initData(it!!)
            initChart(it.detailInfo.cognitiveAbilityList)
        }
        viewModel.errorMsg.observe(this) {
            stopLoad()
            toast(it!!)
        }
    }

    inner class MyMarkView(context: Context, layoutResource: Int) :
        MarkerView(context, layoutResource) {

        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // groupBars moves each entry's x value inside its group. The total bar for index 2
            // ends up near 1.71, and ceil brings it back to 2, the list position used for the
            // lookups below.
            val i = ceil((e as BarEntry).x - 0f).toInt()

            val tvPersonal = findViewById<TextView>(R.id.tv_personal)
            // Going through the Float's string form and stripTrailingZeros drops the useless
            // decimals. For example, 85.0 becomes "85", while 85.5 stays "85.5".
            tvPersonal.text =
                BigDecimal(personal[i].y.toString()).stripTrailingZeros().toPlainString()

            val tvTotal = findViewById<TextView>(R.id.tv_class)
            tvTotal.text =
                BigDecimal(total[i].y.toString()).stripTrailingZeros().toPlainString()

            val tvExcellent = findViewById<TextView>(R.id.tv_excellent)
            tvExcellent.text =
                BigDecimal(excellent[i].y.toString()).stripTrailingZeros().toPlainString()

            super.refreshContent(e, highlight)
        }
    }

}
