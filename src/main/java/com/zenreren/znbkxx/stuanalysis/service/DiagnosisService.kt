/*
 * Declares the student cognitive-diagnosis HTTP endpoints as a Retrofit interface. Each suspend
 * method issues one GET whose path is resolved against the base URL of the Retrofit instance that
 * creates it. Every argument is sent as a query parameter under the name in its @Query annotation,
 * whatever the Kotlin parameter is called. Results come back wrapped in ZnbkBaseResponse, whose
 * generic type decides how the JSON body is parsed. Most calls pass HTestID, and many pass
 * ZsdArea. Paged lists take PageNum, and only the two plan lists also take PageSize.
 */
package com.zenreren.znbkxx.stuanalysis.service

import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.bean.StuGradeForCenterInfo
import com.zenreren.znbkk.base.networkRequest.entity.FirstVocab
import com.zenreren.znbkk.base.networkRequest.entity.HistoryScoreTrailInfo
import com.zenreren.znbkk.base.networkRequest.entity.StuExerciseTraitInfo
import com.zenreren.znbkk.base.networkRequest.entity.StuGrammarInfo
import com.zenreren.znbkk.base.networkRequest.entity.StuKnowledgeSpeedInfo
import com.zenreren.znbkk.base.networkRequest.entity.StuLanguageInfo
import com.zenreren.znbkk.base.networkRequest.entity.StuStudyPlanGrammarInfo
import com.zenreren.znbkk.base.networkRequest.entity.StuStudyPlanVocabInfo
import com.zenreren.znbkk.base.networkRequest.entity.StuStudyTimeInfo
import com.zenreren.znbkk.base.networkRequest.entity.StuVocabularyInfo
import com.zenreren.znbkxx.stuanalysis.bean.RzzdOverviewInfo

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime through create(). Because every method is a
 * suspend function returning the body type, it must be called from a coroutine. A non-2xx status
 * surfaces as a thrown exception instead of a ZnbkBaseResponse. Token travels as a query parameter
 * only in the calls that declare it; getStuExerciseTrait sends its GUID argument under that name.
 * Several calls differ only in path suffix or by one parameter, so check the exact path and
 * parameter list before swapping one for another.
 */
interface DiagnosisService {



    /**
     * 获取词汇信息
     * @param stuId token内用户ID
     */
    @GET("api/StuRZZD/GetStuSearchVocabInfoListApp")
    suspend fun getStuSearchVocabInfoList(@Query("StuID") stuId: String, @Query("SchoolID") schoolId: String,
                                          @Query("SearchText") searchText: String, @Query("PageNum") pageNum: Int,
                                          @Query("ZsdArea") zsdArea: String, @Query("HTestID") HTestID: String): ZnbkBaseResponse<MutableList<FirstVocab>>


    /**
     * 获取学生词汇
     * @param stuId token内用户ID
     */
    @GET("api/StuRZZD/GetStuVocabularyApp")
    suspend fun getStuVocabulary(
        @Query("StuID") stuId: String, @Query("CourseClassID") CourseClassID: String,
        @Query("GlobalGrade") GlobalGrade: String, @Query("SchoolID") schoolId: String,
        @Query("StageNo") stageNo: String, @Query("ZsdArea") zsdArea: String,
        @Query("HTestID") HTestID: String
    ): ZnbkBaseResponse<StuVocabularyInfo>



    /**
     * 获取知识点生成的知识课件卡
     * @param stageNo X-V表示初中，G-GK表示高中，C-ZZ表示职业，K-KC表示科创
     * @param uniqueCode 归纳正文内容
     * @param UseType 使用类型(0:知识点，1：题号)
     */
    @GET("api/RZZD/GetZSDCourseware")
    suspend fun getZSDCourseware(
        @Query("StageNo") stageNo: String, @Query("UniqueCode") uniqueCode: String,
        @Query("UseType") UseType: Int, @Query("HTestID") HTestID: String
    ): ZnbkBaseResponse<String>




    /**
     * 获取知识认知诊断近三次认知轨迹
     * @param stuId token内用户ID
     */
    @GET("api/StuRZZD/GetStuCognitiveTrajectoryChartApp")
    suspend fun getStuCognitiveTrajectoryChart(@Query("StuID") stuId: String,@Query("SchoolID") schoolId: String,
                                               @Query("PageNum") pageNum: Int,
                                               @Query("ZsdArea") zsdArea: String, @Query("HTestID") HTestID: String): ZnbkBaseResponse<HistoryScoreTrailInfo>

