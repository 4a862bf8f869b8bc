/*
 * A singleton that builds and shows four bottom-sheet dialogs: a knowledge-point editor, a
 * gallery-or-camera chooser, a teacher's classic-case editor and a read-only view of a student's
 * answer. Each show method returns early while its dialog is already showing, and passes results
 * out through the A, B or C listener that callers set beforehand. The teacher editor keeps shared
 * state in mContext, mAdapterPhoto and the two solution-content strings. Its add-photo tap reopens
 * the chooser through mContext, and on save the path helpers turn the adapter's LocalMedia list
 * into JSON path lists. Comparing these with the stored case decides whether to just close, save
 * directly or upload local images first.
 */
package com.example.teacomment.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.teacomment.adapter.ItemPhotoAdapter
import com.example.teacomment.adapter.ItemTeaPhotoAdapter
import com.example.teacomment.adapter.ItemTeaQuesZsdAdapter
import com.google.gson.Gson
import com.zenreren.answer.util.FastClickUtils
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseDialog
import com.zenreren.znbkk.base.helper.SpacesItemDecoration
import com.zenreren.znbkk.base.manager.CustomLayoutManager
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.networkRequest.entity.ClassicCaseBean
import com.zenreren.znbkk.base.networkRequest.entity.ImagePathListBean
import com.zenreren.znbkk.base.networkRequest.entity.ImagePathListBeanItem
import com.zenreren.znbkk.base.networkRequest.entity.WeakZsdBean
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkk.base.utils.ZenrerenUtils
import com.zenreren.znbkk.base.utils.isNotNull
import com.zenreren.znbkk.base.utils.isNull
import com.zenreren.znbkxx.testreview.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

/**
 * As an object, every field lives for the whole process, so the last dialog of each kind, the last
 * adapters and the last listeners stay in place until a later call replaces them.
 */
object DialogTeaManager {

    /**
     * Written only by showTeaClassicCaseDialog and read later by onAddPicClickListener, which
     * casts it to Activity, so it must be an Activity context.
     */
    lateinit var mContext: Context
    lateinit var dialogZsdEditor: BaseDialog
    private lateinit var dialogPhotoPick: BaseDialog
    private lateinit var dialogTeaClassicCase: BaseDialog
    private lateinit var dialogStuClassicCase: BaseDialog

    /**
     * All three are nullable; with none set, the buttons still dismiss their dialogs but the ?.
     * calls drop the result.
     */
    private var clickAListener: OnClickAListener? = null
    private var clickBListener: OnClickBListener? = null
    private var clickCListener: OnClickCListener? = null

    /**
     * Replaced each time the teacher dialog opens; the private path helpers read its data, so they
     * only work after showTeaClassicCaseDialog has run at least once.
     */
    lateinit var mAdapterPhoto: ItemTeaPhotoAdapter
    lateinit var adapterQuesZsd: ItemTeaQuesZsdAdapter

    /**
     * The text the teacher dialog opened with, compared against upLoadSolutionContent on save to
     * detect an edit.
     */
    private var primitiveSolutionContent: String = ""
    private var upLoadSolutionContent: String = ""

    @SuppressLint("ClickableViewAccessibility")
    fun showZsdEditorDialog(
        context: Context, mQuesZsdNameArray: ArrayList<String>, mWeakZsdBean: WeakZsdBean
    ) {
        // The isInitialized check is needed because reading an unassigned lateinit property
        // throws.
        if (this::dialogZsdEditor.isInitialized && dialogZsdEditor.isShowing) {
            return
        }
        // show() runs inside apply, so the layout is already inflated when findViewById is called
        // just below.
        dialogZsdEditor = BaseDialog(context).apply {
            contentView(R.layout.dialog_ques_zsd_editor_view).layoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            ).dimAmount(0.5f).gravity(Gravity.BOTTOM).animType(BaseDialog.AnimInType.BOTTOM)
                .canceledOnTouchOutside(true).show()
        }

