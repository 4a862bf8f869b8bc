/*
 * Shows an expired auto-assembled paper in read-only form. launch puts the paper and set IDs into
 * the intent, initData reads them back and asks PublicViewModel for the paper, and the
 * stuAnswerDetail observer hands the result to TaskManager, which loads the question fragments
 * with answering disabled. examViewBean stays null until that data arrives, and the answer-sheet
 * button depends on it. The EventBus registration in initView must be paired with the unregister
 * in onDestroy; while registered, question-switch events of type 0 stop all audio. A load error
 * shows a message and then closes the screen after one second.
 */
package com.zenreren.znbkxx.testreview.paperTraining.aikf

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import com.zenreren.answer.manager.TaskManager
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.entity.TaskControlBean
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkk.base.utils.TimeUtils
import com.zenreren.znbkk.base.utils.isNull
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.databinding.ActivityPaperTrainingMiddleBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *  智能组卷过期试卷查看
 * */
class MiddleKfPaperOverdueActivity :
    BaseVBActivity<PublicViewModel, ActivityPaperTrainingMiddleBinding>(ActivityPaperTrainingMiddleBinding::inflate),
    View.OnClickListener {

    companion object {
        /**
         * The extra keys "SetID" and "PaperID" must match the ones initData reads back.
         */
        fun launch(context: Context, paperId: String, setId: String) {
            val intent = Intent(context, MiddleKfPaperOverdueActivity::class.java)
            intent.putExtra("SetID", setId)
            intent.putExtra("PaperID", paperId)
            context.startActivity(intent)
        }
    }

    /**
     * This stays null until stuAnswerDetail delivers a paper, and the answer-sheet click handler
     * checks it before doing anything.
     */
    private var examViewBean: ExamViewBean? = null

    /**
     * One lazily created manager is shared by fragment loading, the audio shutdown on page switch
     * and the answer-sheet dialog, so all three act on the same loaded paper.
     */
    private val manager: TaskManager by lazy { TaskManager() }

    private var setId = ""
    private var paperId = ""

    override fun providerVMClass(): Class<PublicViewModel> = PublicViewModel::class.java

    override fun initView() {
        // The training task state is stored in ConstantBean before any question fragment is
        // loaded.
        ConstantBean.setTaskState(TaskState.TRAINING)

        binding.run {
            ivBack.setOnClickListener(this@MiddleKfPaperOverdueActivity)
            ivAnswerSheet.setOnClickListener(this@MiddleKfPaperOverdueActivity)
            //显示计时控件
            chronometerTime.visibility = View.VISIBLE
            chronometerTime.base = TimeUtils.convertStrTimeToLong("0")
        }
        // The registration is needed for onPageSelected to receive SwitchQuesEventBean.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // Calling toString on a missing extra gives the text "null", not an empty string, and that
        // text is what gets sent to the view model.
        setId = intent.getStringExtra("SetID").toString()
        paperId = intent.getStringExtra("PaperID").toString()
        // The loading overlay stays up until either the data observer or the error path calls
        // stopLoad.
        startLoad("正在获取试卷信息...")
        viewModel.getKfPaperLookMiddle(paperId, setId)
    }

    override fun startObserve() {
        super.startObserve()
        //查看试卷
        viewModel.stuAnswerDetail.observe(this) {
            val setName = it.setName.toString()
            val paperName = it.paperName.toString()
            // For example, paperName "Unit 3" with setName "B" shows "Unit 3(B)", and an empty
            // setName shows just "Unit 3".
            if (setName.isEmpty()) {
                binding.tvPaperName.text = paperName
            } else {
                binding.tvPaperName.text = "$paperName($setName)"
            }
            examViewBean = it
            // The dialog height is the window height minus 100dp; for example, a 2000px decor view
            // at density 3 gives 2000 - 300 = 1700px.
            val answerHeight = (window.decorView.height - DensityUtils.dp2px(100f))
            manager.loadTaskFragment(supportFragmentManager, TaskControlBean().apply {
                this.answerSheetDialogHeight = answerHeight
                mediaAnswerSaveType = 0   //0:提交保存   1:提交加载回显
                loadToLead = true           //加载到本地
                loadTypIndex = 0            //TODO 目前固定0
                loadQuesIndex = 0           //TODO 目前固定0
                loadChildIndex = 0          //TODO 目前固定0
                loadItemIndex = 0           //TODO 目前固定0
                // With 0 the loaded questions cannot be answered, which keeps this overdue paper
                // view-only.
                enableAnwer = 0  //试题回答类型（  0：不可回答， 1：可回答 ）
                forceOpenPlay = true        //是否每次加载都重新加载音频
                isCloseAnswerSheetSubmitBtn = 0            //是否关闭交卷按钮
            }, examViewBean!!)
            // The answer-sheet button is only shown once a paper has been loaded.
            binding.ivAnswerSheet.visibility = View.VISIBLE
            stopLoad()
        }

        viewModel.errorMsg.observe(this){
            startLoad("试卷信息获取出错了，稍后将返回上一页...")
            // The error text stays on screen for 1000 ms before the activity finishes.
            Handler().postDelayed({
                stopLoad()
                finish()
            }, 1000)
        }
    }

    @Subscribe
    fun onPageSelected(event: SwitchQuesEventBean) {
        // Only switchType 0 stops the audio; other switch types leave playback running.
        if (event.switchType == 0) {
            manager.closeAllPaperAudioPlay(supportFragmentManager)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_answerSheet -> {
                // Tapping before the paper has loaded does nothing.
                if (examViewBean.isNull()) return
                manager.showPaperAnswerSheetDialog(supportFragmentManager)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
