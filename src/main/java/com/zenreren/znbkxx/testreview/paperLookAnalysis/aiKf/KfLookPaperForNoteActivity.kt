/*
 * Displays the analysis of an already finished paper together with its question tree. The data
 * comes from a middle-school request or a college request, chosen by whether
 * CurrentUser.GlobalGrade contains "K". initView starts the request, and one of the two observers
 * in startObserve then fills cognitiveBean, rebuilds its lists, publishes it to
 * ConstantBean.cognitiveBean and passes it to TaskManager, which hosts the question pages in
 * R.id.fl. After that, EventBus events track the current question, switch toolbar buttons and open
 * composition comments or notations. Leaving through BtnBack or the system back key posts a
 * learning-activity record with the start and end timestamps before the screen finishes.
 */
package com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf

import android.app.Activity
import android.content.Intent
import android.view.View
import com.hjq.toast.Toaster
import com.zenreren.ai.mark.mark.NotesActivity
import com.zenreren.ai.mark.mark.bean.note.CommentItem
import com.zenreren.answer.manager.TaskManager
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.entity.TaskControlBean
import com.zenreren.answer.model.eventBean.CommentDetailEventBean
import com.zenreren.answer.model.eventBean.CommentsNoteEventBean
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean
import com.zenreren.answer.util.paperUtils.PaperDataUtils
import com.zenreren.answer.view.activity.CompositionCommentActivity
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.note.entity.create.NoteBuildParamsBean
import com.zenreren.note.manager.NoteManager
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.bean.MyNoteItemBean
import com.zenreren.znbkk.base.livedata.observeNew
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkk.base.utils.isNull
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.aboutDialog.ShowDialogTools
import com.zenreren.znbkxx.testreview.aibkTools.DemoCreateJson
import com.zenreren.znbkxx.testreview.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.testreview.databinding.AibkActivityPaperAnalysisBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NotationBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Click handlers and event subscribers index into cognitiveBean.typeList, so they depend on one of
 * the observers having assigned the lateinit field first.
 */
