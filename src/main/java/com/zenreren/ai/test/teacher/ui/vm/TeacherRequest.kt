package com.zenreren.ai.test.teacher.ui.vm

import android.text.TextUtils
import com.zenreren.ai.test.base.bean.WsData
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.JsonUtil
import com.zenreren.ai.test.base.net.http.HttpResponseCallback
import com.zenreren.ai.test.base.net.http.OkHttpUtils2

internal const val MSG_FAIL = "数据走丢了，再找找看"

private val sHttp = OkHttpUtils2(30)

/** A teacher API call that failed, with the message to show. */
internal class TeacherRequestException(msg: String) : Exception(msg)

/**
 * Posts json to the exam server's teacher API (subUrl under Constant.sSystemAddress) on the
 * calling thread, with the module's headers, and returns the AI exam's (751) data as JSON text.
 * A failed call or an answer that is not right throws, with the server's message when it gives one.
 */
internal fun postTeacher(subUrl: String, json: String): String? {
    var body: String? = null
    sHttp.doPost(
        Constant.sSystemAddress + subUrl,
        arrayOf("Content-Type", "User-Agent", "lg_token"),
        arrayOf("application/json", "Android", Constant.sToken),
        null, null, json,
        object : HttpResponseCallback {
            override fun onSucceed(data: String?) {
                body = data
            }

            override fun onFailed(msg: String?) {
                // the body stays null: the call failed
            }
        }, true
    )
    val wsData = JsonUtil.parseJson(body, WsData::class.java)
        ?: throw TeacherRequestException(MSG_FAIL)
    if (!wsData.isRight) {
        throw TeacherRequestException(if (TextUtils.isEmpty(wsData.msg)) MSG_FAIL else wsData.msg)
    }
    return wsData.getData("751")
}

/** postTeacher with the form of keys and values as a JSON object. */
internal fun postTeacher(subUrl: String, keys: Array<String>, values: Array<String>): String? =
    postTeacher(subUrl, JsonUtil.toJson(keys, values))

/** The 751 data read as clazz; throws when it is missing or unreadable. */
internal fun <T> postTeacherFor(subUrl: String, keys: Array<String>, values: Array<String>, clazz: Class<T>): T =
    JsonUtil.parseJson(postTeacher(subUrl, keys, values), clazz) ?: throw TeacherRequestException(MSG_FAIL)
