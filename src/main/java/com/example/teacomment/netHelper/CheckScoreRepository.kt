/*
 * Fetches teacher-side exam analysis data and saves or uploads material through the Retrofit
 * interface CheckScoreService. Each method wraps its call in the inherited request block, so
 * callers get a ZnbkBaseResponse. Each method gets the service from BaseRetrofitClient.getService
 * on every call: getPaperAnalysis uses URLConstant.KAOFU_URL and the other methods use
 * URLConstant.URL_640. getPaperQuesAnalysis, getAnswerAnalysis and saveHardSolution read UserID,
 * Token and SchoolID from CurrentUser, so someone must be signed in before they run. All methods
 * suspend and must be called from a coroutine.
 */
package com.example.teacomment.netHelper

import com.example.teacomment.netHelper.data.QuesAnalysis
import com.example.teacomment.netHelper.data.QuesAnswerAnalysis
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkk.base.networkRequest.entity.PaperAnalysisInfo
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRepository
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRetrofitClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class CheckScoreRepository: BaseRepository() {
    suspend fun getPaperAnalysis(
        userID: String,
        token: String,
        setId:String,
        paperId: String,
        schoolId: String,
        courseClassId: String,
        examType: String
    ): ZnbkBaseResponse<PaperAnalysisInfo> {
        // Unlike the other methods, this one takes user ID, token and school ID from its caller
        // instead of CurrentUser.
        val service = BaseRetrofitClient.getService(CheckScoreService::class.java, URLConstant.KAOFU_URL)
        return request<PaperAnalysisInfo> {
            service.getPaperAnalysis(userID, token,setId, paperId, schoolId, courseClassId,examType)
        }
    }

    suspend fun getPaperQuesAnalysis(
        layer: Int,
        paperID: String,
        setId:String,//套卷ID
        stageNo:String, //题组顺序号
        courseClassID: String,
        sysID: String): ZnbkBaseResponse<QuesAnalysis> {
        val service = BaseRetrofitClient.getService(CheckScoreService::class.java, URLConstant.URL_640)
        return request<QuesAnalysis> {
            // The arguments follow the service's order, not this method's: StageNo and
            // CourseClassID come before SchoolID, and setId is last. They are all Strings, so a
            // swap would still compile but would send wrong query values.
            service.getPaperQuesAnalysis(CurrentUser.UserID, CurrentUser.Token, layer, paperID,stageNo, courseClassID, CurrentUser.SchoolID, sysID,setId)
        }
    }

    suspend fun getAnswerAnalysis(
        quesID: String,
        paperID: String,
        courseClassID: String,
        sysID: String): ZnbkBaseResponse<QuesAnswerAnalysis> {
        val service = BaseRetrofitClient.getService(CheckScoreService::class.java, URLConstant.URL_640)
        return request<QuesAnswerAnalysis>{
            // CurrentUser.SchoolID sits between courseClassID and sysID to match the service
            // signature.
            service.getAnswerAnalysis(CurrentUser.UserID, CurrentUser.Token, quesID, paperID,courseClassID,CurrentUser.SchoolID, sysID)
        }
    }

    suspend fun saveHardSolution(hardSolutionJson: String): ZnbkBaseResponse<String> {
        val service = BaseRetrofitClient.getService(CheckScoreService::class.java, URLConstant.URL_640)
        return request<String>{
            // The JSON string is sent unchanged with a JSON media type. toMediaTypeOrNull gives
            // null only for a malformed type string, and this literal is well formed.
            val body = hardSolutionJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            // Token goes before UserID here, the reverse of the other calls, because
            // saveHardSolution declares them in that order.
            service.saveHardSolution(CurrentUser.Token,CurrentUser.UserID, body)

        }
    }

    /**
     * 上传文件
     */
    suspend fun putObjectTea(imageFiles: List<File>): ZnbkBaseResponse<List<String>> {
        val service = BaseRetrofitClient.getService(CheckScoreService::class.java, URLConstant.URL_640)
        return request<List<String>> {
            // OkHttp's build throws IllegalStateException when no part was added, so an empty
            // imageFiles list fails instead of sending an empty form.
            val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (file in imageFiles) {
                // Every file is labelled image/jpeg whatever its real format, and each one becomes
                // its own "uploadImage" part named after the file.
                val requestFile = RequestBody.create("image/jpeg".toMediaType(), file)
                bodyBuilder.addFormDataPart("uploadImage", file.name, requestFile)
            }
            val body = bodyBuilder.build()
            service.putObjectTea(body)
        }
    }
}
