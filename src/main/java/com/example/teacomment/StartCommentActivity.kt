/*
 * Teacher review screen for one exam paper. It requests per-question analysis from the view model,
 * converts the result, and has TaskManager load a question fragment into the fcv container at the
 * current position. EventBus question-switch events toggle a control group and redraw the
 * loss-rate label. Taps open the answer sheet, the answer analysis, the knowledge points, or the
 * review-publishing screen. examViewBean exists only after the analysis arrives, so the
 * answer-sheet, analysis and publish handlers return early before then; the EventBus registration
 * in initView is paired with the unregister in onDestroy.
 */
package com.example.teacomment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.example.teacomment.comment.TeaHomeworkReviewActivity
import com.example.teacomment.netHelper.CheckScoreViewModel
import com.zenreren.answer.manager.TaskManager
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.entity.TaskControlBean
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean
import com.zenreren.answer.view.activity.EvKnowledgeListActivity
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkxx.testreview.databinding.ActivityCommentStartBinding
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StartCommentActivity : BaseVBActivity<CheckScoreViewModel, ActivityCommentStartBinding>(
    ActivityCommentStartBinding::inflate
), View.OnClickListener {

    /**
     * Assigned only inside the quesAnalysis observer; the isInitialized checks in onClick depend
     * on this.
     */
    private lateinit var examViewBean: ExamViewBean
    /**
     * Falls back to 0 when the launching intent has no "layer" extra.
     */
    private val layer by lazy { intent.getIntExtra("layer", 0) } // 层级
    /**
     * Calling toString on the nullable extra turns a missing value into the text "null" rather
     * than null; the same holds for the string fields below.
     */
    private val paperID by lazy { intent.getStringExtra("paperID").toString() } // 试卷id
    private val setID by lazy { intent.getStringExtra("setID").toString() } // 任务设置id
    private val courseId by lazy { intent.getStringExtra("courseId").toString() } // 班级课程id
    private val sysID by lazy { intent.getStringExtra("sysID").toString() }
    private val stageNo by lazy { intent.getStringExtra("stageNo").toString() } // 阶段
    private val manager: TaskManager by lazy { TaskManager() }

    companion object {
        /**
         * Writes the extras under the same keys the lazy fields read, so a key renamed here must
         * also be renamed there.
         */
        fun launch(
            mContext: Context,
            paperID: String,
            setID: String,
            layer: Int,
            stageNo: String,
            courseId: String,
            sysID: String
        ) {
            val intent = Intent(mContext, StartCommentActivity::class.java)
            intent.putExtra("layer", layer)
            intent.putExtra("setID", setID)
            intent.putExtra("paperID", paperID)
            intent.putExtra("stageNo", stageNo)
            intent.putExtra("courseId", courseId)
            intent.putExtra("sysID", sysID)
            mContext.startActivity(intent)
        }
    }

    override fun providerVMClass(): Class<CheckScoreViewModel> = CheckScoreViewModel::class.java

    override fun initView() {
        // Must run before any SwitchQuesEventBean is posted, or onEventMainThread misses it.
        EventBus.getDefault().register(this)
    
        // The loading overlay stays visible until the observer hides it once analysis data
        // arrives.
        binding.RlGifLoading.root.visibility = View.VISIBLE
        binding.sbtnBack.setOnClickListener(this)
        binding.ivAnswerSheet.setOnClickListener(this) // 答题卡
        binding.ivKlg.setOnClickListener(this) // 知识点
        binding.ivAnalysis.setOnClickListener(this) // 答案解析
        binding.btnPublish.setOnClickListener(this)

        // Starts the request; the result reaches the quesAnalysis observer registered in
        // startObserve.
        viewModel.getPaperQuesAnalysis(layer, paperID, setID, stageNo, courseId, sysID)
    }

    override fun startObserve() {
        viewModel.quesAnalysis.observe(this) { quesAnalysisBean ->
            if (quesAnalysisBean.typeList.isNullOrEmpty()) {
                binding.ivAnswerSheet.visibility = View.GONE
                binding.tvTitle.text = ""
            } else {
                binding.ivAnswerSheet.visibility = View.VISIBLE
                binding.tvTitle.text = quesAnalysisBean.paperName + "的讲评"
            }
            binding.RlGifLoading.root.visibility = View.GONE
            // 初始化考试视图对象：
            val quesIndex = manager.getAllRealIndex(supportFragmentManager)
            // Answer-sheet dialog height is the window height minus 100 dp in pixels; for example,
            // 1920 px on a density-3 screen gives 1920 − 300 = 1620.
            val orientationHeight = window.decorView.height - DensityUtils.dp2px(100f)
            // 1. 创建自己所需要的UI类
            examViewBean = viewModel.convert2ExamViewBean(quesAnalysisBean)
            // 2. 加载ui视图
            manager.run {
                // Positions come from getAllRealIndex, so the loaded fragment opens at whatever
                // question TaskManager currently reports.
                loadTaskFragment(
                    supportFragmentManager, TaskControlBean().apply {
                        this.hideLeadPagerScore = true
                        this.answerSheetDialogHeight = orientationHeight
                        this.mediaAnswerSaveType = 0
                        this.loadToLead = true
                        // 定位坐标
                        this.loadTypIndex = quesIndex.typeIndex
                        this.loadQuesIndex = quesIndex.quesIndex
                        this.loadChildIndex = quesIndex.childIndex
                        this.loadItemIndex = quesIndex.itemIndex
                    }, examViewBean.typeList, R.id.fcv
                )
            }
            // 此次的任务状态
            ConstantBean.setTaskState(TaskState.ORIGINAL)
        }

    }
    /**
     * With no threadMode set, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun onEventMainThread(event: SwitchQuesEventBean) {
        // A value of 1 marks the lead page, which hides the control group; any other value shows
        // it.
        if (event.isLeaderPage == 1) {
            binding.group.visibility = View.GONE
        } else {
            binding.group.visibility = View.VISIBLE
        }

        // Only switchType 0 recomputes the loss rate; other switch types change only the group
        // visibility.
        if (event.switchType == 0) { // 切换题目
            // 获取当前实际角标
            val quesIndex = manager.getAllRealIndex(supportFragmentManager)
            // 复原失分率显示：
            val lossRate = examViewBean.typeList!![quesIndex.typeIndex].quesList!![quesIndex.quesIndex].lossRate!!.toDouble()
            // Loss rate 0.456 becomes 45.6, rounds half-up to 46 and shows as "失分率:46%"; a
            // negative value shows "--" instead.
            val lossRateStr = "失分率:${
                if (lossRate >= 0.0) "${BigDecimal.valueOf(lossRate).multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()}%"
                else "--"
            }"
            val spannableString = SpannableString(lossRateStr)
            val stateSpan = ForegroundColorSpan(Color.parseColor("#0099ff"))
            // The span starts just after the colon, so only the number or "--" is drawn in blue.
            spannableString.setSpan(
                stateSpan, lossRateStr.lastIndexOf(":") + 1, spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvLossRate.text = spannableString
        }

    }
    override fun onClick(v: View?) {
        when (v?.id) {
        
            // The back button just closes this screen.
            R.id.sbtn_back -> finish()
           
            R.id.iv_answer_sheet -> { // 答题卡
                if (!::examViewBean.isInitialized) return
                manager.showPaperAnswerSheetDialog(supportFragmentManager)
            }

            R.id.iv_analysis -> { // 答案解析
                if (!::examViewBean.isInitialized) return
                // The real index selects which question's ID is passed to AnswerAnalysisActivity.
                val quesIndex = manager.getAllRealIndex(supportFragmentManager)
                val intent2 = Intent(this, AnswerAnalysisActivity::class.java)
                intent2.putExtra("quesID", examViewBean.typeList!![quesIndex.typeIndex].quesList!![quesIndex.quesIndex].quesID)
                    .putExtra("paperID", examViewBean.paperID)//试卷id
                    .putExtra("courseClassID", courseId)
                    .putExtra("sysID", sysID)
                startActivity(intent2)
               
            }

            R.id.iv_klg -> { // 知识点
                // Uses getCurrentIndex, which returns a pair, and has no isInitialized guard,
                // unlike the other handlers.
                val quesIndex = manager.getCurrentIndex(supportFragmentManager)
                EvKnowledgeListActivity.loadActivity(this, quesIndex.first, quesIndex.second, true)
            }

            R.id.btn_publish -> { // 发布讲评任务
                if (!::examViewBean.isInitialized) return
                // These hold the import and main knowledge-point unique codes, each joined with
                // "|".
                var importKlgNameS = ""
                var mainknowledgepointNameS = ""
                val names = arrayListOf<String>()
                val uniqueCodes = arrayListOf<String>()
                //当前题目角标
                val quesIndex = manager.getAllRealIndex(supportFragmentManager)
                // Counts for both knowledge lists; a null list throws here through the non-null
                // assertion.
                val importKlgNum = examViewBean.typeList!![quesIndex.typeIndex].quesList!![quesIndex.quesIndex].importKlgList!!.size
                val mainKlgNum = examViewBean.typeList!![quesIndex.typeIndex].quesList!![quesIndex.quesIndex].mainKlgList!!.size

                // Joins the codes in order; for example, codes A then B give "A|B". The first code
                // is asserted non-null, while later ones are appended as they are.
                for (numA in 0 until  importKlgNum){
                    val importKlgName = examViewBean.typeList!![quesIndex.typeIndex]
                    importKlgNameS = if (importKlgNameS.isEmpty()) importKlgName.quesList!![quesIndex.quesIndex].importKlgList!![numA].uniqueCode!!
                    else importKlgNameS + "|" + importKlgName.quesList!![quesIndex.quesIndex].importKlgList!![numA].uniqueCode
                }
                for (numB in 0 until mainKlgNum){
                    val mainknowledgepointName = examViewBean.typeList!![quesIndex.typeIndex]
                    //用“|”拼接知识点
                    mainknowledgepointNameS = if (mainknowledgepointNameS.isEmpty()) mainknowledgepointName.quesList!![quesIndex.quesIndex].mainKlgList!![numB].uniqueCode!!
                    else mainknowledgepointNameS + "|" + mainknowledgepointName.quesList!![quesIndex.quesIndex].mainKlgList!![numB].uniqueCode

                }
                // names and uniqueCodes take the import entries first and then the main entries.
                // Null names or codes are skipped separately, so the two lists can differ in
                // length.
                names.clear()
                uniqueCodes.clear()
                for (number in 0 until importKlgNum) {
                    val importKlgName =
                        examViewBean.typeList!![quesIndex.typeIndex].quesList!![quesIndex.quesIndex].importKlgList!![number].name
                    importKlgName?.let { names.add(it) }
                    val importKlgPoint =
                        examViewBean.typeList!![quesIndex.typeIndex].quesList!![quesIndex.quesIndex].importKlgList!![number].uniqueCode
                    importKlgPoint?.let { uniqueCodes.add(it) }
                }
                for (number in 0 until mainKlgNum) {
                    val mainQuesTypeName = examViewBean.typeList!![quesIndex.typeIndex].quesList!![quesIndex.quesIndex].mainKlgList!![number].name
                    mainQuesTypeName?.let { names.add(it) }
                    val mainQuesTypePoint = examViewBean.typeList!![quesIndex.typeIndex].quesList!![quesIndex.quesIndex].mainKlgList!![number].uniqueCode
                    mainQuesTypePoint?.let { uniqueCodes.add(it) }
                }

               
                // The current question's ID, genre ID and typeNo are passed on as question code,
                // genre and answer code.
                val questionCode = examViewBean.typeList!![quesIndex.typeIndex].quesList!![quesIndex.quesIndex].quesID
                val genreID = examViewBean.typeList!![quesIndex.typeIndex].quesList!![quesIndex.quesIndex].genreID
                val answerCode = examViewBean.typeList!![quesIndex.typeIndex].quesList!![quesIndex.quesIndex].typeNo

                // Each non-null assertion here throws if that field of the current question is
                // null.
                TeaHomeworkReviewActivity.launch(
                    this,
                    courseId,
                    layer,
                    paperID,
                    questionCode!!,
                    genreID!!,
                    answerCode!!,
                    importKlgNameS,
                    mainknowledgepointNameS,
                    names,
                    uniqueCodes
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after super.onDestroy so the destroyed activity receives no further events.
        EventBus.getDefault().unregister(this)
    }

}
