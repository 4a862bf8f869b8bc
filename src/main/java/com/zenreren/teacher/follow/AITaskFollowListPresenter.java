/*
 * Loads pages of AI homework assignments for the follow list and its search screen. Each request
 * goes through request, which combines the current class id and state filter, the term and subject
 * from shared preferences, and the page and keyword passed in. pageIndex, status, pageSize and
 * pageTotalCount are BasePresenter fields. Refresh and load-more set them before calling
 * getAIHomeworkAssignments, which rolls back a failed load-more and works out the page count from
 * Total. The state dialog and the class setters change the filters; only the dialog reloads by
 * itself.
 */
package com.zenreren.teacher.follow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.teacher.api.TeacherApi;
import com.zenreren.teacher.dialog.status.CustomSelect;
import com.zenreren.teacher.dialog.status.ISelectEventListener;
import com.zenreren.teacher.dialog.status.StatusSelectHelper;
import com.zenreren.teacher.dialog.subject.SubjectSelectAdapter;
import com.zenreren.teacher.entity.TeaApiBaseBean;
import com.zenreren.teacher.entity.data.AssignmentFollowListInfo;
import com.zenreren.teacher.entry.CourseClassBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

/**
 * Pages of AI homework assignments for the chosen class and state (and, from the search screen, a
 * key word), with the class list read from shared preferences as AIStudyMainPresenter reads it.
 */
public class AITaskFollowListPresenter extends BasePresenter {
    /**
     * Labels of the state filter, in the order the dialog lists them.
     */
    private static final String[] STATE_NAMES = {"全部", "进行中", "已结束"};
    /**
     * Paired with STATE_NAMES by index: the second label sets currentState to 1, and the default
     * 20 is the first entry.
     */
    private static final Integer[] STATE_VALUES = {20, 1, 3};

    private final AITaskFollowListIView iView;
    private final List<CourseClassBean> courseClassBeanList;
    private int choiceClassIndex = 0;
    /**
     * Set in the constructor to the first class left after the removal, or kept empty when no
     * class remains.
     */
    private String currentClassID = "";
    private int currentState = 20;
    private String searchContent = "";
    /**
     * Total row count from the last successful page read; 0 when the reply has no Total.
     */
    private int totalSize;

    public AITaskFollowListPresenter(Context context, LifecycleOwner lifecycleOwner, AITaskFollowListIView iView) {
        super(context, lifecycleOwner);
        this.iView = iView;
        String json = sp.getString("key_course_class_ai", "");
        List<CourseClassBean> list = new Gson().fromJson(json, new TypeToken<List<CourseClassBean>>() {
        }.getType());
        courseClassBeanList = list == null ? new ArrayList<>() : list;
        // The first stored entry stands for all classes; the follow list is per class.
        if (!courseClassBeanList.isEmpty()) {
            courseClassBeanList.remove(0);
            // Only when a class remains after the removal is there an id to start with.
            if (!courseClassBeanList.isEmpty()) {
                currentClassID = courseClassBeanList.get(0).getCourseClassID();
            }
        }
    }

