/*
 * Shows a paper's analysed result, fetched through PublicViewModel, inside XgPaResultFragment.
 * launch packs the identifiers into the Intent, and initView registers with EventBus, sends the
 * first request and mounts the fragment. Each kfPaperLookCollege emission is reworked in place and
 * handed to the fragment through mTimeCounterRunnable. While cognitionInfo.returnFlag is false,
 * the request is repeated every 5 seconds. A ResultChildClickEvent opens
 * CollegeKfLookPaperActivity with the tapped indices and the latest bean.
 */
package com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf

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
import com.zenreren.znbkxx.testreview.databinding.ActivityPaperLookResultviewCollegeBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CollegeKfLookResultViewActivity : BaseVBActivity<PublicViewModel, ActivityPaperLookResultviewCollegeBinding>(
    ActivityPaperLookResultviewCollegeBinding::inflate
) {

    companion object {


        /**
         * Every argument travels as a String extra under the keys read back by the lazy fields
         * below, and stuId defaults to an empty string.
         */
        fun launch(
            context: Context,
            paperId: String,
            setId: String,
            examType: String,
            courseClassId: String,
            sysId: String,
            stuId: String = ""
        ) {
            val intent = Intent(context, CollegeKfLookResultViewActivity::class.java)
            intent.putExtra("PaperID", paperId)
            intent.putExtra("ExamType", examType)
            intent.putExtra("SetID", setId)
            intent.putExtra("CourseClassID", courseClassId)
            intent.putExtra("SysID", sysId)
            intent.putExtra("StuID", stuId)
            context.startActivity(intent)
        }
    }

    /**
     * The string template turns a missing extra into the text "null" rather than a null value, so
     * these fields are never null.
     */
    private val paperId: String by lazy { "${intent.getStringExtra("PaperID")}" }
    private val examType: String by lazy { "${intent.getStringExtra("ExamType")}" }
    private val setId: String by lazy { "${intent.getStringExtra("SetID")}" }
    private val courseClassId: String by lazy { "${intent.getStringExtra("CourseClassID")}" }
    private val sysId: String by lazy { "${intent.getStringExtra("SysID")}" }
    private val stuId: String by lazy { "${intent.getStringExtra("StuID")}" }
    private var loadCount = 0 //做一个标志，防止服务器数据没准备好。
    private lateinit var fragment: XgPaResultFragment
    private lateinit var cognitiveBean: CognitiveBean
    private var mHandler: Handler? = null

    override fun providerVMClass(): Class<PublicViewModel> = PublicViewModel::class.java

    override fun initView() {
        EventBus.getDefault().register(this)
        // The Handler is created before the first request, because the observer posts the runnable
        // and retries through it.
        mHandler = Handler()
        getCognitiveAndResult()
        fragment = XgPaResultFragment.loadFragment(false)
        supportFragmentManager.beginTransaction().replace(R.id.layout_result_view, fragment).commit()
    }

    override fun startObserve() {
        super.startObserve()
        // Each emission replaces cognitiveBean, stamps it with the user's global grade and
        // rebuilds its typeList before anything is displayed; from the second step on, typeList is
        // asserted non-null.
        viewModel.kfPaperLookCollege.observe(this) { cognitiveBean: CognitiveBean ->
            this.cognitiveBean = cognitiveBean
            cognitiveBean.globalGrade = CurrentUser.GlobalGrade
            PaperDataUtils.rebuildSortIndexListData(cognitiveBean.typeList)
            DemoCreateJson.rebuildImagePathList(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildItemAskList(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildIndentArticle(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildItemScore(cognitiveBean.typeList!!)
            // When returnFlag is true, the data is shown and polling stops. When it is false, the
            // partial data is shown and a new request is scheduled 5000 ms later, whose emission
            // re-enters this observer, so polling continues until the flag turns true.
            if (cognitiveBean.cognitionInfo!!.returnFlag) {
                mHandler?.post(mTimeCounterRunnable)
            } else {//问题未分析完成，5秒后请求
                mHandler?.post(mTimeCounterRunnable)
                mHandler?.postDelayed({
                    getCognitiveAndResult()
                }, 5000)
            }
        }
    }

    private fun getCognitiveAndResult() {
        viewModel.getKfPaperLookCollege(paperId, setId, courseClassId, examType, stuId)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops any pending retry or runnable so none runs against the destroyed activity.
        mHandler!!.removeCallbacksAndMessages(null)
    }

    /**
     * Counts displays. For example, with returnFlag false at first, run one gives loadCount 1 and
     * showResultView. The emission 5 s later gives loadCount 2, so only the score and answer-sheet
     * views are refreshed.
     */
    private val mTimeCounterRunnable = Runnable {//数据没准备好，做一个标志位loadCount，防止显示没准备好的数据
        loadCount++
        ConstantBean.setCognitiveBean(cognitiveBean)
        if (loadCount > 1) { //局部刷新
            fragment.refreshResultScoreView(cognitiveBean) //刷新成绩展示界面
            fragment.refreshResultAnswerSheetView(cognitiveBean) //刷新答题答案界面
        } else { //第一次创建，全局刷新
            fragment.showResultView()
        }
    }

    /**
     * Delivered by EventBus because initView registered this activity; onDestroy unregisters it.
     */
    @Subscribe()
    fun onClickChild(event: ResultChildClickEvent) {
        val kindIndex = event.kindIndex
        val quesIndex = event.quesIndex
        val childIndex = event.childIndex

        // Relies on cognitiveBean having been set by at least one observer emission.
        CollegeKfLookPaperActivity.launch(this, kindIndex, quesIndex, childIndex, paperId, setId, examType, sysId, cognitiveBean)
    }

}
