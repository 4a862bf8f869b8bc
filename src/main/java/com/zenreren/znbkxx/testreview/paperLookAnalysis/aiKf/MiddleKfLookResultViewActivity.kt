/*
 * Shows the result report for one paper and set, then keeps re-asking the server for the cognitive
 * grade until it reports the grade is final. The paper and set ids come from the launch intent.
 * initView registers for EventBus, creates the handler, requests the answer detail and installs
 * the result fragment. The answer-detail observer builds a CognitiveBean, reworks its question
 * list and requests the grade. Each grade result attaches to the bean and posts the refresh
 * runnable, and a click on a child question opens the paper view with that bean.
 */
package com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.CognitionInfo
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.eventBean.ResultChildClickEvent
import com.zenreren.answer.util.paperUtils.PaperDataUtils
import com.zenreren.answer.view.xgPaResultView.XgPaResultFragment
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.aibkTools.DemoCreateJson
import com.zenreren.znbkxx.testreview.databinding.ActivityPaperLookResultviewMiddleBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MiddleKfLookResultViewActivity : BaseVBActivity<PublicViewModel, ActivityPaperLookResultviewMiddleBinding>(
    ActivityPaperLookResultviewMiddleBinding::inflate
) {

    companion object {
        /**
         * The extra keys must match the ones read by the lazy paperId and setId properties.
         */
        fun launch(context: Context, paperId: String, setId: String) {
            context.startActivity(Intent(context, MiddleKfLookResultViewActivity::class.java).apply {
                putExtra("PaperID", paperId)
                putExtra("SetID", setId)
            })
        }
    }

    private var mHandler: Handler? = null
    /**
     * If the extra is missing, toString on the null value gives the text "null" instead of
     * throwing.
     */
    private val paperId: String by lazy { intent.getStringExtra("PaperID").toString() }
    private val setId: String by lazy { intent.getStringExtra("SetID").toString() }
    private lateinit var fragment: XgPaResultFragment
    private lateinit var examViewBean: ExamViewBean
    private lateinit var cognitiveBean: CognitiveBean
    //AI讲评，分析报告每个一段时间刷新
    private var loadCount = 0
    /**
     * Copies the bean into the shared ConstantBean before the fragment reads it. For example, a
     * first grade response with returnFlag false makes loadCount 1 and shows the view; the retry 5
     * s later makes it 2 and refreshes score and answer sheet.
     */
    private val mTimeCounterRunnable: Runnable = Runnable {
        loadCount++
        ConstantBean.cognitiveBean = cognitiveBean
        if (loadCount > 1) {
            fragment.refreshResultScoreView(ConstantBean.cognitiveBean!!)
            fragment.refreshResultAnswerSheetView(ConstantBean.cognitiveBean!!)
        } else {
            fragment.showResultView()
        }
    }


    override fun providerVMClass() = PublicViewModel::class.java

    override fun initView() {
        EventBus.getDefault().register(this)
        mHandler = Handler()

        // The answer detail arrives later through the stuAnswerDetail observer.
        viewModel.getKfPaperLookMiddle(paperId, setId)
        fragment = XgPaResultFragment.loadFragment(false)
        val mFragmentManager = supportFragmentManager
        val mFragmentTransaction = mFragmentManager.beginTransaction()
        mFragmentTransaction.replace(R.id.layout_result_view, fragment)
        mFragmentTransaction.commit()
    }

    override fun startObserve() {
        super.startObserve()
        viewModel.stuAnswerDetail.observe(this) {
            // cognitiveBean is lateinit and is set only here; the grade is requested only after
            // this, so the grade observer always finds it set.
            examViewBean = it
            //构建认知等级加载数据
            cognitiveBean = CognitiveBean().apply {
                typeList = examViewBean.typeList
                paperID = paperId
                paperName = examViewBean.paperName
                setName = examViewBean.setName
                score = examViewBean.score
                // Requires a non-null duration; null throws here.
                duration = examViewBean.duration!!.toInt()
                state = examViewBean.state
                // Must run after examViewBean is assigned above, since getFullScore reads its
                // typeList.
                fullScore = this@MiddleKfLookResultViewActivity.getFullScore().toString()
                globalGrade = CurrentUser.GlobalGrade
                bigAudioPath = examViewBean.bigAudioPath ?: ""
            }

            // The list is reworked before the grade request, so the fragment sees the prepared
            // data.
            PaperDataUtils.rebuildSortIndexListData(cognitiveBean.typeList)
            DemoCreateJson.rebuildImagePathList(cognitiveBean.typeList!!) //替换成大图url地址
            DemoCreateJson.rebuildItemAskList(cognitiveBean.typeList!!) //处理题目提问的数据展示
            DemoCreateJson.rebuildIndentArticle(cognitiveBean.typeList!!) //构建缩进文章


            getCognitiveGrade()
        }


        viewModel.cognitiveGradeKf.observe(this) {
            // Only the first element is used; an empty list throws.
            val cognitionInfo = CognitionInfo()
            cognitionInfo.currCognitiveGradeName = it[0].currCognitiveGradeName
            cognitionInfo.lastCognitiveGradeName = it[0].lastCognitiveGradeName
            cognitionInfo.incrEstimateScore = it[0].incrEstimateScore
            cognitionInfo.incrCognitiveIndex = it[0].incrCognitiveIndex
            cognitionInfo.returnFlag = it[0].returnFlag

            cognitiveBean.cognitionInfo = cognitionInfo


            // Both branches refresh the view, but false also schedules another fetch, so polling
            // repeats every 5 s until the flag is true.
            if (it[0].returnFlag) {
                //直接刷新结果视图
                mHandler?.post(mTimeCounterRunnable)
            } else {
                //刷新结果视图，5秒后重新获取认知等级
                mHandler?.post(mTimeCounterRunnable)
                mHandler?.postDelayed({
                    getCognitiveGrade()
                }, 5000)
            }
        }
    }


    private fun getCognitiveGrade() {
        viewModel.getCognitiveGradeKf(paperId)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops the pending retry and refresh so none run after the activity is gone.
        mHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Reopens the paper at the clicked type, question and child indices, passing the current bean.
     */
    @Subscribe
    fun onClickChild(event: ResultChildClickEvent) {
        MiddleKfLookPaperActivity.launch(
            this,
            event.kindIndex,
            event.quesIndex,
            event.childIndex,
            setId,
            cognitiveBean
        )
    }


    /**
     * Adds up each type's totalScore. For example, totals "10" and "20.5" give 30.5. A null list
     * or total throws.
     */
    private fun getFullScore(): Float {
        var score = 0f
        examViewBean.typeList!!.forEach {
            score += it.totalScore!!.toFloat()
        }
        return score
    }
}
