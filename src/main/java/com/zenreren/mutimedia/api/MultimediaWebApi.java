package com.zenreren.mutimedia.api;

import com.zenreren.mutimedia.model.MultimediaWebApiResponce;
import com.zenreren.mutimedia.model.TeachMaterialDetails;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The multimedia (teaching material) web API: the lesson catalogue of one teaching material.
 */
public interface MultimediaWebApi {

    @GET("api/teachmateriallibrary/getAiBookCatalog")
    @Headers("systemID:930")
    Observable<MultimediaWebApiResponce<TeachMaterialDetails>> getAiBookCatalog(@Query("teachBookId") String teachMaterialID,
                                                                               @Query("token") String token);
}
