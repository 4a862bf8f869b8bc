/*
 * Uploads a batch of local images one at a time to an object storage bucket through MarkViewModel
 * and collects the remote paths it returns. ftpUpLoadImage turns the JSON list into a pipe-joined
 * path string, resets the shared state and sends the first path through a worker thread to the
 * handler, whose handleMessage calls doImagePost. Each successful upload appends its remote path
 * and sends the next one; after the last one the listener gets the pipe-joined result. All state
 * lives in this singleton, so starting a second batch overwrites the index and paths of one still
 * running.
 */
package com.example.teacomment.manager

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.networkRequest.entity.ImagePathListBean
import com.zenreren.znbkk.base.networkRequest.entity.ImagePathListBeanItem
import com.zenreren.znbkk.base.networkRequest.entity.ObsUploadBody
import com.zenreren.znbkk.base.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkk.base.utils.ZenrerenUtils
import com.zenreren.znbkk.base.utils.bindLifeCycle
import com.zenreren.znbkk.base.utils.isNotNull
import java.io.File

object UpLoadPicturesOBS {

    /***************从相册返回路径集合***********/
    private lateinit var imagePathAll: String

    /***************通用文件夹路径***********/
    private lateinit var obsFolder: String

    /***************OBS返回的路径集合***********/
    private var successBackPath: String = ""

    /***************绑定生命周期的owner***********/
    private lateinit var owner: LifecycleOwner
    private lateinit var mViewModel: MarkViewModel
    /**
     * Index into imagePathAll of the file being uploaded; -1 until the first batch starts.
     */
    var currentIndex = -1
    private lateinit var currentPath: String

    /***************图片集合大小***********/
    var srcSize = 0
    /**
     * Must be set before an upload finishes: doImagePost calls it with !!, which throws when it is
     * null.
     */
    private var upLoadListener: OnUpLoadListener? = null

    /**
     * The no-argument Handler binds to the Looper of the thread that first touches this object, so
     * that thread needs a Looper, and doImagePost runs on it.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val imagePath: String = msg.obj.toString()
            if (currentIndex < srcSize) {
                doImagePost(imagePath)
            }
        }
    }

    /**
     * Example: "a|b" has one "|", so two items are built and serialized as a JSON array of two
     * ImagePathListBeanItem. Empty input, or only null entries, returns "".
     */
    fun getBackPath(successBackPath: String): String {
        val imagePathListBeans: MutableList<ImagePathListBeanItem> = ArrayList()
        val backPath: String
        backPath = if (successBackPath.isNotEmpty()) {
            val imageFrequency = ZenrerenUtils.getStringFrequency(successBackPath, "|") + 1
            for (i in 0 until imageFrequency) {
                val src: String? = ZenrerenUtils.returnArray(successBackPath, "|", 1)[i]
                if (src.isNotNull()) {
                    val imagePathSrc = src!!
                    imagePathListBeans.add(ImagePathListBeanItem(imagePathSrc))
                }
            }
            val strBackPath = Gson().toJson(imagePathListBeans)
            // An empty list serializes to "[]"; it is mapped to "" so callers get the same value
            // as for empty input.
            if (strBackPath == "[]") "" else strBackPath
        } else {
            ""
        }
        return backPath
    }

    /**
     * 获取上传图片路径字符串
     */
    private fun getUpLoadImagePathAll(imagePathAllSrc: String): String {
        var pathsAll = ""
        val imagePathListBean = Gson().fromJson(
            imagePathAllSrc,
            ImagePathListBean::class.java
        )
        // Entries with a null src are skipped; e.g. sources "x" and "y" give "x|y".
        for (i in 0 until imagePathListBean.size) {
            val pathString =
                imagePathListBean[i].src
            if (pathString.isNotNull()) {
                pathsAll += if (i == 0) {
                    pathString
                } else {
                    "|$pathString"
                }
            }
        }
        return pathsAll
    }

    /**
     * obs上传主方法
     */
    @SuppressLint("CheckResult")
    fun ftpUpLoadImage(
        ownerX: LifecycleOwner,
        mViewModelX: MarkViewModel,
        imagePathAllSrcX: String,
        obsFolderX: String
    ) {
        owner = ownerX
        mViewModel = mViewModelX
        obsFolder = obsFolderX
        // Clearing this keeps paths from an earlier batch out of this batch's result.
        successBackPath = ""
        imagePathAll = getUpLoadImagePathAll(imagePathAllSrcX)
        // The count is the number of separators plus one, e.g. "x|y|z" gives 3.
        srcSize = ZenrerenUtils.getStringFrequency(imagePathAll, "|") + 1
        currentIndex = 0
        currentPath = ZenrerenUtils.returnArray(imagePathAll, "|", 1)[currentIndex]
        // The upload starts asynchronously, so this method returns before any file is sent.
        test(currentPath)
    }

    @SuppressLint("CheckResult")
    fun doImagePost(photoPath: String) {
        // The current time is stored in the shared UserInfoBean before each request.
        UserInfoBean.timeSpan = System.currentTimeMillis().toString()
        val photoName = photoPath.substring(
            photoPath.lastIndexOf("/") + 1
        )
        // Example: "/sdcard/DCIM/a.jpg" with folder "mark" becomes
        // "mark/pictures/<SchoolID>/a.jpg"; files with the same name overwrite each other's key.
        val path = "$obsFolder/pictures/" + CurrentUser.SchoolID + "/" + photoName
        val obsUploadBody = ObsUploadBody(File(photoPath), path)
        try {
            mViewModel.ftpUpLoadImage(UserInfoBean.bucketName, obsUploadBody)
                .doOnSubscribe { }.bindLifeCycle(
                    owner
                ).subscribe({ result ->
                    if (result.code == 1) {
                        // Result code 1 means success, and the first element of data is taken as
                        // the remote path.
                        val backPath = (result.data as List<*>)[0] as String
                        successBackPath = if (successBackPath.isEmpty()) {
                            backPath
                        } else {
                            "$successBackPath|$backPath"
                        }
                        // With srcSize 3, successes at index 0 and 1 send the next file, and
                        // success at index 2 reports the joined paths.
                        if (currentIndex < srcSize - 1) {
                            currentIndex++
                            currentPath = ZenrerenUtils.returnArray(imagePathAll, "|", 1)[currentIndex]
                            test(currentPath)
                        } else {
                            upLoadListener!!.upLoadSuccess(successBackPath)
                        }
                    } else {
                        // Any failure ends the chain: later files are not uploaded and paths
                        // collected so far are not reported.
                        upLoadListener!!.upLoadFail()
                    }
                }) { throwable ->
                    upLoadListener!!.upLoadFail()
                }
        } catch (e: InterruptedException) {
            // Only an InterruptedException thrown while building the request lands here; stream
            // errors go to the error lambda above.
            e.printStackTrace()
            upLoadListener!!.upLoadFail()
        }
    }

    /**
     * 通过子线程把图片路径发送到handler，再发起上传
     */
    private fun test(imagePath: String?) {
        // The path is posted from a new thread, so the next doImagePost runs on the handler's
        // thread and not inside the subscriber callback.
        val thread = Thread(Runnable {
            val msg = Message()
            msg.obj = imagePath
            handler.sendMessage(msg)
        })
        thread.start()
    }

    fun setUpLoadListener(upLoadListener: OnUpLoadListener?) {
        this.upLoadListener = upLoadListener
    }

    interface OnUpLoadListener {
        fun upLoadFail()
        /**
         * Receives the remote paths joined by "|" in upload order; getBackPath converts this
         * string into a JSON list.
         */
        fun upLoadSuccess(successBackPath: String)
    }
}
