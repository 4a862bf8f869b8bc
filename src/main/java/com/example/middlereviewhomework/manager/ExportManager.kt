/*
 * Turns a file into a Uri that the app handling the given Intent can open, picking the scheme by
 * Android version.
 */
package com.example.middlereviewhomework.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object ExportManager {

    fun isSeven(context: Context, file: File, intent: Intent): Uri {
        val uri: Uri
        //如果手机版本是7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //通过FileProvider创建一个content类型的Uri
            // getUriForFile throws IllegalArgumentException unless this authority matches a
            // FileProvider declared in the manifest whose paths cover the file.
            uri = FileProvider.getUriForFile(context, "com.zenreren.aiLessonPreparatio.student.fileprovider", file)
            //给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            uri = Uri.fromFile(file)
        }
        return uri

    }
}
