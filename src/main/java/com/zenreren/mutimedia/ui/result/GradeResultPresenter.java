/*
 * Loads a practice result and keeps refreshing it. requestInfo shows the loading state and makes
 * the first request. request runs getTokenObservable, then the call from getResultObservable,
 * which subclasses override. A good response is stored in ConstantBean and handed to the view. If
 * the score is shown and the cognition info says it has not returned, pollRecognition repeats the
 * same request as a poll after 5 seconds on the main-thread Handler, until the flag turns true;
 * polls report nothing on failure.
 */
package com.zenreren.mutimedia.ui.result;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.answer.util.paperUtils.PaperDataUtils;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.mutimedia.api.MultimediaWebApi;
import com.zenreren.mutimedia.model.MultimediaWebApiResponce;
import com.zenreren.mutimedia.model.task.PracticeResultDetails;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

import io.reactivex.Observable;
import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.observer.TeachMaterialObserver;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;

/**
 * Loads the result of a finished practice paper of a teaching material and hands it to the result
 * sheet through ConstantBean. While the score is shown and the paper's cognition is not ready yet,
 * it asks again every 5 seconds and has the view refresh once the cognition has come.
 */
public class GradeResultPresenter extends BasePresenter {

    /**
     * Each poll is scheduled from the previous response, so the 5000 ms is counted from when that
     * response arrives, not on a fixed clock.
     */
    private static final long RECOGNITION_POLL_MS = 5000;

    protected String handleId;
    protected String target;
    protected int paperType;
    private IPracticeResultDetailsView iView;
    /**
     * Bound to the main looper, so delayed polls start on the UI thread; the lifecycle check in
     * pollRecognition decides whether a fired post still requests.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GradeResultPresenter(Context context, LifecycleOwner owner, String handleId, String target, int paperType,
                                IPracticeResultDetailsView iView) {
        super(context, owner);
        this.handleId = handleId;
        this.target = target;
        this.paperType = paperType;
        this.iView = iView;
    }

    /**
     * The request for the result: the teaching material, the material (paper) and its type.
     */
    protected Observable<MultimediaWebApiResponce<PracticeResultDetails>> getResultObservable(String token) {
        return Network.getJsonData(MultimediaWebApi.class, HttpConnectionConstants.multimediaWebApiUrl)
                .getPracticeResultDetails(handleId, target, paperType, token);
    }

    public void requestInfo(Context mContext) {
        iView.showLoadingPg();
        request(mContext, false);
    }

    private void request(Context mContext, boolean isRecognition) {
        getTokenObservable(mContext)
                .flatMap(s -> getResultObservable(CurrentUser.Token))
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new TeachMaterialObserver<MultimediaWebApiResponce<PracticeResultDetails>>() {
                    @Override
                    public void onNext(MultimediaWebApiResponce<PracticeResultDetails> response) {
                        super.onNext(response);
                        PracticeResultDetails details = response.getData();
                        // Null data counts as failure even with status 200 or 201.
                        if ((response.getStatus() != 200 && response.getStatus() != 201) || details == null) {
                            // A poll that fails leaves the shown result as it is.
                            if (!isRecognition) {
                                iView.loadingFailure(0);
                            }
                            return;
                        }
                        // Runs before ConstantBean gets the details and before the view is told.
                        PaperDataUtils.rebuildSortIndexListData(details.getTypeList());
                        ConstantBean.setCognitiveBean(details);
                        if (isRecognition) {
                            iView.updateRecognition();
                        } else {
                            iView.loadingSuccess(details, status);
                        }
                        // Example: HideScore false with returnFlag false schedules a poll;
                        // returnFlag true, a hidden score or a null cognition info ends the chain.
                        if (!details.isHideScore() && details.getCognitionInfo() != null
                                && !details.getCognitionInfo().getReturnFlag()) {
                            pollRecognition(mContext);
                        }
                    }

                    @Override
                    public void onDataError() {
                        super.onDataError();
                        // Data errors report code 0 and network errors code 1, and only on the
                        // first load, never on a poll.
                        if (!isRecognition) {
                            iView.loadingFailure(0);
                        }
                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                        if (!isRecognition) {
                            iView.loadingFailure(1);
                        }
                    }
                });
    }

    private void pollRecognition(Context mContext) {
        handler.postDelayed(() -> {
            // A post that fires after the lifecycle is destroyed makes no request, which ends the
            // chain.
            if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                request(mContext, true);
            }
        }, RECOGNITION_POLL_MS);
    }
}
