/*
 * Declares the Retrofit endpoints for the word spelling feature: saving and submitting dictation
 * answers, fetching dictation answer sheets, word cards and single dictation questions, posting
 * courseware viewing time, reading and toggling notes and favourites, and fetching cognitive
 * grades. Retrofit generates the implementation, and each call suspends until the HTTP response is
 * parsed into a ZnbkBaseResponse wrapping a bean from the data package. Eight of the eleven calls
 * pass Token and UserID as query parameters. The POST calls take a RequestBody that the caller
 * builds.
 */
package com.example.wordSpell.netHelper

import com.example.wordSpell.netHelper.data.CognitiveGradeItemBean
import com.example.wordSpell.netHelper.data.CollectQuesBean
import com.example.wordSpell.netHelper.data.NoteAndFavInfo
import com.example.wordSpell.netHelper.data.SpellDictationAnswerSheetBean
import com.example.wordSpell.netHelper.data.ZsdWordCardInfo
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * All methods are suspend functions, so they must run inside a coroutine; a non-2xx status or an
 * unparseable body is thrown as an exception from the call.
 */
interface WordSpellService {

    /**
     * 保存听写作答数据
     */
    @POST("api/TestQues/SaveDictationQues")
    suspend fun saveDictationQues(
        @Query("Token") token : String?,
        @Query("UserID") userId : String?,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>

    /**
     * Retrofit leaves out any query parameter whose value is null, so a request can be sent
     * without, for example, CourseClassID. getPaperTrainingDetail calls the same path and returns
     * the same type, but takes only non-null arguments.
     */
    @GET("api/TestQues/GetDictationAnswerSheet")
    suspend fun getDictationAnswerSheet(
        @Query("Token") token : String?,
        @Query("UserID") userId : String?,
        @Query("SchoolID") schoolIdD : String?,
        @Query("CourseClassID") courseClassId : String?,
        @Query("GlobalGrade") globalGrade : String?,
        @Query("PaperID") paperId : String?,
    ): ZnbkBaseResponse<SpellDictationAnswerSheetBean>

    /**
     * 提交知识点课件观看记录
     * @param zsdName  该课件所属知识点名称
     * @param useTime  该课件观看时长
     */
    @GET("api/CNT/PostZSDCoursewareAct")
    suspend fun postZSDCoursewareAct(
        @Query("SchoolID") schoolId: String,
        @Query("StuID") stuId: String,
        @Query("ZSDName") zsdName: String,
        @Query("UseTime") useTime: Int,
        @Query("SysID") sysId: String
    ): ZnbkBaseResponse<String>

    /**
     * This is a POST: the query criteria go in postBody. The result is a list of NoteAndFavInfo
     * entries, each pairing a question ID with its note ID and favourite flag.
     */
    @POST("api/Mobile/W_ZNBK_NoteAndFav_Post")
    suspend fun getNoteAndFavInfo(
        @Query("Token") token : String?,
        @Query("UserID") userId : String?,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<List<NoteAndFavInfo>>

    /**
     * 提交听写作答数据
     */
    @POST("api/TestQues/SubmitDictationQues")
    suspend fun submitDictationQues(
        @Query("Token") token : String?,
        @Query("UserID") userId : String?,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>

    /**
     * The same endpoint handles both saving and deleting a favourite, so the content of postBody
     * must say which action is wanted.
     */
    @POST("api/Mobile/W_ZNBK_SaveOrDeletelFavourite")
    suspend fun saveOrDeleteFavourite(
        @Query("Token") token : String?,
        @Query("UserID") userId : String?,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>



    /**
     * This call sends no Token or UserID and identifies the student by StuID. PaperIDs is the only
     * non-nullable parameter, so it is the one value that is always present in the query.
     */
    @GET("api/RZZD/GetCognitiveGrade_KF")
    suspend fun getCognitiveGradeKF(
        @Query("StuID") stuId : String?,
        @Query("ZsdArea") zsdArea : String?,
        @Query("StageNo") stageNo : String?,
        @Query("SchoolID") schoolId : String?,
        @Query("PaperIDs") paperId : String,
    ): ZnbkBaseResponse<List<CognitiveGradeItemBean>>

    /**
     * 获取听写答题卡
     */
    @GET("api/TestQues/GetDictationAnswerSheet")
    suspend fun getPaperTrainingDetail(
        @Query("Token") token : String,
        @Query("UserID") userId : String,
        @Query("SchoolID") schoolIdD : String,
        @Query("CourseClassID") courseClassId : String,
        @Query("GlobalGrade") globalGrade : String,
        @Query("PaperID") paperId : String,
    ): ZnbkBaseResponse<SpellDictationAnswerSheetBean>
    /**
     * 获取知识点单词卡片接口
     */
    @GET("api/Comment/GetZsdWordCard")
    suspend fun getZsdWordCard(
        @Query("Token") token : String,
        @Query("UserID") userId : String,
        @Query("StageNo") stageNo : String,
        @Query("UniqueCode") uniqueCode : String,
    ): ZnbkBaseResponse<ZsdWordCardInfo>

    /**
     * QuesId is non-nullable and always sent, while Token, UserID and StageNo are dropped when
     * null. The result carries the question's content, answer, resource path and KlgSpell list.
     */
    @GET("api/Mobile/GetQuesTkDictation")
    suspend fun getQuesTkDictation(
        @Query("Token") token : String?,
        @Query("UserID") userId : String?,
        @Query("StageNo") stageNo : String?,
        @Query("QuesId") quesId : String,
    ): ZnbkBaseResponse<CollectQuesBean>

}
