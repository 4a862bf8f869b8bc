/*
 * Uploads several images, given as one "|"-separated path string, strictly one after another, and
 * reports a single result. upLoadImage resets the shared state and queues the first path.
 * postUpload hands each path to the handler through a short-lived thread, and handleMessage runs
 * doImagePost, whose success callback collects the returned path and queues the next image. After
 * the last image the listener gets all returned paths joined by "|"; any failed step calls
 * upLoadFail and no further images are sent. All state lives in this singleton, so a new
 * upLoadImage call restarts it.
 */
package com.zenreren.znbkxx.testreview.aboutImageAndAudio

import android.os.Handler
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.networkRequest.entity.ObsUploadBody
import com.zenreren.znbkk.base.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkk.base.utils.bindLifeCycle
import java.io.File

//以|分隔的多张图片依次进行网络请求上传
object aibkPhotoHwOBS {


    /**
     * Number of entries after splitting, e.g. "a.jpg|b.jpg" gives 2; an empty string still gives
     * 1.
     */
    var srcSize: Int = 0
    var currentIndex: Int = -1 //当前上传图片的序号

    private lateinit var obsFolder: String
    private lateinit var imagePathAll: String
    private lateinit var owner: LifecycleOwner
    private lateinit var mViewModel: MarkViewModel
    private lateinit var currentPath: String


    private var successBackPath: String = "" //多张图片返回的path

    private var upLoadListener: OnUpLoadListener? = null


    fun setUpLoadListener(upLoadListener: OnUpLoadListener?) {
        this.upLoadListener = upLoadListener
    }


    // 定义Handler
    var handler: Handler = object : Handler() {
        // msg.obj carries the path set in postUpload; the index check keeps a message from
        // starting an upload past the last entry.
        override fun handleMessage( msg: Message) {
            super.handleMessage(msg)
            if (currentIndex < srcSize) {
                doImagePost(msg.obj.toString())

            }
        }
    };

    interface OnUpLoadListener {

        fun upLoadSuccess(successBackPath: String)
        fun upLoadFail()


    }

    /**
     *
     * @param ownerX LifecycleOwner
     * @param mViewModelX MarkViewModel
     * @param obsFolderX String 文件传递的路径
     * @param imagePathAllX String 图片路径 图片的集合以|间隔开
     */
    fun upLoadImage(ownerX: LifecycleOwner, mViewModelX: MarkViewModel, obsFolderX: String, imagePathAllX: String) {
        this.owner = ownerX
        this.mViewModel = mViewModelX
        this.obsFolder = obsFolderX
        this.successBackPath = ""

        this.imagePathAll = imagePathAllX
        val strings = this.imagePathAll.split("|")
        srcSize = strings.size
        currentIndex = 0

        // Same as the first element of strings above.
        this.currentPath = this.imagePathAll.split("|")[currentIndex]

        postUpload(this.currentPath)
    }

    fun doImagePost(photoPath: String) {
        UserInfoBean.timeSpan = System.currentTimeMillis().toString()
        val photoName = photoPath.substring(photoPath.lastIndexOf("/") + 1)
        val savePath =
            obsFolder + "/pictures/" + CurrentUser.SchoolID + "/" + photoName
        //上传图片
        val upload = ObsUploadBody(File(photoPath), savePath)
        try {
            mViewModel.putObject(UserInfoBean.bucketName, upload).doOnSubscribe {

            }.bindLifeCycle(owner).subscribe(
                {
                    if (it.code == 1) {
                        //照片上传成功
                        if (it.data.isNotEmpty()) {
                            // Appends with "|" so the result mirrors the input order, e.g. "p1"
                            // and then "p1|p2".
                            successBackPath = if (successBackPath.isEmpty()) it.data else "$successBackPath|${it.data}"

                            // With srcSize 2, index 0 advances to 1 and posts the next path; at
                            // index 1 the chain ends with success.
                            if ((currentIndex < (srcSize - 1))) {//继续上传下一张图片
                                currentIndex++

                                this.currentPath =
                                    imagePathAll.split("|")[currentIndex]

                                postUpload(this.currentPath)
                            } else {
                                upLoadListener!!.upLoadSuccess(successBackPath)
                            }
                        } else {
                            // A failure leaves the remaining images unsent; successBackPath keeps
                            // earlier results until upLoadImage resets it.
                            upLoadListener!!.upLoadFail()
                        }
                    } else {
                        upLoadListener!!.upLoadFail()
                    }
                },
                {

                    upLoadListener!!.upLoadFail()
                }
            )
        } catch (e: InterruptedException) {
            e.printStackTrace()
            upLoadListener!!.upLoadFail()
        }
    }

    private fun postUpload(imagePath: String) {
        // The thread only posts the message; the upload itself starts in handleMessage.
        val t = Thread {
            val message = Message()
            message.obj = imagePath //多张图片是顺序
            handler.sendMessage(message)
        }
        t.start()
    }


}
