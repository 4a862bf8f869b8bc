/*
 * Shows a result screen built from a CognitiveBean: a correct-rate figure, a score-trend panel and
 * an answer-sheet list. initView takes the bean from ConstantBean and draws the three parts in
 * that order. Each refresh method swaps in a new bean and redraws only its own part. Whether the
 * score-trend panel is hidden lives in the companion object, so loadFragment sets it before the
 * fragment is created and it applies to every instance.
 */
package com.zenreren.answer.view.xgSaResultView

import android.os.Handler
import android.view.View
import com.zenreren.answer.databinding.EvXgSaFragmentResultBinding
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.util.ZenrerenUtils
import com.zenreren.answer.util.setDinBoldTtf
import com.zenreren.answer.view.base.XBaseFragment
import com.zenreren.answer.view.dialog.XgDialogLevelUp
import com.zenreren.answer.view.xgSaResultView.adapter.XgSaResultAnswerSheetParentAdapter
import kotlin.math.abs

class XgSaResultFragment : XBaseFragment<EvXgSaFragmentResultBinding>() {

    private lateinit var cognitiveBean: CognitiveBean

    companion object {
        /**
         * Kept in the companion rather than per instance, so its value is whatever the last
         * loadFragment call set, for all instances.
         */
        private var isHideScoreChange = false

        fun loadFragment(isHideScoreChange: Boolean = false): XgSaResultFragment {
            Companion.isHideScoreChange = isHideScoreChange
            return XgSaResultFragment()
        }
    }

    override fun initView() {
        // Throws if ConstantBean.cognitiveBean is null, so it must be filled before this view is
        // built.
        cognitiveBean = ConstantBean.cognitiveBean!!

        showCorrectRateView()
        showScoreChange()
        showAnswerSheet()
    }

    /**
     * 刷新正确率
     */
    private fun showCorrectRateView(isShowAnim: Boolean = true) {
        // Only the first type's question list is read; this throws if typeList or quesList is
        // null, or if typeList is empty.
        val quesList: List<Ques> = cognitiveBean.typeList!![0].quesList!!
        val quesCount = quesList.size
        var isCorrect = true
        var rateCount = 0.0
        for (i in 0 until quesCount) {
            //存在得分率为-1的题目时，不显示正确率
            var curRate = cognitiveBean.typeList!![0].quesList!![i].scoreRate
            // A rate of -1 marks a question without a score; one such question stops the loop and
            // leaves the rate view untouched.
            if (curRate == -1f) {
                isCorrect = false
                break
            } else {
                rateCount += curRate
            }
        }

        if (isCorrect) {
            // Rates are summed as fractions and scaled to percent before being passed with the
            // question count, e.g. rates 1.0, 0.5 and 0.0 give 150 for 3 questions.
            rateCount *= 100;
            val rate: Int = ZenrerenUtils.getCorrectRate(rateCount, quesCount).toInt()
            // The refresh path passes false, so the number is set at once without animation.
            if (isShowAnim) {
                binding.IncludeA.TvCorrectRate.showNumberWithAnimation(rate, "%1$01.0f")
            } else {
                binding.IncludeA.TvCorrectRate.text = rate.toString()
            }

            binding.IncludeA.TvCorrectRate.setDinBoldTtf()
            binding.IncludeA.TvSymbols.setDinBoldTtf()
        }
    }

