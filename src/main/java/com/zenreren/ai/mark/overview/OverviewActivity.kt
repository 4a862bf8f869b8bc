/*
 * Shows a summary panel and a paged task list backed by OverviewViewModel. Each user action (first
 * load, pull-to-refresh, load-more, retry) sends an OverviewIntent carrying mCurrentPage into the
 * view model's overviewIntent channel. Results come back as OverviewResult values collected from
 * overviewUiState. Summary results fill the top adapter, while task results either replace or
 * extend the list and then advance mCurrentPage when the page was non-empty. Because call() reads
 * mCurrentPage at send time, a refresh must reset the page and clear the list before sending.
 */
package com.zenreren.ai.mark.overview

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.mark.R
import com.zenreren.ai.mark.overview.vm.OverviewIntent
import com.zenreren.ai.mark.overview.vm.OverviewResult
import com.zenreren.ai.mark.overview.vm.OverviewViewModel
import com.zenreren.ai.test.base.base.BaseTitleActivity
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.NetworkState
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.widget.OnItemClickListener
import com.zenreren.ai.test.base.widget.SateLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch

class OverviewActivity : BaseTitleActivity() {
    lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mTopRv: RecyclerView
    private lateinit var mRv: RecyclerView
    lateinit var mItemAdapter: ItemAdapter
    lateinit var mTaskItemAdapter: TaskItemAdapter
    private lateinit var mOverviewViewModel: OverviewViewModel
    /**
     * Next page number to request; it is also how the collector tells a refresh result from a
     * load-more result.
     */
    var mCurrentPage = PAGE_FIRST

