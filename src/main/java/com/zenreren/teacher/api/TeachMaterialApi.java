/*
 * A Retrofit interface for teaching-material data: class lists, a book catalog, study traces,
 * class study info, student papers and topics, and printing papers by class. Each call except
 * printPaperByClass adds the same fixed systemID header through @Headers. printPaperByClass
 * instead takes systemID as a @Header argument that the caller supplies per request, and a null
 * value drops the header. Most calls unwrap to TeachMaterialWebApiResponce, but
 * getNewConsolidationExerciseStudyInfo and getStudyInfo use ApiResponse. Several methods come in
 * pairs with identical parameters that differ only by a "courseanswerdata" or "answerdata" path.
 */
package com.zenreren.teacher.api;

import com.zenreren.teacher.entity.data.teachMaterial.TeaLookStuStatisticsInfo;
import com.zenreren.teacher.entity.data.teachMaterial.TeaMateriaListlInfo;
import com.zenreren.teacher.entity.data.teachMaterial.TeaMateriaStudyInfo;
import com.zenreren.teacher.entity.data.teachMaterial.TeaMaterialConsolidationResultInfo;
import com.zenreren.teacher.entity.data.teachMaterial.TeaTeachMaterialTaskInfo;
import com.zenreren.teacher.entity.data.teachMaterial.TeachClassBean;

import io.reactivex.Observable;

import java.util.List;

import zenreren.com.learningbaselib.data.ApiResponse;
import zenreren.com.learningbaselib.data.TeachMaterialWebApiResponce;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Java argument names do not always match the query names they fill. In
 * getNewConsolidationExerciseStudyInfo and getStudyInfo, materialId is sent as "teachMaterialID"
 * and bookId as "materialId". In the four Query*ForApp calls, bookId goes out as "materialID".
 * Retrofit sends names case-sensitively, so "materialId" and "materialID", or "classId" and
 * "teachMaterialId", must keep their exact spelling when editing. Because
 * getClassMaterialStudyInfo takes both "bookId" and "materialId", swapping those two arguments at
 * a call site compiles but requests different data.
 */
public interface TeachMaterialApi {

    /**
     * 根据手机端提供的参数 获取班级列表
     * @param userId 用户Id
     * @param token 用户token
     * @param materialID 教材ID
     */
    @GET("api/answerdata/getTeachClassInfo")
    @Headers("systemID:930")
    Observable<TeachMaterialWebApiResponce<TeachClassBean>> getTeachClassInfo(@Query("userID") String userId,
                                                                              @Query("token") String token,
                                                                              @Query("teachMaterialID") String materialID);

    /**
     * 获取教材的目录
     * @param bookID
     * @param mobileToken
     */
    @GET("api/teachmateriallibrary/getAiBookCatalog")
    @Headers("systemID:930")
    Observable<TeachMaterialWebApiResponce<TeaMateriaListlInfo>>
    getAiBookCatalog(@Query("teachBookId") String bookID,
                     @Query("token") String mobileToken);

    /**
     * 获取教材的学习任务以及班级列表
     * @param mobileToken
     * @param classID
     * @param schoolID
     * @param term
     */
    @GET("api/teachmateriallibrary/getBookStudyTrace")
    @Headers("systemID:930")
    Observable<TeachMaterialWebApiResponce<List<TeaTeachMaterialTaskInfo>>>
    getBookStudyTrace(@Query("token") String mobileToken,
                      @Query("classId") String classID,
                      @Query("schoolId") String schoolID,
                      @Query("term") String term);

    /**
     * 获取学习任务学生列表
     * @param mobileToken 用户Token
     * @param classID 班级ID
     * @param bookID 教材ID
     */
    @GET("api/teachmateriallibrary/getBookStudyTrace2App")
    @Headers("systemID:930")
    Observable<TeachMaterialWebApiResponce<List<TeaTeachMaterialTaskInfo>>>
    getBookStudyTrace2App(@Query("token") String mobileToken,
                             @Query("classId") String classID,
                             @Query("teachMaterialId") String bookID);


