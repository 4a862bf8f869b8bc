package com.zenreren.ai.mark.overview

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zenreren.ai.mark.overview.vm.OverviewIntent
import com.zenreren.ai.mark.overview.vm.OverviewResult
import com.zenreren.ai.mark.overview.vm.OverviewViewModel
import com.zenreren.ai.test.base.base.BaseSearchActivity
import com.zenreren.ai.test.base.lib.NetworkState
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.widget.LoadAdapter
import com.zenreren.ai.test.base.widget.OnItemClickListener
import com.zenreren.ai.test.base.widget.SateLoader
import kotlinx.coroutines.launch

/** 搜索评阅任务：按任务名称查找评阅统计里的任务。 */
class SearchOverviewActivity : BaseSearchActivity() {

    companion object {
        private const val PAGE_FIRST = 1

        @JvmStatic
        fun launcher(activity: Activity, options: ActivityOptionsCompat) {
            ActivityCompat.startActivity(
                activity, Intent(activity, SearchOverviewActivity::class.java), options.toBundle()
            )
        }
    }

    private lateinit var mAdapter: TaskItemAdapter
    private lateinit var mLoadAdapter: LoadAdapter
    private lateinit var mViewModel: OverviewViewModel
    private var mKeywords = ""
    private var mCurrentPage = PAGE_FIRST

    override fun initView() {
        super.initView()
        setHint("输入任务名称")
        mAdapter = TaskItemAdapter()
        mLoadAdapter = LoadAdapter()
        mRecyclerView.adapter = mAdapter
        mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[OverviewViewModel::class.java]
        lifecycleScope.launch {
            mViewModel.overviewUiState.collect {
                if (it is OverviewResult.OnGetOverviewSuccess) {
                    val total = it.taskInfo.total
                    val tasks = it.taskInfo.tasks
                    if (mCurrentPage == PAGE_FIRST) {
                        mRefreshLayout.finishRefresh()
                        if (tasks.isEmpty()) {
                            mLoadAdapter.setState(SateLoader.State.STATE_NO_DATA)
                            mRecyclerView.adapter = mLoadAdapter
                        } else {
                            mAdapter.refreshData(tasks)
                            mRecyclerView.adapter = mAdapter
                        }
                    } else {
                        mAdapter.addData(tasks)
                    }
                    if (tasks.isNotEmpty()) mCurrentPage++
                    if (mAdapter.itemCount >= total) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData()
                        mRefreshLayout.setEnableLoadMore(false)
                    } else {
                        mRefreshLayout.finishLoadMore()
                        mRefreshLayout.setEnableLoadMore(true)
                    }
                } else if (it is OverviewResult.OnGetOverviewFailure) {
                    mRefreshLayout.finishRefresh()
                    mRefreshLayout.finishLoadMore()
                    if (mCurrentPage == PAGE_FIRST) {
                        mLoadAdapter.setState(
                            if (NetworkState.hasNetwork(applicationContext)) SateLoader.State.STATE_FAIL
                            else SateLoader.State.STATE_NO_NET
                        )
                        mRecyclerView.adapter = mLoadAdapter
                    } else {
                        ToastUtil.error(it.msg)
                    }
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mRecyclerView.addOnItemTouchListener(object : OnItemClickListener(mRecyclerView) {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder): Boolean {
                if (mRecyclerView.adapter is LoadAdapter) return true
                val item = mAdapter.getItem(viewHolder.layoutPosition)
                // A task nobody handed in has nothing to look at.
                if (item.submitNum == 0) return false
                OverviewDataActivity.launcher(mActivity, item.taskId)
                return true
            }
        })
    }

    override fun loadDataFirstPage(keywords: String) {
        mKeywords = keywords
        mCurrentPage = PAGE_FIRST
        call()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        call()
    }

    private fun call() {
        lifecycleScope.launch {
            mViewModel.overviewIntent.send(OverviewIntent(arrayOf("751", "753"), mCurrentPage, mKeywords))
        }
    }

    override fun getRecordName(): String = "ai_mark_search_overview"
}
