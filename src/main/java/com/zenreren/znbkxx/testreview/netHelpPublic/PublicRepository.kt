/*
 * Wraps remote calls in suspend functions: paper details, saving and submitting answers, notes and
 * favourites, notations, composition comments, learning-activity reports and similar questions.
 * Every suspend method builds a PublicService proxy from BaseRetrofitClient against one base URL
 * constant. It then runs one call inside the request block inherited from BaseRepository and
 * returns that block's ZnbkBaseResponse. Most methods delegate to package-level helper functions
 * of the same name that take the service as an argument; the rest call the service directly. The
 * class declares no fields, so user identity is read from CurrentUser and UserInfoBean at the
 * moment each request runs.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.google.gson.Gson
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.bean.Ques
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkk.base.networkRequest.entity.NewSameResultBean
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRepository
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRetrofitClient
import com.zenreren.znbkxx.testreview.netHelpPublic.data.CognitiveGradeBean
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NotationBean
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NoteAndFavBean
import com.zenreren.znbkxx.testreview.netHelpPublic.data.PaperDetailInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Subclass of BaseRepository whose methods share a single shape, getService followed by request,
 * so a new endpoint should follow the same two steps to get the inherited handling of the
 * response.
 */
class PublicRepository : BaseRepository() {
    /**
     * 推送学习活动信息
     */
    suspend fun pushLearningActivityInfo(
        startTime: String,
        endTime: String,
        taskName: String
    ): ZnbkBaseResponse<Boolean> {
        // The base URL constant decides which server receives the call. Methods here use URL_640,
        // URL_P12, URL_P10, URL_P10_STUDENT, KAOFU_URL or URL_831, so a copied method must keep
        // the constant that matches its endpoint.
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_640)
        return request {
            // The fully qualified name makes this call go to the package-level helper that takes
            // the service, not to this member of the same name; the same pattern recurs in the
            // methods below.
            com.zenreren.znbkxx.testreview.netHelpPublic.pushLearningActivityInfo(service, startTime, endTime, taskName)
        }
    }

    /**
     * 通过题目ID获取题目详情
     */
    suspend fun getWrongQuesDetail(quesId: String, startIndex: Int): ZnbkBaseResponse<Ques?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_640)
        return request {
            // Unlike pushLearningActivityInfo, this helper takes the service as its last argument,
            // so argument order differs from helper to helper and must be checked when editing.
            com.zenreren.znbkxx.testreview.netHelpPublic.getWrongQuesDetail(quesId, startIndex, service)
        }
    }

    /**
     * 上报学习轨迹
     */
    suspend fun postLearnActivity(
        paperId: String,
        link:String,
        studyStartTime:String,
        studyEndTime:String
    ): ZnbkBaseResponse<String> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_P12)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.postLearnActivity(paperId, link, studyStartTime, studyEndTime, service)
        }    }

    /**
     * 获取个人练习试卷详情
     */
    suspend fun getPaperDetailPersonal(paperId: String,examType:String): ZnbkBaseResponse<ExamViewBean?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_P12)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.getPaperDetailPersonal(service, paperId, examType)
        }
    }

    /**
     * 保存个人练习作业解答
     */
    suspend fun savePaperPersonal(paperStuAnswer: String): ZnbkBaseResponse<String> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_P12)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.savePaperPersonal(paperStuAnswer, service)
        }
    }

    /**
     * 提交个人练习作业解答
     */
    suspend fun submitPaperPersonal(paperStuAnswer: String): ZnbkBaseResponse<String> {
        // Same host and the same single string argument as savePaperPersonal; only the helper that
        // is called differs.
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_P12)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.submitPaperPersonal(paperStuAnswer, service)
        }
    }

    /**
     * 获取个人练习试卷分析解答
     */
    suspend fun getPaperRecognitionAndResultPersonal(paperId: String,examType:String): ZnbkBaseResponse<CognitiveBean?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_P12)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.getPaperRecognitionAndResultPersonal(service, paperId, examType)
        }
    }

    /**
     * 获取试题笔记与收藏
     */
    suspend fun getNoteAndFav(quesIds: String, sysId: String): ZnbkBaseResponse<List<NoteAndFavBean>?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_640)
        return request {
            // Calls the service interface directly, with no package-level helper in between;
            // quesIds is passed as one string exactly as the caller built it.
            service.getNoteAndFav(quesIds, sysId)
        }
    }

    /**
     * 保存或删除收藏
     */
    suspend fun saveOrDeleteFavourite(
        flag: Int,genreId: Int,quesBrief: String,quesId: String,typeNo: String,isDictation: Int,sysId: String
    ): ZnbkBaseResponse<String?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_640)
        return request {
            // All seven arguments are forwarded in declaration order with the service appended
            // last, so reordering the parameters here silently changes what the helper receives.
            com.zenreren.znbkxx.testreview.netHelpPublic.saveOrDeleteFavourite(flag, genreId, quesBrief, quesId, typeNo, isDictation, sysId, service)
        }
    }

    /**
     * 获取试题批注
     */
    suspend fun getQuesNotations(
        paperId: String,quesId: String
    ): ZnbkBaseResponse<List<NotationBean>?> {
        // Notations come from the URL_P10_STUDENT host, while the composition comments below use
        // URL_P10, KAOFU_URL or URL_P12 depending on the variant.
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_P10_STUDENT)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.getQuesNotations(service, paperId, quesId)
        }
    }

    /**
     * 获取作文题点评
     */
    suspend fun getRecDetailComment(
        quesId: String,
        childIndex: Int,
        itemIndex: Int
    ): ZnbkBaseResponse<CompositionComment?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_P10)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.getRecDetailComment(service, quesId, childIndex, itemIndex)
        }
    }

    /**
     * 获取作文题点评-中学考评
     */
    suspend fun getCommentDetailMiddleKf(
        paperId: String,
        quesId: String,
        childIndex: Int,
        itemIndex: Int
    ): ZnbkBaseResponse<CompositionComment?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_P10)
        return request {
            // Same host as getRecDetailComment, but this variant also sends paperId and calls the
            // service directly.
            service.getCommentDetailMiddleKf(paperId, quesId, childIndex, itemIndex)
        }
    }

    /**
     * 获取作文题点评-高校考评
     */
    suspend fun getCommentDetailCollegeKf(
        paperId: String,
        quesId: String,
        childIndex: Int,
        itemIndex: Int,
        examType: String,
        courseClassId: String
    ): ZnbkBaseResponse<CompositionComment?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.KAOFU_URL)
        return request {
            service.getCommentDetailCollegeKf(paperId, quesId, childIndex, itemIndex, examType, courseClassId)
        }
    }
    /**
     * 获取作文题点评-教考平台
     */
    suspend fun getCommentDetailToC(
        paperId: String,
        quesId: String,
        childIndex: Int,
        itemIndex: Int,
        examType: String,
        courseClassId: String
    ): ZnbkBaseResponse<CompositionComment?> {
        // Takes the same six arguments as getCommentDetailCollegeKf but targets URL_P12 instead of
        // KAOFU_URL, so the two cannot be swapped without changing the server.
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_P12)
        return request {
            service.getCommentDetailToC(paperId, quesId, childIndex, itemIndex, examType, courseClassId)
        }
    }

    /**
     * 上报学习轨迹-高校考评
     */
    suspend fun postClassLearnActivity(
        paperId: String,
        setId: String,
        link: String,
        studyStartTime:String,
        studyEndTime:String
    ): ZnbkBaseResponse<String> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.KAOFU_URL)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.postClassLearnActivity(paperId, setId, link, studyStartTime, studyEndTime, service)
        }
    }

    /**
     * 查看试卷分析解答-高校考评
     */
    suspend fun getKfPaperLookCollege(
        paperId: String,
        setId: String,
        courseClassId: String,
        examType: String,
        stuId:String
    ): ZnbkBaseResponse<CognitiveBean?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.KAOFU_URL)
        return request {
            service.getKfPaperLookCollege(paperId, setId, courseClassId, examType, stuId)
        }
    }
    /**
     * 是否完成答题-高校考评
     */
    suspend fun getMobilePaperStateKf(
        paperId: String,
        setId: String,
        examType: String,
        courseClassId: String
    ): ZnbkBaseResponse<Int?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.KAOFU_URL)
        return request {
            service.getMobilePaperStateKf(paperId, setId, examType, courseClassId)
        }
    }

    /**
     * 获取试卷详情-高校考评
     */
    suspend fun getPaperDetailKfCollege(
        paperId: String,
        setId: String,
        examType: String,
        courseClassId: String
    ): ZnbkBaseResponse<PaperDetailInfo?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.KAOFU_URL)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.getPaperDetailKfCollege(service, paperId, setId, examType, courseClassId)
        }
    }

    /**
     * 保存作业解答-高校考评
     */
    suspend fun savePaperKfCollege(paperAnswer: String): ZnbkBaseResponse<String> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.KAOFU_URL)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.savePaperKfCollege(paperAnswer, service)
        }
    }

    /**
     * 提交作业解答-高校考评
     */
    suspend fun submitPaperKfCollege(paperAnswer: String): ZnbkBaseResponse<String> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.KAOFU_URL)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.submitPaperKfCollege(paperAnswer, service)
        }
    }

    /**
     * 获取是否支持扫描识别-高校考评
     */
    suspend fun getTaskScan(
        paperId: String,
        setId: String
    ): ZnbkBaseResponse<Boolean?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.KAOFU_URL)
        return request {
            // Token and user ID are read from CurrentUser when the request block runs and are
            // passed explicitly ahead of paperId and setId.
            service.getTaskScan(
                CurrentUser.Token,
                CurrentUser.UserID,
                paperId,
                setId)
        }
    }

    //获取用户学段
    fun getStageNo(): String {
        // Maps K6 to K9 to "B" and K10 to K12 to "C"; for example "K8" gives "B", while any other
        // grade such as "K3" is returned unchanged. A null GlobalGrade matches no branch, so the
        // !! then throws NullPointerException.
        return when (CurrentUser.GlobalGrade) {
            "K6", "K7", "K8", "K9" -> "B"
            "K10", "K11", "K12" -> "C"
            else -> CurrentUser.GlobalGrade!!
        }
    }

    /**
     * 上报学习轨迹-课堂练习
     */
    suspend fun pushLearnActivity(
        paperId: String,
        setId: String,
        link:String,
        studyStartTime:String,
        studyEndTime:String
    ): ZnbkBaseResponse<String> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_P10_STUDENT)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.pushLearnActivity(paperId, setId, link, studyStartTime, studyEndTime, service)
        }
    }

    /**
     * 查看试卷分析报告
     */
    suspend fun getKfPaperLookMiddle(
        paperId: String,
        setId: String
    ): ZnbkBaseResponse<ExamViewBean?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_P10_STUDENT)
        return request {
            // The labelled this passes the repository instance itself as the third argument,
            // naming the outer object explicitly rather than any receiver the request lambda may
            // have.
            service.getKfPaperLookMiddle(paperId, setId, this@PublicRepository)
        }
    }

    /**
     * 保存练习作业解答
     */
    suspend fun saveTestQues(paperStuAnswer: String): ZnbkBaseResponse<String> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_P10_STUDENT)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.saveTestQues(paperStuAnswer, service)
        }
    }

    /**
     * 提交练习作业解答
     */
    suspend fun submitTestQues(paperStuAnswer: String): ZnbkBaseResponse<String> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_P10_STUDENT)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.submitTestQues(paperStuAnswer, service)
        }
    }

    /**
     * 获取认知等级
     */
    suspend fun getCognitiveGradeKf(
        paperId: String
    ): ZnbkBaseResponse<CognitiveGradeBean?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_831)
        return request {
            // getStageNo is evaluated inside the request block, so a null GlobalGrade throws there
            // rather than before the request starts. The literal "C" is sent as a fixed first
            // argument regardless of the user.
            service.getCognitiveGradeKf(
                "C", CurrentUser.UserID, paperId, CurrentUser.SchoolID, getStageNo()
            )
        }
    }

    /**
     * 查询相似题
     */
    suspend fun getRecQuesPY(sameQuesStuAnswer: String): ZnbkBaseResponse<NewSameResultBean?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_640)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.getRecQuesPY(sameQuesStuAnswer, service)
        }
    }

    /**
     * 推送题目到大数据
     */
    suspend fun pushToBigData(quesId: String): ZnbkBaseResponse<String?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_640)
        return request {
            com.zenreren.znbkxx.testreview.netHelpPublic.pushToBigData(service, quesId)
        }
    }

    /**
     * 导出习题包
     */
    suspend fun exportQuesToPack(
        primitiveQuesId: String,
        importUniqueCode: String,
        mainUniqueCode: String,
        typeNo: String,
        genreId: String,
        specialFeatureCodes: String,
        number: Int,
        reason: String
    ): ZnbkBaseResponse<String?> {
        val service = BaseRetrofitClient.getService(PublicService::class.java,URLConstant.URL_640)
        return request {
            // LinkedHashMap keeps insertion order, so Gson writes the JSON keys in exactly the
            // order they are put below.
            val data: MutableMap<String, Any> = LinkedHashMap()
            data["PrimitiveQuesID"] = primitiveQuesId
            data["ImportUniqueCode"] = importUniqueCode
            data["MainUniqueCode"] = mainUniqueCode
            data["TypeNo"] = typeNo //题型
            data["GenreID"] = genreId //试题品种
            data["Reason"] = reason //犯错原因
            // Joins four user fields with "|", for example provinceID "11", cityID "1101",
            // SubjectID "S2" and stageNo "B" give "11|1101|S2|B". String concatenation writes a
            // null field as the text null.
            data["CustomizedId"] =
                UserInfoBean.provinceID + "|" + UserInfoBean.cityID + "|" + UserInfoBean.SubjectID + "|" + UserInfoBean.stageNo
            data["SpecialFeatureCodes"] = specialFeatureCodes //特征码
            // Stored as an Int, so Gson writes it as a JSON number, not a quoted string.
            data["Number"] = number //勾选题目数量

            // The fixed string always parses, so the media type is not null and the body is sent
            // as UTF-8 JSON.
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            // A new Gson instance per call serialises the map into one flat JSON object.
            val builder = Gson().toJson(data)
            val body: RequestBody = builder.toRequestBody(mediaType)
            // The JSON goes in the request body, while the token and user ID are sent as separate
            // arguments read from CurrentUser at this point.
            service.exportQuesToPack(CurrentUser.Token, CurrentUser.UserID, body)
        }
    }
}
