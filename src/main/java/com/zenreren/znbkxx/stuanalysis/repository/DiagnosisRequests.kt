/*
 * Holds two kinds of helpers. The first are suspend extensions on DiagnosisService that take every
 * value as an argument and pass them on in the order received. The second are functions that
 * return a suspend lambda for a caller to run later. The lambdas capture only the caller's query
 * values and read the user ID, school ID, RzGradeID, GlobalGrade and RzTargetID each time they
 * run, so a lambda built before those change sends the values current at call time. Every call
 * returns a ZnbkBaseResponse of the type in its signature.
 */
package com.zenreren.znbkxx.stuanalysis.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.bean.StuGradeForCenterInfo
import com.zenreren.znbkk.base.model.UserInfoBean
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
import com.zenreren.znbkxx.stuanalysis.service.DiagnosisService

/*
 * The request blocks of DiagnosisRepository, and the service calls under the argument names the
 * repository gives them (in the service's parameter order). The student's identity and the
 * diagnosis target come from CurrentUser and UserInfoBean.
 */

suspend fun DiagnosisService.getStuRzzdOverview(
    Token: String, UserId: String, SubjectId: String, CurrentGrade: String, SchoolID: String,
    StageNo: String, DetailSubject: String, ExamId: String
): ZnbkBaseResponse<RzzdOverviewInfo> =
    getStuRzzdOverview(Token, UserId, SubjectId, CurrentGrade, SchoolID, StageNo, DetailSubject, ExamId)

/**
 * Passes its seven arguments through unchanged and in the same order; nothing is read from
 * CurrentUser or UserInfoBean here, unlike the block functions below.
 */
suspend fun DiagnosisService.getStuVocabulary(
    UserID: String, RzGradeID: String, CurrentGrade: String, SchoolID: String, ExamTypeID: String,
    ZsdArea: String, RzTargetID: String
): ZnbkBaseResponse<StuVocabularyInfo> =
    getStuVocabulary(UserID, RzGradeID, CurrentGrade, SchoolID, ExamTypeID, ZsdArea, RzTargetID)

/**
 * The middle and college export calls match except that the college one also takes RzTargetID
 * last.
 */
suspend fun DiagnosisService.getExportStuVocabPlansMiddle(
    Token: String, UserId: String, TeacherId: String, SchoolID: String, ZsdArea: String
): ZnbkBaseResponse<String> = getExportStuVocabPlansMiddle(Token, UserId, TeacherId, SchoolID, ZsdArea)

suspend fun DiagnosisService.getExportStuVocabPlansCollege(
    Token: String, UserId: String, TeacherId: String, SchoolID: String, ZsdArea: String, RzTargetID: String
): ZnbkBaseResponse<String> =
    getExportStuVocabPlansCollege(Token, UserId, TeacherId, SchoolID, ZsdArea, RzTargetID)

suspend fun DiagnosisService.getExportStuGrammarPlans(
    Token: String, UserId: String, TeacherId: String, SchoolID: String, ZsdArea: String, RzTargetID: String
): ZnbkBaseResponse<String> = getExportStuGrammarPlans(Token, UserId, TeacherId, SchoolID, ZsdArea, RzTargetID)

/**
 * PageNum is the only Int here; the other seven values are strings passed as given.
 */
suspend fun DiagnosisService.getStuExerciseTrait(
    Token: String, UserID: String, SchoolID: String, ExamTypeID: String, RzGradeID: String,
    CurrentGrade: String, PageNum: Int, RzTargetID: String
): ZnbkBaseResponse<StuExerciseTraitInfo> =
    getStuExerciseTrait(Token, UserID, SchoolID, ExamTypeID, RzGradeID, CurrentGrade, PageNum, RzTargetID)

suspend fun DiagnosisService.getZSDCourseware(
    ExamTypeID: String, ZsdID: String, ResultType: Int, RzTargetID: String
): ZnbkBaseResponse<String> = getZSDCourseware(ExamTypeID, ZsdID, ResultType, RzTargetID)

suspend fun DiagnosisService.getCognitiveGradeForCenter(
    StuId: String, SchoolID: String, ExamTypeID: String, ZsdArea: String, RzTargetID: String
): ZnbkBaseResponse<StuGradeForCenterInfo> =
    getCognitiveGradeForCenter(StuId, SchoolID, ExamTypeID, ZsdArea, RzTargetID)

