/*
 * Runs a timed paper-answering screen. It loads a paper through PublicViewModel, hands it to
 * TaskManager to show the question fragments, and keeps elapsed time in a chronometer that
 * setQuesUseDuration splits across questions. Manual exit, automatic save and submit all use the
 * same chain: submitImageObject uploads images, then submitAudioObject uploads audio, then
 * getPaperStuAnswerList turns the paper into JSON, which goes to the view model. The view-model
 * result observers call back whichever listener was stored last. A Handler runnable repeats the
 * save chain every 60 seconds until cancelAsync stops it. The isSave, isSubmit and isAutoSave
 * flags decide which observer branch runs and whether a submit may start.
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
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.MiddleKfLookResultViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Binds the middle-school paper-training layout and handles its click events, with PublicViewModel
 * as its view model.
 */
class MiddleKfPaperTrainingActivity :
    BaseVBActivity<PublicViewModel, ActivityPaperTrainingMiddleBinding>(
        ActivityPaperTrainingMiddleBinding::inflate
    ), View.OnClickListener {

    /**
     * Formats both timestamps sent by postLearnActivity.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    private var submitListener: OnSubmitListener? = null
    private var saveListener: OnSaveListener? = null
    private var saveImageListener: OnSaveImageListener? = null


    /**
     * Set by the photo event, so that onRestart resumes the chronometer instead of showing the
     * pause dialog.
     */
    private var isTakePhoto: Boolean = false
    /**
     * Holds 1 while the pause dialog is showing and 0 otherwise; onRestart opens a new dialog only
     * when it is 0.
     */
    internal var isShowPauseDialog = 0
    /**
     * Counts auto-save runs and is only used in a log line.
     */
    var count = 0
    /**
     * Captured when the activity is constructed and sent as the start time of the learning record.
     */
    private val startTime: Long = System.currentTimeMillis()
    private var startDate: Long = 0
    private val manager: TaskManager by lazy { TaskManager() }

    /**
     * String?.toString() turns a missing extra into the text "null", never a null reference.
     */
    internal val setId: String by lazy { intent.getStringExtra("SetID").toString() }
    internal val paperId: String by lazy { intent.getStringExtra("PaperID").toString() }

    /**
     * Falls back to 0 when the extra is absent; it is sent as Layer in the answer JSON and in the
     * learning-record extra.
     */
    private val layer: Int by lazy { intent.getIntExtra("Layer", 0) }
    /**
     * Flat page index over the whole paper. PaperDataUtils.getRealIndex maps it to type, question,
     * child and item indices. It is restored from the server, updated on page switches, and sent
     * as CurrentIndex.
     */
    private var currentVpParentIndex = 0


    companion object {
        /**
         * The extra keys written here are the same ones the lazy setId, paperId and layer
         * properties read back.
         */
        fun launch(context: Context, paperId: String, setId: String, layer: Int) {
            val intent = Intent(context, MiddleKfPaperTrainingActivity::class.java)
            intent.putExtra("PaperID", paperId)
            intent.putExtra("SetID", setId)
            intent.putExtra("Layer", layer)
            context.startActivity(intent)
        }
    }

    override fun providerVMClass(): Class<PublicViewModel> {
        return PublicViewModel::class.java
    }

    //是否正在保存
    private var isSave = false
    /**
     * Created without a looper argument during construction on the main thread, so the auto-save
     * runnable runs on the main thread.
     */
    private val mHandler: Handler = Handler()


    //是否需要调用保存接口:试题作答列表为空时无需保存
    private var needSave: Boolean = true

    /**
     * Puts the shared task state into TRAINING before any data loads, then wires the four
     * clickable views to onClick.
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

    override fun initData() {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods only receive
        // events while the activity exists.
        EventBus.getDefault().register(this)
        startLoad("正在获取试卷信息...")
        viewModel.getKfPaperLookMiddle(paperId, setId)
    }

    override fun startObserve() {
        super.startObserve()
        // Runs once the paper detail arrives. It fills global ids and the title, adjusts audio
        // paths, rebuilds lists, loads the fragments at the saved position, starts the timer and
        // schedules auto-save.
        viewModel.stuAnswerDetail.observe(this) {
            ConstantBean.userID = CurrentUser.UserID
            ConstantBean.paperID = paperId

            val paperName = it.paperName.toString()
            val setName = it.setName.toString()
            if (setName.isEmpty()) {
                binding.tvPaperName.text = paperName
            } else {
                binding.tvPaperName.text = "$paperName($setName)"
            }

            // Keeps the bean globally on the activity; setQuesUseDuration, the upload methods and
            // getPaperStuAnswerList all read and change this same instance.
            currentVpParentIndex = it.currentIndex
            examViewBean = it
            // Temporary record directory under the app's external files folder; local audio paths
            // are built from it.
            val audioTempDir: String =
                Environment.getExternalStorageDirectory().path + "/Android/data/" +
                        applicationInfo.packageName + "/files/record/klg/temp/"
            val quesList = examViewBean!!.typeList
            quesList?.forEach { topic ->
                topic.quesList?.forEach {
                    // For items under questions of typeNo "f", the local path is the temp
                    // directory plus the file name of the server path. For example, "x/y/rec1.mp3"
                    // becomes audioTempDir + "rec1.mp3". An item with a null audioPath throws
                    // here.
                    if (it.typeNo == "f") {
                        it.childList?.forEach { itemList ->
                            itemList.itemList?.forEach {
                                if (it.audioPath!!.isNotEmpty()) {
                                    val substring =
                                        it.audioPath!!
                                            .substring(it.audioPath!!.lastIndexOf("/") + 1)
                                    it.audioLocalPath = audioTempDir + substring
                                }
                                Log.e("AAtask", "========本地路径========" + it.audioLocalPath)

                            }
                        }
                    }
                }
            }
            //处理数据
            DemoCreateJson.rebuildImagePathList(it.typeList!!)
            // These rebuild steps all work on the same typeList before the bean is passed to
            // loadTaskFragment.
            DemoCreateJson.rebuildItemAskList(it.typeList!!)
            DemoCreateJson.rebuildIndentArticle(it.typeList!!)
            //重新定位位置
            val indexBean =
                PaperDataUtils.getRealIndex(currentVpParentIndex, examViewBean!!.typeList!!)

            // The answer-sheet dialog height is the window height minus 100dp, read from the decor
            // view when the observer fires.
            val h =
                window.decorView.height - DensityUtils.dp2px(
                    this@MiddleKfPaperTrainingActivity,
                    100F
                )
            //加载资源
            manager.initPinyin(this, this)
            val control = TaskControlBean()
            control.answerSheetDialogHeight = h
            control.mediaAnswerSaveType = 0
            // The lead-in flag is true only when the restored index is 0 or 1; the four load
            // indices come from the resolved position.
            control.loadToLead = currentVpParentIndex <= 1
            control.loadTypIndex = indexBean.typeIndex
            control.loadQuesIndex = indexBean.quesIndex
            control.loadChildIndex = indexBean.childIndex
            control.loadItemIndex = indexBean.itemIndex
            manager.loadTaskFragment(supportFragmentManager, control, it)



            binding.ivAnswerSheet.visibility = View.VISIBLE

            binding.chronometerTime.visibility = View.VISIBLE
            // The saved duration in seconds is turned into a chronometer base, so the timer
            // continues from the time already used instead of from zero.
            val duration = it.duration!!
            //将已用秒数转化为计时器的base值
            val baseTime =
                TimeUtils.convertStrTimeToLong(TimeUtils.secToTime(duration.toInt()))
            //计时器
            binding.chronometerTime.base = baseTime
            binding.chronometerTime.start()

            //自动保存
            startAsync()
            stopLoad()
        }

        // Clears the saving flag. Only a manual save showed a loading view, so only that case
        // needs stopLoad. Then the stored listener is called.
        viewModel.saveTestSuccessResult.observe(this) {
            isSave = false
            if (!isAutoSave) {
                stopLoad()
            }
            if (saveListener != null) {
                saveListener!!.saveSuccess()
            }
        }
        // On a failed manual save, exitSavePaper had already stopped the timer and cancelled
        // auto-save. This branch resumes the timer from its displayed text and reschedules
        // auto-save, so the user stays on the paper.
        viewModel.saveTestFailResult.observe(this) {
            isSave = false
            if (!isAutoSave) {
                Toaster.show("保存失败，请稍后再试~")
                binding.chronometerTime.base =
                    TimeUtils.convertStrTimeToLong(binding.chronometerTime.text.toString())
                binding.chronometerTime.start()
                startAsync()
            }
            stopLoad()
        }

        // After the listener runs, the local cache directory for this user and paper is deleted.
        viewModel.submitTestSuccessResult.observe(this) {
            if (submitListener != null) {
                submitListener!!.submitSuccess()
            }
            //清除本地缓存文件
            ZenrerenUtils.deleteDir(
                Environment.getExternalStorageDirectory().path + File.separator +
                        "Android/data/com.zenreren.znbkxx/" + CurrentUser.UserID + File.separator
                        + paperId + File.separator
            )
            stopLoad()
        }

        // dealException clears isSubmit so that another submit is allowed, and it restarts the
        // timer.
        viewModel.submitTestFailResult.observe(this) {
            Toaster.show("提交出错了，稍后请重试！")
            dealException()
            stopLoad()
        }

    }

    @Subscribe
    fun onTakePhoto(event: EasyPhotoLifeEvent) {
        isTakePhoto = true
    }

    @Subscribe
    fun onEventMainThread(switchQuesEventBean: SwitchQuesEventBean) {
        // Only switchType 0 is handled. The page index is updated first, so setQuesUseDuration
        // writes the elapsed remainder to the question at the new index.
        if (switchQuesEventBean.switchType == 0) {
            //当前真实页码
            currentVpParentIndex = manager.getAllRealIndex(supportFragmentManager).currentPageIndex
            setQuesUseDuration()
        }
    }


    @Subscribe
    fun onEventSubmit(eventBean: SubmitEventBean) {
        // Refuses to submit while a save request is in flight, because both requests share the
        // bean and the result flow.
        if (isSave) {
            Toaster.show("正在自动保存中，请稍后再提交")
            return
        }
        // isSubmit blocks repeated submits. Only a failed image upload or a failed submit resets
        // it; a successful submit finishes the activity.
        if (!isSubmit) {
            isSubmit = true
            startLoad("正在提交...")
            //先保存图片---再保存音频
            submitImageObject(object : OnSaveImageListener {
                override fun saveGctImageSuccess() {
                    submitAudioObject(object : OnSaveAudioListener {
                        override fun saveAudioFinish() {
                            setQuesUseDuration()
                            // Passing true selects submit mode, which leaves needSave unchanged.
                            val paperStuAnswerList = getPaperStuAnswerList(examViewBean!!, true)
                            submitPaperStuAnswer(paperStuAnswerList, object : OnSubmitListener {
                                override fun submitSuccess() {
                                    // Closes this screen and opens the result view for the same
                                    // paper and set.
                                    finish()
                                    MiddleKfLookResultViewActivity.launch(
                                        this@MiddleKfPaperTrainingActivity,
                                        paperId, setId
                                    )
                                }
                            })
                        }
                    })
                }
            })
        }
    }

    interface OnSubmitListener {
        fun submitSuccess()
    }

    internal var examViewBean: ExamViewBean? = null

    /**
     * <p>设置题目时间</p>
     */
    internal fun setQuesUseDuration() {
        val indexBean = PaperDataUtils.getRealIndex(
            currentVpParentIndex,
            examViewBean!!.typeList!!
        )

        //计时器当前的总秒数
        val chronometerSec = TimeUtils.getChronometerSeconds(binding.chronometerTime)
        //转化为int类型
        val duration = chronometerSec.toInt()
        var otherDurationAll = 0
        val typeList = examViewBean!!.typeList!!
        for (i in typeList.indices) {
            val quesList = typeList[i].quesList!!
            for (j in quesList.indices) {
                // Only the question at the resolved type and question index is left out of the
                // sum.
                if (i == indexBean.typeIndex && j == indexBean.quesIndex) {
                    //跳过
                } else {
                    //记录不一样的其他题目时间总花销
                    val eachDuration = examViewBean!!.typeList!![i].quesList!![j].duration!!
                    otherDurationAll += eachDuration.toInt()
                }
            }
        }

        Log.e("坑爹的时长XX", "typeIndex===========" + indexBean.typeIndex)
        Log.e("坑爹的时长XX", "quesIndex===========" + indexBean.quesIndex)

        Log.e("坑爹的时长XX", "duration===========$duration")
        Log.e("坑爹的时长XX", "otherDurationAll=========$otherDurationAll")
        var quesDuration = (duration - otherDurationAll)
        //时长为负数时:总时间改为其他题目时长之和加1
        if (quesDuration < 0) {
            //本条题目时间设为1
            examViewBean!!.duration = (otherDurationAll + 1).toString()
            binding.chronometerTime.base =
                TimeUtils.convertStrTimeToLong(TimeUtils.secToTime(otherDurationAll + 1))
            quesDuration = 1
        }

        //设置当前题目的时间
        examViewBean!!.typeList!![indexBean.typeIndex].quesList!![indexBean.quesIndex].duration =
            quesDuration.toString()
    }

    override fun onClick(v: View?) {
        // Clicks on unknown views do nothing.
        when (v?.id) {

            R.id.iv_back -> {
                exitSavePaper()
            }
            R.id.chronometerTime -> {
                showAnswerPauseDialog()
            }
            R.id.iv_answerSheet -> {
                // Ignores the answer-sheet button until the paper has loaded, because
                // setQuesUseDuration dereferences the bean.
                if (examViewBean.isNull()) {
                    return
                }
                //记录当前题目用时
                setQuesUseDuration()
                manager.showPaperAnswerSheetDialog(supportFragmentManager)
            }
            else -> {
            }
        }
    }

    private var isSubmit: Boolean = false

    //退出并保存
    private fun exitSavePaper() {
        if (examViewBean.isNull()) {
            return
        }
        cancelAsync()
        //设置最后一条的时间结束答题保存时
        setQuesUseDuration()
        binding.chronometerTime.stop()
        Log.e("你姥姥的KKKKK", "============正常退出保存=============")
        //先保存图片,再保存音频,最后保存答案
        submitImageObject(object : OnSaveImageListener {
            override fun saveGctImageSuccess() {
                submitAudioObject(object : OnSaveAudioListener {
                    override fun saveAudioFinish() {
                        // Set just before saving, so the result observers treat this as a manual
                        // save: loading view, failure toast and timer restart.
                        isAutoSave = false
                        savePaperStuAnswer(getPaperStuAnswerList(examViewBean!!, false), object :
                            OnSaveListener {
                            override fun saveSuccess() {
                                // Posts the learning record and finishes.
                                backToAnswerSheetActivity()
                                finish()
                            }
                        })
                    }
                })
            }
        })
    }

    //自动保存
    internal var isAutoSave = false

    /**
     * Schedules a single run of the runnable after 60,000 ms; the runnable reposts itself to keep
     * repeating.
     */
    private fun startAsync() {
        mHandler.postDelayed(runnable, (1000 * 60).toLong())
    }

    /**
     * Runs the same image, audio and save chain as a manual exit but with isAutoSave true. It
     * reposts itself right after starting the chain, so runs stay 60 seconds apart whatever the
     * uploads do.
     */
    private val runnable = Runnable {
        count++
        Log.e("你姥姥的KKKKK", "============自动保存哈哈哈=============")
        Log.e("Look一下", "=======自动保存执行次数==========$count")
        // The flag is cleared here; savePaperStuAnswer sets it again once the request is actually
        // sent.
        isSave = false
        setQuesUseDuration()
        submitImageObject(object : OnSaveImageListener {
            override fun saveGctImageSuccess() {
                submitAudioObject(object : OnSaveAudioListener {
                    override fun saveAudioFinish() {
                        isAutoSave = true
                        savePaperStuAnswer(getPaperStuAnswerList(examViewBean!!, false), object : OnSaveListener {
                            override fun saveSuccess() {

                            }

                        })
                    }

                })
            }

        })
        startAsync()
    }


    interface OnSaveListener {
        fun saveSuccess()
    }


    private fun cancelAsync() {
        mHandler.removeCallbacks(runnable)
    }

    /**
     * When needSave is false, it shows a toast and calls the listener at once without a request.
     * Otherwise it stores the listener for the result observers. runOnUiThread lets it be called
     * from upload callbacks on any thread.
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
            viewModel.saveTestQues(paperStuAnswer)
        }
    }

    /**
     * <p>获取每道题的作答结果</p>
     *
     * @param examViewBean  整张试卷
     * @param isSubmitPaper 是否为提交试卷
     * @return 作答结果的JSON
     */
    fun getPaperStuAnswerList(
        examViewBean: ExamViewBean, isSubmitPaper: Boolean
    ): String {
        val paramsMap = HashMap<String, Any?>()

        paramsMap["PaperID"] = paperId
        paramsMap["SetID"] = setId
        paramsMap["Layer"] = layer
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["GlobalGrade"] = CurrentUser.GlobalGrade
        paramsMap["CourseClassID"] = UserInfoBean.courseClassID
        // The chronometer seconds also overwrite the bean's duration, so a later load resumes from
        // this value.
        val duration: String = TimeUtils.getChronometerSeconds(binding.chronometerTime)
        //更改时间
        examViewBean.duration = duration

        paramsMap["Duration"] = duration
        paramsMap["CurrentIndex"] = currentVpParentIndex
        val quesStuAnswerList: MutableList<Any> = ArrayList()
        examViewBean.apply {
            this.typeList!!.forEachIndexed { indexType, typesBean ->
                this.typeList!![indexType].quesList!!.forEachIndexed { indexQues, quesBean ->
                    if (isSubmitPaper) {
                        quesStuAnswerList.add(
                            MiddleExamViewBeanHelper.getSingleQuesStuAnswer(
                                examViewBean, indexType, indexQues
                            )
                        )
                    } else {
                        needSave = true
                        quesStuAnswerList.add(
                            MiddleExamViewBeanHelper.getSingleQuesStuAnswer(
                                examViewBean, indexType, indexQues
                            )
                        )
                    }

                }
                // This check runs after each type. needSave becomes false only while no question
                // has been added yet, for example when the first type has an empty question list.
                if (quesStuAnswerList.isEmpty()) {
                    needSave = false
                }
                // Each type reassigns the same list object, so the key ends up holding all
                // answers. If typeList is empty, the key is never written.
                paramsMap["TestQuesList"] = quesStuAnswerList
            }
        }
        return Gson().toJson(paramsMap)
    }

    /**
     * Cleared and refilled on every call to submitImageObject, so only files found in that pass
     * are uploaded.
     */
    private val photoArrayList: MutableList<File> = ArrayList()

    /**
     * 显示答题暂停对话框
     */
    private fun showAnswerPauseDialog() {
        binding.chronometerTime.stop()
        val dialogAnswerPause = DialogAnswerPause(this@MiddleKfPaperTrainingActivity)
        dialogAnswerPause.show()
        manager.closeAllPaperAudioPlay(supportFragmentManager)
        isShowPauseDialog = 1
        dialogAnswerPause.setClickDialogListener(object : DialogAnswerPause.OnClickDialogListener {
            override fun onClickContinue() {
                dialogAnswerPause.dismiss()
                isShowPauseDialog = 0
                binding.chronometerTime.base = TimeUtils.convertStrTimeToLong(
                    binding.chronometerTime.text
                        .toString()
                )
                binding.chronometerTime.start()
            }
        })
    }

    interface OnSaveImageListener {
        fun saveGctImageSuccess()
    }


    /**
     * <p>上传图片</p>
     *
     */
    private fun submitImageObject(saveImageListener: OnSaveImageListener) {
        photoArrayList.clear()
        this.saveImageListener = saveImageListener
        examViewBean!!.typeList!!.forEach {
            it.quesList!!.forEach {
                it.childList!!.forEach {
                    it.itemList!!.forEach {
                        if (it.itemAskList != null && it.itemAskList!!.isNotEmpty()) {
                            //收集小题中的图片路径
                            val imagePathList = ArrayList<String>()
                            it.itemAskList!!.forEach {
                                //添加数据
                                if (it.imagePath != null && it.imagePath!!.isNotEmpty()) {
                                    imagePathList.add(it.imagePath!!)
                                    val substring =
                                        it.imagePath!!
                                            .substring(
                                                it.imagePath!!.lastIndexOf("/") + 1
                                            )
                                    //改为OBS上的路径
                                    it.imagePath =
                                        (UserInfoBean.bucketName +
                                                "/" +
                                                UserInfoBean.SysOBSRelativePathMiddleToB +
                                                "/pictures/" + CurrentUser.SchoolID + "/" +
                                                substring)
                                }
                            }
                            // Replaces the item's list with the local paths taken from its asks
                            // before they were rewritten.
                            it.imagePathList = imagePathList
                        }

                        // Skips empty entries, http(s) URLs and paths already under the bucket's
                        // pictures folder, so images that were already uploaded are not sent
                        // again.
                        if (it.imagePathList != null) {
                            it.imagePathList!!.forEach {
                                if (it.isNotEmpty() && !it.startsWith("http")
                                    && !it.startsWith(UserInfoBean.bucketName + "/" + UserInfoBean.SysOBSRelativePathMiddleToB + "/pictures/")
                                ) {
                                    photoArrayList.add(File(it))
                                }
                            }
                        }

                    }
                }
            }
        }
        if (photoArrayList.isEmpty()) {
            saveImageListener.saveGctImageSuccess()
        } else {
            // A new timeSpan is stored globally and passed to the upload for each upload run.
            UserInfoBean.timeSpan = System.currentTimeMillis().toString()
            //上传图片
            UpLoadObs.uploadImagesSequentially(photoArrayList,
                UserInfoBean.bucketName,
                UserInfoBean.timeSpan,
                CurrentUser.SchoolID,
                true,
                object : UpLoadObs.OnUpLoadListener {
                    override fun upLoadSuccess(callbackPath: String) {
                        Log.e("你姥姥的XXX", "上传成功========$callbackPath")
                        // The first uploaded path gives the target directory. For "b/p/1/a.jpg",
                        // substring is "a.jpg" and replace is "b/p/1/".
                        val result = callbackPath.split("|")

                        val substring = result[0].substring(result[0].lastIndexOf("/") + 1)
                        val replace = result[0].replace(substring, "")
                        examViewBean!!.typeList!!.forEach {
                            it.quesList!!.forEach {
                                if (it.typeNo == "f" || it.typeNo == "W") {
                                    it.childList!!.forEach {
                                        it.itemList!!.forEach {
                                            val imagePathList = ArrayList<String>()
                                            // For "f" and "W" questions, each local entry becomes
                                            // replace plus its file name, so "/sd/x/c.jpg" becomes
                                            // "b/p/1/c.jpg". URLs are kept, and the list is joined
                                            // with "|" into imagePath. These items need a non-null
                                            // imagePathList.
                                            it.imagePathList!!.forEach {
                                                if (!it.contains("http://") && !it.contains("https://")) {
                                                    //本地路径:换成上传后的目录加文件名
                                                    val substring =
                                                        it.substring(
                                                            it.lastIndexOf("/") + 1
                                                        )
                                                    imagePathList.add(replace + substring)
                                                } else {
                                                    //已是网络地址,无需处理
                                                    imagePathList.add(it)
                                                }
                                            }
                                            //设置对应的小作文总url
                                            it.imagePath = imagePathList.joinToString("|")
                                        }
                                    }
                                }
                            }
                        }
                        saveImageListener.saveGctImageSuccess()
                    }

                    // The chain stops here because the callback is never called. During a submit,
                    // the flag and the loading view are reset so the user can retry.
                    override fun upLoadFail() {
                        Toaster.show("图片上传出错了，请稍后再试...")
                        runOnUiThread {
                            if (isSubmit) {
                                isSubmit = false
                                stopLoad()
                            }
                        }
                    }

                })
        }
    }

    interface OnSaveAudioListener {
        fun saveAudioFinish()
    }

    /**
     * Every item with a local recording gets the bucket audio path and adds its local file to a
     * "|"-joined list, for example "a.mp3|b.mp3". Asks are handled only when an item has exactly
     * two. audioUrlPath ends up holding the last path built. If none is built, the callback runs
     * at once.
     */
    internal fun submitAudioObject(saveAudioListener: OnSaveAudioListener) {
        var audioUrlPath = ""
        var audioLocalPath: String = ""
        examViewBean!!.typeList!!.forEach {
            it.quesList!!.forEach {
                it.childList!!.forEach {
                    it.itemList!!.forEach {
                        // Every item must have a non-null audioLocalPath, or this throws.
                        if (it.audioLocalPath!!.isNotEmpty()) {
                            val substring =
                                it.audioLocalPath!!.substring(it.audioLocalPath!!.lastIndexOf("/") + 1)
                            val audioNetPath =
                                (UserInfoBean.bucketName + "/" + UserInfoBean.SysOBSRelativePathMiddleToB +
                                        "/audio/" + CurrentUser.SchoolID + "/" + substring)
                            //itemList层的音频赋值
                            it.audioPath = audioNetPath
                            audioUrlPath = audioNetPath
                            audioLocalPath = if (audioLocalPath.isEmpty()) it.audioLocalPath!! else audioLocalPath + "|" + it.audioLocalPath
                        }


                        //小题层音频:仅处理有两个小题的情况
                        if (it.itemAskList != null && it.itemAskList!!.isNotEmpty()) {
                            if (it.itemAskList!!.size == 2) {
                                it.itemAskList!!.forEach {
                                    if (it.audioPath != null && it.audioPath!!.isNotEmpty()) {
                                        if (audioLocalPath.isEmpty()) {
                                            // For asks, the current audioPath is used as the local
                                            // file to upload, and is then replaced with the bucket
                                            // path.
                                            audioLocalPath = it.audioPath!!
                                        } else {
                                            audioLocalPath = audioLocalPath + "|" + it.audioPath
                                        }

                                        val substring =
                                            it.audioPath!!.substring(it.audioPath!!.lastIndexOf("/") + 1)
                                        audioUrlPath = (UserInfoBean.bucketName + "/"
                                                + UserInfoBean.SysOBSRelativePathMiddleToB +
                                                "/audio/" + CurrentUser.SchoolID + "/" + substring)
                                        //写入
                                        it.audioPath = audioUrlPath
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (audioUrlPath.isEmpty()) {
            saveAudioListener.saveAudioFinish()
        } else {
            UserInfoBean.timeSpan = System.currentTimeMillis().toString()
            //上传音频
            UpLoadObs.uploadAudiosSequentially(audioLocalPath.split("|").map { File(it) }, UserInfoBean.bucketName, UserInfoBean.timeSpan, CurrentUser.SchoolID, true,
                object : UpLoadObs.OnUpLoadListener {
                    override fun upLoadSuccess(callbackPath: String) {
                        examViewBean!!.typeList!!.forEach {
                            it.quesList!!.forEach {
                                it.childList!!.forEach {
                                    it.itemList!!.forEach {
                                        if (it.audioLocalPath!!.isNotEmpty()) {
                                            val substring =
                                                it.audioLocalPath!!.substring(it.audioLocalPath!!.lastIndexOf("/") + 1)
                                            val substring2 =
                                                audioUrlPath.substring(audioUrlPath.lastIndexOf("/") + 1)
                                            // Only the item whose local file name equals the file
                                            // name of the last built URL gets that URL and a cache
                                            // entry.
                                            if (substring == substring2) {
                                                it.audioPath = audioUrlPath
                                                //记录到本地音频路径缓存
                                                val audioLocalPathMap =
                                                    ConstantBean.audioLocalPathMap ?: HashMap()
                                                audioLocalPathMap.put(
                                                    audioUrlPath.substring(
                                                        audioUrlPath.lastIndexOf("/")
                                                    ), it.audioLocalPath!!
                                                )
                                            }
                                        }

                                        //小题层同样写入
                                        if (it.itemAskList != null && it.itemAskList!!.isNotEmpty()) {
                                            if (it.itemAskList!!.size == 2) {
                                                it.itemAskList!!.forEach {
                                                    if (it.audioPath != null && it.audioPath!!.isNotEmpty()) {
                                                        // The ask paths were already rewritten before the
                                                        // upload, so rebuilding them from their file names
                                                        // gives the same bucket paths again.
                                                        val askName =
                                                            it.audioPath!!.substring(it.audioPath!!.lastIndexOf("/") + 1)
                                                        it.audioPath = (UserInfoBean.bucketName + "/"
                                                                + UserInfoBean.SysOBSRelativePathMiddleToB +
                                                                "/audio/" + CurrentUser.SchoolID + "/" + askName)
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

                    override fun upLoadFail() {
                        Toaster.show("音频上传出错了，请稍后再试...")
                        // A failed audio upload still calls the callback, so the answers are saved
                        // or submitted after the toast.
                        saveAudioListener.saveAudioFinish()

                    }

                })
        }
    }

    /**
     * Allows another submit and resumes the timer from the text it shows, so time spent on the
     * failed request is not lost.
     */
    private fun dealException() {
        isSubmit = false
        //修改时间的base值为已经保存好的值
        binding.chronometerTime.base =
            TimeUtils.convertStrTimeToLong(binding.chronometerTime.text.toString())
        binding.chronometerTime.start()
    }

    /**
     * Stores the listener that the submit-success observer calls, then sends the request on the
     * main thread.
     */
    internal fun submitPaperStuAnswer(paperStuAnswer: String, submitListener: OnSubmitListener) {
        this.submitListener = submitListener
        runOnUiThread {
            viewModel.submitTestQues(paperStuAnswer)
        }
    }

    /**
     * Pauses the timer whenever the screen leaves the foreground; onRestart decides how it
     * resumes.
     */
    override fun onPause() {
        super.onPause()
        binding.chronometerTime.stop()
    }

    /**
     * The default back handling runs first, then the learning record is posted and the activity
     * finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backToAnswerSheetActivity()
    }

    internal fun backToAnswerSheetActivity() {
        postLearnActivity()
        finish()
    }

    /**
     * Sends the activity's start time and the current time, with an extra such as
     * "PaperID=P1&SetID=S1&layer =2".
     */
    private fun postLearnActivity() {
        //学习记录
        val operateTime = System.currentTimeMillis()
        val operateTimeStr = simpleDateFormat.format(operateTime)
        val startTimeStr = simpleDateFormat.format(startTime)
        val extra = "PaperID=" + paperId + "&SetID=" + setId + "&layer =" + layer
        viewModel.pushLearnActivity(
            paperId, setId, extra,
            startTimeStr, operateTimeStr
        )
    }

    /**
     * Unregisters from EventBus and removes any pending auto-save so the runnable stops after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        cancelAsync()
    }

    /**
     * Returning from a photo restarts the timer. Any other return shows the pause dialog unless
     * one is already open. The photo flag is cleared each time.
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
}
