/*
 * Wraps the college-review network calls in suspend functions. Each method picks a base URL, gets
 * a CollegeReviewService bound to it from BaseRetrofitClient, and runs the service call inside the
 * inherited request block. The user's token and ID are read from CurrentUser each time a call
 * runs. The three paper methods share one host switch: isWeak selects URL_P47, otherwise
 * KAOFU_URL. The POST methods turn a LinkedHashMap into a JSON body with Gson, while the GET
 * methods pass their values as query parameters.
 */
package com.example.collegereviewhomework.netHelp

import com.example.collegereviewhomework.netHelp.data.CollegePaperBySearchBean
import com.google.gson.Gson
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.bean.EnglishIndexData
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkk.base.networkRequest.entity.LastReleaseInfo
import com.zenreren.znbkk.base.networkRequest.entity.UnSubmitPaperRecordInfo
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRepository
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRetrofitClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class CollegeReviewRepository: BaseRepository() {


    /**
     * 获取考试类型"S"是否可组卷
     * **/
    suspend fun isOpenZsb(): ZnbkBaseResponse<Boolean> {
        // The exam type is fixed to "S". The province ID is read from UserInfoBean at call time,
        // so it reflects whatever value that object holds then.
        val api = BaseRetrofitClient.getService(CollegeReviewService::class.java, URLConstant.URL_P12)
        return request {
            api.isOpenZsb(CurrentUser.Token,CurrentUser.UserID,"S", UserInfoBean.provinceID)
        }
    }

    /**
     * 是否英语类
     *
     * @return ZnbkBaseResponse<EnglishIndexData>
     */
    suspend fun getIsBusinessEnglish(): ZnbkBaseResponse<EnglishIndexData> {
        // This call uses a separate base URL and sends only the school ID, with no token or user
        // ID.
        val api = BaseRetrofitClient.getService(
            CollegeReviewService::class.java, URLConstant.ENGLISH_URL
        )
        return request {
            api.getIsBusinessEnglish(CurrentUser.SchoolID)
        }
    }

    suspend fun getLastExamType(isWeak: Boolean,classIds: String,layer: Int): ZnbkBaseResponse<LastReleaseInfo>{
        // The same isWeak switch appears in the next two methods; keep all three in step when
        // changing hosts.
        val url = if (isWeak) URLConstant.URL_P47 else URLConstant.KAOFU_URL
        val api = BaseRetrofitClient.getService(
            CollegeReviewService::class.java, url
        )

        return request {
            // Commas become pipes before splitting, so "a,b|c" gives ["a","b","c"]. An empty
            // string gives [""], and a trailing comma in "a," leaves an empty last element.
            val classIds1 = classIds.replace(",","|").split("|").toTypedArray()

            // LinkedHashMap keeps insertion order, so the body serializes as
            // {"ClassList":[...],"Layer":n}.
            val param = LinkedHashMap<String, Any?>()
            param["ClassList"] = classIds1
            param["Layer"] = layer

            val postBody = Gson().toJson(param)
                .toRequestBody("application/json; charset=utf-8".toMediaType())

            val token: String = CurrentUser.Token
            val userId: String = CurrentUser.UserID

            api.getLastExamType(token,userId, postBody)
        }
    }


    suspend fun getUnSubmitPaperRecord(isWeak: Boolean,layer: Int):ZnbkBaseResponse<UnSubmitPaperRecordInfo>{
        val url = if (isWeak) URLConstant.URL_P47 else URLConstant.KAOFU_URL
        val api = BaseRetrofitClient.getService(
            CollegeReviewService::class.java, url
        )

        return request {
            // 考试类型集合(当前为D、E、F、G、H、I、J、M、S)
            val examTypeList = arrayOf("D", "E", "F", "G", "H", "I", "J", "M", "S")
            val param = LinkedHashMap<String, Any?>()
            param["ExamTypeList"] = examTypeList
            param["Layer"] = layer

            val postBody = Gson().toJson(param)
                .toRequestBody("application/json; charset=utf-8".toMediaType())

            val token: String = CurrentUser.Token
            val userId: String = CurrentUser.UserID
            api.getUnSubmitPaperRecord(token,userId, postBody)
        }
    }


    suspend fun getPapersBySearch(isWeak: Boolean,courseClassId: String, examType: String,
                                  layer: Int,
                                  pageIndex: Int,
                                  pageSize: Int,
                                  search: String,
                                  state: Int): ZnbkBaseResponse<CollegePaperBySearchBean> {

        // The search arguments go straight into query parameters, with pageIndex sent as
        // PageNumber and search sent as KeyWords.
        val url = if (isWeak) URLConstant.URL_P47 else URLConstant.KAOFU_URL
        val api = BaseRetrofitClient.getService(
            CollegeReviewService::class.java, url
        )

        return request {
            val token: String = CurrentUser.Token
            val userId: String = CurrentUser.UserID

            api.getPapersBySearch(token, userId, courseClassId, examType, layer, pageIndex, pageSize, search, state)
        }

    }
}
