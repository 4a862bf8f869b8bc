/*
 * Builds query maps for the class-report endpoints declared in ApiUrl and fires each request.
 * Every method reads the class and level from ExtData and the school, grade, token or user ID from
 * CurrentUser at call time, so those values must be set before any call. Each request comes from
 * RetrofitUtils.getApiUrl(), is composed with RxHelper.observableIO2Main(context) and is
 * subscribed to the caller's MyObserver. That observer is the only way results or errors come
 * back, because no method returns anything.
 */
package com.zenreren.znbkk.base.cognitiveNet.retrofit

import android.content.Context

import com.example.httprequest.retrofit.bean.ClassSearchVocabListInfor
import com.example.httprequest.retrofit.bean.ClassVocabularyListInfor
import com.example.httprequest.retrofit.bean.CognitiveVocabularyBean
import com.example.httprequest.retrofit.bean.LanguageAbilityBean
import com.example.httprequest.retrofit.bean.LearningFeatureBean
import com.example.httprequest.retrofit.bean.QuesTypeCorrectRateBean
import com.example.httprequest.retrofit.bean.TeacherHeaderInforBean
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.MyObserver
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.RetrofitUtils
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.RxHelper
import com.zenreren.znbkk.base.cognitiveNet.retrofit.appUserInfor.ExtData
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.ClassStudentInfor
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.CognitiveReportBean
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.CourseHTestIDBean
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.TopFourBean

/**
 * 班级报告的 请求工具类
 */
object RequestUtils {

