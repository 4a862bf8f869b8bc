package com.zenreren.teacher.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.zenreren.cpbase.authentication.api.LoginApi;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.cpbase.authentication.base.ProductUserBean;
import com.zenreren.cpbase.authentication.bean.CourseClassBean;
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
import com.zenreren.teacher.api.KaofuApi;
import com.zenreren.teacher.api.TeacherApi;
import com.zenreren.teacher.main.entity.InitBean;
import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;
import com.zenreren.teacher.main.entity.TeachRecommendTaskRequesBean;
import com.zenreren.teacher.main.init.InitDataHelper;
import com.zenreren.teacher.main.init.InitKaofuHelper;
import com.zenreren.znbkk.base.bean.SystemConfigInfo;
import com.zenreren.znbkk.base.model.UserInfoBean;
import com.zenreren.znbkk.base.net.URLConstant;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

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

/**
 * Drives the teacher home screen: a chained start-up load, the recommended task list, and message
 * counts. Every subscription is bound to the lifecycle owner through RxLife.
 */
public class TeachMainPresenter extends BasePresenter {
    private static final String TAG = "TeachMainPresenter";
    private final ITeachMainView iTeachMainView;
    private InitBean initBean;
    private Disposable initDisposable;

    public TeachMainPresenter(Context context, LifecycleOwner lifecycleOwner, ITeachMainView iTeachMainView) {
        super(context, lifecycleOwner);
        this.iTeachMainView = iTeachMainView;
    }


