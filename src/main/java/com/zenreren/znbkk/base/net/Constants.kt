/*
 * Builds the common request parameters, as either a JSONObject or a HashMap, from CurrentUser and
 * UserInfoBean. Both read those sources again on each call, so each result reflects their state at
 * that moment.
 */
package com.zenreren.znbkk.base.net

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.model.UserInfoBean

import org.json.JSONObject

object Constants {

    /**
     * SubjectID here is the fixed string "C", unlike in createMap. StuID and UserID both carry
     * CurrentUser.UserID.
     */
    fun createJSONObject(): JSONObject {
        return JSONObject().apply {
            put("Token", CurrentUser.Token)
            put("StuID", CurrentUser.UserID)
            put("UserID", CurrentUser.UserID)
            put("SchoolID", CurrentUser.SchoolID)
            put("CourseClassID", UserInfoBean.courseClassID)
            put("SubjectID", "C")
            put("StageNo", UserInfoBean.stageNo)
            put("GlobalGrade", CurrentUser.GlobalGrade)
            put("IsSerial", true)
            put("IsReplace", true)
            put("PlatForm", 1)
            put("ProvinceID", UserInfoBean.provinceID)
            put("CityID", UserInfoBean.cityID)
        }
    }

    /**
     * This map variant takes SubjectID from UserInfoBean and adds two keys, HTestID and ExamType,
     * which both hold examTypeID. A new mutable map is returned, so callers may add keys.
     */
    fun createMap(): HashMap<String, Any> {
        return hashMapOf(
            "Token" to CurrentUser.Token,
            "SchoolID" to CurrentUser.SchoolID,
            "CourseClassID" to UserInfoBean.courseClassID,
            "GlobalGrade" to CurrentUser.GlobalGrade,
            "SubjectID" to UserInfoBean.SubjectID,
            "StageNo" to UserInfoBean.stageNo,
            "UserID" to CurrentUser.UserID,
            "StuID" to CurrentUser.UserID,
            "IsSerial" to true,
            "IsReplace" to true,
            "PlatForm" to 1,
            "HTestID" to UserInfoBean.examTypeID,
            "ProvinceID" to UserInfoBean.provinceID,
            "CityID" to UserInfoBean.cityID,
            "ExamType" to UserInfoBean.examTypeID,
        )
    }
}
