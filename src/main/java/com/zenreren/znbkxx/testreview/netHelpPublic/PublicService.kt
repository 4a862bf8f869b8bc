/*
 * Declares the Retrofit contract for paper, question and learning-activity calls. Each method is a
 * suspend function: its annotation gives a path relative to the Retrofit instance's base URL, its
 * @Query parameters become URL query pairs, and the response body is converted into
 * ZnbkBaseResponse of the declared payload type. Endpoints group by path prefix (MobilePaper,
 * MobileTea, Mobile, RZZD, PaperEval, Paper and TestQues), often as parallel pairs that differ
 * only in controller or in a few query keys. Nothing is stored here, so callers supply credentials
 * and identifiers on every call.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.bean.Ques
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.networkRequest.entity.NewSameResultBean
import com.zenreren.znbkxx.testreview.netHelpPublic.data.CognitiveGradeBean
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NotationBean
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NoteAndFavBean
import com.zenreren.znbkxx.testreview.netHelpPublic.data.PaperDetailInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * With Retrofit's suspend support, a non-2xx HTTP status is thrown as HttpException and a network
 * failure as IOException, so callers need try/catch or a coroutine exception handler rather than
 * checking for a null result.
 */
interface PublicService {

    /**
     * Loads a paper by PaperID and SetID. Where getPaperDetailPersonal sends SchoolID, this sends
     * ProvinceID, SetID and CourseClassID, and it yields PaperDetailInfo instead of ExamViewBean.
     */
    @GET("api/MobilePaper/GetPaperDetail")
    suspend fun getPaperDetailKfCollege(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("ProvinceID") provinceId: String,
        @Query("PaperID") paperId: String,
        @Query("SetID") setId: String,
        @Query("ExamType") examType: String,
        @Query("CourseClassID") courseClassId: String
    ): ZnbkBaseResponse<PaperDetailInfo>

    /**
     * Has the same action name as getKfPaperLookCollegeTea; the two differ only in the MobilePaper
     * versus MobileTea prefix and that method's extra StuID key.
     */
    @GET("api/MobilePaper/GetPaperRecognitionAndResult")
    suspend fun getKfPaperLookCollege(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("PaperID") paperId: String,
        @Query("SetID") setId: String,
        @Query("CourseClassID") courseClassId: String,
        @Query("ExamType") examType: String
    ): ZnbkBaseResponse<CognitiveBean>

    /**
     * The trailing comma after stuId is legal Kotlin and has no effect on the request.
     */
    @GET("api/MobileTea/GetPaperRecognitionAndResult")
    suspend fun getKfPaperLookCollegeTea(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("PaperID") paperId: String,
        @Query("SetID") setId: String,
        @Query("CourseClassID") courseClassId: String,
        @Query("ExamType") examType: String,
        @Query("StuID") stuId: String,
    ): ZnbkBaseResponse<CognitiveBean>

    /**
     * The payload is a bare Int rather than a bean, so callers branch on numeric codes directly.
     */
    @GET("api/MobilePaper/GetPaperState")
    suspend fun getMobilePaperStateKf(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("PaperID") paperId: String,
        @Query("SetID") setId: String,
        @Query("ExamType") examType: String,
        @Query("CourseClassID") courseClassId: String
    ): ZnbkBaseResponse<Int>

