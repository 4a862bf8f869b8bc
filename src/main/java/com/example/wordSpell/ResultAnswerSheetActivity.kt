/*
 * Shows the results screen for one finished spelling paper, identified by the paper id passed in
 * the intent. It loads the answer sheet, then the note and favourite flags and the cognitive
 * grade, and reveals the score, the grade change and a grid of questions with slide-in animations.
 * WordSpellViewModel LiveData observers write the loaded data into the shared BeanHelp.bean, and
 * an inner Handler drives the UI. Message 0 builds the answer-sheet list and then sends message 1,
 * which draws the grade change once returnFlag is true. Until then mTimeCounterRunnable asks for
 * the grade again, 1 s after the answer sheet arrives and every 10 s after that. The answer sheet
 * must be stored first, because the later results index into BeanHelp.bean.quesList.
 */
package com.example.wordSpell

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import com.example.wordSpell.adapter.AnswerSheetItemAdapter
import com.example.wordSpell.databinding.EvActivityResultAnswersheetBinding
import com.example.wordSpell.helper.BeanHelp
import com.example.wordSpell.helper.DialogHelp
import com.example.wordSpell.netHelper.WordSpellViewModel
import com.example.wordSpell.netHelper.data.CognitiveGradeItemBean
import com.zenreren.answer.util.SvgaUtils
import com.zenreren.answer.util.TimeUtils
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.utils.DoubleUtil
import com.zenreren.znbkk.base.utils.ZenrerenMethod
import com.zenreren.znbkk.base.utils.ZenrerenUtils
import com.zenreren.znbkk.base.utils.setDinBoldTtf

