/*
 * Shows the analysis of one personal exam paper and opens it at the question given by the
 * launching screen. initView asks PublicViewModel for the paper, and the personalPaperLook
 * observer stores it in the companion field. That observer then rebuilds the question lists and
 * passes typeList to TaskManager, which hosts the question fragments in R.id.fl. When the question
 * changes, a SwitchQuesEventBean triggers a note and favourite lookup, and the reply is written
 * back into that question. The back, note, favourite and knowledge buttons act on the indices that
 * TaskManager reports, and leaving the screen uploads a study record before finishing.
 */
package com.zenreren.znbkxx.testreview.paperLookAnalysis.aiPersonal

import android.app.Activity
import android.content.Intent
import android.view.View

import com.hjq.toast.Toaster
import com.zenreren.answer.manager.TaskManager
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.model.entity.TaskControlBean
import com.zenreren.answer.model.eventBean.CommentDetailEventBean
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean
import com.zenreren.answer.util.paperUtils.PaperDataUtils
import com.zenreren.answer.view.activity.CompositionCommentActivity
import com.zenreren.answer.view.activity.EvKnowledgeListActivity
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.note.entity.create.NoteBuildParamsBean
import com.zenreren.note.manager.NoteManager
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.bean.MyNoteItemBean
import com.zenreren.znbkk.base.helper.BaseDataHelper
import com.zenreren.znbkk.base.livedata.observeNew
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.aibkTools.DemoCreateJson
import com.zenreren.znbkxx.testreview.databinding.AibkActivityNewPaperAnalysisBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class AiPersonalPaperAnalysisForNoteActivity :
    BaseVBActivity<PublicViewModel, AibkActivityNewPaperAnalysisBinding>(
        AibkActivityNewPaperAnalysisBinding::inflate
    ), View.OnClickListener {

    companion object {

        /**
         * Sends the ids under the "PaperID" and "QuesID" keys, the same keys the lazy properties
         * below read, and starts the screen with request code 1.
         */
        fun launch(activity: Activity, paperId: String, quesId: String) {
            val i = Intent(activity, AiPersonalPaperAnalysisForNoteActivity::class.java)
            i.putExtra("PaperID", paperId)
            i.putExtra("QuesID", quesId)
            activity.startActivityForResult(i, 1)
        }


        /**
         * Holds the loaded paper in the companion, so it is shared by every instance; every
         * handler dereferences it with !!, which assumes the paper response has already arrived.
         */
        private var paperAnalysisInfo: CognitiveBean? = null
    }

    override fun providerVMClass(): Class<PublicViewModel> {
        return PublicViewModel::class.java
    }

    /**
     * If the extra is missing, getStringExtra returns null and toString() turns it into the text
     * "null" instead of failing.
     */
    private val paperId by lazy {
        intent.getStringExtra("PaperID").toString()
    }

    private val quesId by lazy {
        intent.getStringExtra("QuesID").toString()
    }

    /**
     * Set by getNoteAndFavInfo just before its request, so the noteAndFav reply is written into
     * the question that was current when the request was made.
     */
    private var typeIndex = 0
    private var quesIndex = 0
    private var paperName = ""
    private var setName = ""

    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Captured when the activity is constructed; postLearnActivityC reports the span from here to
     * the moment the user leaves.
     */
    private val startTime = System.currentTimeMillis()

    private val mViewModel by viewModel<MarkViewModel>()

    private val manager by lazy { TaskManager() }

    private var currentVpParentIndex = 0

    override fun initView() {
        // The task state is set to LOOKING before any fragment loads, and the EventBus
        // registration made next is released in onDestroy.
        ConstantBean.setTaskState(TaskState.LOOKING)
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivNote.setOnClickListener(this)
        binding.ivFavorite.setOnClickListener(this)
        binding.ivKnowledge.setOnClickListener(this)
        binding.ivAnswerSheet.setOnClickListener(this)
        binding.tvQuesInfo.setOnClickListener(this)
        startLoad("正在获取试卷...")

        // The result is not returned here; it arrives in the personalPaperLook observer registered
        // in startObserve.
        viewModel.getPaperRecognitionAndResultPersonal(
            paperId = paperId,
            examType = BaseDataHelper.getPersonalExamTypeID(),
        )

    }

    override fun startObserve() {
        super.startObserve()
        // The sort-index and DemoCreateJson rebuilds run before loadPaperView, so the fragments
        // receive lists that are already rebuilt; the loading dialog started in initView closes
        // only after that.
        viewModel.personalPaperLook.observe(this) {
            paperAnalysisInfo = it
            paperAnalysisInfo!!.globalGrade = CurrentUser.GlobalGrade
            PaperDataUtils.rebuildSortIndexListData(paperAnalysisInfo!!.typeList)
            DemoCreateJson.rebuildImagePathList(paperAnalysisInfo!!.typeList!!)
            DemoCreateJson.rebuildItemAskList(paperAnalysisInfo!!.typeList!!)
            DemoCreateJson.rebuildIndentArticle(paperAnalysisInfo!!.typeList!!)
            DemoCreateJson.rebuildItemScore(paperAnalysisInfo!!.typeList!!)
            loadPaperView(paperAnalysisInfo!!)
            stopLoad()
        }
        // Only the first element of the reply is read. Setting isGetInfor here is what later lets
        // fav() proceed for this question.
        viewModel.noteAndFav.observe(this, {
            paperAnalysisInfo!!.typeList!![typeIndex].quesList!![quesIndex].isGetInfor = true
            paperAnalysisInfo!!.typeList!![typeIndex].quesList!![quesIndex].noteID = (it[0].noteID)
            paperAnalysisInfo!!.typeList!![typeIndex].quesList!![quesIndex].isFavourite =
                (it[0].isFavourite)
            if (it[0].isFavourite) {
                binding.ivFavorite.setImageResource(R.mipmap.icon_collection_select)
            } else {
                binding.ivFavorite.setImageResource(R.mipmap.icon_collection_unselect)
            }
        })
    }

    /**
     * 加载试卷view
     */
    private fun loadPaperView(cognitiveBean: CognitiveBean) {
        binding.tvTittle.visibility = View.VISIBLE
        paperName = paperAnalysisInfo!!.paperName!!
        // For example, paperName "Unit 1" with an empty setName gives "Unit 1的详情"; a non-empty
        // setName "A" gives "Unit 1(A)的详情".
        if (setName.isEmpty()) {
            binding.tvTittle.text = "${paperName}" + "的详情"
        } else {
            binding.tvTittle.text = "${paperName}" + "(${setName})" + "的详情"
        }
        binding.tvQuesInfo.visibility = View.VISIBLE
        binding.tvQuesInfo.setOnClickListener(this)


        val noteList = cognitiveBean.typeList
        // 未找到对应小题时为 -1
        var index1 = intArrayOf(-1, -1)

        // Scans every type and question, so if the id appears twice the last match wins. For
        // example, a match at typeList[1].quesList[3] gives [1, 3].
        noteList?.forEachIndexed { index, item ->
            item.quesList?.forEachIndexed { index2, element ->
                if (element.quesID == quesId) {
                    index1 = intArrayOf(index, index2)
                }

            }
        }
        // Opens the fragments at the found type and question and at the first child (index 0); a
        // miss passes -1 for both indices.
        manager.loadTaskFragment(
            fm = supportFragmentManager,
            TaskControlBean().apply {
                loadTypIndex = index1[0]
                loadQuesIndex = index1[1]
                loadChildIndex = 0
            },
            cognitiveBean.typeList,
            R.id.fl
        )

    }

    /**
     * 根据typeIndex quesIndex 查询笔记和收藏接口
     */
    private fun getNoteAndFavInfo(typeIndex: Int, quesIndex: Int, quesID: String) {
        this.typeIndex = typeIndex
        this.quesIndex = quesIndex
        // "P12" is the same system id that the favourite and note requests send.
        viewModel.getNoteAndFavInfo(quesID, "P12")
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                val msgArray = MyNoteItemBean()
                backToAnswerSheetActivity()
            }
            R.id.iv_answer_sheet -> {
                manager.showPaperAnswerSheetDialog(supportFragmentManager)
            }
            R.id.iv_note -> {
                note()

            }
            R.id.iv_knowledge -> {
                // getCurrentIndex returns a pair of type and question indices; both are
                // force-unwrapped before the knowledge list opens.
                val types = manager.getCurrentIndex(supportFragmentManager)
                EvKnowledgeListActivity.loadActivity(
                    activity = this,
                    typeIndex = types.first!!,
                    quesIndex = types.second!!,
                    isFromAF = true
                )
            }
            R.id.iv_favorite -> {
                fav()
            }
            R.id.tv_ques_info -> {

            }
        }
    }

    /**
     * 收藏操作
     */
    private fun fav() {
        val types = manager.getCurrentIndex(supportFragmentManager)
        // Blocks toggling until the noteAndFav reply has marked this question, since isFavourite
        // is only reliable after that lookup.
        if (!paperAnalysisInfo!!.typeList!![types.first!!].quesList!![types.second!!].isGetInfor) {
            Toaster.showShort("访问出错...")
            return
        }
        // The flag is 1 to save and 0 to delete. The local flag, icon and toast change before the
        // server call is made, without waiting for its reply.
        var isFavourite = 0
        if (paperAnalysisInfo!!.typeList!![types.first!!].quesList!![types.second!!].isFavourite) {
            paperAnalysisInfo!!.typeList!![types.first!!].quesList!![types.second!!].isFavourite = false
            isFavourite = 0
            binding.ivFavorite.setImageResource(R.mipmap.icon_collection_unselect)
            Toaster.showShort("取消收藏")

        } else {
            paperAnalysisInfo!!.typeList!![types.first!!].quesList!![types.second!!].isFavourite = true
            isFavourite = 1
            binding.ivFavorite.setImageResource(R.mipmap.icon_collection_select)
            Toaster.showShort("收藏成功")
        }
        viewModel.saveOrDeleteFavourite(
            flag = isFavourite,
            genreId = paperAnalysisInfo!!.typeList!![types.first!!].quesList!![types.second!!].genreID!!.toInt(),
            quesBrief = paperAnalysisInfo!!.typeList!![types.first!!].quesList!![types.second!!].quesBrief!!,
            quesId = paperAnalysisInfo!!.typeList!![types.first!!].quesList!![types.second!!].quesID!!,
            typeNo = paperAnalysisInfo!!.typeList!![types.first!!].quesList!![types.second!!].typeNo!!,
            isDictation = 0,
            sysId = "P12"
        )
    }

    /**
     * 笔记操作
     */
    private fun note() {
        val types = manager.getCurrentIndex(supportFragmentManager)

        val paperTypeName = paperAnalysisInfo!!.typeList!![types.first!!].typeName
        val paperQuesID = paperAnalysisInfo!!.typeList!![types.first!!].quesList!![types.second!!].quesID
        val paperPaperID = paperAnalysisInfo!!.paperID
        // The note list is keyed by question id and type name, and the paper id is sent as
        // resourceID with a leading "|".
        val info = NoteBuildParamsBean().apply {
            sysID = "P12"
            materialID = paperQuesID
            materialName = paperTypeName
            resourceName = "AI一对一"
            resourceID = "|${paperPaperID}"
        }
        NoteManager.launcherNoteListActivity(activity = this, bean = info)
    }


    /**
     * 页面关闭上传学习记录
     */
    private fun postLearnActivityC() {
        val endTime = System.currentTimeMillis()
        val endTimeStr = simpleDateFormat.format(endTime)
        val startTimeStr = simpleDateFormat.format(startTime)
        val examType = BaseDataHelper.getPersonalExamTypeID()
        // Grades containing "K" omit the exam type. For example, paperId "abc" and examType "3"
        // give "PaperID=abc&ExamType=3" for other grades.
        val extendStr =
            if (CurrentUser.GlobalGrade.contains("K")) "PaperID=${paperId}" else "PaperID=${paperId}&ExamType=${examType}"
        viewModel.postLearnActivity(
            paperId = paperId,
            link = extendStr,
            studyStartTime = startTimeStr,
            studyEndTime = endTimeStr,
        )
    }

    /**
     * Routes the system back action through the same path as the back icon, so a study record is
     * posted either way.
     */
    override fun onBackPressed() {
        backToAnswerSheetActivity()
    }

    /**
     * 退回到答题页面
     */
    private fun backToAnswerSheetActivity() {
        // The record is posted before finish() so that it is sent while the activity still holds
        // its start time and ids.
        postLearnActivityC()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 with result code 101 is handled; the returned NoteID is stored on
        // the question TaskManager currently reports.
        if (requestCode == 0) {
            if (resultCode == 101) {
                val newNoteID = data?.getStringExtra("NoteID")
                val types = manager.getCurrentIndex(supportFragmentManager)
                paperAnalysisInfo!!.typeList!![types.first!!].quesList!![types.second!!].noteID = newNoteID!!
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 切换小题时查询笔记和收藏信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuesChangeSelect(eventBean: SwitchQuesEventBean) {
        // Only switchType 0 is acted on; other switch types are ignored.
        if (eventBean.switchType == 0) {

            // Remembers the outer page index reported by TaskManager for the new question.
            val vp1Index = manager.getAllRealIndex(supportFragmentManager)
            currentVpParentIndex = vp1Index.currentPageIndex

            val quesID =
                paperAnalysisInfo!!.typeList!![eventBean.typeIndex].quesList!![eventBean.quesIndex].quesID!!
            getNoteAndFavInfo(eventBean.typeIndex, eventBean.quesIndex, quesID)
        }

    }

    /**
     * 点击作文评语后请求详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentGet(eventBean: CommentDetailEventBean) {
        // The loading dialog opened here is closed inside the detailComment observer, after the
        // comment screen is launched.
        startLoad()
        viewModel.getCommentDetailToC(
            paperId = paperId,
            quesId = eventBean.quesID,
            childIndex = eventBean.childIndex + 1,
            itemIndex = eventBean.itemIndex + 1,
            examType = BaseDataHelper.getPersonalExamTypeID(),
            courseClassId = UserInfoBean.getCourseClassID()
        )
        // For grades without "K", copies scoreCatList into scoreCats and sentList into sentences.
        // Each sentence then takes its comment from the matching entry's sentList and its sntOri
        // from that entry's sentOri.
        viewModel.detailComment.observeNew(this) { detailComments ->
            if (!CurrentUser.GlobalGrade.contains("K")) {
                detailComments.detailComment.scoreCats = detailComments.detailComment.scoreCatList!!
                detailComments.detailComment.sentences = detailComments.detailComment.sentList!!
                detailComments.detailComment.sentences.forEachIndexed { index, sentence ->
                    sentence.comment =
                        detailComments.detailComment.sentList!![index].sentList
                    sentence.sntOri = detailComments.detailComment.sentList!![index].sentOri
                }
            }
            // Opens the comment screen with request code 1 and the commentType carried by the
            // event.
            CompositionCommentActivity.launch(this, detailComments, 1, eventBean.commentType)
            stopLoad()
        }
    }

}
