/*
 * Loads a paged list of student papers and exports paper packets, passing each repository result
 * to executeResponse with a success block that fills LiveData and a failure block that posts the
 * result message to errorMsg. An export takes the file name from the text after the last "/" of
 * the returned URL and builds a folder of external Downloads, then CurrentUser.UserID, then layer.
 * If that file already exists, its path is published at once. Otherwise downLoadFile fetches it
 * with OkHttp and publishes the path once it is written.
 */
package com.example.middlereviewhomework.netHelp

import android.app.Application
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.example.middlereviewhomework.netHelp.data.PaperList
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * @Description: 期中阅卷viewModel
 */

class MiddleReviewViewModel(application: Application) : BaseViewModel(application) {

    private val repository: MiddleReviewRepository by lazy {
        MiddleReviewRepository()
    }

    val paperList = MutableLiveData<PaperList>()

    /**
     * Full local path of the exported packet, set either for a file already on disk or after a
     * download completes.
     */
    val exportPath = MutableLiveData<String>()

    fun getStuPaperList(layer: Int, search: String, state: Int, pageSize: Int, pageIndex: Int) {
        launch {
            val result =
                repository.getStuPaperList(layer, search, state, pageSize, pageIndex)
            repository.executeResponse(result, {
                paperList.value = result.data
            }, {
                errorMsg.value = result.message
            })
        }
    }

    fun exportPaperPacket(layer: Int, paperID: String, setID: String) {
        launch {
            val result = repository.exportPaperPacket(paperID, setID)
            repository.executeResponse(result, {
                val fileName = result.data.substring(result.data.lastIndexOf("/") + 1)
                val filePath = Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + CurrentUser.UserID +"/"+layer
                // A file found here is reused without downloading; failed writes delete their
                // file, so a leftover from an error is not picked up.
                if (!File(filePath, fileName).exists()) {
                    downLoadFile(filePath, result.data)
                } else {
                    exportPath.value = filePath + "/" + fileName
                }
            }, {
                errorMsg.value = result.message
            })
        }
    }

    /**
     * Same flow as exportPaperPacket, but the request needs only the paper ID.
     */
    fun exportDictationPaperPacket(layer: Int, paperID: String) {
        launch {
            val result = repository.exportDictationPaperPacket(paperID)
            repository.executeResponse(result, {
                val fileName = result.data.substring(result.data.lastIndexOf("/") + 1)
                val filePath = Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + CurrentUser.UserID +"/"+layer
                if (!File(filePath, fileName).exists()) {
                    downLoadFile(filePath, result.data)
                }else {
                    exportPath.value = filePath + "/" + fileName
                }
            }, {
                errorMsg.value = result.message
            })
        }
    }

    /**
     * Runs the request and file writing on Dispatchers.IO and copies the body in 2048-byte chunks.
     * It publishes the path only after withContext returns, so the LiveData is set outside the IO
     * block.
     */
    private suspend fun downLoadFile(folder: String, url: String) {
        launch {
            var inputStream: InputStream? = null
            var saved = false
            val fileName = url.substring(url.lastIndexOf("/") + 1)
            withContext(Dispatchers.IO) {
                val request = Request.Builder().url(url).build()
                val call = OkHttpClient().newCall(request)
                // execute blocks until the response arrives, which is why it sits inside the IO
                // context.
                val response = call.execute()
                val body = response.body
                inputStream = body?.byteStream()
                val buf = ByteArray(2048)
                var len: Int
                var fos: FileOutputStream? = null
                val downLoadFile = File(folder, fileName)
                try {
                    // A non-2xx response throws IllegalStateException, so the catch below deletes
                    // the file and saved stays false.
                    check(response.isSuccessful)
                    // 储存下载文件的目录
                    val file = File(folder)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    downLoadFile.createNewFile()
                    fos = FileOutputStream(downLoadFile)
                    // also stores each read count in len; -1 marks the end of the stream.
                    while (inputStream!!.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)
                    }
                    fos.flush()
                    saved = true
                } catch (e: Exception) {
                    e.printStackTrace()
                    downLoadFile.delete()
                } finally {
                    try {
                        inputStream?.close()
                        fos?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Only a fully flushed file updates exportPath; on failure the value is left as it
            // was.
            if (saved) {
                exportPath.value = "$folder/$fileName"
            }

        }
    }
}
