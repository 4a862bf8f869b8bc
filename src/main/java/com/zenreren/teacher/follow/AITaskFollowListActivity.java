/*
 * Shows the AI homework assignments of the presenter's current class: a two-page chart pager and a
 * total count above a paged list with pull-to-refresh. The presenter owns the class choice and the
 * paging, and reports each page through loadingSuccess. That method appends the page to listData,
 * or replaces listData on REFRESH; listData is the list the TaskListAdapter shows. isReLoad
 * decides whether the next loadingSuccess rebuilds the header. It is set true on the first load,
 * on a class change and in showLoadingPg, and false on pull-refresh and load-more. Two EventBus
 * events link a tap to later updates. UpdatePositionEventBean stores the tapped index.
 * MarkStateEvent asks the presenter for that task by name, and updateOneAssignmentTask puts the
 * result back at the stored index.
 */
package com.zenreren.teacher.follow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.example.loaddatalibrary.LoadDataLayout;
import com.zenreren.ai.mark.api.event.MarkStateEvent;
import com.zenreren.teacher.R;
import com.zenreren.teacher.dialog.subject.ISelectSubjectListener;
import com.zenreren.teacher.dialog.subject.SubjectSelectAdapter;
import com.zenreren.teacher.dialog.subject.SubjectSelectHelper;
import com.zenreren.teacher.entity.data.AssignmentFollowListInfo;
import com.zenreren.teacher.entity.event.UpdatePositionEventBean;
import com.zenreren.teacher.entry.CourseClassBean;
import com.zenreren.teacher.follow.chart.HistoryRateChartFragment;
import com.zenreren.teacher.follow.chart.StudentAnswerStatisticsFragment;
import com.zenreren.teacher.follow.search.FollowTaskSearchActivity;
import com.zenreren.teacher.widget.Vp2Indicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AITaskFollowListActivity extends BaseActivity implements AITaskFollowListIView, OnLoadMoreListener, OnRefreshListener {
    private AITaskFollowListPresenter mPresenter;
    private TaskListAdapter mAdapter;
    /**
     * Created once in setUpViewAndData and handed to TaskListAdapter, so every change here must be
     * followed by an adapter notify.
     */
    private List<AssignmentFollowListInfo> listData;
    private SmartRefreshLayout refreshLayout;
    /**
     * When true, the next loadingSuccess runs initHead in full, which rebuilds the pager,
     * recomputes the total-count text and sets refreshLayout.
     */
    private boolean isReLoad;
    private View emptyLayout;
    /**
     * 当前选中的任务position
     */
    private int choiceIndex;

    @Override
    protected int getContentViewId() {
        return R.layout.tea_activity_ai_task_follow_list;
    }

    @Override
    protected void setUpViewAndData() {
        // Registered here and unregistered in onDestroy, so the event handlers below only run
        // while the activity exists.
        EventBus.getDefault().register(this);
        listData = new ArrayList<>();
        //标题背景设为透明
        mToolbar.setBackgroundColor(Color.TRANSPARENT);

        // Set before any result arrives, so the first loadingSuccess builds the header and sets
        // refreshLayout, which loadingSuccess then uses.
        isReLoad = true;
        showLoadingProgress();
        mPresenter = new AITaskFollowListPresenter(this, this, this);
        // With no current class, no request is sent. initView runs first because the direct
        // loadingSuccess call below uses mAdapter. That call passes an empty REFRESH list, so the
        // empty state is shown.
        if (TextUtils.isEmpty(mPresenter.getCurrentClassID())) {
            initView();
            loadingSuccess(new ArrayList<>(), BasePresenter.LoadStatus.REFRESH);
        } else {
            mPresenter.getAIHomeworkAssignments(true);
            initView();
        }

    }


    /** The class that the list shows; its chart pages show the same class. */
    public String getCurrentClassID() {
        return mPresenter.getCurrentClassID();
    }

    /**
     * Sends no extras; the class shown comes from the presenter.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context,AITaskFollowListActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        //初始化 rvView

        RecyclerView rv_view = findViewById(R.id.recycler_view);
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TaskListAdapter(listData);
        // The adapter gets the class ID and its position here and again after each class change in
        // showChangeClassDialog.
        mAdapter.setClassID(mPresenter.getCurrentClassID());
        mAdapter.setClassIdIndex(mPresenter.getCurrentClassIDPosition());
        rv_view.setAdapter(mAdapter);
        findViewById(R.id.iv_search).setOnClickListener(this);
        findViewById(R.id.iv_select_state).setOnClickListener(this);
    }

    /**
     * Does nothing unless isReLoad is true. Each full run sets a new FragmentStateAdapter, so the
     * chart pages are recreated, and assigns refreshLayout. This means the first loadingSuccess
     * must come while isReLoad is still true.
     */
    private void initHead() {
        if (isReLoad) {
            ViewPager2 viewpager2 = findViewById(R.id.viewpager2);
            viewpager2.setAdapter(new FragmentStateAdapter(this) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    // Only two positions exist (getItemCount returns 2): 0 is the history-rate
                    // chart and 1 is the answer-statistics page.
                    if (position == 0) {
                        return new HistoryRateChartFragment();
                    } else {
                        return new StudentAnswerStatisticsFragment();
                    }
                }

                @Override
                public int getItemCount() {
                    return 2;
                }
            });

            Vp2Indicator mIndicator = findViewById(R.id.indicator_circle_line);
            // The 2 must match getItemCount above.
            mIndicator.setViewPager(viewpager2, 2);

            int total = mPresenter.getTotalSize();
            TextView tv_tip = findViewById(R.id.tv_task_total_count);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("作业列表");

            SpannableString ss2 = new SpannableString(" (共" + total + "份作业)");
            ss2.setSpan(new ForegroundColorSpan(0xFF999999), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colours only the number. For total = 5 the text " (共5份作业)" has 8 chars, and the span
            // 3..4 covers "5". For total = 12 the text has 9 chars, and 3..5 covers "12". The
            // whole suffix is grey and 12dp.
            ss2.setSpan(new ForegroundColorSpan(0xFF0099FF), 3, ss2.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new AbsoluteSizeSpan(12, true), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.append(ss2);
            tv_tip.setText(ssb);
            refreshLayout = findViewById(R.id.refreshLayout);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        }
    }

    @Override
    public void loadingSuccess(List<AssignmentFollowListInfo> mRecords, BasePresenter.LoadStatus loadStatus) {

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        if (emptyLayout != null)
            emptyLayout.setVisibility(View.GONE);
        Log.e("1008", "loadingSuccess " + loadStatus);

        // Must run before the refreshLayout calls below, because on the first load this is where
        // refreshLayout is assigned.
        initHead();

        //下拉刷新清除数据
        if (loadStatus == BasePresenter.LoadStatus.REFRESH) {
            refreshLayout.finishRefresh();
            listData.clear();
        }
        listData.addAll(mRecords);
        LoadDataLayout loadDataLayout = findViewById(R.id.LoadDataLayoutView);
        // Load-more is enabled only while the list has items; an empty result shows the empty view
        // instead.
        if(listData.size()>0) {
            refreshLayout.setEnableLoadMore(true);
            loadDataLayout.showSuccess();
        }else{
            loadDataLayout.showEmpty();
            refreshLayout.setEnableLoadMore(false);
        }
        // The presenter decides whether more pages exist. If so, the footer is reset to allow
        // further loads; if not, it shows the no-more-data state.
        if (mPresenter.isLoadMore()) {
            refreshLayout.finishLoadMore();
            refreshLayout.resetNoMoreData();
            Log.e("aaaaa", "EnableLoadMore");
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            Log.e("aaaaa", "Non EnableLoadMore");
        }
        // Full refresh, because a REFRESH replaces the whole list.
        mAdapter.notifyDataSetChanged();
    }

    private void showEmptyLayout() {
        // A ViewStub leaves the layout once inflated, so later lookups return null and the
        // emptyLayout already found is reused.
        ViewStub emptyStub = findViewById(R.id.viewstub_empty);
        if (emptyStub != null) {
            emptyStub.inflate();
            emptyLayout = findViewById(R.id.now_not_data);
        }
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingPg() {
        // A loading screen started by the presenter also rebuilds the header on the next result.
        isReLoad = true;
        showLoadingProgress();
    }

    @Override
    public void loadingFailure(int code) {
        showFailureLoad(code);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Paging keeps the current header and chart pages; only the list grows.
        isReLoad = false;
        mPresenter.loadMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isReLoad = false;
        mPresenter.onRefreshData();
    }


    @Override
    protected void reloadRequest() {
        super.reloadRequest();
        // Requests the first page again without touching isReLoad, so the header is rebuilt only
        // if isReLoad is already true.
        mPresenter.getAIHomeworkAssignments(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tea_menu_class_change, menu);
        return true;
    }

    private TextView tv_className;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The class label is looked up again each time the menu is prepared. Its max width is 30%
        // of the screen, e.g. 324 px on a 1080 px screen. The class item is hidden when there is
        // no current class.
        View iv_view = menu.findItem(R.id.menu_class).getActionView();
        tv_className = iv_view.findViewById(R.id.tv_class_name);
        tv_className.setMaxWidth(ToolsUtils.getWidthInPx(this)*3/10);
        tv_className.setOnClickListener(this);
        menu.findItem(R.id.menu_class).setVisible(!TextUtils.isEmpty(mPresenter.getCurrentClassID()));
        if (mPresenter != null) {
            tv_className.setText(mPresenter.getCurrentClassName());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores a click that comes within 500 ms of the last accepted one; clickTime is
        // inherited. super.onClick still runs for every click.
        if (System.currentTimeMillis() - clickTime < 500) {
            return;
        }
        clickTime = System.currentTimeMillis();
        int id = v.getId();
        if (id == R.id.tv_class_name) {
            showChangeClassDialog();
        } else if (id == R.id.iv_select_state) {
            mPresenter.showSelectStateDialog(this);
        } else if (id == R.id.iv_search) {
        FollowTaskSearchActivity.launch(this, "", 200,mPresenter.getCurrentClassID(),mPresenter.getCurrentClassIDPosition());
    }
}

@Override
protected String getTitleName() {
        return "AI作业跟踪";
        }

/**
 * 显示班级选择信息
 */
private void showChangeClassDialog() {
        // The dialog opens with the current class position already selected.
        new SubjectSelectHelper.Builder(this)
        .isShowTop(false).title("筛选").confirm("确定").cancle("取消")
        .adapter(mPresenter.getCourseClassBeanList(), new SubjectSelectAdapter<CourseClassBean>(mPresenter.getCurrentClassIDPosition()) {
@Override
public void convert(TextView item, CourseClassBean mItem) {
        item.setText(mItem.getCourseClassName());
        }
        }).listener(new ISelectSubjectListener<Float>() {
@Override
public void onConfirm(int choiceIndex) {
        super.onConfirm(choiceIndex);
        // When the presenter returns true, nothing else happens. Otherwise the label, the
        // adapter's class and the list are all updated for the new class.
        if (mPresenter.setCurrentClassChoicePosition(choiceIndex))
        return;
        tv_className.setText(mPresenter.getCurrentClassName());
        mAdapter.setClassID(mPresenter.getCurrentClassID());
        mAdapter.setClassIdIndex(mPresenter.getCurrentClassIDPosition());
        reloadDataUpdate();
        }
        }).show();
}

    /**
     * Turns isReLoad on so that the header, including the total count, is rebuilt for the new
     * class. The presenter is reset before the first page is requested.
     */
    public void reloadDataUpdate(){
    showLoadingProgress();
    isReLoad=true;
    mPresenter.resetData();
    mPresenter.getAIHomeworkAssignments(true);
    }

    /**
     * Runs on the main thread. The bounds check drops events whose stored index no longer fits
     * the current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MarkStateEvent event) {
        Log.e("aaa", "同步指定下标的任务");
        if(mPresenter!=null && choiceIndex>= 0 && choiceIndex < listData.size()){
           // The task is fetched again by its name, taken from the row at the stored index; the
           // answer comes back through updateOneAssignmentTask.
           String taskName = listData.get(choiceIndex).getAssignmentName();
            mPresenter.getAIHomeworkAssignmentsByTaskName(taskName);
        }
    }

    /**
     * The position is stored without a range check; both users of choiceIndex check it against
     * listData before using it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUpdatePositionEvent(UpdatePositionEventBean event){
       choiceIndex= event.getPosition();
        Log.e("aaa", "点击任务下标："+event.getPosition());
    }

    @Override
    public void updateOneAssignmentTask(AssignmentFollowListInfo task) {
        // Replaces only the row at the stored index and refreshes only that row. An index outside
        // the list drops the task without change.
        if(choiceIndex>= 0 && choiceIndex < listData.size()) {
            listData.remove(choiceIndex);
            listData.add(choiceIndex, task);
            mAdapter.notifyItemChanged(choiceIndex);
        }
    }
}
