/*
 * Declares the Retrofit call for the AI study home. It is a GET whose query parameters are the
 * token, teacher, school, class, term, subject and a column count. The reply comes in the
 * TeaApiBaseBean envelope, with an AIStudyMainBean as Data and an Integer as Total.
 */
package com.zenreren.teacher.api;

import com.zenreren.teacher.aiStudy.bean.AIStudyMainBean;
import com.zenreren.teacher.entity.TeaApiBaseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The AI study home of a class: its modules and class averages.
 */
public interface AIStudyApi {

    /**
     * The relative path is joined to the base URL given when the service is created; a null String
     * argument leaves its query parameter out.
     */
    @GET("api/QueryTask/GetAIStudyModuleInfoApp")
    Observable<TeaApiBaseBean<AIStudyMainBean, Integer>> getMoudleInfo(@Query("Token") String token,
                                                                      @Query("TeacherID") String teacherID,
                                                                      @Query("SchoolID") String schoolID,
                                                                      @Query("ClassID") String classID,
                                                                      @Query("Term") String term,
                                                                      @Query("SubjectID") String subjectID,
                                                                      @Query("ColumnNum") int columnNum);
}