        val rvQuesZsdList = dialogZsdEditor.findViewById<RecyclerView>(R.id.RvQuesZsdList)
        val mCustomLayoutManager = CustomLayoutManager()
        rvQuesZsdList.layoutManager = mCustomLayoutManager
        // The adapter gets the names and the bean; whether anything is saved is asked of it later
        // through saveZsdFlag.
        adapterQuesZsd = ItemTeaQuesZsdAdapter(context, mQuesZsdNameArray, mWeakZsdBean)
        mCustomLayoutManager.setAutoMeasureEnabled(true)
        val spaceParams = HashMap<String, Int>()
        // 12dp of spacing under and to the right of each item.
        spaceParams[SpacesItemDecoration.BOTTOM_SPACE] = DensityUtils.dp2px(12f.toFloat())
        spaceParams[SpacesItemDecoration.RIGHT_SPACE] = DensityUtils.dp2px(12f.toFloat())
        rvQuesZsdList.addItemDecoration(SpacesItemDecoration(spaceParams))
        rvQuesZsdList.adapter = adapterQuesZsd

        val tvCancel = dialogZsdEditor.findViewById<View>(R.id.TvCancel)
        FastClickUtils.addClickAlpha(tvCancel)
        tvCancel.setOnClickListener { dialogZsdEditor.dismiss() }
        val tvSure = dialogZsdEditor.findViewById<View>(R.id.TvSure)
        FastClickUtils.addClickAlpha(tvSure)
        // The dialog closes on every tap, but ensureSaveZsd fires only when the adapter's
        // saveZsdFlag returns true.
        tvSure.setOnClickListener {
            dialogZsdEditor.dismiss()
            if (adapterQuesZsd.saveZsdFlag()) {
                clickAListener?.ensureSaveZsd()
            }
        }
    }

    interface OnClickAListener {
        fun ensureSaveZsd()
    }

    fun setClickAListener(clickListener: OnClickAListener?) {
        clickAListener = clickListener
    }

    /**
     * Same show pattern as the other dialogs; it only routes the choice, and the actual picking is
     * done by whichever OnClickBListener is registered.
     */
    fun showPhotoPickDialog(context: Context) {
        if (this::dialogPhotoPick.isInitialized && dialogPhotoPick.isShowing) {
            return
        }
        dialogPhotoPick = BaseDialog(context).apply {
            contentView(R.layout.dialog_photopick_view).layoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            ).dimAmount(0.5f).gravity(Gravity.BOTTOM).animType(BaseDialog.AnimInType.BOTTOM)
                .canceledOnTouchOutside(true).show()
        }

        val tvOpenGallery = dialogPhotoPick.findViewById<TextView>(R.id.TvOpenGallery)
        val tvOpenCamera = dialogPhotoPick.findViewById<TextView>(R.id.TvOpenCamera)
        val tvCancel = dialogPhotoPick.findViewById<TextView>(R.id.TvCancel)

        FastClickUtils.addClickAlpha(tvOpenGallery)
        // Both options dismiss first and then forward to clickBListener. When opened from the
        // teacher dialog, that listener is the object installed by onAddPicClickListener.
        tvOpenGallery.setOnClickListener {
            dialogPhotoPick.dismiss()
            clickBListener?.openGallery()
        }

        FastClickUtils.addClickAlpha(tvOpenCamera)
        tvOpenCamera.setOnClickListener {
            dialogPhotoPick.dismiss()
            clickBListener?.openCamera()
        }

        FastClickUtils.addClickAlpha(tvCancel)
        tvCancel.setOnClickListener { dialogPhotoPick.dismiss() }
    }

    interface OnClickBListener {
        fun openGallery()
        fun openCamera()
    }

    fun setClickBListener(clickListener: OnClickBListener?) {
        clickBListener = clickListener
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showTeaClassicCaseDialog(
        context: Context,
        classicCaseBean: ClassicCaseBean,
        index: Int,
        isOldCase: Boolean
    ) {
        /** 避免重复显示弹窗 */
        if (this::dialogTeaClassicCase.isInitialized && dialogTeaClassicCase.isShowing) {
            return
        }
        // Stored because onAddPicClickListener is a property with no context parameter and runs
        // later, on the adapter's add tap.
        mContext = context

        dialogTeaClassicCase = BaseDialog(context).apply {
            contentView(R.layout.dialog_tea_classiccase_view).layoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            ).dimAmount(0.5f).gravity(Gravity.BOTTOM).animType(BaseDialog.AnimInType.BOTTOM)
                .canceledOnTouchOutside(true).show()
        }

        val tvCaseTitle = dialogTeaClassicCase.findViewById<TextView>(R.id.TvCaseTitle)
        val tvCancel = dialogTeaClassicCase.findViewById<TextView>(R.id.TvCancel)
        val tvSure = dialogTeaClassicCase.findViewById<TextView>(R.id.TvSure)
        val edtMyHardSolution = dialogTeaClassicCase.findViewById<EditText>(R.id.EdtMyHardSolutionX)
        val rvPhotoList = dialogTeaClassicCase.findViewById<RecyclerView>(R.id.RvPhotoListX)

        // The number shown is 1-based, so index 0 shows 1.
        tvCaseTitle.text = "推荐的优秀作答${index + 1}"

        FastClickUtils.addClickAlpha(tvCancel)
        tvCancel.setOnClickListener { dialogTeaClassicCase.dismiss() }

        FastClickUtils.addClickAlpha(tvSure)
        tvSure.setOnClickListener {
            // Stays "" for a new case, so the unchanged-images check can only pass there when
            // getImagePath also returns "" for an empty list.
            var primitiveImagePath: String = ""
            if (isOldCase) {
                primitiveImagePath = getPrimitiveImagePath(classicCaseBean, index)
            }
            // All four values are derived from the current mAdapterPhoto.data at the moment Sure
            // is tapped.
            val absoluteImagePath = getAbsoluteImagePath()
            val upLoadImagePath = getUpLoadImagePath()
            val currentImagePath = getImagePath()
            val upLoadCompressPath = getUpLoadCompressPath()
            upLoadSolutionContent = edtMyHardSolution.text.toString()
            // When both the text and every compressPath are empty, only a warning is shown and the
            // dialog stays open.
            if (!upLoadSolutionContent.isNotEmpty() && !upLoadImagePath.isNotEmpty()) {
                //文本和图片内容都为空则警告且提醒
                FeedBackDialogManager.showDialogWarning(context, "未制作经典案例，请勿保存")
            } else {
                var isUnChangedTextContent = false
                // For an old case opened and saved untouched, both parts match. A stored src
                // ending in "/a.jpg" becomes SysOBSRelativePathCNT + "/pictures/" + SchoolID +
                // "/a.jpg" in getPrimitiveImagePath. setPicturesForList put the same src into
                // compressPath, so getImagePath rebuilds the identical JSON, provided the order is
                // the same.
                if (primitiveSolutionContent == upLoadSolutionContent) {
                    isUnChangedTextContent = true
                }
                // Nothing changed, so the dialog just closes and no listener is called.
                if (isUnChangedTextContent && primitiveImagePath == currentImagePath) {
                    dialogTeaClassicCase.dismiss()
                } else {
                    // An empty upLoadImagePath means no item has a non-null compressPath.
                    // currentImagePath is still passed, because getImagePath falls back to
                    // originalPath for those items.
                    if (!upLoadImagePath.isNotEmpty()) {
                        clickCListener?.onEnsureSaveClassicalCase(
                            upLoadSolutionContent, currentImagePath
                        )
                    } else {
                        Log.e("ssccsscc", "=====primitiveImagePath=======$primitiveImagePath")
                        Log.e("ssccsscc", "=====upLoadImagePath=======$upLoadImagePath")
                        Log.e("ssccsscc", "=====absoluteImagePath=======$absoluteImagePath")
                        Log.e("ssccsscc", "=====currentImagePath=======$currentImagePath")
                        Log.e("ssccsscc", "=====upLoadCompressPath=======$upLoadCompressPath")
                        // The upload happens when at least one entry in the list is not an
                        // http(s) URL; only those local entries are uploaded, the remote ones are
                        // kept through absoluteImagePath. A list of only remote URLs is saved as
                        // it is, without an upload.
                        val localCompressPath = Gson().toJson(mAdapterPhoto.data.filter {
                                it.compressPath.isNotNull() && !it.compressPath.contains("http://") && !it.compressPath.contains(
                                    "https://"
                                )
                            }.map { ImagePathListBeanItem(it.compressPath) })
                        // "[]" is Gson's output for an empty list, so this branch is taken exactly
                        // when at least one compressPath is local.
                        if (localCompressPath != "[]") {
                            // Receives the JSON list of local compress paths and the "|"-joined
                            // remote URLs from getAbsoluteImagePath.
                            clickCListener?.onFtpUpLoadImage(
                                upLoadSolutionContent, localCompressPath, absoluteImagePath
                            )
                        } else {
                            // Every image already has an http(s) compressPath, so the full
                            // compress paths are passed on unchanged.
                            clickCListener?.onEnsureSaveClassicalCase(
                                upLoadSolutionContent, upLoadCompressPath
                            )
                        }
                    }
                }
            }
        }

        ToolsManager.editTextScrollSetting(edtMyHardSolution, R.id.EdtMyHardSolutionX)
        // Reset on every open because the object keeps the value; otherwise text from an earlier
        // old case would be compared against a new case.
        primitiveSolutionContent = ""
        if (isOldCase) {
            // primitiveSolutionContent is loaded from the stored case for an old case. For a new
            // case it stays "".
            primitiveSolutionContent =
                classicCaseBean.teaClassicCase[index].classicCase
            edtMyHardSolution.setText(primitiveSolutionContent)
        }

        //配置图片选择器
        ToolsManager.clearCache(context)
        ToolsManager.getDefaultStyle(context)
        val spaceParams = HashMap<String, Int>()
        // 6dp spacing between photo cells.
        spaceParams[SpacesItemDecoration.BOTTOM_SPACE] = DensityUtils.dp2px(6f)
        spaceParams[SpacesItemDecoration.RIGHT_SPACE] = DensityUtils.dp2px(6f)
        rvPhotoList.addItemDecoration(SpacesItemDecoration(spaceParams))
        // A fresh adapter per open, wired to onAddPicClickListener so its add cell opens the
        // source chooser.
        mAdapterPhoto = ItemTeaPhotoAdapter(context, onAddPicClickListener)
        mAdapterPhoto.setSelectMax(PhotoPickManager.maxSelectNum)
        rvPhotoList.adapter = mAdapterPhoto
        if (isOldCase) {
            // Only old cases are prefilled from classicCaseBean; a new case starts with an empty
            // list.
            setPicturesForList(classicCaseBean, index)
        }
        // Taps open a preview chosen by MIME type: video and audio go to external players, and
        // anything else opens the image preview at the tapped position over the whole list. Each
        // branch casts context to Activity.
        mAdapterPhoto.setOnItemClickListener { view, mPosition ->
            val selectList = mAdapterPhoto.data
            if (selectList.isNotEmpty()) {
                val media = selectList[mPosition]
                when (PictureMimeType.getMimeType(media.mimeType)) {
                    PictureMimeType.ofVideo() -> PictureSelector.create(context as Activity)
                        .externalPictureVideo(media.path)

                    PictureMimeType.ofAudio() -> PictureSelector.create(context as Activity)
                        .externalPictureAudio(media.path)

                    else -> PictureSelector.create(context as Activity)
                        .setPictureStyle(ToolsManager.mPictureParameterStyle)
                        .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(
                            mPosition, selectList
                        )
                }
            }
        }
    }

    /** 展示已经存在的经典案例图片 */
    private fun setPicturesForList(classicCaseBean: ClassicCaseBean, position: Int) {
        // The stored image field is a JSON array parsed as ImagePathListBean.
        val selectList = ArrayList<LocalMedia>()
        val teaImagePathList = classicCaseBean.teaClassicCase[position].image
        /** 先判断数据回显 */
        if (teaImagePathList.isNullOrEmpty()) {
            // A missing or empty image field leaves the fresh adapter empty.
            return
        }
        val contents = Gson().fromJson(teaImagePathList, ImagePathListBean::class.java)
        val contentsSize = contents.size
        for (index in 0 until contentsSize) {
            val localMedia = LocalMedia()
            // Each src is used as path, originalPath and compressPath. Remote URLs therefore count
            // as already uploaded: getAbsoluteImagePath keeps them and the upload filter skips
            // them.
            localMedia.path = contents[index].src
            localMedia.originalPath = contents[index].src
            localMedia.compressPath = contents[index].src
            selectList.add(index, localMedia)
        }
        mAdapterPhoto.setList(selectList)
        mAdapterPhoto.notifyDataSetChanged()
    }

    /** 获取老师选择图片原始路径 */
    private fun getAbsoluteImagePath(): String {
        var absoluteImagePath = ""
        val adapterSize = mAdapterPhoto.data.size
        for (index in 0 until adapterSize) {
            val originalPath = mAdapterPhoto.data[index].originalPath
            if (!originalPath.isNullOrEmpty() && (originalPath.contains("http://") || originalPath.contains(
                    "https://"
                ))
            ) {
                absoluteImagePath = if (absoluteImagePath.isEmpty()) {
                    originalPath
                } else {
                    "$absoluteImagePath|$originalPath"
                }
            }
        }
        return absoluteImagePath
    }

    /** 获取当前图片在OBS中的存储路径 */
    private fun getImagePath(): String {
        val imagePathList = ArrayList<ImagePathListBeanItem>()
        val adapterSize = mAdapterPhoto.data.size
        var currentImageName = ""
        var currentImagePath = ""
        for (index in 0 until adapterSize) {
            val compressPath = mAdapterPhoto.data[index].compressPath
            val originalPath = mAdapterPhoto.data[index].originalPath
            if (compressPath.isNull()) {
                currentImageName =
                    originalPath.substring(originalPath.lastIndexOf("/") + 1)
            } else {
                currentImageName = compressPath.substring(compressPath.lastIndexOf("/") + 1)
            }
            currentImagePath =
                UserInfoBean.SysOBSRelativePathCNT + "/pictures/" + CurrentUser.SchoolID + "/" + currentImageName
            imagePathList.add(index, ImagePathListBeanItem(currentImagePath))
        }

        val result = Gson().toJson(imagePathList)
        // An empty list is returned as "" rather than "[]", which is what the emptiness checks in
        // the save handler expect.
        return if (result == "[]") {
            ""
        } else {
            result
        }
    }

    /** 获取已经存在经典案例图片的存储路径 */
    private fun getPrimitiveImagePath(classicCaseBean: ClassicCaseBean, position: Int): String {
        val teaImagePathList = classicCaseBean.teaClassicCase[position].image
        return if (teaImagePathList.isNullOrEmpty()) {
            ""
        } else {
            val contents = Gson().fromJson(teaImagePathList, ImagePathListBean::class.java)
            val imagePathList = ArrayList<ImagePathListBeanItem>()
            val size = contents.size
            var tempCompressPath = String()
            var currentCompressPath = String()
            for (index in 0 until size) {
                tempCompressPath = contents[index].src
                currentCompressPath = tempCompressPath.substring(tempCompressPath.lastIndexOf("/") + 1)
                currentCompressPath = UserInfoBean.SysOBSRelativePathCNT + "/pictures/" + CurrentUser.SchoolID + "/" + currentCompressPath
                imagePathList.add(index, ImagePathListBeanItem(currentCompressPath))
            }
            val result =  Gson().toJson(imagePathList)
            if (result == "[]") "" else result
        }
    }

    /** 获取将要上传的相对路径 */
    private fun getUpLoadImagePath(): String {
        // Only items with a non-null compressPath are added, and they are appended without an
        // index. With three items where the middle one has none, the result has two entries.
        val imagePathList = ArrayList<ImagePathListBeanItem>()
        val adapterSize = mAdapterPhoto.data.size
        var currentImageName = ""
        var currentImagePath = ""
        for (index in 0 until adapterSize) {
            val compressPath = mAdapterPhoto.data[index].compressPath
            if (compressPath.isNotNull()) {
                currentImageName = compressPath.substring(compressPath.lastIndexOf("/") + 1)
                currentImagePath =
                    UserInfoBean.SysOBSRelativePathCNT + "/pictures/" + CurrentUser.SchoolID + "/" + currentImageName
                imagePathList.add(ImagePathListBeanItem(currentImagePath))
            }
        }
        val result = Gson().toJson(imagePathList)
        return if (result == "[]") {
            ""
        } else {
            result
        }
    }

    /** 获取图片压缩后的全路径 */
    private fun getUpLoadCompressPath(): String {
        // Same filtering as getUpLoadImagePath, but it keeps each full compressPath instead of a
        // rebuilt storage path.
        val imagePathList = ArrayList<ImagePathListBeanItem>()
        val adapterSize = mAdapterPhoto.data.size
        var currentCompressPath = ""
        for (index in 0 until adapterSize) {
            val compressPath = mAdapterPhoto.data[index].compressPath
            if (compressPath.isNotNull()) {
                currentCompressPath = compressPath
                imagePathList.add(ImagePathListBeanItem(currentCompressPath))
            }
        }
        val result = Gson().toJson(imagePathList)
        return if (result == "[]") {
            ""
        } else {
            result
        }
    }

    /**
     * The two outcomes of saving a teacher case: a direct save, or an upload of local images that
     * also carries the remote URLs to keep.
     */
    interface OnClickCListener {
        fun onEnsureSaveClassicalCase(classicCase: String, image: String)
        fun onFtpUpLoadImage(
            classicCase: String, image: String, absoluteImagePath: String
        )
    }

    /**
     * Created when the object is initialised. Each add tap re-registers clickBListener, replacing
     * whatever another caller had set.
     */
    private val onAddPicClickListener = ItemTeaPhotoAdapter.onAddPicClickListener {
        showPhotoPickDialog(mContext)
        setClickBListener(object : DialogTeaManager.OnClickBListener {
            override fun openGallery() {
                /** 打开图片选择器 */
                PhotoPickManager.openWhichPick(mContext as Activity, true, mAdapterPhoto)
            }

            override fun openCamera() {
                /** 打开摄像头 */
                PhotoPickManager.openWhichPick(mContext as Activity, false, mAdapterPhoto)
            }
        })
    }

    fun setClickCListener(clickListener: OnClickCListener?) {
        clickCListener = clickListener
    }

    /**
     * Does nothing if the teacher dialog was never created; otherwise dismisses it, even if it is
     * not showing.
     */
    fun dismissDialogTeaClassicCase() {
        if (this::dialogTeaClassicCase.isInitialized) {
            dialogTeaClassicCase.dismiss()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showStuClassicCaseDialog(context: Context, classicCaseBean: ClassicCaseBean, index: Int){
        if(this::dialogStuClassicCase.isInitialized && dialogStuClassicCase.isShowing){
            return
        }
        // A new player per open; it is stopped from both the dismiss listener and the close icon.
        val customAudioPlayer = CustomAudioPlayer()

        dialogStuClassicCase = BaseDialog(context).apply {
            contentView(R.layout.dialog_stu_classiccase_view).layoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            ).dimAmount(0.5f).gravity(Gravity.BOTTOM).animType(BaseDialog.AnimInType.BOTTOM)
                .canceledOnTouchOutside(true).show()
            // Covers every way the dialog can close, including a tap outside it, so audio does not
            // keep playing.
            setOnDismissListener{customAudioPlayer.stop()}
        }

        //初始化ui
        val tvStuName = dialogStuClassicCase.findViewById<TextView>(R.id.TvStuName)
        val ivDialogClose = dialogStuClassicCase.findViewById<ImageView>(R.id.IvDialogClose)
        val layoutAudioPlayer = dialogStuClassicCase.findViewById<LinearLayout>(R.id.LayoutAudioPlayer)
        val ivAudio = dialogStuClassicCase.findViewById<ImageView>(R.id.IvAudio)
        val tvStuAnswer = dialogStuClassicCase.findViewById<TextView>(R.id.TvStuAnswer)
        val rvStuImageAnswer = dialogStuClassicCase.findViewById<RecyclerView>(R.id.RvStuImageAnswer)

        //设置基本数据
        tvStuName.text = "来自" + classicCaseBean.stuClassicCase[index].stuName + "的作答"

        //设置关闭弹窗
        ivDialogClose.setOnClickListener{
            customAudioPlayer.stop()
            dialogStuClassicCase.dismiss()
        }

        //设置音频播放控制器
        val audioPath = classicCaseBean.stuClassicCase[index].answerList[0].itemList[0].audioPath
        // The player row is shown only when there is an audio path.
        if(audioPath.isNotEmpty()){
            layoutAudioPlayer.visibility = View.VISIBLE

            customAudioPlayer.setImageView(ivAudio)
            //设置点击事件
            ivAudio.setOnClickListener {
                customAudioPlayer.play(audioPath)
            }
        } else{
            layoutAudioPlayer.visibility = View.GONE
        }

        //设置文本信息
        //学生文本答案
        var stuAnswers:String = ""
        val stuAnswerSize = classicCaseBean.stuClassicCase[index].answerList[0].itemList.size
        // With several items, each gets a 1-based prefix and a leading newline. Items "A" and "B"
        // give "\n1.A\n2.B". Because of the prefix, stuAnswer is never empty inside the loop.
        if(stuAnswerSize > 1){
            for(itemIndex in 0 until stuAnswerSize){
                var stuAnswer = (itemIndex+1).toString() + "." + classicCaseBean.stuClassicCase[index].answerList[0].itemList[itemIndex].stuAnswer
                if(stuAnswer.isNotEmpty()){
                    stuAnswer = stuAnswers + "\n" + stuAnswer
                }
                stuAnswers = stuAnswer
            }
        } else{
            // With a single item its answer is used as is, with no number.
            stuAnswers = classicCaseBean.stuClassicCase[index].answerList[0].itemList[0].stuAnswer
        }

        if(stuAnswers.isNotEmpty()){
            tvStuAnswer.visibility = View.VISIBLE
            // The regex "\\$" matches a literal dollar sign, so every "$" is removed before
            // display.
            stuAnswers = stuAnswers.replace("\\$".toRegex(), "")
            tvStuAnswer.text = stuAnswers
        } else{
            tvStuAnswer.visibility = View.GONE
        }

        //设置图片集合信息
        val imageList = classicCaseBean.stuClassicCase[index].answerList[0].itemList[0].imagePath
        if(imageList.isNotEmpty()){
            rvStuImageAnswer.visibility = View.VISIBLE
            val spaceParams = HashMap<String, Int>()
            spaceParams[SpacesItemDecoration.BOTTOM_SPACE] = DensityUtils.dp2px(10f)
            spaceParams[SpacesItemDecoration.RIGHT_SPACE] = DensityUtils.dp2px(10f)
            rvStuImageAnswer.addItemDecoration(SpacesItemDecoration(spaceParams))
            // A local adapter that shadows the field of the same name; mAdapterPhoto used by the
            // teacher dialog is not touched.
            val mAdapterPhoto = ItemPhotoAdapter(context)
            rvStuImageAnswer.adapter = mAdapterPhoto
            mAdapterPhoto.setOnItemClickListener { view, mPosition ->
                val selectList = mAdapterPhoto.data
                if (selectList.isNotEmpty()) {
                    val media = selectList[mPosition]
                    when (PictureMimeType.getMimeType(media.mimeType)) {
                        PictureMimeType.ofVideo() -> PictureSelector.create(context as Activity)
                            .externalPictureVideo(media.path)

                        PictureMimeType.ofAudio() -> PictureSelector.create(context as Activity)
                            .externalPictureAudio(media.path)

                        else -> PictureSelector.create(context as Activity)
                            .setPictureStyle(ToolsManager.mPictureParameterStyle)
                            .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(
                                mPosition, selectList
                            )
                    }
                }
            }
            if(imageList.isEmpty()){
                return
            }
            val separatorCount = ZenrerenUtils.getStringFrequency(imageList, "|")
            val OBS_LIST = ArrayList<LocalMedia>()
            // The range 0..separatorCount is inclusive, so it runs one more time than the count
            // returned for "|", one pass per segment.
            for (imageIndex in 0..separatorCount) {
                val imageUrl = ZenrerenUtils.returnArray(imageList, "|", 1)[imageIndex]
                val localMedia = LocalMedia()
                localMedia.path = imageUrl
                localMedia.originalPath = imageUrl
                // Like setPicturesForList, each URL fills path, originalPath and compressPath, so
                // the preview loads it directly.
                localMedia.compressPath = imageUrl
                OBS_LIST.add(imageIndex, localMedia)
            }
            mAdapterPhoto.setList(OBS_LIST)
            mAdapterPhoto.notifyDataSetChanged()
        } else{
            rvStuImageAnswer.visibility = View.GONE
        }

    }

}
