/*
 * Runs a training session of questions similar to one the student got wrong, then submits the
 * answers. The caller starts it through launch, and the intent extras become the request for the
 * questions. The questions are wrapped into a one-type paper and shown through TaskManager.
 * EventBus events tell the activity when the student switches question, so it can track the time
 * spent on each, and when the student submits. Submitting uploads images first, then audio, then
 * posts the answer JSON, each step starting from the previous step's callback.
 */
package com.zenreren.znbkxx.testreview.quesSame

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Html
import android.view.View
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.zenreren.answer.manager.TaskManager
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.Child
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.bean.Item
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.Type
import com.zenreren.answer.model.entity.TaskControlBean
import com.zenreren.answer.model.eventBean.SubmitEventBean
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkk.base.utils.DateUtil
import com.zenreren.znbkk.base.utils.bindLifeCycle
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.aboutImageAndAudio.aibkAudioHwOBS
import com.zenreren.znbkxx.testreview.aboutImageAndAudio.aibkPhotoHwOBS
import com.zenreren.znbkxx.testreview.aibkTools.DemoCreateJson
import com.zenreren.znbkxx.testreview.databinding.AibkActivityNewSameBinding
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date

class SameQuesTrainingActivity :
    BaseVBActivity<PublicViewModel, AibkActivityNewSameBinding>(AibkActivityNewSameBinding::inflate),
    View.OnClickListener {
    /**
     * The network view model used for fetching the questions, submitting the answers and the
     * upload helpers; it is separate from the PublicViewModel the base class is typed with.
     */
    private val mViewModel: MarkViewModel by viewModel()
    /**
     * Lazy, so the frame's measured height is read once, on first use in loadPaperView, and kept;
     * if the view has not been measured by then, this is 0.
     */
    private val height by lazy { binding.frameLayout.measuredHeight }
    private var systemStartTime = ""
    /**
     * The start of the current timing stretch; setDuration charges the time since this mark and
     * then moves the mark to now.
     */
    private var lastSystemTime: Long = 0
    private var currentSystemTime: Long = 0
    /**
     * The index of the question now on screen, set from SwitchQuesEventBean.
     */
    private var currentIndex = 0
    /**
     * The question whose time is still open, which setDuration(false) charges when the student
     * switches away from it.
     */
    private var lastQuesIndex = 0
    private val taskManager by lazy { TaskManager() }
    private var examViewBean: ExamViewBean? = null
    private var sameQuesDetail: List<Ques>? = null
    private val primitiveQuesId by lazy {
        // Kotlin's toString on a null String? gives "null", so a missing extra becomes the text
        // "null" here and in the other string extras below.
        intent.getStringExtra("PrimitiveQuesID").toString()
    }
    private val importUniqueCode by lazy {
        intent.getStringExtra("ImportUniqueCode").toString()
    }
    private val mainUniqueCode by lazy {
        intent.getStringExtra("MainUniqueCode").toString()
    }
    private val typeNo by lazy {
        intent.getStringExtra("TypeNo").toString()
    }
    private val genreId by lazy {
        intent.getIntExtra("GenreID", 0)
    }
    private val specialFeatureCodes by lazy {
        intent.getStringExtra("SpecialFeatureCodes").toString()
    }
    private val number by lazy {
        intent.getIntExtra("Number", 0)
    }

    companion object {
        /**
         * Packs the arguments into extras whose keys match the lazy fields above and starts the
         * activity for a result with request code 2.
         */
        fun launch(
            activity: Activity,
            primitiveQuesId:String,
            importUniqueCode: String,
            mainUniqueCode: String,
            typeNo: String,
            genreId: Int,
            specialFeatureCodes: String,
            number: Int
        ) {
            val intent = Intent(activity, SameQuesTrainingActivity::class.java)
            intent.putExtra("PrimitiveQuesID", primitiveQuesId)
            intent.putExtra("ImportUniqueCode", importUniqueCode)
            intent.putExtra("MainUniqueCode", mainUniqueCode)
            intent.putExtra("TypeNo", typeNo)
            intent.putExtra("GenreID", genreId)
            intent.putExtra("SpecialFeatureCodes", specialFeatureCodes)
            intent.putExtra("Number", number)
            activity.startActivityForResult(intent, 2)
        }
    }

    override fun providerVMClass() = PublicViewModel::class.java

    override fun initView() {
        // Sets the shared task state to TRAINING before the task fragment is loaded in
        // getSameData.
        ConstantBean.setTaskState(TaskState.TRAINING)
        binding.ivBack.setOnClickListener(this)
        binding.ivAnswerSheet.setOnClickListener(this)
    }

    override fun initData() {
        // Registered here and unregistered in onDestroy, so the switch and submit events are only
        // received while the activity exists.
        EventBus.getDefault().register(this)
        // Captured once; it is sent as StartTime with the submission.
        systemStartTime = getSystemStartTime()
        getSameData()
        taskManager.initPinyin(this, this)
    }

    /**
     * Fetches the similar questions. A non-empty list is shown; an empty list or an error shows a
     * toast and closes the page after 500 ms.
     */
    private fun getSameData() {
        // Starts timing the first question from the moment of the request.
        lastSystemTime = DateUtil.getCurTimeLong()
        mViewModel.getSameQuesDetail(primitiveQuesId,importUniqueCode,mainUniqueCode,typeNo,genreId,specialFeatureCodes,number)
            .doOnSubscribe { startLoad("正在获取推荐题...") }
            .bindLifeCycle(this)
            .subscribe({
                // Cached, because the switch handler and the submit path both index into this
                // list.
                sameQuesDetail = it.data as List<Ques>
                if (sameQuesDetail!!.isNotEmpty()){
                    binding.tvTitle.text = "同类题训练"
                    loadPaperView(sameQuesDetail!!)
                }else{
                    Toaster.show("暂无推荐题")
                    Handler().postDelayed({ finish() }, 500)
                }
                stopLoad()
            }, {
                Toaster.show(it.message)
                Handler().postDelayed({ finish() }, 500)
                stopLoad()
            })
    }

    /**
     * Order matters: the index label needs the list, and the fragment needs the ExamViewBean built
     * from it.
     */
    private fun loadPaperView(sameQuesDetail: List<Ques>) {
        binding.ivAnswerSheet.visibility = View.VISIBLE //显示答题卡按钮
        showQuesIndexInfo(sameQuesDetail) //设置第一题题目的序号信息
        examViewBean = getSameBean(sameQuesDetail) //重新实例化试卷

        val taskControlBean = TaskControlBean() //任务层配置
        taskControlBean.isCloseTypeLeader = 0
        taskControlBean.mediaAnswerSaveType = 0
        // Uses the lazily measured frame height, so the dialog height is fixed when the first
        // paper loads.
        taskControlBean.answerSheetDialogHeight = height //答题卡弹窗高度
        taskControlBean.showLookingScoreType = 1
        taskControlBean.hideAnswerSheetTypeName = true //隐藏答题卡大题名称
        taskManager.loadTaskFragment(
            supportFragmentManager,
            taskControlBean,
            examViewBean!!.typeList
        )
    }

    /**
     * Puts all questions into a single Type, in their original order. setDuration and
     * getSameStuAnswer depend on this: typeList[0].quesList[i] is the same question as
     * sameQuesDetail[i].
     */
    private fun getSameBean(sameQuesDetail: List<Ques>): ExamViewBean {
        val examViewBean = ExamViewBean()
        val typeList = ArrayList<Type>()
        val quesList = ArrayList<Ques>()
        val type = Type()
        // The questions are added to a new list, but the Ques objects are the same, so durations
        // and paths written through examViewBean are also seen through sameQuesDetail.
        quesList.addAll(sameQuesDetail)
        type.quesList = quesList
        typeList.add(type)
        examViewBean.typeList = typeList
        return examViewBean
    }


    /**
     * The label always uses the first question's genreName, or its typeName when genreName is
     * empty. Example: currentIndex 2 with 5 questions passes 3 and 5 to the string resource.
     */
    private fun showQuesIndexInfo(sameQuesDetail: List<Ques>) {
        val genreName = sameQuesDetail[0].genreName
        val typeName = sameQuesDetail[0].typeName
        val quesGenreName = if (genreName.isNullOrEmpty()) typeName!! else genreName
        val count = sameQuesDetail.size
        val quesIndexFlag = resources.getString(R.string.aibk_question_index, quesGenreName, currentIndex + 1, count)
        // The formatted resource is parsed as HTML before it is shown.
        binding.tvQuesIndex.text = Html.fromHtml(quesIndexFlag)

    }
    
    /********************************* 事件总线 ****************************************************/
    @Subscribe
    fun onEventMainThread(switchQuesEventBean: SwitchQuesEventBean) {
        //切换题目序号信息
        this.currentIndex = switchQuesEventBean.quesIndex
        // Switch events can arrive before the questions have loaded; they still update
        // currentIndex but record no time.
        if (sameQuesDetail != null) {
            showQuesIndexInfo(sameQuesDetail!!)
            // Charges the elapsed time to the question just left. Example: on question 0,
            // switching to 1 adds the time to question 0 and moves lastQuesIndex to 1.
            setDuration(false)
        }
    }

    /**
     * If the image upload fails, its listener is never called, so audio upload and submission do
     * not happen; the student can submit again.
     */
    @Subscribe
    fun onEventSubmit(event: SubmitEventBean) {
        //先上传图片，再上传音频，最后提交答案
        submitImageObject(object : OnSaveImageListener {
            override fun saveGctImageSuccess() {
                submitAudioObject(object : OnSaveAudioListener {
                    override fun saveAudioSuccess() {
                        // The upload callbacks are not assumed to be on the main thread, and
                        // submitData starts a request and updates the UI.
                        runOnUiThread {  //——>主线程
                            submitData()
                        }
                    }
                })
            }
        })
    }

    /**
     * Stores the time spent on one question, in whole seconds, added onto its existing duration
     * string. With isLast false the time goes to lastQuesIndex, the question just left; with
     * isLast true it goes to currentIndex. The index is clamped to 0..size-1. Example: a stored
     * "12.0" plus 2999 ms gives 12.0 + 2 = "14.0". Integer division drops the 999 ms, and they are
     * not carried over because lastSystemTime is reset.
     */
    private fun setDuration(isLast: Boolean) {
        //存入每道题的用时
        var curIndex = if (isLast) {
            // Used at submit time, when the question on screen has not been charged by any switch.
            currentIndex
        } else {
            lastQuesIndex
        }
        if (curIndex >= sameQuesDetail!!.size) {
            curIndex = sameQuesDetail!!.size - 1
        }
        if (curIndex < 0) {
            curIndex = 0
        }
        currentSystemTime = DateUtil.getCurTimeLong()
        val seconds =
            (currentSystemTime - lastSystemTime).toInt() / 1000
        val duration = (if (examViewBean!!.typeList!![0].quesList!![curIndex].duration.isNullOrEmpty()) {
            0.0
        } else {
            examViewBean!!.typeList!![0].quesList!![curIndex].duration!!.toDouble()
        }) + seconds// 本地存储用时 + 本次用时
        examViewBean!!.typeList!![0].quesList!![curIndex].duration = duration.toString()
        lastSystemTime = DateUtil.getCurTimeLong()
        lastQuesIndex = currentIndex
    }

    fun submitData() {
        // Charges the last stretch of time to the question on screen before the durations are
        // serialised.
        setDuration(true)
        val content = getSameStuAnswer()
        // Joins the question IDs in paper order. Example: A, B, C gives "A|B|C". The list is
        // passed to the answer-sheet page along with the returned data.
        var ids = examViewBean!!.typeList!![0].quesList!![0].quesID!!
        examViewBean!!.typeList!![0].quesList!!.forEachIndexed{ index, item ->
            if (index > 0) ids += "|${item.quesID}"
        }
        mViewModel.submitSameQuesAnswer(content)
            .doOnSubscribe { startLoad("正在提交...") }
            .bindLifeCycle(this)
            .subscribe({
                SameQuesAnswerSheetActivity.launch(this, it.data as String,primitiveQuesId, ids)
                // Finishes only after the answer-sheet page has been launched, so the result
                // screen replaces this one.
                finish() //提交成功后关闭当前页
                stopLoad()
            }, {
                stopLoad()
                Toaster.show(it.message)
            })
    }

    /**
     * Builds the submission as a map serialised by Gson: user and class fields, the start time,
     * the original question ID and one answer entry per question.
     */
    private fun getSameStuAnswer():String{
        val RecQuesInfo = ArrayList<Any?>()
        val JsonWrapData = HashMap<String, Any?>()
        JsonWrapData["Token"] = CurrentUser.Token
        JsonWrapData["GlobalGrade"] = CurrentUser.GlobalGrade
        JsonWrapData["StageNo"] = UserInfoBean.stageNo
        JsonWrapData["SchoolID"] = CurrentUser.SchoolID
        JsonWrapData["StuID"] = CurrentUser.UserID
        JsonWrapData["CourseClassID"] = UserInfoBean.courseClassID
        JsonWrapData["StartTime"] = systemStartTime
        // Reads the same extra as primitiveQuesId, so it also becomes "null" when the extra is
        // missing.
        JsonWrapData["WrongQuesID"] = intent.getStringExtra("PrimitiveQuesID").toString()
        JsonWrapData["HTestID"] = UserInfoBean.examTypeID
        var info: Any?
        for (index in sameQuesDetail!!.indices) {
            info = DemoCreateJson.examViewBean2SameAnswer(examViewBean!!.typeList!![0].quesList!![index])
            RecQuesInfo.add(info)
            // The key is set inside the loop, so with no questions RecQuesInfo is left out of the
            // JSON.
            JsonWrapData["RecQuesInfo"] = RecQuesInfo
        }
        val gson = Gson()
        return gson.toJson(JsonWrapData)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish() //返回
            // Shows the answer sheet kept by TaskManager for the paper loaded in loadPaperView.
            R.id.iv_answer_sheet -> taskManager.showPaperAnswerSheetDialog(supportFragmentManager)
        }
    }
    private fun getSystemStartTime(): String {
        val systemTime: String
        val date = Date(System.currentTimeMillis())
        // Uses the default locale and a pattern with Chinese year, month and day characters; the
        // result is sent as is.
        val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
        systemTime = sdf.format(date)
        return systemTime
    }

    /**
     * 图片上传完成的回调接口
     */
    interface OnSaveImageListener {
        fun saveGctImageSuccess()
    }

    private var saveImageListener: OnSaveImageListener? = null
    /**
     * Works in two steps. First, each ask's local image path is saved into the item's
     * imagePathList and the ask is pointed at its future remote location. Then every non-empty
     * path is joined with "|" for the upload.
     */
    private fun submitImageObject(listener: OnSaveImageListener) {
        saveImageListener = listener
        var allImagePath = ""
        examViewBean!!.typeList!!.forEach { typeSpec ->
            typeSpec.quesList!!.forEach { quesSpec ->
                quesSpec.childList!!.forEach { childSpec ->
                    childSpec.itemList!!.forEach { itemSpec ->
                        if (!itemSpec.itemAskList.isNullOrEmpty()) {
                            val pathArray = ArrayList<String>()
                            itemSpec.itemAskList!!.forEach { itemAsk ->
                                if (itemAsk.imagePath.isNullOrEmpty()) {
                                    // Asks with no image are skipped, so imagePathList holds only
                                    // the asks that have images, in order. restoreLocalImagePaths
                                    // relies on this order.
                                    return@forEach
                                }
                                pathArray.add(itemAsk.imagePath!!)
                                val imageName =
                                    itemAsk.imagePath!!.substring(itemAsk.imagePath!!.lastIndexOf("/") + 1)
                                itemAsk.imagePath =
                                    "${UserInfoBean.ServerWithBucket}${UserInfoBean.SysOBSRelativePathCNT}/pictures/${CurrentUser.SchoolID}/$imageName"
                            }
                            // Set only for items that have asks; an item without asks keeps any
                            // imagePathList it already had, and that list is uploaded too.
                            itemSpec.imagePathList = pathArray
                        }
                        if (!itemSpec.imagePathList.isNullOrEmpty()) {
                            itemSpec.imagePathList!!.forEach { originPath ->
                                if (originPath.isNotEmpty()) {
                                    if (allImagePath.isEmpty()) {
                                        allImagePath += originPath
                                    } else {
                                        allImagePath += "|$originPath"
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (allImagePath.isEmpty()) {
            // With no images the chain goes straight to the audio step.
            listener.saveGctImageSuccess()
        } else {
            aibkPhotoHwOBS.upLoadImage(
                this,
                mViewModel,
                UserInfoBean.SysOBSRelativePathCNT,
                allImagePath
            )
            //观察者观察 书写题图片上传
            aibkPhotoHwOBS.setUpLoadListener(object : aibkPhotoHwOBS.OnUpLoadListener {
                override fun upLoadSuccess(successBackPath: String) {
                    val uploadUrl = successBackPath.split("|")[0]
                    // .../04/SUXXK0000001_20200316101100_9.jpg ，取前面的路径 .../04/
                    val firstImageName = uploadUrl.substring(uploadUrl.lastIndexOf("/") + 1)
                    // Takes the folder part of the first returned URL. Example: ".../04/S_1.jpg"
                    // gives ".../04/". Every local image name is then joined onto this folder.
                    val path = uploadUrl.replace(firstImageName, "")
                    //遍历所有题目的模板答案
                    examViewBean!!.typeList!!.forEach { typeSpec: Type ->
                        typeSpec.quesList!!.forEach { quesSpec: Ques ->
                            if (quesSpec.typeNo == "f" || quesSpec.typeNo == "W") {
                                quesSpec.childList!!.forEach { childSpec: Child ->
                                    childSpec.itemList!!.forEach { itemSpec: Item ->
                                        val tempPathList = ArrayList<String>()
                                        itemSpec.imagePathList!!.forEach { imgName: String ->
                                            if (imgName.contains("http://")
                                                || imgName.contains("https://")
                                            ) {
                                                tempPathList.add(imgName)
                                            } else {
                                                val imageName =
                                                    imgName.substring(imgName.lastIndexOf("/") + 1)
                                                tempPathList.add(path + imageName)
                                            }
                                        }
                                        itemSpec.imagePath = tempPathList.joinToString("|")
                                    }
                                }
                            }
                        }
                    }
                    listener.saveGctImageSuccess()  //图片上传成功
                }

                override fun upLoadFail() {
                    // Undoes the rewrite done before the upload, so a later attempt uploads the
                    // local files again instead of the remote URLs.
                    restoreLocalImagePaths()
                    Toaster.show("非常抱歉，图片上传失败...")
                }
            })
        }
    }

    /**
     * Walks the same asks in the same order as submitImageObject and hands each ask that has an
     * image the next saved local path. This matches only because the skip rule is the same in both
     * places.
     */
    private fun restoreLocalImagePaths() {
        examViewBean!!.typeList!!.forEach { typeSpec ->
            typeSpec.quesList!!.forEach { quesSpec ->
                quesSpec.childList!!.forEach { childSpec ->
                    childSpec.itemList!!.forEach { itemSpec ->
                        val localPaths = itemSpec.imagePathList ?: return@forEach
                        if (itemSpec.itemAskList.isNullOrEmpty()) return@forEach
                        var i = 0
                        itemSpec.itemAskList!!.forEach { itemAsk ->
                            if (!itemAsk.imagePath.isNullOrEmpty() && i < localPaths.size) {
                                itemAsk.imagePath = localPaths[i++]
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects, in tree order, each item's own recording and, for items with exactly two asks, the
     * asks' recordings. Each gets a remote path now; the "|"-joined local paths are then uploaded
     * one at a time.
     */
    private fun submitAudioObject(listener: OnSaveAudioListener) {
        var remoteAudioPath = ""
        var allAudioPath = ""
        examViewBean!!.typeList!!.forEach { typeSpec: Type ->
            typeSpec.quesList!!.forEach { quesSpec: Ques ->
                quesSpec.childList!!.forEach { childSpec: Child ->
                    childSpec.itemList!!.forEach { itemSpec: Item ->
                        if (itemSpec.audioLocalPath!!.isNotEmpty()) {
                            allAudioPath = if (allAudioPath.isEmpty()) itemSpec.audioLocalPath!! else allAudioPath + "|" + itemSpec.audioLocalPath
                            // Takes the file name of the path just appended, so it is the name of
                            // this item's own recording.
                            val audioName =
                                allAudioPath.substring(allAudioPath.lastIndexOf("/") + 1)
                            remoteAudioPath =
                                "${UserInfoBean.bucketName}/${UserInfoBean.SysOBSRelativePathCNT}/audio/${CurrentUser.SchoolID}/$audioName"
                            itemSpec.audioPath = remoteAudioPath
                        }
                        if (itemSpec.itemAskList.isNullOrEmpty()){
                            return@forEach
                        }
                        // Ask recordings are collected only when the item has exactly two asks.
                        if (itemSpec.itemAskList!!.size == 2){
                            itemSpec.itemAskList!!.forEach { itemAsk ->
                                if (itemAsk.audioPath.isNullOrEmpty()) {
                                    return@forEach
                                }
                                if (allAudioPath.isEmpty()){
                                    allAudioPath = itemAsk.audioPath!!
                                }else{
                                    allAudioPath += "|${itemAsk.audioPath}"
                                }
                                // Example: ask audio "/y/b.mp3" adds "|/y/b.mp3" to the upload
                                // list and makes the ask point at the school's audio folder plus
                                // "b.mp3".
                                val audioName = itemAsk.audioPath!!.substring(itemAsk.audioPath!!.lastIndexOf("/") + 1)
                                remoteAudioPath = "${UserInfoBean.ServerWithBucket}${UserInfoBean.SysOBSRelativePathCNT}/audio/${CurrentUser.SchoolID}/$audioName"
                                itemAsk.audioPath = remoteAudioPath
                            }
                        }

                    }
                }
            }
        }
        // Whether to upload depends on remoteAudioPath, not on allAudioPath. No matching audio at all
        // means the chain goes straight to submitting.
        if (remoteAudioPath.isEmpty()) {
            listener.saveAudioSuccess()
        } else {
            //观察者观察书写题音频上传
            upLoadAudios(allAudioPath.split("|"), "", object :
                aibkAudioHwOBS.OnUpLoadListener {
                override fun upLoadSuccess(path: String) {
                    // The returned paths are in upload order, but they are matched below by file
                    // name, so the order does not matter here.
                    val pathList = path.split("|")
                    examViewBean!!.typeList!!.forEach { typeSpec: Type ->
                        typeSpec.quesList!!.forEach { quesSpec: Ques ->
                            quesSpec.childList!!.forEach { childSpec: Child ->
                                childSpec.itemList!!.forEach { itemSpec: Item ->
                                    if (itemSpec.audioLocalPath!!.isNotEmpty()) {
                                        val audioName =
                                            itemSpec.audioLocalPath!!.substring(itemSpec.audioLocalPath!!.lastIndexOf("/") + 1)
                                        // An item's own audio is matched to a returned path by
                                        // file name alone.
                                        pathList.firstOrNull { it.substring(it.lastIndexOf("/") + 1) == audioName }?.let { itemSpec.audioPath = it }
                                    }
                                    if (itemSpec.itemAskList.isNullOrEmpty()){
                                        return@forEach
                                    }
                                    if (itemSpec.itemAskList!!.size == 2){
                                        itemSpec.itemAskList!!.forEach { itemAsk ->
                                            if (itemAsk.audioPath.isNullOrEmpty()) {
                                                return@forEach
                                            }
                                            // Each ask gets the returned path with its own file
                                            // name.
                                            val askName = itemAsk.audioPath!!.substring(itemAsk.audioPath!!.lastIndexOf("/") + 1)
                                            pathList.firstOrNull { it.substring(it.lastIndexOf("/") + 1) == askName }?.let { itemAsk.audioPath = it }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    listener.saveAudioSuccess()
                }

                override fun upLoadFail() {
                    // A failed audio upload still calls the success callback, so submission goes
                    // ahead with the remote paths assigned before the upload.
                    listener.saveAudioSuccess()
                }
            })
        }
    }

    /**
     * upLoadAudio sends one file, so the files go one after another; the returned paths are
     * joined with "|" for the listener.
     */
    private fun upLoadAudios(paths: List<String>, done: String, listener: aibkAudioHwOBS.OnUpLoadListener) {
        // The shared upload listener is replaced before each file is sent, so every callback
        // belongs to the file currently being sent. Example: [a, b] uploads a, gets ra, then
        // uploads b with done "ra" and reports "ra|rb".
        aibkAudioHwOBS.setUpLoadListener(object : aibkAudioHwOBS.OnUpLoadListener {
            override fun upLoadSuccess(audioPath: String) {
                val all = if (done.isEmpty()) audioPath else "$done|$audioPath"
                if (paths.size > 1) upLoadAudios(paths.drop(1), all, listener) else listener.upLoadSuccess(all)
            }

            override fun upLoadFail() {
                // A failure at any file stops the chain; files after it are not uploaded.
                listener.upLoadFail()
            }
        })
        // Needs a non-empty list; split always returns at least one element, and the recursion
        // only happens while more than one path remains.
        aibkAudioHwOBS.upLoadAudio(this, mViewModel, UserInfoBean.SysOBSRelativePathCNT, paths[0])
    }

    interface OnSaveAudioListener {
        fun saveAudioSuccess()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData, so the activity receives no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
