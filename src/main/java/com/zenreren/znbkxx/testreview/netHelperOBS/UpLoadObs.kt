/*
 * Uploads local image and audio files to an object-storage endpoint by posting each one as a
 * multipart form, blocking the calling thread until each request returns. Each upload builds its
 * own OkHttp client with UpLoadInterceptor and a Retrofit UploadService. It then sends the file
 * plus an ObjectKey built from UserInfoBean.SysOBSRelativePathToC, a media folder,
 * CurrentUser.SchoolID and the file name. Results reach the caller only through OnUpLoadListener,
 * invoked on the same thread from inside runBlocking, and a response code of 1 counts as success.
 */
package com.zenreren.znbkxx.testreview.netHelperOBS

import android.util.Log
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ObsBaseResponse
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.net.URLConstant
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object UpLoadObs {
    interface OnUpLoadListener {
        // 上传成功的回调
        fun upLoadSuccess(callbackPath: String)

        // 上传失败的回调
        fun upLoadFail()
    }

    // 上传图片列表，逐张上传
    fun uploadImagesSequentially(
        imageFiles: List<File>,
        bucketName: String,
        timeSpan: String,
        schoolId: String,
        localCache: Boolean,
        listener: OnUpLoadListener
    ) {
        // runBlocking lets the suspend putObject be called from ordinary code, and it holds the
        // caller's thread until every file has been posted in list order.
        runBlocking {
            val interceptor = UpLoadInterceptor()
            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl(URLConstant.URL_U11)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            Log.e("你姥姥的YYY", "需要上传的图片数量==========：${imageFiles.size}")

            val uploadService = retrofit.create(UploadService::class.java)
            // Collects the returned paths joined by a pipe, so after two successes returning a and
            // b it holds a|b.
            var myPath = ""
            // An empty list runs no iterations, so neither callback fires.
            imageFiles.forEachIndexed { index, file ->

                // 使用File作为表单的部分
                val imgPath = "${UserInfoBean.SysOBSRelativePathToC}/pictures/${CurrentUser.SchoolID}/${file.name}"
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        name = "File",
                        filename = file.name,
                        body = RequestBody.create("application/octet-stream".toMediaType(), file)
                    )
                    .addFormDataPart(name = "ObjectKey", value = imgPath)
                    .build()


                try {
                    // 同步调用putObject方法

                    val response: ObsBaseResponse<String> =
                        uploadService.putObject(bucketName, timeSpan, schoolId, localCache, requestBody)

                    // Code 1 is the only value treated as success; any other code is logged with
                    // the server's message and reported as failure.
                    if (response.code == 1) {
                        Log.e("你姥姥的", "Image ${index + 1} uploaded successfully: ${response.data}")
                        myPath = if (myPath.isEmpty()) {
                            response.data
                        } else {
                            "$myPath|${response.data}"
                        }
                        // 如果是最后一张
                        if (index == imageFiles.size - 1) {
                            // Success is reported once, only when the last file's upload returns
                            // code 1, carrying every path collected so far.
                            listener.upLoadSuccess(myPath)
                        }
                    } else {
                        Log.e("你姥姥的", "Failed to upload image ${index + 1}: ${response.message}")
                        listener.upLoadFail()
                    }
                } catch (e: Exception) {
                    // Network errors and exceptions thrown by Retrofit, such as an HttpException
                    // for a non-2xx status, land here and are reported as failure.
                    Log.e("你姥姥的", "Error uploading image ${index + 1}: ${e.message}")
                    listener.upLoadFail()
                }
            }
        }
    }

    // 依次上传多个音频文件：全部成功后回调最后一个路径，任一失败即回调失败
    fun uploadAudiosSequentially(
        audioFiles: List<File>,
        bucketName: String,
        timeSpan: String,
        schoolId: String,
        localCache: Boolean,
        listener: OnUpLoadListener
    ) {
        // An empty list makes audioFiles[0] throw IndexOutOfBoundsException. While files remain,
        // each success recurses on the rest of the list, so with three files the caller receives
        // only the third file's path.
        uploadAudioSequentially(audioFiles[0], bucketName, timeSpan, schoolId, localCache, object : OnUpLoadListener {
            override fun upLoadSuccess(callbackPath: String) {
                if (audioFiles.size > 1) {
                    // The recursive call runs inside the previous file's runBlocking, so the
                    // nesting grows one level per file.
                    uploadAudiosSequentially(audioFiles.drop(1), bucketName, timeSpan, schoolId, localCache, listener)
                } else {
                    listener.upLoadSuccess(callbackPath)
                }
            }

            // A failure ends the chain, and later files are not uploaded.
            override fun upLoadFail() {
                listener.upLoadFail()
            }
        })
    }

    // 上传单个音频文件
    fun uploadAudioSequentially(
        audioFile: File,
        bucketName: String,
        timeSpan: String,
        schoolId: String,
        localCache: Boolean,
        listener: OnUpLoadListener
    ) {
        // Blocks the calling thread for one request, and the listener runs before runBlocking
        // returns.
        runBlocking {
            val interceptor = UpLoadInterceptor()
            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl(URLConstant.URL_U11)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val uploadService = retrofit.create(UploadService::class.java)

            // 使用File作为表单的部分
            val audioPath = "${UserInfoBean.SysOBSRelativePathToC}/audio/${CurrentUser.SchoolID}/${audioFile.name}"
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    name = "File",
                    filename = audioFile.name,
                    body = RequestBody.create("application/octet-stream".toMediaType(), audioFile)
                )
                .addFormDataPart(name = "ObjectKey", value = audioPath)
                .build()

            try {
                // 同步调用putObject方法
                val response: ObsBaseResponse<String> =
                    uploadService.putObject(bucketName, timeSpan, schoolId, localCache, requestBody)
                if (response.code == 1) {
                    Log.e("你姥姥的", "Audio uploaded successfully: ${response.data}")
                    // The server's data string is passed on unchanged as the stored path.
                    listener.upLoadSuccess(response.data)
                } else {
                    Log.e("你姥姥的", "Failed to upload Audio: ${response.message}")
                    listener.upLoadFail()

                }
            } catch (e: Exception) {
                Log.e(
                    "你姥姥的", "Error uploading Audio: ${e.message}"
                )
                listener.upLoadFail()
            }
        }
    }
}
