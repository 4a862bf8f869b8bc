/*
 * Drives the toB main screen: requestInfo runs one sequential RxJava chain that fetches a token,
 * course classes, product and subject data, subsystem server addresses, term, server time, exam
 * type and several config services, storing each result into an InitBean and the preferences
 * before notifying ITobBMainView. getRecommendTaskDataAndNewMessage should run after that, since
 * it reads the course class IDs and exam type from the same InitBean. The message requests update
 * shared counters in PersonCenterManager and push counts and new messages to the view. Every
 * subscription is bound to the lifecycle owner through RxLife.
 */
package com.zenreren.toBlibrary.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.zenreren.cpbase.authentication.api.LoginApi;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.cpbase.authentication.base.ProductUserBean;
import com.zenreren.cpbase.authentication.entity.TermResponse;
import com.zenreren.cpbase.authentication.utils.EncryptUtil;
import com.zenreren.personalcenter.PersonCenterManager;
import com.zenreren.personalcenter.api.PersonalCenterApi;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgBaseResponse;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.MsgUnReadCount;
import com.zenreren.personalcenter.personalCenter.sub.message.entity.NewMessageBean;
import com.zenreren.personalcenter.personalCenter.sub.message.helper.MessageHelper;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.publiclib.constants.UserInfoConstants;
import com.zenreren.toBlibrary.ToBManager;
import com.zenreren.toBlibrary.api.TobApi;
import com.zenreren.toBlibrary.entity.ExamTypeCodeFuncResponce;
import com.zenreren.toBlibrary.entity.InitBean;
import com.zenreren.toBlibrary.helper.InitDataHelper;
import com.zenreren.toBlibrary.helper.InitKaofuHelper;
import com.zenreren.toBlibrary.main.recommentTask.entity.LastTaskBean;
import com.zenreren.toBlibrary.main.recommentTask.entity.RecentlyTaskBean;
import com.zenreren.znbkk.base.bean.SystemConfigInfo;
import com.zenreren.znbkk.base.model.UserInfoBean;
import com.zenreren.znbkk.base.net.URLConstant;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import java.util.List;

import zenreren.com.learningbaselib.base.BaseApi;
import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.base.BasePublicApi;
import zenreren.com.learningbaselib.data.ZnbkBaseData;
import zenreren.com.learningbaselib.utils.TimeUtils;
import zenreren.com.net.HttpErrors;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

public class ToBMainPresenter extends BasePresenter {
    private final static String TAG = "ToBMainPresenter";

    /**
     * Receives the results of every request in this presenter: load success or failure,
     * recommended tasks, new messages and unread counts.
     */
    private final ITobBMainView iTobBMainView;

    /**
     * Filled step by step by requestInfo and null until it first runs;
     * getRecommendTaskDataAndNewMessage dereferences it directly.
     */
    private InitBean initBean;

    public ToBMainPresenter(Context context, LifecycleOwner lifecycleOwner, ITobBMainView iToBMainView) {
        super(context, lifecycleOwner);
        this.iTobBMainView = iToBMainView;
        // Clears ToBManager's shared static state when a new presenter is created, before any
        // request fills it again.
        ToBManager.clear();
    }

