/*
 * Shows a student's vocabulary diagnosis: how many words are mastered, the score rate, rank, the
 * change from last week and three sub-rates. Each time the screen starts, it shows a loading hint
 * and asks DiagnosisViewModel for the data. The vocabularyInfo observer then passes the result to
 * initData, which fills the views and runs one-second count-up animations. When the
 * excellent-student rate is shown, two markers are slid along the score bar after a one-second
 * delay. The back, hint and study-plan views route their clicks to onClick.
 */
package com.zenreren.znbkxx.stuanalysis.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.networkRequest.entity.StuVocabularyInfo
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.base.BaseVBActivity
import com.zenreren.znbkxx.stuanalysis.databinding.ActivityVocabCognitiveBinding
import com.zenreren.znbkxx.stuanalysis.dialog.DialogDiagnosisHint
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class VocabCognitiveActivity : BaseVBActivity<DiagnosisViewModel, ActivityVocabCognitiveBinding>(ActivityVocabCognitiveBinding::inflate),
    View.OnClickListener {
    override fun providerVMClass(): Class<DiagnosisViewModel> {
        return DiagnosisViewModel::class.java
    }

    override fun initView() {
        binding.apply {
            tvGrasp.typeface =
                Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf");
            tvScoreRate.typeface =
                Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf");
            tvPercent.typeface =
                Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf");
            ivBack.setOnClickListener(this@VocabCognitiveActivity)
            ivHint.setOnClickListener(this@VocabCognitiveActivity)
            tvStudyPlan.setOnClickListener(this@VocabCognitiveActivity)
        }
    }

    /**
     * onStart runs every time the screen becomes visible again, so the data is fetched again and
     * every animation in initData replays. Whichever observer fires first clears the loading hint.
     */
    override fun onStart() {
        super.onStart()
        startLoad("正在获取词汇认知...")
        viewModel.getStuVocabulary("C")
    }

    override fun startObserve() {
        viewModel.apply {
            vocabularyInfo.observe(this@VocabCognitiveActivity) {
                stopLoad()
                initData(it)
            }
            errorMsg.observe(this@VocabCognitiveActivity){
                stopLoad()
                toast(it)
            }
        }
    }

    private fun initData(data: StuVocabularyInfo) {
        binding.apply {
            // Conclusion codes 0, 1 and 2 each pick their own icon. Any other value, including a
            // negative one, falls through to the prefer icon.
            ivLogo.setImageResource(
                when (data.conclusion) {
                    0 -> R.mipmap.icon_no_conclusion
                    1 -> R.mipmap.aibk_icon_weak
                    2 -> R.mipmap.icon_comon
                    else -> R.mipmap.aibk_icon_prefer
                }
            )
            tvName.text = "整体词汇情况";
            tvTotal.text = "(总共${data.vocabularyTotalCount}个)";
            val anim = ValueAnimator.ofInt(0, data.masteredCount)
            anim.duration = 1000
            anim.addUpdateListener {
                tvGrasp.text = (it.animatedValue as Int).toString()
            }
            anim.start()
            // The four scale labels mark a quarter, a half, three quarters and all of the total,
            // rounded half up. With a total of 10 they read 3, 5, 8 and 10. Dividing by 2 or 4
            // always gives a terminating decimal, so divide without a scale does not throw.
            tvNum1.text =
                (BigDecimal(data.vocabularyTotalCount).divide(BigDecimal(4))).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toPlainString();
            tvNum2.text =
                (BigDecimal(data.vocabularyTotalCount).divide(BigDecimal(2))).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toPlainString();
            tvNum3.text =
                (BigDecimal(data.vocabularyTotalCount * 3).divide(BigDecimal(4))).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toPlainString();
            tvNum4.text = data.vocabularyTotalCount.toString();
            // Integer division truncates: 37 mastered out of 120 gives 3700 / 120 = 30. A zero
            // total gives 0, which avoids a division by zero.
            val anim2 = ValueAnimator.ofInt(0, if (data.vocabularyTotalCount == 0) 0 else data.masteredCount * 100 / data.vocabularyTotalCount)
            anim2.duration = 1000
            anim2.addUpdateListener {
                pbVocab.progress = it.animatedValue as Int
            }
            anim2.start()

            // The label rounds half up, so a rate of 0.875 shows 88. The bar in anim4 uses toInt,
            // which drops the fraction and sets the bar to 87.
            val anim3 = ValueAnimator.ofInt(0, data.vocabularyScoreRate.multiply(BigDecimal(100)).setScale(0,RoundingMode.HALF_UP).toInt())
            anim3.duration = 1000
            anim3.addUpdateListener {
                tvScoreRate.text = (it.animatedValue as Int).toString()
            }
            anim3.start()
            val anim4 = ValueAnimator.ofInt(0, data.vocabularyScoreRate.multiply(BigDecimal(100)).toInt())
            anim4.duration = 1000
            anim4.addUpdateListener {
                pbScoreRate.progress = it.animatedValue as Int
            }
            anim4.start()
            val ssb = SpannableString("第${data.rankIndex}名")
            // The span runs from index 1 to length + 1, so it covers only the digits between 第 and
            // 名. For rank 12 the text is 第12名 and characters 1 and 2 are drawn at 24, where the
            // true flag means dip units.
            ssb.setSpan(AbsoluteSizeSpan(24,true), 1, data.rankIndex.toString().length+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            tvRank.text = ssb
            tvRank.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf");
            // Zero counts as a rise, so an unchanged rate shows the green up arrow.
            if (data.vocalChangeRate.toFloat() >= 0) {
                //绿色
                tvArrow.text = "↑"
                imageView46.setImageResource(R.mipmap.aibk_icon_vocab_green)
            } else {
                //红色
                tvArrow.text = "↓"
                imageView46.setImageResource(R.mipmap.aibk_icon_vocab_red)
            }
            // The arrow carries the sign, so the label shows the rounded absolute percent: -0.034
            // becomes -3.4, rounds to -3 and shows 3%. For a value such as 10, stripTrailingZeros
            // followed by toPlainString still prints 10 rather than 1E+1.
            tvLastWeek.text =
                data.vocalChangeRate.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP)
                    .abs().stripTrailingZeros().toPlainString() + "%"
            tvLastWeek.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf");
            // compareTo ignores scale, so values such as 0.00 or -1.0 also hide the excellent
            // group.
            if (data.excellentStuVocalScoreRate.compareTo(BigDecimal.ZERO) == 0 || data.excellentStuVocalScoreRate
                    .compareTo(BigDecimal(-1)) == 0
            ) {
                group8.visibility = View.GONE
            } else {
                group8.visibility = View.VISIBLE
                tvExcellentScoreRate.text =
                    data.excellentStuVocalScoreRate.multiply(BigDecimal(100))
                        .setScale(0, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%";
                tvExcellentScoreRate.typeface =
                    Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf");

                // The marker offsets are computed from pbScoreRate.width inside this Runnable,
                // which runs one second later on the main looper rather than while the data is
                // bound.
                Handler().postDelayed(Runnable {
                    val params = vTag.layoutParams as ConstraintLayout.LayoutParams
                    val params2 = vExcellent.layoutParams as ConstraintLayout.LayoutParams
                    val score =
                        (data.excellentStuVocalScoreRate.toFloat() * pbScoreRate.width).toInt();
                    // score2 puts the vExcellent label 65dp to the left of the marker. It is
                    // clamped to 0 near the start and to the bar width minus 130dp near the end.
                    // With a 1000px bar and 65dp = 195px, a rate of 0.5 gives 500 → 305, 0.05
                    // gives 50 → 0, and 0.9 gives 900 → 1000 − 390 = 610.
                    val score2 = if (score + DensityUtils.dp2px(65f) < pbScoreRate.width) {
                        if (score < DensityUtils.dp2px(65f)) {
                            0
                        } else {
                            score - DensityUtils.dp2px(65f)
                        }
                    } else {
                        pbScoreRate.width - DensityUtils.dp2px(130f)
                    }
                    val anim5 = ValueAnimator.ofInt(0, score)
                    anim5.duration = 1000
                    // Setting layoutParams again on each frame makes the view lay itself out anew,
                    // so the margin change shows while the animation runs.
                    anim5.addUpdateListener {
                        params.marginStart = it.animatedValue as Int
                        vTag.layoutParams = params
                    }
                    anim5.start()
                    val anim6 = ValueAnimator.ofInt(0, score2)
                    anim6.duration = 1000
                    anim6.addUpdateListener {
                        params2.marginStart = it.animatedValue as Int
                        vExcellent.layoutParams = params2
                    }
                    anim6.start()

                }, 1000)
            }

            cpbScoreRateA.setValue(data.firstScoreRate * 100)
            cpbScoreRateB.setValue(data.secondScoreRate * 100)
            cpbScoreRateC.setValue(data.thirdScoreRate * 100)
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when(v?.id){
            R.id.iv_back->{
                finish()
            }
            R.id.iv_hint->{
                DialogDiagnosisHint(CurrentUser.StudyLevel, 2).show(supportFragmentManager, "")
            }
            R.id.tv_study_plan->{
                startActivity(Intent(this,StudyPlanActivity::class.java).putExtra("type",0))
            }
        }
    }

}