/**
 * queryType and zsdIds are fixed when the block is built. Running the same block twice sends the
 * same query values but rereads the user fields each time.
 */
fun cognitiveTrajectoryChartBlock(
    service: DiagnosisService, queryType: Int, zsdIds: String
): suspend () -> ZnbkBaseResponse<HistoryScoreTrailInfo> = {
    service.getStuCognitiveTrajectoryChart(
        CurrentUser.UserID, CurrentUser.SchoolID, queryType, zsdIds, UserInfoBean.RzTargetID
    )
}

// The list calls take their values in the service's order: SearchText, PageNum, PageSize, ZsdArea, ZsdType.
fun stuVocabInfoListBlock(
    service: DiagnosisService, classId: String, pageIndex: Int, pageSize: Int, keyWord: String, vocabType: Int
): suspend () -> ZnbkBaseResponse<StuStudyPlanVocabInfo> = {
    service.getStuVocabInfoList(
        CurrentUser.UserID, CurrentUser.SchoolID, classId, pageIndex, pageSize, keyWord, vocabType,
        UserInfoBean.RzTargetID
    )
}

/**
 * Same shape as the vocabulary list block: the five caller values follow the user and school IDs
 * in this function's parameter order, and RzTargetID comes last.
 */
fun stuGrammarListBlock(
    service: DiagnosisService, classId: String, pageIndex: Int, pageSize: Int, keyWord: String, queryType: Int
): suspend () -> ZnbkBaseResponse<StuStudyPlanGrammarInfo> = {
    service.getStuGrammarList(
        CurrentUser.UserID, CurrentUser.SchoolID, classId, pageIndex, pageSize, keyWord, queryType,
        UserInfoBean.RzTargetID
    )
}

/**
 * Takes no page size. keyWord, pageIndex and detailSubject sit between the school ID and
 * RzTargetID, and the result is a mutable list of FirstVocab.
 */
fun stuSearchVocabInfoListBlock(
    service: DiagnosisService, keyWord: String, pageIndex: Int, detailSubject: String
): suspend () -> ZnbkBaseResponse<MutableList<FirstVocab>> = {
    service.getStuSearchVocabInfoList(
        CurrentUser.UserID, CurrentUser.SchoolID, keyWord, pageIndex, detailSubject, UserInfoBean.RzTargetID
    )
}

/**
 * Puts RzGradeID and GlobalGrade between the school ID and the caller's queryType and zsdIds.
 */
fun stuGrammarBlock(
    service: DiagnosisService, queryType: Int, zsdIds: String
): suspend () -> ZnbkBaseResponse<StuGrammarInfo> = {
    service.getStuGrammar(
        CurrentUser.UserID, CurrentUser.SchoolID, UserInfoBean.RzGradeID, CurrentUser.GlobalGrade,
        queryType, zsdIds, UserInfoBean.RzTargetID
    )
}

/**
 * Takes no query values; the request is built entirely from the user state read when the block
 * runs.
 */
fun stuLanguageBlock(service: DiagnosisService): suspend () -> ZnbkBaseResponse<StuLanguageInfo> = {
    service.getStuLanguage(
        CurrentUser.UserID, CurrentUser.SchoolID, UserInfoBean.RzGradeID, CurrentUser.GlobalGrade,
        UserInfoBean.RzTargetID
    )
}

/**
 * Here RzTargetID goes before GlobalGrade, the reverse of the grammar and language blocks, so keep
 * this order when editing the argument list.
 */
fun stuStudyTimeBlock(service: DiagnosisService): suspend () -> ZnbkBaseResponse<StuStudyTimeInfo> = {
    service.getStuStudyTime(
        CurrentUser.UserID, CurrentUser.SchoolID, UserInfoBean.RzGradeID, UserInfoBean.RzTargetID,
        CurrentUser.GlobalGrade
    )
}

/**
 * Uses the study-time block's argument order, with RzTargetID before GlobalGrade.
 */
fun stuStudySpeedBlock(service: DiagnosisService): suspend () -> ZnbkBaseResponse<StuKnowledgeSpeedInfo> = {
    service.getStuStudySpeed(
        CurrentUser.UserID, CurrentUser.SchoolID, UserInfoBean.RzGradeID, UserInfoBean.RzTargetID,
        CurrentUser.GlobalGrade
    )
}
