/*
 * Reuses the whole load-and-poll flow of GradeResultPresenter and changes only the request.
 * getResultObservable calls the browse-result endpoint instead of the practice one, with the same
 * IDs, paper type and token.
 */
package com.zenreren.mutimedia.ui.result;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.zenreren.mutimedia.api.MultimediaWebApi;
import com.zenreren.mutimedia.model.MultimediaWebApiResponce;
import com.zenreren.mutimedia.model.task.PracticeResultDetails;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

import io.reactivex.Observable;
import zenreren.com.net.retrofitrxjava.network.Network;

/**
 * The result of a paper that was only browsed (looked through, not handed in): the same sheet,
 * read from the browse record.
 */
public class GradeResultBrowsePresenter extends GradeResultPresenter {

    public GradeResultBrowsePresenter(Context context, LifecycleOwner owner, String handleId, String target, int paperType,
                                      IPracticeResultDetailsView iView) {
        super(context, owner, handleId, target, paperType, iView);
    }

    @Override
    protected Observable<MultimediaWebApiResponce<PracticeResultDetails>> getResultObservable(String token) {
        // Reads the protected handleId, target and paperType set by the parent constructor; the
        // token comes from the caller.
        return Network.getJsonData(MultimediaWebApi.class, HttpConnectionConstants.multimediaWebApiUrl)
                .getBrowseResultDetails(handleId, target, paperType, token);
    }
}
