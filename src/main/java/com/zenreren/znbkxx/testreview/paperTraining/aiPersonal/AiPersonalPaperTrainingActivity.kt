/*
 * Runs a timed practice session on a personalised paper: it requests the paper detail through the
 * view model, hands the loaded paper to TaskManager to show the questions, and keeps an on-screen
 * chronometer as the elapsed-time source. Saving and submitting use one callback chain: local
 * images are uploaded to OBS and their paths rewritten, then audio is handled the same way, then
 * the answers are serialised to JSON and sent through the view model. Results return through
 * LiveData observers, which call the listener stored by the last save or submit. Once the paper
 * loads, a Handler reposts an auto-save every 60 seconds, and the flags isSave, isSubmit and
 * isAutoSave keep that auto-save apart from user-started saves and submits. Per-question durations
 * are derived from the chronometer total minus the durations stored on the other questions.
 */
package com.zenreren.znbkxx.testreview.paperTraining.aiPersonal

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.ivan.easyphotos.models.EasyPhotoLifeEvent
import com.zenreren.answer.manager.TaskManager
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.entity.TaskControlBean
import com.zenreren.answer.model.eventBean.SubmitEventBean
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean
import com.zenreren.answer.util.DensityUtils
import com.zenreren.answer.util.ZenrerenUtils
import com.zenreren.answer.util.paperUtils.PaperDataUtils
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.utils.TimeUtils
import com.zenreren.znbkk.base.utils.isNull
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.aboutDialog.DialogAnswerPause
import com.zenreren.znbkxx.testreview.aibkTools.DemoCreateJson
import com.zenreren.znbkxx.testreview.aibkTools.MiddleExamViewBeanHelper
import com.zenreren.znbkxx.testreview.databinding.ActivityPaperTrainingMiddleBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel
import com.zenreren.znbkxx.testreview.netHelperOBS.UpLoadObs
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiPersonal.AiPersonalLookResultViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Inflates ActivityPaperTrainingMiddleBinding and handles clicks itself; it also receives EventBus
 * events from the question fragments between initData and onDestroy.
 */
