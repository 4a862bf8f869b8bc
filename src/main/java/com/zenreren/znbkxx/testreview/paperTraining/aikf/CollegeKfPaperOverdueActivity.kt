/*
 * Opens a paper in training state, loads its detail through the view model and hands it to a
 * TaskManager that renders the questions and the answer-sheet dialog. initView wires the buttons,
 * shows a loading message and sends the request; the observer titles the page, converts the detail
 * to an ExamViewBean and loads the task fragment starting at the first item. An error instead
 * closes the page after one second, and EventBus stays registered from initView until onDestroy.
 */
package com.zenreren.znbkxx.testreview.paperTraining.aikf

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import com.zenreren.answer.manager.TaskManager
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.entity.TaskControlBean
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkk.base.utils.TimeUtils
import com.zenreren.znbkk.base.utils.isNull
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.beanUtil.convert2ExamViewBean
import com.zenreren.znbkxx.testreview.databinding.ActivityPaperTrainingCollegeBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel
import com.zenreren.answer.model.bean.ExamViewBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CollegeKfPaperOverdueActivity : BaseVBActivity<PublicViewModel,
        ActivityPaperTrainingCollegeBinding>(ActivityPaperTrainingCollegeBinding::inflate),
    View.OnClickListener {

    companion object {
        /**
         * Stores the four identifiers as extras that the lazy properties below read back by the
         * same keys; a missing one becomes the text "null".
         */
        fun launch(
            context: Context,
            setId: String,
            paperId: String,
            examType: String,
            courseClassId: String
        ) {
            val intent = Intent(context, CollegeKfPaperOverdueActivity::class.java)
            intent.putExtra("SetID", setId)
            intent.putExtra("PaperID", paperId)
            intent.putExtra("ExamType", examType)
            intent.putExtra("CourseClassId", courseClassId)
            context.startActivity(intent)
        }
    }

    private val setId: String by lazy {
        intent.getStringExtra("SetID").toString()
    }

    private val paperId: String by lazy {
        intent.getStringExtra("PaperID").toString()
    }

    private val examType: String by lazy {
        intent.getStringExtra("ExamType").toString()
    }

    private val courseClassId: String by lazy {
        intent.getStringExtra("CourseClassId").toString()
    }

    //试卷渲染的管理类
    private val manager: TaskManager by lazy {
        // One instance, created on first use, loads the fragment and later closes audio and shows
        // the answer-sheet dialog.
        TaskManager()
    }

    /**
     * Stays null until the detail arrives, which onClick checks before opening the answer sheet.
     */
    private var examViewBean: ExamViewBean? = null //渲染试卷的核心数据

    override fun providerVMClass(): Class<PublicViewModel>? = PublicViewModel::class.java

    override fun initView() {
        //注册EventBus
        EventBus.getDefault().register(this)
        // 设置当前页面为训练态
        ConstantBean.taskState = TaskState.TRAINING
        binding.ivBack.setOnClickListener(this)
        binding.ivAnswerSheet.setOnClickListener(this)

        //设置计时器
        binding.chronometerTime.visibility = View.VISIBLE
        val stringTime = "0"
        binding.chronometerTime.base = TimeUtils.convertStrTimeToLong(stringTime)

        // The message stays until the detail observer or the error path calls stopLoad.
        startLoad("正在获取试卷信息...")
        viewModel.getPaperDetailKfCollege(paperId, setId, examType, courseClassId)
    }

    override fun startObserve() {
        super.startObserve()
        viewModel.paperDetailKfCollege.observe(this) {
            val paperName = it.paperName
            val setName = it.setName
            // Example: paperName "Unit 3" with setName "A" gives "Unit 3(A)"; an empty setName
            // leaves just "Unit 3".
            if (setName.isEmpty()) {
                binding.tvPaperName.text = paperName
            } else {
                binding.tvPaperName.text = "${paperName}($setName)"
            }
            examViewBean = convert2ExamViewBean(it)
            // Example: a 2000 px decor view with dp2px(100F) returning 300 gives a 1700 px
            // answer-sheet dialog; the height is taken when the response arrives.
            val answerSheetViewHeight = window.decorView.height - DensityUtils.dp2px(100F)
            val taskControlBean = TaskControlBean()
            taskControlBean.answerSheetDialogHeight = answerSheetViewHeight
            taskControlBean.mediaAnswerSaveType = 0
            taskControlBean.loadToLead = true
            // The four zero indexes start rendering at the first type, question, child and item.
            taskControlBean.loadTypIndex = 0
            taskControlBean.loadQuesIndex = 0
            taskControlBean.loadChildIndex = 0
            taskControlBean.loadItemIndex = 0
            taskControlBean.enableAnwer = 0
            taskControlBean.forceOpenPlay = true
            taskControlBean.setIsCloseAnswerSheetSubmitBtn(0)
            manager.loadTaskFragment(supportFragmentManager, taskControlBean, examViewBean!!)

            // The answer-sheet button is shown only after the task fragment has been loaded.
            binding.ivAnswerSheet.visibility = View.VISIBLE
            stopLoad()
        }
        // Any error message replaces the loading text, then after 1000 ms the loading view is
        // hidden and the page finishes.
        viewModel.errorMsg.observe(this) {
            startLoad("试卷信息获取出错了，稍后将返回上一页...")
            Handler().postDelayed({
                stopLoad()
                finish()
            }, 1000)
        }
    }

    /**
     * 监听当前题目的切换
     */
    @Subscribe
    fun onPageSelected(bean: SwitchQuesEventBean) {
        // Only switchType 0 closes audio; other switch types leave playback as it is.
        if (bean.switchType == 0) {
            //当页面切换时，关闭所有音频
            manager.closeAllPaperAudioPlay(supportFragmentManager)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.iv_answerSheet -> {
                if (isNull(examViewBean)) return
                manager.showPaperAnswerSheetDialog(supportFragmentManager)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in initView.
        EventBus.getDefault().unregister(this)
    }
}
