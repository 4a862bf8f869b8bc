/*
 * Shows a finished paper's result in two areas: a top area with score, full score, duration and
 * predicted changes, and an answer-sheet list below. `showResultView` reads the shared
 * `ConstantBean.cognitiveBean`, sets the title and sends message 0 to `handler`. Message 0
 * rebuilds the answer-sheet adapter and, 100 ms later, slides the answer area up; that slide's
 * start sends message 1, which slides in the top area and fills in the score changes. Once either
 * refresh method has run, `isRefresh` makes messages 0 and 1 skip every slide and redraw in place.
 */
package com.zenreren.answer.view.xgPaResultView

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.zenreren.answer.databinding.EvXgPaFragmentResultBinding
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.model.eventBean.ResultChildClickEvent
import com.zenreren.answer.util.DoubleUtils
import com.zenreren.answer.util.ZenrerenUtils
import com.zenreren.answer.util.SvgaUtils
import com.zenreren.answer.util.TimeUtils
import com.zenreren.answer.util.setDinBoldTtf
import com.zenreren.answer.view.base.XBaseFragment
import com.zenreren.answer.view.dialog.XgDialogLevelUp
import com.zenreren.answer.view.xgPaResultView.adapter.XgPaResultAnswerSheetParentAdapter
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

/**
 * Display options come from companion flags that `loadFragment` sets, so `loadFragment` should be
 * called before the fragment shows.
 */
