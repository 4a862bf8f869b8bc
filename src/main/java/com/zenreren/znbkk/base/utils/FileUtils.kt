/*
 * Helpers for local files and assets. The constructor creates the given directory path if it is
 * missing. createFile only builds a File object, deleteLocalFile removes a file or a whole tree
 * depth-first, and getFileJson reads an asset into a single string.
 */
package com.zenreren.znbkk.base.utils

import android.app.Activity
import android.util.Log

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

/**
 *描述：文件工具类
 *
 *
 */
class FileUtils(path: String) {

    /**
     * 默认构造方法，可以输入本地路径，如果目录不存在的情况下会创建目录
     *
     * @param path
     */
    init {
        val file = File(path)
        if (!file.exists())
            // mkdirs also creates any missing parent directories; its boolean result is not
            // checked.
            file.mkdirs()
    }

    /**
     * 创建本地文件对象
     * @param basePath
     * @param name
     * @return
     */
    fun createFile(basePath: String, name: String): File {
        // This only builds the path; nothing is created on disk.
        return File(basePath, name)
    }


    companion object {

        /**
         * 删除本地文件
         *
         * @param file
         * @return true 为文件存在并已删除 false 为文件不存在
         */
        fun deleteLocalFile(file: File): Boolean {
            // 如果文件路径所对应的文件存在，并且是一个文件，则直接删
            if (file.exists()) {
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    val files = file.listFiles()
                    // Children are deleted first, so the directory is empty by the time the delete
                    // call below runs on it.
                    for (tempFile in files) {
                        deleteLocalFile(tempFile)
                    }
                }
                file.delete()
                // This returns true whenever the file existed, whatever the delete calls returned.
                return true
            } else {
                return false
            }
        }

        /**
         * 从assest目录获取文件中的json数据
         */
        fun getFileJson(activity: Activity, fileName: String?): String {
            val stringBuilder = StringBuilder()
            try {
                val assetManager = activity.assets
                val bf = BufferedReader(
                    InputStreamReader(
                        assetManager.open(fileName!!)
                    )
                )
                try {
                    var line: String?
                    while (true){
                        line = bf.readLine()
                        if(line == null){//如果已经读完了跳出循环
                            break
                        }
                        // Lines are appended without separators, so "{" followed by "}" on the
                        // next line becomes "{}".
                        stringBuilder.append(line!!)
                        Log.d("AAA", line!!)
                    }
                } finally {
                    // The finally block closes the reader even when readLine throws.
                    bf.close()
                }

            } catch (e: IOException) {
                // On a missing asset or a read error, the text gathered so far is returned,
                // possibly an empty string.
                e.printStackTrace()
            }

            return stringBuilder.toString()
        }
    }
}
