/*
 * Runs a timed practice answering session for a paper handed over by start(). start() stores the
 * paper objects in companion fields and launches the screen with task id, name and duration
 * extras. initData moves the objects into instance fields and clears the statics, finishing at
 * once if either is null. initView builds the answer proxy, the task manager and the spoken-item
 * view callbacks. loadData starts the proxy after a delay and builds the audio player on a
 * background thread, guarded by mPlayerLock against destroy. Bus events then update the current
 * type, question and child indices, change item audio paths, open the camera and trigger
 * submission, while setScrollRange reloads the question fragment for a step's range.
 */
package com.zenreren.ai.test.examination.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.ivan.easyphotos.constant.CaptureEvent
import com.zenreren.ai.test.base.base.BaseActivity
import com.zenreren.ai.test.base.base.EventBus
import com.zenreren.ai.test.base.base.EventBus.EventHandle
import com.zenreren.ai.test.base.base.EventBus.OnEventHandleCallback
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.Global
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.net.OnSucceedCallback
import com.zenreren.ai.test.examination.R
import com.zenreren.ai.test.examination.dao.PictureRecognition
import com.zenreren.ai.test.examination.dao.PracticeAnswerProxy
import com.zenreren.ai.test.examination.dao.UseGuide
import com.zenreren.ai.test.examination.dao.XAnswerProxy
import com.zenreren.ai.test.examination.dao.XAudioPlayer
import com.zenreren.ai.test.examination.util.DataCache
import com.zenreren.ai.test.examination.util.XAnswerUtil
import com.zenreren.ai.test.gallery.CameraActivity
import com.zenreren.ai.test.gallery.dao.OnGalleryResultWithTextCallback
import com.zenreren.ai.test.question.model.bean.XPaper
import com.zenreren.ai.test.question.model.entity.PaperInfoX
import com.zenreren.ai.test.question.support.SpokenSupport
import com.zenreren.answer.manager.TaskManager
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.Child
import com.zenreren.answer.model.bean.ImgAnswerCallBackBean
import com.zenreren.answer.model.entity.SpokenChildState
import com.zenreren.answer.model.entity.TaskControlBean
import com.zenreren.answer.model.eventBean.AudioUpLoadEventBean
import com.zenreren.answer.model.eventBean.SubmitEventBean
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean
import com.zenreren.answer.util.AndroidBug5497Workaround
import com.zenreren.answer.util.UncertainMarkUtils
import com.zenreren.answer.util.paperUtils.PaperDataUtils
import com.stkouyu.xiansheng.SSoundManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.zenreren.soft.input.pinyin.PinyinUtil
import org.zenreren.soft.input.view.YsContent

/**
 * 模拟训练界面
 */
class PracticeAnswerActivity : BaseActivity(), OnEventHandleCallback {

    private var mTaskId: String? = null
    private var mTaskName: String? = null
    /**
     * Exam duration from the intent extra, defaulting to 0, and passed to the answer proxy in
     * initView.
     */
    private var mExaminationDuration = 0

    /**
     * Taken from the companion statics in initData; once initData has passed its null check, later
     * code dereferences these with !!.
     */
    private var mPaper: XPaper? = null
    private var mPaperInfo: PaperInfoX? = null

    private var mAnswerProxy: PracticeAnswerProxy? = null
    private var mAudioPlayer: XAudioPlayer? = null
    /**
     * Guards mAudioPlayer and mIsDestroyed between the background thread in loadData and
     * destroy(): if destroy runs first, the player built later sees the flag and is released
     * instead of stored.
     */
    private val mPlayerLock = Any()
    private var mIsDestroyed = false

    /**
     * Current position as type, question and child index; onSwitchQuesEvent updates it, and it
     * feeds the player and fragment loads.
     */
    var mKindIndex = 0
    var mQuesIndex = 0
    var mChildIndex = 0
    /**
     * True when a step change reloads the UI, false once the next step's audio is requested.
     */
    var mIsLoadUiByPlayer = false
    /**
     * Mirrors isLoadToLead of the last control bean passed to loadTaskFragment.
     */
    private var mIsLeaderPage = true
    /**
     * True between onResume and onStop; on Android O and later, submission is delayed by 500 ms
     * while this is false.
     */
    private var mIsResume = false

