/*
 * Shows a read-only review of a paper's questions, placed in a fragment by TaskManager and fed
 * from a CognitiveBean that reaches the activity through a static companion field rather than the
 * intent. launch stores that bean, rebuilds parts of its type list with DemoCreateJson, and starts
 * the activity with three start indices as extras; initView finishes at once if no bean was
 * stored. Toolbar clicks and EventBus events find the question in play, either through
 * manager.getCurrentIndex or from indices carried by the event. They then ask PublicViewModel for
 * favourite and note info, comment details or notations, and observe its LiveData to update the
 * cached question beans or open other screens. Leaving by the back icon or back key posts a
 * learning record spanning the time since the activity object was created.
 */
package com.zenreren.znbkxx.testreview.paperLookAnalysis.aiPersonal

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.hjq.toast.Toaster
import com.zenreren.ai.mark.mark.NotesActivity
import com.zenreren.ai.mark.mark.bean.note.CommentItem
import com.zenreren.answer.manager.TaskManager
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.model.entity.TaskControlBean
import com.zenreren.answer.model.eventBean.CommentDetailEventBean
import com.zenreren.answer.model.eventBean.CommentsNoteEventBean
import com.zenreren.answer.model.eventBean.KlgEventBean
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.view.activity.CompositionCommentActivity
import com.zenreren.answer.view.activity.EvKnowledgeListActivity
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean
import com.zenreren.klgcourseware.ui.newKlg.KlgManager
import com.zenreren.note.entity.create.NoteBuildParamsBean
import com.zenreren.note.manager.NoteManager
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.bean.MyNoteItemBean
import com.zenreren.znbkk.base.helper.BaseDataHelper
import com.zenreren.znbkk.base.livedata.observeNew
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.aibkTools.DemoCreateJson
import com.zenreren.znbkxx.testreview.databinding.ActivityPaperLookMiddleBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NotationBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Locale

