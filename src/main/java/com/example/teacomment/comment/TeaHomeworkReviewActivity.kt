/*
 * Hosts TeaHomeworkReviewFragment, where a teacher edits a question review made of text and
 * images, and saves that review when the teacher taps back or finish. The launch extras feed the
 * fragment in initView. On save, saveTeacherSolution compares the fragment's current content with
 * its originals. saveComment uploads any new compressed images through putObjectTea, and
 * saveTeacherSolutionHttp posts the text and an image JSON list through saveHardSolution. Results
 * come back as view-model LiveData; success runs a two-step Handler sequence, and actionSave
 * decides whether the activity finishes afterwards.
 */
package com.example.teacomment.comment

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.teacomment.R
import com.example.teacomment.databinding.ActivityTeaHomeworkReviewBinding
import com.example.teacomment.dialog.DialogHelper
import com.example.teacomment.manager.FeedBackDialogManager
import com.example.teacomment.manager.PostBean
import com.example.teacomment.manager.ToolsManager
import com.example.teacomment.netHelper.CheckScoreViewModel
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.zenreren.answer.util.FastClickUtils
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.livedata.observeNew
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.networkRequest.entity.ImagePathListBean
import com.zenreren.znbkk.base.networkRequest.entity.ImagePathListBeanItem
import com.zenreren.znbkk.base.utils.ZenrerenMethod
import com.zenreren.znbkk.base.utils.ZenrerenUtils
import com.zenreren.znbkk.base.utils.isNotNull
import com.zenreren.znbkxx.testreview.quesCollection.QuesFavouriteActivity
import java.io.File

