/*
 * Declares the Retrofit endpoints for marking, composition comments, hard solutions, classic
 * cases, weak knowledge points, same-type questions, favourites and uploads. Each method returns
 * an RxJava Single that emits the parsed answer once or fails. GET calls take all their parameters
 * as a query map. Most POST calls carry Token and UserID as query parameters and the data as a
 * request body. The two uploads send a multipart body, with bucket, time span and school as query
 * parameters.
 */
package com.zenreren.znbkk.base.networkRequest.remote

import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.answer.model.bean.Ques
import com.zenreren.znbkk.base.base.BaseData
import com.zenreren.znbkk.base.model.BaseDataObs
import com.zenreren.znbkk.base.networkRequest.entity.ClassicCaseBean
import com.zenreren.znbkk.base.networkRequest.entity.HardSolution
import com.zenreren.znbkk.base.networkRequest.entity.MyHardSolutionBean
import com.zenreren.znbkk.base.networkRequest.entity.NoteAndFavInfor
import com.zenreren.znbkk.base.networkRequest.entity.WeakZsdBean
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The calls of MarkRepo. The urlName header tells MoreBaseUrlInterceptor which server (from
 * URLConstant) a call goes to.
 */
interface MarkService {

    @Headers("urlName:base")
    @GET("api/CNT/PostZSDCoursewareAct")
    fun postZSDCoursewareAct(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Single<BaseData<String?>>

    /**
     * The caller builds the activity data as a raw RequestBody, and the answer is a nullable
     * Boolean inside BaseData.
     */
    @Headers("urlName:base")
    @POST("api/Paper/PostLearnActivity")
    fun postLearnActivity(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body body: RequestBody
    ): Single<BaseData<Boolean?>>

    /**
     * This one and getPaperCommentDetail decode the same CompositionComment shape from two
     * different paths.
     */
    @Headers("urlName:OS")
    @GET("api/MobilePaper/GetCommentDetail")
    fun getCommentDetail(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Single<BaseData<CompositionComment?>>

    @Headers("urlName:OS")
    @GET("api/Paper/GetCommentDetail")
    fun getPaperCommentDetail(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Single<BaseData<CompositionComment?>>

    @Headers("urlName:OS")
    @GET("api/Mobile/GetTeaHardSolutionByStuID")
    fun getTeaHardSolutionByStuID(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Single<BaseData<HardSolution?>>

    @Headers("urlName:OS")
    @GET("api/Mobile/W_ZNBK_GetPushToBigData")
    fun getPushToBigData(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Single<BaseData<String?>>

    @Headers("urlName:base")
    @POST("api/Mobile/ExportQuesToPack")
    fun exportQuesToPack(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body body: RequestBody
    ): Single<BaseData<String?>>

    /**
     * The answer is decoded straight into a list of Ques beans.
     */
    @Headers("urlName:base")
    @POST("api/Mobile/GetSameQuesDetail")
    fun getSameQuesDetail(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body body: RequestBody
    ): Single<BaseData<List<Ques>?>>

    /**
     * Takes the same Token, UserID and body as submitSameQuesAnswerCollege; only the path differs.
     */
    @Headers("urlName:base")
    @POST("api/Mobile/SubmitSameQuesAnswerMiddle")
    fun submitSameQuesAnswerMiddle(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body body: RequestBody
    ): Single<BaseData<String?>>

    @Headers("urlName:base")
    @POST("api/Mobile/SubmitSameQuesAnswerCollege")
    fun submitSameQuesAnswerCollege(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body body: RequestBody
    ): Single<BaseData<String?>>

    /**
     * The favourite is decoded straight into a Ques.
     */
    @Headers("urlName:wrong")
    @GET("api/Mobile/W_ZNBK_GetSingleFavourite")
    fun getSingleFavourite(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Single<BaseData<Ques?>>

    /**
     * Decoded as MyHardSolutionBean, while getTeaHardSolutionByStuID decodes into HardSolution.
     */
    @Headers("urlName:OS")
    @GET("api/Comment/GetHardSolution")
    fun getHardSolution(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Single<BaseData<MyHardSolutionBean?>>

    @Headers("urlName:OS")
    @POST("api/Comment/SaveHardSolution")
    fun saveHardSolution(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body body: RequestBody
    ): Single<BaseData<String?>>

    @Headers("urlName:OS")
    @GET("api/Comment/GetClassicalCase")
    fun getClassicalCase(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Single<BaseData<ClassicCaseBean?>>

    @Headers("urlName:OS")
    @POST("api/Comment/SaveClassicalCase")
    fun saveClassicalCase(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body body: RequestBody
    ): Single<BaseData<String?>>

    /**
     * A POST that reads rather than writes: the question goes in the body and the weak points come
     * back as WeakZsdBean.
     */
    @Headers("urlName:OS")
    @POST("api/Comment/GetQuesWeakZsd")
    fun getQuesWeakZsd(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body body: RequestBody
    ): Single<BaseData<WeakZsdBean?>>

    @Headers("urlName:OS")
    @POST("api/Comment/SaveTeacherWeakZsd")
    fun saveTeacherWeakZsd(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body body: RequestBody
    ): Single<BaseData<String?>>

    /**
     * Its answer is read as BaseDataObs rather than BaseData, since that server returns a
     * different answer shape.
     */
    @Headers("urlName:U11")
    @POST("api/Object/PutObject")
    fun putObject(
        @Query("BucketName") bucketName: String,
        @Query("Timespan") timeSpan: String,
        @Query("SchoolID") schoolId: String,
        @Query("LocalCache") localCache: Boolean,
        @Body body: MultipartBody
    ): Single<BaseDataObs<String?>>

    /**
     * Takes the same parameters as putObject, but the answer is a list of strings inside BaseData.
     */
    @Headers("urlName:wrongPicture")
    @POST("api/Common/FTPUpLoadImage")
    fun ftpUpLoadImage(
        @Query("BucketName") bucketName: String,
        @Query("Timespan") timeSpan: String,
        @Query("SchoolID") schoolId: String,
        @Query("LocalCache") localCache: Boolean,
        @Body body: MultipartBody
    ): Single<BaseData<List<String>?>>

    /**
     * A POST that still sends all its values in the query map and has no body.
     */
    @Headers("urlName:wrong")
    @POST("api/Mobile/W_ZNBK_NoteAndFav_Post")
    fun getNoteAndFavInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Single<BaseData<List<NoteAndFavInfor>?>>
}
