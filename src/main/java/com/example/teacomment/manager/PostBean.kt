/*
 * Builds the JSON request bodies for four requests: uploading a hard-question solution, saving
 * classic cases, querying weak knowledge points and saving selected knowledge points. Each
 * function fills a HashMap and adds the school ID and course-class ID, which are read from
 * CurrentUser and ToolsManager at call time. It then serializes the map with a new Gson instance
 * into the returned string. HashMap keeps no fixed key order, so the key order in the output is
 * not fixed either.
 */
package com.example.teacomment.manager

import com.google.gson.Gson
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.networkRequest.entity.ClassicCaseBean
import java.util.ArrayList
import java.util.HashMap

object PostBean {
    /**
     * 上传疑难解答
     */
    fun postHardSolutionJson(
        paperId: String,
        quesId: String,
        solutionContent: String,
        imagePath: String?,
        state: Int,
        layer: Int
    ): String {
        val paramsLoginReq = HashMap<String, Any?>()
        paramsLoginReq["SchoolID"] = CurrentUser.SchoolID
        paramsLoginReq["CourseClassID"] = ToolsManager.courseId
        paramsLoginReq["PaperID"] = paperId
        paramsLoginReq["QuesID"] = quesId
        paramsLoginReq["SolutionContent"] = solutionContent
        // When imagePath is null, Gson's default settings leave the ImagePath key out of the JSON.
        paramsLoginReq["ImagePath"] = imagePath
        paramsLoginReq["State"] = state
        paramsLoginReq["Layer"] = layer
        return Gson().toJson(paramsLoginReq)
    }

    /**
     * 上传经典案例
     */
    fun saveClassicalCaseJson(
        actionFlag: Int,
        classicCaseBean: ClassicCaseBean,
        index: Int,
        classicCase: String,
        image: String,
        quesId: String,
        typeNo: String,
        genreId: String
    ): String {
        //上传经典案例的JSON
        val paramPostData = ArrayList<Any>()
        // Worked example with 3 stored cases. Adding (actionFlag 2) at index 3 gives size 4,
        // copies entries 0 to 2 and writes the new case last. Editing (actionFlag 1) at index 1
        // gives entry 0, then the new case, then entry 2.
        var size = classicCaseBean.teaClassicCase.size
        val type = actionFlag //1：修改经典案例，2：添加经典案例
        //如果是添加经典案例
        if (type == 2) {
            // For adding, index must equal the old count; any smaller index makes the loop read
            // teaClassicCase at the old count, which is past the end of the list.
            size += 1
        }
        //经典案例个数 + 在最后添加一个
        for (i in 0 until size) {
            val paramTeaClassicCase: MutableMap<String, String?>
            // At index, the new content is written only for actionFlag 1 or 2; any other flag
            // skips that entry, so the posted list is one shorter than the stored one.
            if (i == index) {
                //修改或添加经典案例
                if (type == 1 || type == 2) {
                    paramTeaClassicCase = HashMap()
                    paramTeaClassicCase["ClassicCase"] = classicCase
                    paramTeaClassicCase["Image"] = image
                    paramPostData.add(paramTeaClassicCase)
                }
            } else {
                paramTeaClassicCase = HashMap()
                // Entries at every other position are copied from the stored bean in their
                // original order.
                paramTeaClassicCase["ClassicCase"] = classicCaseBean.teaClassicCase[i].classicCase
                paramTeaClassicCase["Image"] = classicCaseBean.teaClassicCase[i].image
                paramPostData.add(paramTeaClassicCase)
            }
        }
        //第一层JSON
        val paramRequestData = HashMap<String, Any?>()
        paramRequestData["SchoolID"] = CurrentUser.SchoolID // 学校ID
        paramRequestData["CourseClassID"] = ToolsManager.courseId
        paramRequestData["ClassicCase"] = paramPostData
        paramRequestData["QuesID"] = quesId // 试题ID
        paramRequestData["TypeNo"] = typeNo // 题型代码
        paramRequestData["GenreID"] = genreId
        paramRequestData["TID"] = CurrentUser.UserID // 教师ID
        return Gson().toJson(paramRequestData)
    }

    /**
     * 获取学生薄弱知识点JSON
     */
    fun postWeakZsdJson(
        tid: String,
        quesID: String,
        typeNo: String,
        importKlgList: String,
        mainKlgList: String
    ): String {
        //第二层JSON
        val paramQuesInfo = ArrayList<Any>()
        // This single question map becomes the only element of the QuesInfo list.
        val paramQuesInfoJson = HashMap<String, String>()
        paramQuesInfoJson["QuesID"] = quesID
        paramQuesInfoJson["QType"] = typeNo
        paramQuesInfoJson["ImportKlgList"] = importKlgList
        paramQuesInfoJson["MainKlgList"] = mainKlgList
        paramQuesInfo.add(paramQuesInfoJson)

        //第一层JSON
        val paramRequestData = HashMap<String, Any?>()
        paramRequestData["SchoolID"] = CurrentUser.SchoolID
        paramRequestData["CourseClassID"] = ToolsManager.courseId
        paramRequestData["QuesInfo"] = paramQuesInfo
        paramRequestData["TeacherID"] = tid
        paramRequestData["HTestID"] = CurrentUser.StudyLevel
        paramRequestData["StageNo"] = UserInfoBean.stageNo

        //JSON换String做参数
        return Gson().toJson(paramRequestData)
    }

    /**
     * 保存知识点
     */
    fun postSaveWeakZsdJson(
        paperId: String,
        quesID: String,
        layer: Int,
        quesZsdNameArray: ArrayList<String>,
        quesZsdCodeArray: ArrayList<String>,
        quesZsdStateArray: ArrayList<Int>
    ): String {
        val zsdList = ArrayList<Any>()
        val size =quesZsdNameArray.size
        // The three lists are read in parallel by position. The code and state lists need at least
        // as many items as the name list, and any extra items are ignored. An empty name list
        // gives an empty ZSDList.
        for (i in 0 until size) {
            val paramKnowledge = HashMap<String?, Any?>()
            paramKnowledge["Name"] = quesZsdNameArray[i]
            paramKnowledge["UniqueCode"] = quesZsdCodeArray[i]
            paramKnowledge["IsSelect"] = quesZsdStateArray[i]
            zsdList.add(paramKnowledge)
        }

        val paramJson = HashMap<String?, Any?>()
        paramJson["SchoolID"] = CurrentUser.SchoolID
        paramJson["CourseClassID"] = ToolsManager.courseId
        paramJson["PaperID"] = paperId
        paramJson["QuesID"] = quesID
        paramJson["Layer"] = layer
        paramJson["ZSDList"] = zsdList

        return Gson().toJson(paramJson) //JSON换String做参数
    }

}
