/*
 * Shows a teacher's review plan for one question and keeps the page hidden until all three of its
 * data sets have loaded: the teacher's hard-question solution (text plus photos), the classic-case
 * list and the weak-zsd list. Each is fetched through the Koin-injected MarkViewModel, and each
 * success sets its own flag. A Timer posts message 0 to `handler` every 500 ms, and once
 * `getAllData` is true the loading dialog closes, polling stops and the layout is shown. Saving or
 * deleting a classic case sends the handler messages 1, 2 and 3 in turn, which updates the
 * feedback dialog, closes it and then reloads the list. Public getters expose the edited solution
 * text and the photo paths in several formats for other code to read.
 */
package com.example.teacomment.comment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.teacomment.R
import com.example.teacomment.adapter.ItemTeaClassicCaseAdapter
import com.example.teacomment.adapter.ItemTeaPhotoAdapter
import com.example.teacomment.adapter.ItemWeakZsdAdapter
import com.example.teacomment.databinding.FragmentTeaHomeworkReviewBinding
import com.example.teacomment.manager.DialogTeaManager
import com.example.teacomment.manager.FeedBackDialogManager
import com.example.teacomment.manager.GlideEngine
import com.example.teacomment.manager.PhotoPickManager
import com.example.teacomment.manager.PostBean
import com.example.teacomment.manager.ToolsManager
import com.example.teacomment.manager.UpLoadPicturesOBS
import com.example.teacomment.netHelper.CheckScoreViewModel
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.zenreren.answer.util.FastClickUtils
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.helper.SpacesItemDecoration
import com.zenreren.znbkk.base.manager.CustomLayoutManager
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.networkRequest.entity.ClassicCaseBean
import com.zenreren.znbkk.base.networkRequest.entity.ImagePathListBean
import com.zenreren.znbkk.base.networkRequest.entity.ImagePathListBeanItem
import com.zenreren.znbkk.base.networkRequest.entity.KlgWeakItem
import com.zenreren.znbkk.base.networkRequest.entity.WeakZsdBean
import com.zenreren.znbkk.base.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkk.base.utils.bindLifeCycle
import com.zenreren.znbkk.base.utils.isNotNull
import com.zenreren.znbkk.base.utils.isNull
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hands CheckScoreViewModel to the base class through providerVMClass, while every request made in
 * this fragment goes through the separately injected MarkViewModel.
 */
