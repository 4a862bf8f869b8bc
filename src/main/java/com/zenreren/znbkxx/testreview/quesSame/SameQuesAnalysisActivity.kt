/*
 * Shows one question at a time from a list of same-type questions that JumpActivityHelp already
 * holds, and loads the question screen into a frame layout through TaskManager. initView reads the
 * clicked indices and the "From" extra and wires the four header buttons. initData wraps the
 * detail in an ExamViewBean, rebuilds its lists and loads the fragment after a delay. currentIndex
 * is shared state: it starts at the clicked question and then follows SwitchQuesEventBean events,
 * and the header, favourite and note actions all read entry currentIndex of the first type.
 * Comment events fetch a composition comment through the view model and open
 * CompositionCommentActivity.
 */
package com.zenreren.znbkxx.testreview.quesSame

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Html
import android.view.View

import androidx.fragment.app.FragmentManager

import com.hjq.toast.Toaster
import com.zenreren.answer.manager.TaskManager
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.entity.TaskControlBean
import com.zenreren.answer.model.eventBean.CommentDetailEventBean
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean
import com.zenreren.answer.view.activity.CompositionCommentActivity
import com.zenreren.note.entity.create.NoteBuildParamsBean
import com.zenreren.note.manager.NoteManager
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.livedata.observeNew
import com.zenreren.znbkk.base.networkRequest.entity.NewSameResultBean
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.aibkTools.DemoCreateJson
import com.zenreren.znbkxx.testreview.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.testreview.databinding.AibkActivitySameAnalysisBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SameQuesAnalysisActivity : BaseVBActivity<PublicViewModel, AibkActivitySameAnalysisBinding>(
    AibkActivitySameAnalysisBinding::inflate
), View.OnClickListener {

    /**
     * Assigned only in initData; loadQuesFragment and the answer-sheet click both use it, so they
     * need initData to have run.
     */
    private lateinit var taskManager: TaskManager
    /**
     * Taken from JumpActivityHelp in initData; fav changes isFavourite on its entries in place.
     */
    private var sameQuesDetail: NewSameResultBean? = null
    private lateinit var examViewBean: ExamViewBean
    /**
     * quesIndex, childIndex and typeIndex are copied into TaskControlBean as the starting
     * position; typeIndex is always 0 here.
     */
    private var quesIndex = 0
    private var childIndex = 0
    private var typeIndex = 0
    /**
     * A missing extra gives the text "null", because Kotlin's toString on a null String? returns
     * "null".
     */
    private var from = ""

    override fun providerVMClass(): Class<PublicViewModel>? {
        return PublicViewModel::class.java
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // Sets the global task state before the question fragment is created.
        ConstantBean.setTaskState(TaskState.LOOKING)
        typeIndex = 0
        // Throws NullPointerException if no click bean was stored before launch.
        val clickBean = JumpActivityHelp.getClickBean()!!
        quesIndex = clickBean.kindIndex
        // Seeds currentIndex so the header and favourite match the opened question before any
        // switch event arrives.
        currentIndex = quesIndex
        childIndex = JumpActivityHelp.getClickBean()!!.childIndex
        from = intent.getStringExtra("From").toString()
        binding.tvTitle.text = "$from" + "的详情"
        binding.ivBack.setOnClickListener(this)
        binding.ivNote.setOnClickListener(this)
        binding.ivFavorite.setOnClickListener(this)
        binding.ivAnswerSheet.setOnClickListener(this)
    }

    override fun initData() {
        taskManager = TaskManager()
        sameQuesDetail = JumpActivityHelp.getSameQuesDetail()!!
        examViewBean = getSameBean()
        // These three calls rework typeList in place before the same list is handed to the
        // fragment.
        DemoCreateJson.rebuildImagePathList(examViewBean.typeList!!)
        DemoCreateJson.rebuildItemAskList(examViewBean.typeList!!)
        DemoCreateJson.rebuildIndentArticle(examViewBean.typeList!!)
        // Fills the header for currentIndex, which initView already set from the click bean.
        showQuesIndexInfo(sameQuesDetail!!)
        startLoad()
        // Give the frame layout time to be measured before loading the question fragment
        Handler().postDelayed({
            loadQuesFragment()
            // Runs even when loading fails; loadQuesFragment shows a message in that case.
            stopLoad()
        }, 500)
    }

    /**
     * 得到同类题详情数据
     */
    private fun getSameBean(): ExamViewBean {
        val sameViewBean = ExamViewBean()
        sameViewBean.typeList = sameQuesDetail!!.typeList
        return sameViewBean
    }

    private fun loadQuesFragment() {
        try {
            // This is 0 until the layout has been measured, which is why the call is delayed in
            // initData.
            val height = binding.frameLayout.measuredHeight
            val fragmentManager: FragmentManager = supportFragmentManager
            val taskControlBean = TaskControlBean()
            taskControlBean.isCloseTypeLeader = 0
            taskControlBean.loadTypIndex = typeIndex
            taskControlBean.loadQuesIndex = quesIndex
            taskControlBean.loadChildIndex = childIndex
            taskControlBean.answerSheetDialogHeight = height
            taskControlBean.hideAnswerSheetTypeName = true
            // Places the fragment into frameLayout by its view id.
            taskManager.loadTaskFragment(
                fragmentManager, taskControlBean, examViewBean.typeList, binding.frameLayout.id
            )
        } catch (ignored: Exception) {
            Toaster.show("题目加载失败")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_note -> {
                note()
            }
            R.id.iv_favorite -> {
                fav()
            }
            R.id.iv_answer_sheet -> {
                taskManager.showPaperAnswerSheetDialog(supportFragmentManager)
            }
        }
    }

    /**
     * 收藏
     */
    private fun fav() {
        // The initial value is overwritten in both branches.
        var isFavorite = true
        // currentIndex follows switch events, so favourite and note act on the question shown.
        if (sameQuesDetail!!.typeList[0].quesList!![currentIndex]
                .isFavourite
        ) {
            isFavorite = false
            sameQuesDetail!!.typeList[0].quesList!![currentIndex]
                .isFavourite = false
            binding.ivFavorite.setImageResource(R.mipmap.icon_collection_unselect)
            Toaster.show("取消收藏")
        } else {
            isFavorite = true
            sameQuesDetail!!.typeList[0].quesList!![currentIndex]
                .isFavourite = true
            binding.ivFavorite.setImageResource(R.mipmap.icon_collection_select)
            Toaster.show("收藏成功")
        }
        // The first argument is 1 to save and 0 to delete; genreID must parse as an Int, or toInt
        // throws.
        viewModel.saveOrDeleteFavourite(
            if (isFavorite) 1 else 0,
            sameQuesDetail!!.typeList[0].quesList!![currentIndex].genreID!!.toInt(),
            sameQuesDetail!!.typeList[0].quesList!![currentIndex].quesBrief!!,
            sameQuesDetail!!.typeList[0].quesList!![currentIndex].quesID!!,
            sameQuesDetail!!.typeList[0].quesList!![currentIndex].typeNo!!,
            0,
            "640"
        )
    }

    /**
     * 笔记
     */
    private fun note() {
        val build = NoteBuildParamsBean()
        build.sysID = "640"
        // The note is tied to the question ID and genre name of the question currently shown.
        build.materialID = sameQuesDetail!!.typeList[0].quesList!![currentIndex].quesID
        build.materialName = sameQuesDetail!!.typeList[0].quesList!![currentIndex].genreName
        build.resourceName = "同类题训练"
        build.resourceID = "640"
        NoteManager.launcherNoteListActivity(this, build)
    }

    /**
     * 显示每一道题的信息
     */
    private fun showQuesIndexInfo(newSameResultBean: NewSameResultBean) {
        // Falls back to typeName when genreName is null or empty, and to "" when both are missing.
        var typeName = newSameResultBean.typeList[0].quesList!![currentIndex].genreName
        val typeName2 = newSameResultBean.typeList[0].quesList!![currentIndex].typeName ?: ""
        if (typeName.isNullOrEmpty()) {
            typeName = typeName2
        }
        val totalSize = newSameResultBean.typeList[0].quesList!!.size
        // The display index is 1-based. For example, currentIndex 2 of 10 questions shows 3 and
        // 10. Html.fromHtml lets the string resource carry markup.
        binding.tvQuesIndex.text = Html.fromHtml(
            resources.getString(
                R.string.aibk_question_index,
                typeName,
                (currentIndex + 1),
                totalSize
            )
        )
    }

    /**
     * Although it is declared here, it is initialised at construction, before initView assigns it.
     */
    private var currentIndex = 0

    /**
     * With no thread mode set, EventBus uses POSTING, so this runs on the thread that posted the
     * event.
     */
    @Subscribe()
    fun onEventMainThread(event: SwitchQuesEventBean) {
        currentIndex = event.getQuesIndex()
        // Safe-call skips the header refresh if an event arrives before initData has set the
        // detail.
        sameQuesDetail?.let { showQuesIndexInfo(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentGet(eventBean: CommentDetailEventBean) {
        // The loading indicator stays up until the observer below receives a value.
        startLoad()
        val quesID = eventBean.getQuesID()
        viewModel.getRecDetailComment(
            quesID,
            eventBean.getChildIndex() + 1,
            eventBean.getItemIndex() + 1
        )
        // A new observer is added each time this event arrives; stopLoad runs only after
        // detailComment delivers a value.
        viewModel.detailComment.observeNew(this) { compositionComment ->
            CompositionCommentActivity.launch(
                this, compositionComment!!, 1, eventBean.getCommentType()
            )
            stopLoad()
        }
    }

    companion object {
        /**
         * The caller must first store the click bean and same-question detail in JumpActivityHelp,
         * because initView and initData read them with !!.
         */
        fun launch(activity: Activity, from: String) {
            val intent = Intent(activity, SameQuesAnalysisActivity::class.java)
            intent.putExtra("From", from)
            activity.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
