/*
 * Looks up two server URLs, labelled P41 and P47, for the signed-in user and stores them on the
 * InitBean. A single true value starts the chain. The first flatMap requests the P41 URL. The
 * second stores that answer and only then requests the P47 URL, so the two requests run one after
 * the other. The final map stores the P47 answer and emits true.
 */
package com.zenreren.teacher.main.init;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.teacher.api.KaofuApi;
import com.zenreren.teacher.main.entity.InitBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import zenreren.com.learningbaselib.data.ZnbkBaseData;
import zenreren.com.net.retrofitrxjava.network.Network;

public class InitKaofuHelper {

    public static Observable<Boolean> getKaofuConfigServer(Context context, String softTag, final InitBean mBean){
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                e.onNext(true);
            }
        }).flatMap(new Function<Boolean, ObservableSource<ZnbkBaseData<String>>>() {
            @Override
            public ObservableSource<ZnbkBaseData<String>> apply(Boolean s) {
                ObservableSource<ZnbkBaseData<String>> mObservable;
                // When the P41 base URL equals this fixed address, no request is made and a newly
                // constructed ZnbkBaseData goes on to the next step. The P47 step below follows
                // the same rule.
                if (TextUtils.equals(HttpConnectionConstants.P41Url, "http://192.168.3.158:8111/")){
                    mObservable  = Observable.just(new ZnbkBaseData<>());
                }else {
                    // The second argument is 0 when CurrentUser.UserType is 2 and 1 for any other
                    // type. Token and user ID are read from CurrentUser when this step runs.
                    mObservable = Network.getJsonData1(KaofuApi.class, HttpConnectionConstants.P41Url)
                            .getKaofuUrl("P41",
                                    CurrentUser.UserType == 2 ? 0 : 1,
                                    0,
                                    CurrentUser.Token,
                                    CurrentUser.UserID);

                }
                return mObservable;
            }
        }).flatMap(new Function<ZnbkBaseData<String>, ObservableSource<ZnbkBaseData<String>>>() {
            @Override
            public ObservableSource<ZnbkBaseData<String>> apply(ZnbkBaseData<String> s) {
                // A URL is kept only for code 1 with non-null data, here and in the map below.
                // Otherwise mBean is left unchanged and the chain still continues to P47.
                if (s.getCode() == 1 && s.getData() != null){
                    mBean.setKaofuUrl(s.getData());
                    Log.e("444444","p41旧的url:" + HttpConnectionConstants.P41Url);
                    Log.e("444444","p41新的url:" + s.getData());

                }

                ObservableSource<ZnbkBaseData<String>> mObservable;
                Log.e("12321", "getKaofuUrlP47");
                if (TextUtils.equals(HttpConnectionConstants.P47Url, "http://192.168.3.158:8111/")){
                    mObservable  = Observable.just(new ZnbkBaseData<>());
                }else {
                    mObservable = Network.getJsonData1(KaofuApi.class, HttpConnectionConstants.P47Url)
                            .getKaofuUrl("P47",
                                    CurrentUser.UserType == 2 ? 0 : 1,
                                    0,
                                    CurrentUser.Token,
                                    CurrentUser.UserID);
                }
                return mObservable;
            }
        }).map(new Function<ZnbkBaseData<String>, Boolean>() {
            @Override
            public Boolean apply(ZnbkBaseData<String> s) {
                if (s.getCode() == 1 && s.getData() != null){
                    mBean.setP47Url(s.getData());
                    Log.e("444444","p47旧的url:" + HttpConnectionConstants.P47Url);
                    Log.e("444444","p47新的url:" + s.getData());

                }
                // True is returned even when neither URL was stored, so this value cannot tell a
                // rejected or skipped lookup from a successful one. A failing request reaches
                // subscribers through onError instead.
                return true;
            }
        });

    }
}
