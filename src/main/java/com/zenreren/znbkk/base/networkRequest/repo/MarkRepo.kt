/*
 * Adapts plain arguments into the request shapes that the MarkService endpoints take, and returns
 * each endpoint's Rx Single without subscribing to it, so scheduling and error handling stay with
 * the caller. Three shapes recur. Some calls send a key-value map, either from Constants.createMap
 * or a fresh HashMap filled with CurrentUser identity. Some send a JSON string as an
 * application/json body together with the current token and user ID. File uploads send a multipart
 * form. CurrentUser and UserInfoBean globals are read at the moment each method runs, so they must
 * be populated before any call.
 */
package com.zenreren.znbkk.base.networkRequest.repo

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.answer.model.bean.Ques
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseData
import com.zenreren.znbkk.base.model.BaseDataObs
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.net.Constants
import com.zenreren.znbkk.base.networkRequest.entity.ClassicCaseBean
import com.zenreren.znbkk.base.networkRequest.entity.HardSolution
import com.zenreren.znbkk.base.networkRequest.entity.MyHardSolutionBean
import com.zenreren.znbkk.base.networkRequest.entity.NoteAndFavInfor
import com.zenreren.znbkk.base.networkRequest.entity.ObsUploadBody
import com.zenreren.znbkk.base.networkRequest.entity.WeakZsdBean
import com.zenreren.znbkk.base.networkRequest.remote.MarkService
import com.zenreren.znbkk.base.utils.LogUtil
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException

/**
 * Holds no state apart from the remote service, so one instance can be shared between callers.
 */
class MarkRepo(private val remote: MarkService) {

    fun postZSDCoursewareAct(zSDName: String, useTime: Int, sysID: String):
            Single<BaseData<String?>> {
        // Uses a fresh HashMap rather than Constants.createMap, so the map holds exactly these
        // five entries, with school and student ID taken from CurrentUser.
        val MAP: HashMap<String, Any> = HashMap()
        MAP.put("ZSDName", zSDName)
        MAP.put("SchoolID", CurrentUser.SchoolID)
        MAP.put("StuID", CurrentUser.UserID)
        MAP.put("UseTime", useTime)
        MAP.put("SysID", sysID)
        return remote.postZSDCoursewareAct(MAP)
    }

    fun postLearnActivity(learnActivity: String): Single<BaseData<Boolean?>> {
        // The string goes into the body unchanged, so the caller must pass already-serialised
        // JSON.
        val body = learnActivity.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return remote.postLearnActivity(CurrentUser.Token, CurrentUser.UserID, body)
    }

    fun getCommentDetail(paperID: String, quesID: String, childIndex: String, itemIndex: String, blankIndex: String,
                         examType: String, courseClassID: String): Single<BaseData<CompositionComment?>> {
        // Same keys as getPaperCommentDetail plus CourseClassID and BlankIndex, which narrow the
        // lookup to one blank within one course class.
        val map = Constants.createMap()
        map.put("PaperID", paperID)
        map.put("QuesID", quesID)
        map.put("ChildIndex", childIndex)
        map.put("ItemIndex", itemIndex)
        map.put("ExamType", examType)
        map.put("CourseClassID", courseClassID)
        map.put("BlankIndex", blankIndex)
        return remote.getCommentDetail(map)
    }

    fun getPaperCommentDetail(paperID: String, quesID: String, childIndex: String, itemIndex: String, examType: String):
            Single<BaseData<CompositionComment?>> {
        // Omits CourseClassID and BlankIndex, so the comment is requested at the question-item
        // level of the paper.
        val map = Constants.createMap()
        map.put("PaperID", paperID)
        map.put("QuesID", quesID)
        map.put("ChildIndex", childIndex)
        map.put("ItemIndex", itemIndex)
        map.put("ExamType", examType)
        return remote.getPaperCommentDetail(map)
    }

    fun getTeaHardSolutionByStuID(quesId: String): Single<BaseData<HardSolution?>> {
        // The only key added to the createMap result is the question ID.
        val map = Constants.createMap()
        map.put("QuesID", quesId)
        return remote.getTeaHardSolutionByStuID(map)
    }

    fun getPushToBigData(quesID: String): Single<BaseData<String?>> {
        val map = Constants.createMap()
        map.put("QuesID", quesID)
        return remote.getPushToBigData(map)
    }

