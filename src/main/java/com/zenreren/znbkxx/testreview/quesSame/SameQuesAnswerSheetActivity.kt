/*
 * Shows the result sheet for a practice set of similar questions, built from three intent extras
 * that are sent as JSON through PublicViewModel.getRecQuesPY. Each response the observer receives
 * is stored and posted to the handler as mTimeCounterRunnable. That runnable turns the response
 * into a CognitiveBean held in the shared ConstantBean.cognitiveBean, which XgSaResultFragment
 * then shows. While the grade contains "K" and the response's returnFlag is false, the request
 * repeats every 5 seconds. Child clicks arrive over EventBus, so the activity registers in
 * initView and unregisters, and clears the handler, in onDestroy.
 */
package com.zenreren.znbkxx.testreview.quesSame

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View

import com.google.gson.Gson
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.model.bean.CustomModel
import com.zenreren.answer.model.eventBean.ResultChildClickEvent
import com.zenreren.answer.util.paperUtils.PaperDataUtils
import com.zenreren.answer.view.xgSaResultView.XgSaResultFragment
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.net.Constants
import com.zenreren.znbkk.base.networkRequest.entity.NewSameResultBean
import com.zenreren.znbkk.base.utils.ZenrerenMethod
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.aibkTools.DemoCreateJson
import com.zenreren.znbkxx.testreview.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.testreview.databinding.AibkNewActivitySamequesAnswersheetBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SameQuesAnswerSheetActivity :
    BaseVBActivity<PublicViewModel, AibkNewActivitySamequesAnswersheetBinding>(
        AibkNewActivitySamequesAnswersheetBinding::inflate
    ) {

    /**
     * True when CurrentUser.GlobalGrade has no "K"; only when it is false can the 5 second polling
     * run.
     */
    private val isHideScoreChange: Boolean by lazy {
        CurrentUser.GlobalGrade.contains("K").not()
    }

    /**
     * A missing extra becomes the text "null" through toString, not a Kotlin null.
     */
    private val actId: String by lazy { intent.getStringExtra("ActID").toString() }
    private val primitiveQuesId: String by lazy { intent.getStringExtra("primitiveQuesId").toString() }
    private val recQues: String by lazy { intent.getStringExtra("RecQues").toString() }

    private var mHandler: Handler? = null
    private var newSameResultBean: NewSameResultBean? = null
    /**
     * Counts runnable runs; it decides between creating the fragment and refreshing it.
     */
    private var loadCount = 0


    /**
     * Is only posted after newSameResultBean is set, so the !! holds. The first run replaces
     * fl_answer_sheet with a new fragment; every later run refreshes score, cognition and answer
     * sheet on that same fragment instead of adding another.
     */
    private val mTimeCounterRunnable = Runnable {
        loadCount++
        ConstantBean.cognitiveBean = getCognitiveBean(newSameResultBean!!)

        if (loadCount > 1) {
            fragment!!.refreshResultScoreView(ConstantBean.cognitiveBean!!)
            fragment!!.refreshResultCognitiveView(ConstantBean.cognitiveBean!!)
            fragment!!.refreshResultAnswerSheetView(ConstantBean.cognitiveBean!!)
        } else {
            fragment = XgSaResultFragment.loadFragment(isHideScoreChange)
            supportFragmentManager.beginTransaction().replace(
                R.id.fl_answer_sheet,
                fragment!!
            ).commit()
        }
    }

    private var fragment: XgSaResultFragment? = null

    override fun providerVMClass(): Class<PublicViewModel> {
        return PublicViewModel::class.java
    }

    override fun initView() {
        // The no-argument Handler binds to the looper of the thread calling initView, so the
        // runnable and polls run there.
        mHandler = Handler()
        EventBus.getDefault().register(this)
        getRecQuesPY()
    }

    override fun startObserve() {
        super.startObserve()
        viewModel.recQuesPY.observe(this) {
            newSameResultBean = it
            mHandler?.post(mTimeCounterRunnable)
            // For example, with grade "K3" and returnFlag false, another request fires 5000 ms
            // later, and this repeats on each response until returnFlag is true.
            if (!isHideScoreChange && !it.cognitionInfo.returnFlag) {
                mHandler?.postDelayed({ getRecQuesPY() }, 5000)
            }
        }
    }


    private fun getRecQuesPY() {
        viewModel.getRecQuesPY(getRecData())
    }

    private fun getRecData(): String {
        val params: MutableMap<String, Any> = Constants.createMap()
        params["WrongQuesID"] = primitiveQuesId
        params["ActID"] = actId
        params["ZsdArea"] = UserInfoBean.ZsdArea
        params["RecQues"] = recQues
        return Gson().toJson(params)
    }


    private fun getCognitiveBean(newSameResultBean: NewSameResultBean): CognitiveBean {
        val cognitiveBean = CognitiveBean()

        // 重建题目序号数据
        PaperDataUtils.rebuildSortIndexListData(newSameResultBean.typeList)
        DemoCreateJson.rebuildImagePathList(newSameResultBean.typeList)
        DemoCreateJson.rebuildItemAskList(newSameResultBean.typeList)
        DemoCreateJson.rebuildIndentArticle(newSameResultBean.typeList)
        DemoCreateJson.rebuildItemScore(newSameResultBean.typeList)
        cognitiveBean.globalGrade = CurrentUser.GlobalGrade
        val typeList = newSameResultBean.typeList
        // Only the first type's questions get a CustomModel; an empty typeList or null quesList
        // throws here.
        typeList[0].quesList!!.forEach {
            val model = CustomModel()
            model.quesChildNum = it.quesChildNum
            it.customModel = model
        }
        cognitiveBean.typeList = typeList
        cognitiveBean.cognitionInfo = newSameResultBean.cognitionInfo
        return cognitiveBean
    }


    /**
     * 返回按钮点击事件
     */
    fun onBackClick(v: View) {
        ZenrerenMethod.addClickScale(v)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending polls and runnables so none touch the fragment after destroy.
        mHandler!!.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onClickChild(event: ResultChildClickEvent) {
        JumpActivityHelp.jumpToRecommendAnalysisActivity(
            this, newSameResultBean!!, event,"同类题训练"
        )
    }

    companion object {
        fun launch(
            activity: Activity,
            actID: String,
            primitiveQuesId: String,
            recQues: String
        ) {
            val intent = Intent(activity, SameQuesAnswerSheetActivity::class.java)
            // These keys must match the ones read by the lazy fields above.
            intent.putExtra("ActID", actID)
            intent.putExtra("primitiveQuesId", primitiveQuesId)
            intent.putExtra("RecQues", recQues)
            activity.startActivity(intent)
        }
    }
}
