/*
 * Shows a student's learning diagnosis for one grade and exam target: it asks DiagnosisViewModel
 * for an overview, then fills the score card, index, rank, usage counts, detail list and radar
 * chart from the returned RzzdOverviewInfo and plays staggered entry animations. The
 * ChangeGradeBean read lazily from the arguments is the shared state: the bottom chooser and the
 * EventBus handler change it, copy its ids into UserInfoBean and reload through initOverView. Each
 * load opens an in-layout loading overlay that the diagnosisInfo observer closes once the data is
 * bound. Figures are masked with asterisks and detail screens are blocked unless isShowData or
 * isMember() holds, and a VIP overlay is added when isMember() is false. EventBus registration
 * happens in initView and is undone in onDestroyView.
 */
package com.zenreren.znbkxx.stuanalysis.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.BaseAnimation
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.memberVip.VipManager
import com.example.memberVip.helper.DataHelper
import com.hjq.toast.Toaster
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.helper.BaseDataHelper
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.utils.setCoolBlackTtf
import com.zenreren.znbkk.base.utils.setDinBoldTtf
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.activity.ExerciseTraitActivity
import com.zenreren.znbkxx.stuanalysis.activity.GrammarCognitiveActivity
import com.zenreren.znbkxx.stuanalysis.activity.HistoryScoreTrailActivity
import com.zenreren.znbkxx.stuanalysis.activity.LanguageAbilityActivity
import com.zenreren.znbkxx.stuanalysis.activity.StudySpeedActivity
import com.zenreren.znbkxx.stuanalysis.activity.StudyTimeActivity
import com.zenreren.znbkxx.stuanalysis.activity.VocabCognitiveActivity
import com.zenreren.znbkxx.stuanalysis.adapter.DiagnosisDetailAdapter
import com.zenreren.znbkxx.stuanalysis.base.BaseVBFragment
import com.zenreren.znbkxx.stuanalysis.bean.ChangeGradeBean
import com.zenreren.znbkxx.stuanalysis.bean.DetailInfo
import com.zenreren.znbkxx.stuanalysis.bean.RzzdOverviewInfo
import com.zenreren.znbkxx.stuanalysis.databinding.FmtStuAnalysisBinding
import com.zenreren.znbkxx.stuanalysis.databinding.LayoutCallbackAboutLoadingDialogBinding
import com.zenreren.znbkxx.stuanalysis.databinding.LayoutCallbackAboutVipDialogBinding
import com.zenreren.znbkxx.stuanalysis.dialog.DialogHelper
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Handles clicks on the header views itself and is also the item click listener of the detail
 * adapter; the no-argument constructor is the one used on recreation, so every input travels
 * through the arguments bundle.
 */
