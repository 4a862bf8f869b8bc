/*
 * Runs the notes screen's network and page-building work in one coroutine. Intents sent to
 * userIntent are handled one at a time, in arrival order, and each branch sends one reply on
 * uiState. Fetching builds a GET with query parameters, and saving posts a JSON body. Both go
 * through call, which runs the blocking OkHttp request on the IO dispatcher and reduces the
 * outcome to a pair of payload or error message. NoteUtil turns the comment items into the page
 * and the note rows.
 */
package com.zenreren.ai.mark.mark.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenreren.ai.mark.mark.bean.note.CommentItem
import com.zenreren.ai.mark.mark.widget.NoteUtil
import com.zenreren.ai.test.base.bean.WsData
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * The notes screen's work: it takes NotesIntents from userIntent and sends the answers to
 * uiState, in order.
 */
class NotesViewModel : ViewModel() {

    /**
     * Capacity is unlimited, so the screen's send never suspends, and intents queue until the
     * collector in init reaches them.
     */
    val userIntent = Channel<NotesIntent>(Channel.UNLIMITED)
    /**
     * Also unlimited, so replies wait here until the screen receives them.
     */
    val uiState = Channel<NotesRespond>(Channel.UNLIMITED)

    /**
     * One client serves every request of this model. A connect or read that stalls past 20 seconds
     * throws, and call's catch turns it into an error message.
     */
    private val mClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    init {
        viewModelScope.launch {
            // collect handles one intent fully before taking the next, so a slow fetch delays a
            // later save.
            userIntent.consumeAsFlow().collect {
                when (it) {
                    is GetNotesIntent -> uiState.send(getNotes(it))
                    is ParseNotesIntent -> uiState.send(GetNotesRespond(
                        NoteUtil.toHtml(it.answerString, it.commentItems, it.canEdit),
                        NoteUtil.toNoteItems(it.answerString, it.commentItems), null))
                    is SaveNotesIntent -> uiState.send(saveNotes(it))
                }
            }
        }
    }

    private suspend fun getNotes(intent: GetNotesIntent): GetNotesRespond {
        // Keys pair up by position with intent.params, which needs at least four values. For
        // example, params [t, s, p, 2] gives ?TaskId=t&StuId=s&PaperId=p&PointIndex=2.
        val keys = arrayOf("TaskId", "StuId", "PaperId", "PointIndex")
        // If the address plus path does not parse as a URL, the reply carries empty html, no rows
        // and an error.
        val url = (Constant.sMarkSystemAddress + "api/AiMark/GetStuNotes").toHttpUrlOrNull()?.newBuilder()
            ?: return GetNotesRespond("", null, "请求失败")
        for (i in keys.indices) url.addQueryParameter(keys[i], intent.params[i])
        val request = Request.Builder().url(url.build()).get()
        val result = call(request)
        if (result.second != null)
            return GetNotesRespond("", null, result.second)
        // The saves of this scoring point, oldest first: the last one holds the notes as they are.
        val records = JsonUtil.parseJson(result.first, Array<NoteRecord>::class.java)
        val list = ArrayList<CommentItem>()
        // If parsing gives null, gives an empty array or gives a last record without Notes, the
        // list stays empty and the page is built with no notes marked.
        records?.lastOrNull()?.Notes?.let { list.addAll(it) }
        return GetNotesRespond(NoteUtil.toHtml(intent.answerString, list, intent.canEdit),
            NoteUtil.toNoteItems(intent.answerString, list), null)
    }

    private suspend fun saveNotes(intent: SaveNotesIntent): SaveNotesRespond {
        val result = post("api/AiMark/SaveStuNotes", intent.comment)
        return SaveNotesRespond(result.second)
    }

    /**
     * Sends json as a UTF-8 JSON POST body. A save only uses the error half of the pair.
     */
    private suspend fun post(subUrl: String, json: String): Pair<String?, String?> {
        val request = Request.Builder().url(Constant.sMarkSystemAddress + subUrl)
            .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
        return call(request)
    }

    /** Calls the marking server: the payload of its answer, or why it failed. */
    private suspend fun call(builder: Request.Builder): Pair<String?, String?> = withContext(Dispatchers.IO) {
        // Every request carries these headers, including the token taken from Constant.sToken.
        builder.header("Content-Type", "application/json")
            .header("User-Agent", "Android")
            .header("lg_token", Constant.sToken ?: "")
        try {
            // use closes the response on every path out of the block.
            mClient.newCall(builder.build()).execute().use { response ->
                val body = response.body?.string()
                // A non-2xx status or a missing body becomes the error "HTTP <code>", for example
                // "HTTP 500".
                if (!response.isSuccessful || body == null)
                    return@withContext Pair(null, "HTTP " + response.code)
                val wsData = JsonUtil.parseJson(body, WsData::class.java)
                // A payload comes back only when the envelope parses and isRight is set. Otherwise
                // the error is the envelope's msg, or the generic message when msg is null or the
                // body did not parse.
                if (wsData != null && wsData.isRight)
                    Pair(wsData.getData("751"), null)
                else
                    Pair(null, wsData?.msg ?: "请求失败")
            }
        } catch (e: Exception) {
            // Any exception, including timeouts and unreachable hosts, becomes an error message
            // and does not escape to the collector.
            Pair(null, e.message ?: "请求失败")
        }
    }

    /** One save of a scoring point's notes, as the marking server keeps it. */
    private class NoteRecord(val Notes: List<CommentItem>?)
}