    /**
     * JSONObject.put can throw JSONException, so the exception is declared for Java callers.
     */
    @Throws(JSONException::class)
    fun exportQuesToPack(primitiveQuesId: String, importUniqueCode: String,
                         mainUniqueCode: String, typeNo: String, genreId: String,
                         specialFeatureCodes:String,number: Int,reason:String,): Single<BaseData<String?>> {
        val json = Constants.createJSONObject()
        json.put("PrimitiveQuesID", primitiveQuesId)
        json.put("ImportUniqueCode", importUniqueCode)
        json.put("MainUniqueCode", mainUniqueCode)
        json.put("TypeNo", typeNo)
        json.put("GenreID", genreId)
        json.put("Reason", reason)
        // CustomizedId joins four UserInfoBean values with '|'. For example, province "11", city
        // "1101", subject "S" and stage "2" give "11|1101|S|2". An empty value still leaves its
        // separator, as in "11||S|2".
        json.put("CustomizedId",UserInfoBean.provinceID+"|"+UserInfoBean.cityID+"|"+
                UserInfoBean.SubjectID+"|"+UserInfoBean.stageNo)
        json.put("SpecialFeatureCodes", specialFeatureCodes)
        json.put("Number", number)
        // Parses the org.json text into a Gson JsonObject, and Gson serialises that object again
        // to build the body.
        val jsonString = Gson().fromJson(json.toString(), JsonObject::class.java)
        val body = Gson().toJson(jsonString).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Token and user ID travel as separate service arguments, not inside the JSON body.
        return remote.exportQuesToPack(CurrentUser.Token,CurrentUser.UserID, body)
    }

    fun getSameQuesDetail(primitiveQuesId: String,
                          importUniqueCode: String, mainUniqueCode: String, typeNo: String,
                          genreId: Int,specialFeatureCodes:String,number: Int): Single<BaseData<List<Ques>?>> {
        // Builds the same payload as exportQuesToPack but without Reason. GenreID is an Int here,
        // so it is written as a JSON number rather than a string.
        val json = Constants.createJSONObject()
        json.put("PrimitiveQuesID", primitiveQuesId)
        json.put("ImportUniqueCode", importUniqueCode)
        json.put("MainUniqueCode", mainUniqueCode)
        json.put("TypeNo", typeNo)
        json.put("GenreID", genreId)
        json.put("CustomizedId",UserInfoBean.provinceID+"|"+UserInfoBean.cityID+"|"+
                UserInfoBean.SubjectID+"|"+UserInfoBean.stageNo)
        json.put("SpecialFeatureCodes", specialFeatureCodes)
        json.put("Number", number)
        //用 Gson 重新解析并序列化 json
        val jsonString = Gson().fromJson(json.toString(), JsonObject::class.java)
        val body = Gson().toJson(jsonString).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The body is built the same way as in exportQuesToPack; only the endpoint and the list
        // result type differ.
        return remote.getSameQuesDetail(CurrentUser.Token, CurrentUser.UserID, body)
    }


    fun submitSameQuesAnswer(sameQuesStuAnswer:String?):
            Single<BaseData<String?>>{
        LogUtil.e("submitPaperStuAnswer","=====试卷提交模型======"+sameQuesStuAnswer)
        // The !! throws NullPointerException for a null answer before any request is built, even
        // though the parameter type allows null.
        val body = sameQuesStuAnswer!!.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // An uppercase "K" anywhere in GlobalGrade selects the Middle endpoint. Any other value,
        // including an empty string or a lowercase "k", selects College. For example, "K8" goes to
        // Middle and "G1" goes to College.
        return if(CurrentUser.GlobalGrade.contains("K")){
            remote.submitSameQuesAnswerMiddle(CurrentUser.Token,CurrentUser.UserID,body)
        }else{
            remote.submitSameQuesAnswerCollege(CurrentUser.Token,CurrentUser.UserID,body)
        }
    }



    fun getSingleFavourite(quesId: String): Single<BaseData<Ques?>> {
        // Fetches one favourited question by ID, using the shared base map from
        // Constants.createMap.
        val map = Constants.createMap()
        map.put("QuesID", quesId)
        return remote.getSingleFavourite(map)
    }

    /**
     * 获取教师讲解
     */
    fun getHardSolution(courseId: String, paperId: String, quesId: String): Single<BaseData<MyHardSolutionBean?>> {
        // Token and UserID are sent as map entries here, unlike the JSON-body calls, which pass
        // them as separate arguments.
        val map: HashMap<String, Any> = HashMap()
        map.put("Token", CurrentUser.Token)
        map.put("UserID", CurrentUser.UserID)
        map.put("SchoolID", CurrentUser.SchoolID)
        map.put("CourseClassID", courseId)
        map.put("PaperID", paperId)
        map.put("QuesID", quesId)
        return remote.getHardSolution(map)
    }

