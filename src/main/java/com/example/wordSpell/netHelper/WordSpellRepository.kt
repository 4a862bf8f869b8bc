/*
 * Wraps the spelling and dictation calls of WordSpellService as suspend functions that each return
 * a ZnbkBaseResponse. Each method gets a service for one base URL, fills identity fields from
 * CurrentUser and UserInfoBean, and runs the call inside the inherited request block. The
 * repository holds no state of its own and reads the user context at call time, so that context
 * must be set before any call. Payloads come in three shapes: plain arguments, a JSON string from
 * the caller, or a map that Gson turns into JSON.
 */
package com.example.wordSpell.netHelper

import com.example.wordSpell.netHelper.data.CognitiveGradeItemBean
import com.example.wordSpell.netHelper.data.CollectQuesBean
import com.example.wordSpell.netHelper.data.NoteAndFavInfo
import com.example.wordSpell.netHelper.data.SpellDictationAnswerSheetBean
import com.example.wordSpell.netHelper.data.ZsdWordCardInfo
import com.google.gson.Gson
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRepository
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRetrofitClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Inherits request from BaseRepository; every network method here passes its service call through
 * it rather than returning the raw service result.
 */
class WordSpellRepository : BaseRepository() {
    // 根据年级返回学段号，未匹配时返回原年级
    internal fun getStageNo(): String {
        // Maps junior grades to a stage letter: "K7" gives "B" and "K11" gives "C". Any other
        // grade, such as "K3", is returned unchanged, and a null GlobalGrade makes the !! throw a
        // NullPointerException.
        return when (CurrentUser.GlobalGrade) {
            "K6", "K7", "K8", "K9" -> "B"
            "K10", "K11", "K12" -> "C"
            else -> CurrentUser.GlobalGrade!!
        }
    }

    // 获取 试卷训练详情数据 请求
    suspend fun getPaperTrainingDetail(paperId: String): ZnbkBaseResponse<SpellDictationAnswerSheetBean> {
        // A service is fetched again on each call, and the base URL chosen here decides which
        // backend serves the request; the methods in this class use three different URL constants.
        val apiService =
            BaseRetrofitClient.getService(WordSpellService::class.java, URLConstant.URL_P10_STUDENT)
        return request {
            apiService.getPaperTrainingDetail(
                CurrentUser.Token,
                CurrentUser.UserID,
                CurrentUser.SchoolID,
                UserInfoBean.courseClassID,
                CurrentUser.GlobalGrade,
                paperId
            )
        }
    }