    /**
     * In every POST here, Token and UserID still travel in the query string while the RequestBody
     * is sent unchanged. The caller therefore decides both the serialization and the media type,
     * and submit and save share this shape, differing only in path.
     */
    @POST("api/MobilePaper/SubmitPaper")
    suspend fun submitPaperKfCollege(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>

    @POST("api/MobilePaper/SavePaper")
    suspend fun savePaperKfCollege(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>

    /**
     * Retrofit writes ChildIndex and ItemIndex in decimal string form, so 0 becomes ChildIndex=0.
     * Unlike getCommentDetailMiddleKf, this variant also sends ExamType and CourseClassID.
     */
    @GET("api/MobilePaper/GetCommentDetail")
    suspend fun getCommentDetailCollegeKf(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("PaperID") paperId: String,
        @Query("QuesID") quesId: String,
        @Query("StuID") stuId: String,
        @Query("ChildIndex") childIndex: Int,
        @Query("ItemIndex") itemIndex: Int,
        @Query("ExamType") examType: String,
        @Query("CourseClassID") courseClassId: String
    ): ZnbkBaseResponse<CompositionComment>

    /**
     * Returns the same comment bean as the paper-scoped lookups but sends no PaperID, ExamType or
     * CourseClassID; the item is addressed only by QuesID, StuID and the two indexes.
     */
    @GET("api/Mobile/GetRecDetailComment")
    suspend fun getRecDetailComment(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("QuesID") quesId: String,
        @Query("StuID") stuId: String,
        @Query("ChildIndex") childIndex: Int,
        @Query("ItemIndex") itemIndex: Int
    ): ZnbkBaseResponse<CompositionComment>

    /**
     * Pairs with getRecQuesPYMiddle: both POST a prebuilt body and yield NewSameResultBean,
     * differing only in the path suffix.
     */
    @POST("api/Mobile/GetRecQuesPY_DX")
    suspend fun getRecQuesPYCollege(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<NewSameResultBean>

    /**
     * The only call here without Token or UserID. The Kotlin parameter userId is bound to StuID
     * and paperId to the plural PaperIDs, so any several papers must already be packed into that
     * single string.
     */
    @GET("api/RZZD/GetCognitiveGrade_KF")
    suspend fun getCognitiveGradeKf(
        @Query("ZsdArea") zsdArea: String,
        @Query("StuID") userId: String,
        @Query("PaperIDs") paperId: String,
        @Query("SchoolID") schoolId: String,
        @Query("StageNo") stageNo: String
    ): ZnbkBaseResponse<CognitiveGradeBean>

    @POST("api/Mobile/ExportQuesToPack")
    suspend fun exportQuesToPack(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>

    /**
     * The payload is a plain Boolean keyed only by PaperID and SetID plus credentials.
     */
    @GET("api/MobilePaper/GetTaskScan")
    suspend fun getTaskScan(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("PaperID") paperId: String,
        @Query("SetID") setId: String
    ): ZnbkBaseResponse<Boolean>

    /**
     * QuesIDs is one String, so several question IDs must already be combined into it before the
     * call; the result is a list with one NoteAndFavBean type per entry.
     */
    @GET("api/Mobile/W_ZNBK_NoteAndFav")
    suspend fun getNoteAndFav(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("CourseClassID") courseClassId: String,
        @Query("QuesIDs") quesIds: String,
        @Query("SysID") sysId: String
    ): ZnbkBaseResponse<List<NoteAndFavBean>>

    /**
     * Although named push, this is a GET: StartTime, EndTime and TaskName all go as URL-encoded
     * query parameters, with no request body.
     */
    @GET("api/Mobile/W_ZNBK_PostLearningActivityInfo")
    suspend fun pushLearningActivityInfo(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("StartTime") startTime: String,
        @Query("EndTime") endTime: String,
        @Query("TaskName") taskName: String
    ): ZnbkBaseResponse<Boolean>

    @POST("api/Mobile/W_ZNBK_GetWrongQuesDetail")
    suspend fun getWrongQuesDetail(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<Ques>

    @POST("api/Mobile/W_ZNBK_SaveOrDeletelFavourite")
    suspend fun saveOrDeleteFavourite(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>

    /**
     * Sends a single QuesID as a GET with no body and returns only a String payload.
     */
    @GET("api/Mobile/W_ZNBK_GetPushToBigData")
    suspend fun pushToBigData(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("QuesID") quesId: String
    ): ZnbkBaseResponse<String>

    @POST("api/MobilePaper/PostClassLearnActivity")
    suspend fun postClassLearnActivity(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>

    /**
     * Under the PaperEval prefix, this shares the keys of getCommentDetailCollegeKf from Token
     * through ItemIndex but sends no ExamType or CourseClassID.
     */
    @GET("api/PaperEval/GetDetailComment")
    suspend fun getCommentDetailMiddleKf(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("PaperID") paperId: String,
        @Query("QuesID") quesId: String,
        @Query("StuID") stuId: String,
        @Query("ChildIndex") childIndex: Int,
        @Query("ItemIndex") itemIndex: Int
    ): ZnbkBaseResponse<CompositionComment>

    @POST("api/Mobile/GetRecQuesPY")
    suspend fun getRecQuesPYMiddle(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<NewSameResultBean>

    /**
     * Posts to the Paper controller rather than MobilePaper, so it sits with
     * getPaperDetailPersonal and savePaperPersonal, not with submitPaperKfCollege.
     */
    @POST("api/Paper/SubmitPaper")
    suspend fun submitPaperPersonal(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>

    /**
     * Parameters are declared in a different order from most methods, with PaperID first and Token
     * seventh. Retrofit keys each value by its annotation, but Kotlin callers passing arguments
     * positionally must follow this order.
     */
    @GET("api/TestQues/GetStuAnswerDetails")
    suspend fun getKfPaperLookMiddle(
        @Query("PaperID") paperId: String,
        @Query("SetID") setId: String,
        @Query("SchoolID") schoolId: String,
        @Query("CourseClassID") courseClassId: String,
        @Query("StageNo") stageNo: String,
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("TID") tId: String,
        @Query("ProvinceID") provinceId: String,
        @Query("CityID") cityId: String
    ): ZnbkBaseResponse<ExamViewBean>

    /**
     * Addressed by SchoolID, PaperID and ExamType only, with no SetID or CourseClassID, and
     * returns ExamViewBean like getKfPaperLookMiddle.
     */
    @GET("api/Paper/GetPaperDetail")
    suspend fun getPaperDetailPersonal(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("PaperID") paperId: String,
        @Query("ExamType") examType: String
    ): ZnbkBaseResponse<ExamViewBean>

    @GET("api/Paper/GetPaperRecognitionAndResult")
    suspend fun getPaperRecognitionAndResultPersonal(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("PaperID") paperId: String,
        @Query("ExamType") examType: String
    ): ZnbkBaseResponse<CognitiveBean>

    @POST("api/Paper/SavePaper")
    suspend fun savePaperPersonal(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>

    /**
     * Declares the same ten query keys in the same order as getCommentDetailCollegeKf; only the
     * Paper prefix differs.
     */
    @GET("api/Paper/GetCommentDetail")
    suspend fun getCommentDetailToC(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("PaperID") paperId: String,
        @Query("QuesID") quesId: String,
        @Query("StuID") stuId: String,
        @Query("ChildIndex") childIndex: Int,
        @Query("ItemIndex") itemIndex: Int,
        @Query("ExamType") examType: String,
        @Query("CourseClassID") courseClassId: String
    ): ZnbkBaseResponse<CompositionComment>

    @POST("api/Paper/PostLearnActivity")
    suspend fun postLearnActivity(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>

    /**
     * saveTestQues and submitTestQues have identical signatures, so swapping the two compiles
     * cleanly while hitting the other path.
     */
    @POST("api/TestQues/SaveTestQues")
    suspend fun saveTestQues(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>

    @POST("api/TestQues/SubmitTestQues")
    suspend fun submitTestQues(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>

    @POST("api/TestQues/PushLearnActivity")
    suspend fun pushLearnActivity(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<String>

    /**
     * Notations are scoped by PaperID, QuesID and StuID together, so each list belongs to one
     * student's answer to one question within one paper.
     */
    @GET("api/TestQues/GetQuesNotations")
    suspend fun getQuesNotations(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("PaperID") paperId: String,
        @Query("QuesID") quesId: String,
        @Query("StuID") stuId: String
    ): ZnbkBaseResponse<List<NotationBean>>
}
