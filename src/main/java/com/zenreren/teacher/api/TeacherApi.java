/*
 * A Retrofit interface for teacher class statistics: module correct-answer rates, a paged list of
 * AI homework assignments, cancelling a student's submission, per-subject answer statistics and
 * recent recommended tasks. The three statistics and list GETs identify the caller by Token,
 * TeacherID, SchoolID and ClassID query parameters. getMoudleInfo spells "term" and "subjectID" in
 * lowercase while the others use "Term" and "SubjectID", and Retrofit sends these names exactly.
 * Every response is a TeaApiBaseBean except mILastTasksForTeach, which returns ApiResponse.
 */
package com.zenreren.teacher.api;

import com.zenreren.teacher.entity.TeaApiBaseBean;
import com.zenreren.teacher.entity.data.AssignmentFollowListInfo;
import com.zenreren.teacher.entity.data.HistroyGradeScoreInfo;
import com.zenreren.teacher.entity.data.StuAnsStatisticInfo;
import com.zenreren.teacher.entity.data.kaofu.StuCancelSubmitBean;
import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;
import com.zenreren.teacher.main.entity.TeachRecommendTaskRequesBean;

import io.reactivex.Observable;

import java.util.List;

import zenreren.com.learningbaselib.data.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method returns an RxJava Observable; with Retrofit's RxJava 2 call adapter nothing is sent
 * until subscription, and each new subscription issues the request again.
 */
public interface TeacherApi {

    //获取模块得分
    @GET("api/QueryTask/GetClassCorrectAnsRateInfoApp")
    Observable<TeaApiBaseBean<HistroyGradeScoreInfo,Integer>> getMoudleInfo(@Query("Token") String token,
                                                                             @Query("TeacherID") String TeacherID,
                                                                             @Query("SchoolID") String SchoolID,
                                                                             @Query("ClassID") String ClassID,
                                                                             @Query("term") String term,
                                                                             @Query("subjectID") String subjectID);


    /**
     * Pages through assignments with PageIndex and PageSize. State, AssignmentType and both paging
     * ints are primitives, so they are always sent, while a null KeyWord or other String is
     * omitted from the URL by Retrofit. The method name starts with a capital letter, so callers
     * must use it as written.
     */
    @GET("api/QueryTask/GetAIHomeworkAssignmentsForMobile")
    Observable<TeaApiBaseBean<List<AssignmentFollowListInfo>,Integer>> GetAIHomeworkAssignments(@Query("Token") String token,
                                                                                                 @Query("TeacherID") String TeacherID,
                                                                                                 @Query("SchoolID") String SchoolID,
                                                                                                 @Query("ClassID") String ClassID,
                                                                                                 @Query("Term") String Term,
                                                                                                 @Query("SubjectID") String SubjectID,
                                                                                                 @Query("State") int State,
                                                                                                 @Query("AssignmentType") int AssignmentType,
                                                                                                 @Query("PageIndex") int PageIndex,
                                                                                                 @Query("PageSize") int PageSize,
                                                                                                 @Query("KeyWord") String KeyWord);


    //取消学生交卷
    @POST("api/Publish/CancelStuSubmit")
    Observable<TeaApiBaseBean<Boolean,Object>> cancelStuSubmit(@Body StuCancelSubmitBean stuCancelSubmitBean);


    /**
     * 获取所有的科目错题率
     */
    @GET("api/QueryTask/GetStuAnswerStatisticApp")
    Observable<TeaApiBaseBean<List<StuAnsStatisticInfo>,Integer>> getStuAnswerStatistic(@Query("Token") String token,
                                                                                                 @Query("TeacherID") String TeacherID,
                                                                                                 @Query("SchoolID") String SchoolID,
                                                                                                 @Query("ClassID") String ClassID,
                                                                                                 @Query("Term") String Term,
                                                                                                 @Query("SubjectID") String SubjectID,
                                                                                                 @Query("Flag") int Flag,
                                                                                                 @Query("ColumnNum") int ColumnNum);

    /**
     * The request bean is posted as the body through the configured converter. The result comes
     * back in ApiResponse rather than TeaApiBaseBean, so callers read status and data through that
     * wrapper's accessors instead.
     */
    @POST("api/DecryptBusiness/MILastTasksForTeach")
    Observable<ApiResponse<TeachRecommendTaskBean>> mILastTasksForTeach(@Body TeachRecommendTaskRequesBean recommendTaskRequesBean);

    }