    /**
     * Requests the current page; showLoading shows the full-screen loading view first.
     */
    public void getAIHomeworkAssignments(boolean showLoading) {
        if (showLoading) {
            iView.showLoadingPg();
        }
        request(searchContent, pageIndex, pageSize)
                .subscribe(new NormalSubscriber<TeaApiBaseBean<List<AssignmentFollowListInfo>, Integer>>() {
                    @Override
                    public void onNext(TeaApiBaseBean<List<AssignmentFollowListInfo>, Integer> data) {
                        super.onNext(data);
                        if (!TextUtils.equals(data.getCode(), "00")) {
                            // Undoes the pageIndex++ of loadMoreData, so the next load-more asks
                            // for the same page again.
                            if (status == LoadStatus.LOADMORE) pageIndex--;
                            iView.loadingFailure(0);
                            return;
                        }
                        totalSize = data.getTotal() == null ? 0 : data.getTotal();
                        // Ceiling division: 45 rows with pageSize 20 gives (45 + 19) / 20 = 3
                        // pages, and 0 rows gives 0 pages.
                        pageTotalCount = (totalSize + pageSize - 1) / pageSize;
                        List<AssignmentFollowListInfo> list = data.getData();
                        // A null list is replaced with an empty one, so the view gets a list on
                        // this path.
                        iView.loadingSuccess(list == null ? new ArrayList<>() : list, status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (status == LoadStatus.LOADMORE) pageIndex--;
                        iView.loadingFailure(1);
                    }
                });
    }

    /**
     * Re-reads the one task of that name and hands it to the view; nothing happens when it is not
     * found.
     */
    public void getAIHomeworkAssignmentsByTaskName(String taskName) {
        // Reads page 1 only, with the task name as the keyword and the current class and state
        // filters.
        request(taskName, 1, pageSize)
                .subscribe(new NormalSubscriber<TeaApiBaseBean<List<AssignmentFollowListInfo>, Integer>>() {
                    @Override
                    public void onNext(TeaApiBaseBean<List<AssignmentFollowListInfo>, Integer> data) {
                        super.onNext(data);
                        if (!TextUtils.equals(data.getCode(), "00") || data.getData() == null) {
                            return;
                        }
                        for (AssignmentFollowListInfo info : data.getData()) {
                            // The keyword search may return several tasks; only the first exact
                            // name match is passed to the view.
                            if (TextUtils.equals(info.getAssignmentName(), taskName)) {
                                iView.updateOneAssignmentTask(info);
                                return;
                            }
                        }
                    }
                });
    }

    private ObservableLife<TeaApiBaseBean<List<AssignmentFollowListInfo>, Integer>> request(String keyWord, int page, int size) {
        // Term and subject are read from preferences on every request, so a change there applies
        // from the next read.
        String currentTerm = sp.getString("currentUserTerm", "");
        String chooseSubjectID = sp.getString("subjectId", "");
        // An empty keyword is passed as null rather than as an empty string.
        return Network.getJsonData(TeacherApi.class, HttpConnectionConstants.p31Url)
                .GetAIHomeworkAssignments(CurrentUser.Token, CurrentUser.UserID, CurrentUser.SchoolID, currentClassID,
                        currentTerm, chooseSubjectID, currentState, 20, page, size,
                        TextUtils.isEmpty(keyWord) ? null : keyWord)
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this));
    }

    /**
     * The state filter in a bottom box; confirming another state reloads the first page.
     */
    public void showSelectStateDialog(Activity activity) {
        List<String> names = Arrays.asList(STATE_NAMES);
        // indexOf gives -1 when currentState is not in STATE_VALUES; Math.max then starts the
        // dialog on the first entry.
        int current = Arrays.asList(STATE_VALUES).indexOf(currentState);
        CustomSelect<String> select = new CustomSelect<>("任务状态", names, new SubjectSelectAdapter<String>(Math.max(current, 0)) {
            @Override
            public void convert(TextView item, String mItem) {
                item.setText(mItem);
            }
        }, Math.max(current, 0), new CustomSelect.OnItemSelectChange<String>() {
            @Override
            public void onItemSelected(int position, String item, View view) {
                // Sets currentState from the chosen row; onConfirm compares it with the value
                // captured in before.
                currentState = STATE_VALUES[position];
            }
        });
        // Captured before the dialog opens, because the selection callback overwrites
        // currentState.
        int before = currentState;
        new StatusSelectHelper.Builder(activity)
                .title("筛选")
                .addCustomSelect(select)
                .listener(new ISelectEventListener() {
                    @Override
                    public void onConfirm() {
                        if (before != currentState) {
                            // resetData runs first, so the reload asks for page 1 as a refresh.
                            resetData();
                            getAIHomeworkAssignments(true);
                        }
                    }
                })
                .show();
    }

    /**
     * Only resets paging state; the caller starts the load afterwards.
     */
    public void resetData() {
        pageIndex = 1;
        status = LoadStatus.REFRESH;
    }

    public void onRefreshData() {
        pageIndex = 1;
        status = LoadStatus.REFRESH;
        getAIHomeworkAssignments(false);
    }

    public void loadMoreData() {
        // Advanced before the request; getAIHomeworkAssignments steps it back if the load fails.
        pageIndex++;
        status = LoadStatus.LOADMORE;
        getAIHomeworkAssignments(false);
    }

    public boolean isLoadMore() {
        // With 3 pages, pageIndex 2 gives true and pageIndex 3 gives false.
        return pageIndex < pageTotalCount;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setCurrentClassID(String classID) {
        // Changes the id that request sends; choiceClassIndex stays as it is.
        this.currentClassID = classID;
    }

    public String getCurrentClassID() {
        return currentClassID;
    }

    public int getCurrentClassIDPosition() {
        return choiceClassIndex;
    }

    public String getCurrentClassName() {
        if (courseClassBeanList.isEmpty()) {
            return "";
        }
        // Reads the entry at choiceClassIndex, which only setCurrentClassChoicePosition moves.
        return courseClassBeanList.get(choiceClassIndex).getCourseClassName();
    }

    public List<CourseClassBean> getCourseClassBeanList() {
        return courseClassBeanList;
    }

    /**
     * Returns true when the position is unchanged; otherwise moves the selection and the class id.
     */
    public boolean setCurrentClassChoicePosition(int position) {
        if (position == choiceClassIndex) return true;
        choiceClassIndex = position;
        // position must be a valid index into courseClassBeanList; that entry's id becomes the
        // class id request sends.
        currentClassID = courseClassBeanList.get(position).getCourseClassID();
        return false;
    }
}
