/*
 * A Retrofit interface for the student lists and resources behind paper review and trace views,
 * exposed as RxJava Observables. Three calls are POSTs whose request bean goes through the
 * configured converter as the body: getStuListInfoByKh, getComHWResourceList and
 * getTaskMarkStuInfoListV1. The other four are GETs built only from query parameters. Responses
 * come in different wrappers (TeaApiBaseBean with a second type argument, TchResultResponce,
 * TeaPreviewApiBaseBean), so each caller unpacks its own shape. Retrofit sends query names exactly
 * as written, so lowercase "token"/"userID" in getStuListInfoByKf and capitalised "Token"/"UserID"
 * elsewhere must stay as they are.
 */
package com.zenreren.teacher.api;

import com.zenreren.teacher.entity.TeaApiBaseBean;
import com.zenreren.teacher.entity.TeaPreviewApiBaseBean;
import com.zenreren.teacher.entity.bean.StuListKhRequestBean;
import com.zenreren.teacher.entity.bean.StuListKqRequestBean;
import com.zenreren.teacher.entity.data.kaofu.StuListKaofuInfo;
import com.zenreren.teacher.entity.data.preview.PreviewReviewStuListBean;
import com.zenreren.teacher.entity.data.preview.StuListPreviewInfo;
import com.zenreren.teacher.entry.TchResultResponce;
import com.zenreren.teacher.homework.entry.GetTaskRes;
import com.zenreren.teacher.homework.entry.TeaHomeworkTaskDetailsInfo;
import com.zenreren.teacher.homework.entry.TraceHWStuResponse;
import com.zenreren.teacher.preview.entry.response.PreAssignmentInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取试卷批阅的列表
 */
public interface ReviewListApi {

    //调阅已批的接口,该接口可以从手机端专递过来的参数获取到所有需要加载的信息
    @POST("api/Trace/GetHomeworkTaskComTraceInfo")
    Observable<TeaApiBaseBean<TraceHWStuResponse,Integer>> getStuListInfoByKh(@Body StuListKhRequestBean stuListKhRequestBean);

    //获取试卷的ID
    @GET("api/AssignmentInfo/GetAssignmentInfos")
    Observable<TchResultResponce<List<PreAssignmentInfo>>> getPaperID(@Query("AssignmentIDs") String AssignmentID, @Query("UserID") String userId,
                                                                      @Query("Token") String token, @Query("AssignmentType") int assignmentType,
                                                                      @Query("ProgramIDs") String programIDs);
    //获取作业资源列表
    @POST("api/TaskInfo/GetComHWResourceList")
    @Headers(value = "systemID:626")
    Observable<TeaApiBaseBean<TeaHomeworkTaskDetailsInfo,Object>>getComHWResourceList(@Body GetTaskRes getTaskRes);

    /*请求调阅已批的接口*/
    @GET("api/Mark/GetTaskMarkStuInfoList_KF")
    Observable<TeaApiBaseBean<StuListKaofuInfo,Integer>> getStuListInfoByKf(@Query("token") String token, @Query("userID") String userID,
                                                                             @Query("assignmentID") String assignmentID, @Query("SchoolID") String schoolID,
                                                                            @Query("examType") String examType, @Query("sysID") String sysID);

    //预习请求调阅
    @GET("webapi/public/v3/kqyx/trace/teacher")
    Observable<TeaPreviewApiBaseBean<List<StuListPreviewInfo>>>
    getStuListInfoByKq(@Query("PreviewAssignmentID") String PreviewAssignmentID,
                       @Query("SearchKeyword") String SearchKeyword,
                       @Query("PageIndex") int PageIndex,
                       @Query("PageCount") int PageCount,
                       @Query("TimeStamp") long TimeStamp,
                       @Query("Key") String Key,
                       @Query("Token") String Token,
                       @Query("TeacherID") String TeacherID,
                       @Query("DataTarget") int DataTarget,
                       @Query("ClassID") String ClassID,
                       @Query("HomeworkState") int HomeworkState,
                       @Query("StuStudyState") int StuStudyState,
                       @Query("IsGetNewStudents") boolean IsGetNewStudents);

    /*教师联调阅*/
    @POST("api/Mark/GetTaskMarkStuInfoListV1")
    Observable<TeaApiBaseBean<List<PreviewReviewStuListBean>,Integer>>
    getTaskMarkStuInfoListV1(@Body StuListKqRequestBean stuListKqRequestBean);

    /**
     * Unlike every other call here, this one returns the response body as a bare String with no
     * base-bean wrapper, so the caller must read any status or payload out of that text itself.
     * Its path is under "websiteapi" rather than "api" or "webapi", resolved against the same
     * Retrofit base URL.
     */
    @GET("websiteapi/PreLearnResource")
    Observable<String> getPreLearnResource(@Query("PreviewAssignmentID") String PreviewAssignmentID,
                                           @Query("UserID") String UserID,
                                           @Query("Token") String Token);
}