    public void requestInfo(Context context) {
        // A fresh InitBean on each call, so a second call starts from empty fields instead of
        // mixing with data from an earlier run.
        initBean = new InitBean();
        String address = new AddressOperater(context).getBaseAddress();
        String authentication = "000";
        // This authentication and security pair is reused by the LoginApi calls below; only the
        // BaseApi step derives its own copy.
        String security = EncryptUtil.reverseMD5(authentication);
        // Each flatMap starts its request only after the previous response arrives, and any
        // Observable.error skips every later request and goes straight to the error handler at the
        // end.
        getTokenObservable(context).flatMap(loginResponse ->
                        Network.getJsonData(LoginApi.class, address).getCourseClassInfo(authentication, security, CurrentUser.UserID, CurrentUser.SchoolID))
                .flatMap(courseClassInfoResponse -> {
                    List list = courseClassInfoResponse.getData();
                    // A missing or empty course class list ends the chain with DataError; every
                    // later step applies the same null or empty check to its own payload.
                    if (list == null || list.size() == 0) {
                        return Observable.error(new HttpErrors.DataError());
                    } else {
                        InitDataHelper.initCoursewareData(list, initBean, sp);
                        String security1 = EncryptUtil.reverseMD5(authentication);
                        return Network.getJsonData(BaseApi.class, address).getBaseProductsInfo(authentication, security1);
                    }
                }).flatMap(productUserBeanBaseResponse -> {
                    ProductUserBean productUserBean = productUserBeanBaseResponse.getData();
                    if (productUserBean == null) {
                        return Observable.error(new HttpErrors.DataError());
                    } else {
                        InitDataHelper.initSubjectIdCode(productUserBean, initBean, sp);
                        String sysIDs = InitDataHelper.getSystemIDs();
                        // The first subsystem lookup sends an empty subject ID, and the next step
                        // passes "" to initSystemUrlData; the lookup is then repeated with the
                        // subject ID that initSubjectIdCode just stored.
                        return Network.getJsonData1(LoginApi.class, address)
                                .getSubSystemsMainServerBySubjectID(authentication, security, sysIDs, CurrentUser.SchoolID, "");
                    }
                }).flatMap(systemListResponse -> {
                    List systemUrlList = systemListResponse.getData();
                    if (systemUrlList == null || systemUrlList.size() == 0) {
                        return Observable.error(new HttpErrors.DataError());
                    } else {
                        InitDataHelper.initSystemUrlData(systemUrlList, initBean, "");
                        String sysIDs = InitDataHelper.getSystemIDs();
                        // Second lookup, now filtered by initBean's subject ID; its list is stored
                        // under that subject ID in the next step.
                        return Network.getJsonData1(LoginApi.class, address)
                                .getSubSystemsMainServerBySubjectID(authentication, security, sysIDs, CurrentUser.SchoolID, initBean.getSubjectId());
                    }
                }).flatMap(systemListResponse -> {
                    List systemUrlList = systemListResponse.getData();
                    if (systemUrlList == null || systemUrlList.size() == 0) {
                        return Observable.error(new HttpErrors.DataError());
                    } else {
                        InitDataHelper.initSystemUrlData(systemUrlList, initBean, initBean.getSubjectId());
                        // The term request needs only the school ID, so it does not depend on the
                        // subject data gathered above.
                        return Network.getJsonData1(LoginApi.class, address).getTerm(authentication, security, CurrentUser.SchoolID);
                    }
                }).flatMap(termResponse -> {
                    TermResponse termResp = termResponse.getData();
                    if (termResp == null || termResp.getTerm() == null) {
                        return Observable.error(new HttpErrors.DataError());
                    } else {
                        InitDataHelper.initTermData(termResp.getTerm(), initBean, sp);
                        return Network.getJsonData(BasePublicApi.class, HttpConnectionConstants.PublicLibUrl).getServerTime();
                    }
                }).flatMap(timeResponse -> {
                    String dateTime = timeResponse.getData();
                    if (TextUtils.isEmpty(dateTime)) {
                        return Observable.error(new HttpErrors.DataError());
                    } else {
                        // Server and local times are stored on Network as well as in the offset
                        // below.
                        Network.serverTime = TimeUtils.getDateMilliSecond(dateTime);
                        Network.localTime = TimeUtils.getCurrentTimeMillisecond();
                        // The offset is server minus local; for example a server time of 1,000,800
                        // ms and a local time of 1,000,000 ms give 800, so adding it to a local
                        // reading approximates server time.
                        initBean.setSaltTime(Network.serverTime - Network.localTime);
                        // isEnglish is sent as 1 or 0.
                        return Network.getJsonData(TobApi.class, HttpConnectionConstants.PublicLibUrl).
                                getExamTypeCodeFunc(CurrentUser.SchoolID, CurrentUser.UserID, CurrentUser.Token, UserInfoConstants.subjectId, CurrentUser.GlobalGrade,
                                        (CurrentUser.isEnglish ? 1 : 0), "", CurrentUser.ProvinceID);
                    }
                }).flatMap(examTypeCodeFuncResponce -> {
                    ExamTypeCodeFuncResponce response = examTypeCodeFuncResponce.getData();
                    if (response == null) {
                        return Observable.error(new HttpErrors.DataError());
                    } else {
                        InitDataHelper.initExamTypeData(response, initBean, sp);
                        // The klg config result is not read by the next step, which only chains
                        // the kaofu config request.
                        return InitDataHelper.getKlgConfigServer(context, address, initBean);
                    }
                }).flatMap(klgCoursewareConfigBeanZnbkBaseData ->
                        InitKaofuHelper.getKaofuConfigServer(context, address, initBean))
                .flatMap(klgKaoFuResponse -> {
                    // Skips the system config request when P10Url equals the fixed URL compared
                    // here or the subject is S1-English, emitting an empty ZnbkBaseData so the
                    // chain still continues.
                    if (TextUtils.equals("http://192.168.3.158:8111/", HttpConnectionConstants.P10Url)){
                        return Observable.just(new ZnbkBaseData<SystemConfigInfo>());
                    } else if(TextUtils.equals(UserInfoConstants.subjectId, "S1-English")){
                        return Observable.just(new ZnbkBaseData<SystemConfigInfo>());
                    }else {
                        return Network.getJsonData1(TobApi.class, HttpConnectionConstants.P10Url).getSystemConfigInfo(CurrentUser.Token, CurrentUser.UserID, UserInfoBean.Companion.getCourseClassID(), "C", 1, 1);
                    }
                })
                .flatMap(data -> {
                    // Only a non-null payload updates the user's province, city, teacher ID, OBS
                    // path, bucket name and P10 student URL; a skipped or empty result leaves them
                    // unchanged and still leads to the FAQ hot-key request.
                    if (data != null) {
                        if (data.getData() != null) {
                            SystemConfigInfo systemConfigInfo = data.getData();
                            UserInfoBean.Companion.setProvinceID(systemConfigInfo.getProvinceID());
                            UserInfoBean.Companion.setCityID(systemConfigInfo.getCityID());
                            // A null teacher ID is stored as an empty string.
                            UserInfoBean.Companion.setTeacherID(systemConfigInfo.getTID() == null ? "" : systemConfigInfo.getTID());
                            UserInfoBean.SysOBSRelativePathMiddleToB = systemConfigInfo.getOBSInfo().getSysOBSRelativePath();
                            Log.e("输出相对路径", "====middleToB===路径======" + UserInfoBean.SysOBSRelativePathMiddleToB);

                            UserInfoBean.Companion.setBucketName(systemConfigInfo.getOBSInfo().getBucketName());
                            URLConstant.Companion.setURL_P10_STUDENT(systemConfigInfo.getApiUrl());
                        }
                    }
                    return Network.getJsonData(PersonalCenterApi.class, HttpConnectionConstants.PublicLibUrl).getFAQHotKey("CONTEXT03", CurrentUser.UserType, CurrentUser.SchoolID, "toB");
                })
                .map(response -> {
                    // The final step stores the hot-key data and completes initialisation; true is
                    // emitted only so the subscriber receives a value.
                    InitDataHelper.initMainSuccess(response.getData(), initBean, sp, address);
                    return true;
                })
                .compose(NetworkTransformer.<Boolean>commonSchedulers())
                .as(RxLife.<Boolean>as(this))
                .subscribe(response -> {
                    Log.e(TAG, "初始化成功了");
                    iTobBMainView.loadingSuccess(initBean.getExamTypeBean(), LoadStatus.REFRESH);
                }, error -> {
                    Log.e(TAG, "初始化失败了" + error);
                    // Reached by any failed request or DataError in the chain; the view always
                    // receives 0 here.
                    iTobBMainView.loadingFailure(0);
                });
    }