class AiPersonalPaperTrainingActivity :
    BaseVBActivity<PublicViewModel, ActivityPaperTrainingMiddleBinding>(ActivityPaperTrainingMiddleBinding::inflate),
    View.OnClickListener {

    /**
     * Set when a submit starts, so a second SubmitEventBean is ignored; only dealException clears
     * it, after a failed upload or submit.
     */
    private var isSubmit: Boolean = false
    /**
     * True while a save request is in flight; set in savePaperStuAnswer and cleared by both save
     * observers; onEventSubmit refuses to submit while it is true.
     */
    private var isSave: Boolean = false
    /**
     * Tells the save observers whether the result came from the timer: when true they skip the
     * loading dialog and the failure branch leaves the clock alone.
     */
    var isAutoSave = false
    /**
     * Flat page index of the current question; it starts from the saved currentIndex, is refreshed
     * on switch events, is sent as CurrentIndex, and PaperDataUtils.getRealIndex maps it to type
     * and question positions.
     */
    private var currentVpParentIndex = 0
    internal var examViewBean: ExamViewBean? = null
    /**
     * Holds 1 while the pause dialog is showing; only the dialog's Continue button sets it back to
     * 0.
     */
    internal var isShowPauseDialog = 0//在onRestart时保证showAnswerPauseDialog只弹出一次
    /**
     * Set by the photo-picker event so the next onRestart resumes the clock instead of pausing;
     * onRestart resets it each time.
     */
    private var isTakePhoto = false
    private var startDate: Long = 0
    /**
     * Created on first use in the detail observer; it owns the question fragments, the answer
     * sheet and paper audio playback.
     */
    private val manager: TaskManager by lazy { TaskManager() }

    /**
     * Formats the session start and end times sent by postLearnActivity.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Captured when the activity object is built and used as the session start time in
     * postLearnActivity.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * If the extra is absent, toString() on the null String yields the text "null" instead of
     * throwing; the same holds for the next two extras.
     */
    internal val paperId by lazy { intent.getStringExtra("PaperID").toString() }
    internal val examType by lazy { intent.getStringExtra("ExamType").toString() }
    private val courseClassId by lazy { intent.getStringExtra("CourseClassID").toString() }
    override fun providerVMClass(): Class<PublicViewModel> = PublicViewModel::class.java
    /**
     * Starts true; getPaperStuAnswerList sets it false when the answer list is still empty, and
     * savePaperStuAnswer then skips the request and reports success directly.
     */
    private var needSave = true

    /**
     * Marks the shared task state as TRAINING before any question fragment is loaded, then wires
     * the header clicks.
     */
    override fun initView() {
        ConstantBean.taskState = TaskState.TRAINING
        startDate = Date().time
        binding.ivBack.setOnClickListener(this)
        binding.chronometerTime.setOnClickListener(this)
        binding.ivAnswerSheet.setOnClickListener(this)
        binding.tvQuestionInfo.setOnClickListener(this)
        binding.tvPaperName.visibility = View.VISIBLE
        binding.tvQuestionInfo.visibility = View.VISIBLE
    }

    /**
     * Registers for EventBus before the request so fragment events are received; the loading
     * dialog stays until the detail observer calls stopLoad.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        startLoad("正在获取试卷信息...")
        viewModel.getPaperDetailPersonal(paperId, examType)
    }

    override fun startObserve() {
        super.startObserve()
        // Runs on each emission of the paper detail: it sets the shared user and paper IDs,
        // derives local audio paths, rebuilds the paper lists, opens the fragments at the saved
        // position, and only then starts the clock and the auto-save.
        viewModel.personalPaperDetail.observe(this) {
            ConstantBean.userID = CurrentUser.UserID
            ConstantBean.paperID = paperId
            binding.tvPaperName.text = it.paperName!!
            currentVpParentIndex = it.currentIndex
            examViewBean = it
            // Folder under the app's external files directory where recordings for listening items
            // are kept; each local path is this folder plus the file name taken from audioPath.
            val path =
                Environment.getExternalStorageDirectory().path + "/Android/data/" + applicationInfo.packageName + "/files/record/klg/temp/"
            examViewBean!!.typeList?.forEach { typeItem ->
                typeItem.quesList?.forEach { quesItem ->
                    if (quesItem.typeNo == "f") {
                        quesItem.childList?.forEach { childItem ->
                            childItem.itemList?.forEach { itemCListItem ->
                                if (itemCListItem.audioPath!!.isNotEmpty()) {
                                    // Example: audioPath ".../audio/12/a1.mp3" gives tempPath
                                    // "a1.mp3", so audioLocalPath becomes path + "a1.mp3".
                                    val tempPath = itemCListItem.audioPath!!.substring(
                                        itemCListItem.audioPath!!.lastIndexOf("/") + 1
                                    )
                                    itemCListItem.audioLocalPath = path + tempPath
                                }
                                Log.e(
                                    "AAtask",
                                    "========本地路径========" + itemCListItem.audioLocalPath
                                )
                            }
                        }
                    }
                }
            }
            // These rebuild calls run after the local paths are set and before loadTaskFragment,
            // so the fragments receive the rebuilt type list.
            DemoCreateJson.rebuildImagePathList(examViewBean!!.typeList!!)
            DemoCreateJson.rebuildItemAskList(examViewBean!!.typeList!!)
            DemoCreateJson.rebuildIndentArticle(examViewBean!!.typeList!!)

            // Converts the saved flat index into type, question, child and item positions so the
            // fragment opens where the student left off.
            val realIndex = PaperDataUtils.getRealIndex(
                currentVpParentIndex, examViewBean!!.typeList!!
            )
            // The answer sheet dialog is given the window's height minus 100dp.
            val answerSheetDialogHeight =
                this.window.decorView.height - DensityUtils.dp2px(this, 100F)
            manager.initPinyin(this, this)
            manager.loadTaskFragment(
                supportFragmentManager, TaskControlBean().apply {
                    this.answerSheetDialogHeight = answerSheetDialogHeight
                    this.mediaAnswerSaveType = 0
                    // Saved index 0 or 1 loads the lead page; any later index opens the question
                    // directly.
                    this.loadToLead = currentVpParentIndex <= 1
                    this.loadTypIndex = realIndex.typeIndex
                    this.loadQuesIndex = realIndex.quesIndex
                    this.loadChildIndex = realIndex.childIndex
                    this.loadItemIndex = realIndex.itemIndex
                }, examViewBean!!
            )
            binding.ivAnswerSheet.visibility = View.VISIBLE
            binding.chronometerTime.visibility = View.VISIBLE
            // The stored duration in seconds becomes time text via secToTime and then a base via
            // convertStrTimeToLong, the same conversion the resume paths apply to the displayed
            // text.
            binding.chronometerTime.base =
                TimeUtils.convertStrTimeToLong(TimeUtils.secToTime(examViewBean!!.duration!!.toInt()))
            binding.chronometerTime.start()
            // The auto-save is scheduled only here, after examViewBean is set, because the
            // runnable dereferences it with !!.
            startAsync()
            stopLoad()
        }
        // Auto-saves never showed the loading dialog, so only user saves hide it; the stored
        // listener then runs, which for an exit save finishes the activity.
        viewModel.personalPaperSaveSuccess.observe(this) {
            isSave = false
            if (!isAutoSave) {
                stopLoad()
            }
            saveListener?.saveSuccess()
        }

        // An auto-save failure only calls stopLoad; a user save failure also shows a toast.
        viewModel.personalPaperSaveFail.observe(this) {
            isSave = false
            if (!isAutoSave) {
                Toaster.show("保存失败，请稍后再试~")
                // The exit save stopped the clock and the auto-save; the student stays, so both go on.
                binding.chronometerTime.base =
                    TimeUtils.convertStrTimeToLong(binding.chronometerTime.text.toString())
                binding.chronometerTime.start()
                startAsync()
            }
            stopLoad()
        }

        // The listener runs first (it finishes this screen and opens the result page), then the
        // cached folder for this user and paper is deleted.
        viewModel.personalPaperSubmitSuccess.observe(this) {
            //提交作答成功
            submitListener?.submitSuccess()
            // Folder removed: external storage path + "/Android/data/com.zenreren.znbkxx/" +
            // UserID + "/" + paperId + "/".
            ZenrerenUtils.deleteDir(
                Environment.getExternalStorageDirectory().path
                        + File.separator
                        + "Android/data/com.zenreren.znbkxx/"
                        + CurrentUser.UserID
                        + File.separator
                        + paperId
                        + File.separator
            )
            stopLoad()
        }

        // dealException clears isSubmit so the student can submit again, and restarts the clock
        // stopped elsewhere.
        viewModel.personalPaperSubmitFail.observe(this) {
            Toaster.show("提交出错了，稍后请重试！")
            dealException()
            stopLoad()
        }
    }

    /**
     * Any photo-picker lifecycle event marks that the next onRestart comes from taking a photo.
     */
    @Subscribe
    fun onTakePhoto(event: EasyPhotoLifeEvent) {
        isTakePhoto = true
    }


    /**
     * Only switchType 0 is handled: the index is refreshed before setQuesUseDuration, so the
     * recomputed duration goes to the question that is now current.
     */
    @Subscribe
    fun onEventMainThread(event: SwitchQuesEventBean) {
        if (event.switchType == 0) {
            currentVpParentIndex =
                manager.getAllRealIndex(supportFragmentManager).currentPageIndex
            setQuesUseDuration()
        }
    }

    /**
     * A submit is refused while any save is in flight, and isSubmit blocks duplicates; otherwise
     * images, then audio, then durations and answers are sent in order, each step starting from
     * the previous step's callback.
     */
    @Subscribe
    fun onEventSubmit(event: SubmitEventBean) {
        if (isSave) {
            Toaster.show("正在自动保存中，请稍后再提交")
        } else {
            if (!isSubmit) {
                isSubmit = true
                startLoad("正在提交...")
                //保存图片
                submitImageObject(object : OnSaveImageListener {
                    override fun saveGctImageSuccess() {
                        //保存音频
                        submitAudioObject(object : OnSaveAudioListener {
                            override fun saveAudioFinish() {
                                // Durations are recomputed just before the JSON is built so the
                                // current question's time is included.
                                setQuesUseDuration()
                                //保存答案
                                submitPaperStuAnswer(
                                    getPaperStuAnswerList(examViewBean!!, true),
                                    object : OnSubmitListener {
                                        // Runs from the submit-success observer before the cached
                                        // folder is deleted.
                                        override fun submitSuccess() {
                                            finish()
                                            AiPersonalLookResultViewActivity.launch(
                                                this@AiPersonalPaperTrainingActivity, paperId, examType
                                            )
                                        }
                                    })
                            }
                        })
                    }
                })
            }
        }
    }

    /**
     * 开启60s自动保存
     * */
    var count = 0

    /**
     * Bound to the looper of the thread constructing the activity, so the runnable runs there.
     */
    private val mHandler = Handler()
    /**
     * Each run counts itself, updates durations, uploads images and audio, then saves with
     * isAutoSave set; the success listener is empty because an auto-save needs no follow-up.
     */
    private val runnable: Runnable = Runnable {
        count++
        Log.e("Look一下", "=======自动保存执行次数==========$count")
        // Cleared at the start of each run, so the flag does not stay set from an earlier save
        // whose result has not arrived.
        isSave = false
        setQuesUseDuration()
        submitImageObject(object : OnSaveImageListener {
            override fun saveGctImageSuccess() {
                //保存音频
                submitAudioObject(object : OnSaveAudioListener {
                    override fun saveAudioFinish() {
                        // Set only after the uploads finish, right before the save, so the
                        // observers treat this result as an auto-save.
                        isAutoSave = true
                        savePaperStuAnswer(
                            getPaperStuAnswerList(examViewBean!!, false),
                            object : OnSaveListener {
                                override fun saveSuccess() {

                                }
                            })
                    }
                })
            }
        })
        // The next run is posted as soon as this one starts its uploads, so runs stay 60 seconds
        // apart whatever the uploads or the save report.
        startAsync()
    }

    /**
     * Posts one run 60000 ms later; calling it again adds another pending run.
     */
    private fun startAsync() {
        mHandler.postDelayed(runnable, 60000)
    }

    /**
     * Removes every pending post of the runnable; uploads already started by a run are not
     * stopped.
     */
    private fun cancelAsync() {
        mHandler.removeCallbacks(runnable)
    }

    /**
     * Holds only the most recent save listener; a save started while another is pending replaces
     * it, and the observer calls whichever is stored.
     */
    private var saveListener: OnSaveListener? = null

    /**
     * If needSave is false nothing is sent and the listener is called at once; otherwise the
     * listener is stored and the request is made on the UI thread, since callers may be running in
     * an upload callback.
     */
    internal fun savePaperStuAnswer(paperStuAnswer: String, saveListener: OnSaveListener) {
        if (!needSave) {
            Toaster.show("未作答，无需保存")
            saveListener.saveSuccess()
            isSave = false
            return
        }
        this.saveListener = saveListener
        runOnUiThread {
            isSave = true
            if (!isAutoSave) {
                startLoad("正在保存作答...")
            }
            viewModel.savePaperPersonal(paperStuAnswer)
        }
    }


    /**
     * Builds the request body: paper keys, the chronometer seconds (also written back to
     * examViewBean.duration), CurrentIndex, and one answer entry per question from
     * MiddleExamViewBeanHelper. Both branches add the same entries; only the save branch sets
     * needSave true. The empty check runs after each type, so it reports false only while no
     * entries exist yet. If typeList is empty, QuesList is never put and needSave keeps its old
     * value.
     */
    @Throws(JSONException::class)
    fun getPaperStuAnswerList(examViewBean: ExamViewBean, isSubmitPaper: Boolean): String {
        val paperMap: MutableMap<String, Any?> = HashMap()
        paperMap["PaperID"] = paperId
        paperMap["SchoolID"] = CurrentUser.SchoolID
        paperMap["GlobalGrade"] = CurrentUser.GlobalGrade
        paperMap["CourseClassID"] = courseClassId
        paperMap["ExamType"] = examType
        val chronometerSeconds = TimeUtils.getChronometerSeconds(binding.chronometerTime)
        examViewBean.duration = chronometerSeconds.toString()
        paperMap["Duration"] = chronometerSeconds
        paperMap["CurrentIndex"] = currentVpParentIndex
        val paperDataList: MutableList<Any?> = ArrayList()
        examViewBean.typeList!!.indices.forEach { typeIndex ->
            examViewBean.typeList!![typeIndex].quesList!!.indices.forEach { quesIndex ->
                if (isSubmitPaper) {
                    paperDataList.add(
                        MiddleExamViewBeanHelper.getSingleQuesStuAnswer(
                            examViewBean, typeIndex, quesIndex
                        )
                    )
                } else {
                    needSave = true
                    paperDataList.add(
                        MiddleExamViewBeanHelper.getSingleQuesStuAnswer(
                            examViewBean, typeIndex, quesIndex
                        )
                    )
                }
            }
            if (paperDataList.isEmpty()) {
                needSave = false
            }
            paperMap["QuesList"] = paperDataList
        }
        return Gson().toJson(paperMap)
    }


    /**
     * Does nothing before the paper loads; it stops the auto-save and the clock first so neither
     * changes while saving, and on success finishes and posts the learning record.
     */
    private fun exitSavePaper() {
        if (isNull(examViewBean)) return
        cancelAsync()
        setQuesUseDuration()
        binding.chronometerTime.stop()
        Log.e("你姥姥的KKKKK", "============正常退出保存=============")
        //保存未上传的图片
        submitImageObject(object : OnSaveImageListener {
            override fun saveGctImageSuccess() {
                //保存音频
                submitAudioObject(object : OnSaveAudioListener {
                    override fun saveAudioFinish() {
                        // Cleared so the observers show and hide the loading dialog and, on
                        // failure, restart the clock and the auto-save.
                        isAutoSave = false
                        savePaperStuAnswer(
                            getPaperStuAnswerList(examViewBean!!, false), object : OnSaveListener {
                                override fun saveSuccess() {
                                    finish()
                                    backToAnswerSheetActivity()
                                }
                            })
                    }
                })
            }
        })
    }

    /**
     * 弹出答题暂停提示框
     */
    private fun showAnswerPauseDialog() {
        // Stops the clock and all paper audio; Continue resets the base from the displayed text so
        // the paused time is not counted.
        binding.chronometerTime.stop()  //停止计时器
        val pauseDialog = DialogAnswerPause(this) //显示对话框
        pauseDialog.show()
        manager.closeAllPaperAudioPlay(supportFragmentManager)
        isShowPauseDialog = 1
        pauseDialog.setClickDialogListener(object : DialogAnswerPause.OnClickDialogListener {
            override fun onClickContinue() {
                pauseDialog.dismiss()
                isShowPauseDialog = 0
                binding.chronometerTime.base =
                    TimeUtils.convertStrTimeToLong(binding.chronometerTime.text.toString())
                binding.chronometerTime.start()
            }
        })
    }

    /**
     * Rebuilt on each call to submitImageObject and holds the local files still to upload.
     */
    private var photoArrayList = ArrayList<File>()
    private var saveImageListener: OnSaveImageListener? = null
    private fun submitImageObject(saveImageListener: OnSaveImageListener) {
        photoArrayList.clear()
        this.saveImageListener = saveImageListener
        examViewBean!!.typeList!!.forEach { typeItem ->
            typeItem.quesList!!.forEach { quesItem ->
                quesItem.childList!!.forEach { childItem ->
                    childItem.itemList!!.forEach { cListItem ->
                        //重组itemAskList，同时取出图片上传obs
                        if (cListItem.itemAskList != null && cListItem.itemAskList!!.isNotEmpty()) {
                            val imagePathList: MutableList<String> = mutableListOf()
                            cListItem.itemAskList!!.forEach { itemAskItem ->
                                if (!itemAskItem.imagePath.isNullOrEmpty()) {
                                    imagePathList.add(itemAskItem.imagePath!!)
                                    val tempStr = itemAskItem.imagePath!!.substring(
                                        itemAskItem.imagePath!!.lastIndexOf("/") + 1
                                    )
                                    itemAskItem.imagePath =
                                        UserInfoBean.bucketName + "/" + UserInfoBean.SysOBSRelativePathToC + "/pictures/" + CurrentUser.SchoolID + "/" + tempStr
                                }
                            }
                            cListItem.imagePathList = imagePathList
                        }
                        //一个小问多个小问
                        cListItem.imagePathList?.forEach { imagePathItem ->
                            if (imagePathItem.isNotEmpty() && !imagePathItem.startsWith("http")
                                && !imagePathItem.startsWith(UserInfoBean.bucketName + "/" + UserInfoBean.SysOBSRelativePathToC + "/pictures/")
                            ) {
                                photoArrayList.add(File(imagePathItem))
                            }
                        }
                    }
                }
            }
        }
        if (photoArrayList.isEmpty()) {
            saveImageListener.saveGctImageSuccess()
        } else {
            // A fresh timestamp is stored and passed to the upload for each batch.
            UserInfoBean.timeSpan = System.currentTimeMillis().toString()
            UpLoadObs.uploadImagesSequentially(photoArrayList, UserInfoBean.bucketName,
                UserInfoBean.timeSpan, CurrentUser.SchoolID, true, object : UpLoadObs.OnUpLoadListener {
                    override fun upLoadSuccess(successBackPath: String) {
                        Log.e("你姥姥的XXX", "上传成功========$successBackPath")
                        val tempPath = successBackPath.split("|")[0].let { url ->
                            url.substring(
                                url.lastIndexOf("/") + 1
                            ).let { name ->
                                url.replace(name, "")
                            }
                        }
                        examViewBean!!.typeList!!.forEach { typeItem ->
                            typeItem.quesList!!.forEach { quesItem ->
                                if (quesItem.typeNo == "f" || quesItem.typeNo == "W") {
                                    quesItem.childList!!.forEach { childItem ->
                                        childItem.itemList!!.forEach { cListItem ->
                                            val obsPathList: MutableList<String> = mutableListOf()
                                            cListItem.imagePathList!!.forEach { itemImagePath ->
                                                if (itemImagePath.contains("http://") || itemImagePath.contains(
                                                        "https://"
                                                    )
                                                ) {
                                                    obsPathList.add(itemImagePath)
                                                } else {
                                                    itemImagePath.substring(itemImagePath.lastIndexOf("/") + 1)
                                                        .let { obsPathList.add(tempPath + it) }
                                                }
                                            }
                                            // Each item's imagePath becomes the "|"-joined list:
                                            // http and https entries are kept, and every other
                                            // entry becomes the upload folder plus its file name.
                                            cListItem.imagePath = obsPathList.joinToString("|")
                                        }
                                    }
                                }
                            }
                        }
                        saveImageListener.saveGctImageSuccess()
                    }

                    // The saveImageListener is not called, so the save or submit chain stops here;
                    // only during a submit is the flag reset and the loading dialog hidden.
                    override fun upLoadFail() {
                        Toaster.show("图片上传出错了，请稍后再试...")
                        runOnUiThread {
                            if (isSubmit) {
                                dealException()
                                stopLoad()
                            }
                        }
                    }
                })
        }
    }

    //保存音频
    internal fun submitAudioObject(saveAudioListener: OnSaveAudioListener) {
        //是否需要上传音频
        var localAudioPaths = ""
        // Ends up holding the OBS path of the last audio found; when still empty after the walk,
        // there is nothing to upload.
        var audioPath = ""
        examViewBean!!.typeList!!.forEach { typeItem ->
            typeItem.quesList!!.forEach { quesItem ->
                quesItem.childList!!.forEach { childItem ->
                    childItem.itemList!!.forEach { item ->
                        val tempLocalPath = item.audioLocalPath!!.substring(
                            item.audioLocalPath!!.lastIndexOf("/") + 1
                        )
                        if (item.audioLocalPath!!.isNotEmpty()) {
                            audioPath =
                                UserInfoBean.bucketName + "/" + UserInfoBean.SysOBSRelativePathToC + "/audio/" + CurrentUser.SchoolID + "/" + tempLocalPath
                            item.audioPath = audioPath
                            // Example: items with "/x/a.mp3" and "/x/b.mp3" give
                            // "/x/a.mp3|/x/b.mp3", and audioPath then ends in "b.mp3".
                            localAudioPaths = if (localAudioPaths.isEmpty()) item.audioLocalPath!! else "$localAudioPaths|${item.audioLocalPath}"
                        }
                        if (item.itemAskList != null && item.itemAskList!!.isNotEmpty()) {
                            // Only ask lists of exactly two entries are scanned; each non-empty
                            // ask audioPath is taken as a local file, appended to the list and
                            // rewritten to its OBS path.
                            if (item.itemAskList!!.size == 2) {
                                item.itemAskList!!.forEach { cItem ->
                                    if (!cItem.audioPath.isNullOrEmpty()) {
                                        if (localAudioPaths.isEmpty()) {
                                            localAudioPaths = cItem.audioPath!!
                                        } else {
                                            localAudioPaths = "$localAudioPaths|${cItem.audioPath}"
                                        }
                                        val fileName = cItem.audioPath!!
                                            .substring(cItem.audioPath!!.lastIndexOf("/") + 1)
                                        audioPath =
                                            UserInfoBean.bucketName + "/" + UserInfoBean.SysOBSRelativePathToC + "/audio/" + CurrentUser.SchoolID + "/" + fileName
                                        cItem.audioPath = audioPath
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // No audio found, so the chain goes on without an upload.
        if (audioPath.isEmpty()) {
            saveAudioListener.saveAudioFinish()
        } else {
            UserInfoBean.timeSpan = System.currentTimeMillis().toString()
            // The joined local paths are split back on "|" into files and uploaded in sequence.
            UpLoadObs.uploadAudiosSequentially(localAudioPaths.split("|").map { File(it) }, UserInfoBean.bucketName, UserInfoBean.timeSpan, CurrentUser.SchoolID, true,
                object : UpLoadObs.OnUpLoadListener {
                    // Unlike an image failure, an audio failure still continues the chain, so the
                    // answers go out with the rewritten OBS paths.
                    override fun upLoadFail() {
                        Toaster.show("音频上传出错了，请稍后再试...")
                        saveAudioListener.saveAudioFinish()
                    }

                    // Items and asks whose file name equals the last name in audioPath get that
                    // path again; the map key is taken from the last "/" onward, so it keeps the
                    // leading slash.
                    override fun upLoadSuccess(callbackPath: String) {
                        examViewBean!!.typeList!!.forEach { typeItem ->
                            typeItem.quesList!!.forEach { quesItem ->
                                quesItem.childList!!.forEach { childItem ->
                                    childItem.itemList!!.forEach { cListItem ->
                                        if (cListItem.audioLocalPath!!.isNotEmpty()) {
                                            val name1 = cListItem.audioLocalPath!!
                                                .substring(cListItem.audioLocalPath!!.lastIndexOf("/") + 1)
                                            val name2 = audioPath.substring(
                                                audioPath.lastIndexOf("/") + 1
                                            )
                                            if (name1 == name2) {
                                                cListItem.audioPath = audioPath
                                                (ConstantBean.audioLocalPathMap
                                                    ?: HashMap()).set(
                                                    audioPath.substring(audioPath.lastIndexOf("/")),
                                                    cListItem.audioLocalPath!!
                                                )
                                            }
                                        }
                                        if (cListItem.itemAskList != null
                                            && cListItem.itemAskList!!.isNotEmpty()
                                        ) {
                                            if (cListItem.itemAskList!!.size == 2) {
                                                cListItem.itemAskList!!.forEach { cItem ->
                                                    if (cItem.audioPath?.substringAfterLast("/") == audioPath.substringAfterLast("/")) {
                                                        cItem.audioPath = audioPath
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        saveAudioListener.saveAudioFinish()
                    }
                })
        }
    }

    /**
     * Clears isSubmit and resumes the clock from its displayed text after a failed image upload or
     * submit.
     */
    private fun dealException() {
        isSubmit = false
        binding.chronometerTime.base =
            TimeUtils.convertStrTimeToLong(binding.chronometerTime.text.toString())
        binding.chronometerTime.start()
    }

    private var submitListener: OnSubmitListener? = null
    /**
     * Stores the listener for the submit-success observer and sends the request on the UI thread.
     */
    internal fun submitPaperStuAnswer(paperStuAnswer: String, submitListener: OnSubmitListener) {
        this.submitListener = submitListener
        runOnUiThread {
            viewModel.submitPaperPersonal(paperStuAnswer)
        }
    }


    /**
     * Gives the current question the clock total minus the sum of every other question's stored
     * duration. Example: clock 300 s and others 240 s give 60 s; if the others sum to 320 s, the
     * question gets 1 s and the paper duration is set to 321, while the chronometer itself is
     * unchanged.
     */
    internal fun setQuesUseDuration() {
        val realIndex = PaperDataUtils.getRealIndex(
            currentVpParentIndex, examViewBean!!.typeList!!
        )
        val duration =
            TimeUtils.getChronometerSeconds(binding.chronometerTime).toInt()
        var otherDurationAll = 0
        examViewBean!!.typeList!!.indices.forEach { typeIndex ->
            val quesList = examViewBean!!.typeList!![typeIndex].quesList!!
            quesList.indices.forEach { quesIndex ->
                if (typeIndex != realIndex.typeIndex || quesIndex != realIndex.quesIndex) {
                    otherDurationAll += (quesList[quesIndex].duration!!.toInt())
                }
            }
        }
        Log.e("坑爹的时长XX", "typeIndex===========" + realIndex.typeIndex)
        Log.e("坑爹的时长XX", "quesIndex===========" + realIndex.quesIndex)
        Log.e("坑爹的时长XX", "duration===========$duration")
        Log.e("坑爹的时长XX", "otherDurationAll=========$otherDurationAll")
        var realDuration = duration - otherDurationAll
        if (realDuration < 0) {
            realDuration = 1
            examViewBean!!.duration = (1 + otherDurationAll).toString()
        }
        examViewBean!!.typeList!![realIndex.typeIndex].quesList!![realIndex.quesIndex].duration =
            realDuration.toString()
    }

    /**
     * The back icon saves before leaving, a tap on the clock pauses it, and the answer-sheet icon
     * first stores the current question's time; any other view does nothing here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                exitSavePaper()
            }

            R.id.chronometerTime -> {
                showAnswerPauseDialog()
            }

            R.id.iv_answerSheet -> {
                if (isNull(examViewBean)) return
                setQuesUseDuration()
                manager.showPaperAnswerSheetDialog(supportFragmentManager)
            }
        }
    }

    /**
     * The clock stops whenever the screen leaves the foreground; onRestart decides how it resumes.
     */
    override fun onPause() {
        super.onPause()
        binding.chronometerTime.stop()
    }

    /**
     * Unregisters from EventBus and drops pending auto-save runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        cancelAsync()
    }

    /**
     * Returning without a photo and with no pause dialog showing opens the dialog, leaving the
     * clock stopped until Continue. Returning from a photo restarts the clock directly. If the
     * dialog is already showing, the clock stays stopped.
     */
    override fun onRestart() {
        super.onRestart()
        if (!isTakePhoto && isShowPauseDialog == 0) {
            showAnswerPauseDialog()
        } else if (isTakePhoto) {
            binding.chronometerTime.start()
        }
        isTakePhoto = false
    }

    /**
     * Unlike the back icon, this path posts the learning record without saving the answers.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backToAnswerSheetActivity()
    }

    /**
     * Posts the learning record and finishes; it starts no other activity.
     */
    internal fun backToAnswerSheetActivity() {
        postLearnActivity()
        finish()
    }

    /**
     * Sends the session's formatted start and end times; grades containing "K" send only
     * "PaperID=<id>", others also send ExamType and CourseClassID.
     */
    private fun postLearnActivity() {
        val endTime = System.currentTimeMillis()
        val endDate = simpleDateFormat.format(endTime)
        val startDate = simpleDateFormat.format(startTime)
        val courseClassID: String = courseClassId
        val actionParam = if (CurrentUser.GlobalGrade.contains("K")) {
            "PaperID=$paperId"
        } else {
            "PaperID=$paperId&ExamType=$examType&CourseClassID=$courseClassID"
        }
        viewModel.postLearnActivity(paperId, actionParam, startDate, endDate)
    }

    /**
     * Called after the save request succeeds, or at once when there is nothing to save.
     */
    interface OnSaveListener {
        fun saveSuccess()
    }

    /**
     * Called by the submit-success observer.
     */
    interface OnSubmitListener {
        fun submitSuccess()
    }

    /**
     * Called once all queued images are uploaded, or at once when none are queued.
     */
    interface OnSaveImageListener {
        fun saveGctImageSuccess()
    }

    /**
     * Called after the audio upload ends, whether it succeeded or failed, or at once when no audio
     * is found.
     */
    interface OnSaveAudioListener {
        fun saveAudioFinish()
    }

    companion object {
        /**
         * 跳转作答练习页面
         * @param paperId 试卷id
         * @param examType 考试类型
         */
        fun launch(context: Context, paperId: String, examType: String, courseClassId: String) {
            // The extra keys must match the ones read lazily by paperId, examType and
            // courseClassId.
            val intent = Intent(context, AiPersonalPaperTrainingActivity::class.java)
            intent.putExtra("PaperID", paperId)
            intent.putExtra("ExamType", examType)
            intent.putExtra("CourseClassID", courseClassId)
            context.startActivity(intent)
        }
    }
}
