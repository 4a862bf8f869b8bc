/*
 * Builds the JSON request body for one question. A one-element QuesInfo array holds the question's
 * ID, type and two knowledge-point lists, and it is wrapped in an object with the caller's
 * teacher, class and exam type, plus the school and stage read from CurrentUser and UserInfoBean
 * at call time.
 */
package com.example.stucomment.manager

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.model.UserInfoBean

object AssembleManager {
    fun postWeakZsdJson(
        teacherId: String,
        courseClassId: String,
        quesId: String,
        typeNo: String,
        examType: String,
        importKlgList: String,
        mainKlgList: String
    ): String {
        val queInfoJsonArray = JsonArray()
        val queObj = JsonObject()
        queInfoJsonArray.add(queObj.apply {
            addProperty("QuesID", quesId)
            addProperty("QType", typeNo)
            // Both lists go in as plain string properties, so JSON text passed here is escaped as
            // a string rather than nested as an array.
            addProperty("ImportKlgList", importKlgList.toString())
            addProperty("MainKlgList", mainKlgList.toString())
        })

        val jsonObj = JsonObject()
        return Gson().toJson(jsonObj.apply {
            addProperty("SchoolID", CurrentUser.SchoolID)
            addProperty("CourseClassID", courseClassId)
            add("QuesInfo", queInfoJsonArray)
            addProperty("TeacherID", teacherId)
            addProperty("HTestID", examType)
            addProperty("StageNo", UserInfoBean.stageNo)
        })
    }
}
