/*
 * Shows one task's overview of student answer sheets: summary counts in a collapsing header and a
 * paged list of student papers, filtered by a mark state and a class. Requests go to
 * OverviewDataViewModel as intents, and the coroutine started in initView collects each result and
 * updates the fields, the refresh layout and the list. loadData first asks for screen info while
 * mIsFirstLoad is true and later asks for detail pages through call(). call() reads the filter
 * lists, so they must arrive before any page request. Paging uses mCurrentPage, and the selected
 * filter is kept as two indices in mIndexFilter.
 */
package com.zenreren.ai.mark.overview

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.zenreren.ai.mark.R
import com.zenreren.ai.mark.overview.vm.OverviewDataIntent
import com.zenreren.ai.mark.overview.vm.OverviewDataResult
import com.zenreren.ai.mark.overview.vm.OverviewDataViewModel
import com.zenreren.ai.mark.track.TrackDataDetailActivity
import com.zenreren.ai.mark.track.bean.StateTaskClass
import com.zenreren.ai.mark.track.bean.StuMarkState
import com.zenreren.ai.mark.track.call.GetStuMarkDetail
import com.zenreren.ai.mark.track.widget.TrackDataScreen
import com.zenreren.ai.test.base.base.BaseTitleActivity
import com.zenreren.ai.test.base.lib.Global
import com.zenreren.ai.test.base.lib.HarmonyUtil
import com.zenreren.ai.test.base.lib.NetworkState
import com.zenreren.ai.test.base.lib.ScreenSizeUtil
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.widget.LoadAdapter
import com.zenreren.ai.test.base.widget.OnItemClickListener
import com.zenreren.ai.test.base.widget.SateLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

/**
 * @Description 数据总览
 */
class OverviewDataActivity : BaseTitleActivity() {

    /**
     * Filled in initData by string concatenation, which turns the nullable extra into a non-null
     * String.
     */
    private lateinit var mTaskId: String
    /**
     * Set only when OnGetStuMarkStateSuccess arrives, and read by index mIndexFilter[0] in call()
     * and in the search click.
     */
    lateinit var mStuMarkStates: ArrayList<StuMarkState>
    /**
     * Set only when OnGetTaskClassSuccess arrives, and read by index mIndexFilter[1].
     */
    lateinit var mStateTaskClasses: ArrayList<StateTaskClass>
    private lateinit var mOverviewDataViewModel: OverviewDataViewModel
    lateinit var mDataAdapter: DataAdapter
    lateinit var mLoadAdapter: LoadAdapter
    lateinit var mRefreshLayout: SmartRefreshLayout
    lateinit var mRv: RecyclerView
    /**
     * Next page to request: reset to 1 by loadFirstPage and raised by one only after a non-empty
     * page arrives.
     */
    var mCurrentPage = PAGE_FIRST
    /**
     * Holds the selected state index and class index. The same array is passed to TrackDataScreen
     * and updated in place by the filter callback.
     */
    private val mIndexFilter = intArrayOf(0, 0)
    /**
     * Blocks the filter button while a request is in flight. It is set before refresh, load-more
     * and filter changes, and cleared on detail success or on a failed later page.
     */
    var mIsLoading = true
    /**
     * Makes loadData request screen info instead of a detail page. It is cleared once the class
     * list arrives.
     */
    var mIsFirstLoad = true