    companion object {
        private const val PAGE_FIRST = 1

        @JvmStatic
        fun launcher(activity: Activity) {
            // Launching is skipped entirely when Constant.sMarkSystemAddress is null.
            if (Constant.sMarkSystemAddress == null) return

            activity.startActivity(Intent(activity, OverviewActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_mark_app_activity_overview
    }

    override fun findView() {
        super.findView()
        mRefreshLayout = findViewById(R.id.srl)
        mTopRv = findViewById(R.id.rv_top)
        mRv = findViewById(R.id.rv)
    }

    override fun initView() {
        super.initView()
        setTitleTv("评阅统计")
        mRefreshLayout.setEnableAutoLoadMore(false)
        mTopRv.layoutManager = LinearLayoutManager(applicationContext)
        mItemAdapter = ItemAdapter()
        mTopRv.adapter = mItemAdapter
        mRv.layoutManager = LinearLayoutManager(applicationContext)
        mTaskItemAdapter = TaskItemAdapter()
        mRv.adapter = mTaskItemAdapter

        // Deferred until after layout so the refresh layout's measured height is available to copy
        // into the list's height.
        mRefreshLayout.post {
            val params = mRv.layoutParams as SmartRefreshLayout.LayoutParams
            params.height = mRefreshLayout.height
            mRv.layoutParams = params
        }

        // The provider is scoped to this activity, and NewInstanceFactory builds the view model
        // through its no-argument constructor.
        mOverviewViewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[OverviewViewModel::class.java]

        // 收集viewModel数据
        lifecycleScope.launch {
            // Runs for the lifetime of lifecycleScope; emissions matching none of the four result
            // types are ignored.
            mOverviewViewModel.overviewUiState.collect {
                if (it is OverviewResult.OnGetSummarySuccess) {
                    //考试学期
                    (findViewById<View>(R.id.tv_duration) as TextView).text =
                        it.summary.term
                    mItemAdapter.setMSummary(it.summary)
                    mItemAdapter.notifyDataSetChanged()
                } else if (it is OverviewResult.OnGetSummaryFailure) {
                    //获取顶部信息失败
                    if (NetworkState.hasNetwork(applicationContext)) {
                        // The failure view depends on connectivity: a generic failure when a
                        // network exists, the no-network view otherwise.
                        SateLoader.showFail(findViewById(SateLoader.rootId))
                    } else {
                        SateLoader.showNoNet(findViewById(SateLoader.rootId))
                    }

                } else if (it is OverviewResult.OnGetOverviewSuccess) {
                    // dataTotal is the full task count, while size counts only the tasks in this
                    // page.
                    val dataTotal = it.taskInfo.total
                    val taskInfoList = it.taskInfo.tasks
                    val dataIsNull = taskInfoList.isEmpty()
                    val size = taskInfoList.size

                    // A total of zero stops the indicators, shows the no-data state and skips all
                    // paging updates.
                    if (dataTotal == 0) {
                        //数据为空
                        mRefreshLayout.finishRefresh()
                        mRefreshLayout.finishLoadMore()
                        SateLoader.showNoData(findViewById(SateLoader.rootId))
                        return@collect
                    }
                    //更新任务总数
                    (findViewById<View>(R.id.tv_num) as TextView).text =
                        mItemAdapter.setBlueMsg("共", dataTotal.toString() + "", "个任务")

                    // Example: on the first page with total 25 and 10 tasks, size differs from
                    // total, so load-more is enabled and the page becomes 2.
                    if (mCurrentPage == PAGE_FIRST) {
                        //Refresh
                        mRefreshLayout.setEnableRefresh(true)
                        mRefreshLayout.finishRefresh()
                        // The first page already holds every task, so load-more is switched off.
                        if (size == dataTotal) {
                            mRefreshLayout.setNoMoreData(true)
                            mRefreshLayout.setEnableLoadMore(false)
                        } else {
                            mRefreshLayout.setNoMoreData(false)
                            mRefreshLayout.setEnableLoadMore(true)
                        }

                        // The page advances only when tasks arrived, so an empty page leaves the
                        // next request on the same page number.
                        if (!dataIsNull) {
                            mCurrentPage++
                            mTaskItemAdapter.refreshData(taskInfoList)
                        }

                    } else {
                        //load more
                        if (!dataIsNull) {
                            mTaskItemAdapter.addData(taskInfoList)
                        }

                        // Example: appending 5 tasks to 15 with a total of 20 gives itemCount 20,
                        // so the footer switches to no-more-data.
                        if (mTaskItemAdapter.itemCount == dataTotal) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mRefreshLayout.finishLoadMore()
                        }

                        if (!dataIsNull) {
                            mCurrentPage++
                        }
                    }

                    // A successful page clears any loading, failure or empty overlay.
                    SateLoader.setOk(findViewById(SateLoader.rootId))

                } else if (it is OverviewResult.OnGetOverviewFailure) {
                    // Load-more stays disabled after a failure until a later first-page success
                    // turns it back on.
                    mRefreshLayout.setEnableRefresh(true)
                    mRefreshLayout.finishRefresh()

                    mRefreshLayout.setNoMoreData(false)
                    mRefreshLayout.finishLoadMore()
                    mRefreshLayout.setEnableLoadMore(false)

                    // A failed first page replaces the screen with a state view, while a failed
                    // later page keeps the shown list and only shows a toast.
                    if (mCurrentPage == PAGE_FIRST) {
                        if (NetworkState.hasNetwork(applicationContext)) {
                            SateLoader.showFail(findViewById(SateLoader.rootId))
                        } else {
                            SateLoader.showNoNet(findViewById(SateLoader.rootId))
                        }
                    } else {
                        ToastUtil.error(it.msg)
                    }
                }

            }
        }

    }

    override fun setListener() {
        super.setListener()
        mRv.addOnItemTouchListener(object : OnItemClickListener(mRv) {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder): Boolean {
                // The layout position is used directly as the adapter index.
                val position = viewHolder.layoutPosition
                val item = mTaskItemAdapter.getItem(position)
                //未提交任务不能进入详情查看
                if (item.submitNum == 0) {
                    // Returning false reports the tap as unhandled.
                    return false
                }
                OverviewDataActivity.launcher(mActivity, item.taskId)
                return true
            }
        })
        mRefreshLayout.setOnRefreshListener {
            loadFirstPage()
        }
        mRefreshLayout.setOnLoadMoreListener {
            call()
        }
        // Both views route their clicks to onClick below.
        findViewById<View>(SateLoader.stateIvId).setOnClickListener(this)
        findViewById<View>(R.id.iv_search).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (id == SateLoader.stateIvId) {
            // Retrying from the state icon goes through loadData, which checks the network again.
            loadData()
        } else if (id == R.id.iv_search) {
            // The reveal starts at the icon's centre and grows from the icon's own size.
            val options = ActivityOptionsCompat.makeClipRevealAnimation(
                v, v.width / 2,
                v.height / 2, v.width, v.height
            )
            SearchOverviewActivity.launcher(this, options)
        }
    }

    /**
     * refresh
     */
    private fun loadFirstPage() {
        // The page must be reset before call(), because call() reads mCurrentPage when it builds
        // the intent.
        mCurrentPage = PAGE_FIRST
        mTaskItemAdapter.clear()
        call()
    }

    private fun call() {
        // Sending on the channel suspends, so it runs inside a coroutine.
        lifecycleScope.launch {
            mOverviewViewModel.overviewIntent.send(
                OverviewIntent(
                    arrayOf("751", "753"), mCurrentPage, ""
                )
            )
        }
    }

    override fun loadData() {
        // With no network, the no-network view is shown and no request is sent.
        if (!NetworkState.hasNetwork(applicationContext)) {
            SateLoader.showNoNet(findViewById(SateLoader.rootId))
            return
        }
        SateLoader.showLoading(findViewById(SateLoader.rootId))

        call()
    }

    override fun onDestroyedCompat() {
        // Releases the state loader attached to the root view when the activity is destroyed.
        SateLoader.release(findViewById(SateLoader.rootId))
    }
}
