/*
 * Downloads a URL into a file through OkHttp and reports progress, success or failure to an
 * OnDownloadListener. permissionsDownLoad checks the storage permissions first, then builds the
 * target directory from the external cache dir and a flag. It takes the file name from the URL's
 * last segment. downFile wires a listener that logs each event, shares the finished file on a new
 * thread and posts a failure toast to the main thread. A lazily created companion instance lets
 * callers reuse one DownloadUtils.
 */
package com.example.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.app.ActivityCompat

import com.zenreren.znbkk.base.utils.PermissionsXUtils
import com.zenreren.znbkk.base.utils.ShareFileUtils
import com.zenreren.znbkk.base.utils.ToastUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadUtils {
    /**
     * This is the client that performs the asynchronous download in download(). Reusing it keeps
     * its connection pool across calls.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient()

    /**
     * 可以根据需要设置一个下载文件保存地址，下载完毕后会回调给调用者
     * @param url 下载连接
     * @param destFileDir 下载的文件储存目录
     * @param destFileName 下载文件名称
     * @param listener 下载监听
     */
    fun download(
        url: String?, destFileDir: String?, destFileName: String?,
        listener: OnDownloadListener
    ) {
        // A null url throws NullPointerException here, before any request is sent.
        val request: Request = Request.Builder().url(url!!).build()
        val client = OkHttpClient() //创建Okhttp
        val thread = Thread(Runnable {
            try {
                client.newCall(request).execute().close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        })
        thread.start()

        // enqueue returns at once. Both callbacks run on an OkHttp worker thread, so listener
        // methods are never called on the main thread.
        val call: Call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onDownloadFailed(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // The directory is created with mkdirs before the file is opened, so
                // FileOutputStream does not fail on a missing parent path.
                val dir = File(destFileDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(dir, destFileName)
                try {
                    // A non-2xx response is closed and turned into an IOException. The catch below
                    // then routes it to onDownloadFailed, and no file content is written.
                    if (!response.isSuccessful) {
                        response.close()
                        throw IOException("HTTP " + response.code)
                    }
                    val body = response.body!!
                    // contentLength is -1 when the server sends no length. The total > 0 check
                    // then suppresses progress reports, but the copy still runs.
                    val total = body.contentLength()
                    body.byteStream().use { input ->
                        FileOutputStream(file).use { output ->
                            val buf = ByteArray(2048)
                            var sum = 0L
                            var len: Int
                            while (input.read(buf).also { len = it } != -1) {
                                output.write(buf, 0, len)
                                sum += len
                                if (total > 0) {
                                    // The percentage is computed in Long before narrowing to Int
                                    // to avoid overflow. For example, sum 1024 and total 4096 give
                                    // 102400 / 4096 = 25.
                                    listener.onDownloading((sum * 100 / total).toInt())
                                }
                            }
                            output.flush()
                        }
                    }
                    // Success is reported only after both streams are closed by use. The file is
                    // therefore complete on disk when the listener receives it.
                    listener.onDownloadSuccess(file)
                } catch (e: Exception) {
                    listener.onDownloadFailed(e)
                }
            }
        })
    }

    /**
     * 权限申请 下载视频
     * @param context
     * @param httpUrl
     * @param flag
     */
    fun permissionsDownLoad(context: Context, httpUrl: String, flag: String) {
        // When permissions are missing, only the request is made and nothing is downloaded. The
        // caller has to invoke this again after the permission result. The context must be an
        // Activity, or the cast throws.
        if (PermissionsXUtils.lacksPermissions(context, *PermissionsXUtils.permsLocationDownLoad)) {
            ActivityCompat.requestPermissions(
                (context as Activity),
                PermissionsXUtils.permsLocationDownLoad,
                PermissionsXUtils.RESULT_CODE_LOCATION

            )
        } else {
            val path = "${DownFullVideoPath(context)}/${flag}"
            // This takes everything after the last slash, so "a/b/c.mp4" yields "c.mp4". A URL
            // with no slash gives index -1 + 1 = 0, which is the whole string.
            val loadName = httpUrl.substring(httpUrl.lastIndexOf("/") + 1)
            downFile(context, httpUrl, path, loadName)
        }
    }

    /**
     * 下载文件
     * @param context
     * @param httpUrl
     * @param filepath
     * @param filename
     */
    fun downFile(context: Context, httpUrl: String, filepath: String, filename: String) {
        download(httpUrl, filepath, filename, object : OnDownloadListener {
            override fun onDownloadSuccess(file: File?) {
                Log.i("LZ---", "onDownloadSuccess:.........文件下载成功............" + file!!.getName())
                Log.i("LZ---", "onDownloadSuccess:.........文件下载成功AAA............" + file.getPath())
                // Sharing is started on a separate thread rather than on the OkHttp callback
                // thread that delivered success.
                Thread(Runnable {
                    ShareFileUtils.shareFile(context, file.getPath())
                }).start()
            }

            override fun onDownloading(progress: Int) {
                // Progress arrives on the OkHttp thread, so only logging is done here. Touching
                // views would need a main-thread post like the one in onDownloadFailed.
                Log.i("LZ---", "onDownloading:.........文件下载中.........." + progress)
            }

            override fun onDownloadFailed(e: Exception?) {
                Log.e("lz---", "onDownloadFailed:.........文件下载失败...........")
                Handler(Looper.getMainLooper()).post {
                    // The toast is shown on the main thread, whose Looper serves it.
                    ToastUtils.showToast("文件下载失败")
                }
            }
        })

    }

    /**
     * 下载回调
     */
    interface OnDownloadListener {
        /**
         * 下载成功
         */
        fun onDownloadSuccess(file: File?)

        /**
         * @param progress
         * 下载进度
         */
        fun onDownloading(progress: Int)

        /**
         * 下载失败
         */
        fun onDownloadFailed(e: Exception?)
    }

    /**
     * 获取 下载路径
     */
    fun DownFullVideoPath(context: Context): String {
        var fullPath: String = ""

        // Both branches read getExternalCacheDir. A null cache dir, for example when external
        // storage is unavailable, throws at the !!.
        if (Build.VERSION.SDK_INT >= 29) {
            fullPath = context!!.getExternalCacheDir()!!.path
        } else if (Build.VERSION.SDK_INT < 29) {
            fullPath = context!!.getExternalCacheDir()!!.absolutePath
        }

        return fullPath

    }


    companion object {
        private var downloadUtils: DownloadUtils? = null
        /**
         * The instance is created on the first call and returned unchanged on every later call.
         */
        fun get(): DownloadUtils? {
            if (downloadUtils == null) {
                downloadUtils = DownloadUtils()
            }
            return downloadUtils
        }
    }
}
