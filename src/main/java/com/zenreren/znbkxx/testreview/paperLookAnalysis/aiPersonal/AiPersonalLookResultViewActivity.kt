/*
 * Shows an AI personal paper result in an embedded result fragment and keeps it updated while
 * recognition is unfinished. Each response that reaches the observer is normalized, stored and
 * passed to the fragment by a posted runnable, which shows the view the first time and refreshes
 * it afterwards. If the result is not final, another request follows five seconds later, forming a
 * polling loop that onPause stops and onResume restarts.
 */
package com.zenreren.znbkxx.testreview.paperLookAnalysis.aiPersonal

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.CognitiveBean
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

class AiPersonalLookResultViewActivity : BaseVBActivity<PublicViewModel,
        ActivityPaperLookResultviewMiddleBinding>(ActivityPaperLookResultviewMiddleBinding::inflate) {

    companion object {
        fun launch(context: Context, paperId: String, examType: String) {
            val intent = Intent(context, AiPersonalLookResultViewActivity::class.java)
            intent.putExtra("PaperID", paperId)
            intent.putExtra("ExamType", examType)
            context.startActivity(intent)
        }
    }

    private val paperId: String by lazy {
        // A missing extra becomes the text "null" through toString, so the property is never null.
        intent.getStringExtra("PaperID").toString()
    }

    private val examType: String by lazy {
        intent.getStringExtra("ExamType").toString()
    }

    /**
     * Also false between onPause and onResume, which blocks scheduling new polls.
     */
    private var isAlive = true //判断当前页面是否已经销毁
    private var mHandler: Handler? = null
    private var loadCount = 0
    private lateinit var cognitiveBean: CognitiveBean
    private lateinit var fragment: XgPaResultFragment
    override fun providerVMClass(): Class<PublicViewModel>? = PublicViewModel::class.java

    override fun initView() {
        mHandler = Handler()
        getCognitiveAndResult()
        fragment = XgPaResultFragment.loadFragment(false)
        supportFragmentManager.beginTransaction().replace(R.id.layout_result_view, fragment)
            .commit()
    }

    override fun startObserve() {
        super.startObserve()
        viewModel.personalPaperLook.observe(this) { bean ->
            cognitiveBean = bean
            cognitiveBean.globalGrade = CurrentUser.GlobalGrade
            // Runs the rebuild steps before the bean is displayed; each !! throws if the response
            // has no typeList.
            PaperDataUtils.rebuildSortIndexListData(cognitiveBean.typeList)//必填方法
            DemoCreateJson.rebuildImagePathList(cognitiveBean.typeList!!)//必填方法
            DemoCreateJson.rebuildItemAskList(cognitiveBean.typeList!!)//必填方法
            DemoCreateJson.rebuildIndentArticle(cognitiveBean.typeList!!)//必填方法
            DemoCreateJson.rebuildItemScore(cognitiveBean.typeList!!)//必填方法
            // Both branches post the refresh; only a false returnFlag also schedules another
            // request 5000 ms later, so polling continues until a response arrives with returnFlag
            // true.
            if (cognitiveBean.cognitionInfo!!.returnFlag) {
                mHandler?.post(mTimeCounterRunnable)
            } else {
                mHandler?.post(mTimeCounterRunnable)
                //如果只返回了纸张和识别结果 轮询纸质认知结果
                if (isAlive) mHandler?.postDelayed({ getCognitiveAndResult() }, 5000)
            }
        }
    }

    private fun getCognitiveAndResult() {
        viewModel.getPaperRecognitionAndResultPersonal(paperId, examType)
    }


    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        // Removing all callbacks cancels any pending refresh and pending poll while the page is
        // paused.
        mHandler?.removeCallbacksAndMessages(null)
        isAlive = false
    }

    override fun onResume() {
        super.onResume()
        //注册EventBus
        EventBus.getDefault().register(this)
        isAlive = true
        // Before the first response is stored there is nothing to resume; afterwards a final
        // result is redisplayed and an unfinished one restarts polling.
        if (::cognitiveBean.isInitialized) {
            if (cognitiveBean.cognitionInfo!!.returnFlag) {
                mHandler?.post(mTimeCounterRunnable)
            } else {
                getCognitiveAndResult()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        isAlive = false
    }

    /**
     * 获取完结果后刷新界面
     */
    private val mTimeCounterRunnable = Runnable {
        //可能已经退出页面了
        if (isAlive) {
            // Example: the first response makes loadCount 1 and shows the result view; a later
            // poll or resume makes it 2, so only the score and answer sheet views are refreshed.
            loadCount += 1
            ConstantBean.cognitiveBean = cognitiveBean
            if (loadCount > 1) {
                fragment.refreshResultScoreView(cognitiveBean)
                fragment.refreshResultAnswerSheetView(cognitiveBean)
            } else {
                //首次加载时展示结果视图
                fragment.showResultView()
            }
        }
    }

    /**
     * Received only while registered, between onResume and onPause; opens the paper view at the
     * tapped type, question and child index, and needs cognitiveBean to have been set by a
     * response.
     */
    @Subscribe
    fun onClickChild(event: ResultChildClickEvent) {
        val typeIndex = event.kindIndex //当前点击题目的大题序号
        val quesIndex = event.quesIndex //当前点击题目的小题数
        val childIndex = event.childIndex //当前点击子题数
        AiPersonalLookPaperActivity.launch(typeIndex,quesIndex,
            childIndex, this, cognitiveBean)
    }

}
