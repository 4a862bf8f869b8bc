/*
 * Declares the Retrofit GET endpoints of the multimedia service, each returning an RxJava
 * Observable of MultimediaWebApiResponce around its data. Every call sends the same systemID
 * header and passes the user token as a query parameter. The catalogue call needs the material ID
 * and the collected-words call adds the lesson's material ID. The practice and browse result calls
 * take both IDs plus an integer paper type and share the PracticeResultDetails body, so
 * GradeResultPresenter and its browse subclass differ only in which one they call.
 */
package com.zenreren.mutimedia.api;

import com.zenreren.klgcourseware.entity.bean.KlgCommonBean;
import com.zenreren.mutimedia.model.MultimediaWebApiResponce;
import com.zenreren.mutimedia.model.TeachMaterialDetails;
import com.zenreren.mutimedia.model.task.PracticeResultDetails;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The multimedia (teaching material) web API: the lesson catalogue of one teaching material, the
 * words collected in one of its lessons, and the result of a practice paper of it, handed in or
 * browsed.
 */
public interface MultimediaWebApi {

    /**
     * The Java parameter is named teachMaterialID but is sent under the query name teachBookId,
     * which is the only name the server sees.
     */
    @GET("api/teachmateriallibrary/getAiBookCatalog")
    @Headers("systemID:930")
    Observable<MultimediaWebApiResponce<TeachMaterialDetails>> getAiBookCatalog(@Query("teachBookId") String teachMaterialID,
                                                                               @Query("token") String token);

    /**
     * WordsCollectionFragment fills both IDs from its fragment arguments.
     */
    @GET("api/teachmateriallibrary/getCollectWords")
    @Headers("systemID:930")
    Observable<MultimediaWebApiResponce<List<KlgCommonBean>>> getCollectWords(@Query("teachMaterialID") String teachMaterialID,
                                                                              @Query("materialID") String materialID,
                                                                              @Query("token") String token);

    /**
     * GradeResultPresenter passes its handleId as teachMaterialID and its target as materialID.
     */
    @GET("api/teachmateriallibrary/getPracticeResultDetails")
    @Headers("systemID:930")
    Observable<MultimediaWebApiResponce<PracticeResultDetails>> getPracticeResultDetails(@Query("teachMaterialID") String teachMaterialID,
                                                                                       @Query("materialID") String materialID,
                                                                                       @Query("type") int type,
                                                                                       @Query("token") String token);

    /**
     * Same parameters and response type as the practice call; only the path differs.
     */
    @GET("api/teachmateriallibrary/getBrowseResultDetails")
    @Headers("systemID:930")
    Observable<MultimediaWebApiResponce<PracticeResultDetails>> getBrowseResultDetails(@Query("teachMaterialID") String teachMaterialID,
                                                                                     @Query("materialID") String materialID,
                                                                                     @Query("type") int type,
                                                                                     @Query("token") String token);
}