    companion object {
        private const val PAGE_FIRST = 1
        private const val PAGE_SIZE = 20

        /**
         * Puts taskId under the "TaskId" extra that initData reads back.
         */
        @JvmStatic
        fun launcher(activity: Activity, taskId: String) {
            val intent = Intent(activity, OverviewDataActivity::class.java)
            intent.putExtra("TaskId", taskId)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_mark_app_activity_overview_data
    }

    override fun initData() {
        mTaskId = "" + intent.getStringExtra("TaskId")
    }

    override fun findView() {
        super.findView()
        mRefreshLayout = findViewById(R.id.srl)
        mRv = findViewById(R.id.rv)
    }

    override fun initView() {
        super.initView()
        setTitleTv("学生答卷情况")
        // The top area's margin is set to the status bar height plus the action bar height, so it
        // starts below the title bar.
        val statusBarHeight = ScreenSizeUtil.getStatusBarHeight(applicationContext)
        val actionBarSize = ScreenSizeUtil.getActionBarSize(applicationContext)
        val sTopArea = findViewById<View>(R.id.s_top_area)
        val lps = sTopArea.layoutParams as ConstraintLayout.LayoutParams
        lps.topMargin = statusBarHeight + actionBarSize
        sTopArea.layoutParams = lps
        //ctl 最小高度默认statusBarHeight + actionBarSize
        findViewById<View>(R.id.ctl).minimumHeight = statusBarHeight + actionBarSize
        //RecyclerView 高度设为刷新布局的高度
        mRefreshLayout.post {
            val lp = mRv.layoutParams as com.scwang.smartrefresh.layout.SmartRefreshLayout.LayoutParams
            lp.height = mRefreshLayout.height
            mRv.layoutParams = lp
        }
        //禁用自动加载更多
        mRefreshLayout.setEnableAutoLoadMore(false)
        mRv.layoutManager = LinearLayoutManager(applicationContext)
        mDataAdapter = DataAdapter()
        mOverviewDataViewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[OverviewDataViewModel::class.java]
        // Collects every result the view model emits, for the lifetime of the activity, and
        // dispatches on its type.
        lifecycleScope.launch {
            mOverviewDataViewModel.overviewDataUiState.collect { result ->
                when (result) {

                    is OverviewDataResult.OnGetStuMarkStateSuccess -> {
                        mStuMarkStates = result.result
                    }

                    is OverviewDataResult.OnGetTaskClassSuccess -> {
                        mStateTaskClasses = result.result
                        mIsFirstLoad = false
                        // Posted onto the refresh layout's message queue, after both filter lists
                        // are stored.
                        mRefreshLayout.post(InitViewPostRunnable(this@OverviewDataActivity))
                    }

                    is OverviewDataResult.OnScreenInfoFailure -> {
                        // The same connectivity check chooses between the fail page and the
                        // no-network page in each failure branch.
                        if (NetworkState.hasNetwork(applicationContext)) {
                            SateLoader.showFail(findViewById(SateLoader.getRootId()))
                        } else {
                            SateLoader.showNoNet(findViewById(SateLoader.getRootId()))
                        }
                    }

                    is OverviewDataResult.OnGetStuMarkSummarySuccess -> {
                        val tvName = findViewById<TextView>(R.id.tv_name)
                        val tvDuration = findViewById<TextView>(R.id.tv_duration)
                        val tvSubmitNum = findViewById<TextView>(R.id.tv_submit_num)
                        val tvMarkedNum = findViewById<TextView>(R.id.tv_marked_num)
                        val tvScoreNullNum = findViewById<TextView>(R.id.tv_score_null_num)
                        tvName.text = result.result.taskName
                        tvDuration.text = "任务期限：" + result.result.taskTerm
                        tvSubmitNum.text = result.result.markOverview.total.toString()
                        tvMarkedNum.text = result.result.markOverview.marked.toString()
                        // Unmarked count is total minus marked, for example 30 submitted and 24
                        // marked shows 6.
                        tvScoreNullNum.text =
                            (result.result.markOverview.total - result.result.markOverview.marked).toString()
                    }

                    is OverviewDataResult.OnGetStuMarkSummaryFailure -> {
                        if (NetworkState.hasNetwork(applicationContext)) {
                            SateLoader.showFail(findViewById(SateLoader.getRootId()))
                        } else {
                            SateLoader.showNoNet(findViewById(SateLoader.getRootId()))
                        }
                    }

                    is OverviewDataResult.OnGetStuMarkDetailSuccess -> {
                        val total = result.result.total
                        val stuUnits = result.result.stuPapers
                        val isEmpty = stuUnits.isEmpty()
                        val curSize = stuUnits.size
                        // The first page replaces the list. If one page already holds everything,
                        // for example total 15 with 15 rows, load-more is disabled. With total 45
                        // and 20 rows it stays enabled.
                        if (mCurrentPage == PAGE_FIRST) {
                            mRefreshLayout.setEnableRefresh(true)
                            mRefreshLayout.finishRefresh()
                            //控制更新状态
                            if (curSize == total) {
                                mRefreshLayout.setNoMoreData(true)
                                mRefreshLayout.setEnableLoadMore(false)
                            } else {
                                mRefreshLayout.setNoMoreData(false)
                                mRefreshLayout.setEnableLoadMore(true)
                            }
                            if (!isEmpty) {
                                mCurrentPage++
                                if (mRv.adapter is LoadAdapter) {
                                    mLoadAdapter.setState(SateLoader.State.STATE_OK)
                                    Global.postDelay({
                                        mDataAdapter.refreshData(stuUnits)
                                        mRv.adapter = mDataAdapter
                                    }, 100)
                                } else {
                                    mDataAdapter.refreshData(stuUnits)
                                    // The data adapter is attached only if no adapter is set yet.
                                    // An already attached data adapter just gets its contents
                                    // refreshed.
                                    if (mRv.adapter == null) {
                                        mRv.adapter = mDataAdapter
                                    }
                                }
                            } else {
                                // An empty first page shows the no-data state through the
                                // placeholder adapter.
                                mLoadAdapter.setState(SateLoader.State.STATE_NO_DATA)
                                if (mRv.adapter !is LoadAdapter) {
                                    mRv.adapter = mLoadAdapter
                                }
                            }
                        } else {
                            // Later pages are appended. End of data is detected by comparing the
                            // accumulated row count with total, for example 20 + 20 + 5 = 45
                            // equals 45.
                            if (!isEmpty) {
                                mDataAdapter.addData(stuUnits)
                            }
                            if (mDataAdapter.itemCount == total) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mRefreshLayout.finishLoadMore()
                            }
                            // The page counter moves only on a non-empty page, so the next
                            // load-more asks for the same page again.
                            if (!isEmpty) {
                                mCurrentPage++
                            }
                        }
                        // Every successful page, first or later, clears the full-screen state view
                        // and ends the loading flag.
                        SateLoader.setOk(findViewById(SateLoader.getRootId()))
                        mIsLoading = false
                    }

                    is OverviewDataResult.OnGetStuMarkDetailFailure -> {
                        // Any detail failure ends both refresh and load-more animations and turns
                        // load-more off until a later success re-enables it.
                        mRefreshLayout.setEnableRefresh(true)
                        mRefreshLayout.finishRefresh()
                        mRefreshLayout.setNoMoreData(false)
                        mRefreshLayout.finishLoadMore()
                        mRefreshLayout.setEnableLoadMore(false)
                        // A failed first page replaces the screen with a state page. A failed
                        // later page keeps the list and only shows the message.
                        if (mCurrentPage == PAGE_FIRST) {
                            if (NetworkState.hasNetwork(applicationContext)) {
                                SateLoader.showFail(findViewById(SateLoader.getRootId()))
                            } else {
                                SateLoader.showNoNet(findViewById(SateLoader.getRootId()))
                            }
                        } else {
                            ToastUtil.error(result.msg)
                            mIsLoading = false
                        }
                    }
                }
            }
        }

    }