    /**
     * 获取学习任务学生学习信息
     * @param mobileToken 用户Token
     * @param bookID 教材ID
     * @param classID 班级ID
     */
    @GET("api/teachmateriallibrary/getClassMaterialStudyInfo")
    @Headers("systemID:930")
    Observable<TeachMaterialWebApiResponce<TeaMateriaStudyInfo>>
    getClassMaterialStudyInfo(@Query("token") String mobileToken,
                              @Query("bookId") String bookID,
                              @Query("materialId") String materialId,
                              @Query("classId") String classID);

    /**
     * 获取试卷列表以及其他信息
     * @param mobileToken 用户Token
     * @param classID 班级ID
     * @param materialId 教材ID
     * @param bookId 教材ID
     */
    @GET("api/courseanswerdata/getNewConsolidationExerciseStudyInfo")
    @Headers("systemID:930")
    Observable<ApiResponse<TeaMaterialConsolidationResultInfo>>
    getNewConsolidationExerciseStudyInfo(@Query("token") String mobileToken,
                              @Query("teachMaterialID") String materialId,
                              @Query("materialId") String bookId,
                              @Query("classId") String classID);

    /**
     * 获取试卷列表以及其他信息
     * @param mobileToken 用户Token
     * @param classID 班级ID
     * @param materialId 教材ID
     * @param bookId 教材ID
     */
    @GET("api/answerdata/getStudyInfo")
    @Headers("systemID:930")
    Observable<ApiResponse<TeaMaterialConsolidationResultInfo>>
    getStudyInfo(@Query("token") String mobileToken,
                              @Query("teachMaterialID") String materialId,
                              @Query("materialId") String bookId,
                              @Query("classId") String classID);

    /**
     * 查看学生试卷
     * @param materialId 教材ID
     * @param bookId 教材ID
     * @param stuId 学生ID
     * @param userID 用户ID
     */
    @GET("api/courseanswerdata/QueryPaperForApp")
    @Headers("systemID:930")
    Observable<TeachMaterialWebApiResponce<TeaLookStuStatisticsInfo>>
    queryPaperForApp(@Query("teachMaterialID") String materialId,
                         @Query("materialID") String bookId,
                         @Query("stuID") String stuId,
                         @Query("userID") String userID);

    /**
     * 查看试题
     * @param materialId 教材ID
     * @param bookId 教材ID
     * @param topicID 题目ID
     */
    @GET("api/courseanswerdata/QueryTopicForApp")
    @Headers("systemID:930")
    Observable<TeachMaterialWebApiResponce<String>>
    queryTopicForConsolidation(@Query("teachMaterialID") String materialId,
                         @Query("materialID") String bookId,
                         @Query("topicID") String topicID);

    /**
     * 查看学生练习册试卷
     * @param materialId 教材ID
     * @param bookId 教材ID
     * @param stuId 学生ID
     * @param userID 用户ID
     */
    @GET("api/answerdata/QueryPaperForApp")
    @Headers("systemID:930")
    Observable<TeachMaterialWebApiResponce<TeaLookStuStatisticsInfo>>
    queryPaperForAppForPractice(@Query("teachMaterialID") String materialId,
                     @Query("materialID") String bookId,
                     @Query("stuID") String stuId,
                     @Query("userID") String userID);

    /**
     * 查看练习册试题
     * @param materialId 教材ID
     * @param bookId 教材ID
     * @param topicID 题目ID
     */
    @GET("api/answerdata/QueryTopicForApp")
    @Headers("systemID:930")
    Observable<TeachMaterialWebApiResponce<String>>
    queryTopicForPractice(@Query("teachMaterialID") String materialId,
                               @Query("materialID") String bookId,
                               @Query("topicID") String topicID);

    //按班级打印试卷
    @GET("api/AnswerData/printPaperByClass")
    Observable<TeachMaterialWebApiResponce<String>> printPaperByClass(@Query("userId") String userId,
                                                                       @Query("token") String token,
                                                                       @Query("teachMaterialID") String teachMaterialID,
                                                                       @Query("materialID") String materialID,
                                                                       @Query("classIDs") String classIDs,
                                                                       @Header("systemID") String systemID);
}
