/*
 * Shows a read-only review of a paper's questions, loading the question fragments through a
 * TaskManager from a CognitiveBean that the companion's launch stores statically. launch stores
 * the bean, runs the DemoCreateJson rebuild steps over its type list, and starts the activity for
 * a result; initView closes the screen at once if no bean was stored. EventBus events posted by
 * the question pages drive the note and favourite lookup on each question switch, and also open
 * the composition comment, notation and knowledge card screens. The top-bar buttons find their
 * question in the bean through the manager's current index. Leaving by either back path posts the
 * viewing time before finishing.
 */
package com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf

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
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.entity.TaskControlBean
import com.zenreren.answer.model.eventBean.CommentDetailEventBean
import com.zenreren.answer.model.eventBean.CommentsNoteEventBean
import com.zenreren.answer.model.eventBean.KlgEventBean
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean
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
import com.zenreren.znbkk.base.livedata.observeNew
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.aibkTools.DemoCreateJson
import com.zenreren.znbkxx.testreview.databinding.ActivityPaperLookCollegeBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NotationBean

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollegeKfLookPaperActivity :
    BaseVBActivity<PublicViewModel, ActivityPaperLookCollegeBinding>(ActivityPaperLookCollegeBinding::inflate),
    View.OnClickListener {
    /**
     * Page index taken from TaskManager each time a switchType 0 question change arrives.
     */
    private var currentVpParentIndex = 0
    /**
     * One formatter is shared by the start and stop timestamps in postLearnActivity, so both use
     * the same pattern and the device locale.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Captured when the activity object is created and used as the start of the viewing session
     * that postLearnActivity reports.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * Calling toString on a missing string extra gives the text "null", not a Kotlin null, so
     * later requests would carry that text.
     */
    private val paperId: String by lazy { intent.getStringExtra("PaperID").toString() }
    private val setId: String by lazy { intent.getStringExtra("SetID").toString() }
    /**
     * Missing index extras default to 0, which selects the first type, question or child.
     */
    private val typeIndex: Int by lazy { intent.getIntExtra("TypeIndex", 0) }
    private val quesIndex: Int by lazy { intent.getIntExtra("QuesIndex", 0) }
    private val childIndex: Int by lazy { intent.getIntExtra("ChildIndex", 0) }
    private val examType: String by lazy { intent.getStringExtra("ExamType").toString() }
    private val sysId: String by lazy { intent.getStringExtra("SysID").toString() }
    private var paperName = ""
    private var setName = ""
    /**
     * The same manager instance loads the fragments and later answers getCurrentIndex, so the
     * lookups only work against fragments it loaded.
     */
    private val manager: TaskManager by lazy { TaskManager() }

    override fun providerVMClass(): Class<PublicViewModel> {
        return PublicViewModel::class.java
    }

    override fun initView() {
        if (!hasBean()) {
            finish()
            return
        }
        // Puts the shared task state into LOOKING before any question fragment is loaded.
        ConstantBean.setTaskState(TaskState.LOOKING)
        EventBus.getDefault().register(this)
        paperName = cognitiveBean.paperName!!
        binding.ivBack.setOnClickListener(this)
        binding.ivNote.setOnClickListener(this)
        binding.ivFav.setOnClickListener(this)
        binding.ivKnowledgePoint.setOnClickListener(this)
        binding.ivAnswerSheet.setOnClickListener(this)
        binding.tvQuestionInfo.setOnClickListener(this)

        // User type 1 never sees the top bar; onQuesChangeSelect applies the same rule again on
        // non-leader pages.
        if (CurrentUser.UserType == 1) {
            binding.groupTopBar.visibility = View.GONE
        } else {
            binding.groupTopBar.visibility = View.VISIBLE
        }
        loadPaperView()
    }

    private fun loadPaperView() {
        binding.tvPaperName.visibility = View.VISIBLE
        paperName = cognitiveBean.paperName!!
        setName = cognitiveBean.setName!!
        // With paperName "A" and an empty setName the title is "A的详情"; with setName "B" it is
        // "A(B)的详情".
        if (setName.isEmpty()) {
            binding.tvPaperName.text = "${paperName}的详情"
        } else {
            binding.tvPaperName.text = "$paperName($setName)的详情"

        }
        binding.tvQuestionInfo.visibility = View.VISIBLE
        binding.tvQuestionInfo.setOnClickListener(this)
        // Without a big audio path, only the type list is loaded into layout_question_content.
        // With audio, pinyin support is set up first and an ExamViewBean carrying both the list
        // and the audio is loaded into R.id.fl.
        if (cognitiveBean.bigAudioPath.isEmpty()) {

            manager.loadTaskFragment(
                supportFragmentManager,
                TaskControlBean().apply {
                    loadTypIndex = typeIndex
                    loadQuesIndex = quesIndex
                    loadChildIndex = childIndex
                },
                cognitiveBean.typeList,
                R.id.layout_question_content
            )
        } else {
            manager.initPinyin(this, this)
            manager.loadTaskFragment(supportFragmentManager, TaskControlBean().apply {
                loadTypIndex = typeIndex
                loadQuesIndex = quesIndex
                loadChildIndex = childIndex
            }, ExamViewBean().apply {
                typeList = cognitiveBean.typeList
                bigAudioPath = cognitiveBean.bigAudioPath
            }, R.id.fl)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                MyNoteItemBean()
                backToAnswerSheetActivity()
            }
            R.id.iv_answerSheet -> {
                manager.showPaperAnswerSheetDialog(
                    supportFragmentManager
                )
            }
            R.id.iv_note -> {
                note()
            }
            R.id.iv_knowledge_point -> {
                // The returned pair holds the type index first and the question index second; both
                // are force-unwrapped, so a null part throws here.
                val currentIndex = manager.getCurrentIndex(
                    supportFragmentManager
                )
                EvKnowledgeListActivity.loadActivity(
                    this,
                    currentIndex.first!!,
                    currentIndex.second!!,
                    true
                )
            }

            R.id.iv_fav -> {
                fav()
            }
            else -> {
            }
        }
    }

    /**
     * Asks the view model for the question's note and favourite state with the code "P10". The
     * observer copies the first result item into the question at the given indices, sets
     * isGetInfor, and updates the star icon.
     */
    private fun getNoteAndFavInfo(typeIndex: Int, quesIndex: Int, quesIds: String) {
        viewModel.getNoteAndFavInfo(quesIds, "P10")
        viewModel.noteAndFav.observeNew(this) {
            cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].isGetInfor = true
            cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].noteID = it[0].noteID
            cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].isFavourite = it[0].isFavourite
            if (it[0].isFavourite) {
                binding.ivFav.setImageResource(R.mipmap.icon_collection_select)
            } else {
                binding.ivFav.setImageResource(R.mipmap.icon_collection_unselect)
            }

        }
    }

    private fun fav() {
        val currentIndex = manager.getCurrentIndex(
            supportFragmentManager
        )
        // fav works only after getNoteAndFavInfo has answered for this question; until then it
        // shows an error toast and sends nothing.
        if (!cognitiveBean.typeList!![currentIndex.first!!].quesList!![currentIndex.second!!].isGetInfor) {
            Toaster.show("访问出错...")
            return
        }

        // 1 asks the server to add a favourite and 0 to remove it. For example, a question that is
        // currently a favourite is flipped to false locally, its icon is cleared, and 0 is sent.
        var isFavourite = 0

        if (cognitiveBean.typeList!![currentIndex.first!!].quesList!![currentIndex.second!!].isFavourite) {
            cognitiveBean.typeList!![currentIndex.first!!].quesList!![currentIndex.second!!].isFavourite =
                false
            binding.ivFav.setImageResource(R.mipmap.icon_collection_unselect)
            Toaster.show("取消收藏")
        } else {
            cognitiveBean.typeList!![currentIndex.first!!].quesList!![currentIndex.second!!].isFavourite =
                true
            binding.ivFav.setImageResource(R.mipmap.icon_collection_select)
            Toaster.show("收藏成功")
            isFavourite = 1
        }
        // The local flag and icon change before this request is made. genreID goes through toInt,
        // so a non-numeric value throws NumberFormatException.
        viewModel.saveOrDeleteFavourite(
            isFavourite,
            cognitiveBean.typeList!![currentIndex.first!!].quesList!![currentIndex.second!!].genreID!!.toInt(),
            cognitiveBean.typeList!![currentIndex.first!!].quesList!![currentIndex.second!!].quesBrief!!,
            cognitiveBean.typeList!![currentIndex.first!!].quesList!![currentIndex.second!!].quesID!!,
            cognitiveBean.typeList!![currentIndex.first!!].quesList!![currentIndex.second!!].typeNo!!,
            0,
            sysId
        )
    }

    /**
     * Opens the note list for the current question, labelled with its type name.
     */
    private fun note() {
        val currentIndex = manager.getCurrentIndex(
            supportFragmentManager
        )
        val typeName = cognitiveBean.typeList!![currentIndex.first!!].typeName
        val quesId = cognitiveBean.typeList!![currentIndex.first!!].quesList!![currentIndex.second!!].quesID
        val bean = NoteBuildParamsBean().apply {
            sysID = sysId
            materialID = quesId
            materialName = typeName
            resourceName = "考辅作业"
            // Joins the two ids with a pipe, e.g. setId "S1" and paperId "P1" give "S1|P1".
            resourceID = "$setId|$paperId"
        }

        NoteManager.launcherNoteListActivity(
            this, bean
        )
    }

    /**
     * System back and the back icon both end in backToAnswerSheetActivity, so the viewing time is
     * posted on either path.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backToAnswerSheetActivity()
    }

    private fun backToAnswerSheetActivity() {
        postLearnActivity()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 0 with RESULT_OK is handled. The returned NoteID is stored on the
        // current question, and a missing extra throws at the force-unwrap.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val noteID = data?.getStringExtra("NoteID")
            val currentIndex = manager.getCurrentIndex(
                supportFragmentManager
            )
            cognitiveBean.typeList!![currentIndex.first!!]
                .quesList!![currentIndex.second!!].noteID = noteID!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * switchType 0 refreshes the page index and loads the note and favourite state of the newly
     * shown question. Leader pages always hide the top bar; other pages follow the user type rule.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuesChangeSelect(eventBean: SwitchQuesEventBean) {
        if (eventBean.switchType == 0) {
            currentVpParentIndex =
                manager.getAllRealIndex(supportFragmentManager).currentPageIndex
            getNoteAndFavInfo(
                eventBean.typeIndex,
                eventBean.quesIndex,
                cognitiveBean.typeList!![eventBean.typeIndex]
                    .quesList!![eventBean.quesIndex].quesID!!
            )
        }
        if (eventBean.isLeaderPage == 0) {
            if (CurrentUser.UserType == 1) {
                binding.groupTopBar.visibility = View.GONE
            } else {
                binding.groupTopBar.visibility = View.VISIBLE
            }
        } else {
            binding.groupTopBar.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentGet(eventBean: CommentDetailEventBean) {
        // childIndex and itemIndex are sent one-based, so a first item at index 0 goes out as 1.
        startLoad()
        viewModel.getCommentDetailCollegeKf(
            paperId,
            eventBean.quesID,
            eventBean.childIndex + 1,
            eventBean.itemIndex + 1,
            examType,
            UserInfoBean.getCourseClassID()
        )
        // Copies scoreCatList into scoreCats and sentList into sentences, then sets each
        // sentence's comment and sntOri from the sentList entry at the same index. After that it
        // opens the composition comment screen in mode 1 and hides the loading indicator.
        viewModel.detailComment.observeNew(this) { comment ->
            comment.detailComment.scoreCats = comment.detailComment.scoreCatList!!
            comment.detailComment.sentences = comment.detailComment.sentList!!
            comment.detailComment.sentences.forEachIndexed { index, sentence ->
                sentence.comment = comment.detailComment.sentList!![index].sentList
                sentence.sntOri = comment.detailComment.sentList!![index].sentOri
            }

            CompositionCommentActivity.launch(
               this,
                comment,
                1,
                eventBean.commentType
            )
            stopLoad()
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentNoteEvent(eventBean: CommentsNoteEventBean) {
        // Fetches the saved notations for the question, then opens NotesActivity with the
        // student's answer, false for the second flag, and the notations converted by
        // initNotation.
        startLoad()
        viewModel.getQuesNotations(paperId, eventBean.quesID)
        viewModel.notation.observeNew(this) {
            NotesActivity.start(
                this, eventBean.stuAnswer, false,
                initNotation(it)
            )
            stopLoad()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKlgEvent(event: KlgEventBean) {
        // Events with an empty or null klgCode are ignored. closeBasicTrain is the inverse of
        // isEnableTrain, and the user fields come from the static CurrentUser.
        if (!TextUtils.isEmpty(event.klgCode)) {
            val bean = KlgConfigBean().apply {
                klgCode = event.klgCode
                uniqueCode = event.uniqueCode
                klgName = event.klgName
                userPhoto = CurrentUser.PhotoPath
                userName = CurrentUser.UserName
                userID = CurrentUser.UserID
                closeBasicTrain = !event.isEnableTrain
                basePlateUrl = AddressOperater(this@CollegeKfLookPaperActivity).baseAddress
            }
            KlgManager.gotoKlgCardMainActivity(this, bean)
        }
    }

    /**
     * Maps each notation to a CommentItem of start index, end index and text, keeping the input
     * order; empty input gives an empty list.
     */
    private fun initNotation(notation: List<NotationBean>): ArrayList<CommentItem> {
        val list = ArrayList<CommentItem>()
        notation.forEach {
            list.add(CommentItem(it.startIndex, it.endIndex, it.notation))
        }
        return list
    }


    /**
     * Both times use the pattern "yyyy-MM-dd HH:mm:ss". The params string is query-style, e.g.
     * "PaperID=P1&SetID=S1&ExamType=E&CourseClassID=C", and is sent along with the ids and both
     * timestamps.
     */
    private fun postLearnActivity() {
        val stopTime = System.currentTimeMillis()
        val sstopTime = simpleDateFormat.format(stopTime)
        val sstarTime = simpleDateFormat.format(startTime)
        val courseClassID = UserInfoBean.getCourseClassID()
        val params = "PaperID=$paperId&SetID=$setId&ExamType=$examType&CourseClassID=$courseClassID"
        viewModel.postClassLearnActivity(paperId, setId, params, sstarTime, sstopTime)
    }

    companion object {

        /**
         * Held statically rather than passed in the Intent, so launch must assign it before the
         * activity starts; otherwise initView finishes the activity. A later launch replaces it for
         * any instance still open.
         */
        private lateinit var cognitiveBean: CognitiveBean
        /**
         * Reports whether launch has assigned the lateinit bean; initView uses it as its guard.
         */
        private fun hasBean() = ::cognitiveBean.isInitialized
        /**
         * indexA, indexB and indexC become TypeIndex, QuesIndex and ChildIndex. The bean's
         * typeList must not be null, because the DemoCreateJson rebuild calls force-unwrap it.
         * Those calls finish before the activity starts, so the fragments load the rebuilt list.
         * The activity is started with request code 1.
         */
        fun launch(
            activity: Activity,
            indexA: Int,
            indexB: Int,
            indexC: Int,
            paperId: String,
            setId: String,
            examType: String,
            sysId: String,
            cognitiveBean: CognitiveBean
        ) {
            this.cognitiveBean = cognitiveBean
            val intent = Intent(activity, CollegeKfLookPaperActivity::class.java)
            intent.putExtra("TypeIndex", indexA)
            intent.putExtra("QuesIndex", indexB)
            intent.putExtra("ChildIndex", indexC)
            intent.putExtra("PaperID", paperId)
            intent.putExtra("SetID", setId)
            intent.putExtra("ExamType", examType)
            intent.putExtra("SysID", sysId)
            DemoCreateJson.rebuildImagePathList(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildItemAskList(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildIndentArticle(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildItemScore(cognitiveBean.typeList!!)
            activity.startActivityForResult(intent, 1)
        }
    }
}
