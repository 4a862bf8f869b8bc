/*
 * Retrofit interface with one POST call. It serializes a MyClassPostBody as the body and returns
 * an RxJava Observable of an ApiResponse wrapping a list of MyClassStuInfo.
 */
package com.zenreren.personalcenter.api;

import com.zenreren.personalcenter.personalCenter.sub.myClass.MyClassPostBody;
import com.zenreren.personalcenter.personalCenter.sub.myClass.MyClassStuInfo;

import io.reactivex.Observable;

import java.util.List;

import zenreren.com.learningbaselib.data.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyClassCourseApi {

    /**
     * 获取该学生所在班级的课程列表
     * 测评云班级认知列表转换为对应班级课程
     */
    @POST("api/DecryptBusiness/ClassCognition")
    Observable<ApiResponse<List<MyClassStuInfo>>> getClassCourse(
            @Body MyClassPostBody mBody
    );

}