    /**
     * One SpokenSupport per item of the current spoken child, indexed by item position.
     */
    private var mSpokenSupportArray: Array<SpokenSupport?>? = null
    /**
     * Set in onCaptureEventUpLoad before the camera opens and filled in by the camera callback, so
     * each capture replaces the previous bean.
     */
    private lateinit var mImgAnswerCallBackBean: ImgAnswerCallBackBean

    var mTaskManager: TaskManager? = null

    //是否是第一次在个性化答题时加载UI
    var mIsFirstLoadUiWhenStep = true

    override fun initData() {
        mTaskId = intent.getStringExtra("TaskId")
        mTaskName = intent.getStringExtra("TaskName")
        mExaminationDuration = intent.getIntExtra("ExaminationDuration", 0)
        mPaper = sPaper
        mPaperInfo = sPaperInfo
        // Clearing the statics makes each handoff usable once; a recreated instance finds them
        // null and takes the branch below.
        sPaper = null
        sPaperInfo = null

        if (mPaper == null || mPaperInfo == null) {
            mWillContinue = false
            // The flag records whether the paper was lost: true here, false on the normal path
            // below.
            XAnswerProxy.sIsKillBySystem = true
            finish()
            return
        }

        XAnswerProxy.sIsKillBySystem = false
        // Registers on two buses: the keyed internal bus drives onEventHandle and the library bus
        // drives the @Subscribe methods; destroy() unregisters both.
        EventBus.register("TARGET_Examination_AnswerActivity", this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Notifications are blocked during the session and allowed again in destroy().
        Constant.sCanOpenNotification = false
        org.greenrobot.eventbus.EventBus.getDefault().register(this)

        // Pairs with SSoundManager.release() in destroy().
        SSoundManager.getInstance(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_exam_activity_answer_practice
    }

    override fun getStatusBarId(): Int {
        return R.id.space_status_bar
    }

    override fun initView() {
        super.initView()
        (findViewById<TextView>(R.id.tv_title)).apply {
            text = mTaskName
            isFocusable = true
        }
        AndroidBug5497Workaround.assistActivity(findViewById(R.id.layout_content_compat))

        mAnswerProxy = PracticeAnswerProxy(this).apply {
            setParameter(mPaperInfo, mExaminationDuration)
        }

        mTaskManager = TaskManager().apply {
            initPinyin(this@PracticeAnswerActivity, this@PracticeAnswerActivity)
        }

        //设置口语作答的视图创建和隐藏回调
        ConstantBean.getTaskControlBean()!!.apply {
            // Lets the task fragments delegate creation and hiding of spoken-answer item views to
            // SpokenSupport instances kept by this screen.
            spokenChildState = object : SpokenChildState() {
                override fun onCreateView(
                    owner: LifecycleOwner,
                    parent: ViewGroup,
                    layoutType: Int,
                    quesChild: Child,
                    itemPosition: Int
                ): View {
                    val size = quesChild.itemList!!.size
                    // The array is sized to the child's item count and replaced only when that
                    // count changes; for example, two children with 3 items each share one array,
                    // and their supports overwrite slots 0 to 2.
                    if (mSpokenSupportArray == null) {
                        mSpokenSupportArray = arrayOfNulls(size)
                    } else {
                        if (size != mSpokenSupportArray!!.size) {
                            mSpokenSupportArray = arrayOfNulls(size)
                        }
                    }
                    return SpokenSupport(mActivity, owner, quesChild, itemPosition, null).let {
                        mSpokenSupportArray!![itemPosition] = it
                        it.createView(parent, layoutType)
                    }
                }

                override fun onHide(itemPosition: Int) {
                    // A hide can arrive before any view was created, so a null array is ignored.
                    if (mSpokenSupportArray == null) {
                        return
                    }
                    mSpokenSupportArray!![itemPosition]?.run {
                        onHide()
                    }
                }
            }
        }
    }

    override fun setListener() {
        findViewById<View>(R.id.btn_catalog).setOnClickListener(this)
        findViewById<View>(R.id.btn_mark).setOnClickListener(this)
        mAnswerProxy!!.setCustomizeStepChangeListener(object :
            XAnswerProxy.OnCustomizeStepChangeListenerX {
            override fun onCustomizeStepChanged(isPlayed: Boolean) {
                mIsLoadUiByPlayer = true
                // isJump false makes setScrollRange load at the current indices instead of the
                // start of the step range.
                setScrollRange(DataCache.sCustomizeStep, false)
                if (isPlayed) {
                    ToastUtil.info("请继续作答！")
                }
            }

            override fun onCustomizeStepNext(kindIndex: Int) {
                mIsLoadUiByPlayer = false
                // Requests audio from the first question and child of the given kind.
                mAudioPlayer?.tryPlay(kindIndex, 0, 0)
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_catalog -> {
                // While listening audio plays, the catalog stays closed unless the paper is an
                // imported one.
                if (mAudioPlayer != null && mAudioPlayer!!.isPlaying && !mPaperInfo!!.isImportPaper) {
                    ToastUtil.info("请认真完成听力试题的作答！")
                    return
                }
                // Clicks are disabled for 1.5 s so a quick double tap cannot open the answer sheet
                // twice.
                v.isClickable = false
                Global.postDelay({
                    v.isClickable = true
                }, 1500)
                // Spoken recording stops before the answer sheet covers the question.
                stopRecord(false)
                mTaskManager!!.showPaperAnswerSheetDialog(supportFragmentManager)
            }
            R.id.btn_mark -> mTaskManager?.markQuestion(supportFragmentManager)
        }
    }

    override fun loadData() {
        // Proxy initialisation waits 1 s and is skipped if the screen is already finishing.
        Global.postDelay({
            if (isFinishing) return@postDelay
            mAnswerProxy!!.init()
        }, 1000)
        Global.submit {
            val player = XAudioPlayer(
                mPaperInfo,
                object :
                    XAudioPlayer.OnAudioPlayStateChangeCallbackX {
                    override fun onStartPlay() {
                        // The stop callback checks the same conditions as the start callback, and
                        // only the start callback initialises the tracker.
                        if (!isVRAppInstalled()) {
                            return
                        }
                        if (UncertainMarkUtils.getMatchingCamera(this@PracticeAnswerActivity)
                            && !UncertainMarkUtils.isIPaperScanPen(this@PracticeAnswerActivity)
                        ) {
                            PlayerTracker.initPlayerTracker(mActivity)
                            PlayerTracker.onAudioPlayStart()
                        }
                    }

                    override fun onStopPlay() {
                        if (!isVRAppInstalled()) {
                            return
                        }
                        if (UncertainMarkUtils.getMatchingCamera(this@PracticeAnswerActivity)
                            && !UncertainMarkUtils.isIPaperScanPen(this@PracticeAnswerActivity)
                        ) {
                            PlayerTracker.onAudioPlayStop()
                        }
                    }

                    override fun onNotifyStep(readIndex: Int) {}

                })
            player.setParameter(mTaskId, mPaper!!.paperCode)
            // Checking mIsDestroyed under the lock keeps a player built after destroy() from
            // playing or leaking.
            synchronized(mPlayerLock) {
                if (mIsDestroyed) {
                    player.release()
                    return@submit
                }
                mAudioPlayer = player
                // Playback starts at the current indices, which switch events may already have
                // moved.
                player.tryPlay(mKindIndex, mQuesIndex, mChildIndex)
            }
        }
        UseGuide(this, findViewById(R.id.btn_catalog))
            .tryGuide()
    }

    /**
     * Synchronized because it can be called both from the step listener and from other callers on
     * this activity.
     */
    @Synchronized
    fun setScrollRange(step: Int, isJump: Boolean) {
        // scrollRange holds a 1-based first and last type number for the step; for example [3, 5]
        // shows zero-based types 2 to 4.
        val scrollRange = DataCache.sAnswerStepConfigures[step].scrollRange

        val contralBean = ConstantBean.getTaskControlBean()!!
        contralBean.isQuesAudioPlaying = false
        contralBean.isEnableAutoSkipAnswer = true
        contralBean.isLoadToLead = isJump
        // Only a jump after the first load moves to the start of the range, e.g. [3, 5] gives type
        // 2, question 0, child 0; the first load always keeps the current position.
        if (isJump && !mIsFirstLoadUiWhenStep) {
            contralBean.loadTypIndex = scrollRange[0] - 1
            contralBean.loadQuesIndex = 0
            contralBean.loadChildIndex = 0
        } else {
            contralBean.loadTypIndex = mKindIndex
            contralBean.loadQuesIndex = mQuesIndex
            contralBean.loadChildIndex = mChildIndex
        }
        // The visible range is applied to the paper before the fragment is loaded.
        XAnswerUtil.setShowRangeQues(mPaperInfo!!, scrollRange[0] - 1, scrollRange[1] - 1)

        loadTaskFragment(contralBean)

        // Cleared after the first load so later jumps go to the start of the range.
        mIsFirstLoadUiWhenStep = false
        closeCard()
    }

    fun loadTaskFragment(controlBean: TaskControlBean) {
        // Records whether this load targets the lead page before handing the bean to the task
        // manager.
        mIsLeaderPage = controlBean.isLoadToLead
        mTaskManager!!.loadTaskFragment(
            supportFragmentManager,
            controlBean,
            mPaperInfo!!.kindList
        )
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
    }

    override fun onStop() {
        super.onStop()
        mIsResume = false
    }

    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }

    override fun destroy() {
        mAnswerProxy?.destroy()
        synchronized(mPlayerLock) {
            mIsDestroyed = true
            mAudioPlayer?.release()
        }
        EventBus.unregister("TARGET_Examination_AnswerActivity", this)
        Constant.sCanOpenNotification = true
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        SSoundManager.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmitEvent(eventBean: SubmitEventBean?) {
        mTaskManager!!.closePaperAnswerSheetDialog(supportFragmentManager)
        // On Android O and later, submitting while not resumed is delayed by 500 ms; otherwise it
        // happens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mIsResume) {
            Global.postDelay({
                mAnswerProxy!!.submit()
            }, 500)
        } else {
            mAnswerProxy!!.submit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchQuesEvent(eventBean: SwitchQuesEventBean) {
        // Events whose indices do not match the fragment's real indices are ignored.
        if (!PaperDataUtils.isRightIndex(
                eventBean,
                mTaskManager!!.getAllRealIndex(supportFragmentManager)
            )
        ) {
            return
        }
        val typeIndex = eventBean.typeIndex
        val quesIndex = eventBean.quesIndex
        val childIndex = eventBean.childIndex
        // Audio follows question switches only when the position changes and no step configuration
        // exists; in step mode onCustomizeStepNext drives playback.
        if (XAnswerUtil.isDifferent(
                mPaper!!,
                intArrayOf(mKindIndex, mQuesIndex, mChildIndex),
                intArrayOf(typeIndex, quesIndex, childIndex)
            )
        ) {
            if (DataCache.sAnswerStepConfigures == null) {
                mAudioPlayer?.tryPlay(typeIndex, quesIndex, childIndex)
            }
        }

        // The indices are stored even when no audio was requested.
        mKindIndex = typeIndex
        mQuesIndex = quesIndex
        mChildIndex = childIndex

        // When uncertain marking is enabled, the mark button is hidden on the lead page
        // (isLeaderPage == 1) and shown otherwise.
        if (UncertainMarkUtils.getUncertainMarkState(applicationContext)) {
            findViewById<View>(R.id.btn_mark)
                .visibility = if (eventBean.isLeaderPage == 1) View.GONE else View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioEventUpLoad(eventBean: AudioUpLoadEventBean) {
        val index = intArrayOf(
            eventBean.typeIndex,
            eventBean.queseIndex,
            eventBean.childIndex
        )
        // An index that finds no item is ignored.
        val item = XAnswerUtil.findItem(mPaperInfo!!, index) ?: return
        // Operate type 0 stores the recorded local path; any other value clears the path to an
        // empty string.
        if (eventBean.operateType == 0) {
            item.audioPath = eventBean.audioLocalPath
        } else {
            item.audioPath = ""
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCaptureEventUpLoad(eventBean: CaptureEvent) {
        // Only signal 0 opens the camera.
        if (eventBean.signal != 0) {
            return
        }
        // The broadcast is sent before the camera opens.
        mActivity.sendBroadcast(Intent("action_notification_no_other_camera"))
        mImgAnswerCallBackBean = ImgAnswerCallBackBean()
        mImgAnswerCallBackBean.typeIndex = eventBean.typeIndex
        mImgAnswerCallBackBean.quesIndex = eventBean.quesIndex
        mImgAnswerCallBackBean.childIndex = eventBean.childIndex
        CameraActivity.openCamera(this, object : OnGalleryResultWithTextCallback {
            override fun onGalleryResult(path: String, text: String) {
                mImgAnswerCallBackBean.setImgUrl(path)
                mImgAnswerCallBackBean.setIdentifyContent(text)
                mTaskManager?.updateImgAnswerCallBack(
                    supportFragmentManager,
                    mImgAnswerCallBackBean
                )
            }

            // When general text recognition fails, the local image is passed to
            // PictureRecognition, which reports through the given callback.
            override fun whenGeneralTextFailed(
                localPath: String,
                callback: OnSucceedCallback<String>
            ) {
                PictureRecognition.startRecognition(applicationContext, localPath, callback)
            }
        })
    }


    /**
     * The internal bus treats this handler as alive only until the screen starts finishing.
     */
    override fun isEventAlive(): Boolean {
        return !isFinishing
    }

    /**
     * Only the submit-paper event is handled, with the same delay rule as onSubmitEvent; null is
     * always returned.
     */
    override fun onEventHandle(parameter: EventHandle): EventHandle? {
        val event = parameter.event
        if (TextUtils.equals("EVENT_submit_paper", event)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mIsResume) {
                Global.postDelay({
                    mAnswerProxy!!.submit()
                }, 500)
            } else {
                mAnswerProxy!!.submit()
            }
        }
        return null
    }

    fun stopAudioPlayer() {
        // Releases the player but keeps the reference and does not touch mIsDestroyed.
        mAudioPlayer?.release()
    }

    /**
     * Stops recording on every existing spoken support, always passing false; the audio answer
     * process is closed only when isAutomatic is true.
     */
    fun stopRecord(isAutomatic: Boolean) {
        if (mSpokenSupportArray != null) {
            for (spokenSupport in mSpokenSupportArray!!) {
                spokenSupport?.stopRecord(false)
            }
        }

        if (mTaskManager != null && isAutomatic) {
            mTaskManager!!.closeAudioAnswerProcess(supportFragmentManager)
        }
    }

    fun closeCard() {
        if (mTaskManager != null) {
            mTaskManager!!.closePaperAnswerSheetDialog(supportFragmentManager)
        }
    }

    //--------------------------------解析--------------------------------

    fun lookScore() {
        val activity: Activity = this
        // Opens the score screen with the paper data, then finishes this one.
        PracticeScoreActivity.start(
            activity,
            mPaperInfo,
            mTaskId!!,
            mPaper!!.paperCode
        )
        finish()
    }

    /**
     * Back presses are consumed without calling super, so back does nothing here.
     */
    override fun onBackPressed() {}

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        //YsContent
        val ysContent = findViewById<YsContent>(PinyinUtil.answerContentId)
        // The pinyin input content sees each touch before normal dispatch, when that view exists.
        ysContent?.dispatchTouchEventFromActivity(event)

        return super.dispatchTouchEvent(event)
    }

    companion object {
        /**
         * Handoff slots written by start() and consumed and cleared by initData.
         */
        private var sPaper: XPaper? = null
        private var sPaperInfo: PaperInfoX? = null
        @JvmStatic
        fun start(
            context: Context,
            taskId: String?,
            taskName: String?,
            examinationDuration: Int,
            paper: XPaper?,
            paperInfo: PaperInfoX?
        ) {
            // The statics must be set before startActivity, since initData reads them when the new
            // screen is created.
            sPaper = paper
            sPaperInfo = paperInfo
            Intent(
                context, PracticeAnswerActivity::class.java
            ).let {
                it.putExtra("TaskId", taskId)
                it.putExtra("TaskName", taskName)
                it.putExtra("ExaminationDuration", examinationDuration)
                context.startActivity(it)
            }
        }
    }
}
