/*
 * Shows a result page comparing the current and previous cognitive index and estimate score as two
 * horizontal bars, each with a change bubble and a tick scale. loadFragment stores the show flag
 * in a companion field; initView reads it together with ConstantBean.cognitiveBean, and
 * refreshResultCognitiveView redraws from a newer bean. showResultCognitiveView keeps the loading
 * view up until the bean's returnFlag is true, then posts one Handler block per bar so view widths
 * are read on a later main-loop turn. Each block scales the overlay bars by value divided by the
 * last range entry, places the bubble, and rebuilds the tick labels through showScaleX or
 * showScaleY, which position each label with setTextFromLeft.
 */
package com.zenreren.answer.view.result

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zenreren.answer.R
import com.zenreren.answer.databinding.EvFragmentResultCognitiveBinding
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.util.DoubleUtils
import com.zenreren.answer.util.MethodUtils
import com.zenreren.answer.util.ScoreSoundUtils
import com.zenreren.answer.view.base.BaseVMFragment
import kotlin.math.absoluteValue

/**开设认知*/
class ResultCognitiveFragmnet : BaseVMFragment<EvFragmentResultCognitiveBinding>() {

    /**
     * Set in initView and replaced by refreshResultCognitiveView; the posted blocks read range
     * lists through this field, not through the method parameter.
     */
    private lateinit var cognitiveBean: CognitiveBean

    private var scoreSoundUtils: ScoreSoundUtils? = null

    private var isShowSoundAnim = true

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance; the last
         * loadFragment call before initView runs decides visibility.
         */
        private var mIsShowCognition: Boolean = false
        /**
         * The argument is force-unwrapped, so passing null throws before any fragment is returned.
         */
        fun loadFragment(isShowCognition: Boolean?): ResultCognitiveFragmnet {
            val fragment = ResultCognitiveFragmnet()
            mIsShowCognition = isShowCognition!!
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ev_fragment_result_cognitive;
    }

    override fun initView(view: View) {
        // ConstantBean.cognitiveBean must be non-null when the view is created, or the !! throws.
        cognitiveBean = ConstantBean.cognitiveBean!!

        // When the flag is false, nothing is drawn and no Handler blocks are posted.
        if (mIsShowCognition) {
            mBinding.LlCognitiveView.visibility = View.VISIBLE
            showResultCognitiveView(cognitiveBean)
        } else {
            mBinding.LlCognitiveView.visibility = View.GONE
        }
    }