    /**
     * 获取知识认知诊断题型认知特征分布
     * @param StuID token内用户ID
     */
    @GET("api/StuRZZD/GetStuExerciseTraitApp")
    suspend fun getStuExerciseTrait(@Query("Token") GUID: String, @Query("StuID") StuID: String,
        @Query("SchoolID") SchoolID: String, @Query("StageNo") StageNo: String,
        @Query("CourseClassID") CourseClassID: String, @Query("GlobalGrade") GlobalGrade: String,
        @Query("PageNum") PageNum: Int, @Query("HTestID") HTestID: String
    ): ZnbkBaseResponse<StuExerciseTraitInfo>



    /**
     * 获取知识认知诊断易混淆语法
     * @param stuId token内用户ID
     */
    @GET("api/StuRZZD/GetStuGrammerApp")
    suspend fun getStuGrammar(@Query("StuID") stuId: String,@Query("SchoolID")schoolId: String,
                              @Query("CourseClassID") CourseClassID: String,
                              @Query("GlobalGrade") GlobalGrade: String, @Query("PageNum") PageNum: Int,
                              @Query("ZsdArea") zsdArea: String, @Query("HTestID") HTestID: String): ZnbkBaseResponse<StuGrammarInfo>

    @GET("api/StuRZZD/GetStuGrammerListApp")
    suspend fun getStuGrammarList(@Query("StuID") StuID: String, @Query("SchoolID") SchoolID: String, @Query("SearchText") SearchText: String,
                                  @Query("PageNum") PageNum: Int, @Query("PageSize") PageSize: Int,
                                  @Query("ZsdArea") zsdArea: String, @Query("ZsdType") ZsdType: Int,
                                  @Query("HTestID") HTestID: String
    ): ZnbkBaseResponse<StuStudyPlanGrammarInfo>



    /**
     * Vocabulary counterpart of getStuGrammarList. It takes the same eight query parameters in the
     * same order: StuID, SchoolID, SearchText, PageNum, PageSize, ZsdArea, ZsdType, HTestID. It
     * hits GetStuVocabInfoListApp and parses the body as StuStudyPlanVocabInfo.
     */
    @GET("api/StuRZZD/GetStuVocabInfoListApp")
    suspend fun getStuVocabInfoList(
        @Query("StuID") StuID: String, @Query("SchoolID") SchoolID: String,
        @Query("SearchText") SearchText: String, @Query("PageNum") PageNum: Int,
        @Query("PageSize") PageSize: Int, @Query("ZsdArea") zsdArea: String,
        @Query("ZsdType") ZsdType: Int, @Query("HTestID") HTestID: String
    ): ZnbkBaseResponse<StuStudyPlanVocabInfo>


    /**
     * Targets GetExportStuVocabPlans and, unlike the two other export calls, sends no HTestID. It
     * takes Token, StuID, TID, SchoolID and ZsdArea only. The payload is a bare String in the data
     * wrapper, so callers interpret its content themselves.
     */
    @GET("api/StuRZZD/GetExportStuVocabPlans")
    suspend fun getExportStuVocabPlansMiddle(@Query("Token") token: String, @Query("StuID") stuId: String,
            @Query("TID") tId: String, @Query("SchoolID") schoolId: String,
            @Query("ZsdArea") zsdArea: String
    ): ZnbkBaseResponse<String>

    /**
     * Same five parameters as getExportStuVocabPlansMiddle plus HTestID, sent to the App-suffixed
     * export path. Both methods return ZnbkBaseResponse<String>, so the caller alone decides which
     * endpoint fits.
     */
    @GET("api/StuRZZD/GetExportStuVocabPlansApp")
    suspend fun getExportStuVocabPlansCollege(@Query("Token") token: String, @Query("StuID") stuId: String,
                                          @Query("TID") tId: String, @Query("SchoolID") schoolId: String,
                                          @Query("ZsdArea") zsdArea: String, @Query("HTestID") hTestId: String): ZnbkBaseResponse<String>

