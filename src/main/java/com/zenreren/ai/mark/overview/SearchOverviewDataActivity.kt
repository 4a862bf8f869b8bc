package com.zenreren.ai.mark.overview

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zenreren.ai.mark.overview.vm.OverviewDataIntent
import com.zenreren.ai.mark.overview.vm.OverviewDataResult
import com.zenreren.ai.mark.overview.vm.OverviewDataViewModel
import com.zenreren.ai.mark.track.TrackDataDetailActivity
import com.zenreren.ai.mark.track.call.GetStuMarkDetail
import com.zenreren.ai.test.base.base.BaseSearchActivity
import com.zenreren.ai.test.base.lib.NetworkState
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.widget.LoadAdapter
import com.zenreren.ai.test.base.widget.OnItemClickListener
import com.zenreren.ai.test.base.widget.SateLoader
import kotlinx.coroutines.launch

/** 搜索学生答卷：在一个任务的答卷里按学生姓名查找，沿用数据总览的筛选。 */
class SearchOverviewDataActivity : BaseSearchActivity() {

    companion object {
        private const val PAGE_FIRST = 1
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun launcher(
            activity: Activity, options: ActivityOptionsCompat, taskId: String,
            stuMarkStateId: String, classId: String
        ) {
            val intent = Intent(activity, SearchOverviewDataActivity::class.java)
            intent.putExtra("TaskId", taskId)
            intent.putExtra("StuMarkStateId", stuMarkStateId)
            intent.putExtra("ClassId", classId)
            ActivityCompat.startActivity(activity, intent, options.toBundle())
        }
    }

    private var mTaskId = ""
    private var mStuMarkStateId = ""
    private var mClassId = ""
    private lateinit var mAdapter: DataAdapter
    private lateinit var mLoadAdapter: LoadAdapter
    private lateinit var mViewModel: OverviewDataViewModel
    private var mKeywords = ""
    private var mCurrentPage = PAGE_FIRST

    override fun initData() {
        super.initData()
        mTaskId = intent.getStringExtra("TaskId") ?: ""
        mStuMarkStateId = intent.getStringExtra("StuMarkStateId") ?: ""
        mClassId = intent.getStringExtra("ClassId") ?: ""
    }

    override fun initView() {
        super.initView()
        setHint("输入学生姓名")
        mAdapter = DataAdapter()
        mLoadAdapter = LoadAdapter()
        mRecyclerView.adapter = mAdapter
        mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[OverviewDataViewModel::class.java]
        lifecycleScope.launch {
            mViewModel.overviewDataUiState.collect {
                if (it is OverviewDataResult.OnGetStuMarkDetailSuccess) {
                    val total = it.result.total
                    val stuPapers = it.result.stuPapers
                    if (mCurrentPage == PAGE_FIRST) {
                        mRefreshLayout.finishRefresh()
                        if (stuPapers.isEmpty()) {
                            mLoadAdapter.setState(SateLoader.State.STATE_NO_DATA)
                            mRecyclerView.adapter = mLoadAdapter
                        } else {
                            mAdapter.refreshData(stuPapers)
                            mRecyclerView.adapter = mAdapter
                        }
                    } else {
                        mAdapter.addData(stuPapers)
                    }
                    if (stuPapers.isNotEmpty()) mCurrentPage++
                    if (mAdapter.itemCount >= total) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData()
                        mRefreshLayout.setEnableLoadMore(false)
                    } else {
                        mRefreshLayout.finishLoadMore()
                        mRefreshLayout.setEnableLoadMore(true)
                    }
                } else if (it is OverviewDataResult.OnGetStuMarkDetailFailure) {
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
                val stuUnit = mAdapter.getItem(viewHolder.layoutPosition)
                TrackDataDetailActivity.start(mActivity, mTaskId, stuUnit.stuId, stuUnit.paperId)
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
        val param = GetStuMarkDetail.Param()
        param.taskId = mTaskId
        param.stuMarkStateId = mStuMarkStateId
        param.classId = mClassId
        param.pageIndex = mCurrentPage
        param.pageSize = PAGE_SIZE
        param.keyword = mKeywords
        lifecycleScope.launch {
            mViewModel.overviewDataIntent.send(OverviewDataIntent.GetOverviewData(param))
        }
    }

    override fun getRecordName(): String = "ai_mark_search_overview_data"
}
