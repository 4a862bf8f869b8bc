/*
 * Fetches student diagnosis data (overview, vocabulary, grammar, language, exercise, study time
 * and speed, courseware and cognitive grade) through one endpoint. Every function gets a
 * DiagnosisService for URLConstant.URL_831 from ZnbkRetrofitClient, then hands request either an
 * inline call on that service or a block built by a helper that takes the service. The class holds
 * no state: identity, school, grade and target values are read from CurrentUser and UserInfoBean
 * each time a call runs. Those must be filled in before any function here is called.
 */
package com.zenreren.znbkxx.stuanalysis.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRepository
import com.zenreren.znbkxx.stuanalysis.service.DiagnosisService

class DiagnosisRepository : BaseRepository() {
    /**
     * The grade string picks between two service endpoints. courseClassId is sent as SubjectId,
     * and examType reaches the server only in the else branch.
     */
    suspend fun getStuRzzdOverview(
        courseClassId: String,
        examType: String,
        globalGrade: String
    ) =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run {
                // The if/else sits inside the block given to request. The branch is therefore
                // chosen when the block runs, using the globalGrade argument rather than
                // CurrentUser.GlobalGrade.
                request {
                    // Any grade value containing the letter K takes the Middle endpoint. Every
                    // other value, including an empty string, takes the plain one.
                    if (globalGrade.contains("K"))
                        // These arguments are positional, so their order must match the parameter
                        // order of getStuRzzdOverviewMiddle. Reordering either side would silently
                        // swap fields.
                        getStuRzzdOverviewMiddle(
                            CurrentUser.Token,
                            CurrentUser.UserID,
                            courseClassId,
                            globalGrade,
                            CurrentUser.SchoolID,
                            UserInfoBean.stageNo,
                            UserInfoBean.ZsdArea
                        )
                    else
                        getStuRzzdOverview(
                            Token = CurrentUser.Token,
                            UserId = CurrentUser.UserID,
                            SubjectId = courseClassId,
                            CurrentGrade = globalGrade,
                            SchoolID = CurrentUser.SchoolID,
                            StageNo = UserInfoBean.stageNo,
                            DetailSubject = UserInfoBean.ZsdArea,
                            ExamId = examType
                        )
                }
            }

    /**
     * The service is passed explicitly as this to cognitiveTrajectoryChartBlock, and whatever that
     * helper returns is given to request. queryType and zsdIds are forwarded untouched.
     */
    suspend fun getStuCognitiveTrajectoryChart(
        queryType: Int,
        zsdIds: String
    ) =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run { request(cognitiveTrajectoryChartBlock(this, queryType, zsdIds)) }

    suspend fun getStuVocabulary(zsdArea: String) =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run {
                request {
                    // This resolves to the service method of the same name through the run
                    // receiver, not back to this repository function. The named arguments match
                    // the service's parameters, not zsdArea.
                    getStuVocabulary(
                        UserID = CurrentUser.UserID,
                        RzGradeID = UserInfoBean.RzGradeID,
                        CurrentGrade = CurrentUser.GlobalGrade,
                        SchoolID = CurrentUser.SchoolID,
                        ExamTypeID = UserInfoBean.examTypeID,
                        ZsdArea = zsdArea,
                        RzTargetID = UserInfoBean.RzTargetID
                    )
                }
            }

    /**
     * The paging and filter arguments go unchanged to stuVocabInfoListBlock, so any range checks
     * on pageIndex or pageSize happen there or on the server.
     */
    suspend fun getStuVocabInfoList(
        classId: String,
        pageIndex: Int,
        pageSize: Int,
        keyWord: String,
        vocabType: Int,
    ) =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run {
                request(
                    stuVocabInfoListBlock(
                        this,
                        classId,
                        pageIndex,
                        pageSize,
                        keyWord,
                        vocabType
                    )
                )
            }

    /**
     * Unlike the class vocabulary list, the search call takes detailSubject from the caller and
     * sends no page size.
     */
    suspend fun getStuSearchVocabInfoList(
        keyWord: String,
        pageIndex: Int,
        detailSubject: String
    ) =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run {
                request(
                    stuSearchVocabInfoListBlock(
                        this,
                        keyWord,
                        pageIndex,
                        detailSubject
                    )
                )
            }