    /**
     * Grammar export takes exactly the parameter set of getExportStuVocabPlansCollege: Token,
     * StuID, TID, SchoolID, ZsdArea and HTestID. The path keeps the "Grammer" spelling of the
     * other grammar endpoints, and the path string must match the server route letter for letter.
     */
    @GET("api/StuRZZD/GetExportStuGrammerPlans")
    suspend fun getExportStuGrammarPlans(@Query("Token") token: String, @Query("StuID") StuID: String,
                                            @Query("TID") TID: String, @Query("SchoolID") SchoolID: String,
                                            @Query("ZsdArea") zsdArea: String, @Query("HTestID") HTestID: String): ZnbkBaseResponse<String>


    /**
     * 获取职业统考知识认知诊断概览
     * @param schoolId token内学校ID
     * @param stuId token内用户ID
     * @param stageNo 取值说明(G-GK高中,C-ZZ中职,X-V初中)
     * @param courseClassId 班级id
     * @param globalGrade 年级id
     * @param zsdArea 知识点范围
     * @param examType 测试id
     */
    @GET("api/StuRZZD/GetStuOverview")
    suspend fun getStuRzzdOverview(@Query("Token") token: String,@Query("StuID") stuId: String,
        @Query("CourseClassID") courseClassId: String, @Query("GlobalGrade") globalGrade: String,
        @Query("SchoolID") schoolId: String, @Query("StageNo") stageNo: String,
        @Query("ZsdArea") zsdArea: String, @Query("HTestID") examType: String
    ): ZnbkBaseResponse<RzzdOverviewInfo>

    /**
     * Calls the GetStuRzzdOverviewApp_KF path with the parameters of getStuRzzdOverview minus
     * HTestID. The result is parsed into the same RzzdOverviewInfo type, so any field change in
     * that class affects both calls.
     */
    @GET("api/StuRZZD/GetStuRzzdOverviewApp_KF")
    suspend fun getStuRzzdOverviewMiddle(@Query("Token") token: String,@Query("StuID") stuId: String,
                                   @Query("CourseClassID") courseClassId: String, @Query("GlobalGrade") globalGrade: String,
                                   @Query("SchoolID") schoolId: String, @Query("StageNo") stageNo: String,
                                   @Query("ZsdArea") zsdArea: String): ZnbkBaseResponse<RzzdOverviewInfo>

    /**
     * 获取知识点认知诊断不同知识范围的语言分析
     * @param stuId token内用户ID
     * @param courseClassId 班级id
     * @param globalGrade 年级id
     * @param examType 测试id
     */
    @GET("api/StuRZZD/GetStuLanguageApp")
    suspend fun getStuLanguage(@Query("StuID") stuId: String,@Query("SchoolID")schoolId: String,
        @Query("CourseClassID") courseClassId: String, @Query("GlobalGrade") globalGrade: String,
        @Query("HTestID") examType: String
    ): ZnbkBaseResponse<StuLanguageInfo>


    /**
     * 获取知识认知诊断各阶段学习进程
     * @param stuId token内用户ID
     * @param CourseClassID 班级id
     * @param GlobalGrade 年级id
     */
    @GET("api/StuRZZD/GetStuStudySpeedApp")
    suspend fun getStuStudySpeed(
        @Query("StuID") stuId: String, @Query("SchoolID") SchoolID: String,
        @Query("CourseClassID") CourseClassID: String, @Query("HTestID") HTestID: String,
        @Query("GlobalGrade") GlobalGrade: String
    ): ZnbkBaseResponse<StuKnowledgeSpeedInfo>

    /**
     * 获取知识认知诊断各阶段学习耗时
     * @param stuId token内用户ID
     * @param CourseClassID 班级id
     * @param GlobalGrade 年级id
     */
    @GET("api/StuRZZD/GetStuStudyTimeApp")
    suspend fun getStuStudyTime(
        @Query("StuID") stuId: String, @Query("SchoolID") SchoolID: String,
        @Query("CourseClassID") CourseClassID: String, @Query("HTestID") HTestID: String,
        @Query("GlobalGrade") GlobalGrade: String
    ): ZnbkBaseResponse<StuStudyTimeInfo>

    /**
     * 游客身份获取学生认知等级报表（学校端知识诊断使用）
     */
    @GET("api/RZZD/GetCognitiveGradeForCenter")
    suspend fun getCognitiveGradeForCenter(@Query("StuID") stuId: String,@Query("SchoolID") schoolID: String,
                                           @Query("StageNo") stageNo: String,
                                           @Query("ZsdArea") zsdArea: String, @Query("HTestID") HTestID: String
    ): ZnbkBaseResponse<StuGradeForCenterInfo>
}