    /**
     * Can run more than once, from initView and from refreshResultCognitiveView; each run posts
     * new layout blocks and clears the scale layouts before refilling them, so tick labels do not
     * pile up.
     */
    private fun showResultCognitiveView(cognitiveBean: CognitiveBean) {
        // Glide.with(this) ties the raw loading animation to this fragment's lifecycle.
        Glide.with(this)
            .load(R.raw.ev_loading_cognitive)
            .into(mBinding.IvLoadingCognitive)

        val llLoadingCognitive = mBinding.LlLoadingCognitive
        val llCognitiveView = mBinding.LlCognitiveView
        val tvCognitiveIndex = mBinding.TvCognitiveIndex
        val tvEstimateScore = mBinding.TvEstimateScore
        val viewCognitionProgress1 = mBinding.ViewCognitionProgress1
        val viewCognitionProgress2 = mBinding.ViewCognitionProgress2
        val viewCognitionProgress3 = mBinding.ViewCognitionProgress3
        val viewCognitionProgress4 = mBinding.ViewCognitionProgress4
        val viewEstimateProgress1 = mBinding.ViewEstimateProgress1
        val viewEstimateProgress2 = mBinding.ViewEstimateProgress2
        val viewEstimateProgress3 = mBinding.ViewEstimateProgress3
        val viewEstimateProgress4 = mBinding.ViewEstimateProgress4
        val blChangeCognitive = mBinding.BlChangeCognitive
        val blChangeEstimate = mBinding.BlChangeEstimate
        val tvChangeCognitive = mBinding.TvChangeCognitive
        val tvChangeEstimate = mBinding.TvChangeEstimate
        val rlScaleCognitive = mBinding.RlScaleCognitive
        val rlScaleEstimate = mBinding.RlScaleEstimate

        // Resets to the loading state first, so a bean whose returnFlag is false leaves only the
        // loading view shown, even if initView had just made LlCognitiveView visible.
        llLoadingCognitive.visibility = View.VISIBLE
        llCognitiveView.visibility = View.GONE
        // getCognitionInfo() and its returnFlag must be non-null, otherwise the !! throws; the
        // comparison views appear only when the flag is true.
        if (cognitiveBean.getCognitionInfo()?.returnFlag!!) {
            llLoadingCognitive.visibility = View.GONE
            llCognitiveView.visibility = View.VISIBLE

            var currCognitiveGradeName = cognitiveBean.getCognitionInfo()?.currCognitiveGradeName
            var lastCognitiveGradeName = cognitiveBean.getCognitionInfo()?.lastCognitiveGradeName
            var passRate = cognitiveBean.getCognitionInfo()?.passRate
            // Every index and score used below is force-unwrapped, so any missing value throws
            // before anything is laid out.
            var currCognitiveIndex = cognitiveBean.getCognitionInfo()?.currCognitiveIndex!!
            var lastCognitiveIndex = cognitiveBean.getCognitionInfo()?.lastCognitiveIndex!!
            var currEstimateScore = cognitiveBean.getCognitionInfo()?.currEstimateScore!!
            var lastEstimateScore = cognitiveBean.getCognitionInfo()?.lastEstimateScore!!
            val cognitiveRangeSize = cognitiveBean.getCognitionInfo()?.cognitiveRangeList?.size
            var cognitiveRangeList = cognitiveBean.getCognitionInfo()?.cognitiveRangeList!!
            // The last entry of each range list is used as the full-scale value; an empty list
            // makes the index size - 1 equal to -1 and throws.
            var maxCognitionIndex = cognitiveRangeList[cognitiveRangeSize!! - 1]
            val estimateScoreRangeSize = cognitiveBean.getCognitionInfo()?.estimateScoreRangeList?.size
            var estimateScoreRangeList = cognitiveBean.getCognitionInfo()?.estimateScoreRangeList!!
            var maxEstimateScore = estimateScoreRangeList[estimateScoreRangeSize!! - 1]

            tvCognitiveIndex.setText(
                DoubleUtils.removeTrailingZeros(
                    DoubleUtils.formatDouble(
                        currCognitiveIndex.toDouble(),
                        1
                    )
                )
            )
            // The font is loaded from the app's assets on every call; a missing asset file makes
            // createFromAsset throw.
            tvCognitiveIndex.setTypeface(
                Typeface.createFromAsset(
                    requireContext().assets,
                    "fonts/DIN Condensed Bold.ttf"
                )
            )
            // This is written inside the first posted block, which lays out the cognitive bar.
            var width_A = 0

            // Posting defers the block until after the current message, so
            // viewCognitionProgress1.width is read once the view has had a chance to be measured
            // instead of still being 0.
            Handler().post(Runnable {
                width_A = viewCognitionProgress1.width
                // width_1 marks the previous index and width_2 the current one along the track;
                // for example, with track 600, last 40, current 50 and max 100, they are 240 and
                // 300.
                var width_1 = (width_A * lastCognitiveIndex / maxCognitionIndex.toInt()).toInt()
                var width_2 = (width_A * currCognitiveIndex / maxCognitionIndex.toInt()).toInt()

                val viewCognitionProgress2Params =
                    viewCognitionProgress2.layoutParams as RelativeLayout.LayoutParams
                //上个活动分数与本次分数比较，大于减今高，小于减昨低
                if (currCognitiveIndex > lastCognitiveIndex) {
                    // A rise that spans fewer than 20 pixels is stretched by 20, and the new
                    // width_2 also feeds the segment width and bubble position below; for example,
                    // last 48 and current 50 on a 600 track give 288 and 300, which become 288 and
                    // 320.
                    if (width_2 - width_1 < 20) {
                        width_2 += 20;
                    }
                    viewCognitionProgress2Params.width = width_2 //今
                } else {
                    // This branch also covers equal values: a difference of 0 is below 20, so the
                    // top bar still ends up 20 pixels wider than the plain value width.
                    if (width_1 - width_2 < 20) {
                        width_1 += 20
                    }
                    viewCognitionProgress2Params.width = width_1 //昨
                }
                viewCognitionProgress2.layoutParams = viewCognitionProgress2Params

                // Progress3 covers only the gained span, starting at width_1; with 240 and 300 it
                // is 60 wide at a 240 left margin.
                if (currCognitiveIndex > lastCognitiveIndex) {
                    val viewCognitionProgress3Params =
                        viewCognitionProgress3.layoutParams as RelativeLayout.LayoutParams
                    // Checks the possibly stretched width_2, so after the bump above the span is
                    // usually already 20 or more and the else branch is taken.
                    if (width_2 - width_1 < 20) {
                        viewCognitionProgress3Params.width = 20
                    } else {
                        viewCognitionProgress3Params.width = width_2 - width_1
                    }
                    viewCognitionProgress3Params.setMargins(width_1, 0, 0, 0)
                    viewCognitionProgress3.layoutParams = viewCognitionProgress3Params

                    blChangeCognitive.setBubbleColor(Color.parseColor("#22d7bb"))
                    blChangeCognitive.setBubbleBorderColor(Color.parseColor("#ffffff"))
                    // The bubble shows + followed by the difference from DoubleUtils.sub, passed
                    // through DoubleUtils.round with 0 and then truncated by toInt.
                    tvChangeCognitive.setText(
                        "+${
                            DoubleUtils.round(
                                DoubleUtils.sub(
                                    currCognitiveIndex.toDouble(),
                                    lastCognitiveIndex.toDouble()
                                ), 0
                            )
                                .toInt()
                        }"
                    )
                    // When the previous index sits in the lower half of the scale, the bubble uses
                    // look position 0 and starts at the segment midpoint plus 20, for example 240
                    // + 20 + 60 / 2 = 290.
                    if (lastCognitiveIndex <= maxCognitionIndex.toInt() / 2) {
                        blChangeCognitive.setLookPosition(0)
                        blChangeCognitive.setX((width_1 + 20 + (width_2 - width_1) / 2).toFloat())
                    } else {
                        blChangeCognitive.setLookPosition(100)
                        // In the upper half, the bubble is moved left by the change text's width
                        // plus 10; that width is read in a second post because the text was only
                        // just set, so with a 40-pixel text 290 becomes 240.
                        Handler().post(Runnable {
                            var w_1 = tvChangeCognitive.width
                            blChangeCognitive.setX((width_1 + 20 + (width_2 - width_1) / 2).toFloat() - w_1 - 10)
                        })
                    }
                    blChangeCognitive.visibility = View.VISIBLE
                }
                // Mirrors the rise case: progress4 runs from width_2 to width_1, and absoluteValue
                // removes the sign from the difference so the text shows a single leading minus.
                if (currCognitiveIndex < lastCognitiveIndex) {
                    val viewCognitionProgress4Params =
                        viewCognitionProgress4.layoutParams as RelativeLayout.LayoutParams
                    if (width_1 - width_2 < 20) {
                        viewCognitionProgress4Params.width = 20
                    } else {
                        viewCognitionProgress4Params.width = width_1 - width_2
                    }
                    viewCognitionProgress4Params.setMargins(width_2, 0, 0, 0)
                    viewCognitionProgress4.layoutParams = viewCognitionProgress4Params

                    blChangeCognitive.setBubbleColor(Color.parseColor("#ff4d4d"))
                    blChangeCognitive.setBubbleBorderColor(Color.parseColor("#ffffff"))
                    tvChangeCognitive.setText(
                        "-${
                            DoubleUtils.round(
                                DoubleUtils.sub(
                                    currCognitiveIndex.toDouble(),
                                    lastCognitiveIndex.toDouble()
                                ), 0
                            )
                                .toInt()
                                .absoluteValue
                        }"
                    )
                    if (lastCognitiveIndex <= maxCognitionIndex.toInt() / 2) {
                        blChangeCognitive.setLookPosition(0)
                        blChangeCognitive.setX((width_2 + 20 + (width_1 - width_2) / 2).toFloat())
                    } else {
                        blChangeCognitive.setLookPosition(100)
                        Handler().post(Runnable {
                            var w_1 = tvChangeCognitive.width
                            blChangeCognitive.setX((width_2 + 20 + (width_1 - width_2) / 2).toFloat() - w_1 - 10)
                        })
                    }
                    blChangeCognitive.visibility = View.VISIBLE
                }
                // With no change, no segment bar is resized and the bubble is centred on half the
                // current width plus 20, showing fixed no-change text.
                if (lastCognitiveIndex == currCognitiveIndex) {
                    blChangeCognitive.setBubbleColor(Color.parseColor("#00afff"))
                    blChangeCognitive.setBubbleBorderColor(Color.parseColor("#ffffff"))
                    tvChangeCognitive.setText("暂无变化")
                    blChangeCognitive.setX((width_2 / 2 + 20).toFloat())
                    blChangeCognitive.visibility = View.VISIBLE
                }

                //刻度尺
                val cognitiveVariList: ArrayList<String> = ArrayList(cognitiveRangeSize)
                // Tick values are the range entries in list order, turned into strings; showScaleX
                // uses them only for position.
                for (i in 0 until cognitiveRangeSize) {
                    cognitiveVariList.add("${cognitiveBean.getCognitionInfo()?.cognitiveRangeList!![i]}")
                }
                // The flag labels are characters whose codes count down by one from
                // cognitiveRangeSize + 63, so the second-to-last tick gets code 65; the last tick
                // gets an empty label.
                val cognitiveFlagVariList: ArrayList<String> = ArrayList(cognitiveRangeSize)
                for (i in 0 until cognitiveRangeSize) {
                    if (i == cognitiveRangeSize - 1) {
                        cognitiveFlagVariList.add("")
                    } else {
                        cognitiveFlagVariList.add("${(cognitiveRangeSize + 65 - 2 - i).toChar()}")
                    }
                }
                // Clears labels from any earlier run before adding new ones.
                rlScaleCognitive.removeAllViews()
                // Receives width_A after this block has assigned it, so the scale matches the
                // track width used above.
                showScaleX(
                    rlScaleCognitive,
                    width_A,
                    cognitiveVariList,
                    cognitiveFlagVariList
                )
            })

