/*
 * Gives the UI layer one entry point for comment lookups, hard-problem and classic-case analyses,
 * question-bank export and same-question practice, weak knowledge points, image uploads and note
 * and favourite data, each as an RxJava Single. It holds no state beyond the MarkRepo passed in.
 * Every method passes its arguments in the same order to the repo method of the same name, applies
 * the project's async extension, attaches an empty doOnSuccess and returns the result for the
 * caller to subscribe to. Replies come wrapped in BaseData, except putObject, which uses
 * BaseDataObs. exportQuesToPack declares JSONException only for Java callers, since Kotlin has no
 * checked exceptions.
 */
package com.zenreren.znbkk.base.networkRequest.viewModel

import androidx.lifecycle.ViewModel
import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.answer.model.bean.Ques
import com.zenreren.znbkk.base.base.BaseData
import com.zenreren.znbkk.base.model.BaseDataObs
import com.zenreren.znbkk.base.networkRequest.entity.ClassicCaseBean
import com.zenreren.znbkk.base.networkRequest.entity.HardSolution
import com.zenreren.znbkk.base.networkRequest.entity.MyHardSolutionBean
import com.zenreren.znbkk.base.networkRequest.entity.NoteAndFavInfor
import com.zenreren.znbkk.base.networkRequest.entity.ObsUploadBody
import com.zenreren.znbkk.base.networkRequest.entity.WeakZsdBean
import com.zenreren.znbkk.base.networkRequest.repo.MarkRepo
import com.zenreren.znbkk.base.utils.async
import io.reactivex.Single
import org.json.JSONException

/**
 * All work goes to this repo, which the constructor receives; no method here reassigns it, so each
 * view model instance uses one repo for its whole life.
 */
class MarkViewModel(private var repo: MarkRepo) : ViewModel() {

    /**
     * The doOnSuccess body is empty, so the value and any error reach the subscriber exactly as
     * async() leaves them; this method adds no handling of its own.
     */
    fun postZSDCoursewareAct(zSDName: String, useTime: Int, sysID: String): Single<BaseData<String>> =
        repo.postZSDCoursewareAct(zSDName, useTime, sysID)
            .async().doOnSuccess { }

    /**
     * courseClassID is the only optional argument and defaults to an empty string, so a caller
     * that leaves it out still passes a non-null value to repo.getCommentDetail. The other six ids
     * are required and passed by position, so their order must match the repo's signature.
     */
    fun getCommentDetail(
        paperId: String,
        quesId: String,
        childIndex: String,
        itemIndex: String,
        blankIndex: String,
        examType: String,
        courseClassID: String = ""
    ): Single<BaseData<CompositionComment>> = repo.getCommentDetail(
        paperId,
        quesId,
        childIndex,
        itemIndex,
        blankIndex,
        examType,
        courseClassID
    ).async()
        .doOnSuccess { }

    /**
     * Same lookup as getCommentDetail but without blankIndex or courseClassID; the trailing comma
     * after examType is legal Kotlin and adds no parameter.
     */
    fun getPaperCommentDetail(
        paperId: String,
        quesId: String,
        childIndex: String,
        itemIndex: String,
        examType: String,
    ): Single<BaseData<CompositionComment>> =
        repo.getPaperCommentDetail(paperId, quesId, childIndex, itemIndex, examType).async()
            .doOnSuccess { }

    //查询教师推荐难题的答案解析
    fun getTeaHardSolutionByStuID(quesId: String): Single<BaseData<HardSolution>> =
        repo.getTeaHardSolutionByStuID(quesId).async().doOnSuccess { }

    //题目推送到智能批阅
    fun getPushToBigData(quesId: String): Single<BaseData<String>> =
        repo.getPushToBigData(quesId).async().doOnSuccess { }

    //题库相关 ↓
    //导出题库
    @Throws(JSONException::class)
    fun exportQuesToPack(
        primitiveQuesId: String,
        importUniqueCode: String,
        mainUniqueCode: String,
        typeNo: String,
        genreId: String,
        specialFeatureCodes: String,
        number: Int,
        reason: String
    ): Single<BaseData<String>> = repo.exportQuesToPack(
        primitiveQuesId,
        importUniqueCode,
        mainUniqueCode,
        typeNo,
        genreId,
        specialFeatureCodes,
        number,
        reason
    ).async().doOnSuccess { }

    //获取详情信息
    fun getSameQuesDetail(
        primitiveQuesId: String,
        importUniqueCode: String,
        mainUniqueCode: String,
        typeNo: String,
        genreId: Int,
        specialFeatureCodes: String,
        number: Int,
    ): Single<BaseData<List<Ques>>> = repo.getSameQuesDetail(
        primitiveQuesId,
        importUniqueCode,
        mainUniqueCode,
        typeNo,
        genreId,
        specialFeatureCodes,
        number
    ).async().doOnSuccess { }

    //提交作答内容
    fun submitSameQuesAnswer(sameQuesStuAnswer: String): Single<BaseData<String>> =
        repo.submitSameQuesAnswer(sameQuesStuAnswer).async().doOnSuccess { }

    //获取题目详情
    fun getSingleFavourite(quesId: String): Single<BaseData<Ques>> =
        repo.getSingleFavourite(quesId).async().doOnSuccess { }

    //获取难题解析
    fun getHardSolution(courseId: String, paperId: String, quesId: String): Single<BaseData<MyHardSolutionBean>> =
        repo.getHardSolution(courseId, paperId, quesId).async().doOnSuccess {  }

    //保存难题解析
    fun saveHardSolution(hardSolutionJson: String): Single<BaseData<String>> =
        repo.saveHardSolution(hardSolutionJson).async().doOnSuccess {  }

    //获取经典分析
    fun getClassicalCase(quesId: String, tId: String, courseId: String): Single<BaseData<ClassicCaseBean>> =
        repo.getClassicalCase(quesId, tId, courseId).async().doOnSuccess {  }

    //保存经典分析
    fun saveClassicalCase(saveClassicalCaseJson: String): Single<BaseData<String>> =
        repo.saveClassicalCase(saveClassicalCaseJson).async().doOnSuccess {  }

    //获取薄弱知识点
    fun getQuesWeakZsd(zsdPostJson: String): Single<BaseData<WeakZsdBean>> =
        repo.getQuesWeakZsd(zsdPostJson).async().doOnSuccess {  }

    //保存老师推荐的薄弱知识点
    fun saveTeacherWeakZsd(saveWeakZsdJson: String): Single<BaseData<String>> =
        repo.saveTeacherWeakZsd(saveWeakZsdJson).async().doOnSuccess {  }
    //题库相关 ↑

    //上传图片拿到url
    fun putObject(bucketName: String, obsUploadBody: ObsUploadBody): Single<BaseDataObs<String>> =
        repo.putObject(bucketName, obsUploadBody).async().doOnSuccess {  }

    //根据上传图片集获取图片路径
    fun ftpUpLoadImage(bucketName: String, obsUploadBody: ObsUploadBody): Single<BaseData<List<String>>> =
        repo.ftpUpLoadImage(bucketName, obsUploadBody).async().doOnSuccess {  }

    //获取笔记和收藏数据
    fun getNoteAndFavInfo(quesIds: String, sysId: String = ""): Single<BaseData<List<NoteAndFavInfor>>> =
        repo.getNoteAndFavInfo(quesIds, sysId).async().doOnSuccess {  }
}
