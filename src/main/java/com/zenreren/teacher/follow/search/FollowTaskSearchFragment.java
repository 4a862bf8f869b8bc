/*
 * Shows the assignment search results for one class: it reads the keywords, class ID and class
 * index from its arguments and passes them to AITaskFollowListPresenter and to a TaskListAdapter
 * that highlights the keywords, then asks the presenter for the first page. The presenter answers
 * through loadingSuccess, which fills listData page by page and drives the pull-to-refresh footer.
 * Two EventBus events keep one row current: a position event records which row was opened, and a
 * MarkStateEvent re-fetches that row by name so updateOneAssignmentTask can swap it in place.
 */
package com.zenreren.teacher.follow.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.ai.mark.api.event.MarkStateEvent;
import com.zenreren.teacher.R;
import com.zenreren.teacher.entity.data.AssignmentFollowListInfo;
import com.zenreren.teacher.entity.event.UpdatePositionEventBean;
import com.zenreren.teacher.follow.AITaskFollowListIView;
import com.zenreren.teacher.follow.AITaskFollowListPresenter;
import com.zenreren.teacher.follow.TaskListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.base.BaseFragment;
import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowTaskSearchFragment extends BaseFragment implements AITaskFollowListIView, OnLoadMoreListener,
        OnRefreshListener {
    private AITaskFollowListPresenter presenter;
    private TaskListAdapter mAdapter;
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private List<AssignmentFollowListInfo> listData;
    /**
     * Row last reported by onUpdatePositionEvent; it starts at 0 and is range-checked against
     * listData before every use.
     */
    private int choiceIndex;

    @Override
    protected int getContentViewId() {
        return R.layout.tea_fragment_task_follow_search;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens before the arguments check, so the unregister in onDestroyView
        // always has a matching register.
        EventBus.getDefault().register(this);
        // Without arguments no list, presenter or adapter is created; onRefreshEvent checks for
        // the null presenter this leaves.
        if (getArguments() == null) {
            return;
        }
        initView();
        initLoadView();
    }

    private void initView() {
        listData = new ArrayList<>();
        presenter = new AITaskFollowListPresenter(getContext(), this, this);
        // A missing keyword argument becomes an empty search string, and the same text goes to the
        // adapter for highlighting.
        presenter.setSearchContent(getArguments().getString("keyWords", ""));
        String classID = getArguments().getString("classID", "");
        int classIDIndex = getArguments().getInt("classIDIndex", 0);
        presenter.setCurrentClassID(classID);
        RecyclerView recyclerView = convertView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds this same list instance, so every change to listData below is followed
        // by a notify call.
        mAdapter = new TaskListAdapter(listData);
        mAdapter.setHighContent(getArguments().getString("keyWords", ""));
        mAdapter.setClassID(classID);
        mAdapter.setClassIdIndex(classIDIndex);
        recyclerView.setAdapter(mAdapter);
        refreshLayout = convertView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * 先请求布置任务
     */
    public void initLoadView() {
        if (getArguments() == null) {
            return;
        }
        showLoadingProgress();
        // loadingLayout is looked up before the request is sent, because loadingSuccess uses it on
        // every result.
        loadingLayout = convertView.findViewById(R.id.loading_layout);
        presenter.getAIHomeworkAssignments(false);
    }

    @Override
    public void loadingSuccess(List<AssignmentFollowListInfo> data, BasePresenter.LoadStatus status) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // The header shows the presenter's overall total, not this page's size; with a total of 12
        // only the digits "12" get the red span, between the two fixed phrases.
        TextView tvTotalCount = convertView.findViewById(R.id.tv_total_count);
        int size = presenter.getTotalSize();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(size + "");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("共搜索到").append(spannableString).append("份作业");
        tvTotalCount.setText(builder);
        tvTotalCount.setVisibility(View.VISIBLE);
        // A refresh replaces the list, so old rows are dropped before this page is appended below;
        // if the presenter reports no further pages, the footer is closed as exhausted.
        if (status == BasePresenter.LoadStatus.REFRESH) {
            listData.clear();
            mAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            if (!presenter.isLoadMore()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A load-more result closes the footer normally or as exhausted, depending on whether
            // the presenter still has pages.
            if (presenter.isLoadMore()) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // A non-empty page re-enables load-more and is appended; an empty page disables load-more
        // and shows the empty view only if nothing was loaded before, so earlier results stay
        // visible.
        if (data != null && data.size() != 0) {
            loadingLayout.showContent();
            refreshLayout.setEnableLoadMore(true);
            listData.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            if (listData.isEmpty()) {
                loadingLayout.showEmpty();
            }
            refreshLayout.setEnableLoadMore(false);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoadingPg() {
        showLoadingProgress();
    }

    @Override
    public void loadingFailure(int code) {
        showFailureLoad(code);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.onRefreshData();
    }

    /**
     * This runs on the main thread, like every change to listData. It re-fetches only the task at
     * choiceIndex, by its name.
     * The bounds check covers an index that is stale or set before any list arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MarkStateEvent message) {
        Log.e("aaa", "同步指定下标的任务");
        if (presenter != null) {
            if (choiceIndex >= 0 && choiceIndex < listData.size()) {
                String assignmentName = listData.get(choiceIndex).getAssignmentName();
                presenter.getAIHomeworkAssignmentsByTaskName(assignmentName);
            }
        }
    }

    /**
     * 更新点击位置下标
     *
     * @param message 位置
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUpdatePositionEvent(UpdatePositionEventBean message) {
        // The handler runs on a background thread; the stored index is only read later, by
        // onRefreshEvent and updateOneAssignmentTask.
        choiceIndex = message.getPosition();
        Log.e("aaa", "点击任务下标：" + message.getPosition());
    }

    @Override
    public void updateOneAssignmentTask(AssignmentFollowListInfo data) {
        if (choiceIndex >= 0 && choiceIndex < listData.size()) {
            // The row is replaced at the same index rather than reloading the list, so only this
            // one item is rebound.
            listData.remove(choiceIndex);
            listData.add(choiceIndex, data);
            mAdapter.notifyItemChanged(choiceIndex);
        }
    }
}
