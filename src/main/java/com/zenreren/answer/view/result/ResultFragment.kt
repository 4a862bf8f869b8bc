/*
 * Fills a result screen in three sections: a score summary, an optional cognition panel and an
 * answer-sheet list. initView reads the shared CognitiveBean from ConstantBean and draws each
 * section in that order; each refresh method swaps in a new bean and redraws one section. The
 * cognition panel posts delayed work that reads bar widths, sizes coloured segments between the
 * last and current values, places a change bubble and adds tick labels, and setTextFromLeft posts
 * one more pass to place each label. The cognition flag is set when the fragment is built and kept
 * across recreation through the saved-state bundle, and the sound helper made in initView is
 * stopped on pause and destroy.
 */
package com.zenreren.answer.view.result

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenreren.answer.R
import com.zenreren.answer.databinding.EvFragmentResultBinding
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.model.eventBean.ResultChildClickEvent
import com.zenreren.answer.util.DensityUtils
import com.zenreren.answer.util.DoubleUtils
import com.zenreren.answer.util.ZenrerenAnimUtils
import com.zenreren.answer.util.MethodUtils
import com.zenreren.answer.util.ScoreSoundUtils
import com.zenreren.answer.util.TimeUtils
import com.zenreren.answer.view.base.BaseVMFragment
import com.zenreren.answer.widget.CountNumberView
import com.zenreren.answer.widget.GifMotorbikesView
import com.zenreren.answer.widget.HtmlTagHandler
import com.xujiaji.happybubble.BubbleLayout
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus

/**
 * The layout binding comes from BaseVMFragment, and the sections fmResult1, fmResult2 and
 * fmResult3 are read through it.
 */
class ResultFragment : BaseVMFragment<EvFragmentResultBinding>() {

    /**
     * Set in initView and replaced by each refresh method, so it always holds the bean most
     * recently drawn; reading it before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var cognitiveBean: CognitiveBean
    /**
     * Starts true and only refreshResultScoreView sets it false, so the sound and count-up
     * animation can run only on score renders before the first refresh.
     */
    private var isShowSoundAnim: Boolean = true
    /**
     * Created in initView; onPause and onDestroy use it with !!, so they rely on initView having
     * run first.
     */
    private var scoreSoundUtils: ScoreSoundUtils? = null
    /**
     * Chooses in initView whether fmResult2 is shown; it is set by loadFragment and restored in
     * onCreate.
     */
    private var mIsShowCognition = false

