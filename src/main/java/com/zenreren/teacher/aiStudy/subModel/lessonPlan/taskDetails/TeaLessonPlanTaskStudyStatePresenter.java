/*
 * Serves the lesson-plan task details screen. The constructor loads the teacher's class list from
 * the key_course_class_ai preference, drops its first entry and finds the index of the class
 * passed in. The class getters and setCurrentClassChoicePosition all work from that index.
 * getConsolidationTaskID posts the task id, user id and token to the lesson-plan server, keeps the
 * resource name for getResName and passes the consolidation exercise id to the view. The two
 * online-talk methods only show a toast or clear a badge.
 */
package com.zenreren.teacher.aiStudy.subModel.lessonPlan.taskDetails;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.teacher.api.ReviewListApi;
import com.zenreren.teacher.entity.TeaApiBaseBean;
import com.zenreren.teacher.entry.CourseClassBean;
import com.zenreren.teacher.homework.entry.GetTaskRes;
import com.zenreren.teacher.homework.entry.TeaHomeworkTaskDetailsInfo;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

import q.rorbin.badgeview.QBadgeView;

/**
 * Lesson-plan task details: the task's resources (its consolidation exercise and name) and the
 * class chosen among the teacher's classes, read from shared preferences as the other teacher
 * presenters read them.
 */
public class TeaLessonPlanTaskStudyStatePresenter extends BasePresenter {
    private final TeaLessonPlanDetailsIView iView;
    private final String taskID;
    private final List<CourseClassBean> courseClassBeanList;
    /**
     * Index into courseClassBeanList after its first entry is removed; stays 0 when classID is not
     * found in the list.
     */
    private int choiceClassIndex;
    /**
     * Empty until getConsolidationTaskID succeeds; a failed read keeps the previous value.
     */
    private String resName = "";

    public TeaLessonPlanTaskStudyStatePresenter(Context context, LifecycleOwner owner, TeaLessonPlanDetailsIView iView,
                                                String classID, String taskID) {
        super(context, owner);
        this.iView = iView;
        this.taskID = taskID;
        // A missing preference yields an empty string, which Gson parses to null, hence the null
        // check on the next line.
        List<CourseClassBean> list = new Gson().fromJson(sp.getString("key_course_class_ai", ""),
                new TypeToken<List<CourseClassBean>>() {
                }.getType());
        courseClassBeanList = list == null ? new ArrayList<>() : list;
        if (!courseClassBeanList.isEmpty()) {
            // Removes the first stored entry as AITaskFollowListPresenter does, so positions here
            // match that presenter's list.
            courseClassBeanList.remove(0);
        }
        // Linear search by id: with [A, B] left after the removal and classID B, choiceClassIndex
        // becomes 1.
        for (int i = 0; i < courseClassBeanList.size(); i++) {
            if (TextUtils.equals(courseClassBeanList.get(i).getCourseClassID(), classID)) {
                choiceClassIndex = i;
                break;
            }
        }
    }

    /**
     * Reads the task's resources; success hands the consolidation exercise id to the view.
     */
    public void getConsolidationTaskID() {
        iView.showLoadingPg();
        GetTaskRes body = new GetTaskRes();
        body.setTaskID(taskID);
        body.setUserID(CurrentUser.UserID);
        body.setToken(CurrentUser.Token);
        Network.getJsonData(ReviewListApi.class, HttpConnectionConstants.classLessonPlanUrl)
                .getComHWResourceList(body)
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<TeaApiBaseBean<TeaHomeworkTaskDetailsInfo, Object>>() {
                    @Override
                    public void onNext(TeaApiBaseBean<TeaHomeworkTaskDetailsInfo, Object> data) {
                        super.onNext(data);
                        // Any code other than "00", or a missing Data, is reported as failure 0; a
                        // network error in onError is reported as 1.
                        if (!TextUtils.equals(data.getCode(), "00") || data.getData() == null) {
                            iView.loadingFailure(0);
                            return;
                        }
                        // Stored before the view is notified, so getResName already returns the
                        // new name inside loadingSuccess.
                        resName = data.getData().getResName();
                        // status is the load state held by BasePresenter; this method passes it on
                        // unchanged.
                        iView.loadingSuccess(data.getData().getConsolidationTaskID(), status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iView.loadingFailure(1);
                    }
                });
    }

    /**
     * The online talk about the task; it is not offered in this build.
     */
    public void gotoTalkOnlineActivity(Activity activity, String taskName) {
        // Only shows a short toast saying online exchange is not open yet; no screen is started.
        Toast.makeText(activity, "在线交流暂未开放", Toast.LENGTH_SHORT).show();
    }

    /**
     * The online talk's unread count; without the talk there is nothing unread.
     */
    public void getUnReadData(QBadgeView badgeView) {
        badgeView.setBadgeNumber(0);
    }

    public String getResName() {
        return resName;
    }

    public List<CourseClassBean> getCourseClassBeanList() {
        return courseClassBeanList;
    }

    public int getCurrentClassIDPosition() {
        return choiceClassIndex;
    }

    /**
     * Returns an empty string when there are no classes, so callers need not check the list first.
     */
    public String getCurrentClassID() {
        return courseClassBeanList.isEmpty() ? "" : courseClassBeanList.get(choiceClassIndex).getCourseClassID();
    }

    public String getCurrentClassName() {
        return courseClassBeanList.isEmpty() ? "" : courseClassBeanList.get(choiceClassIndex).getCourseClassName();
    }

    /**
     * Returns true when the position is unchanged; otherwise moves the selection.
     */
    public boolean setCurrentClassChoicePosition(int position) {
        // A true result tells the caller nothing changed, so it can skip a reload.
        if (position == choiceClassIndex) return true;
        choiceClassIndex = position;
        return false;
    }
}
