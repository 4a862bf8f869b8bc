/*
 * Loads a teaching material's catalog and reports the outcome to an ITeachMaterialView.
 * requestInfo first shows the view's loading indicator. It then waits for the token observable
 * from BasePresenter and calls getAiBookCatalog with the stored material ID and CurrentUser.Token.
 * The request runs on the common network schedulers and is bound to this presenter through RxLife.
 * The observer sends a 200 or 201 status to loadingSuccess, reports other statuses and data errors
 * as failure type 0, and reports network errors as type 1.
 */
package com.zenreren.mutimedia.ui.collect.details;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.mutimedia.api.MultimediaWebApi;
import com.zenreren.mutimedia.interfaces.ITeachMaterialView;
import com.zenreren.mutimedia.model.MultimediaWebApiResponce;
import com.zenreren.mutimedia.model.TeachMaterialDetails;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.rxjava.rxlife.RxLife;

import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.observer.TeachMaterialObserver;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;

public class CollectionDetailsPresenter extends BasePresenter {

    private String teachMaterialID;
    private ITeachMaterialView iCourseWareView;


    public CollectionDetailsPresenter(Context context, LifecycleOwner owner, ITeachMaterialView iView, String teachMaterialID) {

        super(context, owner);
        this.iCourseWareView = iView;
        this.teachMaterialID = teachMaterialID;
    }

    public void requestInfo(Context mContext) {

        iCourseWareView.showLoadingPg();
        // The flatMap lambda ignores the emitted value s and reads CurrentUser.Token only when it
        // runs, which is after getTokenObservable has emitted.
        getTokenObservable(mContext)
                .flatMap(s -> Network.getJsonData(MultimediaWebApi.class, HttpConnectionConstants.multimediaWebApiUrl)
                        .getAiBookCatalog(teachMaterialID, CurrentUser.Token))
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new TeachMaterialObserver<MultimediaWebApiResponce<TeachMaterialDetails>>() {
                    @Override
                    public void onNext(MultimediaWebApiResponce<TeachMaterialDetails> teachMaterialDetailsMultimediaWebApiResponce) {
                        super.onNext(teachMaterialDetailsMultimediaWebApiResponce);
                        Log.e("aaa", "onNext");
                        // Both 200 and 201 count as success; any other status, even with data
                        // present, goes to loadingFailure(0).
                        if (teachMaterialDetailsMultimediaWebApiResponce.getStatus() == 200 || teachMaterialDetailsMultimediaWebApiResponce.getStatus() == 201) {
                            iCourseWareView.loadingSuccess(teachMaterialDetailsMultimediaWebApiResponce.getData(), status);
                        } else {
                            iCourseWareView.loadingFailure(0);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This override only logs after delegating and never calls the view
                        // itself, so any failure shown to the view has to arrive through
                        // onDataError or onNetError.
                        super.onError(t);
                        Log.e("aaa", "onError");
                    }

                    @Override
                    public void onDataError() {
                        super.onDataError();
                        iCourseWareView.loadingFailure(0);
                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                        // Type 1 marks a network failure, which the view can tell apart from type
                        // 0 (a bad status or bad data).
                        iCourseWareView.loadingFailure(1);
                    }
                });
    }


}
