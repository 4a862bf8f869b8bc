/*
 * Drives a teacher's class overview screen. On creation it picks the first course class and
 * fetches the list of levels. Only after that request succeeds does showUI wire the controls, load
 * the header summary and student list, and build two child pages in a tab pager. Class and level
 * choices are kept in ExtData and UserInfoBean; the dialogs change them and then call a silent
 * refresh of the header and both pages. EventBus messages either resize the pager to the current
 * page or run that same refresh, and the pager height follows the measured height of the selected
 * page.
 */
package com.example.teacognition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.example.httprequest.retrofit.bean.TeacherHeaderInforBean
import com.example.teacognition.adapter.MyAdapter
import com.example.teacognition.databinding.TtFragmentCognitiveBinding
import com.example.teacognition.dialog.CustomDialogHelp
import com.example.teacognition.netHelper.CognitiveViewModel
import com.example.teacognition.parentFragment.ClassCognitiveDetailsFragment
import com.example.teacognition.parentFragment.ClassTeachingManagementFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.toast.Toaster
import com.kingja.loadsir.callback.SuccessCallback
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.cognitiveBase.MessageEvent
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback
import com.zenreren.znbkk.base.cognitiveNet.retrofit.RequestUtils
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.MyObserver
import com.zenreren.znbkk.base.cognitiveNet.retrofit.appUserInfor.ExtData
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.ClassStudentInfor
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.CourseHTestIDBean
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.utils.ArithUtils
import com.zenreren.znbkk.base.utils.MathUtils
import com.zenreren.znbkk.base.utils.ToastUtils
import com.zenreren.znbkk.base.utils.setCoolBlackTtf
import com.zenreren.znbkk.base.utils.setDinBoldTtf
import com.zenreren.znbkxx.stuanalysis.activity.DiagnosisStuActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CognitiveFragment :
    BaseVBFragment<CognitiveViewModel, TtFragmentCognitiveBinding>(TtFragmentCognitiveBinding::inflate) {

    /**
     * Assigned in showTopView's delayed success block just before showEstimateScore reads it, so
     * showEstimateScore must not run before the first header response arrives.
     */
    lateinit var teacherHeaderInfoBean: TeacherHeaderInforBean
    /**
     * Tab labels, index-aligned with fragments; both lists are refilled together in
     * showViewFragment.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Null until the first student-list request succeeds; the student dialog refuses to open while
     * it is null.
     */
    private var classStudentInfo: ClassStudentInfor? = null
    /**
     * True until the flip-in animation of the score circle has played once; later header loads
     * skip straight to the progress and score animation.
     */
    private var isFirstShow = true


    /**
     * Registers for EventBus here, and onDestroy unregisters. The first entry of courseClassList
     * becomes the default class. The level request must succeed before showUI runs, so on failure
     * the screen stays on the empty state with no click handlers attached.
     */
    override fun initView() {
        initLoadService(binding.LayoutTopDate)
        EventBus.getDefault().register(this)
        ExtData.CourseClassId = UserInfoBean.courseClassList[0].courseClassID
        ExtData.CourseClassName = UserInfoBean.courseClassList[0].courseClassName
        RequestUtils.getCourseHTestIDInfoApp(requireActivity(), object :
            MyObserver<CourseHTestIDBean>(requireActivity(), "") {
            override fun onSuccess(result: CourseHTestIDBean) {
                // Builds two parallel lists where index i holds an id and its display name.
                // showCheckLevelDialog relies on this alignment when it reads both lists with the
                // same position.
                val levelIdList=ArrayList<String>()
                val levelNameList=ArrayList<String>()
                for (i in 0 until result.hTestIDList.size){
                    val levelName=getLevelName(result.hTestIDList[i])
                    levelIdList.add(result.hTestIDList[i])
                    levelNameList.add(levelName)
                }
                UserInfoBean.sysLevelIdList=levelIdList
                UserInfoBean.sysLevelNameList=levelNameList
                ExtData.CourseLevelId = result.currHTestID
                ExtData.CourseLevelName=getLevelName(result.currHTestID)
                showUI()
            }
            override fun onFailure(errorMsg: String) {
                Toaster.show(errorMsg)
                loadService.showCallback(EmptyCallback::class.java)
            }
        })
    }

    /**
     * Starts the student-list request first, then attaches the click handlers. It then requests
     * the header and builds the pager. showViewFragment must run before any call to
     * silenceRefreshFragmentData, which indexes the fragments it creates.
     */
    fun showUI(){
        getStuByClassListInfo()
        binding.IvBack.setOnClickListener {
            activity?.finish()
        }
        binding.TvCognitiveTitle.setCoolBlackTtf()
        binding.TvClassName.setOnClickListener {
            showCheckClassDialog()
        }
        binding.TvLevelName.setOnClickListener {
           showCheckLevelDialog()
        }
        binding.IvStudentList.setOnClickListener {
            showCheckStuByClassDialog()
        }
        showTopView()
        showViewFragment()
    }


    /**
     * Passes an empty hint to showTopView in place of the default loading text, then refreshes
     * both pages. The casts depend on the order set in showViewFragment: index 0 is
     * ClassTeachingManagementFragment and index 1 is ClassCognitiveDetailsFragment.
     */
    fun silenceRefreshFragmentData(){
        showTopView("")
      (fragments[0] as ClassTeachingManagementFragment).refreshDataView()
      (fragments[1] as ClassCognitiveDetailsFragment).refreshDataView()
    }

    private fun showTopView(hintStr:String="正在获取学情诊断信息..."){
        RequestUtils.getTeacherHeaderInfo(requireActivity(),object : MyObserver<TeacherHeaderInforBean>(requireActivity(),hintStr){
            override fun onSuccess(result: TeacherHeaderInforBean) {
                // The header is drawn after a one-second delay. The isAdded and view checks stop
                // the block from touching binding or requireContext once the fragment has left the
                // screen during that wait.
                Handler().postDelayed({
                    if (!isAdded || view == null) return@postDelayed
                    loadService.showCallback(SuccessCallback::class.java)
                    teacherHeaderInfoBean = result
                    val upDrawable =
                        requireContext().resources.getDrawable(R.mipmap.tt_icon_up_white)
                    upDrawable.setBounds(
                        0,
                        0,
                        upDrawable.minimumWidth,
                        upDrawable.minimumHeight
                    )
                    val downDrawable =
                        requireContext().resources.getDrawable(R.mipmap.tt_icon_down_white)
                    downDrawable.setBounds(
                        0,
                        0,
                        downDrawable.minimumWidth,
                        downDrawable.minimumHeight
                    )
                    val changeRate = teacherHeaderInfoBean.changeIndex
                    val changeStudentCount = teacherHeaderInfoBean.changePaperCount
                    val changeScore = teacherHeaderInfoBean.changeScore
                    val classAvgRate = teacherHeaderInfoBean.classAvgIndex
                    val classAvgScore = teacherHeaderInfoBean.classAvgScore
                    val classStudentCount = teacherHeaderInfoBean.classTotalPaperCount
                    val className = teacherHeaderInfoBean.courseClassName
                    val fullScore = teacherHeaderInfoBean.fullScore

                    showEstimateScore()
                    binding.Tv7.setDinBoldTtf()
                    binding.Tv7.setValue(classAvgRate.toFloat(),"0")
                    binding.Tv8.setDinBoldTtf()
                    // A sign is detected by any "-" in the string, and substring(1) then drops the
                    // first character. For example, "-3.5" shows the down arrow with "3.5", while
                    // "3.5" shows the up arrow with the text unchanged.
                    if (changeRate.contains("-")) {
                        binding.Tv8.setCompoundDrawables(
                            downDrawable,
                            null,
                            null,
                            null
                        )
                        binding.Tv8.text = MathUtils.subZeroAndDot(changeRate.substring(1))
                    } else {
                        binding.Tv8.setCompoundDrawables(
                            upDrawable,
                            null,
                            null,
                            null
                        )
                        binding.Tv8.text = MathUtils.subZeroAndDot(changeRate)
                    }

                    binding.Tv9.setDinBoldTtf()
                    // A zero count is written directly as "0" instead of going through setValue.
                    if (classStudentCount==0){
                        binding.Tv9.text = "0"
                    }else{
                        binding.Tv9.setValue(classStudentCount.toFloat(),"0")
                    }
                    binding.Tv10.setDinBoldTtf()
                    // Uses the same sign rule as the rate above: any "-" selects the down arrow
                    // and the first character is removed.
                    if (changeStudentCount.contains("-")) {
                        binding.Tv10.setCompoundDrawables(
                            downDrawable,
                            null,
                            null,
                            null
                        )
                        binding.Tv10.text = MathUtils.subZeroAndDot(changeStudentCount.substring(1))
                    } else {
                        binding.Tv10.setCompoundDrawables(
                            upDrawable,
                            null,
                            null,
                            null
                        )
                        binding.Tv10.text = MathUtils.subZeroAndDot(changeStudentCount)
                    }
                }, 1000)
            }
            override fun onFailure(errorMsg: String) {
                loadService.showCallback(EmptyCallback::class.java)
            }
        })
    }

    /**
     * Reads the lateinit header bean, so it may only run after showTopView has assigned it. It
     * fills the class and level labels, the score change and the full-score text. It then animates
     * the circular progress and the average score, playing the entry animation only the first
     * time.
     */
    fun showEstimateScore(){
        val upDrawable = requireContext().resources.getDrawable(R.mipmap.tt_icon_up_green)
        upDrawable.setBounds(0, 0, upDrawable.minimumWidth, upDrawable.minimumHeight)
        val downDrawable = requireContext().resources.getDrawable(R.mipmap.tt_icon_down_red)
        downDrawable.setBounds(0, 0, downDrawable.minimumWidth, downDrawable.minimumHeight)

        var changeRate=teacherHeaderInfoBean.changeIndex
        var changeScore=teacherHeaderInfoBean.changeScore
        var classAvgScore=teacherHeaderInfoBean.classAvgScore
        var className=teacherHeaderInfoBean.courseClassName
        var fullScore=teacherHeaderInfoBean.fullScore
        // The average is divided by the full score with a scale argument of 2 and then scaled to a
        // whole percentage. For example, an average of "45" out of "60" gives a ratio of 0.75 and
        // a progress of 75.
        val progress = (ArithUtils.div(classAvgScore.toDouble(),fullScore.toDouble(),2).toFloat()*100).toInt()
        val changeClassDrawabel = requireContext().resources.getDrawable(R.mipmap.tt_icon_change_class)
        // Gives the switch-class icon fixed 48×48 bounds rather than its intrinsic size, so
        // setCompoundDrawables has a size to draw.
        changeClassDrawabel.setBounds(0,0,48,48)
        binding.TvClassName.setCompoundDrawables(null,null,changeClassDrawabel,null)
        binding.TvClassName.text=className
        binding.TvLevelName.setCompoundDrawables(null,null,changeClassDrawabel,null)
        binding.TvLevelName.text= ExtData.CourseLevelName
        binding.Tv3.setDinBoldTtf()

        binding.Tv4.setDinBoldTtf()
        // Unlike the header rows, this row also colours the text: red for a negative change and
        // green otherwise.
        if (changeScore.contains("-")){
            binding.Tv4.setCompoundDrawables(downDrawable,null,null,null)
            binding.Tv4.text=MathUtils.subZeroAndDot(changeScore.substring(1))
            binding.Tv4.setTextColor(Color.parseColor("#ff0000"))
        }else{
            binding.Tv4.setCompoundDrawables(upDrawable,null,null,null)
            binding.Tv4.text=MathUtils.subZeroAndDot(changeScore)
            binding.Tv4.setTextColor(Color.parseColor("#00aa00"))
        }
        binding.Tv6.text="满分"+MathUtils.subZeroAndDot(fullScore) + "分"
        if (isFirstShow){
            val rlCircleScore = binding.RlCircleScore
            // Each child of the score circle flips in from 90° on the X axis and fades in over 750
            // ms. The end listener is attached to each child's fade, so the progress and score
            // animation starts once for every child.
            for (i in 0 until rlCircleScore.childCount){
                val childView = rlCircleScore.getChildAt(i)
                ObjectAnimator.ofFloat(childView, "rotationX", 90f, 0f).apply {
                    duration = 1500L / 2
                    interpolator = AccelerateInterpolator()
                    start()
                }
                ObjectAnimator.ofFloat(childView, "alpha", 0f, 1f).apply {
                    duration = 1500L / 2
                    interpolator = AccelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.Cp.setProgressWithAnimation(progress, 1000)
                            // A value containing "." is passed to setValue without a pattern,
                            // while a whole number gets the "0" pattern. For example, "82" and
                            // "82.5" are formatted differently.
                            if (classAvgScore.contains(".")){
                                binding.Tv3.setValue(classAvgScore.toFloat())
                            }else{
                                binding.Tv3.setValue(classAvgScore.toFloat(),"0")
                            }
                        }
                    })
                    start()
                }
            }
            isFirstShow=false
        }else{
            binding.Cp.setProgressWithAnimation(progress, 1000)
            if (classAvgScore.contains(".")){
                binding.Tv3.setValue(classAvgScore.toFloat())
            }else{
                binding.Tv3.setValue(classAvgScore.toFloat(),"0")
            }
        }
    }

    /**
     * Clears both lists first so that repeated calls do not stack extra pages. The offscreen limit
     * of 2 keeps both pages built, which lets the page callback and event handler find a non-null
     * view for either index. Swiping is disabled, so pages change only through the tabs.
     */
    private fun showViewFragment() {
        titles.clear()
        titles.add("班级教学管理")
        titles.add("班级认知详情")
        fragments.clear()
        fragments.add(ClassTeachingManagementFragment())
        fragments.add(ClassCognitiveDetailsFragment())
        val cognitiveAdapter =
            MyAdapter(
                childFragmentManager,
                lifecycle,
                fragments
            )
        binding.VpCognitive.adapter = cognitiveAdapter
        binding.VpCognitive.isUserInputEnabled = false
        binding.VpCognitive.offscreenPageLimit = 2
        binding.VpCognitive.registerOnPageChangeCallback(PageChangeCallback())
        TabLayoutMediator(binding.TabCognitive, binding.VpCognitive) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }


    /**
     * On each page change, records the position for onMessageEvent and resizes the pager to the
     * new page's content height.
     */
    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            pagePosition=position
            val childView = fragments[position].view
            if (childView != null) {
                updatePagerHeightForChild(childView, binding.VpCognitive)
            }
        }
    }


    /**
     * Starts at 0 to match the first tab, which ViewPager2 shows before any page is selected.
     */
    private var pagePosition=0
    /**
     * Runs on the main thread, so it can touch binding directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        Log.e("TAGAAAVVV","message is===== "+messageEvent.message)
        // The 10 ms post lets the child page finish its change before the current page is measured
        // again and the pager resized.
        if (messageEvent.message == "refresh_fragment_0") {
            Handler().postDelayed({
                val childView = fragments[pagePosition].view
                if (childView != null) {
                    updatePagerHeightForChild(childView, binding.VpCognitive)
                }
            },10)
        }
        // The level label is updated from ExtData before the silent refresh.
        if (messageEvent.message == "refresh_tea_cognitive") {
            binding.TvLevelName.text=ExtData.CourseLevelName
            silenceRefreshFragmentData()
        }
    }


    // Resizes the pager to the measured height of the given page view.
    private fun updatePagerHeightForChild(view: View, pager: ViewPager2) {
        // Posting waits until the view has a laid-out width. The view is then measured at exactly
        // that width with an unspecified height to get its full content height. The layout params
        // are reassigned only when the height differs, to avoid a needless relayout.
        view.post {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    view.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            val params = pager.layoutParams
            if (params.height != view.measuredHeight) {
                params.height = view.measuredHeight
                pager.layoutParams = params
            }
        }
    }


    /**
     * After a class is chosen, stores it in ExtData and reloads the student list for that class.
     * It then updates the label and silently refreshes the header and both pages.
     */
    private fun showCheckClassDialog() {
        CustomDialogHelp.showClassListDialog(
            requireContext(),
            object : CustomDialogHelp.OnClickListener {
                override fun onClickWhichItem(pos: Int) {
                    ExtData.CourseClassId = UserInfoBean.courseClassList[pos].courseClassID
                    ExtData.CourseClassName = UserInfoBean.courseClassList[pos].courseClassName
                    getStuByClassListInfo()
                    binding.TvClassName.text=ExtData.CourseClassName
                    silenceRefreshFragmentData()
                }
            })
    }


    /**
     * The chosen position indexes both level lists built in initView, keeping the id and name in
     * step.
     */
    private fun showCheckLevelDialog() {
        CustomDialogHelp.showStudyLevelListDialog(
            requireContext(),
            object : CustomDialogHelp.OnClickListener {
                override fun onClickWhichItem(pos: Int) {
                    ExtData.CourseLevelId = UserInfoBean.sysLevelIdList[pos]
                    ExtData.CourseLevelName = UserInfoBean.sysLevelNameList[pos]
                    binding.TvLevelName.text=ExtData.CourseLevelName
                    silenceRefreshFragmentData()
                }
            })
    }

    /**
     * The student list must already be loaded. Picking a student opens the diagnosis screen with
     * that student's name, plus the hTestID and globalGrade taken from the class-level response.
     */
    private fun showCheckStuByClassDialog() {
        if (classStudentInfo!=null){
            CustomDialogHelp.showStudentListDialog(
                requireContext(),
                classStudentInfo!!,
                object : CustomDialogHelp.OnClickListener {
                    override fun onClickWhichItem(pos: Int) {
                        var studentId=classStudentInfo!!.classStuInfo[pos].stuID
                        var studentName=classStudentInfo!!.classStuInfo[pos].stuName
                        var stuRankInClass=classStudentInfo!!.globalGrade
                        var hTestID=classStudentInfo!!.hTestID
                        DiagnosisStuActivity.launch(requireActivity(),studentName,hTestID,stuRankInClass)
                    }
                })
        }else{
            ToastUtils.showToast("未获取到学生列表，请稍后重试!")
        }
    }

    /**
     * Called at startup and after every class change. On success it stores the list and makes the
     * class label and student-list button visible. On failure it only shows a toast, so any
     * earlier list stays in classStudentInfo.
     */
    private fun getStuByClassListInfo(){
        RequestUtils.getStuInfoByClass(requireActivity(),object : MyObserver<ClassStudentInfor>(requireActivity(), ""){
             override fun onSuccess(result: ClassStudentInfor) {
                 classStudentInfo=result
                 val changeClassDrawabel = requireContext().resources.getDrawable(R.mipmap.tt_icon_change_class)
                 changeClassDrawabel.setBounds(0,0,48,48)
                 binding.TvClassName.setCompoundDrawables(null,null,changeClassDrawabel,null)
                 binding.TvClassName.text= ExtData.CourseClassName
                 binding.TvClassName.visibility=View.VISIBLE
                 binding.IvStudentList.visibility=View.VISIBLE
             }
            override fun onFailure(errorMsg: String) {
                Toaster.show(errorMsg)
            }
        })
    }


    /**
     * Matches the registration in initView. The isRegistered check makes the unregister step run
     * only when this fragment is actually registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Maps a level id to its display name and returns an empty string for any id not listed.
     * initView uses it to name both the available levels and the current one.
     */
    fun getLevelName(id:String):String{
         return when(id){
            "M"-> "考研英语二"
            "E"-> "高职英语A级"
            "D"-> "高职英语B级"
            "F"-> "大学英语四级"
            "G"-> "大学英语六级"
            "H"-> "英语专业四级"
            "I"-> "英语专业八级"
            "J"-> "考研英语一"
            "K"-> "雅思英语"
            "S"-> "专升本"
            else -> ""
        }
    }
}