    /**
     * Sends Token and TID along with the class keys, plus fixed values of -1 for PageNum and
     * PageSize and an empty SearchText. getCourseVocabInfoList sends the same fixed values.
     */
    @JvmStatic
    fun getClassScoreReport(
        context: Context,
        observer: MyObserver<CognitiveReportBean>
    ) {
        // A new map is built on each call, so no parameters carry over between requests; values
        // are typed Any to mix strings and numbers.
        val map: MutableMap<String, Any> = HashMap()
        map["Token"] = CurrentUser.Token
        map["TID"] = CurrentUser.UserID
        map["CourseClassID"] = ExtData.CourseClassId
        map["SchoolID"] = CurrentUser.SchoolID
        // HTestID is filled from ExtData.CourseLevelId here and in every other method that sends
        // it.
        map["HTestID"] = ExtData.CourseLevelId
        map["PageNum"] = -1
        map["PageSize"] = -1
        map["SearchText"] = ""
        // subscribe(observer) returns nothing, so any cancelling must go through the observer that
        // was passed in.
        RetrofitUtils.getApiUrl().getCourseScoreReport(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }

    /** 导出班级得分到文档 */
    @JvmStatic
    fun getExportCourseScoreReport(
        context: Context,
        observer: MyObserver<String>
    ){
        // Only the class, school and HTestID keys are sent; the String result reaches the observer
        // as is.
        val map: MutableMap<String, Any> = HashMap()
        map["CourseClassID"] = ExtData.CourseClassId
        map["SchoolID"] = CurrentUser.SchoolID
        map["HTestID"] = ExtData.CourseLevelId
        RetrofitUtils.getApiUrl().getExportCourseScoreReport(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }

    /** 获取班级TOP4 重点关注4人  校正班级平均分 */
    @JvmStatic
    fun getCourseTop4OrFocus4Students(
        context: Context,
        observer: MyObserver<TopFourBean>
    ){
        val map: MutableMap<String, Any> = HashMap()
        map["CourseClassID"] = ExtData.CourseClassId
        map["SchoolID"] = CurrentUser.SchoolID
        // GlobalGrade is sent only here and in getCourseStudyFeature.
        map["GlobalGrade"] = CurrentUser.GlobalGrade
        map["HTestID"] = ExtData.CourseLevelId
        RetrofitUtils.getApiUrl().getCourseTop4OrFocus4Students(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }

    /** 获取班级考察词汇量 */
    @JvmStatic
    fun getCourseVocabulary(
        context: Context,
        observer: MyObserver<CognitiveVocabularyBean>
    ){
        val map: MutableMap<String, Any> = HashMap()
        map["CourseClassID"] = ExtData.CourseClassId
        map["SchoolID"] = CurrentUser.SchoolID
        map["HTestID"] = ExtData.CourseLevelId
        RetrofitUtils.getApiUrl().getCourseVocabulary(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }

    /** 获取班级语言能力分析 */
    @JvmStatic
    fun getCourseLanguage(
        context: Context,
        observer: MyObserver<LanguageAbilityBean>
    ){
        val map: MutableMap<String, Any> = HashMap()
        map["CourseClassID"] = ExtData.CourseClassId
        map["SchoolID"] = CurrentUser.SchoolID
        map["HTestID"] = ExtData.CourseLevelId
        RetrofitUtils.getApiUrl().getCourseLanguage(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }

    /** 获取班级学习特征分析 */
    @JvmStatic
    fun getCourseStudyFeature(
        context: Context,
        observer: MyObserver<LearningFeatureBean>
    ){
        val map: MutableMap<String, Any> = HashMap()
        map["CourseClassID"] = ExtData.CourseClassId
        map["SchoolID"] = CurrentUser.SchoolID
        map["HTestID"] = ExtData.CourseLevelId
        // The same three keys as getCourseLanguage, plus GlobalGrade; the order of insertion into
        // the map does not matter.
        map["GlobalGrade"] = CurrentUser.GlobalGrade
        RetrofitUtils.getApiUrl().getCourseStudyFeature(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }

    /** 获取题目类型正确率数据 */
    @JvmStatic
    fun getCourseExerciseTrait(
        context: Context,
        observer: MyObserver<QuesTypeCorrectRateBean>
    ){
        val map: MutableMap<String, Any> = HashMap()
        map["CourseClassID"] = ExtData.CourseClassId
        map["SchoolID"] = CurrentUser.SchoolID
        map["HTestID"] = ExtData.CourseLevelId
        RetrofitUtils.getApiUrl().getCourseExerciseTrait(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }

    /** 获取班级学生列表 */
    @JvmStatic
    fun getStuInfoByClass(
        context: Context,
        observer: MyObserver<ClassStudentInfor>
    ){
        // Unlike most methods, this sends only TID and CourseClassID, with no SchoolID or HTestID.
        val map: MutableMap<String, Any> = HashMap()
        map["TID"] = CurrentUser.UserID
        map["CourseClassID"] = ExtData.CourseClassId
        RetrofitUtils.getApiUrl().getStuInfoByClass(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }

    /** 老师首页头文件 */
    @JvmStatic
    fun getTeacherHeaderInfo(
        context: Context,
        observer: MyObserver<TeacherHeaderInforBean>
    ){
        val map: MutableMap<String, Any> = HashMap()
        map["CourseClassID"] = ExtData.CourseClassId
        map["SchoolID"] = CurrentUser.SchoolID
        map["HTestID"] = ExtData.CourseLevelId
        RetrofitUtils.getApiUrl().getTeacherHeaderInfo(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }

    /** 获取班级搜索词汇列表 */
    @JvmStatic
    fun getClassSearchVocabInfoList(
        context: Context,
        searchText: String,
        observer: MyObserver<ClassSearchVocabListInfor>
    ){
        val map: MutableMap<String, Any> = HashMap()
        map["CourseClassID"] = ExtData.CourseClassId
        map["SchoolID"] = CurrentUser.SchoolID
        map["HTestID"] = ExtData.CourseLevelId
        // searchText is passed through unchanged, so an empty string is sent as an empty
        // SearchText. PageNum is -1 but no PageSize key is added, unlike getCourseVocabInfoList.
        map["SearchText"] = searchText
        map["PageNum"] = -1
        RetrofitUtils.getApiUrl().getCourseSearchVocabInfoList(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }

    // 班级考查词汇-列表
    @JvmStatic
    fun getCourseVocabInfoList(
        context: Context,
        observer: MyObserver<ClassVocabularyListInfor>
    ){
        val map: MutableMap<String, Any> = HashMap()
        map["CourseClassID"] = ExtData.CourseClassId
        map["SchoolID"] = CurrentUser.SchoolID
        map["HTestID"] = ExtData.CourseLevelId
        map["SearchText"] = ""
        map["PageNum"] = -1
        map["PageSize"] = -1
        // ZsdType is sent only by this method, with the same fixed -1 used for the paging keys.
        map["ZsdType"] = -1
        RetrofitUtils.getApiUrl().getCourseVocabInfoList(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }

    /** 导出班级词汇考察到文档中 */
    @JvmStatic
    fun getExportClassVocabPlans(
        context: Context,
        observer: MyObserver<String>
    ){
        // Same three keys as getExportCourseScoreReport; only the endpoint differs, and the
        // observer again receives a String.
        val map: MutableMap<String, Any> = HashMap()
        map["CourseClassID"] = ExtData.CourseClassId
        map["SchoolID"] = CurrentUser.SchoolID
        map["HTestID"] = ExtData.CourseLevelId
        RetrofitUtils.getApiUrl().getExportClassVocabPlans(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }

    /** 获取班级对应的HTestID信息 */
    @JvmStatic
    fun getCourseHTestIDInfoApp(
        context: Context,
        observer: MyObserver<CourseHTestIDBean>
    ){
        // Besides getClassScoreReport, this is the only method that sends Token; it sends no
        // HTestID, so it depends only on the class, school and user values.
        val map: MutableMap<String, Any> = HashMap()
        map["CourseClassID"] = ExtData.CourseClassId
        map["SchoolID"] = CurrentUser.SchoolID
        map["Token"] = CurrentUser.Token
        map["TID"] = CurrentUser.UserID
        RetrofitUtils.getApiUrl().getCourseHTestIDInfoApp(map)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }
}
