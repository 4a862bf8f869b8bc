/*
 * Shows a paper's questions for review in a fragment that TaskManager hosts, with a toolbar of
 * back, answer sheet, note, favourite and knowledge buttons. launch() stores the CognitiveBean
 * statically, runs the DemoCreateJson rebuild steps on its type list, then passes the start
 * indices and set id as extras that the lazy properties read back. initView() registers for
 * EventBus and loads either a plain paper or an audio paper. Events posted while the paper is
 * shown drive the rest: switching question fetches note and favourite state into the bean, and
 * comment, notation and knowledge events open other screens. Leaving through the back button or
 * the back key reports the viewing time span and then finishes.
 */
package com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf

import android.content.Context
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

/**
 * The activity is its own View.OnClickListener, so every toolbar view shares the one onClick,
 * which dispatches on the view id.
 */
class MiddleKfLookPaperActivity :
    BaseVBActivity<PublicViewModel, ActivityPaperLookMiddleBinding>(
        ActivityPaperLookMiddleBinding::inflate
    ),
    View.OnClickListener {

    companion object {
        /**
         * Held statically so launch() can hand the bean over without parcelling it. If the
         * activity is created without launch() having run, initView() finishes it. A later
         * launch() replaces the bean for every open instance.
         */
        private lateinit var cognitiveBean: CognitiveBean
        /**
         * Uses the property reference's isInitialized so the check works before the first launch()
         * instead of throwing on an unset lateinit.
         */
        private fun hasBean() = ::cognitiveBean.isInitialized
        fun launch(
            context: Context,
            indexA: Int,
            indexB: Int,
            indexC: Int,
            setId: String,
            cognitiveBean: CognitiveBean
        ) {
            MiddleKfLookPaperActivity.cognitiveBean = cognitiveBean
            // These rebuild steps run on typeList before the intent is sent, so whatever they
            // produce is in place when the fragment loads; a null typeList throws here and nothing
            // is started.
            DemoCreateJson.rebuildImagePathList(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildItemAskList(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildIndentArticle(cognitiveBean.typeList!!)
            DemoCreateJson.rebuildItemScore(cognitiveBean.typeList!!)
            // The extra keys must match the lazy readers below: indexA, indexB and indexC become
            // the type, question and child start indices.
            val intent = Intent(context, MiddleKfLookPaperActivity::class.java).apply {
                putExtra("TypeIndex", indexA)
                putExtra("QuesIndex", indexB)
                putExtra("ChildIndex", indexC)
                putExtra("SetID", setId)
            }
            context.startActivity(intent)
        }
    }


    private var currentVpParentIndex = 0
    /**
     * Shared with postLearnActivity; startTime is taken when the instance is built, so the
     * reported span runs from creation to leaving.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val startTime = System.currentTimeMillis()
    private val setId: String by lazy {
        // A missing extra becomes the text "null" through toString() rather than throwing, so
        // setId is never null.
        intent.getStringExtra("SetID").toString()
    }

    private val typeIndex: Int by lazy {
        // Each missing index extra defaults to 0, the first type, question or child.
        intent.getIntExtra("TypeIndex", 0)
    }

    private val quesIndex: Int by lazy {
        intent.getIntExtra("QuesIndex", 0)
    }

    private val childIndex: Int by lazy {
        intent.getIntExtra("ChildIndex", 0)
    }

    private var paperId = ""
    private var paperName = ""
    private var setName = ""
    /**
     * One TaskManager serves loading, the answer-sheet dialog and every getCurrentIndex call;
     * those calls look up the fragment it added to supportFragmentManager.
     */
    private val manager by lazy { TaskManager() }

    override fun providerVMClass(): Class<PublicViewModel>? {
        return PublicViewModel::class.java
    }

    override fun initView() {
        if (!hasBean()) {
            finish()
            return
        }
        // Sets the shared task state to LOOKING before any fragment is loaded, so code reading
        // ConstantBean sees it from the start.
        ConstantBean.setTaskState(TaskState.LOOKING)
        // Paired with unregister in onDestroy; the @Subscribe methods below receive events only
        // between the two.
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
        binding.tvTitle.visibility = View.VISIBLE
        paperId = cognitiveBean.paperID!!
        paperName = cognitiveBean.paperName!!
        setName = cognitiveBean.setName!!
        // Example: paperName "A" with empty setName gives "A的详情"; with setName "B" it gives
        // "A(B)的详情". A null setName throws at the line above.
        if (setName.isEmpty()) binding.tvTitle.text = "${paperName}的详情"
        else binding.tvTitle.text = "${paperName}(${setName})的详情"

        binding.tvQuesInfo.visibility = View.VISIBLE
        binding.tvQuesInfo.setOnClickListener(this)

        // An empty bigAudioPath selects the plain branch, which passes typeList into
        // layout_question_content. Otherwise pinyin is set up and an ExamViewBean with the audio
        // path goes into R.id.fl. Both branches use the same three start indices.
        if (cognitiveBean.bigAudioPath.isEmpty()) {
            //加载试卷
            val controlBean = TaskControlBean()
            controlBean.setLoadTypIndex(typeIndex)
            controlBean.setLoadQuesIndex(quesIndex)
            controlBean.setLoadChildIndex(childIndex)
            manager.loadTaskFragment(
                supportFragmentManager,
                controlBean,
                cognitiveBean.typeList,
                R.id.layout_question_content
            )
        } else {
            //加载考卷带音频,初始化拼音服务
            manager.initPinyin(this, this)
            //听力直接加载考卷
            val contBean = TaskControlBean()
            contBean.setLoadTypIndex(typeIndex)
            contBean.setLoadQuesIndex(quesIndex)
            contBean.setLoadChildIndex(childIndex)
            val bean = ExamViewBean()
            bean.typeList = cognitiveBean.typeList
            bean.bigAudioPath = cognitiveBean.bigAudioPath
            manager.loadTaskFragment(supportFragmentManager, contBean, bean, R.id.fl)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                val myNoteBean = MyNoteItemBean()
                //直接跳转
                backToAnswerSheetActivity()
            }
            R.id.iv_answer_sheet -> {
                manager.showPaperAnswerSheetDialog(supportFragmentManager)
            }
            R.id.iv_note -> {
                note()
            }
            R.id.iv_knowledge -> {
                // getCurrentIndex yields the current type index as first and the question index as
                // second; the !! throws if either is null.
                val quesIndex = manager.getCurrentIndex(supportFragmentManager)
                EvKnowledgeListActivity.loadActivity(
                    this,
                    quesIndex.first!!,
                    quesIndex.second!!,
                    true
                )
            }
            R.id.iv_favorite -> {
                fav()
            }
        }
    }

    /**
     * 查询笔记和收藏信息
     */
    private fun getNoteAndFavInfo(
        index: Int,
        quesIndex: Int,
        quesIds: String
    ) {
        // Sends the question id with the fixed system id "P10"; the answer arrives through the
        // noteAndFav LiveData observed below.
        viewModel.getNoteAndFavInfo(
            quesIds,
            "P10"
        )
        // The observer writes the first result entry into the bean at the indices captured by this
        // call and sets isGetInfor, which fav() requires, then redraws the favourite icon. It
        // relies on the result having at least one entry.
        viewModel.noteAndFav.observeNew(this) {
            cognitiveBean.typeList!![index].quesList!![quesIndex].isGetInfor = true
            cognitiveBean.typeList!![index].quesList!![quesIndex].noteID = it[0].noteID
            cognitiveBean.typeList!![index].quesList!![quesIndex].isFavourite = it[0].isFavourite

            if (it[0].isFavourite) {

                binding.ivFavorite.setImageResource(R.mipmap.icon_collection_select)
            } else {

                binding.ivFavorite.setImageResource(R.mipmap.icon_collection_unselect)
            }

        }
    }

    private fun fav() {
        val index = manager.getCurrentIndex(supportFragmentManager)
        val typeIndex = index.first!!
        val quesIndex = index.second!!
        // isGetInfor is set only by getNoteAndFavInfo's observer, so until info for this question
        // has arrived a tap shows an error toast and sends nothing.
        if (!cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].isGetInfor) {
            Toaster.show("访问出错...")
            return
        }

        // Flag 1 adds and 0 removes. The bean, icon and toast flip before the request is sent, so
        // the screen changes at once whatever the server replies.
        var addOrRemoveType = 0
        if (cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].isFavourite) {
            cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].isFavourite = false
            binding.ivFavorite.setImageResource(R.mipmap.icon_collection_unselect)
            Toaster.show("取消收藏")
            addOrRemoveType = 0
        } else {
            cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].isFavourite = true
            binding.ivFavorite.setImageResource(R.mipmap.icon_collection_select)
            Toaster.show("收藏成功")
            addOrRemoveType = 1

        }

        val genreID = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].genreID
        val quesBrief = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].quesBrief
        val quesID = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].quesID
        val typeNo = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].typeNo
        // genreID is converted with toInt(), and the other fields are unwrapped with !!, so a
        // missing value throws before any request; isDictation is always 0 here.
        viewModel.saveOrDeleteFavourite(
            flag = addOrRemoveType,
            genreId = genreID!!.toInt(),
            quesBrief = quesBrief!!,
            quesId = quesID!!,
            typeNo = typeNo!!,
            isDictation = 0,
            sysId = "P10"
        )
    }

    private fun note() {
        val index = manager.getCurrentIndex(supportFragmentManager)
        val typeIndex = index.first!!
        val quesIndex = index.second!!

        val type = cognitiveBean.typeList!![typeIndex].typeName
        val resourceName = "考辅作业"
        val sysId = "P10"
        val materialId = cognitiveBean.typeList!![typeIndex].quesList!![quesIndex].quesID
        // Joins the set id and paper id, e.g. setId "S1" and paperID "P7" give "S1|P7"; the note's
        // material name is the current type's name.
        val resourceId = "${setId}|${cognitiveBean.paperID}"

        val materialName = type
        val buildParamsBean = NoteBuildParamsBean().apply {
            sysID = sysId
            materialID = materialId
            this.materialName = materialName
            this.resourceName = resourceName
            this.resourceID = resourceId
        }
        NoteManager.launcherNoteListActivity(this, buildParamsBean)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 with RESULT_OK is handled; the returned NoteID is stored on the
        // question the fragment currently shows, and a missing NoteID throws.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            val noteID = data?.getStringExtra("NoteID")
            val index = manager.getCurrentIndex(supportFragmentManager)
            val typeIndex = index.first
            val quesIndex = index.second
            val childIndex = index.third
            cognitiveBean.typeList!![typeIndex!!].quesList!![quesIndex!!].noteID = noteID!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuesChangeSelect(eventBean: SwitchQuesEventBean) {
        // Only switchType 0 updates the parent page index and fetches note and favourite info,
        // using the indices carried by the event rather than the fragment's.
        if (eventBean.switchType == 0) {
            //切换大题
            val index = manager.getAllRealIndex(supportFragmentManager)
            currentVpParentIndex = index.currentPageIndex

            //获取笔记和收藏信息
            val quesId =
                cognitiveBean.typeList!![eventBean.typeIndex].quesList!![eventBean.quesIndex].quesID!!
            //查询笔记收藏信息
            getNoteAndFavInfo(
                eventBean.typeIndex,
                eventBean.quesIndex,
                quesId
            )
        }

        // isLeaderPage 0 shows the knowledge, note and favourite icons; any other value hides all
        // three.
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
     * 作文点评
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentGet(eventBean: CommentDetailEventBean) {
        // The loading view stays up until detailComment emits, because stopLoad is called only
        // inside the observer.
        startLoad()

        //当前的试卷id和问题id
        val paperId = paperId
        val quesId = eventBean.quesID

        //获取作文点评详情
        viewModel.getCommentDetailMiddleKf(
            paperId = paperId,
            quesId = quesId,
            childIndex = eventBean.childIndex + 1,//子问题是从1开始的
            itemIndex = eventBean.itemIndex + 1
        )
        viewModel.detailComment.observeNew(this) {
            CompositionCommentActivity.launch(
                this,
                it!!,
                1,
                eventBean.commentType
            )
            stopLoad()
        }
    }

    /**
     * 作文批注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentNoteEvent(eventBean: CommentsNoteEventBean) {
        startLoad()
        //查询批注
        val quesId = eventBean.quesID
        // Uses the paperId field set in initView and loadPaperView, not a value from the event.
        viewModel.getQuesNotations(paperId, quesId)
        viewModel.notation.observeNew(this) {

            // Opens notes on the student's answer text, with the ranges converted by initNotation;
            // false is passed as the second argument.
            NotesActivity.start(
                this,
                eventBean.stuAnswer,
                false,
                initNotation(it!!)
            )

            stopLoad()
        }

    }

    /**
     * 跳转到基础知识卡片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKlgEvent(event: KlgEventBean) {
        // TextUtils.isEmpty covers both null and "", so an event without a knowledge code opens
        // nothing.
        if (!TextUtils.isEmpty(event.klgCode)) {
            val klgConfigBean = KlgConfigBean()
            klgConfigBean.klgCode = event.klgCode
            klgConfigBean.uniqueCode = event.uniqueCode
            klgConfigBean.klgName = event.klgName
            klgConfigBean.userPhoto = CurrentUser.PhotoPath
            klgConfigBean.userName = CurrentUser.UserName
            klgConfigBean.userID = CurrentUser.UserID
            // Basic training is closed exactly when the event does not enable it.
            klgConfigBean.isCloseBasicTrain = !event.isEnableTrain
            klgConfigBean.basePlateUrl = AddressOperater(this).getBaseAddress()
            KlgManager.gotoKlgCardMainActivity(this, klgConfigBean)
        }
    }

    /**
     * Maps each NotationBean to CommentItem(start, end, text) in the same order; an empty list
     * gives an empty result.
     */
    private fun initNotation(notation: List<NotationBean>): ArrayList<CommentItem> {
        val list = ArrayList<CommentItem>()
        notation.forEach {
            list.add(
                CommentItem(
                    it.startIndex,
                    it.endIndex,
                    it.notation
                )
            )
        }
        return list
    }


    /**
     * The super call runs first, then the report and finish follow as for the back button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backToAnswerSheetActivity()
    }

    private fun backToAnswerSheetActivity() {
        postLearnActivity()
        finish()
    }

    /**
     * Both times use the "yyyy-MM-dd HH:mm:ss" pattern. The content string takes the form
     * "PaperID=P7&SetID=S1", and the result of the request is not observed here.
     */
    private fun postLearnActivity() {
        val endTime = System.currentTimeMillis()
        val end = simpleDateFormat.format(endTime)
        val start = simpleDateFormat.format(startTime)
        val content = "PaperID=$paperId&SetID=$setId"
        viewModel.pushLearnActivity(
            paperId,
            setId,
            content,
            start,
            end
        )
    }
}