    /**
     * 请求基础信息
     *
     * @param context context
     */
    public void requestInfo(Context context) {
        // A fresh InitBean on each call, so a repeated start-up never reuses data from an earlier
        // run. The steps below fill it in order.
        if (initDisposable != null) {
            initDisposable.dispose();
        }
        final InitBean initBean = new InitBean();
        this.initBean = initBean;
        String mainAddress = new AddressOperater(context).getBaseAddress();
        String reverseMD5 = EncryptUtil.reverseMD5("000");
        // The steps run strictly one after another. Each step reads state written by the one
        // before it, and any error ends the whole chain in loadingFailure.
        initDisposable = getTokenObservable(context)
                .flatMap(loginBaseResponse ->
                        Network.getJsonData(LoginApi.class, mainAddress)
                                .getCourseClassInfo("000", reverseMD5, CurrentUser.UserID, CurrentUser.SchoolID))
                //1.获取班级信息
                .flatMap(bean -> {
                    // An empty class list is treated as failure. The code below reads data.get(0)
                    // and would fail on an empty list.
                    List data = bean.getData();
                    if (data == null || data.size() == 0) {
                        return Observable.error(new HttpErrors.DataError());
                    }
                    //初始化课件数据
                    InitDataHelper.initCoursewareData(data, initBean, sp);
                    String mainToken = EncryptUtil.reverseMD5("000");
                    //初始化考辅所需内容
                    UserInfoBean.Companion.setTeaGlobalGrade(((CourseClassBean.CourseClassModel) data.get(0)).getGlobalGrade());
                    return Network.getJsonData(BaseApi.class, mainAddress).getBaseProductsInfo("000", mainToken);
                })
                //2.获取学段信息
                .flatMap(bean -> {
                    ProductUserBean data = bean.getData();
                    if (data == null) {
                        return Observable.error(new HttpErrors.DataError());
                    }
                    //初始化学段数据
                    InitDataHelper.initSubjectIdCode(data, initBean, sp);
                    // System IDs are read only after initSubjectIdCode has run, so step 3 queries
                    // with the subject data already set.
                    String systemIDs = InitDataHelper.getSystemIDs();
                    return Network.getJsonData1(LoginApi.class, mainAddress)
                            .getSubSystemsMainServerBySubjectID("000", reverseMD5, systemIDs, CurrentUser.SchoolID, "");
                })
                //3.获取主系统数据
                .flatMap(bean -> {
                    List data = bean.getData();
                    if (data == null || data.size() == 0) {
                        return Observable.error(new HttpErrors.DataError());
                    }
                    // The first query passes an empty subject ID. Step 4 repeats the same request
                    // with initBean.getSubjectId().
                    InitDataHelper.initSystemUrlData(data, initBean, "");
                    String systemIDs = InitDataHelper.getSystemIDs();
                    return Network.getJsonData1(LoginApi.class, mainAddress)
                            .getSubSystemsMainServerBySubjectID("000", reverseMD5, systemIDs, CurrentUser.SchoolID, initBean.getSubjectId());
                })
                //4.获取相关子系统数据
                .flatMap(bean -> {
                    List data = bean.getData();
                    if (data == null || data.size() == 0) {
                        return Observable.error(new HttpErrors.DataError());
                    }
                    //初始化相关子系统数据
                    InitDataHelper.initSystemUrlData(data, initBean, initBean.getSubjectId());
                    return Network.getJsonData1(LoginApi.class, mainAddress).getTerm("000", reverseMD5, CurrentUser.SchoolID);
                })
                //5.获取学期数据
                .flatMap(bean -> {
                    TermResponse data = bean.getData();
                    if (data == null || data.getTerm() == null) {
                        return Observable.error(new HttpErrors.DataError());
                    }
                    //初始化学期数据
                    InitDataHelper.initTermData(data.getTerm(), initBean, sp);
                    return Network.getJsonData(BasePublicApi.class, HttpConnectionConstants.PublicLibUrl).getServerTime();
                })
                //6.初始化服务器时间和本地时间误差
                .flatMap(bean -> {
                    // An empty server time aborts start-up rather than leaving the time offset
                    // unset.
                    String serverTime = bean.getData();
                    if (TextUtils.isEmpty(serverTime)) {
                        return Observable.error(new HttpErrors.DataError());
                    }
                    Network.serverTime = TimeUtils.getDateMilliSecond(serverTime);
                    Network.localTime = TimeUtils.getCurrentTimeMillisecond();
                    // Offset is server minus local time. For example, server 1,000,005,000 ms and
                    // local 1,000,000,000 ms give 5000, meaning the server is 5 s ahead.
                    initBean.setSaltTime(Network.serverTime - Network.localTime);
                    return InitDataHelper.getKlgConfigServer(context, mainAddress, initBean);
                })
                .flatMap(aBoolean -> InitKaofuHelper.getKaofuConfigServer(context, mainAddress, initBean))
                //8.请求配合考辅数据
                .flatMap(aBoolean -> {
                    // Two cases skip the config request and pass an empty ZnbkBaseData on: P10Url
                    // equal to this fixed address, or the English subject.
                    if (TextUtils.equals("http://192.168.3.158:8111/", HttpConnectionConstants.P10Url)) {
                        return Observable.just(new ZnbkBaseData<SystemConfigInfo>());
                    }
                    if (TextUtils.equals(UserInfoConstants.subjectId, "S1-English")) {
                        return Observable.just(new ZnbkBaseData<SystemConfigInfo>());
                    }
                    return Network.getJsonData1(KaofuApi.class, HttpConnectionConstants.P10Url).getSystemConfigInfo(CurrentUser.Token, CurrentUser.UserID, UserInfoBean.Companion.getCourseClassID(), "C", 1, 1);
                })
                //9.考辅信息
                .flatMap(data -> {
                    // Missing config is not an error. The user and URL statics then keep their
                    // previous values, and the chain still goes on to the FAQ request.
                    if (data != null && data.getData() != null) {
                        SystemConfigInfo data1 = data.getData();
                        UserInfoBean.Companion.setProvinceID(data1.getProvinceID());
                        UserInfoBean.Companion.setCityID(data1.getCityID());
                        UserInfoBean.Companion.setTeacherID((data1.getTID() == null) ? "" : data1.getTID());
                        String sysOBSRelativePath = data1.getOBSInfo().getSysOBSRelativePath();
                        UserInfoBean.SysOBSRelativePathToC = sysOBSRelativePath;
                        UserInfoBean.Companion.setBucketName(data1.getOBSInfo().getBucketName());
                        URLConstant.Companion.setURL_P10_STUDENT(data1.getApiUrl());
                    }
                    return Network.getJsonData(PersonalCenterApi.class, HttpConnectionConstants.PublicLibUrl)
                            .getFAQHotKey("CONTEXT03", CurrentUser.UserType, CurrentUser.SchoolID, "toB");
                })
                //10.faq
                .map(personRemindBeanResponse -> {
                    // Runs last, after every earlier step has filled initBean.
                    InitDataHelper.initMainSuccess(personRemindBeanResponse.getData(), initBean, sp, mainAddress);
                    return true;
                })
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(b -> {
                    Log.e(TAG, "初始化成功了");
                    iTeachMainView.loadingSuccess(initBean.getExamTypeBean(), LoadStatus.REFRESH);
                }, throwable -> {
                    Log.e(TAG, "初始化失败了" + throwable);
                    iTeachMainView.loadingFailure(0);
                });
    }