class StudyDiagnosisFragment() : BaseVBFragment<DiagnosisViewModel, FmtStuAnalysisBinding>(
    FmtStuAnalysisBinding::inflate
), View.OnClickListener, OnItemClickListener {

    /**
     * Packs the inputs into arguments instead of fields, so they survive recreation through the
     * no-argument constructor and are read back by the lazy properties below.
     */
    constructor(
        currentGradeBean: ChangeGradeBean,
        changeGradeBeans: List<ChangeGradeBean>,
        globalGrade: String
    ) : this() {
        // The list is copied into an ArrayList so the Bundle value is a concrete Serializable
        // list; the lazy reader casts it back to List<ChangeGradeBean>.
        arguments = bundleOf(
            "currentGradeBean" to currentGradeBean,
            "changeGradeBeans" to ArrayList(changeGradeBeans),
            "globalGrade" to globalGrade
        )
    }

    /**
     * Deserialized once per fragment instance and then changed in place by showChangeDialog,
     * onSwitchExamLevel and onResume; requireArguments throws if the fragment was created without
     * the three-argument constructor.
     */
    private val currentGradeBean by lazy {
        requireArguments().getSerializable("currentGradeBean") as ChangeGradeBean
    }
    /**
     * The unchecked cast holds because the secondary constructor stores an ArrayList of
     * ChangeGradeBean under this key; showChangeDialog(true) sets isChangeGrade on these same
     * objects.
     */
    @Suppress("UNCHECKED_CAST")
    private val changeGradeBeans by lazy {
        requireArguments().getSerializable("changeGradeBeans") as List<ChangeGradeBean>
    }
    /**
     * Throws a NullPointerException when the key is absent; a value containing "K" selects the
     * six-row detail list, the shorter loading message and the "K" branch of onItemClick.
     */
    private val globalGrade by lazy { requireArguments().getString("globalGrade")!! }


    /**
     * Set by the diagnosisInfo observer before anything is bound; while it is true, figures and
     * detail screens are shown even when isMember() is false, and isMember() itself also returns
     * true for a matching product.
     */
    var isShowData = false
    /**
     * Row indices handed to DiagnosisDetailAdapter: 0 to 4, with 5 appended when globalGrade
     * contains "K", matching the six positions onItemClick handles in that case. It is built on
     * first access, after the arguments exist.
     */
    private val list by lazy {
        mutableListOf(
            0, 1, 2, 3, 4
        ).apply {
            if (globalGrade.contains("K")) {
                add(5)
            }
        }
    }

    /**
     * Passed unchanged as the "zsdArea" extra to HistoryScoreTrailActivity and to each detail
     * activity opened from onItemClick.
     */
    private var zsdArea = "C"


    override fun providerVMClass(): Class<DiagnosisViewModel> = DiagnosisViewModel::class.java

    override fun providerContext(): Any = this

    /**
     * Registers with EventBus here, paired with the unregister in onDestroyView, so
     * onSwitchExamLevel receives ChangeGradeBean events while the view exists.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        binding.tvTitle.text = "学情诊断"
        binding.tvTitle.setCoolBlackTtf()

        binding.ivRank.setOnClickListener(this)
        // Users whose CurrentUser.GlobalGrade contains "K" get no target or grade switcher: those
        // views are made INVISIBLE, which keeps their layout space, and get no listeners, so
        // showChangeDialog cannot be reached from them.
        if (CurrentUser.GlobalGrade.contains("K")) {
            binding.ivTarget.visibility = View.INVISIBLE
            binding.ivGrade.visibility = View.INVISIBLE
            binding.vSpilt.visibility = View.INVISIBLE
            binding.tvTarget.visibility = View.INVISIBLE
            binding.tvGrade.visibility = View.INVISIBLE
        } else {
            binding.ivTarget.setOnClickListener(this)
            binding.ivGrade.setOnClickListener(this)
            binding.tvTarget.setOnClickListener(this)
            binding.tvGrade.setOnClickListener(this)
        }
        initChange()
        // Inflates the overlay views that startLoadingDialog and the VIP dialog methods read;
        // those lateinit properties throw if they are used before this runs.
        initDialog()
    }

    /**
     * Target views open the exam-target chooser and grade views open the grade chooser; the rank
     * icon opens the score history unless the data is masked.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_target, R.id.iv_target -> {
                showChangeDialog(false)
            }

            R.id.tv_grade, R.id.iv_grade -> {
                showChangeDialog(true)
            }

            R.id.iv_rank -> {
                // This is the masking rule used across the fragment: access is refused only when
                // isShowData and isMember() are both false.
                if (!isShowData && !isMember()) {
                    Toaster.show("您还未开通会员")
                    return
                }
                startActivity(
                    Intent(requireContext(), HistoryScoreTrailActivity::class.java)
                        .putExtra("zsdArea", zsdArea)
                )
            }
        }
    }

    /**
     * Opens DialogHelper's bottom chooser for either grades or targets; isChangeGrade on
     * currentGradeBean records which mode was opened, and onSwitchExamLevel reads it later to
     * decide whether an incoming event changes gradeID or targetID.
     */
    private fun showChangeDialog(isGrade: Boolean) {
        if (isGrade) {
            // Each option and the current bean are flagged as a grade change before the dialog
            // shows them.
            changeGradeBeans.let {
                it.forEach {
                    it.isChangeGrade = true
                }
            }
            currentGradeBean.isChangeGrade = true
            DialogHelper.showBottomDialog(requireContext(), currentGradeBean, changeGradeBeans)
        } else {
            // Target mode builds a fresh list on each call from fixed targetID and productType
            // pairs; initChange uses the same targetID-to-name pairs to label tvTarget.
            currentGradeBean.isChangeGrade = false
            val list = ArrayList<ChangeGradeBean>()
            val bean1 = ChangeGradeBean().apply {
                target = "高职英语B级"
                targetID = "D"
                isChangeGrade = false
                productType = 2
            }
            val bean2 = ChangeGradeBean().apply {
                target = "高职英语A级"
                targetID = "E"
                isChangeGrade = false
                productType = 1
            }
            val bean5 = ChangeGradeBean().apply {
                target = "专升本"
                targetID = "S"
                isChangeGrade = false
                productType = 11
            }
            val bean3 = ChangeGradeBean().apply {
                target = "大学英语四级"
                targetID = "F"
                isChangeGrade = false
                productType = 3

            }
            val bean4 = ChangeGradeBean().apply {
                target = "大学英语六级"
                targetID = "G"
                isChangeGrade = false
                productType = 5
            }
            val bean6 = ChangeGradeBean().apply {
                target = "英语专业四级"
                targetID = "H"
                isChangeGrade = false
                productType = 4
            }

            val bean7 = ChangeGradeBean().apply {
                target = "英语专业八级"
                targetID = "I"
                isChangeGrade = false
                productType = 6
            }
            val bean8 = ChangeGradeBean().apply {
                target = "考研英语一"
                targetID = "J"
                isChangeGrade = false
                productType = 7
            }
            val bean9 = ChangeGradeBean().apply {
                target = "考研英语二"
                targetID = "M"
                isChangeGrade = false
                productType = 8
            }
            // The display order is D, E, then S when present, then F, G, H, I, J, M; the S option
            // is added only when UserInfoBean.zsbIsCanMakePaper is true.
            list.add(bean1)
            list.add(bean2)
            if (UserInfoBean.zsbIsCanMakePaper) {
                list.add(bean5)
            }
            list.add(bean3)
            list.add(bean4)
            list.add(bean6)
            list.add(bean7)
            list.add(bean8)
            list.add(bean9)
            DialogHelper.showBottomDialog(requireContext(), currentGradeBean, list)
        }
    }

    /**
     * Shows the grade name and maps targetID to a target label; any id outside the nine cases
     * gives an empty label. It runs again after each switch so the header matches
     * currentGradeBean.
     */
    private fun initChange() {
        binding.apply {
            tvGrade.text = currentGradeBean.grade
            tvTarget.text = when (currentGradeBean.targetID) {
                "D" -> {
                    "高职英语B级"
                }

                "E" -> {
                    "高职英语A级"
                }

                "F" -> {
                    "大学英语四级"
                }

                "G" -> {
                    "大学英语六级"
                }

                "H" -> {
                    "英语专业四级"
                }

                "I" -> {
                    "英语专业八级"
                }

                "J" -> {
                    "考研英语一"
                }

                "S" -> {
                    "专升本"
                }

                "M" -> {
                    "考研英语二"
                }

                else -> ""
            }
        }
    }

    /**
     * Starts true; onHiddenChanged flips it on every call, and onResume reloads only while it is
     * true.
     */
    private var isCurrentViewShow = true
    /**
     * Runs on the main thread for each posted ChangeGradeBean. Example: in target mode with
     * targetID "F", an event with targetID "G" copies the target fields, updates the shared ids
     * and reloads; an event carrying "F" again is ignored, so picking the current option again
     * sends no request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchExamLevel(eventBean: ChangeGradeBean) {
        // Grade mode compares only gradeID and copies grade, gradeID and productType; targetID
        // stays as it was.
        if (currentGradeBean.isChangeGrade) {
            if (!TextUtils.equals(
                    currentGradeBean.gradeID,
                    eventBean.gradeID
                )
            ) {
                currentGradeBean.gradeID = eventBean.gradeID
                currentGradeBean.grade = eventBean.grade
                currentGradeBean.productType = eventBean.productType
                // Both modes write the resulting ids into UserInfoBean before reloading, so those
                // shared fields match the selection that initOverView requests.
                UserInfoBean.RzTargetID = currentGradeBean.targetID
                UserInfoBean.RzGradeID = currentGradeBean.gradeID
                initChange()
                initOverView(
                    currentGradeBean.gradeID,
                    currentGradeBean.targetID,
                    globalGrade
                )
            }
        } else {
            if (!TextUtils.equals(
                    currentGradeBean.targetID,
                    eventBean.targetID
                )
            ) {
                currentGradeBean.targetID = eventBean.targetID
                currentGradeBean.target = eventBean.target
                // Only a target change is also written to BaseDataHelper's cognitive exam type.
                BaseDataHelper.setCognitiveExamTypeID(currentGradeBean.targetID)
                currentGradeBean.productType = eventBean.productType
                UserInfoBean.RzTargetID = currentGradeBean.targetID
                UserInfoBean.RzGradeID = currentGradeBean.gradeID
                initChange()
                initOverView(
                    currentGradeBean.gradeID,
                    currentGradeBean.targetID,
                    globalGrade
                )
            }
        }
    }

    /**
     * Each emission of diagnosisInfo rebinds the whole page, so every load started by initOverView
     * ends here and closes the loading overlay.
     */
    override fun startObserve() {
        viewModel.diagnosisInfo.observe(this) {
            // Computed first because isMember() and every masking check read it. Example: an
            // experienceCount of 5 gives true and the data is shown; 6 gives false, which leaves
            // the display up to isMember().
            isShowData = (it.stuSummaryAnalysisInfo.experienceCount < 6)
            // An empty expirationTime() selects the free-quota dialog and any other value the
            // renewal dialog; both use the same overlay view.
            if (!isMember()) {
                if (expirationTime().isEmpty()) {
                    showFreeVipOverDueDialog()
                } else {
                    showVipOverDueDialog()
                }
            }

            // initDiagnosis runs before initAnimation because the count-up animators overwrite the
            // tvScore and tvScoreChange text that initDiagnosis sets; the radar gets the five star
            // values last.
            initDiagnosis(it)
            initAnimation(it)
            initRadarChart(it.detailInfo)

            // The overlay closes last, after the new data and animations are in place.
            stopLoadingDialog()
        }
    }


    /**
     * Shows the loading overlay, then asks the view model for the overview; the result comes back
     * through diagnosisInfo in startObserve, which hides the overlay. With "K" in globalGrade the
     * message leaves out the target name.
     */
    private fun initOverView(courseClassId: String, examType: String, globalGrade: String) {
        if (globalGrade.contains("K")) {
            startLoadingDialog("正在获取学情诊断信息...")
        } else {
            startLoadingDialog("正在获取(${DataHelper.getTargetName(examType)})学情诊断信息...")
        }
        viewModel.getStuRzzdOverview(courseClassId, examType, globalGrade)
    }

    /**
     * Walks the direct children of binding.cl and starts animations by id; children with other ids
     * are left as they are. The score group flips and fades in over 750 ms, the other rows slide
     * up and fade in with delays 100 ms apart, and the radar chart scales in last at 2500 ms.
     */
    private fun initAnimation(data: RzzdOverviewInfo) {
        /**
         * 成绩
         * */
        for (child in binding.cl.children.iterator()) {
            // Score block: each view rotates about the X axis from 90 degrees to flat while its
            // opacity goes from 0 to 1, both over 750 ms.
            when (child.id) {
                R.id.cb, R.id.iv_round_bg, R.id.tv_score, R.id.iv_up_score, R.id.tv_score_change, R.id.textView9, R.id.tv_full_score -> {
                    //rotationX 上下旋转
                    //alpha 透明度
                    ObjectAnimator.ofFloat(child, "rotationX", 90f, 0f).apply {
                        duration = 750
                        interpolator = AccelerateInterpolator()
                    }.start()

                    ObjectAnimator.ofFloat(child, "alpha", 0f, 1f).apply {
                        duration = 750
                        interpolator = AccelerateInterpolator()
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // The percent ring is filled only once the round background
                                // finishes fading, so the ring starts after the score block has
                                // appeared.
                                if (child.id == R.id.iv_round_bg) {
                                    if (!isShowData && !isMember()) {
                                        binding.cb.setPercentData(
                                            0f,
                                            "%",
                                            DecelerateInterpolator()
                                        )
                                    } else {
                                        // The ring value is personScore * 100 / fullScore in
                                        // floating point, so 90 out of 150 gives 60 percent;
                                        // masked users get 0.
                                        binding.cb.setPercentData(
                                            data.indexAndScoreInfo.personScore * 100.toFloat() / data.indexAndScoreInfo.fullScore,
                                            "%",
                                            DecelerateInterpolator()
                                        )
                                    }
                                }
                            }
                        })
                    }.start()

                    //数字动画
                    if (child.id == R.id.tv_score || child.id == R.id.tv_score_change) {
                        // Count-up for the two numeric texts, from 0 to personScore or
                        // scoreChange, starting at 750 ms when the fade ends; while masked, each
                        // frame writes "**" instead.
                        ValueAnimator.ofInt(
                            0,
                            if (child.id == R.id.tv_score) {
                                data.indexAndScoreInfo.personScore
                            } else {
                                data.indexAndScoreInfo.scoreChange
                            }
                        )
                            .apply {
                                startDelay = 750
                                duration = 750
                                addUpdateListener {
                                    (child as TextView).text =
                                        if (!isShowData && !isMember()) "**" else it.animatedValue.toString()
                                }
                            }.start()

                    }
                }
                /**
                 * 认知指数，排名，数据统计，雷达图
                 * */
                R.id.imageView48,
                R.id.tv_cognitive_score,
                R.id.iv_index_change,
                R.id.tv_index_change,
                R.id.textView18,
                R.id.imageView56,
                R.id.tv_rank,
                R.id.textView19,
                R.id.imageView59,
                R.id.tv_day,
                R.id.textView89,
                R.id.textView83,
                R.id.imageView60,
                R.id.tv_answered,
                R.id.textView114,
                R.id.textView84,
                R.id.imageView61,
                R.id.tv_klg_num,
                R.id.textView5,
                R.id.textView115,
                R.id.imageView62,
                R.id.tv_wrong_num,
                R.id.textView120,
                R.id.textView119,
                R.id.imageView63,
                R.id.tv_words_num,
                R.id.textView6,
                R.id.textView7,
                R.id.view_hint,
                R.id.textView117,
                R.id.rc -> {
                    // Each view in this group except the radar chart slides up from 400 px below;
                    // the radar scales instead.
                    if (child.id != R.id.rc) {
                        ObjectAnimator.ofFloat(
                            child,
                            "translationY",
                            400f,
                            0f
                        ).apply {
                            duration = 750
                            // Delay by row: the index and rank views 750, the tv_day row 850, the
                            // tv_answered row 950, the tv_klg_num row 1050, the tv_wrong_num row
                            // 1150, and anything else in the group 1250.
                            startDelay =
                                if (child.id == R.id.imageView48
                                    || child.id == R.id.tv_cognitive_score
                                    || child.id == R.id.iv_index_change
                                    || child.id == R.id.tv_index_change
                                    || child.id == R.id.textView18
                                    || child.id == R.id.imageView56
                                    || child.id == R.id.tv_rank
                                    || child.id == R.id.textView19
                                )
                                    750
                                else if (child.id == R.id.imageView59
                                    || child.id == R.id.tv_day
                                    || child.id == R.id.textView89
                                    || child.id == R.id.textView83
                                )
                                    850
                                else if (child.id == R.id.imageView60
                                    || child.id == R.id.tv_answered
                                    || child.id == R.id.textView114
                                    || child.id == R.id.textView84
                                )
                                    950
                                else if (child.id == R.id.imageView61
                                    || child.id == R.id.tv_klg_num
                                    || child.id == R.id.textView5
                                    || child.id == R.id.textView115
                                )
                                    1050
                                else if (child.id == R.id.imageView62
                                    || child.id == R.id.tv_wrong_num
                                    || child.id == R.id.textView120
                                    || child.id == R.id.textView119
                                )
                                    1150
                                else
                                    1250
                            interpolator = AccelerateInterpolator()
                        }.start()
                    }

                    ObjectAnimator.ofFloat(child, "alpha", 0f, 1f).apply {
                        duration = 750
                        // This uses the same delays as the slide, with the tv_words_num row named
                        // explicitly; the final 2500 branch is reached only by rc, so its fade
                        // lines up with its scale-in below.
                        startDelay =
                            if (child.id == R.id.imageView48
                                || child.id == R.id.tv_cognitive_score
                                || child.id == R.id.iv_index_change
                                || child.id == R.id.tv_index_change
                                || child.id == R.id.textView18
                                || child.id == R.id.imageView56
                                || child.id == R.id.tv_rank
                                || child.id == R.id.textView19
                            )
                                750
                            else if (child.id == R.id.imageView59
                                || child.id == R.id.tv_day
                                || child.id == R.id.textView89
                                || child.id == R.id.textView83
                            )
                                850
                            else if (child.id == R.id.imageView60
                                || child.id == R.id.tv_answered
                                || child.id == R.id.textView114
                                || child.id == R.id.textView84
                            )
                                950
                            else if (child.id == R.id.imageView61
                                || child.id == R.id.tv_klg_num
                                || child.id == R.id.textView5
                                || child.id == R.id.textView115
                            )
                                1050
                            else if (child.id == R.id.imageView62
                                || child.id == R.id.tv_wrong_num
                                || child.id == R.id.textView120
                                || child.id == R.id.textView119
                            )
                                1150
                            else if (child.id == R.id.imageView63
                                || child.id == R.id.tv_words_num
                                || child.id == R.id.textView6
                                || child.id == R.id.textView7
                                || child.id == R.id.view_hint
                                || child.id == R.id.textView117
                            )
                                1250
                            else
                                2500
                        interpolator = AccelerateInterpolator()
                    }.start()

                    // Only the radar chart grows from zero scale on both axes, starting at 2500 ms
                    // together with its fade.
                    if (child.id == R.id.rc) {
                        ObjectAnimator.ofFloat(
                            child,
                            "scaleX",
                            0f,
                            1f
                        ).apply {
                            duration = 750
                            startDelay = 2500
                            interpolator = AccelerateInterpolator()
                        }.start()

                        ObjectAnimator.ofFloat(
                            child,
                            "scaleY",
                            0f,
                            1f
                        ).apply {
                            duration = 750
                            startDelay = 2500
                            interpolator = AccelerateInterpolator()
                        }.start()
                    }

                    // A scroll is posted once for each child this branch matches; 2000 ms later
                    // each one scrolls nsv from 0 to its own height while the last rows come in.
                    Handler().postDelayed({
                        ObjectAnimator.ofInt(binding.nsv, "scrollY", 0, binding.nsv.height)
                            .apply {
                                duration = 750
                                interpolator = AccelerateInterpolator()
                            }.start()
                    }, 2000)
                }
            }
        }
    }

    /**
     * Passes the five star fields in a fixed order: vocaStar, grammerStar, languageStar,
     * exerciseTraitStar, studySpeedStar; changing the order changes the position each value takes
     * in the chart's data list.
     */
    private fun initRadarChart(data: DetailInfo) {
        with(binding) {
            rc.setData(
                listOf(
                    data.vocaStar,
                    data.grammerStar,
                    data.languageStar,
                    data.exerciseTraitStar,
                    data.studySpeedStar
                )
            )
        }
    }

    /**
     * Binds the text for every figure and builds the detail adapter; values go through the masking
     * rule, except the raw score and score change, which are written unmasked here and then
     * replaced by the count-up in initAnimation.
     */
    private fun initDiagnosis(data: RzzdOverviewInfo) {
        with(binding) {
            textView9.text = "预估成绩"

            //成绩
            tvScore.text = data.indexAndScoreInfo.personScore.toString()
            tvScore.setDinBoldTtf()
            // A change of zero counts as an increase and gets the up icon in green; only negative
            // values get the down icon in red, and the text here shows the absolute value, so -12
            // appears as 12.
            if (data.indexAndScoreInfo.scoreChange >= 0) {
                ivUpScore.setImageResource(R.mipmap.aibk_icon_up_score)
                tvScoreChange.setTextColor(Color.parseColor("#00c03f"))
            } else {
                ivUpScore.setImageResource(R.mipmap.aibk_icon_down_score)
                tvScoreChange.setTextColor(Color.parseColor("#ee4a4a"))
            }
            tvScoreChange.text = abs(data.indexAndScoreInfo.scoreChange).toString()
            tvScoreChange.setDinBoldTtf()
            tvFullScore.text = "满分 ${data.indexAndScoreInfo.fullScore}分"
            //认知指数/在同班同年级中排名
            tvCognitiveScore.text =
                if (!isShowData && !isMember()) "**" else data.indexAndScoreInfo.personIndex.toString()
            tvCognitiveScore.setDinBoldTtf()
            // The index direction icon follows the same zero-as-up rule, even when the number
            // beside it is masked.
            if (data.indexAndScoreInfo.indexChange >= 0) {
                ivIndexChange.setImageResource(R.mipmap.aibk_icon_up_white)
            } else {
                ivIndexChange.setImageResource(R.mipmap.aibk_icon_down_white)
            }
            tvIndexChange.text =
                if (!isShowData && !isMember()) "**" else abs(data.indexAndScoreInfo.indexChange).toString()
            tvIndexChange.setDinBoldTtf()
            tvRank.text =
                if (!isShowData && !isMember()) "**/**" else "${data.indexAndScoreInfo.classRank}/${data.indexAndScoreInfo.gradeRank}"
            tvRank.setDinBoldTtf()
            //部分数据统计
            tvDay.text =
                if (!isShowData && !isMember()) "**" else "${data.stuSummaryAnalysisInfo.usingDays}"
            tvDay.setDinBoldTtf()
            tvAnswered.text =
                if (!isShowData && !isMember()) "**" else "${data.stuSummaryAnalysisInfo.paperCount}"
            tvAnswered.setDinBoldTtf()
            tvKlgNum.text =
                if (!isShowData && !isMember()) "**" else "${data.stuSummaryAnalysisInfo.zsdCount}"
            tvKlgNum.setDinBoldTtf()
            tvWrongNum.text =
                if (!isShowData && !isMember()) "**" else "${data.stuSummaryAnalysisInfo.consolidateQuesCount}"
            tvWrongNum.setDinBoldTtf()
            tvWordsNum.text =
                if (!isShowData && !isMember()) "**" else "${data.stuSummaryAnalysisInfo.trainNewWords}"
            tvWordsNum.setDinBoldTtf()

            //诊断细节
            adapter = DiagnosisDetailAdapter(
                globalGrade,
                (isShowData || isMember()),
                list,
                data.detailInfo
            )
            // A new adapter is created on every load and is told whether unmasked data may be
            // shown; each item animates opacity and both scales from 0 to 1 as it appears.
            adapter.setAdapterAnimation(object : BaseAnimation {
                override fun animators(view: View): Array<Animator> {
                    return arrayOf(
                        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
                    )
                }
            })
            // Row clicks come back to onItemClick, which maps the position to a detail activity.
            adapter.setOnItemClickListener(this@StudyDiagnosisFragment)
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = adapter
        }
    }

    /**
     * Ignores the hidden flag and only alternates: the first call after creation turns
     * isCurrentViewShow off, and the next turns it back on and checks membership again, showing
     * the matching VIP dialog when isMember() is false.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isCurrentViewShow) {
            isCurrentViewShow = false
        } else {
            isCurrentViewShow = true
            if (!isMember()) {
                if (expirationTime().isEmpty()) {
                    showFreeVipOverDueDialog()
                } else {
                    showVipOverDueDialog()
                }
            }
        }
    }

    /**
     * While isCurrentViewShow is true, each resume refreshes productType from targetID, syncs the
     * UserInfoBean ids and reloads the overview; the observer then runs the membership dialogs
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (isCurrentViewShow) {
            Log.e("onResumeXXX", "======干干干===认知========")
            currentGradeBean.productType =
                DataHelper.getProductType(currentGradeBean.targetID)
            UserInfoBean.RzTargetID = currentGradeBean.targetID
            UserInfoBean.RzGradeID = currentGradeBean.gradeID
            initOverView(
                currentGradeBean.gradeID,
                currentGradeBean.targetID,
                globalGrade
            )
        }
    }

    /**
     * Assigned in initDiagnosis on each load; the onItemClick parameter with the same name hides
     * it inside that method.
     */
    private lateinit var adapter: DiagnosisDetailAdapter
    /**
     * Masked users get the membership toast and no navigation. Positions map to activities
     * differently: with "K" there are six rows and index 1 opens GrammarCognitiveActivity,
     * otherwise there are five rows and no grammar screen.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!isShowData && !isMember()) {
            Toaster.show("您还未开通会员")
            return
        }
        var intent = Intent()
        if (globalGrade.contains("K")) {
            when (position) {
                0 -> {
                    intent.setClass(requireContext(), VocabCognitiveActivity::class.java)
                }

                1 -> {
                    intent.setClass(requireContext(), GrammarCognitiveActivity::class.java)
                }

                2 -> {
                    intent.setClass(requireContext(), LanguageAbilityActivity::class.java)
                }

                3 -> {
                    intent.setClass(requireContext(), ExerciseTraitActivity::class.java)
                }

                4 -> {
                    intent.setClass(requireContext(), StudyTimeActivity::class.java)
                }

                5 -> {
                    val tv_info = view.findViewById<TextView>(R.id.tv_info)
                    // The last row opens its screen only when its tv_info text is not "暂无结论"; a
                    // click on such a row returns without starting anything.
                    if (tv_info.text == "暂无结论") return
                    intent.setClass(requireContext(), StudySpeedActivity::class.java)
                }
            }
        } else {
            when (position) {
                0 -> {
                    intent.setClass(requireContext(), VocabCognitiveActivity::class.java)
                }

                1 -> {
                    intent.setClass(requireContext(), LanguageAbilityActivity::class.java)
                }

                2 -> {
                    intent.setClass(requireContext(), ExerciseTraitActivity::class.java)
                }

                3 -> {
                    intent.setClass(requireContext(), StudyTimeActivity::class.java)
                }

                4 -> {
                    val tv_info = view.findViewById<TextView>(R.id.tv_info)
                    if (tv_info.text == "暂无结论") return
                    intent.setClass(requireContext(), StudySpeedActivity::class.java)
                }
            }
        }
        // Each detail screen opened from here receives the same zsdArea extra.
        intent.putExtra("zsdArea", zsdArea)
        startActivity(intent)
    }

    /**
     * Balances the registration in initView, so events stop reaching this fragment once its view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * When VIP is not opened or memberInfoBeanList is null, every user counts as a member.
     * Otherwise the first entry whose productType equals currentGradeBean.productType decides:
     * true if it is a member or isShowData holds. With no matching entry the result is false, for
     * example productType 3 against entries for 1 and 2 only.
     */
    fun isMember(): Boolean {
        if (VipManager.isVipOpened && VipManager.memberInfoBeanList != null) {
            VipManager.memberInfoBeanList.forEach {
                if (it.productType == currentGradeBean.productType) {
                    return if (!it.isMember && !isShowData) {
                        false
                    } else {
                        true
                    }
                }
            }
        } else {
            return true
        }
        return false
    }

    /**
     * Returns the expiration text of the first member entry whose productType matches
     * PersonalDataHelper.getProductType for the personal exam type, not currentGradeBean. It
     * returns "" when nothing matches, which callers answer with the free-quota dialog, and a
     * fixed non-empty string when VIP is not opened.
     */
    private fun expirationTime(): String {
        if (VipManager.isVipOpened && VipManager.memberInfoBeanList != null) {
            VipManager.memberInfoBeanList.forEach {
                if (it.productType == PersonalDataHelper.getProductType(getExamType())) {
                    return it.expirationTime
                }
            }
        } else {
            return "2099-12-31"
        }
        return ""
    }

    /**
     * Reads the exam type from BaseDataHelper's personal setting rather than from
     * currentGradeBean.targetID.
     */
    private fun getExamType(): String {
        return BaseDataHelper.getPersonalExamTypeID()
    }

    /**
     * Both overlays are inflated once in initDialog and reused; they are added to
     * binding.layoutMain when shown and removed after the closing animation.
     */
    private lateinit var vipDialogBinding: LayoutCallbackAboutVipDialogBinding
    private lateinit var loadingDialogBinding: LayoutCallbackAboutLoadingDialogBinding
    private lateinit var aboutVipDialog: View
    private lateinit var aboutLoadingDialog: View
    private fun initDialog() {
        LayoutCallbackAboutLoadingDialogBinding.inflate(layoutInflater).apply {
            loadingDialogBinding = this
            aboutLoadingDialog = this.root
            // -1 is MATCH_PARENT for both width and height, so each overlay covers layoutMain once
            // it is added.
            aboutLoadingDialog.layoutParams = ViewGroup.LayoutParams(-1, -1)
        }

        LayoutCallbackAboutVipDialogBinding.inflate(layoutInflater).apply {
            vipDialogBinding = this
            aboutVipDialog = this.root
            aboutVipDialog.layoutParams = ViewGroup.LayoutParams(-1, -1)
        }
    }

    /**
     * Does nothing while the overlay is attached, so a second load started before the first
     * finishes keeps the first message and does not add the view twice.
     */
    private fun startLoadingDialog(msg: String = "正在获取数据...") {
        if (aboutLoadingDialog.parent == null) {
            binding.layoutMain.addView(aboutLoadingDialog)
            loadingDialogBinding.tvMsg.text = msg
            loadingDialogBinding.layoutDialog.animateScaleFromZeroToOne()
        }
    }

    /**
     * Plays the closing animation whether or not the overlay is attached; the removal happens in
     * its end action.
     */
    private fun stopLoadingDialog() {
        loadingDialogBinding.layoutDialog.animateScaleFromOneToZero(binding.layoutMain)
    }

    /**
     * When the overlay is already attached, only the button handlers are replaced; the message and
     * button texts stay as set by whichever method attached it.
     */
    private fun showFreeVipOverDueDialog() {
        if (aboutVipDialog.parent == null) {
            binding.layoutMain.addView(aboutVipDialog)
            vipDialogBinding.tvMsg.text = "您的免费体验额度已用完，快来开通AI考辅会员，继续您的AI专属一对一复习吧！"
            vipDialogBinding.btnCancel.text = "暂不开通"
            vipDialogBinding.layoutDialog.animateScaleFromZeroToOne()
        }
        vipDialogBinding.btnCancel.setOnClickListener {
            vipDialogBinding.layoutDialog.animateScaleFromOneToZero(binding.layoutMain)
            Toaster.show("暂不开通")
        }
        vipDialogBinding.btnEnsure.setOnClickListener {
            vipDialogBinding.layoutDialog.animateScaleFromOneToZero(binding.layoutMain)
            // Opens the VIP page with -1 for users whose CurrentUser.GlobalGrade contains "K", and
            // otherwise with the product type derived from the current targetID.
            if (CurrentUser.GlobalGrade.contains("K")) {
                VipManager.gotoVipMemberActivity(requireContext(), -1)
            } else {
                VipManager.gotoVipMemberActivity(
                    requireContext(),
                    DataHelper.getProductType(currentGradeBean.targetID)
                )
            }
        }
    }

    private fun showVipOverDueDialog() {
        if (aboutVipDialog.parent == null) {
            binding.layoutMain.addView(aboutVipDialog)
            vipDialogBinding.tvMsg.text = "您的会员已到期，\n若需继续使用，请及时续费！"
            vipDialogBinding.btnCancel.text = "暂不续费"
            vipDialogBinding.btnEnsure.text = "续费会员"
            vipDialogBinding.layoutDialog.animateScaleFromZeroToOne()
        }
        vipDialogBinding.btnCancel.setOnClickListener {
            vipDialogBinding.layoutDialog.animateScaleFromOneToZero(binding.layoutMain)
            Toaster.show("暂不续费")
        }
        // The renew button here closes the overlay and shows a toast without opening another
        // screen.
        vipDialogBinding.btnEnsure.setOnClickListener {
            vipDialogBinding.layoutDialog.animateScaleFromOneToZero(binding.layoutMain)
            Toaster.show("续费会员")
        }
    }

    /**
     * Starts from opacity 0 and scale 0 and grows to full size and opacity over 300 ms.
     */
    private fun View.animateScaleFromZeroToOne() {
        this.alpha = 0f
        this.visibility = View.VISIBLE
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f)
        scaleX.duration = 300
        scaleY.duration = 300
        scaleX.start()
        scaleY.start()
        this.animate().alpha(1f).setDuration(300).withEndAction {
            this.visibility = View.VISIBLE
        }
    }

    /**
     * Shrinks and fades over 300 ms, then hides the view and detaches its parent container from
     * the given parent; without that detach, the parent == null checks in the show methods would
     * stop the overlay from being added again.
     */
    private fun View.animateScaleFromOneToZero(parent: ViewGroup? = null) {
        this.alpha = 1f
        this.visibility = View.VISIBLE
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0f)
        scaleX.duration = 300
        scaleY.duration = 300
        scaleX.start()
        scaleY.start()
        this.animate().alpha(0f).setDuration(300).withEndAction {
            this.visibility = View.GONE
            // Removes the dialog's root container from the given parent
            parent?.removeView(this.parent as ViewGroup)
        }
    }

}
