/*
 * Downloads a file over HTTP into a folder on external storage and, if the progress dialog is
 * still showing at the end, shares the saved file. The folder and the empty target file are
 * created first. The response body is then copied in 1024-byte chunks, and the streams and
 * connection are closed in the finally block whatever the outcome.
 */
package com.zenreren.znbkk.base.helper

import android.app.Dialog
import android.content.Context
import android.os.Environment
import android.util.Log
import com.zenreren.znbkk.base.utils.ExportUtil
import com.zenreren.znbkk.base.utils.ZenrerenUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

object DownLoadHelp {
    /**
     * @param dialog 显示下载压缩数据进度话框
     * @param downLoadPath 下载分享压缩文件地址
     * @param localPath 本地保存路径
     * @return 下载是否成功
     */
    fun downLoadShareZip(context:Context,dialog:Dialog, downLoadPath: String,localPath: String): Boolean {
        // Returns false before touching storage when external storage is not mounted.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        } else {
            Log.i("下载Audio压缩文件", " 未安装 SD 卡")
            return false
        }

        val sdPath = Environment.getExternalStorageDirectory()
        val myPath = File(sdPath.absolutePath + File.separator + localPath)

        Log.i("下载Audio压缩文件", "文件保存的真正目录： $myPath")
        val FILE = myPath.toString() //下载 本地保存目录
        val filePath = downLoadPath.substring(downLoadPath.lastIndexOf("/")) //下载文件的路径
        val showPath = "$FILE/$filePath"
        //先判断有没该存储文件夹，没则创建
        //判断是否存在存储目录
        if (!myPath.exists()) {
            Log.i("下载Audio压缩文件", "创建 存储文件夹")
            myPath.mkdirs()
        }

        val fileName = downLoadPath.substring(downLoadPath.lastIndexOf("/") + 1) //获取文件名
        //创建文件
        val file = File(myPath, fileName)
        Log.i("下载Audio压缩文件", "file: $file")
        //判断文件是否存在
        if (!file.exists()) {
            try {
                Log.i("下载Audio压缩文件", "创建文件")
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        var `is`: InputStream? = null
        var os: FileOutputStream? = null
        var con: HttpURLConnection? = null
        try {
            val urlstr: URL = URL(downLoadPath)
            con = urlstr.openConnection() as HttpURLConnection
            con.connect()
            // Any status other than 200 shows a toast, dismisses the dialog and returns false; the
            // finally block still disconnects.
            if (con.responseCode != HttpURLConnection.HTTP_OK) {
                ZenrerenUtils.showShort(context, "网络异常，导出试卷失败")
                dialog.dismiss()
                return false
            }
            Log.i("下载Audio压缩文件", "文件大小： " + con.contentLength)
            `is` = con.inputStream

            os = FileOutputStream(file)

            val bytes = ByteArray(1024)
            //读几个字节
            var len: Int

            //不断读写
            while ((`is`.read(bytes).also { len = it }) != -1) {
                os.write(bytes, 0, len)
                Log.i("下载Audio压缩文件", "文件下载进度=======" + bytes.size)
            }
            Log.i("下载Audio压缩文件", "文件下载 成功")
            // Sharing happens only while the dialog is visible, so if the dialog was dismissed
            // elsewhere the method still returns true but shares nothing.
            if (dialog.isShowing) {
                dialog.dismiss()
                ExportUtil.shareFile(context, showPath)
            }
            return true
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            try {
                `is`?.close()
                os?.close()
                con?.disconnect()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
