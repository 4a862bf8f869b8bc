package com.zenreren.ai.mark.overview

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zenreren.ai.test.base.base.BaseSearchActivity
import com.zenreren.ai.test.base.lib.NetworkState
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.widget.LoadAdapter
import com.zenreren.ai.test.base.widget.SateLoader

/**
 * A marking search screen whose rows come in pages: the first page replaces the rows (or shows the
 * empty, failed or offline state), each next page adds to them, until the total is shown.
 */
abstract class SearchRowsActivity<T> : BaseSearchActivity() {

    companion object {
        const val PAGE_FIRST = 1
    }

    protected lateinit var mAdapter: RowsAdapter<T, *>
    private lateinit var mLoadAdapter: LoadAdapter
    protected var mKeywords = ""
    protected var mCurrentPage = PAGE_FIRST

    /** Asks for page [mCurrentPage] of the rows that match [mKeywords]. */
    protected abstract fun call()

    protected fun initRows(adapter: RowsAdapter<T, *>) {
        mAdapter = adapter
        mLoadAdapter = LoadAdapter()
        mRecyclerView.adapter = mAdapter
    }

    /** A page of [rows] arrived, of [total] rows in all. */
    protected fun showPage(rows: List<T>, total: Int) {
        if (mCurrentPage == PAGE_FIRST) {
            mRefreshLayout.finishRefresh()
            if (rows.isEmpty()) {
                mLoadAdapter.setState(SateLoader.State.STATE_NO_DATA)
                mRecyclerView.adapter = mLoadAdapter
            } else {
                mAdapter.refreshData(rows)
                mRecyclerView.adapter = mAdapter
            }
        } else {
            mAdapter.addData(rows)
        }
        if (rows.isNotEmpty()) mCurrentPage++
        if (mAdapter.itemCount >= total) {
            mRefreshLayout.finishLoadMoreWithNoMoreData()
            mRefreshLayout.setEnableLoadMore(false)
        } else {
            mRefreshLayout.finishLoadMore()
            mRefreshLayout.setEnableLoadMore(true)
        }
    }

    protected fun showFailure(msg: String) {
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        if (mCurrentPage == PAGE_FIRST) {
            mLoadAdapter.setState(
                if (NetworkState.hasNetwork(applicationContext)) SateLoader.State.STATE_FAIL
                else SateLoader.State.STATE_NO_NET
            )
            mRecyclerView.adapter = mLoadAdapter
        } else {
            ToastUtil.error(msg)
        }
    }

    override fun loadDataFirstPage(keywords: String) {
        mKeywords = keywords
        mCurrentPage = PAGE_FIRST
        call()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        call()
    }
}