    /**
     * Unlike getStuRzzdOverview, this function has no grade parameter. It branches on
     * CurrentUser.GlobalGrade when the block runs.
     */
    suspend fun getExportStuVocabPlans(zsdArea: String) =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run {
                request {
                    if (CurrentUser.GlobalGrade.contains("K"))
                        getExportStuVocabPlansMiddle(
                            Token = CurrentUser.Token,
                            UserId = CurrentUser.UserID,
                            TeacherId = UserInfoBean.teacherID,
                            SchoolID = CurrentUser.SchoolID,
                            ZsdArea = zsdArea,
                        )
                    else
                        getExportStuVocabPlansCollege(
                            Token = CurrentUser.Token,
                            UserId = CurrentUser.UserID,
                            TeacherId = UserInfoBean.teacherID,
                            SchoolID = CurrentUser.SchoolID,
                            ZsdArea = zsdArea,
                            RzTargetID = UserInfoBean.RzTargetID
                        )
                }
            }

    /**
     * This follows the same pattern as getStuCognitiveTrajectoryChart, but builds its block with
     * stuGrammarBlock.
     */
    suspend fun getStuGrammar(
        queryType: Int,
        zsdIds: String
    ) =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run {
                request(
                    stuGrammarBlock(
                        this,
                        queryType,
                        zsdIds
                    )
                )
            }

    /**
     * This mirrors getStuVocabInfoList, with queryType taking the place of vocabType.
     */
    suspend fun getStuGrammarList(
        classId: String,
        pageIndex: Int,
        pageSize: Int,
        keyWord: String,
        queryType: Int,
    ) =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run {
                request(
                    stuGrammarListBlock(
                        this,
                        classId,
                        pageIndex,
                        pageSize,
                        keyWord,
                        queryType
                    )
                )
            }

    /**
     * Grammar export calls a single endpoint whatever the current grade, unlike vocabulary export.
     */
    suspend fun getExportStuGrammarPlans(zsdArea: String) =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run {
                request {
                    getExportStuGrammarPlans(
                        Token = CurrentUser.Token,
                        UserId = CurrentUser.UserID,
                        TeacherId = UserInfoBean.teacherID,
                        SchoolID = CurrentUser.SchoolID,
                        ZsdArea = zsdArea,
                        RzTargetID = UserInfoBean.RzTargetID
                    )
                }
            }

    /**
     * This takes no arguments. All request inputs are decided inside stuLanguageBlock.
     */
    suspend fun getStuLanguage() =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run { request(stuLanguageBlock(this)) }

    /**
     * pageNum is the only value the caller supplies. Every other field comes from the shared user
     * objects.
     */
    suspend fun getStuExerciseTrait(pageNum: Int) =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run {
                request {
                    getStuExerciseTrait(
                        Token = CurrentUser.Token,
                        UserID = CurrentUser.UserID,
                        SchoolID = CurrentUser.SchoolID,
                        ExamTypeID = UserInfoBean.examTypeID,
                        RzGradeID = UserInfoBean.RzGradeID,
                        CurrentGrade = CurrentUser.GlobalGrade,
                        PageNum = pageNum,
                        RzTargetID = UserInfoBean.RzTargetID
                    )
                }
            }

    /**
     * This takes no arguments. The block comes entirely from stuStudyTimeBlock.
     */
    suspend fun getStuStudyTime() =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run { request(stuStudyTimeBlock(this)) }

    /**
     * This takes no arguments. The block comes entirely from stuStudySpeedBlock.
     */
    suspend fun getStuStudySpeed() =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run { request(stuStudySpeedBlock(this)) }

    suspend fun getZSDCourseware(uniqueCode: String) =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run {
                request {
                    // uniqueCode is sent as ZsdID, and ResultType is fixed at 2 for every call
                    // from here.
                    getZSDCourseware(
                        ExamTypeID = UserInfoBean.examTypeID,
                        ZsdID = uniqueCode,
                        ResultType = 2,
                        RzTargetID = UserInfoBean.RzTargetID
                    )
                }
            }

    suspend fun getCognitiveGradeForCenter(
        zsdArea: String
    ) =
        ZnbkRetrofitClient.getService(DiagnosisService::class.java, URLConstant.URL_831)
            .run {
                request {
                    // The student id sent as StuId is the current user's UserID.
                    getCognitiveGradeForCenter(
                        StuId = CurrentUser.UserID,
                        SchoolID = CurrentUser.SchoolID,
                        ExamTypeID = UserInfoBean.examTypeID,
                        ZsdArea = zsdArea,
                        RzTargetID = UserInfoBean.RzTargetID
                    )
                }
            }
}