    /**
     * 获取推荐任务列表
     *
     * @param context context
     */
    public void getRecommendTaskDataAndNewMessage(Context context) {
        // Message data is loaded on its own subscription, so its result or failure never affects
        // the task list below.
        getNewMsgData();
        getTokenNoErrorObservable(context)
                .flatMap(noErrorRequestTokenBean -> {
                    TeachRecommendTaskRequesBean mRequesBean = new TeachRecommendTaskRequesBean();
                    // Request fields come from preferences and default to "" when a key has never
                    // been stored.
                    mRequesBean.setTeachID(sp.getString("currentUserId", ""));
                    mRequesBean.setToken(CurrentUser.Token);
                    mRequesBean.setSchoolID(sp.getString("currentUserSchoolId", ""));
                    mRequesBean.setTerm(sp.getString("currentUserTerm", ""));
                    mRequesBean.setSubjectID(sp.getString("subjectId", ""));
                    return Network.getJsonData(TeacherApi.class, HttpConnectionConstants.PublicLibUrl).mILastTasksForTeach(mRequesBean);
                })
                .compose(NetworkTransformer.commonSchedulers())
                .map(responseEntity -> InitDataHelper.buildRecommendStudyData(responseEntity.getData()))
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<List<TeachRecommendTaskBean>>() {

                    @Override
                    public void onNext(List<TeachRecommendTaskBean> list) {
                        super.onNext(list);
                        Log.e("pmpm", "调用完成");
                        iTeachMainView.getRecommendStudyListCallBack(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view gets null with false. It must not read the list in
                        // that case.
                        iTeachMainView.getRecommendStudyListCallBack(null, false);
                    }
                });
    }


    /**
     * 获取新消息数据
     */
    private void getNewMsgData() {
        getMsgUnReadCount(true, true);
        // Errors are only passed to the base subscriber, so the view keeps its previous message
        // data.
        MessageHelper.getNewMessages()
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<List<NewMessageBean>>() {

                    @Override
                    public void onNext(List<NewMessageBean> list) {
                        super.onNext(list);
                        iTeachMainView.updateNewMessageData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取未读消息数量
     */
    public void getMsgUnReadCount(boolean isTryAgain, boolean haiCallBack) {
        MessageHelper.getMsgUnReadCount()
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribeWith(new NormalSubscriber<MsgBaseResponse<MsgUnReadCount>>() {

                    @Override
                    public void onNext(MsgBaseResponse<MsgUnReadCount> msgCountModelMsgBaseResponse) {
                        super.onNext(msgCountModelMsgBaseResponse);
                        if (msgCountModelMsgBaseResponse.getData() != null) {
                            int taskUnReadCount = msgCountModelMsgBaseResponse.getData().getTaskUnReadCount();
                            int sysUnReadCount = msgCountModelMsgBaseResponse.getData().getSysUnReadCount();
                            PersonCenterManager.todoListCount = taskUnReadCount;
                            PersonCenterManager.messageCount = sysUnReadCount;
                            // The total includes noticeCount, which is set elsewhere. For example,
                            // 3 tasks, 2 system messages and 1 notice give 6.
                            PersonCenterManager.unReadCount = taskUnReadCount + sysUnReadCount + PersonCenterManager.noticeCount;
                            int unReadCount = PersonCenterManager.unReadCount;
                            if (haiCallBack) {
                                iTeachMainView.updateNotifyMessageCount(unReadCount);
                            }
                        } else {
                            // Missing data counts as a failure and uses the same single retry as
                            // onError.
                            if (isTryAgain) {
                                getMsgUnReadCount(false, haiCallBack);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isTryAgain) {
                            getMsgUnReadCount(false, haiCallBack);
                        }
                    }
                });
    }
}
