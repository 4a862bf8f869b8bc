/*
 * Runs a timed paper-answering screen: the paper detail from PublicViewModel becomes an
 * ExamViewBean, its listening audio is mapped to a local folder, and TaskManager shows the
 * question fragments while a chronometer resumes from the stored duration. Saving and submitting
 * share one chain: submitImageObject uploads local pictures and rewrites their paths to bucket
 * form, submitAudioObject does the same for recordings, and getPaperStuAnswerList turns the bean
 * into JSON for the view model. A Handler runnable repeats the save chain every 60 seconds. The
 * flags isSave, isSubmit and isAutoSave are shared between that loop, the observers and the
 * EventBus submit handler.
 */
package com.zenreren.znbkxx.testreview.paperTraining.aikf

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
import com.zenreren.answer.model.eventBean.SubmitEventBean
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean
import com.zenreren.answer.model.entity.TaskControlBean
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
import com.zenreren.znbkxx.testreview.aboutDialog.DialogHelper
import com.zenreren.znbkxx.testreview.aibkTools.CollegeExamViewBeanHelper
import com.zenreren.znbkxx.testreview.aibkTools.DemoCreateJson
import com.zenreren.znbkxx.testreview.beanUtil.convert2ExamViewBean
import com.zenreren.znbkxx.testreview.databinding.ActivityPaperTrainingCollegeBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel
import com.zenreren.znbkxx.testreview.netHelperOBS.UpLoadObs
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.CollegeKfLookResultViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class CollegeKfPaperTrainingActivity :
    BaseVBActivity<PublicViewModel, ActivityPaperTrainingCollegeBinding>(ActivityPaperTrainingCollegeBinding::inflate),
    View.OnClickListener {
    /**
     * Created on first use; it loads the question fragments, shows the answer sheet dialog, stops
     * paper audio and reports the current page index back through getAllRealIndex.
     */
    private val manager: TaskManager by lazy { TaskManager() }
    /**
     * Formats the start and end of the learning record in postLearnActivity as text such as
     * "2000-01-01 08:30:00", with the device's default locale.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    //开始时间戳
    private val startTime = System.currentTimeMillis()

    /**
     * Each id is read lazily from the extras that launch puts; a missing extra becomes the text
     * "null" through toString rather than a Kotlin null, so later string use never throws.
     */
    internal val setId: String by lazy {
        intent.getStringExtra("SetID").toString()
    }
    internal val paperId: String by lazy {
        intent.getStringExtra("PaperID").toString()
    }
    internal val examType: String by lazy {
        intent.getStringExtra("ExamType").toString()
    }
    internal val courseClassId: String by lazy {
        intent.getStringExtra("CourseClassId").toString()
    }
    internal val sysId: String by lazy {
        intent.getStringExtra("SysId").toString()
    }
    /**
     * Read as an Int with default 0 and kept as its decimal text, so a missing extra gives "0".
     */
    private val layer: String by lazy {
        intent.getIntExtra("Layer", 0).toString()
    }


    companion object {
        /**
         * The extra keys written here must match the keys read by the lazy properties above, for
         * example "PaperID" for paperId; layer is the only value sent as an Int.
         */
        fun launch(
            context: Context,
            paperId: String,
            setId: String,
            examType: String,
            courseClassId: String,
            sysId: String,
            layer: Int,
        ) {
            val intent = Intent(context, CollegeKfPaperTrainingActivity::class.java).apply {
                putExtra("PaperID", paperId)
                putExtra("SetID", setId)
                putExtra("ExamType", examType)
                putExtra("CourseClassId", courseClassId)
                putExtra("SysId", sysId)
                putExtra("Layer", layer)
            }
            context.startActivity(intent)
        }
    }

    /**
     * True from the moment savePaperStuAnswer posts a request until the save success or failure
     * observer clears it; onEventSubmit refuses to submit while it is set.
     */
    private var isSave = false//是否正在保存
    /**
     * Set by submitAction and cleared only through dealException; while it is true the auto-save
     * run does no work and a second submit event is ignored.
     */
    private var isSubmit = false//是否正在提交
    /**
     * Set by the EasyPhotoLifeEvent subscriber so onRestart can tell a return from the camera from
     * any other return; onRestart resets it every time.
     */
    private var isTakePhoto = false//是否拍照
    /**
     * Kept in a field because the save and submit results arrive later through LiveData observers,
     * which call whichever listener was stored last.
     */
    private var saveListener: OnSaveListener? = null
    private var submitListener: OnSubmitListener? = null
    private var saveImageListener: OnSaveImageListener? = null//保存图片监听
    /**
     * Null until the first paper detail arrives; exitSavePaper and the answer-sheet click check it
     * first, while the upload, duration and serialising paths dereference it with !!.
     */
    var examViewBean: ExamViewBean? = null

    //开始答题时间
    private var startDate = 0L

    //作答暂停弹窗是否弹出（0是没有，1是展示）
    var isShowPauseDialog = 0
    override fun providerVMClass(): Class<PublicViewModel>? = PublicViewModel::class.java

    /**
     * Registers with EventBus, to be paired with the unregister in onDestroy, and wires the click
     * listeners. It then shows a loading dialog that stays up until the paper-detail observer
     * calls stopLoad.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        ConstantBean.taskState = TaskState.TRAINING
        startDate = Date().time

        binding.ivBack.setOnClickListener(this)
        binding.chronometerTime.setOnClickListener(this)
        binding.ivAnswerSheet.setOnClickListener(this)
        binding.tvQuestionInfo.setOnClickListener(this)
        //展示试卷名以及题号信息
        binding.tvPaperName.visibility = View.VISIBLE
        binding.tvQuestionInfo.visibility = View.VISIBLE

        startLoad("正在获取试卷信息...")
        // Both results come back through LiveData: paper detail to the observer in startObserve,
        // and the task-scan flag to viewModel.taskScan, which onEventSubmit later reads with !!.
        viewModel.getPaperDetailKfCollege(paperId, setId, examType, courseClassId)
        viewModel.getTaskScan(paperId, setId)
    }

    override fun startObserve() {
        super.startObserve()
        // Builds the whole screen from one paper detail: global ids, title, the converted and
        // rebuilt bean, fragment positions, the clock and the auto-save loop, in that order.
        viewModel.paperDetailKfCollege.observe(this@CollegeKfPaperTrainingActivity) { data ->
            //存储USERID与paperID
            ConstantBean.userID = CurrentUser.UserID
            ConstantBean.paperID = paperId

            //试卷名称
            val paperName = data.paperName
            //试卷套题
            val setName = data.setName
            // The set name is added in parentheses only when it is non-empty; for example, paper
            // "Unit 1" with set "B" shows "Unit 1(B)".
            if (setName.isEmpty()) {
                binding.tvPaperName.text = paperName
            } else {
                binding.tvPaperName.text = "${paperName}($setName)"
            }

            //试卷索引
            currentVpParentIndex = data.currentIndex

            examViewBean = convert2ExamViewBean(data)


            // Folder under the app's external files directory where recordings are looked for.
            // Only items of listening questions (typeNo "f") with a non-empty audioPath get
            // audioLocalPath, built from the file name; for example, audioPath ".../q/r1.mp3"
            // gives obsLocalPath + "r1.mp3". submitAudioObject later treats any non-empty
            // audioLocalPath as a file to upload.
            val obsLocalPath =
                Environment.getExternalStorageDirectory().path +
                        "/Android/data/" + applicationInfo.packageName + "/files/record/klg/temp/"
            examViewBean!!.typeList?.forEach { type ->
                type?.quesList?.forEach { ques ->
                    //听力
                    if (ques?.typeNo == "f") {
                        ques.childList?.forEach { child ->
                            child?.itemList?.forEach { item ->
                                if (item.audioPath!!.isNotEmpty()) {
                                    val audioName =
                                        item.audioPath!!.substring(item.audioPath!!.lastIndexOf("/") + 1)
                                    item.audioLocalPath = "$obsLocalPath$audioName"
                                }
                                Log.e("AAtask", "========本地路径========${item.audioLocalPath}")
                            }
                        }
                    }
                }
            }

            //重组图片
            DemoCreateJson.rebuildImagePathList(examViewBean!!.typeList!!)
            //重组子题的结构
            DemoCreateJson.rebuildItemAskList(examViewBean!!.typeList!!)

            //重组结构
            DemoCreateJson.rebuildIndentArticle(examViewBean!!.typeList!!)

            //拿到绝对值Index
            val allRealIndex =
                PaperDataUtils.getRealIndex(currentVpParentIndex, examViewBean!!.typeList!!)

            //答题卡弹窗高度
            val answerSheetDialogHeight = window.decorView.height - DensityUtils.dp2px(this, 100f)
            //拼音
            manager.initPinyin(this, this)

            // loadToLead is true only when the saved index is 0 or 1; the four load indices point
            // the fragments at the resumed question.
            val bean = TaskControlBean().apply {
                this.answerSheetDialogHeight = answerSheetDialogHeight      //答题卡的高度
                mediaAnswerSaveType = 0
                loadToLead =
                    currentVpParentIndex <= 1                        //是否加载到首页
                loadTypIndex = allRealIndex.typeIndex                   //加载到第几套题
                loadQuesIndex = allRealIndex.quesIndex                  //加载到第几道题目
                loadChildIndex = allRealIndex.childIndex                //加载到第几道子题
                loadItemIndex = allRealIndex.itemIndex                  //加载到第几个小题
            }
            //加载碎片
            manager.loadTaskFragment(supportFragmentManager, bean, examViewBean!!)

            //展示时间
            binding.ivAnswerSheet.visibility = View.VISIBLE
            binding.chronometerTime.visibility = View.VISIBLE
            // The stored duration in seconds becomes a time string and then a chronometer base
            // through TimeUtils, the same text-to-base conversion used whenever the clock is
            // resumed.
            binding.chronometerTime.base = TimeUtils.convertStrTimeToLong(
                TimeUtils.secToTime(
                    examViewBean!!.duration!!.toInt()
                )
            )
            binding.chronometerTime.start()


            //开启自动保存
            startAsync()
            stopLoad()
        }

        // Manual saves showed a loading dialog, so only they close it here; the stored listener
        // then runs, which finishes the screen for an exit save and does nothing for an auto-save.
        viewModel.savePaperSuccessKfCollege.observe(this) {
            isSave = false
            //不是自动保存
            if (!isAutoSave) {
                stopLoad()
            }
            saveListener?.saveSuccess()
        }

        // Auto-save failures stay silent and leave the loop running on its own; only a manual save
        // shows a toast and restores the clock and loop.
        viewModel.savePaperFailKfCollege.observe(this) {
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

        //提交成功
        viewModel.submitPaperSuccessKfCollege.observe(this) {
            submitListener?.submitSuccess()
            //移除已经答完的文件
            ZenrerenUtils.deleteDir("${Environment.getExternalStorageDirectory().path}" + "${File.separator}Android/data/com.zenreren.znbkxx/${CurrentUser.UserID}${File.separator}${paperId}${File.separator}")

            stopLoad()
        }

        //提交失败
        viewModel.submitPaperFailKfCollege.observe(this) {
            // dealException clears isSubmit and resumes the clock, so the student can submit
            // again.
            Toaster.show("提交出错了，稍后请重试！")
            dealException()
            stopLoad()
        }
    }

    /**
     * Cleared and refilled on each submitImageObject call with the local picture files still to
     * upload.
     */
    private var photoArrayList: MutableList<File> = arrayListOf()

    /**
     * Incremented on every auto-save run and only written to the log.
     */
    var count = 0//自动保存执行次数

    //第几套
    private var currentVpParentIndex = 0

    /**
     * Set by getPaperStuAnswerList in save mode: it stays true when at least one question was
     * serialised and becomes false only when the paper has types but no questions.
     * savePaperStuAnswer then reports success without sending a request.
     */
    private var needSave = true
    /**
     * True for saves started by the runnable, so the save observers skip the loading dialog and
     * failure toast; exitSavePaper sets it back to false.
     */
    var isAutoSave = false//是否自动保存
    /**
     * Created without a Looper argument while the activity is built on the main thread, so the
     * runnable runs on the main thread.
     */
    private val mHandler = Handler()
    /**
     * Each run uploads pictures, then audio, then saves silently, and reschedules itself for one
     * minute later.
     */
    private val runnable = object : Runnable {
        override fun run() {
            count++
            Log.e("你姥姥的KKKKK", "============自动保存哈哈哈=============")
            Log.e("Look一下", "=======自动保存执行次数==========$count")
            // A run that meets a submit still in flight only schedules the next run.
            if (isSubmit) {
                startAsync()
                return
            }
            // isSave is cleared before the chain; savePaperStuAnswer sets it again once the
            // request is actually posted.
            isSave = false
            // The time since the last question switch is credited to the current question before
            // the answers are serialised.
            setQuesUseDuration()
            submitImageObject(object : OnSaveImageListener {
                override fun saveGctImageSuccess() {
                    submitAudioObject(object : OnSaveAudioListener {
                        override fun saveAudioFinish() {
                            // Set just before the save so the observers treat its result as an
                            // auto-save.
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
            // The next run is posted as soon as this chain starts, not when it ends, so runs stay
            // one minute apart however long the uploads take.
            startAsync()
        }
    }

    //开始
    private fun startAsync() {
        // Each call adds one pending run 60000 ms (one minute) ahead; cancelAsync removes every
        // pending post of this runnable.
        mHandler.postDelayed(runnable, 60000)
    }

    //关闭
    private fun cancelAsync() {
        mHandler.removeCallbacks(runnable)
    }

    //保存任务
    internal fun savePaperStuAnswer(paperStuAnswer: String, saveListener: OnSaveListener) {
        // With nothing to save, the caller's listener is called at once, so an exit save still
        // finishes the screen.
        if (!needSave) {
            Toaster.show("未作答，无需保存")
            saveListener.saveSuccess()
            isSave = false
            return
        }
        this.saveListener = saveListener

        // The flag, dialog and request run on the UI thread, so callers on any thread, including
        // upload callbacks, can use this method.
        runOnUiThread {
            isSave = true
            if (!isAutoSave) {
                startLoad("正在保存作答...")
            }
            viewModel.savePaperKfCollege(paperStuAnswer)
        }
    }

    /**
     * 试卷转成上传的答题时传的数据结构信息
     */
    fun getPaperStuAnswerList(examViewBean: ExamViewBean, isSubmitPaper: Boolean): String {
        // The chronometer's seconds, or the bean's duration when setQuesUseDuration raised it
        // above them, are written back into the bean and sent as Duration.
        var duration = TimeUtils.getChronometerSeconds(binding.chronometerTime)
        // toIntOrNull counts a missing or non-numeric bean duration as 0; for example, a
        // chronometer at "125" with bean duration "130" sends "130", and at "140" sends "140".
        if ((examViewBean.duration?.toIntOrNull() ?: 0) > duration.toInt()) {
            duration = examViewBean.duration!!
        }
        examViewBean.duration = duration
        // The keys are the JSON field names the server reads; a HashMap does not fix their order
        // in the output.
        val paperStuAnswerBean = HashMap<String, Any?>()
        paperStuAnswerBean["PaperID"] = paperId
        paperStuAnswerBean["SetID"] = setId
        paperStuAnswerBean["SchoolID"] = CurrentUser.SchoolID
        paperStuAnswerBean["GlobalGrade"] = CurrentUser.GlobalGrade
        paperStuAnswerBean["CourseClassID"] = courseClassId
        paperStuAnswerBean["Duration"] = duration
        paperStuAnswerBean["CurrentIndex"] = currentVpParentIndex
        paperStuAnswerBean["ExamType"] = examType

        val quesAnswerList = arrayListOf<Any?>()
        // One answer object per question, in type order and then question order; both branches add
        // the same entry, and the save branch also sets needSave.
        for (i in examViewBean.typeList!!.indices) {
            for (j in examViewBean.typeList!![i].quesList!!.indices) {
                if (isSubmitPaper) {
                    quesAnswerList.add(CollegeExamViewBeanHelper.getSingleQuesStuAnswer(examViewBean, i, j))
                } else {
                    needSave = true
                    quesAnswerList.add(CollegeExamViewBeanHelper.getSingleQuesStuAnswer(examViewBean, i, j))
                }
            }
            if (quesAnswerList.isEmpty()) {
                needSave = false
            }
            // The same growing list is stored again after each type, so the final map holds every
            // question; an empty typeList leaves the key out.
            paperStuAnswerBean["TestQuesList"] = quesAnswerList
        }
        return Gson().toJson(paperStuAnswerBean)
    }

    /**
     * Does nothing until the paper has loaded. The clock and the auto-save loop stop first so no
     * timed save overlaps this one; once the save succeeds the learning record is posted and the
     * screen finishes.
     */
    private fun exitSavePaper() {
        if (isNull(examViewBean)) return
        cancelAsync()
        setQuesUseDuration()
        binding.chronometerTime.stop()
        submitImageObject(object : OnSaveImageListener {
            override fun saveGctImageSuccess() {
                submitAudioObject(object : OnSaveAudioListener {
                    override fun saveAudioFinish() {
                        isAutoSave = false
                        savePaperStuAnswer(
                            getPaperStuAnswerList(examViewBean!!, false),
                            object : OnSaveListener {
                                override fun saveSuccess() {
                                    backToAnswerSheetActivity()
                                    finish()
                                }
                            })
                    }
                })
            }
        })
    }

    /**
     * Stops the clock and any paper audio; isShowPauseDialog = 1 keeps onRestart from opening a
     * second dialog. On continue the base is rebuilt from the displayed time, so the paused time
     * is not counted.
     */
    private fun showAnswerPauseDialog() {
        binding.chronometerTime.stop()
        val pauseDialog = DialogAnswerPause(this)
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
     * 上传完图片--以及重构获取后端返回的图片连接
     */
    private fun submitImageObject(saveImageListener: OnSaveImageListener) {
        photoArrayList.clear()
        this.saveImageListener = saveImageListener
        for (i in examViewBean!!.typeList!!.indices) {
            val quesList = examViewBean!!.typeList!![i].quesList
            for (j in quesList!!.indices) {
                val childList = quesList[j]?.childList
                for (k in childList!!.indices) {
                    val itemList = childList[k]?.itemList
                    for (l in itemList!!.indices) {
                        val itemAskList = itemList[l]!!.itemAskList

                        if (itemAskList != null && itemAskList.isNotEmpty()) {
                            val imagePathArray = mutableListOf<String>()
                            for (m in itemList[l]!!.itemAskList!!.indices) {
                                if (itemList[l]!!.itemAskList!![m].imagePath == null
                                    || itemList[l]!!.itemAskList!![m].imagePath!!.isEmpty()
                                ) {
                                    continue
                                } else {
                                    //这边将图片路径存起来
                                    imagePathArray.add(itemList[l]!!.itemAskList!![m].imagePath!!)
                                }

                                val url = itemList[l]!!.itemAskList!![m].imagePath!!
                                val pictureName =
                                    itemList[l]!!.itemAskList!![m].imagePath!!
                                        .substring(url.lastIndexOf("/") + 1)
                                itemList[l]!!.itemAskList!![m].imagePath =
                                    "${UserInfoBean.bucketName}/${UserInfoBean.SysOBSRelativePathCollegeToB}/pictures/${CurrentUser.SchoolID}/$pictureName"
                            }
                            //这边将图片路径存起来
                            itemList[l]!!.imagePathList = imagePathArray
                        }

                        if (itemList[l]!!.imagePathList != null) {
                            //收集还未上传的本地图片
                            itemList[l]!!.imagePathList!!.forEach {
                                // Entries that already start with "http" or are already in bucket
                                // form count as uploaded and are skipped.
                                if (it.isNotEmpty() && !it.startsWith("http")
                                    && !it.startsWith("${UserInfoBean.bucketName}/${UserInfoBean.SysOBSRelativePathCollegeToB}/pictures/")
                                ) {
                                    photoArrayList.add(File(it))
                                }
                            }
                        }
                    }
                }
            }
        }
        // With nothing to upload, the next step runs at once on the calling thread.
        if (photoArrayList.isEmpty()) {
            saveImageListener.saveGctImageSuccess()
        } else {
            // A fresh timestamp is stored in the shared UserInfoBean.timeSpan and passed to the
            // uploader.
            UserInfoBean.timeSpan = System.currentTimeMillis().toString()
            UpLoadObs.uploadImagesSequentially(photoArrayList, UserInfoBean.bucketName, UserInfoBean.timeSpan, CurrentUser.SchoolID, true, object : UpLoadObs.OnUpLoadListener{
                override fun upLoadSuccess(successBackPath: String) {
                    Log.e("你姥姥的XXX", "上传成功========$successBackPath")
                    // The reply holds "|"-separated paths; only the first is used to find the
                    // upload folder, for example "b/x/p1.jpg|b/x/p2.jpg" gives dirPrefix "b/x/".
                    val firstPath = successBackPath.split("|")[0]
                    val fileName = firstPath.substring(firstPath.lastIndexOf("/")+1)
                    val dirPrefix = firstPath.replace(fileName,"")
                    //直接添加到中间展示题类里面
                    for (i in examViewBean!!.typeList!!.indices) {
                        val quesList = examViewBean!!.typeList!![i].quesList
                        for (j in quesList!!.indices) {
                            if (quesList[j]?.typeNo == "f"||quesList[j]?.typeNo == "W") {
                                val childList = quesList[j]?.childList
                                for (k in childList!!.indices) {
                                    val itemList = childList[k]?.itemList
                                    for (l in itemList!!.indices) {
                                        val arr = arrayListOf<String>()
                                        itemList[l]!!.imagePathList!!.forEach {
                                            if (it.contains("http://") || it.contains("https://")) {
                                                arr += it
                                            } else {
                                                val part = it.substring(
                                                    it.lastIndexOf(
                                                        "/"
                                                    ) + 1
                                                )
                                                arr += "$dirPrefix$part"
                                            }
                                        }
                                        itemList[l]!!.imagePath = arr.joinToString("|")
                                    }
                                }
                            }
                        }
                    }
                    saveImageListener.saveGctImageSuccess()
                }

                // On failure the listener is never called, so no save or submit request follows;
                // onUploadFail resets the flags.
                override fun upLoadFail() {
                    Toaster.show("图片上传出错了，请稍后再试...")
                    onUploadFail()
                }
            })
        }
    }


    /**
     * Collects two kinds of recordings: an item's audioLocalPath, and the ask audio paths of items
     * with exactly two asks. Each one found gets its audioPath rewritten to
     * bucketName/SysOBSRelativePathCollegeToB/audio/SchoolID/name, and its local path is appended
     * to a "|"-joined list. uploadOnlineAudioAddress keeps only the last rewritten path.
     */
    internal fun submitAudioObject(saveAudioListener: OnSaveAudioListener) {
        //存放在线音频的地址
        var uploadOnlineAudioAddress = ""
        //存放本地上传音频的地址
        var uploadLocalAudioAddress = ""
        //收集需要上传的音频并改写为线上地址
        for (i in examViewBean!!.typeList!!.indices) {
            val quesList = examViewBean!!.typeList!![i].quesList
            for (j in quesList!!.indices) {
                val childList = quesList[j]?.childList
                for (k in childList!!.indices) {
                    val itemList = childList[k]?.itemList
                    for (l in itemList!!.indices) {
                        // audioLocalPath is read with !!, so every item must carry a non-null
                        // value; for example, ".../temp/r1.mp3" makes audioPath end in
                        // "/audio/SchoolID/r1.mp3".
                        if (itemList[l]?.audioLocalPath!!.isNotEmpty()) {
                            val audioName = itemList[l]?.audioLocalPath?.substring(
                                itemList[l]?.audioLocalPath!!.lastIndexOf("/") + 1
                            )
                            val path =
                                "${UserInfoBean.bucketName}/${UserInfoBean.SysOBSRelativePathCollegeToB}/audio/${CurrentUser.SchoolID}/$audioName"
                            itemList[l]?.audioPath = path
                            uploadOnlineAudioAddress = path
                            uploadLocalAudioAddress = if (uploadLocalAudioAddress.isEmpty()) itemList[l]?.audioLocalPath!! else "$uploadLocalAudioAddress|${itemList[l]?.audioLocalPath}"
                        }
                        val asks = itemList[l]!!.itemAskList
                        if (asks == null || asks.isEmpty()) {
                            continue
                        }
                        // An ask with no recording is skipped by return@forEach, which moves on to
                        // the next ask, like continue.
                        if (itemList[l]?.itemAskList?.size == 2) {
                            itemList[l]?.itemAskList?.forEach {
                                //有可能没有录音 直接跳过
                                if (it.audioPath.isNullOrEmpty()) {
                                    return@forEach
                                }
                                if (uploadLocalAudioAddress.isEmpty()) {
                                    uploadLocalAudioAddress = it.audioPath!!
                                } else {
                                    uploadLocalAudioAddress = "$uploadLocalAudioAddress|${it.audioPath}"
                                }
                                val audioName =
                                    it.audioPath!!.substring(it.audioPath!!.lastIndexOf("/") + 1)
                                val path =
                                    "${UserInfoBean.bucketName}/${UserInfoBean.SysOBSRelativePathCollegeToB}/audio/${CurrentUser.SchoolID}/$audioName"
                                it.audioPath = path
                                uploadOnlineAudioAddress = path
                            }
                        }
                    }
                }
            }
        }
        // No rewritten path means nothing was found to upload, so the chain goes on at once.
        if (uploadOnlineAudioAddress.isEmpty()) {
            saveAudioListener.saveAudioFinish()
        } else {
            UserInfoBean.timeSpan = System.currentTimeMillis().toString()
            // The joined local paths are split on "|" back into files and uploaded one after
            // another.
            UpLoadObs.uploadAudiosSequentially(uploadLocalAudioAddress.split("|").map { File(it) }, UserInfoBean.bucketName, UserInfoBean.timeSpan, CurrentUser.SchoolID, true, object : UpLoadObs.OnUpLoadListener {
                override fun upLoadSuccess(callbackPath: String) {
                    // Walks the items again and compares file names with uploadOnlineAudioAddress:
                    // only items and asks whose name matches get that online address.
                    for (i in examViewBean!!.typeList!!.indices) {
                        val quesList = examViewBean!!.typeList!![i].quesList
                        for (j in quesList!!.indices) {
                            val childList = quesList[j]?.childList
                            for (k in childList!!.indices) {
                                val itemList = childList[k]?.itemList
                                for (l in itemList!!.indices) {
                                    if (itemList[l]?.audioLocalPath!!.isNotEmpty()) {
                                        val audioName =
                                            itemList[l]?.audioLocalPath
                                                ?.substring(itemList[l]?.audioLocalPath!!.lastIndexOf("/") + 1)
                                        val callBackName = uploadOnlineAudioAddress
                                            .substring(uploadOnlineAudioAddress.lastIndexOf("/") + 1)
                                        //如果名称相同，替换成线上音频地址
                                        if (audioName == callBackName) {
                                            itemList[l]?.audioPath = uploadOnlineAudioAddress
                                            //存放音频本地路径
                                            val audioLocalPathMap =
                                                ConstantBean.audioLocalPathMap ?: hashMapOf()
                                            // The key is the part from the last "/" on, slash
                                            // included, for example "/r1.mp3", mapped to the local
                                            // path.
                                            audioLocalPathMap[uploadOnlineAudioAddress.substring(
                                                uploadOnlineAudioAddress.lastIndexOf("/")
                                            )] = itemList[l]?.audioLocalPath!!
                                        }
                                    }
                                    val asks = itemList[l]!!.itemAskList
                                    if (asks == null || asks.isEmpty()) {
                                        continue
                                    }
                                    if (itemList[l]?.itemAskList?.size == 2) {
                                        itemList[l]?.itemAskList?.forEach {
                                            // Only an ask whose file name matches the uploaded
                                            // file is pointed at its online address.
                                            if (it.audioPath?.substringAfterLast("/") == uploadOnlineAudioAddress.substringAfterLast("/")) {
                                                it.audioPath = uploadOnlineAudioAddress
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    saveAudioListener.saveAudioFinish()
                }

                // Even after a failed upload the chain continues, so the save or submit goes ahead
                // with the audio paths already rewritten to bucket form.
                override fun upLoadFail() {
                    Toaster.show("音频上传出错了，请稍后再试...")
                    saveAudioListener.saveAudioFinish()
                }
            })
        }
    }




    /**
     * Runs on the UI thread; it always clears isSave, and only when a submit is running does it
     * restore the submit state and close the loading dialog.
     */
    private fun onUploadFail() {
        runOnUiThread {
            isSave = false
            if (isSubmit) {
                dealException()
                stopLoad()
            }
        }
    }


    /**
     * These four single-method callbacks link the steps in order: image upload, audio upload, save
     * and submit.
     */
    interface OnSaveAudioListener {
        fun saveAudioFinish()
    }


    interface OnSaveImageListener {
        fun saveGctImageSuccess()
    }


    interface OnSaveListener {
        fun saveSuccess()
    }


    interface OnSubmitListener {
        fun submitSuccess()
    }


    /**
     * Clears isSubmit so a new submit is accepted, and resumes the clock from its displayed time
     * so the counting picks up where it stopped.
     */
    private fun dealException() {
        isSubmit = false
        binding.chronometerTime.base =
            TimeUtils.convertStrTimeToLong(binding.chronometerTime.text.toString())
        binding.chronometerTime.start()
    }

    //提交任务
    internal fun submitPaperStuAnswer(paperStuAnswer: String, submitListener: OnSubmitListener) {
        this.submitListener = submitListener
        runOnUiThread {
            viewModel.submitPaperKfCollege(paperStuAnswer)
        }
    }

    //设置题目使用时间 。设置某一套内设置具体某一题的作答时间
    internal fun setQuesUseDuration() {
        //试卷索引
        val allRealIndex =
            PaperDataUtils.getRealIndex(currentVpParentIndex, examViewBean!!.typeList!!)
        // The current question's time is the total on the clock minus the stored time of every
        // other question, each of which must be non-null and numeric. For example, a total of 300
        // with others summing to 220 gives 80; with others summing to 320 the paper duration
        // becomes "321" and the current question gets 1.
        val totalTime = TimeUtils.getChronometerSeconds(binding.chronometerTime) //总时间
        val duration = totalTime.toInt()//总时间
        var otherDuration = 0 //其他题目时间

        for (i in examViewBean!!.typeList!!.indices) {
            for (j in examViewBean!!.typeList!![i].quesList!!.indices) {
                if (!(i == allRealIndex.typeIndex && j == allRealIndex.quesIndex)) {
                    otherDuration += examViewBean!!.typeList!![i].quesList!![j]!!.duration!!.toInt()
                }
            }
        }
        Log.e("坑爹的时长XX", "typeIndex===========" + allRealIndex.typeIndex)
        Log.e("坑爹的时长XX", "quesIndex===========" + allRealIndex.quesIndex)
        Log.e("坑爹的时长XX", "duration===========" + duration)
        Log.e("坑爹的时长XX", "otherDurationAll=========" + otherDuration)
        var ownDuration = duration - otherDuration
        if (ownDuration < 0) {
            //得到试卷完成用时
            examViewBean!!.duration = (otherDuration + 1).toString()
            ownDuration = 1
        }
        examViewBean!!.typeList!![allRealIndex.typeIndex].quesList!![allRealIndex.quesIndex].duration = ownDuration.toString()
    }

    /**
     * tvQuestionInfo is also routed here but has no branch, so its clicks do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                exitSavePaper()

            }
            R.id.chronometerTime -> {
                showAnswerPauseDialog()
            }
            // Durations are brought up to date before the answer sheet dialog opens.
            R.id.iv_answerSheet -> {
                if (isNull(examViewBean)) return
                setQuesUseDuration()
                manager.showPaperAnswerSheetDialog(supportFragmentManager)
            }
        }
    }

    /**
     * The clock always stops when the screen leaves the foreground; onRestart decides how it
     * resumes.
     */
    override fun onPause() {
        super.onPause()
        binding.chronometerTime.stop()
    }

    /**
     * Unlike the back icon, the system back makes no save: it only posts the learning record and
     * finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backToAnswerSheetActivity()
    }

    /**
     * Posts the learning record through postLearnActivity and then finishes the activity.
     */
    internal fun backToAnswerSheetActivity() {
        //结束页面之前，上报学习记录
        postLearnActivity()
        //杀死自己
        finish()

    }

    /**
     * Pending auto-save posts are removed so the runnable cannot run against a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
        //清除定时器
        cancelAsync()
    }

    //切换题号
    @Subscribe
    fun onEventMainThread(event: SwitchQuesEventBean) {
        // Only switchType 0 is handled. setQuesUseDuration runs first, so the time is credited to
        // the question being left, and then the index moves.
        if (event.switchType == 0) {
            setQuesUseDuration()
            // currentPageIndex is the flat index that getRealIndex reads and that is sent as
            // CurrentIndex.
            currentVpParentIndex =
                manager.getAllRealIndex(supportFragmentManager).currentPageIndex //绝对值索引
        }
    }

    @Subscribe
    fun onTakePhoto(photoEvent: EasyPhotoLifeEvent) {
        isTakePhoto = true
    }

    //确认提交
    @Subscribe
    fun onEventSubmit(submitEventBean: SubmitEventBean) {
        // A submit is refused while a save request is in flight and ignored while another submit
        // is running, so only one upload-and-submit chain runs at a time.
        if (isSave) {
            Toaster.show("正在自动保存中，请稍后再提交")
            return
        }

        if (isSubmit) {
            return
        }

        //提交前确认答案
        if (viewModel.taskScan.value!!) {
            submitAction()
        } else {
            // When the task-scan flag from getTaskScan is false, the student must confirm in this
            // dialog before submitting; the flag must have arrived, since it is read with !!.
            DialogHelper.showTaskScanDialog(this@CollegeKfPaperTrainingActivity, object : DialogHelper.TaskScanDialogListener {
                override fun onEnsure() {
                    submitAction()
                }
            })
        }
    }

    /**
     * Coming back with no pause dialog open and not from the camera opens the pause dialog, which
     * keeps the clock stopped; coming back from the camera restarts the clock directly.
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
     * isSubmit and the loading dialog are set before the uploads. Durations are credited again
     * after them, just before the answers are serialised with isSubmitPaper true; on success the
     * screen finishes and the result page opens.
     */
    private fun submitAction() {
        isSubmit = true
        startLoad("正在提交...")
        submitImageObject(object : OnSaveImageListener {
            override fun saveGctImageSuccess() {
                submitAudioObject(object : OnSaveAudioListener {
                    override fun saveAudioFinish() {
                        setQuesUseDuration()
                        submitPaperStuAnswer(
                            getPaperStuAnswerList(examViewBean!!, true),
                            object : OnSubmitListener {
                                override fun submitSuccess() {
                                    //关闭界面
                                    finish()
                                    //打开查看结果页面
                                    CollegeKfLookResultViewActivity.launch(
                                        this@CollegeKfPaperTrainingActivity, paperId, setId, examType, courseClassId, sysId
                                    )
                                }
                            })
                    }
                })
            }
        })
    }


    //发送到专注度页面
    private fun postLearnActivity() {
        // The record spans from activity construction to now; content is a query-style string such
        // as "PaperID=p1&SetID=s1&ExamType=e&CourseClassID=c".
        val endTime = System.currentTimeMillis()
        val endDate = simpleDateFormat.format(endTime)
        val startDate = simpleDateFormat.format(startTime)

        val content =
            "PaperID=" + paperId + "&SetID=" + setId + "&ExamType=" + examType + "&CourseClassID=" + courseClassId
        viewModel.postClassLearnActivity(
            paperId, setId, content, startDate, endDate
        )
    }


}