class ResultAnswerSheetActivity :  BaseVBActivity<WordSpellViewModel, EvActivityResultAnswersheetBinding>(
    EvActivityResultAnswersheetBinding::inflate
) {
    /**
     * If the "PaperID" extra is missing, calling toString on the null result gives the text
     * "null", and that text is then sent as the paper id.
     */
    private val paperId: String  by lazy {
        intent.getStringExtra("PaperID").toString() }
    private val isShowCognition: Boolean  by lazy {
        intent.getBooleanExtra("IsShowCognition",false) }
    /**
     * Counts the runs of mTimeCounterRunnable, so it is 1 only during the first grade request; the
     * first-load scroll and animations check for that value.
     */
    private var loadCount = 0
    private lateinit var svgaUtils: SvgaUtils
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed polls run on that thread.
     */
    private val mHandler: Handler = Handler()
    /**
     * Each run raises loadCount before the request, so the first run sees loadCount == 1 in the
     * handler's message 0 and message 1.
     */
    private val mTimeCounterRunnable = Runnable {
        loadCount++
        getCognitiveGrade()
    }
    companion object {
        /**
         * 跳转到结果解析页面
         * @param isShowCognition 点击结果解析的时候，从布尔型成员IsShowCognition来进行判断该学生是否升级
         */
        fun launch(context: Context, isShowCognition: Boolean, paperId: String) {
            // The extra keys must match the ones read by the lazy paperId and isShowCognition
            // fields.
            val intent = Intent(context, ResultAnswerSheetActivity::class.java)
            intent.putExtra("PaperID", paperId)
            intent.putExtra("IsShowCognition", isShowCognition)
            context.startActivity(intent)
        }
    }

    override fun providerVMClass(): Class<WordSpellViewModel> = WordSpellViewModel::class.java

    /**
     * Hides the result views and shows the loading animation and the dot progress bar. The
     * translate animations make these views visible later, when the data has arrived.
     */
    override fun initView() {
        startSvgaLoading()
        binding.RlCenterView.setVisibility(View.GONE)
        binding.LlScoreChangeView.setVisibility(View.GONE)
        binding.DotProgressBar.setVisibility(View.VISIBLE)
        binding.DotProgressBar.SetDotRadius(16f)
        binding.DotProgressBar.showNow()
        binding.LlScoreInforView.setVisibility(View.INVISIBLE)
        binding.LlResultParentView.setVisibility(View.INVISIBLE)
        binding.TvMyScore.setDinBoldTtf()
        binding.TvFullScore.setDinBoldTtf()
        binding.TvScoreChange1.setDinBoldTtf()
        binding.TvScoreChange2.setDinBoldTtf()
        viewModel.getDictationAnswerSheet(paperId)
    }

    override fun startObserve() {
        super.startObserve()
        // Stores the sheet in BeanHelp.bean, which the item adapter and ResultWordSpellActivity
        // read through currentIndex.
        viewModel.answerSheetDetail.observe(this) {
            BeanHelp.bean = it
            for (spell in BeanHelp.bean.quesList) {
                spell.isAudioLoaded = true
            }
            val size = it.quesList.size
            var quesIds = ""
            // Joins the question ids with "|" and no separator at the ends; for ids A, B and C
            // this gives "A|B|C". An empty list gives an empty string.
            for (index in 0 until size) {
                val quesID = it.quesList[index].quesID
                if (quesIds.isEmpty()) {
                    quesIds = quesID
                }else{
                    quesIds = "$quesIds|$quesID"
                }
            }
            getNoteAndFavBean(quesIds)
            // Starts the first grade request one second later. Later requests are scheduled only
            // by message 1 while returnFlag is false.
            mHandler.postDelayed(mTimeCounterRunnable, 1000);
        }

        // Copies the flags by position, so the returned list must be in question order and at
        // least as long as quesList, or the index lookup throws.
        viewModel.noteAndFavInfoList.observe(this) {
            val size = BeanHelp.bean.quesList.size
            for (index in 0 until size) {
                BeanHelp.bean.quesList[index].isFavourite = it[index].isFavourite
                BeanHelp.bean.quesList[index].noteID = it[index].noteID
            }
        }

        viewModel.cognitiveGradeBean.observe(this) {
            /**
             * 删除指定任务
             */
            mHandler.removeCallbacks(mTimeCounterRunnable)
            // Cancels any pending poll before the result is stored and drawn, so a queued request
            // does not fire after the grade has arrived.
            BeanHelp.bean.cognitiveGradeBean = it
            handler.sendEmptyMessage(1)

        }
    }

    /**
     * Message 0 draws the answer-sheet grid and then chains to message 1; message 1 draws the
     * grade change and, on the first load, the score header.
     */
    @SuppressLint("SetTextI18n")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {

                    // The listener stores the tapped position in the shared bean before it opens
                    // the detail screen, which reads the current question from that index.
                    val adapter = AnswerSheetItemAdapter(false).apply {
                        setList(BeanHelp.bean.quesList)
                        addChildClickViewIds(R.id.LayoutItem)
                        setOnItemChildClickListener { _, view, position ->
                            if (view.id == R.id.LayoutItem) {
                                BeanHelp.bean.currentIndex = position
                                ResultWordSpellActivity.launch(this@ResultAnswerSheetActivity)
                            }
                        }
                    }

                    binding.RvAnswerSheet.adapter = adapter
                    // The scroll is posted so that it runs after the new adapter has been laid
                    // out; it runs on the first load only, so later polls keep the user's scroll
                    // position.
                    if (loadCount == 1) {
                        binding.nsv.post {
                            binding.nsv.scrollTo(0, 0)
                        }
                    }
                    if (loadCount == 1) {
                        translateAnimBottom(binding.LlResultParentView)
                    }
                    // Message 1 also runs the first-load header animations, so they start even
                    // when the grade has not arrived yet.
                    sendEmptyMessage(1)
                }
                1 -> {
                    // When no grade is stored yet, the whole block is skipped and no new poll is
                    // scheduled from here. Only the first-load animations below still run.
                    if (BeanHelp.bean.cognitiveGradeBean != null) {
                        val returnFlag =
                            (BeanHelp.bean.cognitiveGradeBean[0] as CognitiveGradeItemBean).returnFlag
                        val incrCognitiveIndex =
                            (BeanHelp.bean.cognitiveGradeBean[0] as CognitiveGradeItemBean).incrCognitiveIndex
                        val incrEstimateScore =
                            (BeanHelp.bean.cognitiveGradeBean[0] as CognitiveGradeItemBean).incrEstimateScore
                        // Only the first item of the grade list is read. A false returnFlag means
                        // the grade is not ready, so the else branch shows the progress bar again
                        // and polls once more.
                        if (returnFlag) {
                            binding.DotProgressBar.setVisibility(View.GONE)
                            binding.DotProgressBar.hideNow()
                            binding.LlScoreChangeView.setVisibility(View.VISIBLE)
                            /**
                             * 认知分数的变化
                             */
                            if (incrCognitiveIndex.contains("-")) {
                                // Any "-" in the value counts as a fall: "-3" gives a down arrow
                                // in amber and an animated 3. "2.5" gives an up arrow in teal and
                                // an animated 2.5. toFloat throws on text that is not a number.
                                binding.TvScoreSymbols1.setText("↓")
                                binding.TvScoreSymbols1.setTextColor(Color.parseColor("#f9c06e"))
                                binding.TvScoreChange1.setTextColor(Color.parseColor("#f9c06e"))
                                binding.TvUnit1.setTextColor(Color.parseColor("#f9c06e"))
                            } else {
                                binding.TvScoreSymbols1.setText("↑")
                                binding.TvScoreSymbols1.setTextColor(Color.parseColor("#00e2bf"))
                                binding.TvScoreChange1.setTextColor(Color.parseColor("#00e2bf"))
                                binding.TvUnit1.setTextColor(Color.parseColor("#00e2bf"))
                            }

                            // The count-up starts 600 ms after the score-change view becomes
                            // visible. This Handler is separate from mHandler, so onDestroy does
                            // not cancel it.
                            Handler().postDelayed({
                                binding.TvScoreChange1.setValue(
                                    Math.abs(incrCognitiveIndex.toFloat()),
                                    "0"
                                )
                            }, 600)

                            /**
                             * 预估分数的变化
                             */
                            if (incrEstimateScore.contains("-")) {
                                binding.TvScoreSymbols2.setText("↓")
                                binding.TvScoreSymbols2.setTextColor(Color.parseColor("#f9c06e"))
                                binding.TvScoreChange2.setTextColor(Color.parseColor("#f9c06e"))
                                binding.TvUnit2.setTextColor(Color.parseColor("#f9c06e"))
                            } else {
                                binding.TvScoreSymbols2.setText("↑")
                                binding.TvScoreSymbols2.setTextColor(Color.parseColor("#00e2bf"))
                                binding.TvScoreChange2.setTextColor(Color.parseColor("#00e2bf"))
                                binding.TvUnit2.setTextColor(Color.parseColor("#00e2bf"))
                            }
                            Handler().postDelayed({
                                binding.TvScoreChange2.setValue(
                                    Math.abs(incrEstimateScore.toFloat()),
                                    "0"
                                )
                            }, 600)

                            /**
                             * 删除指定任务
                             */
                            mHandler.removeCallbacks(mTimeCounterRunnable)
                            /**
                             * 升级弹窗
                             */
                            val lastCognitiveGradeName:String = (BeanHelp.bean.cognitiveGradeBean[0] as CognitiveGradeItemBean).lastCognitiveGradeName
                            // The level-up dialog appears only when the two grade values differ,
                            // 2.5 s later.
                            val currCognitiveGradeName:String = (BeanHelp.bean.cognitiveGradeBean[0] as CognitiveGradeItemBean).currCognitiveGradeName
                            // Both grade names go through ZenrerenUtils.stringToAscii and are
                            // compared as integers. toInt throws if the result is not numeric.
                            val lastLevel = ZenrerenUtils.stringToAscii(lastCognitiveGradeName).toInt()
                            val currLevel = ZenrerenUtils.stringToAscii(currCognitiveGradeName).toInt()

                            if (lastLevel != currLevel) {
                                Handler().postDelayed({
                                    // The check runs when the delay ends, so a screen that closed
                                    // within the 2.5 s shows no dialog. Without isShowCognition
                                    // the dialog is never shown.
                                    if (isShowCognition && !isFinishing && !isDestroyed) {
                                        DialogHelp.showLevelUpDialog(
                                            this@ResultAnswerSheetActivity,
                                            lastLevel,
                                            currLevel
                                        )
                                    }
                                }, 2500)
                            }

                        } else {
                            binding.DotProgressBar.setVisibility(View.VISIBLE)
                            binding.LlScoreChangeView.setVisibility(View.GONE)
                            // Polls again in 10 s. Each poll raises loadCount, so the first-load
                            // branches do not run again.
                            mHandler.postDelayed(mTimeCounterRunnable, 10000);
                        }
                    }

                    // The visibility checks keep the header from animating twice if message 1 runs
                    // more than once while loadCount is still 1.
                    if (loadCount == 1) {
                        if (binding.LlScoreInforView.visibility != View.VISIBLE) {
                            translateAnimTop(binding.LlScoreInforView)
                        }
                        if (binding.RlCenterView.visibility != View.VISIBLE) {
                            //试卷信息
                            translateAnimCenter(binding.RlCenterView)
                        }
                    }
                }
            }
        }

    }

    private fun getNoteAndFavBean(quesIds: String) {
        viewModel.getNoteAndFavInfo(quesIds)
    }

    /**
     * Sends the grade request and at once redraws the grid through message 0. The grade itself
     * arrives later through the cognitiveGradeBean observer.
     */
    private fun getCognitiveGrade() {
        viewModel.getCognitiveGradeKF(paperId)
        handler.sendEmptyMessage(0)
    }

    @SuppressLint("SetTextI18n")
    private fun showTopView() {
        // Runs when the top header animation ends, so the score counts up only after the header is
        // in place.
        val score = BeanHelp.bean.score
        val fullScore = BeanHelp.bean.fullScore
        val duration = BeanHelp.bean.duration

        binding.TvPaperDuration.setText(TimeUtils.secondToTimeEnglish(duration))
        binding.TvFullScore.setText(DoubleUtil.subZeroAndDot(fullScore))
        // "--" is shown as it is. A formatted value equal to "0" is set as plain text, with no
        // count-up.
        if (score == "--") {
            binding.TvMyScore.setText(score)
        } else if (DoubleUtil.subZeroAndDot(score) == "0") {
            binding.TvMyScore.setText(DoubleUtil.subZeroAndDot(score))
        } else {
            // The formatted text chooses the pattern: "85.5" animates with "0.0", and "90"
            // animates with "0".
            val value = DoubleUtil.subZeroAndDot(score)!!
            if (value.contains(".")) {
                binding.TvMyScore.setValue(value.toFloat(), "0.0")
            } else {
                binding.TvMyScore.setValue(value.toFloat(), "0")
            }
        }
    }

    /**
     * The view slides up from one parent height below its place, 1.0 to 0.0 relative to the
     * parent, in 800 ms. fillAfter keeps it at its final position.
     */
    private fun translateAnimTop(view: View) {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            1.0f,
            Animation.RELATIVE_TO_PARENT,
            0.0f
        ).apply {
            duration = 800    //   动画持续时长，毫秒
            fillAfter = true      //  是否保持动画结束时的状态

        }

        // The view is made visible when the animation starts, because initView left it INVISIBLE.
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                showTopView()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        view.startAnimation(translateAnimation)

    }

    /**
     * Same slide-up as translateAnimTop but shorter, 600 ms, and with no action when it ends.
     */
    private fun translateAnimCenter(view: View) {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            1.0f,
            Animation.RELATIVE_TO_PARENT,
            0.0f
        ).apply {
            duration = 600    //   动画持续时长，毫秒
            fillAfter = true      //  是否保持动画结束时的状态

        }

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })

        view.startAnimation(translateAnimation)
    }

    /**
     * Same 800 ms slide-up. Its start listener changes binding.LlResultParentView, not the view
     * parameter, and stops the loading animation, so the grid replaces the loader.
     */
    private fun translateAnimBottom(view: View) {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            1.0f,
            Animation.RELATIVE_TO_PARENT,
            0.0f
        ).apply {
            duration = 800    //   动画持续时长，毫秒
            fillAfter = true      //  是否保持动画结束时的状态

        }

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.LlResultParentView.visibility = View.VISIBLE
                stopSvgaLoading()
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        view.startAnimation(translateAnimation)
    }

    /**
     * Creates svgaUtils, which stopSvgaLoading uses later. The lateinit field must be set here
     * before any stop call.
     */
    private fun startSvgaLoading() {
        binding.SvgaLoading.setVisibility(View.VISIBLE)
        svgaUtils = SvgaUtils(this@ResultAnswerSheetActivity, binding.SvgaLoading)
        svgaUtils.initAnimator()
        svgaUtils.startAnimator("小鸽加载")
    }

    private fun stopSvgaLoading() {
        svgaUtils.stopSVGA()
        binding.SvgaLoading.setVisibility(View.GONE)
    }

    /**
     * Adds the click-scale effect and then closes this screen.
     */
    fun goBack(view: View) {
        ZenrerenMethod.addClickScale(view)
        finish()
    }

    /**
     * 重新刷新数据
     */
    override fun onRestart() {
        // Redraws the grid from the adapter's current data when the user comes back from another
        // screen.
        super.onRestart()
        (binding.RvAnswerSheet.adapter)?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending poll so that no grade request or handler message starts after the
        // activity is destroyed.
        mHandler.removeCallbacks(mTimeCounterRunnable);
    }
}
