package com.zenreren.znbkk.base.cognitiveNet.retrofit

import com.example.httprequest.retrofit.bean.ClassSearchVocabListInfor
import com.example.httprequest.retrofit.bean.ClassVocabularyListInfor
import com.example.httprequest.retrofit.bean.CognitiveVocabularyBean
import com.example.httprequest.retrofit.bean.LanguageAbilityBean
import com.example.httprequest.retrofit.bean.LearningFeatureBean
import com.example.httprequest.retrofit.bean.QuesTypeCorrectRateBean
import com.example.httprequest.retrofit.bean.TeacherHeaderInforBean
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.BaseResponse
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.ClassStudentInfor
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.CognitiveReportBean
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.CourseHTestIDBean
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.TopFourBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 班级报告
 */
@JvmSuppressWildcards
interface ApiUrl {
    /** 班级得分报表 */
    @GET("api/TeacherRZZD/GetCourseScoreReportApp")
    fun getCourseScoreReport(@QueryMap param: Map<String, Any>):Observable<BaseResponse<CognitiveReportBean>>

    /** 导出班级得分报表 */
    @GET("api/TeacherRZZD/GetExportCourseScoreReportApp")
    fun getExportCourseScoreReport(@QueryMap param: Map<String, Any>):Observable<BaseResponse<String>>

    /** 获取班级TOP4 重点关注4人  校正班级平均分 */
    @GET("api/TeacherRZZD/GetCourseTop4OrFocus4StudentsApp")
    fun getCourseTop4OrFocus4Students(@QueryMap param: Map<String, Any>): Observable<BaseResponse<TopFourBean>>

    /** 班级考察词汇量 */
    @GET("api/TeacherRZZD/GetCourseVocabularyApp")
    fun getCourseVocabulary(@QueryMap param: Map<String, Any>): Observable<BaseResponse<CognitiveVocabularyBean>>

    /** 班级语言能力分析 */
    @GET("api/TeacherRZZD/GetCourseLanguageApp")
    fun getCourseLanguage(@QueryMap param: Map<String, Any>): Observable<BaseResponse<LanguageAbilityBean>>

    /** 班级学习特征分析 */
    @GET("api/TeacherRZZD/GetCourseStudyFeatureApp")
    fun getCourseStudyFeature(@QueryMap param: Map<String, Any>): Observable<BaseResponse<LearningFeatureBean>>

    /** 题目类型正确率数据 */
    @GET("api/TeacherRZZD/GetCourseExerciseTraitApp")
    fun getCourseExerciseTrait(@QueryMap param: Map<String, Any>): Observable<BaseResponse<QuesTypeCorrectRateBean>>

    /** 班级考查词汇列表 */
    @GET("api/TeacherRZZD/GetCourseVocabInfoListApp")
    fun getCourseVocabInfoList(@QueryMap param: Map<String, Any>): Observable<BaseResponse<ClassVocabularyListInfor>>

    /** 班级考查词汇搜索列表 */
    @GET("api/TeacherRZZD/GetCourseSearchVocabInfoListApp")
    fun getCourseSearchVocabInfoList(@QueryMap param: Map<String, Any>): Observable<BaseResponse<ClassSearchVocabListInfor>>

    /** 导出班级考查词汇 */
    @GET("api/TeacherRZZD/GetExportClassVocabPlansApp")
    fun getExportClassVocabPlans(
        @QueryMap param: Map<String, Any>
    ): Observable<BaseResponse<String>>

    /** 班级学生列表 */
    @GET("api/TeacherRZZD/GetStuInfoByClassApp")
    fun getStuInfoByClass(
        @QueryMap param: Map<String, Any>
    ): Observable<BaseResponse<ClassStudentInfor>>

    // 获取班级对应的HTestID信息
    @GET("api/RZZD/GetCourseHTestIDInfoApp")
    fun getCourseHTestIDInfoApp(
        @QueryMap param: Map<String, Any>
    ): Observable<BaseResponse<CourseHTestIDBean>>


    // 老师班级拼卷头部
    @GET("api/TeacherRZZD/GetCourseIndexScorePaperApp")
    fun getTeacherHeaderInfo(
        @QueryMap param: Map<String,Any>
    ):Observable<BaseResponse<TeacherHeaderInforBean>>

}
