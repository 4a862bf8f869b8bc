/*
 * Loads data for the AI study main screen and passes it to an AIStudyMainIView. The constructor
 * restores the class list from shared preferences and picks the current class. getAiMainData
 * fetches module info for that class, filters it, stores two average lists in AiStudyManager and
 * reports success or failure. getAiMainModuleData fetches homework assignments and shows only the
 * first one. The selected class, the assignment state and the BasePresenter paging status are
 * shared fields, so setCurrentClassChoicePosition or setCurrentState must run before the next
 * request for it to use the new values.
 */
package com.zenreren.teacher.aiStudy;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.teacher.aiStudy.bean.AIStudyMainBean;
import com.zenreren.teacher.aiStudy.bean.AIStudyModuleInfo;
import com.zenreren.teacher.aiStudy.bean.AvgCIIncreaseInfo;
import com.zenreren.teacher.aiStudy.bean.AvgSTInfo;
import com.zenreren.teacher.api.AIStudyApi;
import com.zenreren.teacher.api.TeacherApi;
import com.zenreren.teacher.entity.TeaApiBaseBean;
import com.zenreren.teacher.entity.data.AssignmentFollowListInfo;
import com.zenreren.teacher.entry.CourseClassBean;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.net.errorhandlers.TokenExpiredHandler;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

public class AIStudyMainPresenter extends BasePresenter {
    /**
     * Index into courseClassBeanList; it must stay in step with currentClassID, which
     * setCurrentClassChoicePosition keeps.
     */
    private int choiceClassIndex=0;
    private  final List<CourseClassBean> courseClassBeanList;
    /**
     * Sent as the class ID by both requests; it stays "" when no class is left after the
     * constructor trims the list.
     */
    private String currentClassID="";
    /**
     * Sent as the state argument of GetAIHomeworkAssignments; a change takes effect on the next
     * getAiMainModuleData call.
     */
    private int currentState =20;

    /**
     * Kept so resetData can dispose any request that is still pending.
     */
    Disposable request1;
    Disposable request2;
    Disposable request3;
    Disposable request4;
    private final AIStudyMainIView aiStudyMainIView;


    public  AIStudyMainPresenter(Context context, LifecycleOwner lifecycleOwner, AIStudyMainIView aiStudyMainIView){
        super(context, lifecycleOwner);
        this.aiStudyMainIView=aiStudyMainIView;
        // With no saved list the JSON is "", and Gson then returns null, which the null check
        // below allows for.
        String json = sp.getString("key_course_class_ai", "");
        Gson gson = new Gson();
        Log.e("12321","班级111："+json);
        courseClassBeanList = gson.fromJson(json, new TypeToken<List<CourseClassBean>>() {
        }.getType());
        if(courseClassBeanList!=null&&courseClassBeanList.size()!=0){
            // The first stored entry is dropped. For example, [A, B, C] becomes [B, C] and B
            // becomes current. A stored list of one entry leaves an empty list and an empty
            // currentClassID.
            courseClassBeanList.remove(0);
            if(!courseClassBeanList.isEmpty()){
                currentClassID=courseClassBeanList.get(0).getCourseClassID();
            }
        }
    }


    public void getAiMainData( boolean showLoading){
        String currentTerm = sp.getString("currentUserTerm", "");
        String chooseSubjectID = sp.getString("subjectId", "");
        if(showLoading){
            aiStudyMainIView.showLoadingPg();
        }
        // The trailing 5 is passed to getMoudleInfo as given; the paging fields of this presenter
        // are not sent.
        request1 = Network.getJsonData(AIStudyApi.class,HttpConnectionConstants.p31Url)
                .getMoudleInfo(CurrentUser.Token, CurrentUser.UserID, CurrentUser.SchoolID,currentClassID,currentTerm,chooseSubjectID,5)
                .compose(NetworkTransformer.commonSchedulers())
                .compose(new TokenExpiredHandler<>(mContext))
                .map(aiStudyMainBeanTeaApiBaseBean -> {
                    AIStudyMainBean data = aiStudyMainBeanTeaApiBaseBean.getData();
                    List<AIStudyModuleInfo> list=new ArrayList<>();
                    if(data!=null){
                        List<AIStudyModuleInfo> moduleInfo = data.getModuleInfo();
                        List<AvgSTInfo> avgStudyTimeInfo = data.getAvgStudyTimeInfo();
                        List<AvgCIIncreaseInfo> avgCognitiveIntegralIncreaseInfo = data.getAvgCognitiveIntegralIncreaseInfo();
                        if(avgStudyTimeInfo!=null) {
                            AiStudyManager.avgStudyTimeInfoList = avgStudyTimeInfo;
                        }
                        if(avgCognitiveIntegralIncreaseInfo!=null) {
                            AiStudyManager.avgCognitiveIntegralIncreaseInfoList = avgCognitiveIntegralIncreaseInfo;
                        }
                        if(moduleInfo!=null){
                            // skip the modules with system IDs 623 and 621
                            for (AIStudyModuleInfo studyModuleInfo : moduleInfo) {
                                if(TextUtils.equals(studyModuleInfo.getSystemID(), "623")||TextUtils.equals(studyModuleInfo.getSystemID(),"621")){
                                    continue;
                                }
                                list.add(studyModuleInfo);
                            }

                        }
                        // The module list is always replaced by the filtered copy. For IDs 620,
                        // 621 and 625, only 620 and 625 remain; a null module list becomes an
                        // empty one.
                        data.setModuleInfo(list);
                    }

                    return aiStudyMainBeanTeaApiBaseBean;
                })
                .as(RxLife.as(this))
                .subscribeWith(new NormalSubscriber<TeaApiBaseBean<AIStudyMainBean, Integer>>() {
                    @Override
                    public void onNext(TeaApiBaseBean<AIStudyMainBean, Integer> data) {
                        super.onNext(data);
                        // Code "00" counts as success and passes the current LoadStatus along. Any
                        // other code reports failure type 0, while a thrown error reports type 1.
                        if(data.getCode().equals("00"))
                            aiStudyMainIView.loadingSuccess(data.getData()!=null?data.getData().getModuleInfo():new ArrayList<AIStudyModuleInfo>(),status);
                        else aiStudyMainIView.loadingFailure(0);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        aiStudyMainIView.loadingFailure(1);
                    }

                });
    }

