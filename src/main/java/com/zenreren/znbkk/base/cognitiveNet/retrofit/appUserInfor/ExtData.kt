package com.zenreren.znbkk.base.cognitiveNet.retrofit.appUserInfor

/**
 * The class and level the class report is showing; every class-report request reads them.
 */
object ExtData {
    var CourseClassId: String = ""
    var CourseClassName: String = ""
    //当前的HTestID
    var CourseLevelId: String = ""
    var CourseLevelName: String = ""
}