    override fun setListener() {
        super.setListener()
        //根据折叠偏移量调整标题栏背景透明度
        findViewById<AppBarLayout>(R.id.abl)
            .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                // Caches the title bar's background on the first offset event, so the same
                // drawable gets its alpha changed each time.
                var cd: Drawable? = null
                var isHarmonyOs = HarmonyUtil.isHarmonyOs()
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    val range = appBarLayout.totalScrollRange
                    // Clamps the offset into the range from minus the scroll range to plus the
                    // scroll range.
                    val offset = if (abs(verticalOffset) > range) {
                        if (verticalOffset < 0) -1 * range else range
                    } else {
                        verticalOffset
                    }
                    // Alpha grows with the collapse, for example range 300 and offset -150 give
                    // 127.5, then 127. An offset of 0 gives 0 without using temp, which also
                    // covers a zero scroll range.
                    val temp = offset * -1f / range * 255
                    val alpha = if (offset == 0) 0 else temp.toInt()
                    val titleLayout =
                        findViewById<View>(com.zenreren.ai.test.base.R.id.layout_base_title)
                    if (cd == null) {
                        cd = titleLayout.background
                    }
                    //不支持负数的alpha值
                    cd?.alpha = max(alpha, 0)
                    titleLayout.background = cd
                    // On HarmonyOS, as reported by HarmonyUtil.isHarmonyOs(), the app bar's parent
                    // is also asked to lay out again after each offset change.
                    if (isHarmonyOs) {
                        appBarLayout.parent.requestLayout()
                    }
                }
            })

        //事件监听
        mRv.addOnItemTouchListener(object : OnItemClickListener(mRv) {
            // Taps are swallowed while the placeholder adapter is attached, so getItem is only
            // used on the data adapter.
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder): Boolean {
                if (mRv.adapter is LoadAdapter) {
                    return true
                }
                val stuUnit =
                    mDataAdapter.getItem(viewHolder.layoutPosition)
                TrackDataDetailActivity.start(
                    mActivity,
                    mTaskId,
                    stuUnit.stuId,
                    stuUnit.paperId
                )
                return true
            }
        })
        // Pull-to-refresh restarts from the first page with the current filter.
        mRefreshLayout.setOnRefreshListener {
            mIsLoading = true
            loadFirstPage()
        }
        // Load-more requests mCurrentPage, which already points past the last page received.
        mRefreshLayout.setOnLoadMoreListener {
            mIsLoading = true
            call()
        }
        // The state page's image acts as a retry button and goes through loadData.
        findViewById<View>(SateLoader.getStateIvId()).setOnClickListener(this)
        findViewById<View>(R.id.iv_search).setOnClickListener(this)
        findViewById<View>(R.id.iv_screen).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (id == SateLoader.getStateIvId()) {
            loadData()
        } else if (id == R.id.iv_search) {
            val activityOptionsCompat = ActivityOptionsCompat.makeClipRevealAnimation(
                v,
                v.width / 2,
                v.height / 2,
                v.width,
                v.height
            )
            // Search needs both filter lists, because it passes the selected state id and class
            // id.
            if (!::mStuMarkStates.isInitialized || !::mStateTaskClasses.isInitialized) {
                ToastUtil.info("正在加载，请稍后...")
                return
            }
            SearchOverviewDataActivity.launcher(
                this,
                activityOptionsCompat,
                mTaskId,
                mStuMarkStates[mIndexFilter[0]].id,
                mStateTaskClasses[mIndexFilter[1]].classId
            )
        } else if (id == R.id.iv_screen) {
            // The filter sheet reads both lists, so it is refused until a load has finished.
            if (mIsLoading) {
                ToastUtil.info("正在加载，请稍后...")
                return
            }
            //筛选按钮
            TrackDataScreen(
                mStuMarkStates,
                mStateTaskClasses,
                mIndexFilter,
                object : TrackDataScreen.OnTrackDataScreenFilterListener {
                    override fun call(stateIndex: Int, classIndex: Int) {
                        // Picking the current selection again causes no reload. A new pair is
                        // stored and autoRefresh starts a refresh, whose listener reloads from
                        // page one.
                        if (mIndexFilter[0] == stateIndex && mIndexFilter[1] == classIndex) {
                            // do nothing
                        } else {
                            //设置筛选结果
                            mIsLoading = true
                            mIndexFilter[0] = stateIndex
                            mIndexFilter[1] = classIndex
                            mRefreshLayout.autoRefresh()
                        }
                    }
                })
                .pop(supportFragmentManager)
        }
    }

    /**
     * Resets paging and empties the adapter before requesting, so the first-page result starts
     * from an empty list.
     */
    private fun loadFirstPage() {
        mCurrentPage = PAGE_FIRST
        mDataAdapter.clear()
        call()
    }

    /**
     * Builds the page request from the task id, the selected filter ids, mCurrentPage and
     * PAGE_SIZE. It requires both filter lists to be set already.
     */
    fun call() {
        lifecycleScope.launch {
            val param = GetStuMarkDetail.Param()
            param.apply {
                taskId = mTaskId
                stuMarkStateId = mStuMarkStates[mIndexFilter[0]].id
                classId = mStateTaskClasses[mIndexFilter[1]].classId
                pageIndex = mCurrentPage
                pageSize = PAGE_SIZE
            }
            mOverviewDataViewModel.overviewDataIntent.send(
                OverviewDataIntent.GetOverviewData(
                    param
                )
            )
        }
    }

    /**
     * Without a network only the no-network page is shown. Otherwise the loading page appears, and
     * the first call fetches screen info while later calls fetch the current page.
     */
    override fun loadData() {
        if (!NetworkState.hasNetwork(applicationContext)) {
            SateLoader.showNoNet(findViewById(SateLoader.getRootId()))
            return
        }
        SateLoader.showLoading(findViewById(SateLoader.getRootId()))
        //判断是否是第一次加载
        if (mIsFirstLoad) {
            lifecycleScope.launch {
                mOverviewDataViewModel.overviewDataIntent.send(
                    OverviewDataIntent.GetScreenInfo(
                        mTaskId
                    )
                )
            }
        } else {
            call()
        }
    }

    /**
     * Releases the state loader attached to the root view when the activity is destroyed.
     */
    override fun onDestroyedCompat() {
        SateLoader.release(findViewById(SateLoader.getRootId()))
    }

}
