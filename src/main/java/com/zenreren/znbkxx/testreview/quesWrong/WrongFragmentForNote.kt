/*
 * Shows one wrong question inside WrongQuesForNoteActivity and hosts a child fragment that renders
 * it. The first time the menu becomes visible, the fragment asks the activity for the question
 * detail for quesId and startIndex. It wraps the returned Ques in a one-type ExamViewBean,
 * publishes it through the shared ConstantBean, and loads a training fragment into frame_layout. A
 * bottom bar with tutor, same-question and member-overlay controls is shown only when reason is
 * "A" or "B", and is hidden while the soft keyboard is open. Keyboard changes come from PinyinUtil
 * callbacks and from watching the decor view's visible height, and are broadcast over EventBus and
 * to the child fragment.
 */
package com.zenreren.znbkxx.testreview.quesWrong

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.memberVip.VipManager
import com.example.memberVip.helper.DataHelper
import com.example.stucomment.StuCommentActivity
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.Type
import com.zenreren.answer.model.eventBean.KeyBoardEventBean
import com.zenreren.answer.util.paperUtils.FragmentCommunicationUtils
import com.zenreren.answer.util.paperUtils.fragmentUtils.ques.QuesLookingingFragmentUtils
import com.zenreren.answer.util.paperUtils.fragmentUtils.ques.QuesTrainingingFragmentUtils
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.networkRequest.entity.HardSolution
import com.zenreren.znbkk.base.utils.isNull
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.testreview.databinding.FragmentWrongQuesBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel
import org.greenrobot.eventbus.EventBus
import org.zenreren.soft.input.pinyin.PinyinUtil
import org.zenreren.soft.input.view.OnKeyboardStateChangeListener

/**
 * @Description   同步错题
 *
 */
