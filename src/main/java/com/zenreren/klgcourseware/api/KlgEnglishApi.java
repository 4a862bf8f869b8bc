package com.zenreren.klgcourseware.api;

import com.zenreren.klgcourseware.entity.ObsConfigMsgBean;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The knowledge-courseware server (system A00): where its media files are stored.
 */
public interface KlgEnglishApi {

    @GET("api/Obs/GetObsConfig")
    Observable<ObsConfigMsgBean> getObsConfig();

    @GET("api/Obs/GetObsConfigNew")
    Observable<ObsConfigMsgBean> getObsConfigNew();
}
