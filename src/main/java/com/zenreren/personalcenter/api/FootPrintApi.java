/*
 * Retrofit interface with one POST call. It serializes a StudyRecordBody as the request body and
 * returns an RxJava Observable of an ApiResponse wrapping a list of study records.
 */
package com.zenreren.personalcenter.api;

import com.zenreren.personalcenter.personalCenter.sub.footTrace.bean.StudyRecordBody;
import com.zenreren.personalcenter.personalCenter.sub.footTrace.bean.StudyRecordResponse;

import io.reactivex.Observable;

import java.util.List;

import zenreren.com.learningbaselib.data.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FootPrintApi {
    /**
     * 获取学习足迹统计记录
     * 获取某段时间内的学习统计记录
     */
    @POST("api/DecryptBusiness/StudyRecords")
    Observable<ApiResponse<List<StudyRecordResponse>>> getStudyRecords(
            @Body StudyRecordBody mBody
    );
}