class TeaHomeworkReviewActivity : BaseVBActivity<CheckScoreViewModel, ActivityTeaHomeworkReviewBinding>(
    ActivityTeaHomeworkReviewBinding::inflate) {
    override fun providerVMClass(): Class<CheckScoreViewModel> {
        return CheckScoreViewModel::class.java
    }

    private lateinit var fragment: TeaHomeworkReviewFragment
    //课程ID
    private val courseId: String by lazy { intent.getStringExtra("CourseID").toString() }
    //层级
    private val layer: Int by lazy { intent.getIntExtra("Layer", 0)}
    //试卷ID
    private val paperId: String by lazy { intent.getStringExtra("PaperID").toString() }
    //小题ID
    private val quesId: String by lazy { intent.getStringExtra("QuesID").toString() }
    //小题科目ID
    private val genreId: String by lazy { intent.getStringExtra("GenreID").toString() }
    //小题题型
    private val typeNo: String by lazy { intent.getStringExtra("TypeNo").toString() }
//    课程关联知识点
    private val importKlgList: String by lazy { intent.getStringExtra("ImportKlgList").toString() }
//    小题默认知识点
    private val mainKlgList: String by lazy { intent.getStringExtra("MainKlgList").toString() }
//    知识点集合
    private val quesZsdNameArray: ArrayList<String> by lazy { intent.getStringArrayListExtra("QuesZsdNameArray") as ArrayList<String> }
//    知识点对应编号集合
    private val quesZsdCodeArray: ArrayList<String> by lazy { intent.getStringArrayListExtra("QuesZsdCodeArray") as ArrayList<String> }

    /**
     * Stays -1 until a click. It is 0 when back asked for the save, so the activity finishes after
     * it. It is 1 when the finish button asked, so the activity stays open.
     */
    private var actionSave = -1

    companion object{
        /**
         * Every field above is read back from these extras under the same keys.
         */
        fun launch (
            mContext: Context,
            courseId: String,
            layer: Int,
            paperId: String,
            quesId: String,
            genreId: String,
            typeNo: String,
            importKlgList: String,
            mainKlgList: String,
            quesZsdNameArray: ArrayList<String>,
            quesZsdCodeArray: ArrayList<String>
        ){
            mContext.startActivity(Intent(mContext,
                TeaHomeworkReviewActivity::class.java).apply {
                putExtra("CourseID", courseId)
                putExtra("Layer", layer)
                putExtra("PaperID", paperId)
                putExtra("QuesID", quesId)
                putExtra("GenreID", genreId)
                putExtra("TypeNo", typeNo)
                putExtra("ImportKlgList", importKlgList)
                putExtra("MainKlgList", mainKlgList)
                putExtra("QuesZsdNameArray", quesZsdNameArray)
                putExtra("QuesZsdCodeArray", quesZsdCodeArray)
            })
        }

    }


    override fun initView() {
        // Stores the course id in the shared ToolsManager object before the fragment is built.
        ToolsManager.courseId = courseId
        fragment = TeaHomeworkReviewFragment.newInstance(paperId,quesId,typeNo,importKlgList,mainKlgList,
            quesZsdNameArray,quesZsdCodeArray,layer,genreId)
        // Added under tag "picture" into the FmgReview container; every later save reads its data
        // from this instance.
        supportFragmentManager.beginTransaction().add(R.id.FmgReview,fragment,"picture").show(fragment).commit()

    }

    override fun startObserve() {
        super.startObserve()
        // Success is not handled here but passed to handler as message 1, which starts the timed
        // success sequence.
        viewModel.saveHardSolutionSuccess.observe(this) {
            val msg = Message()
            msg.what = 1
            handler.sendMessage(msg)
        }
        // Both failure paths only close the feedback dialog and toast; actionSave is not used, so
        // the activity stays open even when the save came from back.
        viewModel.saveHardSolutionFail.observe(this) {
            FeedBackDialogManager.dismissFeedBackDialog()
            Toaster.show("保存失败")
        }
        // A save that throws (e.g. no network) ends in errorMsg instead.
        viewModel.errorMsg.observe(this) {
            FeedBackDialogManager.dismissFeedBackDialog()
            Toaster.show("保存失败")
        }
    }

    /**
     * Message 1 waits 600 ms, switches the feedback dialog to a success icon and text, then sends
     * 2. Message 2 waits another 600 ms, closes the dialog, refreshes the fragment's saved review
     * and finishes only for a back-triggered save, so the sequence takes about 1.2 s.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    Handler().postDelayed({
                        FeedBackDialogManager.dialogFeedBack
                            .findViewById<ImageView>(R.id.IvFeedBack).setImageResource(R.mipmap.icon_success)
                        FeedBackDialogManager.dialogFeedBack
                            .findViewById<TextView>(R.id.TvFeedBack).text =
                            "讲评保存成功"
                        sendEmptyMessage(2)
                    }, 600L)
                }
                2 -> Handler().postDelayed(Runnable {
                    FeedBackDialogManager.dismissFeedBackDialog()
                    fragment.refreshMyHardSolutionView()
                    if (actionSave == 0) finish()
                }, 600L)

                3-> finish()
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Back also runs the save check. The activity finishes at once only when nothing changed;
     * otherwise it finishes after the confirm dialog's cancel or after a successful save.
     */
    fun onBackClick(view: View) {
        ZenrerenMethod.addClickScale(view)
        actionSave = 0
        saveTeacherSolution()
    }

    /**
     * Saves but keeps the activity open; with no changes it shows a warning instead.
     */
    fun onFinishClick(view: View) {
        FastClickUtils.addClickAlpha(view)
        actionSave = 1
        saveTeacherSolution()
    }

    fun onOriginalQuesClick(view: View) {
        FastClickUtils.addClickAlpha(view)
        QuesFavouriteActivity.launch(this, quesId)
    }

    private fun saveTeacherSolution() {
        val absoluteImagePath = fragment.getAbsoluteImagePath() // 老师已上传完成的路径
        val upLoadSolutionContent = fragment.getUpLoadSolutionContent() // 现在最新的输入的讲评内容
        val primitiveSolutionContent = fragment.primitiveSolutionContent //老师最初的讲评内容
        val primitiveImagePath = fragment.primitiveImagePath // 老师最初的讲评图片
        val upLoadImagePath = fragment.getUpLoadImagePath() //上传过程中老师已上传成功的路径
        val imagePath = fragment.getImagePath()   // 老师修改后当前讲评集合
        val upLoadCompressPath = fragment.getUpLoadCompressPath() // 压缩后的图片集合
        // 如果老师的讲评和最初的讲评内容没有变化，且没有图片则提示没有修改不用上传
        if (primitiveSolutionContent == upLoadSolutionContent &&
            upLoadImagePath.isEmpty() &&
            primitiveImagePath == imagePath){
            // With no change, only the finish button (actionSave 1) warns "not modified"; back
            // finishes at once without saving.
            if (actionSave == 1)
                FeedBackDialogManager.showDialogWarning(this, "讲评未修改") else finish()
        }else{
            // Back with changes asks first. Cancel drops the edits and finishes. Ensure saves, and
            // finishing then waits for the success sequence.
            if (actionSave == 0){
                DialogHelper.showCommonSaveDialog(this,object :
                    DialogHelper.OnCommonListener{
                    override fun onCancel() {
                        this@TeaHomeworkReviewActivity.finish()
                    }
                    override fun onEnsure() {
                        saveComment(upLoadImagePath, absoluteImagePath, upLoadSolutionContent, upLoadCompressPath)
                    }
                })
            } else {
                // The finish button saves without asking.
                saveComment(upLoadImagePath, absoluteImagePath, upLoadSolutionContent, upLoadCompressPath)
            }
        }

    }
    // 上传图片
    private fun saveComment(
        upLoadImagePath: String,
        absoluteImagePath: String,
        upLoadSolutionContent: String,
        upLoadCompressPath: String,
    ){
        // No images are pending, so only the already uploaded paths are sent, turned into a JSON
        // list by getBackPath.
        if(upLoadImagePath.isEmpty()){
            saveTeacherSolutionHttp(upLoadSolutionContent, getBackPath(absoluteImagePath),paperId,quesId)
        }else{
            UserInfoBean.setTimeSpan(System.currentTimeMillis().toString())
            // upLoadCompressPath is JSON. It is flattened to a "|"-joined path string and split
            // back into one File per path.
            val upLoadImagePathAll = getUpLoadImagePathAll(upLoadCompressPath)
            val upLoadImageList = java.util.ArrayList<File>()
            for (index in 0 until upLoadImagePathAll.split("|").size) {
                val file = File(upLoadImagePathAll.split("|")[index])
                upLoadImageList.add(file)
            }
            // A result kept from an earlier upload is not delivered again.
            viewModel.putFtpImageSuccess.observeNew(this) {
                // Joins the returned URLs with "|" and puts earlier uploaded paths first. For
                // example, absoluteImagePath "a.jpg" and result [b.jpg, c.jpg] give
                // "a.jpg|b.jpg|c.jpg", which getBackPath turns into a three-item JSON list.
                var backImageUrl = ""
                for (index in it.indices) {
                    backImageUrl = if (backImageUrl.isEmpty()) it[index] else "$backImageUrl|${it[index]}"
                }
                if (absoluteImagePath.isNotEmpty()) {
                    backImageUrl = "$absoluteImagePath|$backImageUrl"
                }
                saveTeacherSolutionHttp(upLoadSolutionContent, getBackPath(backImageUrl),paperId,quesId)
            }
            // 图片上传失败
            viewModel.putFtpImageFail.observeNew(this) {
                // Failure stops here: no save request is sent, and this activity has not yet
                // opened a loading dialog.
                Toaster.show("讲评图片上传失败")
            }
            // Both observers are registered before the upload starts, so its result is caught.
            viewModel.putObjectTea(upLoadImageList)
        }

    }

    private fun saveTeacherSolutionHttp(
        upLoadSolutionContent: String, //最新输入的讲评内容
        imagePath: String?, //已上传成功的路径
        paperId: String,
        quesId: String
    ){
        Log.e("mySolution", "========HardSolution=============$upLoadSolutionContent")
        Log.e("mySolution", "========ImagePath=============$imagePath")
        // Shows the loading dialog that the result observers later update or dismiss. It then
        // sends a request built from the text, the image JSON, the fixed value 1 and layer.
        runOnUiThread {
            FeedBackDialogManager.showDialogLoading(this, "讲评保存中...")
            val layer = layer
            val paramsJson = PostBean.postHardSolutionJson(
                paperId,
                quesId,
                upLoadSolutionContent,
                imagePath,
                1,
                layer
            )
            viewModel.saveHardSolution(paramsJson)
        }
    }

    /**
     * Parses the compressed-image JSON and joins with "|" each item's src that passes isNotNull.
     * For example, items with src x and y give "x|y", and an empty list gives "".
     */
    private fun getUpLoadImagePathAll(imagePathAllSrc: String): String {
        val gson = Gson()
        val imagePathAllSrcJson = gson.fromJson(imagePathAllSrc, ImagePathListBean::class.java)
        var imagePathAll = ""
        for (i in 0 until imagePathAllSrcJson.size){
            val src = imagePathAllSrcJson[i].src
            if (src.isNotNull()){
                if (i == 0) imagePathAll = src else imagePathAll = "$imagePathAll|$src"
            }
        }
        return imagePathAll
    }

    /**
     * Works the reverse way of getUpLoadImagePathAll: it splits a "|"-joined path string into
     * ImagePathListBeanItem entries and serializes them with Gson. Null or empty input, or a
     * result that serializes to "[]", returns "", so the request then carries an empty image
     * value.
     */
    private fun getBackPath(successBackPath:String?):String{
        val imagePathListBean = ImagePathListBean()
        if (successBackPath.isNullOrEmpty()) return ""
        // The loop count is getStringFrequency of "|" plus one; each pass takes the split segment
        // at that index.
        for (index in 0 until ZenrerenUtils.getStringFrequency(successBackPath, "|")+1){
            val src = successBackPath.split("|")[index]
            if (src.isNotNull()){
                val imagePathListBeanItem = ImagePathListBeanItem(src)
                imagePathListBean.add(imagePathListBeanItem)
            }
        }
        val gson = Gson()
        var imagePathAll = gson.toJson(imagePathListBean)
        return if (imagePathAll == "[]") "" else imagePathAll
    }
}