    /**
     * Uses currentClassID, currentState and the stored term and subject. Only the first assignment
     * reaches the view; an empty list, another code or an error changes nothing on screen.
     */
    public void getAiMainModuleData(String currentClassName){
        String currentTerm = sp.getString("currentUserTerm", "");
        String chooseSubjectID = sp.getString("subjectId", "");
        request2 = Network.getJsonData(TeacherApi.class,HttpConnectionConstants.p31Url)
                .GetAIHomeworkAssignments(CurrentUser.Token, CurrentUser.UserID, CurrentUser.SchoolID,  currentClassID, currentTerm, chooseSubjectID,currentState, 20,  1, 5,currentClassName)
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribeWith(new NormalSubscriber<TeaApiBaseBean<List<AssignmentFollowListInfo>, Integer>>() {
                    @Override
                    public void onNext(TeaApiBaseBean<List<AssignmentFollowListInfo>, Integer> data) {
                        super.onNext(data);
                        if(data.getCode().equals("00")){
                            List<AssignmentFollowListInfo> data1 = data.getData();
                            if(data1!=null&&data1.size()>0){
                                aiStudyMainIView.updateOneAssignmentTask(data1.get(0));
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });

    }

    /**
     * Resets paging and cancels pending requests without starting a new one.
     */
    public void resetData() {
        pageIndex = 1;
        status = LoadStatus.REFRESH;
        if (request1 != null) request1.dispose();
        if (request2 != null) request2.dispose();
        if (request3 != null) request3.dispose();
        if (request4 != null) request4.dispose();

    }

    public void onRefreshData() {
        pageIndex = 1;
        status = LoadStatus.REFRESH;
        getAiMainData(false);
    }

    /**
     * Only pageIndex and status change here; loadingSuccess then receives LOADMORE.
     */
    public void loadMoreData() {
        pageIndex++;
        status = LoadStatus.LOADMORE;
        getAiMainData(false);
    }
    /**
     * pageTotalCount comes from BasePresenter; this class never sets it.
     */
    public boolean isLoadMore(){
        return  pageIndex<pageTotalCount;
    }



    /**
     * Returns "" when there is no class list; otherwise it reads the entry at choiceClassIndex.
     */
    public String getCurrentClassName() {
        if(courseClassBeanList!=null&&courseClassBeanList.size()!=0){
            return  courseClassBeanList.get(choiceClassIndex).getCourseClassName();
        }else {
            return "";
        }
    }

    public String getCurrentClassID(){
        if(courseClassBeanList!=null&&courseClassBeanList.size()!=0){
            return  courseClassBeanList.get(choiceClassIndex).getCourseClassID();
        }else {
            return "";
        }
    }

    public  int getCurrentClassIDPosition(){
        return choiceClassIndex;
    }

    public List<CourseClassBean> getCourseClassBeanList() {
        return courseClassBeanList;
    }

    /**
     * Returns true when the position is already selected, so the caller can skip reloading.
     * Otherwise it stores the index and class ID and returns false. The position is not
     * range-checked.
     */
    public boolean setCurrentClassChoicePosition(int position) {
        if(position ==choiceClassIndex) return true;
        choiceClassIndex=position;
        currentClassID=courseClassBeanList.get(position).getCourseClassID();
        return false;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int finishState) {
        this.currentState=finishState;
    }
}
