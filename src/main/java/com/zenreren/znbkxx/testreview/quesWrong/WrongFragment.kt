/*
 * Shows one wrong-book question in a child fragment and manages the bottom toolbar around it. The
 * first time the page becomes visible, it asks the host activity for the question detail. On
 * success it wraps the Ques in a one-type, one-question ExamViewBean, publishes it to ConstantBean
 * and loads the training view through changeMode(1). Keyboard visibility comes from two sources:
 * the pinyin keyboard callback and height changes of the decor view's visible frame. Both hide the
 * bottom bar while the keyboard is open when reason is "A" or "B". The shared ConstantBean fields
 * are rewritten on every mode change, and constantExamBean again on resume, so they describe this
 * page's question.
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
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.utils.isNull
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.testreview.databinding.FragmentWrongQuesBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel

import org.greenrobot.eventbus.EventBus
import org.zenreren.soft.input.pinyin.PinyinUtil
import org.zenreren.soft.input.view.OnKeyboardStateChangeListener

/**
 * @描述 错题本详情页-试题fragment
 */
class WrongFragment(
    val wrongQuesActivity: WrongQuesActivity,
    private val quesId: String,
    private val startIndex: Int,
    private val reason: String
) : BaseVBFragment<PublicViewModel, FragmentWrongQuesBinding>(FragmentWrongQuesBinding::inflate),
    View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, OnKeyboardStateChangeListener {
    /** 错题详情 */
    var mWrongQuesDetail: Ques? = null

    /** 当前加载的试题fragment */
    var loadFragment: Fragment? = null
        /**
         * Only changeMode replaces the loaded question fragment; callers outside can read it but
         * not set it.
         */
        private set

    /** 当前页面是否已加载题目布局标识，用于请求成功时判断是否添加试题布局/试题解析布局 */
    private var isAddView = false

    /** 根视图可见高度 */
    private var rootViewVisibleHeight = 0

    /**
     * Expanded item and child positions, read from the previous question fragment just before it
     * is replaced, so the new view reopens at the same place.
     */
    private var curItemIndex = 0
    private var curChildIndex = 0
    /**
     * Built by getWrongBean once the detail arrives; it stays null until then, and onResume
     * republishes it only when it is set.
     */
    var examViewBean: ExamViewBean? = null

    override fun providerVMClass(): Class<PublicViewModel> = PublicViewModel::class.java

    /**
     * The bottom bar starts hidden until refreshBottomView or a keyboard callback shows it; the
     * pinyin listener registered here is removed in onDestroy.
     */
    override fun initView() {
        //默认赋值
        binding.layoutBottomView.visibility = View.GONE
        binding.BtnWrongTutorLight.setOnClickListener(this)
        binding.BtnSameQuesLight.setOnClickListener(this)
        binding.RlShapeBlurView.setOnClickListener(this)
        //初始化键盘事件监听
        PinyinUtil.addOnKeyboardStateChangeListener(this)
    }

    /**
     * Until the detail has loaded, the bar is forced hidden; for reasons "A" and "B" it shows only
     * while the keyboard is closed, and any other reason leaves its visibility unchanged.
     */
    override fun onKeyboardStateChange(isOpen: Boolean) {
        if (mWrongQuesDetail.isNull()) {
            binding.layoutBottomView.visibility = View.GONE
            return
        }
        when (reason) {
            "A" -> {
                binding.layoutBottomView.visibility = if (!isOpen) View.VISIBLE else View.GONE
            }

            "B" -> {
                binding.layoutBottomView.visibility = if (!isOpen) View.VISIBLE else View.GONE
            }

            else -> {}
        }
    }

    /**
     * A null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnWrongTutorLight -> {
                //查找导入考点
                val klgCodes = ArrayList<String>()
                val klgNames = ArrayList<String>()
                // Both id strings are joined with "|": codes k1, k2, k3 give "k1|k2|k3". Both
                // knowledge lists must be non-null or the !! throws.
                var importKlgIds = ""
                var mainKlgIds = ""
                val importKlgSize = mWrongQuesDetail!!.importKlgList!!.size
                (0..<importKlgSize).forEach { i ->
                    val id = mWrongQuesDetail!!.importKlgList!![i].uniqueCode
                    importKlgIds =
                        if (importKlgIds.isEmpty()) id!! else "$importKlgIds|$id"
                }
                val mainKlgSize = mWrongQuesDetail!!.mainKlgList!!.size
                (0..<mainKlgSize).forEach { i ->
                    val id = mWrongQuesDetail!!.mainKlgList!![i].uniqueCode
                    mainKlgIds = if (mainKlgIds.isEmpty()) id!! else "$mainKlgIds|$id"
                }
                (0..<importKlgSize).forEach { i ->
                    mWrongQuesDetail!!.importKlgList!![i].name?.let {
                        klgNames.add(it)
                    }
                    mWrongQuesDetail!!.importKlgList!![i].uniqueCode?.let {
                        klgCodes.add(it)
                    }
                }
                (0..<mainKlgSize).forEach { i ->
                    mWrongQuesDetail!!.mainKlgList!![i].name?.let {
                        klgNames.add(it)
                    }
                    mWrongQuesDetail!!.mainKlgList!![i].uniqueCode?.let {
                        klgCodes.add(it)
                    }
                }
                val typeNo = mWrongQuesDetail!!.typeNo
                // evalType is a string parsed to Int, so a non-numeric value throws
                // NumberFormatException before the comment page opens.
                val evalType = mWrongQuesDetail!!.evalType!!.toInt()
                Log.e("传入的typeNo", "===========传入的typeNo=========$typeNo")
                // Passes the question id, type number, class and exam type, and both pipe-joined
                // id strings to the tutoring page.
                StuCommentActivity.start(
                    requireContext(),
                    evalType,
                    UserInfoBean.courseClassID,
                    quesId,
                    typeNo!!,
                    UserInfoBean.examTypeID,
                    importKlgIds, mainKlgIds
                )
            }

            // Relies on the host activity being an AppCompatActivity, and on the detail having
            // loaded.
            R.id.BtnSameQuesLight -> {
                //同类题推荐
                JumpActivityHelp.jumpToRecommendActivity(
                    wrongQuesActivity as AppCompatActivity,
                    mWrongQuesDetail!!
                )
            }

            R.id.RlShapeBlurView -> {
                //去开通vip
                if (CurrentUser.GlobalGrade.contains("K")) {
                    VipManager.gotoVipMemberActivity(requireContext(), -1)
                } else {
                    VipManager.gotoVipMemberActivity(
                        requireContext(),
                        DataHelper.getProductType(UserInfoBean.examTypeID)
                    )
                }
            }
        }
    }

    /**
     * Uses menu visibility as the signal that this page is on screen. The detail request repeats
     * on each visible call until a success sets isAddView.
     */
    override fun setMenuVisibility(isVisibleToUser: Boolean) {
        super.setMenuVisibility(isVisibleToUser)
        if (!isAddView && isVisibleToUser) {
            wrongQuesActivity.getWrongQuesDetail(quesId, startIndex)
            wrongQuesActivity.setDetailListener(object : WrongQuesActivity.OnDetailListener {
                override fun getWrongQuesDetailSuccess(wrongQuesDetail: Ques) {
                    // Order matters: the detail and bean must be set and published before
                    // changeMode(1), which reads examViewBean and ConstantBean.
                    mWrongQuesDetail = wrongQuesDetail
                    isAddView = true
                    examViewBean = getWrongBean(wrongQuesDetail)
                    ConstantBean.constantExamBean = examViewBean
                    changeMode(1)
                }
            })
        }
    }

    /**
     * 刷新布局
     */
    fun refreshBottomView(existHardSolution: Boolean) {
        // The light and dark tutor buttons are mutually exclusive. In the toB group the VIP blur
        // overlay is INVISIBLE (it keeps its space) and the same-question row is removed.
        // Otherwise the overlay, whose click opens the VIP page, shows only for non-members.
        // Reasons other than "A" and "B" hide the whole bar.
        when (reason) {
            "A", "B" -> {
                //点击导入考点
                if (existHardSolution) {
                    binding.ScWrongTutorLight.visibility = View.VISIBLE
                    binding.ScWrongTutorDark.visibility = View.GONE
                } else {
                    binding.ScWrongTutorLight.visibility = View.GONE
                    binding.ScWrongTutorDark.visibility = View.VISIBLE
                }
                //同类题训练，开启则点击-其它恒显示锁定
                if (UserInfoBean.appForUserGroup == "toB") {
                    binding.RlShapeBlurView.visibility = View.INVISIBLE
                    binding.rlSameQuesTrainingView.visibility = View.GONE
                } else {
                    if (WqDataHelper.isMember()) {
                        binding.RlShapeBlurView.visibility = View.INVISIBLE
                    } else {
                        binding.RlShapeBlurView.visibility = View.VISIBLE
                    }
                }
                binding.layoutBottomView.visibility = View.VISIBLE
            }

            else -> {
                binding.layoutBottomView.visibility = View.GONE
            }
        }
    }

    /**
     * Another page may have overwritten the shared bean, so this page restores its own question
     * when it comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        if (examViewBean != null) {
            ConstantBean.constantExamBean = examViewBean
        }
    }

    /**
     * 切换模式
     */
    fun changeMode(mode: Int) {
        //FragmentManager用于处理当前页面中的Fragment
        //FragmentTransaction用于切换Fragment
        val fragmentManager = childFragmentManager
        // Mode 0 is view-only; any other value selects training. Both paths need examViewBean and
        // ConstantBean.taskControlBean to be non-null.
        val fragmentTrans = fragmentManager.beginTransaction()
        //设置当前固定值
        ConstantBean.constantExamBean = examViewBean
        ConstantBean.taskControlBean!!.mediaAnswerSaveType = 0
        when (mode) {
            0 -> {
                //查看模式
                dealData()
                //记录当前展开的收起的子题及小题
                curItemIndex = FragmentCommunicationUtils.getCurrentQuesItemIndex(loadFragment)
                // The indices are read from the outgoing fragment before loadFragment is
                // reassigned below.
                curChildIndex = FragmentCommunicationUtils.getCurrentQuesChildIndex(loadFragment)
                //设置状态
                ConstantBean.taskControlBean!!.isExpired = true
                ConstantBean.taskState = TaskState.LOOKING
                //加载试题-试题view
                loadFragment = QuesLookingingFragmentUtils.loadQuesLookingFragment(
                    examViewBean!!.typeList!![0].quesList!![0], 0, 0, curChildIndex, curItemIndex, -1
                )
                // Entering view mode broadcasts the keyboard as closed.
                showKeyBoardState(false)
                fragmentTrans.replace(R.id.frame_layout, loadFragment!!)
            }

            else -> {
                //练习模式
                //记录当前展开的收起的子题及小题
                curItemIndex = FragmentCommunicationUtils.getCurrentQuesItemIndex(loadFragment)
                curChildIndex = FragmentCommunicationUtils.getCurrentQuesChildIndex(loadFragment)
                //设置状态
                ConstantBean.taskControlBean!!.isExpired = false
                ConstantBean.taskState = TaskState.TRAINING
                //加载试题-试题view
                loadFragment = QuesTrainingingFragmentUtils.loadQuesTrainingFragment(
                    examViewBean!!.typeList!![0].quesList!![0], 0, 0, -1, curChildIndex, curItemIndex
                )
                fragmentTrans.replace(R.id.frame_layout, loadFragment!!)
            }
        }
        //提交事务,允许异常提交
        fragmentTrans.commitAllowingStateLoss()
        // Registers the layout listener after each mode switch.
        softKeyBoardListener()
    }

    /**
     * 手写作答类型(2)且有识别文本时，以识别文本作为学生答案
     */
    private fun dealData() {
        // Looks only at the first item of the first child of the single question. Example: with
        // writtingAnswerType 2 and text "x+1", stuAnswer becomes "x+1"; with empty text the answer
        // is left unchanged.
        val imgRecognitionTxt =
            examViewBean!!.typeList!![0].quesList!![0].childList!![0].itemList!![0].imgRecognitionTxt
        val writingAnswerType =
            examViewBean!!.typeList!![0].quesList!![0].childList!![0].itemList!![0].writtingAnswerType
        if (imgRecognitionTxt.isNotEmpty() && writingAnswerType == 2) {
            examViewBean!!.typeList!![0].quesList!![0].childList!![0].itemList!![0].stuAnswer =
                imgRecognitionTxt
        }
    }

    /**
     * Wraps one question in a bean shaped like a full exam: a single Type carrying the question's
     * genre and type names. The score and duration fields are empty strings.
     */
    fun getWrongBean(item: Ques): ExamViewBean {
        val quesViewBean: ExamViewBean = ExamViewBean()
        quesViewBean.averageScore = ""
        quesViewBean.duration = ""
        quesViewBean.highestScore = ""
        quesViewBean.score = ""
        val typeList = ArrayList<Type>()
        val type: Type = Type()
        type.genreName = item.genreName
        type.typeName = item.typeName
        val quesList: MutableList<Ques> = ArrayList()
        quesList.add(item)
        type.quesList = quesList
        typeList.add(type)
        quesViewBean.typeList = typeList
        return quesViewBean
    }

    /**
     * 软件盘ui布局发生改变回调
     */
    override fun onGlobalLayout() {
        // The fragment may already be detached when a layout pass arrives, so nothing is measured
        // without an activity window.
        if (activity == null || requireActivity().window == null || requireActivity().window.decorView == null) {
            return
        }
        //检测软键盘弹出器/隐藏
        val decorView = requireActivity().window.decorView
        val visibleBounds = Rect()
        //获取decorView的可视范围矩形
        decorView.getWindowVisibleDisplayFrame(visibleBounds)
        //获取可视高度
        val visibleHeight = visibleBounds.height()
        println("$visibleHeight")
        //第一次加载页面
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight
            return
        }
        //键盘没有变化，直接返回
        if (rootViewVisibleHeight == visibleHeight) {
            return
        }
        //缩小高度超过200认为是键盘弹起打开
        if (rootViewVisibleHeight - visibleHeight > 200) {
            keyBoardShow(rootViewVisibleHeight - visibleHeight)
            rootViewVisibleHeight = visibleHeight
            return
        }
        //增加高度超过200认为是键盘关闭
        if (visibleHeight - rootViewVisibleHeight > 200) {
            keyBoardHide(rootViewVisibleHeight - visibleHeight)
            rootViewVisibleHeight = visibleHeight
        }
    }

    /**
     * 软键盘监听
     */
    private fun softKeyBoardListener() {
        if (binding.getRoot() != null && activity != null) {
            val decorView = requireActivity().window.decorView
            // Removing before adding keeps repeated changeMode calls from stacking duplicate
            // registrations of this listener.
            decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    /**
     * 键盘展示
     */
    private fun keyBoardShow(height: Int) {
        // Hides the bar for every reason, not just "A" and "B".
        binding.layoutBottomView.visibility = View.GONE
        showKeyBoardState(true)
    }

    /**
     * 键盘隐藏
     */
    private fun keyBoardHide(height: Int) {
        if (binding.getRoot() == null) {
            return
        }
        // When the keyboard closes, the bar comes back only for reasons "A" and "B"; otherwise it
        // stays as it was.
        when (reason) {
            "A" -> {
                //底部显示
                binding.layoutBottomView.visibility = View.VISIBLE
            }

            "B" -> {
                //底部显示
                binding.layoutBottomView.visibility = View.VISIBLE
            }

            else -> {}
        }
        showKeyBoardState(false)
    }

    private fun showKeyBoardState(show: Boolean) {
        // Encodes open as 1 and closed as 0, posts it on the default EventBus, and also tells the
        // loaded question fragment directly.
        val keyBoardEventBean = KeyBoardEventBean()
        keyBoardEventBean.keyBoardShowState =
            if (show) 1 else 0
        EventBus.getDefault().post(keyBoardEventBean)
        FragmentCommunicationUtils.showSoftKeyBoardState(loadFragment, show)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The decor view belongs to the activity and can outlive this fragment, so the layout
        // listener and the pinyin listener are both removed here.
        if (binding.getRoot() != null) {
            activity?.window?.decorView?.viewTreeObserver
                ?.removeOnGlobalLayoutListener(this)
        }
        PinyinUtil.removeOnKeyboardStateChangeListener(this)
    }
}
