/*
 * Loads the student diagnosis data for its screens. Each public method runs one repository request
 * inside launch and gives the response to post, together with the LiveData field meant for it. In
 * post, repository.executeResponse chooses between writing the payload to that field and writing
 * the server message to the shared errorMsg. Methods return nothing and keep no state apart from
 * those fields, so screens get results only by observing them.
 */
package com.zenreren.znbkxx.stuanalysis.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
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
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel
import com.zenreren.znbkxx.stuanalysis.bean.RzzdOverviewInfo
import com.zenreren.znbkxx.stuanalysis.repository.DiagnosisRepository

class DiagnosisViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built on first use, so one repository serves every request of this view model.
     */
    private val repository by lazy { DiagnosisRepository() }

    /**
     * There is one field per request. Each write replaces the field's value, so an observer gets
     * the newest page or result rather than a merged list.
     */
    val diagnosisInfo = MutableLiveData<RzzdOverviewInfo>()
    val historyScoreTrailInfo = MutableLiveData<HistoryScoreTrailInfo>()
    val vocabularyInfo = MutableLiveData<StuVocabularyInfo>()
    val planVocabInfo = MutableLiveData<StuStudyPlanVocabInfo>()
    val planGrammarInfo = MutableLiveData<StuStudyPlanGrammarInfo>()
    /**
     * Holds search results, kept apart from the plan list in planVocabInfo.
     */
    val vocabList = MutableLiveData<MutableList<FirstVocab>>()
    /**
     * vocabPath and grammarPath take the strings returned by the two export requests.
     */
    val vocabPath = MutableLiveData<String>()
    val grammarPath = MutableLiveData<String>()
    val grammarInfo = MutableLiveData<StuGrammarInfo>()
    val languageInfo = MutableLiveData<StuLanguageInfo>()
    val exerciseTraitInfo = MutableLiveData<StuExerciseTraitInfo>()
    val studyTimeInfo = MutableLiveData<StuStudyTimeInfo>()
    val knowledgeSpeedInfo = MutableLiveData<StuKnowledgeSpeedInfo>()
    val knowledgeCourseware = MutableLiveData<String>()

    // 成功时把数据交给 target，失败时把服务端的说明交给 errorMsg
    private suspend fun <T> post(response: ZnbkBaseResponse<T>, target: MutableLiveData<T>) {
        // Both lambdas call setValue, which LiveData accepts only on the main thread.
        repository.executeResponse(response, { target.value = response.data }) {
            // errorMsg is shared by all requests, so it does not tell which call failed.
            errorMsg.value = response.message
        }
    }

    //认知诊断概览
    fun getStuRzzdOverview(courseClassId: String, examType: String, globalGrade: String) {
        launch { post(repository.getStuRzzdOverview(courseClassId, examType, globalGrade), diagnosisInfo) }
    }

    //历史认知成绩走势
    fun getStuCognitiveTrajectoryChart(queryType: Int, zsdIds: String) {
        // queryType and zsdIds are passed to the request unchanged.
        launch { post(repository.getStuCognitiveTrajectoryChart(queryType, zsdIds), historyScoreTrailInfo) }
    }

    //词汇认知
    fun getStuVocabulary(zsdArea: String) {
        launch { post(repository.getStuVocabulary(zsdArea), vocabularyInfo) }
    }

    //词汇学习计划列表
    fun getStuVocabInfoList(classId: String, pageIndex: Int, pageSize: Int, keyWord: String, vocabType: Int) {
        // Page index, page size and keyword go straight to the request. Appending pages is up to
        // the observer, since each call replaces planVocabInfo.
        launch { post(repository.getStuVocabInfoList(classId, pageIndex, pageSize, keyWord, vocabType), planVocabInfo) }
    }

    //语法学习计划列表
    fun getStuGrammarList(classId: String, pageIndex: Int, pageSize: Int, keyWord: String, queryType: Int) {
        launch { post(repository.getStuGrammarList(classId, pageIndex, pageSize, keyWord, queryType), planGrammarInfo) }
    }

    //搜索词汇
    fun getStuSearchVocabInfoList(keyWord: String, pageIndex: Int, detailSubject: String) {
        // Results land in vocabList as returned, and no paging state is kept here.
        launch { post(repository.getStuSearchVocabInfoList(keyWord, pageIndex, detailSubject), vocabList) }
    }

    //导出词汇学习计划
    fun getExportStuVocabPlans(zsdArea: String) {
        launch { post(repository.getExportStuVocabPlans(zsdArea), vocabPath) }
    }

    //导出语法学习计划
    fun getExportStuGrammarPlans(zsdArea: String) {
        launch { post(repository.getExportStuGrammarPlans(zsdArea), grammarPath) }
    }

    //语法认知
    fun getStuGrammar(queryType: Int, zsdIds: String) {
        launch { post(repository.getStuGrammar(queryType, zsdIds), grammarInfo) }
    }

    //语言能力
    fun getStuLanguage() {
        launch { post(repository.getStuLanguage(), languageInfo) }
    }

    //做题特征
    fun getStuExerciseTrait(pageNum: Int) {
        launch { post(repository.getStuExerciseTrait(pageNum), exerciseTraitInfo) }
    }

    //学习耗时
    fun getStuStudyTime() {
        launch { post(repository.getStuStudyTime(), studyTimeInfo) }
    }

    //学习进程
    fun getStuStudySpeed() {
        launch { post(repository.getStuStudySpeed(), knowledgeSpeedInfo) }
    }

    //知识点课件卡
    fun getZSDCourseware(uniqueCode: String) {
        // The courseware arrives as a string in knowledgeCourseware, replaced on each call.
        launch { post(repository.getZSDCourseware(uniqueCode), knowledgeCourseware) }
    }
}