    companion object {
        /**
         * Returns a new fragment with the flag written straight into the field; no Bundle
         * arguments are used.
         */
        fun loadFragment(isShowCognition: Boolean?): ResultFragment {
            val fragment = ResultFragment()
            // Each instance keeps its own flag, and its saved state keeps it when the fragment is
            // rebuilt. A null argument throws here rather than defaulting to false.
            fragment.mIsShowCognition = isShowCognition!!
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has saved state, so on first creation the value from
        // loadFragment stays; the key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null) mIsShowCognition = savedInstanceState.getBoolean("isShowCognition")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same "isShowCognition" key that onCreate reads back.
        outState.putBoolean("isShowCognition", mIsShowCognition)
    }

    override fun getLayoutId(): Int {
        return R.layout.ev_fragment_result
    }

    /**
     * The sound helper is set up before showResultScoreView, which may post a playSound call; the
     * bean is fetched with !!, so a null bean from ConstantBean throws here.
     */
    override fun initView(view: View) {
        scoreSoundUtils = ScoreSoundUtils(requireContext())
        scoreSoundUtils!!.init()
        cognitiveBean = ConstantBean.getCognitiveBean()!!
        showResultScoreView(cognitiveBean)
        if (mIsShowCognition) {
            mBinding.fmResult2.visibility = View.VISIBLE
            showResultCognitiveView(cognitiveBean)
        } else {
            mBinding.fmResult2.visibility = View.GONE
        }
        // The answer sheet is always built, with the loading flag on for this first render.
        showResultAnswerSheetView(cognitiveBean, true)
    }

    private fun showResultScoreView(cognitiveBean: CognitiveBean) {
        if (requireContext() == null) {
            return
        }
        // Views are looked up inside fmResult1 on every call, so a refresh repeats these lookups.
        val tvScoreRate = mBinding.fmResult1.findViewById<TextView>(R.id.TvMyScoreRate)
        val cvScore = mBinding.fmResult1.findViewById<CountNumberView>(R.id.TvMyScore)
        val tvSlash = mBinding.fmResult1.findViewById<TextView>(R.id.TvSlash)
        val tvFullScore = mBinding.fmResult1.findViewById<TextView>(R.id.TvFullScore)
        val llClassScore = mBinding.fmResult1.findViewById<LinearLayout>(R.id.LlClassScore)
        val tvClassRank = mBinding.fmResult1.findViewById<TextView>(R.id.TvClassRank)
        val tvClassAverage = mBinding.fmResult1.findViewById<TextView>(R.id.TvClassAverageScore)
        val tvClassHighest = mBinding.fmResult1.findViewById<TextView>(R.id.TvClassHighestScore)
        val tvUseTime = mBinding.fmResult1.findViewById<TextView>(R.id.TvUseTime)

        val scoreRate = cognitiveBean.scoreRate
        val totalStu = cognitiveBean.totalStu
        val score = cognitiveBean.score
        val fullScore = cognitiveBean.fullScore
        val rank = cognitiveBean.rank//学生排名名次
        val classAverageScore =
            cognitiveBean.classAverageScore//班级平均分
        val classHighestScore = cognitiveBean.classHighestScore//班级最高分
        val duration = cognitiveBean.duration

        // INVISIBLE keeps the label's space in the layout. A "%" is added only when missing: "85"
        // and "85%" both show as "(得分率85%)".
        if (scoreRate.isNullOrEmpty()) {
            tvScoreRate.visibility = View.INVISIBLE
        } else {
            tvScoreRate.visibility = View.VISIBLE
            tvScoreRate.text =
                if (scoreRate.contains("%")) "(得分率$scoreRate)" else "(得分率$scoreRate%)"
        }

        // "--" is shown as plain text with no sound. Any other value goes through
        // score!!.toFloat(), so a non-numeric string throws NumberFormatException here.
        if (score != "--" && isShowSoundAnim) {
            if (score!!.toFloat() > 0) {
                // playSound(0) runs 100 ms later on the looper of the calling thread, and only for
                // a score above zero.
                Handler().postDelayed({
                    scoreSoundUtils!!.playSound(0)
                }, 100)
            }
            //动画
            if (score.contains(".")) {
                // The decimal digits are the text after the last dot: "92.5" gives "5", so length
                // 1 picks format "%1$01.1f".
                val decimalDigits = score.substring(score.lastIndexOf(".") + 1)
                //精确到多少位小数(如2.3 保留一位，2.34 保留两位)
                val length = decimalDigits.length
                // Lengths other than 1 or 2, such as "92.345", match no branch, so no animation
                // runs and cvScore keeps its previous text.
                when (length) {
                    1 -> {
                        cvScore.showNumberWithAnimation((score.toFloat()), "%1$01.1f")
                    }
                    2 -> {
                        cvScore.showNumberWithAnimation((score.toFloat()), "%1$01.2f")
                    }
                }
            } else {
                //整数
                cvScore.showNumberWithAnimation((score.toFloat()), "%1$01.0f")
            }
        } else {
            // Reached for "--" and for every render after a refresh, since isShowSoundAnim is then
            // false.
            cvScore.text = score
        }
        // A new Typeface is created from the asset on every call, for each of the three views.
        cvScore.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/DIN Condensed Bold.ttf")
        tvSlash.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/DIN Condensed Bold.ttf")
        tvFullScore.text = fullScore
        tvFullScore.typeface = Typeface.createFromAsset(requireContext().assets,"fonts/DIN Condensed Bold.ttf")

        // The whole class block is hidden unless both the average and the highest score are
        // present; rank is checked on its own inside that block.
        if (classAverageScore.isNullOrEmpty() || classHighestScore.isNullOrEmpty()) {
            llClassScore.visibility = View.INVISIBLE
        } else {
            llClassScore.visibility = View.VISIBLE

            if (rank.isNullOrEmpty()) {
                tvClassRank.visibility = View.INVISIBLE
            } else {
                tvClassRank.visibility = View.VISIBLE
                // With rank "3" and totalStu 40 the text is "班级排名 3/40"; with totalStu 0 it is
                // "班级排名 3".
                if (totalStu > 0) {
                    tvClassRank.text = "班级排名 $rank/$totalStu"
                } else {
                    tvClassRank.text = "班级排名 $rank"
                }
            }
            tvClassAverage.text = "班级平均分 $classAverageScore"
            tvClassHighest.text = "班级最高分 $classHighestScore"
        }

        // duration is split into hours, minutes and seconds by TimeUtils; the units come from
        // TimeUtils.
        val hours = TimeUtils.getHours(duration.toLong())
        val mins = TimeUtils.getMins(duration.toLong())
        val seconds = TimeUtils.getSeconds(duration.toLong())

        // A zero duration shows the placeholder, even though the three parts were computed above.
        if (duration == 0) {
            tvUseTime.text = "用时 - -"
        } else {
            // Sizes go through the custom "myfont" tag that HtmlTagHandler handles, with dp
            // converted to px. With hours, the spans are 20, 16 and 12 dp; without, minutes are 20
            // dp and seconds 12 dp. A single quote follows hours and minutes, and two quotes
            // follow seconds.
            if (hours.toInt() > 0) {
                tvUseTime.text = TextUtils.concat("用时 ",
                    Html.fromHtml(
                        "<myfont color='#ffffff' size='" + DensityUtils.dp2px(requireContext(), 20F)
                                + "'>" + hours + "'</myfont>"
                                + "<myfont color='#ffffff' size='" + DensityUtils.dp2px(requireContext(), 16F) + "'>"
                                + mins + "'</myfont>"
                                + "<myfont color='#ffffff' size='" + DensityUtils.dp2px(requireContext(), 12F) + "'>"
                                + seconds + "''</myfont>", null, HtmlTagHandler("myfont")
                    )
                )
            } else {
                tvUseTime.text = TextUtils.concat("用时 ",
                    Html.fromHtml(
                        "<myfont color='#ffffff' size='" + DensityUtils.dp2px(requireContext(), 20F)
                                + "'>" + mins + "'</myfont>"
                                + "<myfont color='#ffffff' size='" + DensityUtils.dp2px(requireContext(), 12F) + "'>"
                                + seconds + "''</myfont>", null, HtmlTagHandler("myfont")
                    )
                )
            }
        }
    }

    /**
     * Turns the sound and animation off for good, so this and every later score render sets the
     * score as plain text.
     */
    fun refreshResultScoreView(mCognitiveBean: CognitiveBean) {
        isShowSoundAnim = false
        cognitiveBean = mCognitiveBean
        showResultScoreView(cognitiveBean)
    }

    /**
     * Each call first shows the loading state and hides the content, then switches to the content
     * only when returnFlag is true. A null cognitionInfo or returnFlag throws at the !! check.
     */
    private fun showResultCognitiveView(cognitiveBean: CognitiveBean) {
        Glide
            .with(this)
            .load(R.raw.ev_loading_cognitive)
            .into(mBinding.fmResult2.findViewById<ImageView>(R.id.IvLoadingCognitive))
        val llLoadingCognitive = mBinding.fmResult2.findViewById<LinearLayout>(R.id.LlLoadingCognitive)
        val llCognitiveView = mBinding.fmResult2.findViewById<LinearLayout>(R.id.LlCognitiveView)
        val rlGrayCircleBg = mBinding.fmResult2.findViewById<RelativeLayout>(R.id.RlGrayCircleBg)
        val llBadgeView = mBinding.fmResult2.findViewById<LinearLayout>(R.id.LlBadgeView)
        val ivScoreBadge = mBinding.fmResult2.findViewById<ImageView>(R.id.IvScoreBadge)
        val tvScoreRankName = mBinding.fmResult2.findViewById<TextView>(R.id.TvScoreRankName)
        val tvScoreRankIndex = mBinding.fmResult2.findViewById<TextView>(R.id.TvScoreRankIndex)
        val tvCognitiveIndex = mBinding.fmResult2.findViewById<TextView>(R.id.TvCognitiveIndex)
        val tvEstimateScore = mBinding.fmResult2.findViewById<TextView>(R.id.TvEstimateScore)
        val viewCognitionProgress1 =
            mBinding.fmResult2.findViewById<View>(R.id.ViewCognitionProgress1)
        val viewCognitionProgress2 =
            mBinding.fmResult2.findViewById<View>(R.id.ViewCognitionProgress2)
        val viewCognitionProgress3 =
            mBinding.fmResult2.findViewById<View>(R.id.ViewCognitionProgress3)
        val viewCognitionProgress4 =
            mBinding.fmResult2.findViewById<View>(R.id.ViewCognitionProgress4)
        val viewEstimateProgress1 = mBinding.fmResult2.findViewById<View>(R.id.ViewEstimateProgress1)
        val viewEstimateProgress2 = mBinding.fmResult2.findViewById<View>(R.id.ViewEstimateProgress2)
        val viewEstimateProgress3 = mBinding.fmResult2.findViewById<View>(R.id.ViewEstimateProgress3)
        val viewEstimateProgress4 = mBinding.fmResult2.findViewById<View>(R.id.ViewEstimateProgress4)
        val blChangeCognitive = mBinding.fmResult2.findViewById<BubbleLayout>(R.id.BlChangeCognitive)
        val blChangeEstimate = mBinding.fmResult2.findViewById<BubbleLayout>(R.id.BlChangeEstimate)
        val tvChangeCognitive = mBinding.fmResult2.findViewById<TextView>(R.id.TvChangeCognitive)
        val tvChangeEstimate = mBinding.fmResult2.findViewById<TextView>(R.id.TvChangeEstimate)
        val rlScaleCognitive = mBinding.fmResult2.findViewById<RelativeLayout>(R.id.RlScaleCognitive)
        val rlScaleEstimate = mBinding.fmResult2.findViewById<RelativeLayout>(R.id.RlScaleEstimate)

        val tvLoadingRemind = mBinding.fmResult2.findViewById<TextView>(R.id.tv_loading_remind)
        tvLoadingRemind.typeface = Typeface.createFromAsset(requireContext().assets,"happyZCool.ttf")

        // The reset runs on every call, so a refresh whose returnFlag is false leaves the loading
        // view showing.
        llLoadingCognitive.visibility = View.VISIBLE
        llCognitiveView.visibility = View.GONE
        rlGrayCircleBg.visibility = View.GONE
        llBadgeView.visibility = View.GONE

        val cognitionInfo = cognitiveBean.cognitionInfo
        if (cognitionInfo?.returnFlag!!) {//返回成功才走下面的流程
            llLoadingCognitive.visibility = View.GONE
            llCognitiveView.visibility = View.VISIBLE
            rlGrayCircleBg.visibility = View.VISIBLE

            llBadgeView.visibility = View.VISIBLE
            val currCognitiveGradeName = cognitionInfo?.currCognitiveGradeName//当前段位名称
            val lastCognitiveGradeName = cognitionInfo?.lastCognitiveGradeName
            val passRate = cognitionInfo?.passRate//超越其他学生率
            val currCognitiveIndex = cognitionInfo?.currCognitiveIndex//认知指数
            val lastCognitiveIndex = cognitionInfo?.lastCognitiveIndex//上次认知指数
            val currEstimateScore = cognitionInfo?.currEstimateScore//预测成绩
            val lastEstimateScore = cognitionInfo?.lastEstimateScore//上次预测成绩
            //认知指数最大范围
            val cognitiveRangeSize = cognitionInfo?.cognitiveRangeList?.size
            // The last range entry is the scale maximum that bar positions are divided by; an
            // empty range list throws IndexOutOfBoundsException at index -1.
            val cognive_end =
                cognitionInfo?.cognitiveRangeList!![cognitiveRangeSize!! - 1]
            //预测分数最大范围
            val estimateRangeSize = cognitionInfo?.estimateScoreRangeList?.size
            val estimate_score_end =
                cognitionInfo?.estimateScoreRangeList!![estimateRangeSize!! - 1]

            // Only the names listed set an image; any other name leaves the badge's previous
            // image.
            when (currCognitiveGradeName) {
                "A" -> ivScoreBadge.setImageResource(R.mipmap.ev_icon_rank_star_a)
                "B" -> ivScoreBadge.setImageResource(R.mipmap.ev_icon_rank_star_a)
                "C" -> ivScoreBadge.setImageResource(R.mipmap.ev_icon_rank_star_c)
                "D" -> ivScoreBadge.setImageResource(R.mipmap.ev_icon_rank_star_d)
                "E" -> ivScoreBadge.setImageResource(R.mipmap.ev_icon_rank_star_e)
            }

            //打败多少人的比率
            if (passRate == -1f) {
                // -1 hides the line. Otherwise the fraction is scaled and truncated: 0.856 shows
                // as "超越了85%的小伙伴".
                tvScoreRankIndex.visibility = View.GONE
            } else {
                tvScoreRankIndex.visibility = View.VISIBLE
                tvScoreRankIndex.text = "超越了${(passRate!! * 100).toInt()}%的小伙伴"
            }

            // The badge animates only in this success branch.
            ZenrerenAnimUtils.startScaleBigAnim(requireContext(), llBadgeView)

            //四舍五入
            val format1 = DoubleUtils.formatDouble(currCognitiveIndex!!, 1)
            // The one-decimal string from formatDouble passes through removeTrailingZeros before
            // it is shown.
            val subStringZero1 = DoubleUtils.removeTrailingZeros(format1)
            tvCognitiveIndex.text = subStringZero1
            tvCognitiveIndex.typeface = Typeface.createFromAsset(requireContext().assets,"fonts/DIN Condensed Bold.ttf")

            // Only the posted block assigns this, so outside that block it stays 0.
            var cognitionBarWidth = 0
            //延迟是为了获取界面上view的宽高
            val mHandler = Handler()
            // The block captures the views and index values as they are now; each refresh posts
            // another block, and each one redraws the bar on its own.
            mHandler.postDelayed({
                // The labels below need the context, which a fragment left in the meantime no
                // longer has.
                if (!isAdded) return@postDelayed
                cognitionBarWidth = viewCognitionProgress1.width

                // Pixel offset = bar width × index / scale end. Width 600, last 40, current 55 and
                // end 100 give 240 and 330.
                var posionLastCognitive: Int =
                    (cognitionBarWidth * lastCognitiveIndex!! / cognive_end.toInt()).toInt()
                var positionCurrCognitive: Int =
                    (cognitionBarWidth * currCognitiveIndex!! / cognive_end.toInt()).toInt()

                val wAttr2 = viewCognitionProgress2.layoutParams as RelativeLayout.LayoutParams
                // Progress2 reaches the larger position. A gap under 20 px pushes that position
                // out by 20, and the pushed value is reused for the segment and bubble below. For
                // example, 240 and 250 become 240 and 270. Equal indices take the else branch, so
                // the last position gains 20.
                if (currCognitiveIndex > lastCognitiveIndex) {
                    if (positionCurrCognitive - posionLastCognitive < 20) {
                        positionCurrCognitive += 20
                    }
                    wAttr2.width = positionCurrCognitive
                } else {
                    if (posionLastCognitive - positionCurrCognitive < 20) {
                        posionLastCognitive += 20
                    }
                    wAttr2.width = posionLastCognitive
                }
                viewCognitionProgress2.layoutParams = wAttr2

                //绿色的、红色的蛇！
                //变高了才是绿
                if (currCognitiveIndex > lastCognitiveIndex) {
                    // The green segment starts at the last position and spans at least 20 px.
                    var newWAttr3 = viewCognitionProgress3.layoutParams as RelativeLayout.LayoutParams
                    var widhtView = positionCurrCognitive - posionLastCognitive
                    if (widhtView < 20) {
                        newWAttr3.width = 20
                    } else {
                        newWAttr3.width = positionCurrCognitive - posionLastCognitive//宽度
                    }
                    newWAttr3.setMargins(posionLastCognitive, 0, 0, 0)
                    viewCognitionProgress3.layoutParams = newWAttr3

                    blChangeCognitive.setBubbleColor(Color.parseColor("#22d7bb"))
                    blChangeCognitive.setBubbleBorderColor(Color.parseColor("#ffffff"))

                    // Shows the rounded difference with a plus sign: 55 − 40 gives "+15".
                    tvChangeCognitive.text =
                        "+" + DoubleUtils.round(
                            DoubleUtils.sub(
                                currCognitiveIndex,
                                lastCognitiveIndex
                            ), 0
                        )
                            .toInt()

                    //如果说前者的指数低于最高分度值的一半，说明是在左侧，箭头要显示在左侧
                    if (lastCognitiveIndex <= cognive_end.toInt() / 2) {
                        // The bubble sits 20 px right of the segment midpoint: last 240 and
                        // current 330 give 240 + 20 + 45 = 305.
                        blChangeCognitive.setLookPosition(0)//箭头的位置显示在左侧
                        blChangeCognitive.setX((posionLastCognitive + 20 + (positionCurrCognitive - posionLastCognitive) / 2).toFloat())
                    } else {
                        blChangeCognitive.setLookPosition(100)//箭头的位置显示在右侧

                        // The handler posts this to a later looper pass so the text set above has
                        // been laid out. The bubble then moves left by that text's width plus 10,
                        // so its right-hand arrow sits at the same point.
                        val handler = Handler()
                        handler.post {
                            val width = tvChangeCognitive.width
                            //获取文本框的长度后，需要去掉箭头长度
                            blChangeCognitive.setX((posionLastCognitive + 20 + (positionCurrCognitive - posionLastCognitive) / 2).toFloat() - width - 10)
                        }
                    }
                    blChangeCognitive.visibility = View.VISIBLE
                }
                //变低了才是红
                if (currCognitiveIndex < lastCognitiveIndex) {
                    // The red segment starts at the current position, because the current index is
                    // lower.
                    var wAttr4 = viewCognitionProgress4.layoutParams as RelativeLayout.LayoutParams
                    var widhtView = posionLastCognitive - positionCurrCognitive
                    if (widhtView < 20) {
                        wAttr4.width = 20
                    } else {
                        wAttr4.width = posionLastCognitive - positionCurrCognitive//宽度
                    }
                    wAttr4.setMargins(positionCurrCognitive, 0, 0, 0)
                    viewCognitionProgress4.layoutParams = wAttr4
                    blChangeCognitive.setBubbleColor(Color.parseColor("#ff4d4d"))
                    blChangeCognitive.setBubbleBorderColor(Color.parseColor("#ffffff"))

                    // abs keeps a single minus sign: 40 falling to 33 gives "-7".
                    tvChangeCognitive.text =
                        "-" + abs(
                            (DoubleUtils.round(
                                DoubleUtils.sub(
                                    currCognitiveIndex,
                                    lastCognitiveIndex
                                ),
                                0
                            ).toInt())
                        )

                    //如果说前者的指数低于最高分度值的一半，说明是在左侧，箭头要显示在左侧
                    if (lastCognitiveIndex <= cognive_end.toInt() / 2) {
                        blChangeCognitive.setLookPosition(0)//箭头的位置显示在左侧
                        // Same midpoint rule, measured from the current position because it is the
                        // left end.
                        blChangeCognitive.setX((positionCurrCognitive + 20 + (posionLastCognitive - positionCurrCognitive) / 2).toFloat())
                    } else {
                        blChangeCognitive.setLookPosition(100)//箭头的位置显示在右侧

                        val handler = Handler()
                        handler.post {
                            val width = tvChangeCognitive.width
                            blChangeCognitive.setX((positionCurrCognitive + 20 + (posionLastCognitive - positionCurrCognitive) / 2).toFloat() - width - 10)
                        }
                    }
                    blChangeCognitive.visibility = View.VISIBLE

                }
                //无变化
                if (currCognitiveIndex == lastCognitiveIndex) {
                    // No segment is resized. The bubble goes to half the current position plus 20,
                    // so a current position of 330 gives 185.
                    blChangeCognitive.setBubbleColor(Color.parseColor("#00afff"))
                    blChangeCognitive.setBubbleBorderColor(Color.parseColor("#ffffff"))

                    tvChangeCognitive.text = "暂无变化"
                    blChangeCognitive.setX((positionCurrCognitive / 2 + 20).toFloat())
                    blChangeCognitive.visibility = View.VISIBLE
                }
                // Tick values as strings, in list order, for example ["0", "20", "40", "60", "80",
                // "100"].
                var temp = ArrayList<String>(cognitiveRangeSize)
                for (i in 0 until cognitiveRangeSize) {
                    temp.add("" + cognitiveBean.cognitionInfo?.cognitiveRangeList!![i])
                }
                var tempFlag = ArrayList<String>(cognitiveRangeSize)
                // Labels count down from the first tick. With 6 ticks, index 0 gets 65 + 6 − 2 − 0
                // = 69, which is 'E', then 'D', 'C', 'B' and 'A', and the last tick gets an empty
                // label.
                for (index in 0 until cognitiveRangeSize) {
                    if (index == cognitiveRangeSize - 1) {
                        tempFlag.add("")
                    } else {
                        tempFlag.add((65 + cognitiveRangeSize - 2 - index).toChar().toString())
                    }
                }

                // Clears labels from an earlier call so a refresh does not stack a second scale.
                rlScaleCognitive.removeAllViews()
                // Uses the width measured in this block; the labels need it to land under the bar.
                showScaleX(
                    rlScaleCognitive,
                    cognitionBarWidth,
                    temp,
                    tempFlag
                )
            }, 50)

            //保留四舍五入
            val format2 = DoubleUtils.formatDouble(currEstimateScore!!, 1)
            // The estimate score gets the same format-then-strip treatment as the cognitive index.
            val subStringZero2 = DoubleUtils.removeTrailingZeros(format2)
            tvEstimateScore.text = subStringZero2
            tvEstimateScore.typeface = Typeface.createFromAsset(requireContext().assets,"fonts/DIN Condensed Bold.ttf")

            var estimateBarWidth = 0
            val mHandler1 = Handler()
            // A second, separate block for the estimate bar. It is posted after the first, with
            // the same delay and the same isAdded check.
            mHandler1.postDelayed({
                if (!isAdded) return@postDelayed
                estimateBarWidth = viewEstimateProgress1.width
                // Width 600, end 150, last 90 and current 120 give positions 360 and 480.
                var posionLastEstimate: Int =
                    (estimateBarWidth * lastEstimateScore!! / estimate_score_end.toInt()).toInt()
                var positionCurrEstimate: Int =
                    (estimateBarWidth * currEstimateScore!! / estimate_score_end.toInt()).toInt()

                val wAttr2 = viewEstimateProgress2.layoutParams as RelativeLayout.LayoutParams
                if (currEstimateScore > lastEstimateScore) {
                    // Widening here applies only to gaps of 1 to 19 px, for example 360 and 365
                    // become 360 and 385. A gap of 0, including equal scores, is left as it is.
                    if (positionCurrEstimate - posionLastEstimate in 1..19) {
                        positionCurrEstimate += 20
                    }

                    wAttr2.width = positionCurrEstimate
                } else {

                    if (posionLastEstimate - positionCurrEstimate in 1..19) {
                        posionLastEstimate += 20
                    }
                    wAttr2.width = posionLastEstimate
                }
                viewEstimateProgress2.layoutParams = wAttr2

                //绿色的、红色的蛇！
                //变高了才是绿
                if (currEstimateScore > lastEstimateScore) {
                    // If both scores map to the same pixel, the gap is 0 and the segment falls
                    // back to 20 px.
                    var wAttr33 = viewEstimateProgress3.layoutParams as RelativeLayout.LayoutParams
                    var widthView = positionCurrEstimate - posionLastEstimate
                    if (widthView < 20) {
                        wAttr33.width = 20
                    } else {
                        wAttr33.width = positionCurrEstimate - posionLastEstimate//宽度
                    }
                    wAttr33.setMargins(posionLastEstimate, 0, 0, 0)
                    viewEstimateProgress3.layoutParams = wAttr33

                    blChangeEstimate.setBubbleColor(Color.parseColor("#22d7bb"))
                    blChangeEstimate.setBubbleBorderColor(Color.parseColor("#ffffff"))

                    tvChangeEstimate.text =
                        "+" + DoubleUtils.round(
                            DoubleUtils.sub(
                                currEstimateScore,
                                lastEstimateScore
                            ), 0
                        )
                            .toInt()

                    // Left half: the bubble goes 20 px right of the segment midpoint, with its
                    // arrow on the left.
                    if (lastEstimateScore <= estimate_score_end.toInt() / 2) {
                        blChangeEstimate.setLookPosition(0)//箭头的位置显示在左侧

                        blChangeEstimate.setX((posionLastEstimate + 20 + (positionCurrEstimate - posionLastEstimate) / 2).toFloat())


                    } else {
                        blChangeEstimate.setLookPosition(100)//箭头的位置显示在右侧

                        // The handler posts this so the bubble has been laid out. This bar
                        // subtracts the bubble's own width and adds 10, where the cognition bar
                        // subtracts the text width and 10.
                        val handler = Handler()
                        handler.post {
                            val width = blChangeEstimate.width
                            blChangeEstimate.setX((posionLastEstimate + 20 + (positionCurrEstimate - posionLastEstimate) / 2).toFloat() - width + 10)
                        }
                    }
                    blChangeEstimate.visibility = View.VISIBLE
                }
                //变低了才是红
                if (currEstimateScore < lastEstimateScore) {
                    // The red segment spans from the current position to the last one, at least 20
                    // px wide.
                    var wAttr4 = viewEstimateProgress4.layoutParams as RelativeLayout.LayoutParams
                    var widthView = posionLastEstimate - positionCurrEstimate
                    if (widthView < 20) {
                        wAttr4.width = 20
                    } else {
                        wAttr4.width = posionLastEstimate - positionCurrEstimate//宽度
                    }
                    wAttr4.setMargins(positionCurrEstimate, 0, 0, 0)
                    viewEstimateProgress4.layoutParams = wAttr4

                    blChangeEstimate.setBubbleColor(Color.parseColor("#ff4d4d"))
                    blChangeEstimate.setBubbleBorderColor(Color.parseColor("#ffffff"))

                    // The rounded difference, made positive by abs, is shown after a minus sign.
                    tvChangeEstimate.text =
                        "-" + abs(
                            (DoubleUtils.round(
                                DoubleUtils.sub(
                                    currEstimateScore,
                                    lastEstimateScore
                                ), 0
                            ).toInt())
                        )

                    if (lastEstimateScore <= estimate_score_end.toInt() / 2) {
                        blChangeEstimate.setLookPosition(0)//箭头的位置显示在左侧
                        // Same midpoint rule, starting from the current position.
                        blChangeEstimate.setX((positionCurrEstimate + 20 + (posionLastEstimate - positionCurrEstimate) / 2).toFloat())

                    } else {
                        blChangeEstimate.setLookPosition(100)//箭头的位置显示在右侧

                        val handler = Handler()
                        handler.post {
                            val width = blChangeEstimate.width
                            blChangeEstimate.setX((positionCurrEstimate + 20 + (posionLastEstimate - positionCurrEstimate) / 2).toFloat() - width + 10)
                        }
                    }
                    blChangeEstimate.visibility = View.VISIBLE

                }
                //无变化
                if (currEstimateScore == lastEstimateScore) {
                    // Equal scores get the blue "暂无变化" bubble at half the current position plus
                    // 20; no segment is resized.
                    blChangeEstimate.setBubbleColor(Color.parseColor("#00afff"))
                    blChangeEstimate.setBubbleBorderColor(Color.parseColor("#ffffff"))

                    tvChangeEstimate.text = "暂无变化"
                    blChangeEstimate.setX((positionCurrEstimate / 2 + 20).toFloat())
                    blChangeEstimate.visibility = View.VISIBLE
                }

                // Estimate ticks are labelled with their own values rather than letters.
                var estimateTicks = ArrayList<String>(estimateRangeSize)
                for (i in 0 until estimateRangeSize) {
                    estimateTicks.add("" + cognitiveBean.cognitionInfo?.estimateScoreRangeList!![i])
                }

                // Clears earlier labels so a refresh does not stack them.
                rlScaleEstimate.removeAllViews()
                // The ticks are laid out on the estimate bar's own width.
                showScaleY(
                    rlScaleEstimate,
                    estimateBarWidth,
                    estimateTicks
                )
            }, 50)
        }
    }

    /**
     * Reruns the whole cognition setup, including the Glide load and two new delayed blocks. It
     * does not change fmResult2's visibility, so a panel hidden by initView stays hidden.
     */
    fun refreshResultCognitiveView(mCognitiveBean: CognitiveBean) {
        cognitiveBean = mCognitiveBean
        showResultCognitiveView(cognitiveBean)
    }

    /**
     * 显示答题卡详情
     */
    private fun showResultAnswerSheetView(
        cognitiveBean: CognitiveBean,
        isShowLoading: Boolean
    ) {
        // A new layout manager and adapter are built on each call. The loading view set here is
        // set GONE again at the end of this same call.
        val rvAnswerSheetParent =
            mBinding.fmResult3.findViewById<RecyclerView>(R.id.RvAnswerSheetParent)
        val answerSheetLoading =
            mBinding.fmResult3.findViewById<GifMotorbikesView>(R.id.AnswerSheetLoading)

        if (isShowLoading) {
            answerSheetLoading.visibility = View.VISIBLE
        } else {
            answerSheetLoading.visibility = View.GONE
        }

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        rvAnswerSheetParent.layoutManager = layoutManager
        // The adapter gets the activity and the whole bean and builds the nested answer rows from
        // it.
        val resultAnswerSheetParentAdapter =
            ResultAnswerSheetParentAdapter(requireActivity(), cognitiveBean)
        rvAnswerSheetParent.adapter = resultAnswerSheetParentAdapter
        resultAnswerSheetParentAdapter.setClickParentListener(object :
            ResultAnswerSheetParentAdapter.OnClickParentListener {
            // The three indices from the adapter are posted unchanged on the default EventBus;
            // subscribers to ResultChildClickEvent handle the click.
            override fun onClick(indexA: Int, indexB: Int, indexC: Int) {
                EventBus.getDefault().post(
                    ResultChildClickEvent(
                        indexA,
                        indexB,
                        indexC
                    )
                )
            }
        })
        answerSheetLoading.visibility = View.GONE
    }

    /**
     * Redraws the list with the loading flag off.
     */
    fun refreshResultAnswerSheetView(mCognitiveBean: CognitiveBean) {
        cognitiveBean = mCognitiveBean
        showResultAnswerSheetView(cognitiveBean, false)
    }

    /**
     * 认知指数 动态添加刻度尺
     */
    private fun showScaleX(
        mRlScaleCognitive: RelativeLayout,
        widthA: Int,
        list: ArrayList<String>,
        listFlag: ArrayList<String>
    ) {
        // Each label gets its text from listFlag at the same index, so listFlag must be at least
        // as long as list. Its x offset is widthA times MethodUtils.getBusiness(value, last
        // value).
        for (i in list.indices) {
            val textView = TextView(requireContext())
            textView.setTextColor(Color.parseColor("#333333"))
            textView.textSize = 10f
            textView.text = listFlag[i]
            mRlScaleCognitive.addView(textView)

            val parseDouble1 = list[i].toDouble()
            val parseDouble2 = list[list.size - 1].toDouble()
            val business = MethodUtils.getBusiness(parseDouble1, parseDouble2)

            // The first tick keeps its offset; every later tick moves 10 px left before it is
            // centred.
            if (i == 0) {
                setTextFromLeft(
                    textView,
                    (widthA * business).toInt()
                )
            } else {
                setTextFromLeft(
                    textView,
                    (widthA * business).toInt() - 10
                )
            }
        }
    }

    /**
     * 预测分数 动态添加刻度尺
     */
    private fun showScaleY(
        scaleLayout: RelativeLayout,
        widthA: Int,
        list: ArrayList<String>
    ) {
        // Same placement as showScaleX, but each label shows its own tick value.
        for (i in list.indices) {
            val textView = TextView(requireContext())
            textView.setTextColor(Color.parseColor("#333333"))
            textView.textSize = 10f
            textView.text = list[i]
            scaleLayout.addView(textView)

            val parseDouble1 = list[i].toDouble()
            val parseDouble2 = list[list.size - 1].toDouble()
            val business = MethodUtils.getBusiness(parseDouble1, parseDouble2)

            if (i == 0) {
                setTextFromLeft(
                    textView,
                    (widthA * business).toInt()
                )
            } else {
                setTextFromLeft(
                    textView,
                    (widthA * business).toInt() - 10
                )
            }

        }
    }

    /**
     * The handler posts this so the label has a measured width. The left margin is left − width/2
     * + 20, so left 300 with width 30 gives 305, the same 20 px shift the bubbles use.
     */
    private fun setTextFromLeft(v: TextView, left: Int) {
        val mHandler = Handler()
        mHandler.post {
            val width = v.width
            val rl = v.layoutParams as RelativeLayout.LayoutParams
            rl.setMargins(left - (width / 2) + 20, 0, 0, 0)
            v.layoutParams = rl

        }
    }

    /**
     * Hides the panel only; blocks already posted still run and update its hidden views.
     */
    fun hideCognitionInfoView() {
        mBinding.fmResult2.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // onPause has already stopped the pools by this point; this call stops them again.
        scoreSoundUtils!!.stopAllSoundPool()
    }

    override fun onPause() {
        super.onPause()
        // Sounds stop whenever the screen pauses, including a posted playSound that has not yet
        // run.
        scoreSoundUtils!!.stopAllSoundPool()
    }

}