class TeaHomeworkReviewFragment :
    BaseVBFragment<CheckScoreViewModel, FragmentTeaHomeworkReviewBinding>(
        FragmentTeaHomeworkReviewBinding::inflate
    ) {

    /**---------------逻辑判断字段--------------*/
    private lateinit var paperId: String // 试卷ID
    /**
     * The question key; it is sent with the hard-solution, classic-case and weak-zsd requests and
     * with both save calls.
     */
    private lateinit var quesId: String // 试题ID
    /**
     * Chooses in initView whether the classic-case section exists; it is also sent with the
     * weak-zsd request and the classic-case save.
     */
    private lateinit var typeNo: String // 题型号
    /**
     * Passed unchanged to PostBean.postWeakZsdJson, together with mainKlgList; neither string is
     * parsed here.
     */
    private lateinit var importKlgList: String // 重点知识点
    private lateinit var mainKlgList: String // 非重点知识点
    /**
     * Shown in the zsd editor dialog and posted side by side with quesZsdCodeArray and the
     * dialog's state array when the weak zsd are saved.
     */
    private lateinit var quesZsdNameArray: ArrayList<String> // 知识点名称
    private lateinit var quesZsdCodeArray: ArrayList<String> // 知识点编号
    /**
     * Read with getInt, so it stays 0 when the argument is absent.
     */
    private var layer: Int = 0
    /**
     * Used only when building the classic-case save request.
     */
    private lateinit var genreId: String // 流派ID

    /**
     * The three load flags are gated together by getAllData. Each is set only on a response with
     * code 1 and is never set back to false.
     */
    private var isGetHardSolutionData = false //是否获取了我的难题解法列表数据
    private var isGetClassicCaseData = false //是否获取了经典案例列表数据
    private var isGetWeakZsdData = false //是否获取了薄弱知识点的题目集合列表数据
    /**
     * Set to true before a delete and to false before a save; message 1 of the handler reads it to
     * pick the success text.
     */
    private var isClassicCaseDelete = false //是否删除了已有经典案例

    /**---------------逻辑判断字段--------------*/
    private val REVIEW_PARAM1 = "param1"
    /**
     * Each key must match between newInstance, which writes it, and initView, which reads it;
     * renaming one side silently drops that argument.
     */
    private val REVIEW_PARAM2 = "param2"
    private val REVIEW_PARAM3 = "param3"
    private val REVIEW_PARAM4 = "param4"
    private val REVIEW_PARAM5 = "param5"
    private val REVIEW_PARAM6 = "param6"
    private val REVIEW_PARAM7 = "param7"
    private val REVIEW_PARAM8 = "param8"
    private val REVIEW_PARAM9 = "param9"

    /**----------------页面适配-----------------*/
    private val mAdapterWeakZsd: ItemWeakZsdAdapter by lazy {
        ItemWeakZsdAdapter()
    }
    /**
     * Initialized only in showClassicCaseListView, which runs only for the listed typeNo values;
     * refreshClassicCaseListView, reached through handler message 3, relies on it.
     */
    private lateinit var mAdapterClassicCase: ItemTeaClassicCaseAdapter
    /**
     * Set in showMyHardSolutionView during initView. The four path getters and the add-picture
     * listener read it, so calling them before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapterPhoto: ItemTeaPhotoAdapter
    /**
     * Stays null until the first successful weak-zsd load; until then a tap on the editor button
     * does nothing.
     */
    private var mWeakZsdBean: WeakZsdBean? = null

    /**----------------接口Api------------*/
    private val mViewModel: MarkViewModel by viewModel()

    override fun providerVMClass(): Class<CheckScoreViewModel>? {
        return CheckScoreViewModel::class.java
    }

    /**
     * Hides the layout, reads the arguments, opens the loading dialog, starts polling at once with
     * a 500 ms period and builds each section; each section starts its own request.
     */
    override fun initView() {
        binding.LayoutFragmentView.visibility = View.INVISIBLE
        // If arguments is null, the lateinit fields stay unset and later reads throw. A missing
        // string argument becomes the text "null", because toString is called on a null String?.
        arguments?.let {
            paperId = it.getString(REVIEW_PARAM1).toString() //试卷ID
            quesId = it.getString(REVIEW_PARAM2).toString() //试题ID
            typeNo = it.getString(REVIEW_PARAM3).toString() //试题题型
            importKlgList = it.getString(REVIEW_PARAM4).toString() //重点知识点
            mainKlgList = it.getString(REVIEW_PARAM5).toString() //非重点知识点
            // Casting a missing list to a non-null ArrayList throws, so both list arguments are
            // required.
            quesZsdNameArray = it.getStringArrayList(REVIEW_PARAM6) as ArrayList<String> //知识点名称
            quesZsdCodeArray = it.getStringArrayList(REVIEW_PARAM7) as ArrayList<String> //知识点编号
            layer = it.getInt(REVIEW_PARAM8) //层次
            genreId = it.getString(REVIEW_PARAM9).toString() //流派ID
        }
        //提示是否获取到了方案
        FeedBackDialogManager.showDialogLoading(requireContext(), "讲评方案加载中...")

        //通过定时器去轮询是否数据获取完成了
        timer.schedule(task, 0, 500)

        //初始化我的难题解法View
        showMyHardSolutionView()

        //初始化 经典案例\薄弱知识点列表 View
        when (typeNo) {
            "G", "H", "Q", "b", "d", "f", "g", "k", "V", "W", "X" -> {
                // Visible branch: the classic-case list is loaded, and its flag is set when that
                // load succeeds.
                binding.LayoutClassicCaseTitle.visibility = View.VISIBLE
                binding.RvClassicCaseList.visibility = View.VISIBLE
                showClassicCaseListView()
                showZsdListView()
            }
            else -> {
                // No classic-case request is made here, so the flag is set at once; otherwise
                // getAllData could never become true and the page would stay hidden.
                isGetClassicCaseData = true
                binding.LayoutClassicCaseTitle.visibility = View.GONE
                binding.RvClassicCaseList.visibility = View.GONE
                showZsdListView()
            }
        }

    }

    /**----------------流程说明-----------------*/
    // 1.我的难题解答(图+文) ；从接口直接获取内容；
    // 2.经典案例(图+文) ；从接口直接获取内容；添加可删除；
    // 3.薄弱知识点集合（点开弹窗编辑后保存）
    /**---------------流程说明--------------------*/


    /**----------------逻辑判断-------------------*/
    //判断题目列表数据是否获取完毕
    var primitiveSolutionContent: String = ""
        /**
         * Holds the server's solution text and image JSON from the last successful hard-solution
         * load; both are "" before that. They can be read from outside but are written only here.
         */
        private set
    var primitiveImagePath: String = ""
        private set
    /**
     * True only once all three sections have loaded successfully; polled by handler message 0.
     */
    private fun getAllData(): Boolean {
        return (isGetHardSolutionData && isGetClassicCaseData && isGetWeakZsdData)
    }

    //对应页面字段赋值默认值
    private fun setDataFlag(flag: Int) {
        // Any value other than 1 or 2 marks the weak-zsd data as loaded; 3 is passed for it.
        when (flag) {
            1 -> isGetHardSolutionData = true
            2 -> isGetClassicCaseData = true
            else -> isGetWeakZsdData = true
        }
    }

    //获取到上传到OBS的解法内容
    fun getUpLoadSolutionContent(): String {
        // Returns the current editor text with surrounding whitespace trimmed, not the value
        // loaded from the server.
        return binding.EdtMyHardSolution.text.toString().trim()
    }

    //获取照片路径，转化为json字符串形式
    fun getImagePath(): String {
        // For each photo, uses compressPath unless it is null, and originalPath otherwise; then
        // serializes the list with Gson. An empty list serializes to "[]", which is mapped to "",
        // so callers get "" when there are no photos.
        val jsonArray = ArrayList<ImagePathListBeanItem>()
        for (i in 0 until mAdapterPhoto.data.size) {
            //原始路径
            val mPictureBean = mAdapterPhoto.data[i]
            val compressImagePath = mPictureBean.compressPath
            val originalImagePath = mPictureBean.originalPath
            val imagePath = if (compressImagePath.isNull()) originalImagePath else compressImagePath
            jsonArray.add(i, ImagePathListBeanItem(imagePath))
        }

        var jsonStr = Gson().toJson(jsonArray)
        jsonStr = if ("[]" == jsonStr) "" else jsonStr

        return jsonStr
    }

    //获取到绝对路径的 http 路径
    fun getAbsoluteImagePath(): String {
        var imagePath = ""
        for (i in 0 until mAdapterPhoto.data.size) {
            //原始路径
            val mPictureBean = mAdapterPhoto.data[i]
            val originalImagePath = mPictureBean.originalPath
            if (!originalImagePath.isNullOrEmpty()) {
                if (originalImagePath.contains("http://") || originalImagePath.contains("https://")) {
                    imagePath = if (imagePath.isEmpty()) originalImagePath else "$imagePath|$originalImagePath"
                }
            }
        }

        return imagePath
    }


    //获取到上传到OBS的图片路径
    fun getUpLoadImagePath(): String {
        // Builds the relative OBS target path from each photo's compressPath file name; photos
        // without a compressPath are skipped, so the result can hold fewer entries than there are
        // photos. For example, ".../cache/abc.jpg" becomes SysOBSRelativePathCNT + "/pictures/" +
        // SchoolID + "/abc.jpg". An empty result gives "".
        val jsonArray = ArrayList<ImagePathListBeanItem>()
        for (i in 0 until mAdapterPhoto.data.size) {
            //图片路径
            val picturePostPath = mAdapterPhoto.data[i].compressPath
            if (picturePostPath.isNotNull()) {
                // lastIndexOf returns -1 when there is no "/", so +1 gives 0 and the whole path is
                // used as the file name.
                var fileName = picturePostPath.substring(picturePostPath.lastIndexOf("/") + 1)
                jsonArray.add(
                    ImagePathListBeanItem(
                        UserInfoBean.SysOBSRelativePathCNT + "/pictures/" + CurrentUser.SchoolID + "/" + fileName
                    )
                )
            }
        }

        var jsonStr = Gson().toJson(jsonArray)
        jsonStr = if ("[]" == jsonStr) "" else jsonStr

        return jsonStr
    }

    //获取到压缩之后的图片路径
    fun getUpLoadCompressPath(): String {
        // Lists the local compressed paths only, with the same skipping as getUpLoadImagePath, so
        // the two results line up entry for entry.
        val jsonArray = ArrayList<ImagePathListBeanItem>()
        for (i in 0 until mAdapterPhoto.data.size) {
            //图片路径
            val picturePostPath = mAdapterPhoto.data[i].compressPath
            if (picturePostPath.isNotNull()) {
                jsonArray.add(
                    ImagePathListBeanItem(picturePostPath)
                )
            }
        }

        var jsonStr = Gson().toJson(jsonArray)
        jsonStr = if ("[]" == jsonStr) "" else jsonStr

        return jsonStr
    }

    /**----------------逻辑判断-----------------*/


    /**-----------------图片键盘相关-----------------*/
    //添加图片点击事件
    private val onAddPicClickListener =
        ItemTeaPhotoAdapter.onAddPicClickListener {
            // Opens the picker dialog and registers a new B listener on every tap. Gallery passes
            // true and camera passes false to openWhichPick, and both pass mAdapterPhoto as the
            // receiver of the picked media.
            DialogTeaManager.showPhotoPickDialog(requireContext())
            DialogTeaManager.setClickBListener(object : DialogTeaManager.OnClickBListener {
                override fun openGallery() {
                    PhotoPickManager.openWhichPick(requireActivity(), true, mAdapterPhoto)
                }

                override fun openCamera() {
                    PhotoPickManager.openWhichPick(requireActivity(), false, mAdapterPhoto)
                }
            })
        }
    /**-----------------图片键盘相关-----------------*/


    /**
     * <计时器>
     * <定时轮询数据是否加载完成>
     */
    private val timer = Timer()
    /**
     * Incremented on every tick but not read anywhere in this class.
     */
    private var count = 0
    /**
     * Runs on the Timer's own thread and only sends message 0, so every view change happens in the
     * handler. A TimerTask can be scheduled once only, and initView schedules it.
     */
    var task: TimerTask = object : TimerTask() {
        override fun run() {
            //每0.5秒触发一次
            try {
                count++
                handler.sendEmptyMessage(0)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    //管理加载与结果反馈弹窗的Handler
    var handler: Handler = object : Handler() {
        // The message values form a chain: 0 is the load poll, and 1 → 2 → 3 is the classic-case
        // feedback sequence started by saveClassicalCase.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                //获取是否有数据了 一旦缓冲完成就关闭计时器
                0 -> if (getAllData()) {
                    // Closes the dialog, cancels the task and the timer so that polling stops, and
                    // shows the content. If any load fails, its flag is never set, so polling goes
                    // on with the page hidden until onDestroy.
                    FeedBackDialogManager.dismissFeedBackDialog()
                    task.cancel()
                    timer.cancel()
                    binding.LayoutFragmentView.visibility = View.VISIBLE
                }
                //经典案例添加结果反馈
                1 -> {
                    // After 600 ms, switches the feedback dialog to the success icon and text and
                    // then sends message 2. Message 2 waits a further 1200 ms, so the dialog
                    // closes about 1.8 s after the server replies.
                    Handler().postDelayed({
                        val feedBackMsg = if (isClassicCaseDelete) "删除成功" else "经典案例保存成功"
                        // Both views are looked up by id inside
                        // FeedBackDialogManager.dialogFeedBack, which is reused rather than a new
                        // dialog.
                        FeedBackDialogManager.dialogFeedBack.findViewById<ImageView>(R.id.IvFeedBack)
                            .setImageResource(R.mipmap.icon_success)
                        FeedBackDialogManager.dialogFeedBack.findViewById<TextView>(R.id.TvFeedBack).text =
                            feedBackMsg
                        sendEmptyMessage(2)
                    }, 600)
                }
                2 -> Handler().postDelayed({
                    FeedBackDialogManager.dismissFeedBackDialog()
                    sendEmptyMessage(3)
                }, 1200)
                //解散添加经典案例Dialog
                3 -> {
                    // Closes the classic-case dialog and reloads the list, so saves and deletes
                    // show up only after this final step.
                    DialogTeaManager.dismissDialogTeaClassicCase()
                    refreshClassicCaseListView()
                }
            }
            // Passes the message on to the base Handler once the custom cases are done.
            super.handleMessage(msg)
        }
    }

    /**---------------我的难题解法-----------------------*/
    private fun showMyHardSolutionView() {
        //edt解锁滑动
        ToolsManager.editTextScrollSetting(binding.EdtMyHardSolution, R.id.EdtMyHardSolution)

        //删除缓存文件
        ToolsManager.clearCache(requireContext())

        //相册样式初始化
        ToolsManager.getDefaultStyle(requireContext())

        //初始化选择图片适配器
        val paddingHV =
            hashMapOf<String, Int>(
                SpacesItemDecoration.BOTTOM_SPACE to DensityUtils.dp2px(6F),
                SpacesItemDecoration.RIGHT_SPACE to DensityUtils.dp2px(6F)
            )
        // Adds 6 dp of bottom and right spacing. Decorations stack, so calling this setup twice
        // would double the gaps.
        binding.RvPhotoList.addItemDecoration(
            SpacesItemDecoration(
                paddingHV
            )
        )
        // Passes the nullable context and the shared add-picture listener; the cap on picks comes
        // from PhotoPickManager.maxSelectNum.
        mAdapterPhoto = ItemTeaPhotoAdapter(context, onAddPicClickListener)
        mAdapterPhoto.setSelectMax(PhotoPickManager.maxSelectNum)
        binding.RvPhotoList.adapter = mAdapterPhoto

        // Opens an external preview picked from the media MIME category of the tapped item;
        // position indexes the adapter's data list directly.
        mAdapterPhoto.setOnItemClickListener { _, position ->
            val selectList = mAdapterPhoto.data
            if (selectList.isNotEmpty()) {
                val media = selectList[position]
                //相册类型
                when (PictureMimeType.getMimeType(media.mimeType)) {
                    2 -> {
                        //视频预览
                        PictureSelector
                            .create(this@TeaHomeworkReviewFragment)
                            .externalPictureVideo(media.path)
                    }
                    3 -> {
                        //音频预览
                        PictureSelector
                            .create(this@TeaHomeworkReviewFragment)
                            .externalPictureAudio(media.path)
                    }
                    else -> {
                        //图片预览
                        PictureSelector
                            .create(this@TeaHomeworkReviewFragment)
                            .setPictureStyle(ToolsManager.mPictureParameterStyle)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList)
                    }
                }
            }
        }
        // Loads the saved solution once the adapter exists, since a successful result fills
        // mAdapterPhoto.
        refreshMyHardSolutionView()
    }

    //我的难题解法
    fun refreshMyHardSolutionView() {
        // Sets flag 1 as soon as code is 1, before any image handling, so the page gate opens even
        // when there are no images. Any other code or an error only shows a toast and leaves the
        // page hidden.
        requireActivity().runOnUiThread {
            val courseID = ToolsManager.courseId
            //我的难题解法接口
            mViewModel.getHardSolution(courseID, paperId, quesId)
                .doOnSubscribe { }
                .bindLifeCycle(this)
                .subscribe({
                    if (it.code == 1) {
                        setDataFlag(1)
                        this@TeaHomeworkReviewFragment.primitiveImagePath = it.data.imagePath
                        this@TeaHomeworkReviewFragment.primitiveSolutionContent =
                            it.data.solutionContent
                        // The editor is filled from the stored server value, so
                        // getUpLoadSolutionContent starts equal to it, trimmed.
                        binding.EdtMyHardSolution.setText(primitiveSolutionContent)

                        val selectList = ArrayList<LocalMedia>()
                        val imagePath = it.data.imagePath
                        if (imagePath.isNullOrEmpty())
                            // Leaves only this result lambda, so the text is set but the photo
                            // list is left as it was.
                            return@subscribe

                        val gson = Gson()
                        // The stored JSON is read back as ImagePathListBean, and each item's src
                        // becomes one photo.
                        val imagePathList = gson.fromJson(imagePath, ImagePathListBean::class.java)

                        for (i in 0 until imagePathList.size) {
                            val localMedia = LocalMedia()
                            // These items get path and originalPath but no compressPath.
                            // getImagePath therefore falls back to src, the two upload-path
                            // getters skip them, and getAbsoluteImagePath includes them when src
                            // is an http(s) URL.
                            localMedia.path = imagePathList[i].src
                            localMedia.originalPath = imagePathList[i].src
                            selectList.add(i, localMedia)
                        }

                        // setList replaces the whole selection, so picks made before the response
                        // arrives are dropped.
                        mAdapterPhoto.setList(selectList)
                        mAdapterPhoto.notifyDataSetChanged()

                    } else {
                        Toaster.show(it.message)
                    }
                }, {
                    Toaster.show(it.message)
                })
        }
    }

    /**---------------我的难题解法------------------------*/


    /**---------------经典案例初始化List------------------------*/
    private fun showClassicCaseListView() {
        // The adapter reports three actions: save with a new image (upload first), save with an
        // existing image string, and delete. All three end in saveClassicalCase.
        mAdapterClassicCase = ItemTeaClassicCaseAdapter(requireContext())
        mAdapterClassicCase.setClickListener(object : ItemTeaClassicCaseAdapter.OnClickListener {
            override fun onFtpUpLoadImage(
                actionFlag: Int,
                mClassicCaseBean: ClassicCaseBean,
                index: Int,
                classicCase: String,
                image: String,
                absoluteImagePath: String
            ) {
                //1.弹窗显示
                isClassicCaseDelete = false
                // Shows a loading dialog, uploads the image through UpLoadPicturesOBS, and saves
                // the case only from the upload callbacks.
                FeedBackDialogManager.showDialogLoading(requireContext(), "经典案例保存中...")
                //2.ftp上传 obs服务器
                UpLoadPicturesOBS.ftpUpLoadImage(
                    requireActivity(),
                    mViewModel,
                    image,
                    UserInfoBean.SysOBSRelativePathCNT
                )
                //3.获取上传成功拿到的图片路径
                UpLoadPicturesOBS.setUpLoadListener(object : UpLoadPicturesOBS.OnUpLoadListener {
                    override fun upLoadSuccess(successBackPath: String) {
                        Log.e("upLoadSuccessXX", "=====successBackPath==========${successBackPath}")
                        var srcImagePath = if (absoluteImagePath.isNotEmpty()) {
                            "$absoluteImagePath|${successBackPath}"
                        } else {
                            successBackPath
                        }
                        val backPath = UpLoadPicturesOBS.getBackPath(srcImagePath)
                        //4.接口 保存经典案例
                        saveClassicalCase(
                            actionFlag,
                            mClassicCaseBean,
                            index,
                            classicCase,
                            backPath
                        )
                    }

                    // On a failed upload, closes the dialog on the UI thread and saves nothing.
                    override fun upLoadFail() {
                        Log.e("mySolution", "========ImagePath===========Fail==")
                        requireActivity().runOnUiThread {
                            FeedBackDialogManager.dismissFeedBackDialog()
                            Toaster.show("图片上传失败")
                        }
                    }
                })
            }

            override fun onEnsureSaveClassicalCase(
                actionFlag: Int,
                mClassicCaseBean: ClassicCaseBean,
                index: Int,
                classicCase: String,
                image: String
            ) {
                // Saves directly with the image string the adapter supplies; no upload step.
                requireActivity().runOnUiThread {
                    isClassicCaseDelete = false
                    FeedBackDialogManager.showDialogLoading(requireContext(), "经典案例保存中...")
                    //接口 保存经典案例
                    saveClassicalCase(
                        actionFlag,
                        mClassicCaseBean,
                        index,
                        classicCase,
                        image
                    )
                }
            }

            // Deletion reuses the save request with actionFlag 0 and empty text and image;
            // isClassicCaseDelete changes only the success message shown.
            override fun onDeleteSaveClassicalCase(
                mClassicCaseBean: ClassicCaseBean,
                index: Int
            ) {
                requireActivity().runOnUiThread {
                    isClassicCaseDelete = true
                    FeedBackDialogManager.showDialogLoading(requireContext(), "正在删除...")
                    //接口 删除经典案例
                    saveClassicalCase(
                        0,
                        mClassicCaseBean,
                        index,
                        "",
                        ""
                    )
                }
            }

        })

        // Same 6 dp spacing as the photo list.
        val paddingHV =
            hashMapOf<String, Int>(
                SpacesItemDecoration.BOTTOM_SPACE to DensityUtils.dp2px(6F),
                SpacesItemDecoration.RIGHT_SPACE to DensityUtils.dp2px(6F)
            )
        binding.RvClassicCaseList.addItemDecoration(
            SpacesItemDecoration(
                paddingHV
            )
        )
        binding.RvClassicCaseList.adapter = mAdapterClassicCase
        // First load of the list; its success sets flag 2.
        refreshClassicCaseListView()
    }

    //保存经典案例到服务器
    private fun saveClassicalCase(
        actionFlag: Int,
        mClassicCaseBean: ClassicCaseBean,
        index: Int,
        classicCase: String,
        image: String
    ) {
        // Adds quesId, typeNo and genreId to the adapter's values through PostBean. On code 1,
        // message 1 starts the feedback chain; on any other code or an error, the dialog closes
        // with a toast and the classic-case dialog stays open. The request is bound to the
        // activity's lifecycle, not the fragment's.
        mViewModel.saveClassicalCase(
            PostBean.saveClassicalCaseJson(
                actionFlag,
                mClassicCaseBean,
                index,
                classicCase,
                image,
                quesId,
                typeNo,
                genreId
            )
        )
            .doOnSubscribe { }
            .bindLifeCycle(requireActivity())
            .subscribe({
                if (it.code == 1) {
                    handler.sendEmptyMessage(1)
                } else {
                    FeedBackDialogManager.dismissFeedBackDialog()
                    Toaster.show(it.message)
                }

            }, {
                FeedBackDialogManager.dismissFeedBackDialog()
                Toaster.show(it.message)
            })
    }


    /**---------------经典案例列表------------------------*/
    private fun refreshClassicCaseListView() {
        // Runs at setup and again after each save or delete through message 3. Only the first
        // success matters to the load gate, because the flag never goes back to false.
        requireActivity().runOnUiThread {
            mViewModel.getClassicalCase(quesId, CurrentUser.UserID, ToolsManager.courseId)
                .doOnSubscribe { }
                .bindLifeCycle(requireActivity())
                .subscribe({
                    if (it.code == 1) {
                        setDataFlag(2)
                        mAdapterClassicCase.refreshAdapter(it.data)
                    } else {
                        Toaster.show(it.message)
                    }
                }, {
                    Toaster.show(it.message)
                })
        }
    }


    /**---------------薄弱知识点初始化列表------------------------*/
    //Dialog对应的知识点数据填充
    private fun showZsdListView() {
        // Uses CustomLayoutManager with auto-measure and 12 dp spacing for the weak-zsd chips.
        val layoutManager = CustomLayoutManager()
        binding.RvZsdList.layoutManager = layoutManager
        layoutManager.setAutoMeasureEnabled(true)
        val paddingHV =
            hashMapOf<String, Int>(
                SpacesItemDecoration.BOTTOM_SPACE to DensityUtils.dp2px(12F),
                SpacesItemDecoration.RIGHT_SPACE to DensityUtils.dp2px(12F)
            )
        binding.RvZsdList.addItemDecoration(
            SpacesItemDecoration(
                paddingHV
            )
        )
        binding.RvZsdList.adapter = mAdapterWeakZsd


        // 点击编辑按钮弹窗知识点列表
        FastClickUtils.addClickAlpha(binding.TvZsdEditor)
        // The editor opens only after the first weak-zsd load has filled mWeakZsdBean. On confirm,
        // it posts the names, codes and the dialog adapter's state array, and reloads the list
        // only on code 1.
        binding.TvZsdEditor.setOnClickListener {
            mWeakZsdBean?.let {
                DialogTeaManager.showZsdEditorDialog(
                    requireContext(),
                    quesZsdNameArray,
                    it
                )
                //相应点击监听
                DialogTeaManager.setClickAListener(object : DialogTeaManager.OnClickAListener {
                    override fun ensureSaveZsd() {
                        //上传后台
                        mViewModel
                            .saveTeacherWeakZsd(
                                PostBean.postSaveWeakZsdJson(
                                    paperId,
                                    quesId,
                                    layer,
                                    quesZsdNameArray,
                                    quesZsdCodeArray,
                                    DialogTeaManager.adapterQuesZsd.getQuesZsdStateArray()
                                )
                            )
                            .doOnSubscribe { }
                            .bindLifeCycle(requireActivity())
                            .subscribe({
                                if (it.code == 1) {
                                    refreshWeakZsdListView()
                                } else {
                                    Toaster.show(it.message)
                                }

                            }, {
                                Toaster.show(it.message)
                            })
                    }

                })
            }

        }
        // First load; its success sets flag 3.
        refreshWeakZsdListView()
    }


    //刷新薄弱点列表
    private fun refreshWeakZsdListView() {
        // Hides the list and shows the loading view when the request subscribes. On code 1, it
        // stores the bean and sets flag 3. On any other code or an error, it shows the error view
        // and the list stays hidden.
        requireActivity().runOnUiThread {
            binding.RvZsdList.visibility = View.INVISIBLE

            //接口获取薄弱点列表数据
            mViewModel.getQuesWeakZsd(
                PostBean.postWeakZsdJson(
                    CurrentUser.UserID,
                    quesId,
                    typeNo,
                    importKlgList,
                    mainKlgList
                )
            )
                .doOnSubscribe {
                    //开始获取数据开始显示加载的Laoding框
                    binding.LoadDataLayoutView.showLoading()

                }
                .bindLifeCycle(requireActivity())
                .subscribe({
                    if (it.code == 1) {
                        setDataFlag(3)
                        mWeakZsdBean = it.data

                        // Chooses the state view from both counts: for example, 2 important and 0
                        // other items give success, while 0 and 0 give the empty view.
                        val importSize = mWeakZsdBean!!.importKlgList.size
                        val mainSize = mWeakZsdBean!!.mainKlgList.size
                        //请求到数据成功，但无列表数据，显示为空界面
                        if (importSize > 0 || mainSize > 0) {
                            //请求到数据成功
                            binding.LoadDataLayoutView.showSuccess()
                        } else {
                            binding.LoadDataLayoutView.showEmpty()
                        }

                        // Puts the important items first and then the other items, so 2 + 3 items
                        // become a 5-item list with the important ones at the front.
                        val klgList = ArrayList<KlgWeakItem>()
                        for (i in 0 until importSize) {
                            klgList.add(mWeakZsdBean!!.importKlgList[i])
                        }
                        for (i in 0 until mainSize) {
                            klgList.add(mWeakZsdBean!!.mainKlgList[i])
                        }

                        mAdapterWeakZsd.setList(klgList)

                        binding.RvZsdList.visibility = View.VISIBLE
                    } else {
                        binding.LoadDataLayoutView.showError()
                        Toaster.show(it.message)
                    }

                }, {
                    //发生异常了
                    binding.LoadDataLayoutView.showError()
                    Toaster.show(it.message)
                })
        }
    }


    /**
     * Stops polling if the data never finished loading. Cancelling an already cancelled Timer or
     * TimerTask has no effect, so this is harmless after message 0.
     */
    override fun onDestroy() {
        super.onDestroy()
        task.cancel()
        timer.cancel()
    }

    companion object {
        /**
         * Puts all nine values into the arguments bundle under the keys initView reads; both
         * string lists must be non-null for initView's casts to succeed.
         */
        @JvmStatic
        fun newInstance(
            paperId: String,
            quesId: String,
            typeNo: String,
            importKlgList: String,
            mainKlgList: String,
            quesZsdNameArray: ArrayList<String>,
            quesZsdCodeArray: ArrayList<String>,
            layer: Int,
            genreId: String
        ) =
            TeaHomeworkReviewFragment().apply {
                arguments = Bundle().apply {
                    putString(REVIEW_PARAM1, paperId)
                    putString(REVIEW_PARAM2, quesId)
                    putString(REVIEW_PARAM3, typeNo)
                    putString(REVIEW_PARAM4, importKlgList)
                    putString(REVIEW_PARAM5, mainKlgList)
                    putStringArrayList(REVIEW_PARAM6, quesZsdNameArray)
                    putStringArrayList(REVIEW_PARAM7, quesZsdCodeArray)
                    putInt(REVIEW_PARAM8, layer)
                    putString(REVIEW_PARAM9, genreId)
                }
            }
    }
}