    /**
     * Depends on requestInfo having succeeded, because initBean and its exam type bean are read
     * without checks.
     */
    public void getRecommendTaskDataAndNewMessage(Context context) {//获取推荐学习任务数据并请求最新通知公告
        // The message requests are started first and run independently, so their failure does not
        // stop the task request below.
        getNewMsgData();
        getTokenNoErrorObservable(context).flatMap(loginResponse -> {
                    // Course class IDs are stored pipe-separated and sent comma-separated, e.g.
                    // "101|102" becomes "101,102".
                    String courseClassIDStr = initBean.getCourseClassIDStr().replace("|", ",");
                    // User, school, subject and term come from the preferences here rather than
                    // from CurrentUser.
                    String userId = sp.getString("currentUserId", "");
                    String schoolId = sp.getString("currentUserSchoolId", "");
                    String subjectId = sp.getString("subjectId", "");
                    String term = sp.getString("currentUserTerm", "");
                    LastTaskBean body = new LastTaskBean(CurrentUser.Token, userId, "", "C", initBean.getExamTypeBean().getExamtypeID(), subjectId, schoolId, term, courseClassIDStr);
                    return Network.getJsonData(TobApi.class, HttpConnectionConstants.PublicLibUrl).getMILastTasks(body);
                }).compose(NetworkTransformer.commonSchedulers())
                .map(response -> {
                    // Converts the raw task data into the list shown by the view.
                    return InitDataHelper.buildRecommendStudyData(response.getData());
                }).as(RxLife.<List<RecentlyTaskBean>>as(this)).subscribe(new NormalSubscriber<List<RecentlyTaskBean>>() {
                    @Override
                    public void onNext(List<RecentlyTaskBean> response) {
                        super.onNext(response);
                        Log.e("pmpm", "调用完成");
                        iTobBMainView.getRecommendStudyListCallBack(response, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view gets null with false, so it can tell a failed
                        // request from an empty list.
                        iTobBMainView.getRecommendStudyListCallBack(null, false);
                    }
                });
    }

    /**
     * Refreshes the unread count with one retry and a view callback, then loads the newest
     * messages; errors from the message list are not passed to the view.
     */
    private void getNewMsgData() {
        getMsgUnReadCount(true, true);
        MessageHelper.getNewMessages()
                .compose(NetworkTransformer.<List<NewMessageBean>>commonSchedulers())
                .as(RxLife.<List<NewMessageBean>>as(this))
                .subscribe(new NormalSubscriber<List<NewMessageBean>>() {
                    @Override
                    public void onNext(List<NewMessageBean> response) {
                        super.onNext(response);
                        iTobBMainView.updateNewMessageData(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the unread task and system message counts; isTryAgain allows one repeat on error or
     * missing data, and haiCallBack decides whether the view is notified.
     */
    public void getMsgUnReadCount(boolean isTryAgain, boolean haiCallBack) {
        MessageHelper.getMsgUnReadCount()
                .compose(NetworkTransformer.<MsgBaseResponse<MsgUnReadCount>>commonSchedulers())
                .as(RxLife.<MsgBaseResponse<MsgUnReadCount>>as(this))
                .subscribeWith(new NormalSubscriber<MsgBaseResponse<MsgUnReadCount>>() {
                    @Override
                    public void onNext(MsgBaseResponse<MsgUnReadCount> response) {
                        super.onNext(response);
                        if (response.getData() != null) {
                            int todoListCount = response.getData().getTaskUnReadCount();
                            int messageCount = response.getData().getSysUnReadCount();
                            PersonCenterManager.todoListCount = todoListCount;
                            PersonCenterManager.messageCount = messageCount;
                            // The total also adds PersonCenterManager.noticeCount, which is not
                            // set here; e.g. 3 tasks, 2 messages and 1 notice give 6.
                            PersonCenterManager.unReadCount = todoListCount + messageCount + PersonCenterManager.noticeCount;
                            int unReadCount = PersonCenterManager.unReadCount;
                            if (haiCallBack) {
                                iTobBMainView.updateNotifyMessageCount(unReadCount);
                            }
                        } else {
                            // The repeat passes false, so at most two requests are made per call.
                            if (isTryAgain) {
                                getMsgUnReadCount(false, haiCallBack);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed first attempt retries once, keeping the same callback choice.
                        if (isTryAgain) {
                            getMsgUnReadCount(false, haiCallBack);
                        }
                    }
                });
    }


}