class XgPaResultFragment : XBaseFragment<EvXgPaFragmentResultBinding>() {
    /**
     * Set by `showResultView` or a refresh method; a handler message that runs before any of these
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var cognitiveBean: CognitiveBean
    /**
     * Starts false so the first load slides each area in; after any refresh call it stays true for
     * this instance, and redraws skip the animations.
     */
    private var isRefresh = false
    /**
     * Created in `initView` and stopped when the answer area begins to slide in, so
     * `stopSvgaLoading` relies on `initView` having run first.
     */
    private var svgaUtils: SvgaUtils? = null
    /**
     * Holds the last level dialog so a second request while it is still showing does not stack
     * another one.
     */
    private var dialogLevelUp: XgDialogLevelUp? = null
    /**
     * Built with the no-argument `Handler()`, so it posts to the looper of the thread that creates
     * the fragment. Message 0 loads the answer sheet and message 1 draws the top score area.
     */
    @SuppressLint("SetTextI18n")
    private val handler: Handler = object : Handler() {
        @SuppressLint("NotifyDataSetChanged")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    // Old rows are cleared before a new adapter replaces the old one, so a refresh
                    // starts from an empty list.
                    binding.IncludeB.RvResultParent.removeAllViews()
                    val xgPaResultAnswerSheetAdapter =
                        XgPaResultAnswerSheetParentAdapter(requireActivity(), cognitiveBean)
                    xgPaResultAnswerSheetAdapter.setClickParentListener(object :
                        XgPaResultAnswerSheetParentAdapter.OnClickParentListener {
                        override fun onClick(indexA: Int, indexB: Int, indexC: Int) {
                            // Row clicks are not handled here; the three indices go out on the
                            // default EventBus for any subscriber.
                            EventBus.getDefault().post(ResultChildClickEvent(indexA, indexB, indexC))
                        }
                    })
                    binding.IncludeB.RvResultParent.adapter = xgPaResultAnswerSheetAdapter
                    
                    // Posted so the scroll runs after the new adapter's layout pass and the result
                    // opens at the top.
                    binding.nsv.post { binding.nsv.scrollTo(0, 0) }
                    Handler().postDelayed({
                        // `isFinishing != false` is true when `activity` is null or finishing, so
                        // a detached or closing screen stops here.
                        if (activity?.isFinishing != false) return@postDelayed
                        
                        // On refresh the answer area is already visible, so message 1 is sent
                        // directly. Otherwise the answer area slides up, and the start of that
                        // slide sends message 1.
                        if (isRefresh) {
                            sendEmptyMessage(1)
                        } else {
                            translateAnimBottom(binding.IncludeB.LlResultParentView)
                        }
                    }, 100)
                }
                1 -> {
                    // Without cognition info the top area stays hidden on first load and unchanged
                    // on refresh.
                    if (cognitiveBean.cognitionInfo == null) return
                    
                    if (isRefresh) {
                        showTopView()
                    } else {
                        // Top info (800 ms) and centre view (600 ms) start together;
                        // `translateAnimTop` fills in the score when its slide starts.
                        translateAnimTop(binding.IncludeA.LlScoreInforView)
                        translateAnimCenter(binding.IncludeA.RlCenterView)
                    }
                    
                    // Runs at once and does not wait for the slides, so the change numbers animate
                    // while the views move in.
                    showCognitiveAndScore()
                }
            }
        }
    }
    
    override fun initView() {
        // The flag defaults to false in the companion, but `loadFragment` defaults it to true.
        if (!mIsShowTitleBar){
            binding.clTopBar.visibility = View.GONE
        }
        //返回按键 点击事件（单页面）
        binding.IvBack.setOnClickListener {
            activity?.finish()
        }
        // All three areas stay hidden until the slide animations make them visible at their start;
        // only the loading animation shows.
        binding.IncludeA.LlScoreInforView.visibility = View.GONE
        binding.IncludeA.RlCenterView.visibility = View.GONE
        binding.IncludeB.LlResultParentView.visibility = View.GONE
        startSvgaLoading()
    }
    
    /**
     * 显示成绩认知view
     */
    fun showResultView() {
        binding.IncludeA.RlCenterView.visibility = View.GONE
        binding.IncludeA.LlScoreChangeView.visibility = View.GONE
        binding.IncludeA.DotProgressBar.visibility = View.VISIBLE
        binding.IncludeA.DotProgressBar.SetDotRadius(16F)
        binding.IncludeA.DotProgressBar.showNow()
        // `INVISIBLE` instead of `GONE` keeps the two areas in the layout while they wait for
        // their slide-in.
        binding.IncludeA.LlScoreInforView.visibility = View.INVISIBLE
        binding.IncludeB.LlResultParentView.visibility = View.INVISIBLE
        
        setDinBoldTtf(binding.IncludeA.TvMyScore)
        setDinBoldTtf(binding.IncludeA.TvFullScore)
        setDinBoldTtf(binding.IncludeA.TvScoreChange1)
        setDinBoldTtf(binding.IncludeA.TvScoreChange2)
        
        // Throws if the shared bean, or its `paperName`, is null when this runs.
        cognitiveBean = ConstantBean.cognitiveBean!!
        val paperName = cognitiveBean.paperName!!
        val setName = cognitiveBean.setName
        // Example: paper "A", set "B" gives "A(B)的成绩"; an empty set name gives "A的成绩"; an empty
        // paper name gives "我的成绩" and ignores the set name.
        val title = if (paperName.isEmpty()) {
            "我的成绩"
        } else if (setName!!.isEmpty()) {
            "$paperName" + "的成绩"
        } else {
            "$paperName" + "(" + setName + ")" + "的成绩"
        }
        binding.TvTitle.text = title
        loadAndRefreshAnswerSheet()
    }
    
    /**
     * 加载答案区view
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadAndRefreshAnswerSheet() {
        // All list building goes through the handler, so the first load and
        // `refreshResultAnswerSheetView` share one path.
        handler.sendEmptyMessage(0)
    }
    
    /**
     * 展示 成绩认知对象 升级弹框
     */
    private fun showLevelUpDialog(lastIndex: Int, currIndex: Int) {
        // Only a dialog that is still showing blocks a new one; a dismissed one is replaced.
        if (null != dialogLevelUp && dialogLevelUp!!.isShowing) {
            return
        }
        dialogLevelUp =
            XgDialogLevelUp(requireActivity(), lastIndex, currIndex)
        dialogLevelUp!!.show()
    }
    
    /**
     * 成绩信息布局从下端进入
     */
    private fun translateAnimTop(view: View) {
        // X stays put; Y starts one parent height below the final place and ends at it, and
        // `fillAfter` keeps the end position.
        val mHiddenAction: Animation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
            )
        //位移时间
        mHiddenAction.duration = 800
        mHiddenAction.fillAfter = true
        mHiddenAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // The view becomes visible and gets its score text when the slide starts, so it
                // appears moving up from below.
                view.visibility = View.VISIBLE
                showTopView()
            }
            
            override fun onAnimationEnd(p0: Animation?) {
            }
            
            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        view.startAnimation(mHiddenAction)
    }
    
    /**
     * 显示顶部成绩认知
     */
    @SuppressLint("SetTextI18n")
    internal fun showTopView() {
        // Both values are non-null-asserted and converted to text with trailing zeros removed, so
        // a whole score has no decimal point.
        val scoreStr = DoubleUtils.removeTrailingZeros(cognitiveBean.score!!.toDouble())
        val fullScoreStr = DoubleUtils.removeTrailingZeros(cognitiveBean.fullScore!!.toDouble())
        val duration = cognitiveBean.duration
        binding.IncludeA.TvPaperDuration.text = TimeUtils.secondToTimeEnglish(duration)
        binding.IncludeA.TvFullScore.text = fullScoreStr
        
        // "--" marks a score not yet shown, so only the first display counts up; later calls set
        // the text directly.
        if (binding.IncludeA.TvMyScore.text.toString() == "--") {
            if (scoreStr.contains(".")){
                val last = scoreStr.substring(scoreStr.lastIndexOf(".")+1)
                // The format copies the decimal count of `scoreStr`: "85.5" has one decimal digit
                // and uses "%1$01.1f", and "85" uses "%1$01.0f". Only one or two decimal digits
                // have a matching case here.
                when(last.length){
                    1-> binding.IncludeA.TvMyScore.showNumberWithAnimation(scoreStr.toFloat(),"%1\$01.1f")
                    2-> binding.IncludeA.TvMyScore.showNumberWithAnimation(scoreStr.toFloat(),"%1\$01.2f")
                }
            }else{
                binding.IncludeA.TvMyScore.showNumberWithAnimation(scoreStr.toFloat(),"%1\$01.0f")
            }
        }else{
            binding.IncludeA.TvMyScore.text =scoreStr
        }
    }
    
    /**
     * 窗体切换动画
     */
    private fun translateAnimCenter(view: View) {
        // Same slide as `translateAnimTop` but over 600 ms, and it only makes the view visible at
        // the start.
        val mHiddenAction: Animation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
            )
        //位移时间
        mHiddenAction.duration = 600
        mHiddenAction.fillAfter = true
        mHiddenAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                view.visibility = View.VISIBLE
            }
            
            override fun onAnimationEnd(p0: Animation?) {
            }
            
            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        view.startAnimation(mHiddenAction)
    }
    
    /**
     * 答案区布局从下端进入
     */
    private fun translateAnimBottom(view: View) {
        // Answer area slide, 1000 ms; its start drives the rest of the first load.
        val mHiddenAction: Animation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
            )
        //位移时间
        mHiddenAction.duration = 1000
        mHiddenAction.fillAfter = true
        mHiddenAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // The loading animation stops as the answer area appears, and message 1 queues the
                // top area to start at the same moment.
                binding.IncludeB.LlResultParentView.visibility = View.VISIBLE
                stopSvgaLoading()
                
                handler.sendEmptyMessage(1)
            }
            
            override fun onAnimationEnd(p0: Animation?) {
            }
            
            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        view.startAnimation(mHiddenAction)
    }
    
    /**
     * 开启加载动画
     */
    private fun startSvgaLoading() {
        // `svgaUtils` is only created here, so later stop calls depend on `initView` having run.
        binding.SvgaLoading.visibility = View.VISIBLE
        svgaUtils = SvgaUtils(requireContext(), binding.SvgaLoading)
        svgaUtils!!.initAnimator()
        svgaUtils!!.startAnimator("小鸽加载")
    }
    
    /**
     * 停止加载动画
     */
    private fun stopSvgaLoading() {
        svgaUtils!!.stopSVGA()
        binding.SvgaLoading.visibility = View.GONE
    }
    
    /**
     * 显示 成绩 认知
     */
    @SuppressLint("SetTextI18n")
    private fun showCognitiveAndScore() {
        // Without `returnFlag` the dot progress bar stays up and the change area stays hidden; a
        // later `refreshResultScoreView` can fill it in.
        if (cognitiveBean.cognitionInfo!!.returnFlag) {
            binding.IncludeA.DotProgressBar.visibility = View.GONE
            binding.IncludeA.DotProgressBar.hideNow()
            binding.IncludeA.LlScoreChangeView.visibility = View.VISIBLE
            val cognitiveIndex = cognitiveBean.cognitionInfo!!.incrCognitiveIndex
            val estimateScore = cognitiveBean.cognitionInfo!!.incrEstimateScore
            
            // Grades K6–K9 get the 中考 label and K10–K12 the 高考 label; any other value, null
            // included, gets the generic label.
            binding.IncludeA.TvScoreTitle2.text = when (cognitiveBean.globalGrade) {
                "K6", "K7", "K8", "K9" -> "中考预估成绩"
                "K10", "K11", "K12" -> "高考预估成绩"
                else -> "预估成绩"
            }
            // Sign is read from the text: "-12" gives a down arrow in #f9c06e and animates 12,
            // while "12" gives an up arrow in #00e2bf.
            if (cognitiveIndex.contains("-")) {
                binding.IncludeA.TvScoreSymbols1.text = "↓"
                binding.IncludeA.TvScoreSymbols1.setTextColor(Color.parseColor("#f9c06e"))
                binding.IncludeA.TvScoreChange1.setTextColor(Color.parseColor("#f9c06e"))
                binding.IncludeA.TvUnit1.setTextColor(Color.parseColor("#f9c06e"))
            } else {
                binding.IncludeA.TvScoreSymbols1.text = "↑"
                binding.IncludeA.TvScoreSymbols1.setTextColor(Color.parseColor("#00e2bf"))
                binding.IncludeA.TvScoreChange1.setTextColor(Color.parseColor("#00e2bf"))
                binding.IncludeA.TvUnit1.setTextColor(Color.parseColor("#00e2bf"))
            }
            // The count-up shows no decimals, so a fraction in the text is rounded by the format.
            binding.IncludeA.TvScoreChange1.showNumberWithAnimation(abs(cognitiveIndex.toFloat()),"%1\$01.0f")
            if (estimateScore.contains("-")) {
                binding.IncludeA.TvScoreSymbols2.text = "↓"
                binding.IncludeA.TvScoreSymbols2.setTextColor(Color.parseColor("#f9c06e"))
                binding.IncludeA.TvScoreChange2.setTextColor(Color.parseColor("#f9c06e"))
                binding.IncludeA.TvUnit2.setTextColor(Color.parseColor("#f9c06e"))
            } else {
                binding.IncludeA.TvScoreSymbols2.text = "↑"
                binding.IncludeA.TvScoreSymbols2.setTextColor(Color.parseColor("#00e2bf"))
                binding.IncludeA.TvScoreChange2.setTextColor(Color.parseColor("#00e2bf"))
                binding.IncludeA.TvUnit2.setTextColor(Color.parseColor("#00e2bf"))
            }
            binding.IncludeA.TvScoreChange2.showNumberWithAnimation(abs(estimateScore.toFloat()),"%1\$01.0f")
            
            // Set through `loadFragment`; when false, level changes are never shown as a dialog.
            if (mIsShowLevelChangeDialog) {
                //原先的认知对象
                val lastCognitiveGradeName =
                    cognitiveBean.cognitionInfo!!.lastCognitiveGradeName
                //该次考试后判断的认知对象
                val currCognitiveGradeName =
                    cognitiveBean.cognitionInfo!!.currCognitiveGradeName
                
                // Each grade name is converted with `ZenrerenUtils.stringToAscii` and then parsed
                // with `Integer.parseInt`. This throws `NumberFormatException` if the converted
                // text is not a decimal integer.
                val lastGradeNameToInt =
                    Integer.parseInt(ZenrerenUtils.stringToAscii(lastCognitiveGradeName))
                val currGradeNameToInt =
                    Integer.parseInt(ZenrerenUtils.stringToAscii(currCognitiveGradeName))
                
                // 显示成绩认知升级 弹框
                if (lastGradeNameToInt != currGradeNameToInt) {
                    // The 2.5 s delay lets the score animations play first; the activity check
                    // stops the dialog from opening on a closing screen.
                    Handler().postDelayed({
                        if (activity?.isFinishing != false) return@postDelayed
                        
                        if (lastGradeNameToInt != currGradeNameToInt) {
                            showLevelUpDialog(lastGradeNameToInt, currGradeNameToInt)
                        }
                    }, 2500)
                }
            }
        } else {
            // Keeps the waiting state when the result has no cognition change yet.
            binding.IncludeA.DotProgressBar.visibility = View.VISIBLE
            binding.IncludeA.LlScoreChangeView.visibility = View.GONE
        }
    }
    
    /**
     * 刷新成绩认知成绩区view
     */
    fun refreshResultScoreView(mCognitiveBean: CognitiveBean) {
        // From now on, answer-sheet reloads in this instance also skip their slide animations.
        isRefresh = true
        this.cognitiveBean = mCognitiveBean
        // Only the change area is redrawn here; the top score is not. As in message 1, a bean
        // without cognition info leaves it as it is.
        if (cognitiveBean.cognitionInfo == null) return
        showCognitiveAndScore()
    }
    
    /**
     * 刷新成绩认知答案区view
     */
    fun refreshResultAnswerSheetView(mCognitiveBean: CognitiveBean) {
        isRefresh = true
        this.cognitiveBean = mCognitiveBean
        // Rebuilds the list through message 0, which then sends message 1 after 100 ms and redraws
        // the top score and change area without sliding.
        loadAndRefreshAnswerSheet()
    }
    
    /**
     * These flags live on the class, not the instance, so the latest `loadFragment` call sets them
     * for every instance.
     */
    companion object {
        //是否显示成绩认知 升级弹框
        private var mIsShowLevelChangeDialog = false
        private var mIsShowTitleBar = false

        /**
         * Flags are stored before the instance is built, and `initView` and the message handlers
         * read them later.
         */
        fun loadFragment(isShowLevelChangeDialog: Boolean, isShowTitleBar:Boolean = true): XgPaResultFragment {
            mIsShowLevelChangeDialog = isShowLevelChangeDialog
            mIsShowTitleBar = isShowTitleBar
            return XgPaResultFragment()
        }
    }
}
