/*
 * In-memory log of at most 200 timestamped lines, shared by all threads through a lock on the
 * list.
 */
package org.zenreren.soft.input.pinyin

import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale

/**
 * @Desc 输入法操作记录，随日志上传
 */
object LogUtils {

    private const val MAX_RECORDS = 200
    private val mRecords = LinkedList<String>()

    @JvmStatic
    fun record(msg: String) {
        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, out of shared
        // state.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(Date())
        synchronized(mRecords) {
            mRecords.add("$time $msg")
            // The 201st add drops the oldest line, so the size never exceeds 200.
            if (mRecords.size > MAX_RECORDS) mRecords.removeFirst()
        }
    }

    @JvmStatic
    fun getAllRecords(): String = synchronized(mRecords) { mRecords.joinToString("\n") }
}
