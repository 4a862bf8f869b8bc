/*
 * Exposes many exam, homework, note, favourite and composition-comment requests to the UI as one
 * view-model, each started by a public method that runs inside the inherited launch block. Every
 * method follows the same path: call the matching method on the shared repository, keep the
 * response in a local, then hand it to repository.executeResponse with one lambda that publishes
 * the response's Data and another that handles its Message. Results land in MutableLiveData fields
 * that screens observe. Save and submit calls report both outcomes through paired success and fail
 * fields, while most other calls show failures as a short Toast. A few calls, such as the activity
 * pushes, publish nothing on success.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.bean.Ques
import com.zenreren.znbkk.base.networkRequest.entity.NewSameResultBean
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel
import com.zenreren.znbkxx.testreview.netHelpPublic.data.CognitiveGradeBean
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NotationBean
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NoteAndFavBean
import com.zenreren.znbkxx.testreview.netHelpPublic.data.PaperDetailInfo

/**
 * Takes an Application rather than an Activity, so it can outlive configuration changes; Toasts
 * are built from that application context for the same reason. No request state is kept apart from
 * the last value in each LiveData field.
 */
class PublicViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created on first access, which is the first request method called. Every method shares this
     * one instance, and it also supplies executeResponse, which routes each response into either
     * the Data lambda or the Message lambda.
     */
    private val repository: PublicRepository by lazy {
        PublicRepository()
    }

    //获取错题详情返回的数据
    val wrongQuesDetail = MutableLiveData<Ques>()

    //获取个人试卷详情
    val personalPaperDetail = MutableLiveData<ExamViewBean>()

    //个人保存试卷答案成功
    val personalPaperSaveSuccess = MutableLiveData<String>()

    //个人保存试卷答案失败
    val personalPaperSaveFail = MutableLiveData<String>()

    //个人提交试卷答案成功
    val personalPaperSubmitSuccess = MutableLiveData<String>()

    //个人提交试卷答案失败
    val personalPaperSubmitFail = MutableLiveData<String>()

    //查看试题答案和解析-个人学习
    val personalPaperLook = MutableLiveData<CognitiveBean>()

    //获取关联笔记和收藏-个人学习
    val noteAndFav = MutableLiveData<List<NoteAndFavBean>>()

    //获取题目笔记-个人学习
    val notation = MutableLiveData<List<NotationBean>>()

    //获取作文详批数据
    val detailComment = MutableLiveData<CompositionComment>()

    //扫描完成回调-个人学习
    val taskScan = MutableLiveData<Boolean>()

    //点评习题推荐返回的数据
    val recQuesPY = MutableLiveData<NewSameResultBean>()

    //课后试卷查看答案和解析-班级学习
    val kfPaperLookCollege = MutableLiveData<CognitiveBean>()

    //课后试卷答题状态回调
    val paperStateKf = MutableLiveData<Int>()

    //课后试卷获取试卷信息
    val paperDetailKfCollege = MutableLiveData<PaperDetailInfo>()

    //课后考核保存答案成功
    val savePaperSuccessKfCollege = MutableLiveData<String>()

    //课后考核保存答案失败
    val savePaperFailKfCollege = MutableLiveData<String>()

    //课后考核提交答案成功
    val submitPaperSuccessKfCollege = MutableLiveData<String>()

    //课后考核提交答案失败
    val submitPaperFailKfCollege = MutableLiveData<String>()

    //查看试卷答案和结果详情-学生作业中心
    val stuAnswerDetail = MutableLiveData<ExamViewBean>()

    //模拟考试保存答题结果成功
    val saveTestSuccessResult = MutableLiveData<String>()

    //模拟考试保存答题结果失败
    val saveTestFailResult = MutableLiveData<String>()

    //模拟考试提交答题结果成功
    val submitTestSuccessResult = MutableLiveData<String>()

    //模拟考试提交答题结果失败
    val submitTestFailResult = MutableLiveData<String>()

    //获取课后考核试题认知层级
    val cognitiveGradeKf = MutableLiveData<CognitiveGradeBean>()

    //发送成功回调
    val exportCntSuccess = MutableLiveData<String>()

    //发送失败回调
    val exportCntFail = MutableLiveData<String>()

    //查看一道习题的详细批阅
    fun getWrongQuesDetail(quesId: String, startIndex: Int) {
        launch {
            // The response is held in a local so that both lambdas below read the same object: the
            // Data lambda reads Data and the Message lambda reads Message.
            val wrongQuesDetailResp = repository.getWrongQuesDetail(quesId, startIndex)
            // Publishes the question's Data to wrongQuesDetail. The `.value` setter is LiveData's
            // setValue, which must be called on the main thread, so this lambda is only valid
            // where launch runs on it. A later call replaces the earlier value, and observers
            // registered afterwards still receive the latest one.
            repository.executeResponse(
                wrongQuesDetailResp,
                { wrongQuesDetail.value = wrongQuesDetailResp.Data },
                {
                    // Failure is shown, not stored: wrongQuesDetail keeps its previous value, so
                    // an observer cannot tell from that field alone that this request failed.
                    Toast.makeText(getApplication<Application>(), wrongQuesDetailResp.Message, Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }
    }

    //推送学习活动信息
    fun pushLearningActivityInfo(startTime: String, endTime: String, taskName: String) {
        launch {
            val pushLearningActivityInfoResp =
                repository.pushLearningActivityInfo(startTime, endTime, taskName)
            // The Data lambda is empty, so a success changes no field and gives the caller no
            // signal. Only a failure is visible, as a Toast with the response's Message.
            repository.executeResponse(
                pushLearningActivityInfoResp,
                {},
                {
                    Toast.makeText(
                        getApplication<Application>(),
                        pushLearningActivityInfoResp.Message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }

    //推送学习活动
    fun postLearnActivity(
        paperId: String,
        link: String,
        studyStartTime: String,
        studyEndTime: String
    ) {
        launch {
            val postLearnActivityResp =
                repository.postLearnActivity(paperId, link, studyStartTime, studyEndTime)
            // Same fire-and-forget pattern as pushLearningActivityInfo: nothing is published on
            // success, and a failure is only toasted.
            repository.executeResponse(
                postLearnActivityResp,
                {},
                {
                    Toast.makeText(getApplication<Application>(), postLearnActivityResp.Message, Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }
    }


    //获取试卷详细信息和答案-个人学习
    fun getPaperDetailPersonal(paperId: String, examType: String) {
        launch {
            val getPaperDetailPersonalResp =
                repository.getPaperDetailPersonal(paperId, examType)
            // Publishes the paper detail to personalPaperDetail; on failure the field keeps
            // whatever an earlier call left there.
            repository.executeResponse(
                getPaperDetailPersonalResp,
                { personalPaperDetail.value = getPaperDetailPersonalResp.Data },
                {
                    Toast.makeText(
                        getApplication<Application>(),
                        getPaperDetailPersonalResp.Message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }

    //保存用户答案
    fun savePaperPersonal(paperStuAnswer: String) {
        launch {
            val savePaperPersonalResp = repository.savePaperPersonal(paperStuAnswer)
            // Unlike the fetch methods, no Toast is shown here. A success writes the response's
            // Data string to personalPaperSaveSuccess and a failure writes its Message to
            // personalPaperSaveFail, so the screen decides how to react to each case.
            repository.executeResponse(
                savePaperPersonalResp,
                { personalPaperSaveSuccess.value = savePaperPersonalResp.Data },
                { personalPaperSaveFail.value = savePaperPersonalResp.Message }
            )
        }
    }

    //提交用户答案
    fun submitPaperPersonal(paperStuAnswer: String) {
        launch {
            val submitPaperPersonalResp = repository.submitPaperPersonal(paperStuAnswer)
            // Kept on separate fields from saving, so observers waiting for a save result are not
            // triggered by a submit, and the reverse.
            repository.executeResponse(
                submitPaperPersonalResp,
                { personalPaperSubmitSuccess.value = submitPaperPersonalResp.Data },
                { personalPaperSubmitFail.value = submitPaperPersonalResp.Message }
            )
        }
    }

    //获取试卷批阅与解答内容
    fun getPaperRecognitionAndResultPersonal(paperId: String, examType: String) {
        launch {
            val getPaperRecognitionAndResultPersonalResp =
                repository.getPaperRecognitionAndResultPersonal(paperId, examType)
            // Fills personalPaperLook, which is typed the same as kfPaperLookCollege but is
            // written only by this method.
            repository.executeResponse(
                getPaperRecognitionAndResultPersonalResp,
                { personalPaperLook.value = getPaperRecognitionAndResultPersonalResp.Data },
                {
                    Toast.makeText(
                        getApplication<Application>(),
                        getPaperRecognitionAndResultPersonalResp.Message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }

    //判断题目是否处于关联笔记和收藏夹中
    fun getNoteAndFavInfo(quesIds: String, sysId: String) {
        launch {
            val noteAndFavResp = repository.getNoteAndFav(quesIds, sysId)
            // quesIds is a single String passed through unchanged, so any joining of several ids
            // must be done by the caller before this call.
            repository.executeResponse(
                noteAndFavResp,
                { noteAndFav.value = noteAndFavResp.Data },
                {
                    Toast.makeText(getApplication<Application>(), noteAndFavResp.Message, Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }
    }

    //保存或删除收藏
    fun saveOrDeleteFavourite(flag: Int, genreId: Int, quesBrief: String, quesId: String, typeNo: String, isDictation: Int, sysId: String) {
        launch {
            val saveOrDeleteFavouriteResp =
                repository.saveOrDeleteFavourite(flag, genreId, quesBrief, quesId, typeNo, isDictation, sysId)
            // Success publishes nothing and no field here records the resulting favourite state,
            // so the calling screen has to keep its own copy of that state. flag and the other
            // arguments reach the repository exactly as given.
            repository.executeResponse(
                saveOrDeleteFavouriteResp,
                {},
                {
                    Toast.makeText(
                        getApplication<Application>(),
                        saveOrDeleteFavouriteResp.Message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }

    //获取笔记列表
    fun getQuesNotations(paperId: String, quesId: String) {
        launch {
            val getQuesNotationsResp = repository.getQuesNotations(paperId, quesId)
            // Publishes the note list to notation. An empty list arrives as an ordinary value and
            // is not treated as a failure here.
            repository.executeResponse(
                getQuesNotationsResp,
                { notation.value = getQuesNotationsResp.Data },
                {
                    Toast.makeText(getApplication<Application>(), getQuesNotationsResp.Message, Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }
    }

    //作文详批
    fun getRecDetailComment(
        quesId: String,
        childIndex: Int,
        itemIndex: Int
    ) {
        launch {
            val getRecDetailCommentResp =
                repository.getRecDetailComment(quesId, childIndex, itemIndex)
            // detailComment is shared with getCommentDetailMiddleKf, getCommentDetailCollegeKf and
            // getCommentDetailToC. Whichever response is set last wins: if this call is made first
            // but its answer arrives after a later getCommentDetailToC answer, the field ends up
            // holding this call's data.
            repository.executeResponse(
                getRecDetailCommentResp,
                { detailComment.value = getRecDetailCommentResp.Data },
                {
                    Toast.makeText(
                        getApplication<Application>(),
                        getRecDetailCommentResp.Message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }

    //中考课后查看作文详批
    fun getCommentDetailMiddleKf(paperId: String, quesId: String, childIndex: Int, itemIndex: Int) {
        launch {
            val getCommentDetailMiddleKfResp = repository.getCommentDetailMiddleKf(
                paperId, quesId, childIndex, itemIndex
            )
            // Same target field as getRecDetailComment, but the repository call also takes
            // paperId, with quesId, childIndex and itemIndex passed in the same order.
            repository.executeResponse(
                getCommentDetailMiddleKfResp,
                { detailComment.value = getCommentDetailMiddleKfResp.Data },
                {
                    Toast.makeText(
                        getApplication<Application>(),
                        getCommentDetailMiddleKfResp.Message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }

    //常规测试/课后考核查看作文详批返回数据
    fun getCommentDetailCollegeKf(paperId: String, quesId: String, childIndex: Int, itemIndex: Int, examType: String, courseClassId: String) {
        launch {
            val getCommentDetailCollegeKfResp = repository.getCommentDetailCollegeKf(
                paperId, quesId, childIndex, itemIndex, examType, courseClassId
            )
            // Takes the same six arguments as getCommentDetailToC and writes the same
            // detailComment field; only the repository method differs, so observers cannot tell
            // which of the two produced a value.
            repository.executeResponse(
                getCommentDetailCollegeKfResp,
                { detailComment.value = getCommentDetailCollegeKfResp.Data },
                {
                    Toast.makeText(
                        getApplication<Application>(),
                        getCommentDetailCollegeKfResp.Message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }

    //查看作文详批返回数据
    fun getCommentDetailToC(paperId: String, quesId: String, childIndex: Int, itemIndex: Int, examType: String, courseClassId: String) {
        launch {
            val getCommentDetailToCResp =
                repository.getCommentDetailToC(paperId, quesId, childIndex, itemIndex, examType, courseClassId)
            // Another writer of detailComment; a failure only toasts and leaves the last comment
            // from any of the four writers in place.
            repository.executeResponse(
                getCommentDetailToCResp,
                { detailComment.value = getCommentDetailToCResp.Data },
                {
                    Toast.makeText(
                        getApplication<Application>(),
                        getCommentDetailToCResp.Message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }

    //推送学习活动
    fun postClassLearnActivity(
        paperId: String,
        setId: String,
        link: String,
        studyStartTime: String,
        studyEndTime: String
    ) {
        launch {
            val postClassLearnActivityResp =
                repository.postClassLearnActivity(paperId, setId, link, studyStartTime, studyEndTime)
            // Fire-and-forget like postLearnActivity, with an extra setId passed between paperId
            // and link.
            repository.executeResponse(
                postClassLearnActivityResp,
                {},
                {
                    Toast.makeText(
                        getApplication<Application>(),
                        postClassLearnActivityResp.Message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }

    //获取课后试题的答案
    fun getKfPaperLookCollege(paperId: String, setId: String, courseClassId: String, examType: String, stuId: String) {
        launch {
            val kfPaperLookCollegeResp = repository.getKfPaperLookCollege(
                paperId, setId, courseClassId, examType, stuId
            )
            // stuId reaches the repository as the last argument, although the repository signature
            // takes courseClassId before examType. The result goes to kfPaperLookCollege.
            repository.executeResponse(
                kfPaperLookCollegeResp,
                { kfPaperLookCollege.value = kfPaperLookCollegeResp.Data },
                {
                    Toast.makeText(getApplication<Application>(), kfPaperLookCollegeResp.Message, Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }
    }

    //获取课后试卷答题状态
    fun getMobilePaperStateKf(paperId: String, setId: String, examType: String, courseClassId: String) {
        launch {
            val paperStateKfResp = repository.getMobilePaperStateKf(
                paperId, setId, examType, courseClassId
            )
            // Publishes the Int state as received from Data, with no mapping here, so any meaning
            // of the number is defined by the observers.
            repository.executeResponse(
                paperStateKfResp,
                { paperStateKf.value = paperStateKfResp.Data },
                {
                    Toast.makeText(getApplication<Application>(), paperStateKfResp.Message, Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }
    }

    //课后考核获取试卷详情
    fun getPaperDetailKfCollege(paperId: String, setId: String, examType: String, courseClassId: String) {
        launch {
            val paperDetailKfCollegeResp = repository.getPaperDetailKfCollege(
                paperId, setId, examType, courseClassId
            )
            // Publishes to paperDetailKfCollege, which only this method writes.
            repository.executeResponse(
                paperDetailKfCollegeResp,
                { paperDetailKfCollege.value = paperDetailKfCollegeResp.Data },
                {
                    Toast.makeText(
                        getApplication<Application>(),
                        paperDetailKfCollegeResp.Message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }

    //课后考核保存作答答案
    fun savePaperKfCollege(paperAnswer: String) {
        launch {
            val savePaperKfCollegeResp = repository.savePaperKfCollege(paperAnswer)
            // Same reporting as savePaperPersonal but on the KfCollege fields: Data goes to
            // savePaperSuccessKfCollege and Message to savePaperFailKfCollege, with no Toast.
            repository.executeResponse(
                savePaperKfCollegeResp,
                { savePaperSuccessKfCollege.value = savePaperKfCollegeResp.Data },
                { savePaperFailKfCollege.value = savePaperKfCollegeResp.Message }
            )
        }
    }

    //课后考核提交作答答案
    fun submitPaperKfCollege(paperAnswer: String) {
        launch {
            val submitPaperKfCollegeResp = repository.submitPaperKfCollege(paperAnswer)
            // Submit results use their own success and fail fields, so a screen can observe save
            // and submit separately.
            repository.executeResponse(
                submitPaperKfCollegeResp,
                { submitPaperSuccessKfCollege.value = submitPaperKfCollegeResp.Data },
                { submitPaperFailKfCollege.value = submitPaperKfCollegeResp.Message }
            )
        }
    }

    //获取扫描完成进度数据
    fun getTaskScan(paperId: String, setId: String) {
        launch {
            val taskScanResp = repository.getTaskScan(paperId, setId)
            // Sets taskScan on every success. setValue dispatches to active observers even when
            // the Boolean is unchanged, so calling this again with true already stored still
            // notifies them.
            repository.executeResponse(
                taskScanResp,
                { taskScan.value = taskScanResp.Data },
                {
                    Toast.makeText(getApplication<Application>(), taskScanResp.Message, Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }
    }

    /**
     * Takes the same five arguments in the same order as postClassLearnActivity but calls
     * repository.pushLearnActivity; it also publishes nothing on success and only toasts a
     * failure.
     */
    fun pushLearnActivity(
        paperId: String,
        setId: String,
        link: String,
        studyStartTime: String,
        studyEndTime: String
    ) {
        launch {
            val pushLearnActivityResp = repository.pushLearnActivity(
                paperId,
                setId,
                link,
                studyStartTime,
                studyEndTime
            )
            repository.executeResponse(
                pushLearnActivityResp,
                {},
                {
                    Toast.makeText(getApplication<Application>(), pushLearnActivityResp.Message, Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }
    }

    //获取试卷答案
    fun getKfPaperLookMiddle(paperId: String, setId: String) {
        launch {
            val kfPaperLookMiddleResp =
                repository.getKfPaperLookMiddle(paperId, setId)
            // Writes stuAnswerDetail, which only this method writes; its ExamViewBean type matches
            // personalPaperDetail, but the two fields are independent.
            repository.executeResponse(
                kfPaperLookMiddleResp,
                { stuAnswerDetail.value = kfPaperLookMiddleResp.Data },
                {
                    Toast.makeText(getApplication<Application>(), kfPaperLookMiddleResp.Message, Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }
    }

    //保存模拟考试试题答案
    fun saveTestQues(paperStuAnswer: String) {
        launch {
            val saveTestQuesResp = repository.saveTestQues(paperStuAnswer)
            // Save results for this flow go to saveTestSuccessResult or saveTestFailResult, with
            // no Toast.
            repository.executeResponse(
                saveTestQuesResp,
                { saveTestSuccessResult.value = saveTestQuesResp.Data },
                { saveTestFailResult.value = saveTestQuesResp.Message }
            )
        }
    }

    //提交测试试题答案
    fun submitTestQues(paperStuAnswer: String) {
        launch {
            val submitTestQuesResp = repository.submitTestQues(paperStuAnswer)
            // Submit results go to submitTestSuccessResult or submitTestFailResult, which are
            // separate from the save fields above.
            repository.executeResponse(
                submitTestQuesResp,
                { submitTestSuccessResult.value = submitTestQuesResp.Data },
                { submitTestFailResult.value = submitTestQuesResp.Message }
            )
        }
    }

    //获取课后考核试题认知层级
    fun getCognitiveGradeKf(paperId: String) {
        launch {
            val cognitiveGradeKfResp = repository.getCognitiveGradeKf(paperId)
            // Only paperId is sent; the result fills cognitiveGradeKf, and a failure shows a Toast
            // instead.
            repository.executeResponse(
                cognitiveGradeKfResp,
                { cognitiveGradeKf.value = cognitiveGradeKfResp.Data },
                {
                    Toast.makeText(getApplication<Application>(), cognitiveGradeKfResp.Message, Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }
    }

    //点评习题推荐
    fun getRecQuesPY(sameQuesStuAnswer: String) {
        launch {
            val recQuesPYResp = repository.getRecQuesPY(sameQuesStuAnswer)
            // sameQuesStuAnswer is passed through as one String, so any encoding of the answer
            // happens in the caller. The result fills recQuesPY.
            repository.executeResponse(
                recQuesPYResp,
                { recQuesPY.value = recQuesPYResp.Data },
                {
                    Toast.makeText(getApplication<Application>(), recQuesPYResp.Message, Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }
    }

    /**
     * Fire-and-forget: only quesId is sent, nothing is published on success, and a failure is
     * shown as a Toast.
     */
    fun pushToBigData(quesId: String) {
        launch {
            val pushToBigDataResp = repository.pushToBigData(quesId)
            repository.executeResponse(
                pushToBigDataResp,
                {},
                {
                    Toast.makeText(getApplication<Application>(), pushToBigDataResp.Message, Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }
    }

    //试题导入外部资源库
    fun exportQuesToPack(
        primitiveQuesId: String,
        importUniqueCode: String,
        mainUniqueCode: String,
        typeNo: String,
        genreId: String,
        specialFeatureCodes: String,
        number: Int,
        reason: String
    ) {
        launch {
            val exportQuesToPackResp = repository.exportQuesToPack(
                primitiveQuesId,
                importUniqueCode,
                mainUniqueCode,
                typeNo,
                genreId,
                specialFeatureCodes,
                number,
                reason
            )
            // All eight arguments reach the repository in the order received, with number as an
            // Int. Outcomes go to exportCntSuccess or exportCntFail instead of a Toast, so the
            // screen decides how to report each result.
            repository.executeResponse(
                exportQuesToPackResp,
                { exportCntSuccess.value = exportQuesToPackResp.Data },
                { exportCntFail.value = exportQuesToPackResp.Message }
            )
        }
    }

}