    /**
     * 保存教师讲解
     */
    fun saveHardSolution(hardSolutionJson: String): Single<BaseData<String?>> {
        // The whole payload is logged at error level before sending, so anything in it appears in
        // the log.
        LogUtil.e("zsdPostJson", "=====保存教师讲解请求模型======$hardSolutionJson")
        val body = hardSolutionJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return remote.saveHardSolution(CurrentUser.Token, CurrentUser.UserID, body)
    }

    /**
     * 获取经典案例
     */
    fun getClassicalCase(quesId: String, tId: String, courseId: String): Single<BaseData<ClassicCaseBean?>> {
        // StageNo comes from UserInfoBean, while the teacher is passed in explicitly as tId rather
        // than read from CurrentUser.
        val map: HashMap<String, Any> = HashMap()
        map.put("Token", CurrentUser.Token)
        map.put("UserID", CurrentUser.UserID)
        map.put("StageNo", UserInfoBean.stageNo)
        map.put("QuesID", quesId)
        map.put("SchoolID", CurrentUser.SchoolID)
        map.put("CourseClassID", courseId)
        map.put("TeacherID", tId)
        return remote.getClassicalCase(map)
    }

    /**
     * 保存经典案例
     */
    fun saveClassicalCase(saveClassicalCaseJson: String): Single<BaseData<String?>> {
        LogUtil.e("zsdPostJson", "=====保存经典案例请求模型======$saveClassicalCaseJson")
        // Follows the same raw-JSON-body pattern as saveHardSolution; only the endpoint differs.
        val body = saveClassicalCaseJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return remote.saveClassicalCase(CurrentUser.Token, CurrentUser.UserID, body)
    }

    /**
     * 获取疑难知识点
     */
    fun getQuesWeakZsd(weakZsdJson: String): Single<BaseData<WeakZsdBean?>> {
        LogUtil.e("zsdPostJson", "=====疑难点知识点请求模型======$weakZsdJson")
        // Weak knowledge points are fetched with a POST-style JSON body rather than a query map,
        // so the caller serialises the query itself.
        val body = weakZsdJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return remote.getQuesWeakZsd(CurrentUser.Token, CurrentUser.UserID, body)
    }

    /**
     * 保存疑难知识点
     */
    fun saveTeacherWeakZsd(saveWeakZsdJson: String): Single<BaseData<String?>> {
        LogUtil.e("zsdPostJson", "=====保存疑难知识点请求模型======$saveWeakZsdJson")
        // Mirrors getQuesWeakZsd, sending the caller's JSON unchanged to the save endpoint.
        val body = saveWeakZsdJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return remote.saveTeacherWeakZsd(CurrentUser.Token, CurrentUser.UserID, body)
    }

    /**OBS 文件上传
     * @param bucketName 桶名称
     */
    fun putObject(bucketName: String,
                  obsUploadBody: ObsUploadBody):
            Single<BaseDataObs<String?>> {
        // Builds a two-part form: "File" carries the file under its own name as octet-stream, and
        // "ObjectKey" carries the target key. OkHttp reads the file only when the request body is
        // written, so the file must still exist when the Single is subscribed.
        val requestBody: MultipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("File", obsUploadBody.file.getName()
                , RequestBody.create("application/octet-stream".toMediaType(),obsUploadBody.file))
            .addFormDataPart("ObjectKey", obsUploadBody.objectKey)
            .build()
        // Passes the bucket, UserInfoBean.timeSpan, the school ID and a literal true alongside the
        // form. The result is wrapped in BaseDataObs rather than BaseData.
        return remote.putObject(bucketName,UserInfoBean.timeSpan,CurrentUser.SchoolID,
            true,requestBody)
    }



    /**
     * 上传图片
     */
    fun ftpUpLoadImage(bucketName: String,obsUploadBody: ObsUploadBody):
            Single<BaseData<List<String>?>> {
        // Builds the same form as putObject. Only the endpoint and the result type, a list of
        // strings in BaseData, differ.
        val requestBody: MultipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("File", obsUploadBody.file.getName()
                , RequestBody.create("application/octet-stream".toMediaType(),obsUploadBody.file))
            .addFormDataPart("ObjectKey", obsUploadBody.objectKey)
            .build()
        return remote.ftpUpLoadImage(bucketName,UserInfoBean.timeSpan,CurrentUser.SchoolID,
            true,requestBody)
    }




    fun getNoteAndFavInfo(quesIds: String, sysId: String): Single<BaseData<List<NoteAndFavInfor>?>> {
        // quesIds is one string passed through unchanged, so any joining of several IDs is done by
        // the caller.
        val map = Constants.createMap()
        map.put("QuesIDs", quesIds)
        map.put("SysID", sysId)
        return remote.getNoteAndFavInfo(map)
    }

}
