/*
 * Loads vocabulary-cognition data and shows it as summary figures, three progress rings and an
 * animated pie chart of three student groups. onSuccess stores the response in
 * cognitiveVocabularyBean, and showVocabularyView and showPieLine both read that field, so neither
 * may run before a successful response. A non-empty student list leads to the success state and
 * rendering. An empty list or a failed request shows the custom empty icon and message.
 */
package com.example.teacognition.childFragmentB

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.animation.AccelerateInterpolator
import com.example.httprequest.retrofit.bean.CognitiveVocabularyBean
import com.example.teacognition.R
import com.example.teacognition.databinding.TtFragmentCognitiveVocabularyBinding
import com.example.teacognition.reportActivityView.ButtonViewVocabularyReportActivity
import com.kingja.loadsir.callback.SuccessCallback
import com.zenreren.znbkk.base.cognitiveBase.BaseFragment
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback
import com.zenreren.znbkk.base.cognitiveNet.retrofit.RequestUtils
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.MyObserver
import com.zenreren.znbkk.base.utils.MathUtils
import com.zenreren.znbkk.base.utils.setDinBoldTtf

class CognitiveVocabularyFragment : BaseFragment<TtFragmentCognitiveVocabularyBinding>() {


    /**
     * Assigned only in onSuccess. Because it is lateinit, reading it before a response arrives
     * throws.
     */
    private lateinit var cognitiveVocabularyBean: CognitiveVocabularyBean

    override fun initView() {
        val layout = binding.LayoutVocabulary
        initLoadService(layout, R.mipmap.tt_icon_vocabulary_empty, "暂无词汇认知数据哦~")
        showDataView()
    }

    fun showDataView() {

        RequestUtils.getCourseVocabulary(
            requireActivity(),
            object : MyObserver<CognitiveVocabularyBean>(
                requireActivity(),
                ""
            ) {
                override fun onSuccess(result: CognitiveVocabularyBean) {
                    // Stored before the emptiness check, so the later rendering steps read this
                    // same result, including the animation callback.
                    this@CognitiveVocabularyFragment.cognitiveVocabularyBean = result
                    if (cognitiveVocabularyBean.stuList.isNotEmpty()) {
                        loadService.showCallback(SuccessCallback::class.java)
                        showVocabularyView()
                    } else {
                        loadService.showCallback(EmptyCallback::class.java)
                    }

                }

                override fun onFailure(errorMsg: String) {
                    loadService.showCallback(EmptyCallback::class.java)
                }
            })
    }

    /**
     * Takes stuRatio from stuList entries 0 and 1 to build the ring values, and fills the header
     * figures.
     */
    private fun showVocabularyView() {
        var masteredCount = cognitiveVocabularyBean.masteredCount
        var vocabularyScoreRate = cognitiveVocabularyBean.vocabularyScoreRate
        val NameStr1 = cognitiveVocabularyBean.stuList[0].conclusion
        val NumStr1 = cognitiveVocabularyBean.stuList[0].stuCount
        val PersonStr1 = cognitiveVocabularyBean.stuList[0].stuRatio
        val NameStr2 = cognitiveVocabularyBean.stuList[1].conclusion
        val NumStr2 = cognitiveVocabularyBean.stuList[1].stuCount
        val PersonStr2 = cognitiveVocabularyBean.stuList[1].stuRatio
        val NameStr3 = cognitiveVocabularyBean.stuList[2].conclusion
        val NumStr3= cognitiveVocabularyBean.stuList[2].stuCount
        val PersonStr3 = cognitiveVocabularyBean.stuList[2].stuRatio

        // The rings are cumulative. Orange is always full, green covers the first two groups and
        // blue covers the first. Each ratio becomes a whole percentage with half-up rounding. For
        // example, ratios 0.25, 0.40 and 0.35 give green 65 and blue 25, so the visible steps are
        // 25, 40 and 35.
        val progressNumStr2 = MathUtils.roundHalfUp(((PersonStr2 + PersonStr1) * 100).toString(), 0) //第二段进度条
        val progressNumStr3 = MathUtils.roundHalfUp((PersonStr1 * 100).toString(), 0)

        binding.TvMasteredCount.text = masteredCount
        binding.TvMasteredCount.setDinBoldTtf()
        // The rate is a fraction scaled to a percentage with two decimals, so 0.8567 shows as
        // 85.67.
        binding.TvAvgScoreRate.text = (String.format("%.2f",vocabularyScoreRate * 100))
        binding.TvAvgScoreRate.setDinBoldTtf()

        binding.CpOrange.setProgressWithAnimation(Integer.parseInt("100"), 1000)

        binding.CpGreen.setProgressWithAnimation(Integer.parseInt(progressNumStr2!!), 1000)
        binding.CpBlue.setProgressWithAnimation(Integer.parseInt(progressNumStr3!!), 1000)

        // The export button gets its listener only after data has arrived.
        binding.TvExportCognitiveVocabulary.setOnClickListener {
            ButtonViewVocabularyReportActivity.launch(requireActivity())
        }

        initPieViewData()
    }


    /**
     * Starts two accelerating 1000 ms animations on the pie together: a horizontal grow from zero
     * width and a fade-in. The chart data is set from the fade's start callback, so the values
     * arrive as the chart begins to appear.
     */
    private fun initPieViewData() {
        val scaleX = ObjectAnimator.ofFloat(binding.PieChart, "scaleX", 0.0f, 1.0f)
        scaleX.duration = 1000
        scaleX.interpolator = AccelerateInterpolator()
        scaleX.start()

        val alpha = ObjectAnimator.ofFloat(binding.PieChart, "alpha", 0.0f, 1.0f)
        alpha.duration = 1000
        alpha.interpolator = AccelerateInterpolator()
        alpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                showPieLine() // 在动画开始时调用showPieLine
            }
        })
        alpha.start()

    }

    /**
     * Fills the pie with the stuCount of the first three groups. The labels are fixed and matched
     * by position, so the counts must stay in stuList order 0, 1, 2 to line up with them.
     */
    private fun showPieLine() {
        val NameStr1 = cognitiveVocabularyBean.stuList[0].conclusion
        val NumStr1 = cognitiveVocabularyBean.stuList[0].stuCount
        val PersonStr1 = cognitiveVocabularyBean.stuList[0].stuRatio
        val NameStr2 = cognitiveVocabularyBean.stuList[1].conclusion
        val NumStr2 = cognitiveVocabularyBean.stuList[1].stuCount
        val PersonStr2 = cognitiveVocabularyBean.stuList[1].stuRatio
        val NameStr3= cognitiveVocabularyBean.stuList[2].conclusion
        val NumStr3 = cognitiveVocabularyBean.stuList[2].stuCount
        val PersonStr3 = cognitiveVocabularyBean.stuList[2].stuRatio




        val pieInfoList: MutableList<Int> = mutableListOf()
        pieInfoList.add(NumStr1)
        pieInfoList.add(NumStr2)
        pieInfoList.add(NumStr3)

        val pieNameList: MutableList<String> = mutableListOf()
        pieNameList.add("掌握较好")
        pieNameList.add("掌握一般")
        pieNameList.add("掌握较差")

        binding.PieChart.setItemList(pieNameList)
        binding.PieChart.setData(pieInfoList, "%")
    }
}