            // The estimate bar repeats the cognitive layout, with its own track width, range list
            // and bubble.
            tvEstimateScore.setText(
                DoubleUtils.removeTrailingZeros(
                    DoubleUtils.formatDouble(
                        currEstimateScore.toDouble(),
                        1
                    )
                )
            )
            tvEstimateScore.setTypeface(
                Typeface.createFromAsset(
                    requireContext().assets,
                    "fonts/DIN Condensed Bold.ttf"
                )
            )
            var width_B = 0

            Handler().post(Runnable {
                width_B = viewEstimateProgress1.width
                // The names are swapped relative to the cognitive block: here width_2 is the
                // previous score and width_1 the current one.
                var width_2 = (width_B * lastEstimateScore / maxEstimateScore.toInt()).toInt()
                var width_1 = (width_B * currEstimateScore / maxEstimateScore.toInt()).toInt()

                val viewEstimateProgress2Params =
                    viewEstimateProgress2.layoutParams as RelativeLayout.LayoutParams
                //上个活动分数与本次分数比较，大于减今高，小于减昨低
                if (currEstimateScore > lastEstimateScore) {
                    // The 20-pixel stretch applies only for gaps of 1 to 19 pixels, so equal
                    // widths are not widened here, unlike the cognitive bar.
                    if ((width_1 - width_2 < 20 && width_1 - width_2 >= 1)) {
                        width_1 += 20;
                    }
                    viewEstimateProgress2Params.width = width_1
                } else {
                    if ((width_2 - width_1 < 20 && width_2 - width_1 >= 1)) {
                        width_2 += 20;
                    }
                    viewEstimateProgress2Params.width = width_2
                }
                viewEstimateProgress2.layoutParams = viewEstimateProgress2Params

                // Progress3 starts at the previous score's width and spans the gain, with a
                // minimum width of 20.
                if (currEstimateScore > lastEstimateScore) {
                    val viewEstimateProgress3Params =
                        viewEstimateProgress3.layoutParams as RelativeLayout.LayoutParams
                    if ((width_1 - width_2 < 20)) {
                        viewEstimateProgress3Params.width = 20
                    } else {
                        viewEstimateProgress3Params.width = width_1 - width_2
                    }
                    viewEstimateProgress3Params.setMargins(width_2, 0, 0, 0)
                    viewEstimateProgress3.layoutParams = viewEstimateProgress3Params

                    blChangeEstimate.setBubbleColor(Color.parseColor("#22d7bb"))
                    blChangeEstimate.setBubbleBorderColor(Color.parseColor("#ffffff"))
                    tvChangeEstimate.setText(
                        "+${
                            DoubleUtils.round(
                                DoubleUtils.sub(
                                    currEstimateScore.toDouble(),
                                    lastEstimateScore.toDouble()
                                ), 0
                            ).toInt()
                        }"
                    )
                    if (lastEstimateScore <= maxEstimateScore.toInt() / 2) {
                        blChangeEstimate.setLookPosition(0)
                        blChangeEstimate.setX((width_2 + 20 + (width_1 - width_2) / 2).toFloat())
                    } else {
                        blChangeEstimate.setLookPosition(100)
                        // Unlike the cognitive bubble, this offset uses the whole bubble layout's
                        // width and adds 10 rather than subtracting it.
                        Handler().post(Runnable {
                            val w_1 = blChangeEstimate.width
                            blChangeEstimate.setX((width_2 + 20 + (width_1 - width_2) / 2).toFloat() - w_1 + 10)
                        })

                    }
                    blChangeEstimate.visibility = View.VISIBLE
                }

                // Progress4 starts at the current score's width and spans the loss, with a minimum
                // width of 20.
                if (currEstimateScore < lastEstimateScore) {
                    val viewEstimateProgress4Params =
                        viewEstimateProgress4.layoutParams as RelativeLayout.LayoutParams
                    if ((width_2 - width_1 < 20)) {
                        viewEstimateProgress4Params.width = 20
                    } else {
                        viewEstimateProgress4Params.width = width_2 - width_1
                    }
                    viewEstimateProgress4Params.setMargins(width_1, 0, 0, 0)
                    viewEstimateProgress4.layoutParams = viewEstimateProgress4Params

                    blChangeEstimate.setBubbleColor(Color.parseColor("#ff4d4d"))
                    blChangeEstimate.setBubbleBorderColor(Color.parseColor("#ffffff"))
                    tvChangeEstimate.setText(
                        "-${
                            DoubleUtils.round(
                                DoubleUtils.sub(
                                    currEstimateScore.toDouble(),
                                    lastEstimateScore.toDouble()
                                ), 0
                            )
                                .toInt()
                                .absoluteValue
                        }"
                    )
                    if (lastEstimateScore <= maxEstimateScore.toInt() / 2) {
                        blChangeEstimate.setLookPosition(0)
                        blChangeEstimate.setX((width_1 + 20 + (width_2 - width_1) / 2).toFloat())
                    } else {
                        blChangeEstimate.setLookPosition(100)
                        Handler().post(Runnable {
                            val w_1 = blChangeEstimate.width
                            blChangeEstimate.setX((width_1 + 20 + (width_2 - width_1) / 2).toFloat() - w_1 + 10)
                        })
                    }
                    blChangeEstimate.visibility = View.VISIBLE
                }

