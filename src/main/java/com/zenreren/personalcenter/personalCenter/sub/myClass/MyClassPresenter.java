/*
 * Fetches the student ranking for one class and hands it to an IMyClassView. requestInfo shows the
 * loading state, then posts a MyClassPostBody through MyClassCourseApi. It converts each
 * MyClassStuInfo in the response into a PersonStuInfo and passes the list to loadingSuccess, while
 * errors go to loadingFailure. The class ID and exam type code are fixed at construction, but the
 * school, token and subject are read again on each request.
 */
package com.zenreren.personalcenter.personalCenter.sub.myClass;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.personalcenter.api.MyClassCourseApi;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.data.ApiResponse;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

public class MyClassPresenter extends BasePresenter {
    private final IMyClassView iMyClassView;
    private final String classID;
    private final String examTypeCode;
    public MyClassPresenter(Context context, LifecycleOwner lifecycleOwner,
                            IMyClassView iMyClassView, String classID, String examTypeCode) {
        super(context, lifecycleOwner);
        this.iMyClassView = iMyClassView;
        this.classID = classID;
        this.examTypeCode = examTypeCode;
    }


    public void requestInfo() {
        iMyClassView.showLoadingPg();
        MyClassPostBody body = new MyClassPostBody();
        body.setCourseClassID(classID);
        body.setSchoolID(CurrentUser.SchoolID);
        body.setExamTypeCode(examTypeCode);
        body.setToken(CurrentUser.Token);
        // sp comes from BasePresenter, and when no subjectId is stored the body carries an empty
        // string.
        body.setSubjectID(sp.getString("subjectId", ""));
        MyClassCourseApi myClassCourseApi = Network.getJsonData(MyClassCourseApi.class,HttpConnectionConstants.PublicLibUrl);
        Observable<ApiResponse<List<MyClassStuInfo>>> observable = myClassCourseApi.getClassCourse(body);
        observable.compose(NetworkTransformer.<ApiResponse<List<MyClassStuInfo>>>commonSchedulers())
                .map(new Function<ApiResponse<List<MyClassStuInfo>>, List<PersonStuInfo>>() {
                    @Override
                    public List<PersonStuInfo> apply(ApiResponse<List<MyClassStuInfo>> responseData) throws Exception {
                        // A response with null data maps to an empty list, which the fragment
                        // shows as its empty layout.
                        List<PersonStuInfo> stuInfoList = new ArrayList<>();
                        if (responseData.getData() != null) {
                            List<MyClassStuInfo> list = responseData.getData();
                            for (int i = 0; i < list.size(); i++) {
                                MyClassStuInfo classStuInfo = list.get(i);
                                PersonStuInfo stuInfo = new PersonStuInfo();
                                // CognitionScore becomes the score, UserID the ID and RankIndex
                                // the displayed index. The loop keeps the server's list order, so
                                // rows appear in that order rather than sorted by rank.
                                stuInfo.setScore(classStuInfo.getCognitionScore());
                                stuInfo.setStuName(classStuInfo.getUserName());
                                stuInfo.setStuID(classStuInfo.getUserID());
                                stuInfo.setIndex(classStuInfo.getRankIndex());
                                stuInfo.setStuImg(classStuInfo.getPhotoPath());
                                stuInfoList.add(stuInfo);
                            }

                        }
                        return stuInfoList;
                    }
                })
                .as(RxLife.<List<PersonStuInfo>>as(this))
                .subscribe(new NormalSubscriber<List<PersonStuInfo>>() {
                    @Override
                    public void onNext(List<PersonStuInfo> personStuInfoList) {
                        super.onNext(personStuInfoList);
                        iMyClassView.loadingSuccess(personStuInfoList, LoadStatus.REFRESH);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Every failure is reported to the view with error code 1.
                        iMyClassView.loadingFailure(1);
                    }
                });
    }

}
