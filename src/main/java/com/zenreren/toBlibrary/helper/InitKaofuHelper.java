/*
 * Loads server configuration as one RxJava chain that emits true once every request, run in order,
 * has succeeded. getKaofuConfigServer picks the chain by whether CurrentUser.GlobalGrade contains
 * "K". Both chains fetch the P41 and P47 addresses, then OBS info, then a relative path from the
 * P12 URL carried by the InitBean. Results go into static fields of URLConstant and UserInfoBean
 * rather than being returned. Every request reads the token and user ID from CurrentUser, and a
 * failed request ends the chain with onError.
 */
package com.zenreren.toBlibrary.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.toBlibrary.api.TobApi;
import com.zenreren.toBlibrary.entity.InitBean;
import com.zenreren.znbkk.base.bean.RelativePathBean;
import com.zenreren.znbkk.base.model.UserInfoBean;
import com.zenreren.znbkk.base.net.URLConstant;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import zenreren.com.learningbaselib.data.ZnbkBaseData;
import zenreren.com.learningbaselib.data.znbk.ZnbkObsInfo;
import zenreren.com.net.retrofitrxjava.network.Network;

/**
 * description：获取考服配置的 Helper
 */
public class InitKaofuHelper {
    public static Observable<Boolean> getKaofuConfigServer(Context activity, String keyURL, InitBean param) {
        // The test is a substring match, so any GlobalGrade containing the letter K takes the K
        // path.
        if (CurrentUser.GlobalGrade.contains("K")) {
            return getKaofuConfigForKGrade(param);
        }else {
            return getKaofuConfigForNonKGrade(param);
        }
    }

    /**
     * 针对 K 类型逻辑的考宿处理逻辑
     */
    private static Observable<Boolean> getKaofuConfigForKGrade(InitBean param) {
        // Each flatMap waits for the previous response and ignores its body, so these steps only
        // fix the order P41, P47, OBS info, relative path. This path stores none of the P41 or P47
        // results.
        return Observable
                .create((ObservableOnSubscribe<Object>) emitter -> emitter.onNext(true))
                .flatMap((Function<Object, ObservableSource<ZnbkBaseData<String>>>) o -> fetchKaofuUrl(
                        "P41", HttpConnectionConstants.P41Url))
                .flatMap((Function<ZnbkBaseData<String>, ObservableSource<ZnbkBaseData<String>>>) data -> fetchKaofuUrl("P47", HttpConnectionConstants.P47Url))
                .flatMap((Function<ZnbkBaseData<String>, ObservableSource<ZnbkBaseData<ZnbkObsInfo>>>) data -> fetchObsInfo(param))
                .flatMap((Function<ZnbkBaseData<ZnbkObsInfo>, ObservableSource<ZnbkBaseData<String>>>) data -> fetchOBTSRelativePath(param))
                .map((Function<ZnbkBaseData<String>, Boolean>) data -> true);
    }