                // Equal scores place the bubble at half the current width plus 20 with the same
                // no-change text.
                if (lastEstimateScore == currEstimateScore) {
                    blChangeEstimate.setBubbleColor(Color.parseColor("#00afff"))
                    blChangeEstimate.setBubbleBorderColor(Color.parseColor("#ffffff"))
                    tvChangeEstimate.setText("暂无变化")
                    blChangeEstimate.setX((width_1 / 2 + 20).toFloat())
                    blChangeEstimate.visibility = View.VISIBLE
                }

                //刻度尺
                val estimateVariList: ArrayList<String> = ArrayList(estimateScoreRangeSize)
                // Estimate tick labels show the range values themselves; there is no separate flag
                // list.
                for (i in 0 until estimateScoreRangeSize) {
                    estimateVariList.add("${cognitiveBean.getCognitionInfo()?.estimateScoreRangeList!![i]}")
                }

                // Clears earlier labels so a refresh does not duplicate them.
                rlScaleEstimate.removeAllViews()
                showScaleY(rlScaleEstimate, width_B, estimateVariList);

            })

        }
    }

    /**
     * Replaces the stored bean and redraws without checking mIsShowCognition; if returnFlag is now
     * true, this is the call that turns the loading view into the comparison view.
     */
    fun refreshResultCognitiveView(mCognitiveBean: CognitiveBean) {
        cognitiveBean = mCognitiveBean
        showResultCognitiveView(mCognitiveBean)
    }

    /**
     * Adds one 10sp label per range entry, showing the flag text but placed at a position taken
     * from the numeric entry.
     */
    private fun showScaleX(
        mRlScaleCognitive: RelativeLayout,
        width_A: Int,
        list: java.util.ArrayList<String>,
        listFalg: java.util.ArrayList<String>
    ) {
        for (i in 0 until list.size) {
            val tv = TextView(requireContext())
            tv.setTextColor(Color.parseColor("#333333"))
            tv.setTextSize(10f)
            tv.setText(listFalg[i])
            mRlScaleCognitive.addView(tv)
            // The factor comes from MethodUtils.getBusiness applied to the entry and the last
            // entry, then multiplied by the track width to get a pixel offset.
            val ratio =
                MethodUtils.getBusiness(
                    list[i].toDouble(),
                    list[list.size - 1].toDouble()
                )
            // Only the first label keeps its computed offset; every later label is shifted 10
            // pixels left.
            if (i == 0) {
                setTextFromLeft(tv, (width_A * ratio).toInt())
            } else {
                setTextFromLeft(tv, (width_A * ratio).toInt() - 10)
            }
        }
    }

    /**
     * Same placement rules as showScaleX, but each label's text is its own value.
     */
    private fun showScaleY(
        scaleLayout: RelativeLayout,
        width_A: Int,
        list: ArrayList<String>
    ) {
        for (i in list.indices) {
            val tv = TextView(requireContext())
            tv.setTextColor(Color.parseColor("#333333"))
            tv.setTextSize(10f)
            tv.setText(list[i])
            scaleLayout.addView(tv)
            val ratio =
                MethodUtils.getBusiness(
                    list[i].toDouble(),
                    list[list.size - 1].toDouble()
                )
            if (i == 0) {
                setTextFromLeft(tv, (width_A * ratio).toInt())
            } else {
                setTextFromLeft(tv, (width_A * ratio).toInt() - 10)
            }
        }
    }

    /**
     * Posts so the label's own width is known, then sets a left margin that centres the label on
     * Length and adds the same 20-pixel offset the bars use.
     */
    private fun setTextFromLeft(view: TextView, Length: Int) {
        Handler().post(Runnable {
            val width = view.width
            val params = view.layoutParams as RelativeLayout.LayoutParams
            // For example, Length 300 and a 24-pixel-wide label give a left margin of 300 - 12 +
            // 20 = 308.
            params.setMargins(Length - width / 2 + 20, 0, 0, 0)
            view.layoutParams = params
        })
    }

    /**隐藏认知信息*/
    fun hideCognitionInfoView(){
        // Hides LayoutCognitive, which is a different view from the LlCognitiveView that initView
        // toggles.
        mBinding.LayoutCognitive.visibility = View.GONE
    }
}
