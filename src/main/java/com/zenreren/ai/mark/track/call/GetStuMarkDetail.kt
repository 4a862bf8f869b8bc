/*
 * Posts the task id, the filters and the paging as a JSON map to the marking server's
 * student-detail endpoint and parses the WsData answer into a StuMarkDetail. Success and failure
 * both reach the callback through Global.runOnUiThread, and a callback that reports itself
 * cancelled at that moment gets nothing.
 */
package com.zenreren.ai.mark.track.call

import com.zenreren.ai.mark.track.bean.StuMarkDetail
import com.zenreren.ai.test.base.bean.WsData
import com.zenreren.ai.test.base.lib.Global
import com.zenreren.ai.test.base.lib.JsonUtil
import com.zenreren.ai.test.base.net.BaseCall
import com.zenreren.ai.test.base.net.http.HttpResponseCallback
import com.zenreren.ai.test.base.net.http.OkHttpUtils

/**
 * One page of the students' answer papers of a marking task, filtered by marking state, class and
 * (when not empty) a student's name. Delivered on the UI thread.
 */
class GetStuMarkDetail : BaseCall<GetStuMarkDetail.Param, StuMarkDetail, String>(), HttpResponseCallback {

    class Param {
        var taskId = ""
        var stuMarkStateId = ""
        var classId = ""
        /** 1-based. */
        var pageIndex = 1
        var pageSize = 20
        var keyword = ""
    }

    override fun request(baseUrl: String?, params: Param) {
        val json = JsonUtil.toJson(
            mapOf(
                "TaskId" to params.taskId, "StuMarkStateId" to params.stuMarkStateId,
                "ClassId" to params.classId, "PageIndex" to params.pageIndex,
                "PageSize" to params.pageSize, "Keyword" to params.keyword
            )
        )
        OkHttpUtils.getInstance().doPost(
            baseUrl + "api/AiMark/GetStuMarkDetail", headerNames, headerValues, null, null, json, this
        )
    }

    override fun onSucceed(data: String) {
        val result = JsonUtil.parseJson(data, WsData::class.java)
        // The detail is parsed only from an answer the server marks right; otherwise it stays
        // null.
        val detail = if (result != null && result.isRight)
            JsonUtil.parseJson(result.getData("751"), StuMarkDetail::class.java) else null
        if (detail == null) {
            // Every bad answer goes through onFailed, so it is also delivered on the UI thread;
            // the message is the server's msg, or "data null" when the answer could not be read or
            // had no message.
            onFailed(result?.msg ?: "data null")
            return
        }
        Global.runOnUiThread {
            // isCancel is checked on the UI thread at delivery, so a cancel that comes after the
            // response has arrived still drops it.
            mCallback?.takeIf { !it.isCancel }?.onSuccess(detail, null)
        }
    }

    override fun onFailed(msg: String) {
        Global.runOnUiThread {
            mCallback?.takeIf { !it.isCancel }?.onFailure(msg)
        }
    }
}
