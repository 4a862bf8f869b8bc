/*
 * Posts JSON to the marking server for the overview view models and reduces the WsData answer to a
 * pair: the payload and null when the server marks the answer right, or null and a message
 * otherwise. The work runs on the IO dispatcher, and the pair returned is whatever the callbacks
 * or the catch left in answer when doPost returns.
 */
package com.zenreren.ai.mark.overview.vm

import com.zenreren.ai.test.base.bean.WsData
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.JsonUtil
import com.zenreren.ai.test.base.net.http.HttpResponseCallback
import com.zenreren.ai.test.base.net.http.OkHttpUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The marking server's calls of the overview screens: a JSON post, answered in WsData. */
internal object MarkApi {

    private val mHttp = OkHttpUtils2(20)

    /** The payload of the answer, or why the call failed. */
    suspend fun post(subUrl: String, params: Map<String, Any?>): Pair<String?, String?> =
        withContext(Dispatchers.IO) {
            // Starts as the default failure, so a call that neither callback answered still yields
            // a message.
            var answer: Pair<String?, String?> = Pair(null, "请求失败")
            try {
                // Header names and values are matched by position, and the token header carries
                // Constant.sToken.
                mHttp.doPost(Constant.sMarkSystemAddress + subUrl,
                    arrayOf("Content-Type", "User-Agent", "lg_token"),
                    arrayOf("application/json", "Android", Constant.sToken),
                    null, null, JsonUtil.toJson(params), object : HttpResponseCallback {
                        override fun onSucceed(data: String) {
                            val wsData = JsonUtil.parseJson(data, WsData::class.java)
                            answer = if (wsData != null && wsData.isRight) Pair(wsData.getData("751"), null)
                            else Pair(null, wsData?.msg ?: "请求失败")
                        }

                        override fun onFailed(msg: String) {
                            answer = Pair(null, msg)
                        }
                    }, true)
            } catch (e: Exception) {
                answer = Pair(null, e.message ?: "请求失败")
            }
            answer
        }
}