    // 保存 试卷训练详情-待提交 请求
    suspend fun saveDictationQues(spellSaveJson: String): ZnbkBaseResponse<String> {
        val apiService =
            BaseRetrofitClient.getService(WordSpellService::class.java, URLConstant.URL_P10_STUDENT)
        return request {
            // The caller's string is sent as the body exactly as given, with nothing parsed or
            // checked here, so it must already be the JSON the endpoint expects.
            val requestBody =
                RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), spellSaveJson)
            apiService.saveDictationQues(
                CurrentUser.Token,
                CurrentUser.UserID,
                requestBody
            )
        }
    }

    // 提交 试卷训练详情-待提交 请求
    suspend fun submitDictationQues(spellSubmitJson: String): ZnbkBaseResponse<String> {
        val apiService =
            BaseRetrofitClient.getService(WordSpellService::class.java, URLConstant.URL_P10_STUDENT)
        return request {
            // Built the same way as the save body; save and submit differ only in the service
            // method they call.
            val requestBody =
                RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), spellSubmitJson)
            apiService.submitDictationQues(
                CurrentUser.Token,
                CurrentUser.UserID,
                requestBody
            )
        }
    }

    // 获取 试题 请求
    suspend fun getQuesTkDictation(quesId: String): ZnbkBaseResponse<CollectQuesBean> {
        val apiService =
            BaseRetrofitClient.getService(WordSpellService::class.java, URLConstant.URL_640)
        return request {
            // Stage comes from getStageNo, so this call can throw before any request is sent if
            // GlobalGrade is null.
            apiService.getQuesTkDictation(
                CurrentUser.Token,
                CurrentUser.UserID,
                getStageNo(),
                quesId
            )
        }
    }

    // 获取 试卷训练详情-答题卡 请求
    suspend fun getDictationAnswerSheet(paperId: String): ZnbkBaseResponse<SpellDictationAnswerSheetBean> {
        val apiService =
            BaseRetrofitClient.getService(WordSpellService::class.java, URLConstant.URL_P10_STUDENT)
        return request {
            apiService.getDictationAnswerSheet(
                CurrentUser.Token,
                CurrentUser.UserID,
                CurrentUser.SchoolID,
                UserInfoBean.courseClassID,
                CurrentUser.GlobalGrade,
                paperId
            )
        }
    }

    // 获取笔记和收藏信息
    suspend fun getNoteAndFavInfo(quesIds: String): ZnbkBaseResponse<List<NoteAndFavInfo>> {
        val api = BaseRetrofitClient.getService(WordSpellService::class.java, URLConstant.URL_640)
        return request {
            // Token and UserID go both into this body and, below, as separate arguments to the
            // service call; SysID is fixed to "P10" here.
            val json = mutableMapOf<String, Any>()
            json["Token"] = CurrentUser.Token
            json["UserID"] = CurrentUser.UserID
            json["SchoolID"] = CurrentUser.SchoolID
            json["CourseClassID"] = UserInfoBean.courseClassID
            json["SysID"] = "P10"
            json["QuesIDs"] = quesIds
            // Gson serializes the map to a JSON object, with one key per entry set above.
            val requestBody = Gson().toJson(json).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            api.getNoteAndFavInfo(CurrentUser.Token, CurrentUser.UserID, requestBody)
        }
    }

    // 获取 认知层次分布 请求
    suspend fun getCognitiveGradeKF(paperId: String): ZnbkBaseResponse<List<CognitiveGradeItemBean>> {
        val apiService =
            BaseRetrofitClient.getService(WordSpellService::class.java, URLConstant.URL_831)
        return request {
            // Takes no Token, unlike most calls here, and passes a fixed "C" ahead of the stage
            // from getStageNo.
            apiService.getCognitiveGradeKF(
                CurrentUser.UserID,
                "C",
                getStageNo(),
                CurrentUser.SchoolID,
                paperId
            )
        }
    }

    // 获取 知识点词卡 请求
    suspend fun getZsdWordCard(uniqueCode: String): ZnbkBaseResponse<ZsdWordCardInfo> {
        val apiService =
            BaseRetrofitClient.getService(WordSpellService::class.java, URLConstant.URL_640)
        return request {
            apiService.getZsdWordCard(
                CurrentUser.Token,
                CurrentUser.UserID,
                getStageNo(),
                uniqueCode
            )
        }
    }

    // 记录知识点使用 请求
    suspend fun postZSDCoursewareAct(zsdName: String, useTime: Int, sysId: String): ZnbkBaseResponse<String> {
        val apiService =
            BaseRetrofitClient.getService(WordSpellService::class.java, URLConstant.URL_640)
        return request {
            // The argument order differs from the other calls: SchoolID comes first and no Token
            // is sent.
            apiService.postZSDCoursewareAct(
                CurrentUser.SchoolID,
                CurrentUser.UserID,
                zsdName,
                useTime,
                sysId
            )
        }
    }

    // 收藏/删除收藏习题 请求
    suspend fun saveOrDeleteFavourite(
        flag: Int,
        genreId: Int,
        quesBrief: String,
        quesId: String,
        typeNo: String,
        isDictation: Int,
        sysId: String
    ): ZnbkBaseResponse<String> {
        val apiService =
            BaseRetrofitClient.getService(WordSpellService::class.java, URLConstant.URL_640)
        return request {
            // Unlike getNoteAndFavInfo, this body carries no Token or UserID; those go only as
            // call arguments. Int parameters such as flag and isDictation become JSON numbers, not
            // strings.
            val json = mutableMapOf<String, Any>()
            json["SchoolID"] = CurrentUser.SchoolID
            json["CourseClassID"] = UserInfoBean.courseClassID
            json["Flag"] = flag
            json["GenreID"] = genreId
            json["QuesBrief"] = quesBrief
            json["QuesID"] = quesId
            json["TypeNo"] = typeNo
            json["IsDictation"] = isDictation
            json["SysID"] = sysId
            // The same Gson and media-type steps as getNoteAndFavInfo, so both endpoints receive a
            // UTF-8 JSON object.
            val requestBody = Gson().toJson(json).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            apiService.saveOrDeleteFavourite(
                CurrentUser.Token,
                CurrentUser.UserID,
                requestBody
            )
        }
    }
}