    /**
     * 获取考宿的接口逻辑处理
     *
     * @param param 请求来的参数，决定逻辑函数运行流程的数据源
     */
    private static Observable<Boolean> getKaofuConfigForNonKGrade(InitBean param) {
        // The single seed item makes the first request start as soon as the chain is subscribed.
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> emitter.onNext(true))
                .flatMap((Function<Object, ObservableSource<ZnbkBaseData<String>>>) o ->
                        fetchKaofuUrl("P41", HttpConnectionConstants.P41Url))
                .flatMap((Function<ZnbkBaseData<String>, ObservableSource<ZnbkBaseData<String>>>) data -> fetchKaofuUrl(
                                "P47", HttpConnectionConstants.P47Url),
                        (data, data1) -> {
                            String urlKF = data.getData();
                            String keyURL47 = data1.getData();
                            Log.e("===AACCDD==", "=====输出的 P41 URL====" + urlKF);
                            Log.e("===AACCDD==", "=====输出的 P47 URL====" + keyURL47);

                            // Both addresses are stored globally before the OBS request starts, so
                            // later steps and other code read the new values.
                            URLConstant.Companion.setKAOFU_URL(urlKF);
                            URLConstant.Companion.setURL_P47(keyURL47);
                            return data;
                        })
                .flatMap((Function<ZnbkBaseData<String>, ObservableSource<ZnbkBaseData<ZnbkObsInfo>>>) data -> fetchObsInfo(param))
                .flatMap((Function<ZnbkBaseData<ZnbkObsInfo>, ObservableSource<ZnbkBaseData<RelativePathBean>>>) data -> fetchAnswerUploadPath(param))
                .flatMap(new Function<ZnbkBaseData<RelativePathBean>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(ZnbkBaseData<RelativePathBean> data) {
                        // The chain itself only yields true. The real result is this static path,
                        // taken from the answer-upload response.
                        UserInfoBean.SysOBSRelativePathCollegeToB = data.getData().getSysOBSRelativePath();
                        Log.e("输出相对路径", "====collegeToB===路径======" + UserInfoBean.SysOBSRelativePathCollegeToB);
                        return Observable.just(true);
                    }
                });
    }

    /**
     * When keyUrl equals the fixed address below, no request is sent and an empty ZnbkBaseData is
     * emitted so the chain can go on.
     */
    private static Observable<ZnbkBaseData<String>> fetchKaofuUrl(String code, String keyUrl) {
        if (TextUtils.equals(keyUrl, "http://192.168.3.158:8111/")) {
            return Observable.just(new ZnbkBaseData<>());
        }
        TobApi mGetRequest = Network.getJsonData1(TobApi.class, keyUrl);
        // The second argument is 0 when UserType is 2 and 1 otherwise; the third is always 0.
        return mGetRequest.getKaofuUrl(
                code,
                CurrentUser.UserType == 2 ? 0 : 1,
                0,
                CurrentUser.Token,
                CurrentUser.UserID
        );
    }

    private static Observable<ZnbkBaseData<ZnbkObsInfo>> fetchObsInfo(InitBean param) {
        // Builds a client on the wrongProblemUrl base and asks for OBS info for the current token
        // and user.
        TobApi mGetRequest = Network.getJsonData1(TobApi.class, HttpConnectionConstants.wrongProblemUrl);
        return mGetRequest.getObsInfo(CurrentUser.Token, CurrentUser.UserID);
    }

    private static Observable<ZnbkBaseData<String>> fetchOBTSRelativePath(InitBean param) {
        // A separate fire-and-forget OBS request runs beside the returned one. It sets
        // SysOBSRelativePathCNT only when the response code is 1 and drops its errors, so the
        // chain neither waits on it nor fails from it.
        fetchObsInfo(param).subscribe(obsInfoBaseData -> {
            if (obsInfoBaseData.getCode() == 1) {
                UserInfoBean.SysOBSRelativePathCNT = obsInfoBaseData.getData().getSysOBSRelativePath();
                Log.e("输出相对路径", "==middle==CNT===路径======" + UserInfoBean.SysOBSRelativePathCNT);
            }
        }, throwable -> {
        });
        // The relative-path request goes to the P12 base URL from param.
        TobApi mGetRequest = Network.getJsonData1(TobApi.class, param.getP12Url());
        return mGetRequest.getOBTSRelativePath(CurrentUser.Token, CurrentUser.UserID);
    }

    private static Observable<ZnbkBaseData<RelativePathBean>> fetchAnswerUploadPath(InitBean param) {
        // Same side request as in fetchOBTSRelativePath: it only updates SysOBSRelativePathCNT on
        // code 1, and the chain does not wait for it.
        fetchObsInfo(param).subscribe(obsInfoBaseData -> {
            if (obsInfoBaseData.getCode() == 1) {
                UserInfoBean.SysOBSRelativePathCNT = obsInfoBaseData.getData().getSysOBSRelativePath();
                Log.e("输出相对路径", "==college==CNT===路径======" + UserInfoBean.SysOBSRelativePathCNT);
            }
        }, throwable -> {
        });

        TobApi mGetRequest = Network.getJsonData1(TobApi.class, param.getP12Url());
        return mGetRequest.getAnswerUpLoadPath(CurrentUser.Token, CurrentUser.UserID, 1);
    }
}