    /**
     * 更新成绩趋势
     */
    private fun showScoreChange() {
        if (isHideScoreChange) {
            binding.IncludeA.layoutChangeView.visibility = View.GONE
            return
        }

        val returnFlag = cognitiveBean.cognitionInfo!!.returnFlag
        // The progress dots are the default state, and they stay shown when returnFlag is false.
        binding.IncludeA.LlScoreChangeView.visibility = View.GONE
        binding.IncludeA.DotProgressBar.visibility = View.VISIBLE
        // 进度条圆点的大小
        binding.IncludeA.DotProgressBar.SetDotRadius(16f)
        binding.IncludeA.DotProgressBar.showNow()

        //        true时，取自 incrCognitiveIndex 和 incrEstimateScore的值。
        //        false时，不取值。
        if (returnFlag) {
            //            显示成绩变化的UI
            binding.IncludeA.LlScoreChangeView.visibility = View.VISIBLE
            binding.IncludeA.DotProgressBar.visibility = View.GONE
            binding.IncludeA.DotProgressBar.hideNow()

            val incrCognitiveIndex: String = cognitiveBean.cognitionInfo!!.incrCognitiveIndex
            val incrEstimateScore: String = cognitiveBean.cognitionInfo!!.incrEstimateScore

            // Grades K6–K9 and K10–K12 get their exam labels, other grades get the generic one,
            // and the same suffix is appended in every case.
            binding.IncludeA.TvScoreTitle2.text = when (cognitiveBean.globalGrade) {
                "K6", "K7", "K8", "K9" -> "中考"
                "K10", "K11", "K12" -> "高考"
                else -> "预估"
            } + "成绩"
            // 认知指数变化显示
            if (incrCognitiveIndex.contains("-")) {
                binding.IncludeA.TvScoreSymbols1.text = "↓"
            } else {
                binding.IncludeA.TvScoreSymbols1.text = "↑"
            }
            // The arrow depends only on a '-' in the string, and the number shown is the absolute
            // value, e.g. "-3" shows ↓ and 3.
            binding.IncludeA.TvScoreChange1.showNumberWithAnimation(
                abs(incrCognitiveIndex.toFloat()),
                "%1$01.0f"
            )
            binding.IncludeA.TvScoreChange1.setDinBoldTtf()

            // 预估分变化显示
            if (incrEstimateScore.contains("-")) {
                binding.IncludeA.TvScoreSymbols2.text = "↓"
            } else {
                binding.IncludeA.TvScoreSymbols2.text = "↑"
            }
            binding.IncludeA.TvScoreChange2.showNumberWithAnimation(
                abs(incrEstimateScore.toFloat()),
                "%1$01.0f"
            )
            binding.IncludeA.TvScoreChange2.setDinBoldTtf()


            val currCognitiveGradeName = cognitiveBean.cognitionInfo!!.currCognitiveGradeName
            // Both grade names are turned into numbers and compared, and any change, up or down,
            // opens the dialog with both values.
            val lastIndex = ZenrerenUtils.stringToAscii(cognitiveBean.cognitionInfo!!.lastCognitiveGradeName).toInt()
            val currIndex = ZenrerenUtils.stringToAscii(currCognitiveGradeName).toInt()
            if (lastIndex != currIndex) {
                showLevelUpDialog(lastIndex, currIndex)
            }

        }
    }

    private fun showAnswerSheet() {
        // Clears old child views before a fresh adapter is built from the current bean.
        binding.IncludeB.RvResultParent.removeAllViews()
        //先填充父视图
        val parentAdapter = XgSaResultAnswerSheetParentAdapter(requireActivity(), cognitiveBean)
        // The listener body is empty, so taps on parent rows do nothing here.
        parentAdapter.setClickParentListener(object : XgSaResultAnswerSheetParentAdapter.OnClickParentListener {
            override fun onClickParent(position: Int) {
            }
        })
        binding.IncludeB.RvResultParent.adapter = parentAdapter
    }


    /**
     * The dialog is posted 300 ms later and is shown only if the fragment still has an activity at
     * that moment.
     */
    private fun showLevelUpDialog(lastIndex: Int, currIndex: Int) {
        //展示等级变化
        Handler().postDelayed({ activity?.let { XgDialogLevelUp(it, lastIndex, currIndex).show() } }, 300)
    }


    /**
     * 刷新正确率
     */
    fun refreshResultScoreView(mCognitiveBean: CognitiveBean) {
        // Each refresh replaces the bean used by every later draw, not just the part it redraws.
        cognitiveBean = mCognitiveBean
        showCorrectRateView(false)
    }

    fun refreshResultCognitiveView(mCognitiveBean: CognitiveBean) {
        cognitiveBean = mCognitiveBean
        // This reruns the grade comparison, so the level dialog can appear again if the names
        // still differ.
        showScoreChange()
    }

    fun refreshResultAnswerSheetView(mCognitiveBean: CognitiveBean) {
        cognitiveBean = mCognitiveBean
        showAnswerSheet()
    }

}
