/*
 * Holds user and session state in a companion object, so any Kotlin or Java class can read and
 * write it without an instance. Each value starts at its initializer and keeps whatever other code
 * last assigned to it. stageNo works out a stage letter from the current user's grade, or from the
 * teacher's grade as a fallback. UserInfoHelper picks one of the makePaperState fields by exam
 * type code, then reads or writes it.
 */
package com.zenreren.znbkk.base.model

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.bean.CourseClassListItem
import java.util.ArrayList

open class UserInfoBean {
    companion object {
        @JvmStatic
        var examTypeID: String = ""
        @JvmStatic
        var teacherID: String = ""
        @JvmStatic
        var provinceID: String = ""
        @JvmStatic
        var cityID: String = ""
        @JvmField
        var ServerWithBucket: String = ""
        var CountyID: String = ""
            get() = if (field.isNullOrEmpty()) "" else field

        @JvmField
        var ZsdArea = "C"
        @JvmField
        var SubjectID = "C"

        @JvmStatic
        var TeaGlobalGrade = ""
        @JvmField
        var sysLevelNameList: ArrayList<String> = ArrayList()
        @JvmStatic
        var sysLevelIdList: ArrayList<String> = ArrayList()
        @JvmStatic
        var bucketName = "obs-lancooznbk-middle"

        // Falls back to the teacher's grade when the current user has none; K6-K9 map to "B", K10-K12 to "C"
        val stageNo: String
            get() {
                val grade = if (CurrentUser.GlobalGrade.isNullOrEmpty()) TeaGlobalGrade else CurrentUser.GlobalGrade
                // Grades outside K6 to K12 come back unchanged. For example, a user grade of ""
                // with TeaGlobalGrade "K10" yields "C", and "K3" yields "K3".
                return when (grade) {
                    "K6", "K7", "K8", "K9" -> "B"
                    "K10", "K11", "K12" -> "C"
                    else -> grade!!
                }
            }


        /**
         * Each of these fields starts at 0. UserInfoHelper reads and writes them, one field per
         * exam type code.
         */
        @JvmField
        var makePaperState_ZSB = 0
        @JvmField
        var makePaperState_GZA = 0
        @JvmField
        var makePaperState_GZB = 0
        @JvmField
        var makePaperState_DX4 = 0
        @JvmField
        var makePaperState_DX6 = 0
        @JvmField
        var makePaperState_ZY4 = 0
        @JvmField
        var makePaperState_ZY8 = 0
        @JvmField
        var makePaperState_KY1 = 0
        @JvmField
        var makePaperState_KY2 = 0
        @JvmField
        var makePaperState_YS = 0

        /**
         * UserInfoHelper does not touch these two fields.
         */
        @JvmStatic
        var makePaperState_middle = 0
        @JvmStatic
        var zsbIsCanMakePaper = false

        @JvmStatic
        var courseClassID = ""
        @JvmField
        var RzTargetID = ""
        @JvmField
        var RzGradeID = ""
        @JvmStatic
        var courseClassList: ArrayList<CourseClassListItem> = ArrayList()
        @JvmStatic
        var sysCourseNameList: ArrayList<String> = ArrayList()
        @JvmStatic
        var sysCourseIdList: ArrayList<String> = ArrayList()
        @JvmStatic
        var sysTidList: ArrayList<String> = ArrayList()

        @JvmStatic
        var timeSpan = ""

        var isUniversity = false  //是否是大学版


        @JvmStatic
        var appForUserGroup = ""


        // Kotlin callers also read these through the accessor form
        @JvmName("stageNoOf") fun getStageNo() = stageNo
        @JvmName("courseClassIDOf") fun getCourseClassID() = courseClassID
        @JvmName("appForUserGroupOf") fun getAppForUserGroup() = appForUserGroup
        @JvmName("courseClassListOf") fun getCourseClassList() = courseClassList
        @JvmName("examTypeIDOf") fun getExamTypeID() = examTypeID
        /**
         * This one assigns rather than reads, so setTimeSpan("x") has the same effect as timeSpan
         * = "x".
         */
        @JvmName("timeSpanOf") fun setTimeSpan(value: String) { timeSpan = value }

        /**
         * These path names are var fields, so any caller can reassign them at runtime.
         */
        @JvmField
        var SysOBSRelativePathCNT = "LGFTP_Android_CNT"
        @JvmField
        var SysOBSRelativePathMiddleToB = "LGFTP_Android_Middle_ToB"
        @JvmField
        var SysOBSRelativePathCollegeToB = "LGFTP_Android_College_ToB"
        @JvmField
        var SysOBSRelativePathPersonal = "LGFTP_Android_Personal"
        @JvmField
        var SysOBSRelativePathKF = "LGFTP_Android_KF"
        @JvmField
        var SysOBSRelativePathToC = "LGFTP_Android_ToC"

    }

}