class WrongFragmentForNote(
    @get:JvmName("getActivity_2")
    val activity: WrongQuesForNoteActivity,
    val quesId: String,
    private val startIndex: Int,  //题目列表中的位置
    private val reason: String
) : BaseVBFragment<PublicViewModel, FragmentWrongQuesBinding>(FragmentWrongQuesBinding::inflate),
    View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, OnKeyboardStateChangeListener {

    /**
     * Becomes true only after the detail callback succeeds, so a failed load is requested again
     * the next time the menu becomes visible.
     */
    private var isAddView = false
    /**
     * Child fragment currently placed in frame_layout; null until the first changeMode, and passed
     * as-is to the FragmentCommunicationUtils calls.
     */
    private var loadFragment: Fragment? = null
    /**
     * Read with !! when the tutor button is tapped, so it must be set before that click.
     */
    var mHardSolution: HardSolution ? = null
    /**
     * Set by the detail callback; the same-question and tutor clicks dereference it, so they need
     * the detail to be loaded first.
     */
    var mWrongQuesDetail: Ques? = null

    /**
     * The bottom bar starts hidden and the blur overlay starts invisible, which keeps its layout
     * space; the PinyinUtil registration is undone in onDestroy.
     */
    override fun initView() {
        binding.BtnWrongTutorLight.setOnClickListener(this)
        binding.BtnSameQuesLight.setOnClickListener(this)
        binding.layoutBottomView.visibility = View.GONE
        binding.RlShapeBlurView.visibility = View.INVISIBLE
        binding.RlShapeBlurView.setOnClickListener(this)
        PinyinUtil.addOnKeyboardStateChangeListener(this)
    }

    /**
     * For reasons other than "A" and "B" the bar stays as it is, so keyboard events never reveal
     * it.
     */
    override fun onKeyboardStateChange(isOpen: Boolean) {
        if (reason == "A" || reason == "B") {
            binding.layoutBottomView.visibility = if (isOpen) View.GONE else View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnWrongTutorLight -> {
                val teacherNames: MutableList<String?> =
                    mutableListOf(mHardSolution!!.teacherName)
                val teacherCodes: MutableList<String?> = mutableListOf(mHardSolution!!.tid)
                val tadPapers: MutableList<String?> =
                    mutableListOf(mHardSolution!!.solutionContent)
                val tadVideos: MutableList<String?> =
                    mutableListOf(mHardSolution!!.imagePath)
                val teaOperation: MutableList<Int?> =
                    mutableListOf(mHardSolution!!.state)
                val toQuest: MutableList<String?> = mutableListOf()
                val toQuestLookBack: MutableList<String?> = mutableListOf()
                // Joins the unique codes of importKlgList with "|", for example codes k1, k2, k3
                // give "k1|k2|k3"; the list size is read with !!, so a null list throws, and the
                // first code must be non-null.
                val builder: StringBuilder = StringBuilder()
                for (i in 0 until (mWrongQuesDetail?.importKlgList?.size!!)) {
                    val uniqueCode = mWrongQuesDetail?.importKlgList?.get(i)?.uniqueCode
                    if (builder.isEmpty()) {
                        builder.append(uniqueCode!!)
                    } else {
                        builder.append("|").append(uniqueCode)
                    }
                }
                // Same join for mainKlgList; the two strings are passed separately to
                // StuCommentActivity.start as important and main codes.
                val stringBuilder: StringBuilder = StringBuilder()
                for (i in 0 until (mWrongQuesDetail?.mainKlgList?.size!!)) {
                    val uniqueCode = mWrongQuesDetail?.mainKlgList?.get(i)?.uniqueCode
                    if (stringBuilder.isEmpty()) {
                        stringBuilder.append(uniqueCode!!)
                    } else {
                        stringBuilder.append("|").append(uniqueCode)
                    }
                }

                for (i in 0 until (mWrongQuesDetail?.importKlgList?.size!!)) {
                    val name = mWrongQuesDetail?.importKlgList?.get(i)?.name
                    val uniqueCode = mWrongQuesDetail?.importKlgList?.get(i)?.uniqueCode
                    name?.let { toQuest?.add(it) }
                    uniqueCode?.let { toQuestLookBack?.add(it) }
                }

                for (i in 0 until (mWrongQuesDetail?.mainKlgList?.size!!)) {
                    val name = mWrongQuesDetail?.mainKlgList?.get(i)?.name
                    val uniqueCode = mWrongQuesDetail?.mainKlgList?.get(i)?.uniqueCode
                    name?.let { toQuest?.add(it) }
                    uniqueCode?.let { toQuestLookBack?.add(it) }
                }
                val typeNo = mWrongQuesDetail?.typeNo
                // evalType is a string converted with toInt, so a non-numeric value throws
                // NumberFormatException and a null one throws at !!.
                val evalType = mWrongQuesDetail?.evalType?.toInt()!!
                Log.e("传入的typeNo", "===========传入的typeNo=========$typeNo")
                StuCommentActivity.start(
                    requireContext(),
                    evalType,
                    UserInfoBean.courseClassID,
                    quesId,
                    typeNo!!,
                    UserInfoBean.examTypeID,
                    builder.toString(),
                    stringBuilder.toString()
                )
            }
            R.id.BtnSameQuesLight -> {
                // Opens the recommendation screen with the loaded question; this throws if the
                // detail has not arrived yet.
                JumpActivityHelp.jumpToRecommendActivity(
                    activity as AppCompatActivity,
                    mWrongQuesDetail!!
                )
            }
            R.id.RlShapeBlurView -> {
                // The product type for the member page is derived from the user's examTypeID.
                VipManager.gotoVipMemberActivity(requireContext(),
                    DataHelper.getProductType(UserInfoBean.examTypeID)
                )
            }
        }
    }

    /**
     * Issues the request before registering the listener, so the result reaches this fragment only
     * if the activity delivers it after this method returns.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (!isAddView && menuVisible) {
            activity.getWrongQuesDetail(quesId, startIndex)
            activity.setDetailListener(object :
                WrongQuesForNoteActivity.OnDetailListener {
                override fun getWrongQuesDetailSuccess(wrongQuesDetail: Ques) {
                    mWrongQuesDetail = wrongQuesDetail
                    isAddView = true
                    // The bean is stored on the fragment and in ConstantBean before changeMode(1)
                    // loads the training view, because changeMode reads examViewBean.
                    examViewBean = getWrongBean(wrongQuesDetail)
                    ConstantBean.constantExamBean = examViewBean
                    changeMode(1)
                }
            })
        }
    }

    private fun loadQuesFragment() {
        val state = if (mHardSolution.isNull()) 0 else mHardSolution!!.state
        if (reason == "A" || reason == "B") {
            if (state == 0) {
                binding.ScWrongTutorLight.visibility = View.GONE
                binding.ScWrongTutorDark.visibility = View.VISIBLE
            } else {
                binding.ScWrongTutorLight.visibility = View.VISIBLE
                binding.ScWrongTutorDark.visibility = View.GONE
            }
            if (UserInfoBean.appForUserGroup == "toB") {
                binding.RlShapeBlurView.visibility = View.INVISIBLE
                binding.rlSameQuesTrainingView.visibility = View.GONE
            } else {
                if (!WqDataHelper.isMember()) {
                    binding.RlShapeBlurView.visibility = View.VISIBLE
                } else {
                    binding.RlShapeBlurView.visibility = View.INVISIBLE
                }
            }
            binding.layoutBottomView.visibility = View.VISIBLE
        } else {
            binding.layoutBottomView.visibility = View.GONE
        }
    }

    /**
     * ConstantBean is a single shared holder that every instance overwrites in changeMode, so the
     * visible page restores its own bean on resume.
     */
    override fun onResume() {
        super.onResume()
        if (examViewBean != null) {
            ConstantBean.constantExamBean = examViewBean
        }
    }

    /**
     * 0 loads the looking view with answers, after saving any recognised handwriting; any other
     * value loads the training view. Both throw if examViewBean or taskControlBean is null.
     */
    fun changeMode(showAnswer: Int) {
        val childFragmentManager = childFragmentManager
        val fragmentTransaction = childFragmentManager.beginTransaction()
        ConstantBean.constantExamBean = examViewBean
        ConstantBean.taskControlBean!!.mediaAnswerSaveType = 0
        when (showAnswer) {
            0 -> {
                //把有图片识别结果的数据保存
                dealData()
                // The current child and item positions are read from the old fragment before
                // loadFragment is replaced, so the new view opens at the same place.
                curItemIndex = FragmentCommunicationUtils.getCurrentQuesItemIndex(loadFragment)
                curChildIndex = FragmentCommunicationUtils.getCurrentQuesChildIndex(loadFragment)
                // expired is true in looking mode and false in training mode, alongside the
                // matching TaskState.
                ConstantBean.taskControlBean!!.expired = true
                ConstantBean.taskState = TaskState.LOOKING
                // The looking loader takes child index, item index and then -1, while the training
                // loader takes -1 first; the argument orders differ between the two utilities.
                loadFragment = QuesLookingingFragmentUtils.loadQuesLookingFragment(
                    examViewBean!!.typeList!![0].quesList!![0],
                    0,
                    0,
                    curChildIndex,
                    curItemIndex, -1
                )
                // loadFragment already points at the new, not-yet-committed fragment here, so the
                // hidden-keyboard state is sent to it.
                showKeyBoardState(false)
                fragmentTransaction.replace(R.id.frame_layout, loadFragment!!)
            }

            else -> {
                curItemIndex = FragmentCommunicationUtils.getCurrentQuesItemIndex(loadFragment)
                curChildIndex = FragmentCommunicationUtils.getCurrentQuesChildIndex(loadFragment)
                ConstantBean.taskControlBean!!.expired = false
                ConstantBean.taskState = TaskState.TRAINING
                loadFragment = QuesTrainingingFragmentUtils.loadQuesTrainingFragment(
                    examViewBean!!.typeList!![0].quesList!![0],
                    0,
                    0,
                    -1,
                    curChildIndex,
                    curItemIndex
                )
                fragmentTransaction.replace(R.id.frame_layout, loadFragment!!)
            }
        }
        // Committing with possible state loss lets a mode switch run even after the activity has
        // saved its state.
        fragmentTransaction.commitAllowingStateLoss()
        // Re-registered on every mode change; softKeyBoardListener removes the listener first, so
        // it is never attached twice.
        softKeyBoardListener()
    }

    /**
     * 把数据中图片识别结果保存
     */
    private fun dealData() {
        // Only the first item of the first child of the first question is examined; recognised
        // text replaces stuAnswer when it is non-empty and writtingAnswerType is 2. For example,
        // "x=3" with type 2 becomes the answer, while type 1 leaves the answer unchanged.
        val imgRecognition = examViewBean!!.typeList!![0]
            .quesList!![0].childList!![0].itemList!![0].imgRecognitionTxt

        val writtingAnswerType = examViewBean!!.typeList!![0]
            .quesList!![0].childList!![0].itemList!![0].writtingAnswerType

        if ((imgRecognition?.isNotEmpty() == true) && writtingAnswerType == 2)  {
            examViewBean!!.typeList!![0]
                .quesList!![0].childList!![0].itemList!![0].stuAnswer = imgRecognition
        }
    }

    /**
     * Score fields are empty strings, and the single Type holds the single question, which is why
     * changeMode always reads typeList[0].quesList[0].
     */
    fun getWrongBean(wrongQuesDetail: Ques): ExamViewBean {
        return ExamViewBean().apply {
            this.averageScore = ""
            this.duration = ""
            this.highestScore = ""
            this.score = ""
            this.typeList = arrayListOf(
                Type().apply {
                    this.genreName = wrongQuesDetail.genreName
                    this.typeName = wrongQuesDetail.typeName
                    this.quesList = arrayListOf(wrongQuesDetail)
                }
            )
        }
    }

    //检测软键盘是否显示或隐藏
    private var rootViewVisibleHeight = 0
    /**
     * Bean built from the loaded detail; null until the first successful load.
     */
    var examViewBean: ExamViewBean? = null
    /**
     * The first call only records a baseline height. A drop of more than 200 px counts as the
     * keyboard opening and a rise of more than 200 px as closing, and the baseline moves only when
     * one of these fires. For example, 1920 to 1100 calls keyBoardShow(820); back to 1920 calls
     * keyBoardHide(-820). Smaller changes keep the old baseline, so two steps of 150 px add up to
     * a trigger.
     */
    override fun onGlobalLayout() {
        //检测是软键盘是否显示的逻辑
        if (null != getActivity() && requireActivity().window != null
            && requireActivity().window.decorView != null
        ) {
            val r = Rect()
            //获取当前界面可视部分
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(r)
            //可视部分的高度
            val rootViewVisibleHeight = r.height()
            val s = "" + rootViewVisibleHeight
            println(s)
            // This local shadows the field: the field is the stored baseline and the local is the
            // new measurement.
            val visible_height_previous = this.rootViewVisibleHeight
            if (visible_height_previous == 0) {
                this.rootViewVisibleHeight = rootViewVisibleHeight
                return
            }
            if (visible_height_previous == rootViewVisibleHeight) {
                return
            }
            if (visible_height_previous - rootViewVisibleHeight > 200) {
                keyBoardShow(visible_height_previous - rootViewVisibleHeight)
                this.rootViewVisibleHeight = rootViewVisibleHeight
                return
            }
            if (rootViewVisibleHeight - visible_height_previous > 200) {
                keyBoardHide(visible_height_previous - rootViewVisibleHeight)
                this.rootViewVisibleHeight = rootViewVisibleHeight
            }
        }
    }

    /**
     * 软键盘状态监听
     */
    private fun softKeyBoardListener() {
        //监听键盘状态
        if (binding.root != null) {
            // The listener is placed on the activity's decor view, so it sees height changes
            // across the whole window.
            if (null != getActivity()) {
                val frameLayout = requireActivity().window.decorView
                frameLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                frameLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
            }
        }
    }

    /**
     * 软键盘显示了
     *
     * @param offsetY 可视高度的变化
     */
    private fun keyBoardShow(offsetY: Int) {
        // Hides the bar for every reason, while keyBoardHide restores it only for "A" and "B".
        binding.layoutBottomView.visibility = View.GONE
        showKeyBoardState(true)
    }

    /**
     * 软件盘收起
     *
     * @param offsetY 可视高度的变化
     */
    private fun keyBoardHide(offsetY: Int) {
        if (binding.root == null) {
            return
        }
        if (reason == "A" || reason == "B") {
            binding.layoutBottomView.visibility = View.VISIBLE
        }
        showKeyBoardState(false)
    }

    /**
     * 发送键盘状态
     *
     * @param isShow 键盘是否显示
     */
    private fun showKeyBoardState(isShow: Boolean) {
        // State 1 means shown and 0 means hidden; it is posted on the default EventBus and also
        // pushed directly to the child fragment.
        val keyBoardEventBean = KeyBoardEventBean()
        keyBoardEventBean.keyBoardShowState = if (isShow) 1 else 0
        EventBus.getDefault().post(keyBoardEventBean)
        FragmentCommunicationUtils.showSoftKeyBoardState(loadFragment, isShow)
    }

    /**
     * Position inside the question, carried from the old child fragment to the new one on each
     * mode switch; both start at 0.
     */
    private var curItemIndex = 0
    private var curChildIndex = 0
    /**
     * Undoes both registrations: the layout listener added in softKeyBoardListener and the
     * PinyinUtil listener added in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding.root != null) {
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
        PinyinUtil.removeOnKeyboardStateChangeListener(this)
    }

}