class AiPersonalLookPaperActivity :
    BaseVBActivity<PublicViewModel, ActivityPaperLookMiddleBinding>(
        ActivityPaperLookMiddleBinding::inflate
    ), View.OnClickListener {
    /**
     * Refreshed from the manager's page index on every question-switch event whose switchType is
     * 0.
     */
    private var currentVpParentIndex = 0
    /**
     * Formats both the start and end timestamps sent by postLearnActivity, using the device's
     * default locale.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Captured when the activity object is constructed, so the reported session starts slightly
     * before initView runs.
     */
    private val startTime = System.currentTimeMillis()

    override fun providerVMClass(): Class<PublicViewModel> = PublicViewModel::class.java

    /**
     * Each index falls back to 0, the first type, question or child, when the extra is absent.
     */
    private val typeIndex: Int by lazy { intent.getIntExtra("typeIndex", 0) }
    private val quesIndex: Int by lazy { intent.getIntExtra("quesIndex", 0) }
    private val childIndex: Int by lazy { intent.getIntExtra("childIndex", 0) }
    private var paperId = ""
    private var paperName = ""
    private var setName = ""

    /**
     * This one TaskManager places the question fragment, and every later getCurrentIndex call
     * reads the current position back from it.
     */
    private val manager: TaskManager by lazy {
        TaskManager()
    }


    /**
     * Returns before any !! read of the bean, because those reads would throw if launch never
     * assigned it.
     */
    override fun initView() {
        if (!hasBean()) {
            finish()
            return
        }
        // Sets the shared task state to LOOKING before the question fragment is loaded.
        ConstantBean.setTaskState(TaskState.LOOKING)
        // Registration lets the @Subscribe methods below receive events; onDestroy unregisters.
        EventBus.getDefault().register(this)
        paperId = cognitiveBean.paperID!!
        paperName = cognitiveBean.paperName!!

        binding.ivBack.setOnClickListener(this)
        binding.ivNote.setOnClickListener(this)
        binding.ivFavorite.setOnClickListener(this)
        binding.ivKnowledge.setOnClickListener(this)
        binding.ivAnswerSheet.setOnClickListener(this)
        binding.tvQuesInfo.setOnClickListener(this)
        loadPaperView()
    }

    private fun loadPaperView() {
        //设置标题
        binding.tvTitle.visibility = View.VISIBLE
        paperId = cognitiveBean.paperID!!
        paperName = cognitiveBean.paperName!!
        setName = cognitiveBean.setName!!
        // Example: paperName "Unit 1" with an empty setName gives "Unit 1的详情", and with setName
        // "A" it gives "Unit 1(A)的详情".
        if (setName.isEmpty()) binding.tvTitle.text = "${paperName}的详情"
        else binding.tvTitle.text = "$paperName($setName)的详情"

        binding.tvQuesInfo.visibility = View.VISIBLE
        binding.tvQuesInfo.setOnClickListener(this)
        //判断有无听力，无听力
        if (cognitiveBean.bigAudioPath.isEmpty()) {
            // Without audio, the bare type list is loaded into layout_question_content, starting
            // at the indices from the intent.
            manager.loadTaskFragment(
                supportFragmentManager, TaskControlBean().apply {
                    loadTypIndex = typeIndex
                    loadQuesIndex = quesIndex
                    loadChildIndex = childIndex
                }, cognitiveBean.typeList, R.id.layout_question_content
            )
        }

        //有听力情况
        else {
            // With audio, pinyin support is set up first, and the type list travels in an
            // ExamViewBean together with bigAudioPath into R.id.fl instead.
            manager.initPinyin(this, this)
            manager.loadTaskFragment(
                supportFragmentManager, TaskControlBean().apply {
                    loadTypIndex = typeIndex
                    loadQuesIndex = quesIndex
                    loadChildIndex = childIndex
                }, ExamViewBean().apply {
                    typeList = cognitiveBean.typeList
                    bigAudioPath = cognitiveBean.bigAudioPath
                }, R.id.fl
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                MyNoteItemBean()
                backToAnswerSheetActivity()
            }
            R.id.iv_answer_sheet -> manager.showPaperAnswerSheetDialog(supportFragmentManager)
            R.id.iv_note -> note()
            R.id.iv_knowledge -> {
                // getCurrentIndex yields nullable indices, which are forced non-null here and
                // passed on with true.
                val (typeIndex, quesIndex, _) = manager.getCurrentIndex(supportFragmentManager)
                EvKnowledgeListActivity.loadActivity(this, typeIndex!!, quesIndex!!, true)
            }
            R.id.iv_favorite -> fav()
        }
    }

    /**
     * The observer copies noteID and isFavourite from only the first element of the result into
     * the cached question. It also sets isGetInfor, which fav() requires before it will toggle
     * anything.
     */
    private fun getNoteAndFavInfo(typeIndex: Int, quesIndex: Int, quesIds: String) {
        viewModel.getNoteAndFavInfo(quesIds, "P12")
        viewModel.noteAndFav.observeNew(this) {
            cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].isGetInfor = true
            cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].noteID = it[0].noteID
            cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].isFavourite = it[0].isFavourite
            if (it[0].isFavourite)
                binding.ivFavorite.setImageResource(R.mipmap.icon_collection_select)
            else
                binding.ivFavorite.setImageResource(R.mipmap.icon_collection_unselect)
        }
    }

    /**
     * Toggles the cached flag and the icon before the request is sent, then tells the server 1 to
     * add or 0 to remove.
     */
    private fun fav() {
        val (typeIndex, quesIndex, _) = manager.getCurrentIndex(supportFragmentManager)
        // Until getNoteAndFavInfo has filled this question, the toggle is refused with an error
        // toast.
        if (!cognitiveBean.typeList!![typeIndex!!].quesList!![quesIndex!!].isGetInfor) {
            Toaster.show("访问出错...")
            return
        }
        val isFavourite: Int

        // Example: a question already marked favourite sends 0, is set to false and switches to
        // the unselected icon.
        if (cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].isFavourite) {
            isFavourite = 0
            cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].isFavourite = false
            binding.ivFavorite.setImageResource(R.mipmap.icon_collection_unselect)
            Toaster.show("取消收藏")
        } else {
            isFavourite = 1
            cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].isFavourite = true
            binding.ivFavorite.setImageResource(R.mipmap.icon_collection_select)
            Toaster.show("收藏成功")
        }

        val genreID = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].genreID
        val quesBrief = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].quesBrief
        val quesID = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].quesID
        val typeNo = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].typeNo

        // genreID is stored as text and parsed with toInt here; a non-numeric value throws
        // NumberFormatException.
        viewModel.saveOrDeleteFavourite(
            isFavourite, genreID!!.toInt(), quesBrief!!, quesID!!, typeNo!!, 0, "P12"
        )
    }

    /**
     * Builds note parameters from the current question's ID, its type's name and the paper ID,
     * then opens the note list.
     */
    private fun note() {
        val (typeIndex, quesIndex, _) = manager.getCurrentIndex(supportFragmentManager)
        val typeName = cognitiveBean.typeList!![typeIndex!!].typeName
        val quesID = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex!!].quesID
        val paperID = cognitiveBean.paperID
        NoteBuildParamsBean().apply {
            sysID = "P12"
            materialID = quesID
            materialName = typeName
            resourceName = "AI一对一"
            resourceID = paperID
        }.let {
            NoteManager.launcherNoteListActivity(this, it)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        backToAnswerSheetActivity()
    }


    /**
     * Shared by the back icon and the back key: records the session first, then closes.
     */
    private fun backToAnswerSheetActivity() {
        postLearnActivity()
        finish()
    }

    private fun postLearnActivity() {
        val timeInMillis = System.currentTimeMillis()
        val endTime = simpleDateFormat.format(timeInMillis)
        // This local startTime shadows the field, whose millis value is still read on the
        // right-hand side.
        val startTime = simpleDateFormat.format(startTime)
        val examType = BaseDataHelper.personalExamTypeID
        val globalGrade = CurrentUser.GlobalGrade
        // paperId "p1" and examType "3" give "PaperID=p1&ExamType=3"; a globalGrade containing "K" sends
        // only "PaperID=p1".
        val queryString = if (globalGrade.contains("K")) {
            "PaperID=${paperId}"
        } else {
            "PaperID=$paperId&ExamType=$examType"
        }
        viewModel.postLearnActivity(paperId, queryString, startTime, endTime)

    }

    /**
     * On a result with request code 0 and RESULT_OK, the returned NoteID is written into the
     * question at the current index.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == RESULT_OK) {
            val noteID: String? = data?.getStringExtra("NoteID")
            //NoteID为笔记ID
            val (typeIndex, quesIndex) = manager.getCurrentIndex(supportFragmentManager)
            cognitiveBean.typeList!![typeIndex!!].quesList!![quesIndex!!].noteID = noteID!!

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A switchType of 0 reloads favourite and note info for the newly shown question, using the
     * indices carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuesChangeSelect(eventBean: SwitchQuesEventBean) {
        if (eventBean.switchType == 0) {
            currentVpParentIndex =
                manager.getAllRealIndex(supportFragmentManager).currentPageIndex
            val quesID =
                cognitiveBean.typeList!![eventBean.typeIndex].quesList!![eventBean.quesIndex].quesID!!
            getNoteAndFavInfo(eventBean.typeIndex, eventBean.quesIndex, quesID)
        }
        //0为小题目，1为大题目,大题目设置不可见，
        if (eventBean.isLeaderPage == 0) {
            binding.ivKnowledge.visibility = View.VISIBLE
            binding.ivNote.visibility = View.VISIBLE
            binding.ivFavorite.visibility = View.VISIBLE
        } else {
            binding.ivKnowledge.visibility = View.GONE
            binding.ivNote.visibility = View.GONE
            binding.ivFavorite.visibility = View.GONE
        }
    }

    /**
     * childIndex and itemIndex are sent one-based: childIndex 0 and itemIndex 2 go out as 1 and 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentGet(eventBean: CommentDetailEventBean) {
        startLoad()
        viewModel.getCommentDetailToC(
            paperId,
            eventBean.quesID,
            eventBean.childIndex + 1,
            eventBean.itemIndex + 1,
            BaseDataHelper.personalExamTypeID,
            UserInfoBean.courseClassID
        )
        viewModel.detailComment.observeNew(this) { comment ->
            if (!CurrentUser.GlobalGrade.contains("K")) {
                comment.detailComment.scoreCats = comment.detailComment.scoreCatList!!
                comment.detailComment.sentences = comment.detailComment.sentList!!
                comment.detailComment.sentences.forEachIndexed { index, item ->
                    item.comment = comment.detailComment.sentList!![index].sentList
                    item.sntOri = comment.detailComment.sentList!![index].sentOri
                }
            }
            // The loading indicator started above is stopped only after the comment screen is
            // launched.
            CompositionCommentActivity.launch(this, comment, 1, eventBean.commentType)
            stopLoad()
        }
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    fun onCommentNoteEvent(eventBean: CommentsNoteEventBean) {
        startLoad()
        viewModel.getQuesNotations(paperId, eventBean.quesID)
        viewModel.notation.observeNew(this) {
            NotesActivity.start(this, eventBean.stuAnswer, false, initNotation(it))
            stopLoad()
        }
    }

    /**
     * Keeps order, one CommentItem per notation holding its start index, end index and text; an
     * empty input gives an empty list.
     */
    private fun initNotation(notation: List<NotationBean>): ArrayList<CommentItem> {
        val data: ArrayList<CommentItem> = ArrayList()
        notation.forEach {
            data.add(CommentItem(it.startIndex, it.endIndex, it.notation))
        }
        return data
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKlgEvent(event: KlgEventBean) {
        if (!TextUtils.isEmpty(event.klgCode)) {
            var bean = KlgConfigBean()
            bean.klgCode = event.klgCode
            bean.uniqueCode = event.uniqueCode
            bean.klgName = event.klgName
            bean.userPhoto = CurrentUser.PhotoPath
            bean.userName = CurrentUser.UserName
            bean.userID = CurrentUser.UserID
            // The flag is inverted: an event with training enabled sets closeBasicTrain to false.
            bean.closeBasicTrain = !event.isEnableTrain
            bean.basePlateUrl = AddressOperater(this).baseAddress
            KlgManager.gotoKlgCardMainActivity(this, bean)
        }
    }

    companion object {
        /**
         * Static and shared by every instance, so launch must assign it before the activity
         * starts; otherwise initView finishes the activity, and a later launch replaces it.
         */
        private lateinit var cognitiveBean: CognitiveBean
        private fun hasBean() = ::cognitiveBean.isInitialized

        /**
         * @param indexA 大题编号
         * @param indexB 小题编号
         * @param indexC 子题编号
         */
        fun launch(
            indexA: Int, indexB: Int, indexC: Int, activity: Activity, cognitiveBean: CognitiveBean
        ) {
            // Assigned before the intent is built, so the new activity finds the bean when
            // initView runs.
            this.cognitiveBean = cognitiveBean
            Intent(activity, AiPersonalLookPaperActivity::class.java).also {
                it.putExtra("typeIndex", indexA)
                it.putExtra("quesIndex", indexB)
                it.putExtra("childIndex", indexC)
                // The four rebuild passes run on the bean's type list before the activity starts,
                // so the fragment gets the rebuilt data.
                DemoCreateJson.rebuildImagePathList(cognitiveBean.typeList!!)
                DemoCreateJson.rebuildItemAskList(cognitiveBean.typeList!!)
                DemoCreateJson.rebuildIndentArticle(cognitiveBean.typeList!!)
                DemoCreateJson.rebuildItemScore(cognitiveBean.typeList!!)
                // Started for a result with request code 1.
                activity.startActivityForResult(it, 1)
            }
        }
    }
}