class KfLookPaperForNoteActivity :
    BaseVBActivity<PublicViewModel, AibkActivityPaperAnalysisBinding>(AibkActivityPaperAnalysisBinding::inflate),
    View.OnClickListener {

    /**
     * Assigned only by the two observers, which replace it whole; typeList holds the
     * type-then-question tree that every index pair in this class refers to.
     */
    private lateinit var cognitiveBean: CognitiveBean
    /**
     * Set only by the stuAnswerDetail observer; getFullScore reads it, so it must be assigned
     * before fullScore is computed.
     */
    private lateinit var examViewBean: ExamViewBean
    /**
     * Holds the page index from the latest SwitchQuesEventBean handled by onPageSelected.
     */
    private var quesPosition: Int = 0
    /**
     * Captured when the activity object is constructed, and used as the start time of the learning
     * record in postLearnActivity.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * One formatter serves both timestamps of the learning record, so start and end share the same
     * pattern and the device locale.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Each extra is read once, on first access; a missing extra turns into the text "null" through
     * toString, not into a Kotlin null.
     */
    private val setId by lazy {
        intent.getStringExtra("SetID").toString()
    }
    private val paperId by lazy {
        intent.getStringExtra("PaperID").toString()
    }
    private val quesId by lazy {
        intent.getStringExtra("QuesId").toString()
    }
    private val examType by lazy {
        //考试类型
        intent.getStringExtra("ExamType").toString()
    }
    private val courseClassId by lazy {
        intent.getStringExtra("CourseClassID").toString()
    }
    private val sysId by lazy {
        intent.getStringExtra("SysID").toString()
    }
    companion object {
        /**
         * The extra keys written here must match the keys read by the lazy properties above, or
         * those properties fall back to "null".
         */
        fun launch(
            activity: Activity,
            setId: String,
            paperId: String,
            quesId: String,
            examType: String,
            courseClassId: String,
            sysId: String
        ) {
            activity.startActivity(
                Intent(activity, KfLookPaperForNoteActivity::class.java).apply {
                    putExtra("SetID", setId)
                    putExtra("PaperID", paperId)
                    putExtra("QuesId", quesId)
                    putExtra("ExamType", examType)
                    putExtra("CourseClassID", courseClassId)
                    putExtra("SysID", sysId)
                })
        }
    }

    override fun providerVMClass(): Class<PublicViewModel> {
        return PublicViewModel::class.java
    }

    private var quesScoreInfo = ""//试题信息，分数，难易度之类的
    private var currentQuesId = ""//当前的题目id
    /**
     * This single instance both loads the fragments and later resolves the current page, so
     * getCurrentIndex and getAllRealIndex only make sense after loadTaskFragment has run on it.
     */
    private val manager: TaskManager by lazy {
        TaskManager()
    }


    override fun initView() {
        // The global task state is set to LOOKING before any fragment is loaded.
        ConstantBean.taskState = TaskState.LOOKING
        // This registration is paired with unregister in onDestroy, and it is what lets the
        // @Subscribe methods below receive events.
        EventBus.getDefault().register(this)
        binding.BtnFav.visibility = View.GONE
        binding.BtnBack.setOnClickListener(this)
        binding.BtnNote.setOnClickListener(this)
        binding.BtnFav.setOnClickListener(this)
        binding.BtnZsd.setOnClickListener(this)
        binding.BtnAnswerSheet.setOnClickListener(this)
        binding.TvQuesInfor.setOnClickListener(this)

        // Seeding currentQuesId with the launch question lets BtnZsd find a position before any
        // page switch has been reported.
        currentQuesId = quesId
        getKfPaperAnalysisInfo()
    }

    override fun startObserve() {
        super.startObserve()


        viewModel.stuAnswerDetail.observe(this) { it ->
            this.examViewBean = it
            cognitiveBean = CognitiveBean().also {
                it.typeList = examViewBean.typeList
                it.paperID = paperId
                it.paperName = examViewBean.paperName
                it.setName = examViewBean.setName
                it.score = examViewBean.score
                // duration is converted to an Int, and fullScore holds the summed type scores as
                // text, for example "100.0".
                it.duration = examViewBean.duration!!.toInt()
                it.state = examViewBean.state
                it.fullScore = getFullScore().toString()
                it.globalGrade = CurrentUser.GlobalGrade
                it.bigAudioPath = examViewBean.bigAudioPath ?: ""
            }
            // All four rebuild calls act on the same typeList, and they run before ConstantBean
            // and the fragments see it.
            PaperDataUtils.rebuildSortIndexListData(cognitiveBean.typeList)
            DemoCreateJson.rebuildImagePathList(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildItemAskList(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildIndentArticle(cognitiveBean.typeList!!)
            ConstantBean.cognitiveBean = cognitiveBean
            loadPaperView(cognitiveBean)
        }

        // The college path receives a ready CognitiveBean, and unlike the other path it also runs
        // rebuildItemScore on it.
        viewModel.kfPaperLookCollege.observe(this) {
            cognitiveBean = it
            PaperDataUtils.rebuildSortIndexListData(cognitiveBean.typeList)
            DemoCreateJson.rebuildImagePathList(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildItemAskList(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildIndentArticle(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildItemScore(cognitiveBean.typeList!!)
            ConstantBean.cognitiveBean = cognitiveBean
            loadPaperView(cognitiveBean)
        }
    }

    private fun getKfPaperAnalysisInfo() {
        // The loading indicator shown here is cleared in loadPaperView once the fragments are
        // loaded.
        startLoad("正在获取试题详情...")
        val userState = CurrentUser.GlobalGrade
        // The same "K" test on GlobalGrade also picks the request in postLearnActivity and in
        // onCommentGet, so all three calls use the same branch.
        if (userState.contains("K")) {
            viewModel.getKfPaperLookMiddle(paperId, setId)
        } else {
            viewModel.getKfPaperLookCollege(
                paperId,
                setId,
                courseClassId,
                examType,
                CurrentUser.UserID
            )
        }

    }


    /**************************************************************EventBus*************************************************************************/

    @Subscribe
    fun onPageSelected(event: SwitchQuesEventBean) {
        // This subscriber has no thread mode, so it runs on the thread that posts the event;
        // onQuesChangeSelect also receives the same SwitchQuesEventBean.
        val allIndex = manager.getAllRealIndex(supportFragmentManager)
        val currentPageIndex = allIndex.currentPageIndex
        // The type and question indices returned by TaskManager map the current page back to its
        // entry in cognitiveBean.
        val selectedQuesId =
            cognitiveBean.typeList!![allIndex.typeIndex].quesList!![allIndex.quesIndex].quesID!!
        currentQuesId = selectedQuesId
        quesPosition = currentPageIndex
    }

    private fun loadPaperView(paperAnalysisInfo: CognitiveBean) {
        binding.LlToolsView.visibility = View.VISIBLE
        binding.TvPaperName.visibility = View.VISIBLE
        binding.TvQuesInfor.visibility = View.VISIBLE
        binding.TvQuesInfor.setOnClickListener(this)
        //找到传入的 quesId 所在的大题和小题位置
        var loadTypeIndex = -1
        var loadQuesIndex = -1
        // The first child of the found question is always the one that opens.
        var loadChildIndex = 0
        // The scan covers every question; if quesId appears more than once the last match wins,
        // and if it is absent both indices stay at -1 when they reach TaskManager.
        cognitiveBean.typeList?.forEachIndexed { typeIndex, typeBean ->
            typeBean.quesList?.forEachIndexed { quesIndex, quesBean ->
                if (quesBean.quesID == quesId) {
                    loadTypeIndex = typeIndex
                    loadQuesIndex = quesIndex
                }
            }
        }
        manager.loadTaskFragment(supportFragmentManager, TaskControlBean().also {
            it.loadTypIndex = loadTypeIndex
            it.loadQuesIndex = loadQuesIndex
            it.loadChildIndex = loadChildIndex
        }, paperAnalysisInfo.typeList, R.id.fl)

        // Clears the indicator started in getKfPaperAnalysisInfo.
        stopLoad()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnBack -> {// 返回
                MyNoteItemBean()
                backToAnswerSheetActivity()
            }
            R.id.BtnNote -> note()
            R.id.BtnFav -> fav()
            R.id.BtnZsd -> {
                // The scan uses currentQuesId, which tracks page switches, so the knowledge-point
                // screen opens for the question on screen; if no question matches, both indices
                // stay at -1.
                var transferTypeIndex = -1
                var transferQuestIndex = -1
                cognitiveBean.typeList?.forEachIndexed { index, typeBean ->
                    typeBean.quesList?.forEachIndexed { index1, quesBean ->
                        if (currentQuesId == quesBean.quesID) {
                            transferTypeIndex = index
                            transferQuestIndex = index1
                        }
                    }
                }
                JumpActivityHelp.paperAnalysisJumpToKnowledgePointActivity(
                    this, cognitiveBean,
                    transferTypeIndex, transferQuestIndex
                )

            }
            R.id.BtnAnswerSheet -> {
                // quesScoreInfo is assigned only in the TvQuesInfor branch, so whether the answer
                // sheet opens depends on that text having been read.
                if (quesScoreInfo.isNull()) return
                manager.showPaperAnswerSheetDialog(supportFragmentManager)
            }
            R.id.TvQuesInfor -> {//试题难度等信息
                quesScoreInfo = binding.TvQuesInfor.text.toString()
                //测量出文字长度
                val paint = binding.TvQuesInfor.paint
                paint.textSize = binding.TvQuesInfor.textSize
                // The text is measured with the view's own paint and text size, so the result
                // matches the width it would take on screen.
                val width = paint.measureText(quesScoreInfo).toInt()
                //测量出文字控件的长度
                if (width > binding.TvQuesInfor.width - DensityUtils.dp2px(20f)) {
                    ShowDialogTools.showQuesScoreInfoDialog(
                        this,
                        quesScoreInfo
                    )
                }
            }

        }
    }

    private fun fav() {
        // getCurrentIndex returns a pair whose first value is the type index and whose second
        // value is the question index of the visible page.
        val temp = manager.getCurrentIndex(supportFragmentManager)
        val typeIndex = temp.first
        val quesIndex = temp.second
        val isGetInfor = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].isGetInfor
        if (!isGetInfor) {
            Toaster.show("访问出错...")
            return
        }

        // The local flag and the icon are flipped before the request is sent; favType 1 asks the
        // server to save the favourite and 0 asks it to delete it.
        val favType = if (cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].isFavourite) {
            cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].setIsFavourite(false)
            binding.BtnFav.setImageResource(R.mipmap.icon_collection_unselect)
            Toaster.show("取消收藏")
            0
        } else {
            cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].setIsFavourite(true)
            binding.BtnFav.setImageResource(R.mipmap.icon_collection_select)
            Toaster.show("收藏成功")
            1
        }
        val genreID = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].genreID
        val quesBrief = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].quesBrief
        val quesId = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].quesID
        val typeNo = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].typeNo
        viewModel.saveOrDeleteFavourite(
            favType,
            genreID!!.toInt(),
            quesBrief!!,
            quesId!!,
            typeNo!!,
            0,
            sysId,
        )
    }


    private fun note() {
        val currentIndex = manager.getCurrentIndex(supportFragmentManager)
        val typeIndex = currentIndex.first
        val quesIndex = currentIndex.second
        // The note title uses genreName when it is present and falls back to typeName when
        // genreName is null or empty.
        val typeName = if (cognitiveBean.typeList!![typeIndex].genreName.isNullOrEmpty()) {
            cognitiveBean.typeList!![typeIndex].typeName
        } else {
            cognitiveBean.typeList!![typeIndex].genreName
        }
        val materialId = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].quesID
        // This local paperId comes from the loaded bean and hides the intent-based property inside
        // note().
        val paperId = cognitiveBean.paperID
        val momentBean = NoteBuildParamsBean().apply {
            this.sysID = sysId
            this.materialID = materialId
            this.materialName = typeName
            this.resourceName = "考辅作业"
            // The resource key joins both ids with a pipe, for example "S1|P9" for setId S1 and
            // paperId P9.
            this.resourceID = setId + "|" + paperId
        }
        NoteManager.launcherNoteListActivity(this, momentBean)
    }

    /**************************************************************返回跳转*************************************************************************/

    fun postLearnActivity() {
        // The end time is taken at the moment of leaving, so the recorded span runs from the
        // construction of the activity to this call.
        val endTime = System.currentTimeMillis()
        val etime = simpleDateFormat.format(endTime)
        val stime = simpleDateFormat.format(startTime)
        val courseClassID = UserInfoBean.courseClassID
        val userState = CurrentUser.GlobalGrade
        if (userState.contains("K")) {
            // The middle-school target URL carries only PaperID and SetID.
            val targetURL = "PaperID=" + paperId + "&SetID=" + setId
            viewModel.pushLearnActivity(paperId, setId, targetURL, stime, etime)
        } else {
            // The college URL takes CourseClassID from UserInfoBean, not from the intent extra
            // read into courseClassId.
            val targetURL =
                "PaperID=$paperId&SetID=$setId&ExamType=$examType&CourseClassID=$courseClassID"
            viewModel.postClassLearnActivity(paperId, setId, targetURL, stime, etime)
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // The system back key goes through the same exit path as BtnBack, so it also posts the
        // learning record.
        backToAnswerSheetActivity()
    }

    private fun backToAnswerSheetActivity() {
        postLearnActivity()
        finish()
    }

    /**************************************************************生命周期*************************************************************************/

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**************************************************************EventBus*************************************************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuesChangeSelect(eventBean: SwitchQuesEventBean) {
        if (binding.BtnZsd == null) {
            return
        }
        // When isLeaderPage is 0, the knowledge-point and note buttons are shown; any other value
        // hides both of them.
        if (eventBean.isLeaderPage == 0) {
            binding.BtnZsd.visibility = View.VISIBLE
            binding.BtnNote.visibility = View.VISIBLE
        } else {
            binding.BtnZsd.visibility = View.GONE
            binding.BtnNote.visibility = View.GONE
        }

        // A UserType of 1 overrides the branch above and hides all three toolbar buttons whatever
        // the page is.
        if (CurrentUser.UserType == 1) {
            binding.BtnZsd.visibility = View.GONE
            binding.BtnNote.visibility = View.GONE
            binding.BtnFav.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentGet(eventBean: CommentDetailEventBean) {
        // The event carries zero-based indices and the request sends them one-based, so childIndex
        // 0 and itemIndex 2 are sent as 1 and 3.
        startLoad()
        //发网络请求
        val userState = CurrentUser.GlobalGrade
        if (userState.contains("K")) {
            viewModel.getCommentDetailMiddleKf(
                paperId,
                eventBean.quesID,
                eventBean.childIndex + 1,
                eventBean.itemIndex + 1
            )

        } else {
            viewModel.getCommentDetailCollegeKf(
                paperId,
                eventBean.quesID,
                eventBean.childIndex + 1,
                eventBean.itemIndex + 1,
                examType,
                UserInfoBean.courseClassID
            )
        }
        // A new observer is attached on every CommentDetailEventBean, and each response opens
        // CompositionCommentActivity and clears the loading indicator.
        viewModel.detailComment.observeNew(this) { detailBean: CompositionComment ->
            val globalGrade = CurrentUser.GlobalGrade
            if (!globalGrade.contains("K")) {
                // For college responses, scoreCatList and sentList are copied into the scoreCats
                // and sentences fields, and each sentence takes its comment and sntOri from the
                // sentList entry at the same index.
                detailBean.detailComment.scoreCats = detailBean.detailComment.scoreCatList!!
                detailBean.detailComment.sentences = detailBean.detailComment.sentList!!
                detailBean.detailComment.sentences.forEachIndexed { index, sentence ->
                    sentence.comment = detailBean.detailComment.sentList!![index].sentList
                    sentence.sntOri = detailBean.detailComment.sentList!![index].sentOri
                }
            }
            CompositionCommentActivity.launch(
                this,
                detailBean,
                1,
                eventBean.commentType
            )
            stopLoad()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentNoteEvent(eventBean: CommentsNoteEventBean) {
        startLoad()
        // The notation request is keyed by paper and question, and its result is converted by
        // initNotation before NotesActivity opens with the student's answer.
        viewModel.getQuesNotations(paperId, eventBean.quesID)
        viewModel.notation.observeNew(this) {
            NotesActivity.start(this, eventBean.stuAnswer, false, initNotation(it))
            stopLoad()
        }
    }

    /**************************************************************Function*************************************************************************/

    private fun initNotation(notation: List<NotationBean>): ArrayList<CommentItem> {
        // Each NotationBean becomes one CommentItem that keeps its start index, end index and
        // text, in the same order as the input; an empty input gives an empty list.
        val commentItem = ArrayList<CommentItem>()
        notation.forEach {
            commentItem.add(CommentItem(it.startIndex, it.endIndex, it.notation))
        }
        return commentItem
    }

    private fun getFullScore(): Float {
        // The result is the sum of totalScore over all types; for example, types worth 30, 40 and
        // 30 give 100.0f.
        var score = 0f
        examViewBean.typeList!!.forEach {
            score += it.totalScore!!.toFloat()
        }
        return score
    }
}
