/*
 * Shows a teacher a paged list of student results for one test or exam task, sorted by class or by
 * score, and opens a score detail screen for marked records. The launcher packs the flag, task id
 * and room plan id into intent extras, and initData reads them back. call sends the paging and
 * sort parameters to the view model as an intent. Results come back through the collector started
 * in initView, which swaps the RecyclerView between the LoadAdapter placeholder and the student
 * list adapter. mCurrentPage and mIsLoading are shared by that collector, the refresh listeners
 * and the sort click: the page advances only after a non-empty result, and sort clicks are ignored
 * while a request is pending.
 */
package com.zenreren.ai.test.teacher.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.test.base.base.BaseTitleActivity
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.Global
import com.zenreren.ai.test.base.lib.NetworkState
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.lib.Util
import com.zenreren.ai.test.base.widget.LoadAdapter
import com.zenreren.ai.test.base.widget.OnItemClickListener
import com.zenreren.ai.test.base.widget.SateLoader
import com.zenreren.ai.test.subject.ui.XTeaScoreCountActivity
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.ui.adapter.ExamStuListAdapter
import com.zenreren.ai.test.teacher.ui.vm.ExamStuListIntent
import com.zenreren.ai.test.teacher.ui.vm.ExamStuListResult
import com.zenreren.ai.test.teacher.ui.vm.ExamStuListViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch

class ExamStuListActivity : BaseTitleActivity() {

    companion object {

        /**
         * 每页返回的数据条数
         */
        private const val PAGE_SIZE = 20

        /**
         * 第一页
         */
        private const val PAGE_FIRST = 1

        /**
         * 跳转
         * @param activity 上下文
         * @param sysFlag 0：测试 1：考试
         * @param taskId 任务id
         * @param roomPlanId 考试编码
         */
        @JvmStatic
        fun launcher(activity: Activity, sysFlag: Int, taskId: String, roomPlanId: String) {
            // The extra keys must match the ones initData reads, or the defaults of 0 and empty
            // strings are used there.
            val intent = Intent(activity, ExamStuListActivity::class.java)
            intent.putExtra("SysFlag", sysFlag)
            intent.putExtra("TaskId", taskId)
            intent.putExtra("RoomPlanId", roomPlanId)
            activity.startActivity(intent)
        }
    }

    /**
     * 是否正在加载数据
     */
    private var mIsLoading: Boolean = true

    /**
     * 0：测试 1：考试
     */
    private var mSysFlag: Int = 0

    /**
     * 任务编码
     */
    private lateinit var mTaskId: String

    /**
     * 考试编码
     */
    private lateinit var mRoomPlanId: String

    /**
     * 排序规则：1：班级   3：成绩
     */
    private var mSortBy = 1

    /**
     * 0:升序 1:降序
     */
    private var mSortOrder: Int = 0

    /**
     * 当前页面
     */
    private var mCurrentPage = PAGE_FIRST

    /**
     * Pull-to-refresh and load-more both start disabled and are turned on only once the first page
     * result or failure arrives.
     */
    private lateinit var mRefreshLayout: SmartRefreshLayout

    private lateinit var mRecyclerView: RecyclerView

    private lateinit var mAdapter: ExamStuListAdapter

    /**
     * Placeholder adapter for the loading, empty, failure and no-network states. Whether it is the
     * RecyclerView's current adapter is used as the flag for "no list shown yet".
     */
    private lateinit var mLoadAdapter: LoadAdapter

    private lateinit var mExamStuListViewModel: ExamStuListViewModel

    override fun initData() {
        intent?.let {
            // Missing extras fall back to 0 and empty strings, so both lateinit ids are set
            // whenever an intent is present.
            mSysFlag = it.getIntExtra("SysFlag", 0)
            mTaskId = it.getStringExtra("TaskId") ?: ""
            mRoomPlanId = it.getStringExtra("RoomPlanId") ?: ""
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_tea_activity_exam_stu_list
    }

    override fun findView() {
        super.findView()
        mRefreshLayout = findViewById(R.id.srl)
        mRecyclerView = findViewById(R.id.rv)
    }

    override fun initView() {
        super.initView()

        // Any flag other than 0 is titled as an exam.
        if (mSysFlag == 0)
            setTitleTv("测试情况")
        else
            setTitleTv("考试情况")

        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setEnableAutoLoadMore(false)

        mRecyclerView.layoutManager = LinearLayoutManager(this)

        mAdapter = ExamStuListAdapter()
        mLoadAdapter = LoadAdapter()

        // NewInstanceFactory builds the view model through its no-argument constructor, and the
        // provider keeps one instance per activity.
        mExamStuListViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
                ExamStuListViewModel::class.java
            )

        // Each result is matched to a request only through the current mCurrentPage, so the branch
        // taken depends on the page value when the result arrives.
        lifecycleScope.launch {
            mExamStuListViewModel.examInfoState.collect {
                when (it) {
                    //获取数据成功
                    is ExamStuListResult.GetExamInfoSuccess -> {
                        val rData = it.dataList
                        val isRaEmpty = rData.isEmpty()
                        val total = it.totalNum
                        val rSize = rData.size

                        if (mCurrentPage == PAGE_FIRST) {
                            mRefreshLayout.setEnableRefresh(true)
                            mRefreshLayout.finishRefresh()
                            // If the first page holds every record, there is nothing more to load.
                            // For example, total 15 with 15 returned stops load-more, while total
                            // 45 with 20 returned enables it.
                            if (rSize == total) {
                                mRefreshLayout.setNoMoreData(true)
                                mRefreshLayout.setEnableLoadMore(false)
                            } else {
                                mRefreshLayout.setNoMoreData(false)
                                mRefreshLayout.setEnableLoadMore(true)
                            }

                            if (!isRaEmpty) {
                                // The page is advanced only on non-empty data, so the next
                                // load-more asks for page 2.
                                mCurrentPage++
                                //更新数据
                                if (mRecyclerView.adapter is LoadAdapter) {
                                    // The loader is set to OK first, and the list adapter replaces
                                    // it 100 ms later on the main thread.
                                    mLoadAdapter.setState(SateLoader.State.STATE_OK)
                                    Global.postDelay({
                                        mAdapter.refreshData(rData)
                                        mRecyclerView.adapter = mAdapter
                                    }, 100)
                                } else {
                                    mAdapter.refreshData(rData)
                                }
                            } else {
                                //显示空数据
                                mLoadAdapter.setState(SateLoader.State.STATE_NO_DATA)
                                // An empty first page keeps or puts back the placeholder with the
                                // no-data state.
                                if (mRecyclerView.adapter !is LoadAdapter) {
                                    mRecyclerView.adapter = mLoadAdapter
                                }
                            }
                        } else {
                            if (!isRaEmpty) {
                                // Later pages are appended to what the list already holds.
                                mAdapter.addData(rData)
                            }

                            // The shown item count is compared with the server total. For example,
                            // 20 + 20 + 5 = 45 against a total of 45 ends paging.
                            if (mAdapter.itemCount == total) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mRefreshLayout.finishLoadMore()
                            }

                            if (!isRaEmpty) {
                                mCurrentPage++
                            }
                        }

                        // Clearing the flag lets sort clicks through again.
                        mIsLoading = false
                    }
                    //获取数据失败
                    is ExamStuListResult.GetExamInfoFailure -> {
                        // Any failure ends both refresh and load-more animations, leaving refresh
                        // enabled and load-more disabled.
                        mRefreshLayout.setEnableRefresh(true)
                        mRefreshLayout.finishRefresh()
                        mRefreshLayout.setNoMoreData(false)
                        mRefreshLayout.finishLoadMore()
                        mRefreshLayout.setEnableLoadMore(false)

                        // A failed first page shows a full placeholder, failure or no network. A
                        // failed later page only toasts and keeps the loaded items and
                        // mCurrentPage unchanged.
                        if (mCurrentPage == PAGE_FIRST) {
                            if (NetworkState.hasNetwork(applicationContext)) {
                                mLoadAdapter.setState(SateLoader.State.STATE_FAIL)
                            } else {
                                mLoadAdapter.setState(SateLoader.State.STATE_NO_NET)
                            }

                            if (mRecyclerView.adapter !is LoadAdapter) {
                                mRecyclerView.adapter = mLoadAdapter
                            }
                        } else {
                            ToastUtil.fail(it.msg)
                        }

                        mIsLoading = false
                    }
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        //RecyclerView的Item事件
        mRecyclerView.addOnItemTouchListener(object : OnItemClickListener(mRecyclerView) {
            override fun onItemClick(vh: RecyclerView.ViewHolder, e: MotionEvent): Boolean {

                // Taps are ignored while the placeholder adapter is attached, since mAdapter's
                // items are not on screen.
                if (mRecyclerView.adapter is LoadAdapter) {
                    return false
                }

                // The layout position is used directly as the index into mAdapter.
                val rIndex = vh.layoutPosition
                val info = mAdapter.getItem(rIndex)
                val status = info.isMarking
                val recordId = info.recordId

                // Only records with isMarking of at least 5 and a positive recordId react. For
                // example, a status of 4 or a recordId of 0 leaves the tap unconsumed.
                if (status >= 5 && recordId > 0) {
                    if (info.taskType == 1) {
                        // Task type 1 is refused with a toast off a pad. On a pad the tap is
                        // consumed without starting a screen here.
                        if (!Util.isPad(applicationContext)) {
                            ToastUtil.forbid("雅思暂时仅支持在平板上运行！")
                            return false
                        }
                        return true
                    } else {
                        // The detail screen gets the task id as TestId and the record id as a
                        // string. Duration joins open date and time with a space, and Ip is built
                        // as "seat(ip)".
                        val i = Intent(mActivity, XTeaScoreCountActivity::class.java)
                        i.putExtra("TestId", mTaskId)
                        i.putExtra("PaperId", info.paperID)
                        i.putExtra("RecordId", recordId.toString())
                        i.putExtra("StuName", info.studentName)
                        i.putExtra("StuID", info.studentID)
                        i.putExtra("StuClassName", info.className)
                        i.putExtra("Duration", info.roomOpenDate + " " + info.roomOpenTime)
                        i.putExtra("Place", info.roomName)
                        i.putExtra("Ip", info.seatName + "(" + info.seatIP + ")")
                        startActivity(i)
                        return true
                    }
                }

                return false
            }
        })
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(OnRefreshListener { refreshLayout: RefreshLayout? ->
            mIsLoading = true
            // Pull-to-refresh always restarts from page 1 with the current sort settings.
            loadFirstPage()
        })
        //上拉加载更多
        mRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout? ->
            mIsLoading = true
            // Load-more requests mCurrentPage, which was advanced after the last non-empty result.
            call()
        }

        val llScore = findViewById<View>(R.id.layout_title_score)
        // The activity itself handles the click in onClick.
        llScore.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Sort changes are dropped while a request is pending, so the sort state cannot change
        // between a request and its result.
        if (mIsLoading) {
            return
        }

        if (v.id == R.id.layout_title_score) {
            val iv = findViewById<ImageView>(R.id.iv_title_sort)
            // The first click moves from class order to score ascending. Later clicks only toggle
            // ascending and descending and never return to class order.
            if (mSortBy == 1) {
                //班级 --> 成绩
                mSortBy = 3
                mSortOrder = 0
                iv.setImageResource(R.drawable.ai_tea_vector_fragment_score_list_sort_up)
            } else if (mSortBy == 3) {
                //成绩，升序 --> 降序 --> 升序 --> 降序

                when (mSortOrder) {
                    0 -> {
                        mSortOrder = 1
                        iv.setImageResource(R.drawable.ai_tea_vector_fragment_score_list_sort_down)
                    }
                    1 -> {
                        mSortOrder = 0
                        iv.setImageResource(R.drawable.ai_tea_vector_fragment_score_list_sort_up)
                    }
                }
            }

            // Every sort change reloads from the first page.
            refresh()
        }

    }

    override fun loadData() {
        // The loader is shown until the first result arrives. With no network no request is sent,
        // and refresh and sort clicks are enabled so the list can be loaded later.
        mRecyclerView.adapter = mLoadAdapter
        if (!NetworkState.hasNetwork(applicationContext)) {
            mLoadAdapter.setState(SateLoader.State.STATE_NO_NET)
            mRefreshLayout.setEnableRefresh(true)
            mIsLoading = false
            return
        }

        call()
    }

    /**
     * 排序参数有变化，需要从网络上重新获取数据
     */
    private fun refresh() {
        mIsLoading = true
        // autoRefresh returns false when the layout does not start a refresh, for example before
        // refresh is enabled. In that case the first page is loaded after one second. Otherwise
        // the refresh listener loads it.
        if (!mRefreshLayout.autoRefresh()) {
            Global.postDelay({
                loadFirstPage()
            }, 1000)
        }
    }

    /**
     * 加载第一页数据
     */
    private fun loadFirstPage() {
        // Resetting the page and clearing the adapter makes the next result take the first-page
        // branch and replace the list.
        mCurrentPage = PAGE_FIRST
        mAdapter.clear()
        call()
    }

    private fun call() {
        lifecycleScope.launch {
            // The parameters are positional: room plan id, token, sort field, sort order, task id,
            // page and page size of 20, with numbers sent as strings.
            val params = arrayOf(
                mRoomPlanId,
                Constant.sToken,
                mSortBy.toString(),
                "${mSortOrder}",
                mTaskId,
                "$mCurrentPage",
                "$PAGE_SIZE"

            )
            // send is a suspending call, so it runs inside the coroutine launched on
            // lifecycleScope.
            mExamStuListViewModel.examInfoIntent.send(ExamStuListIntent(params))
        }
    }
}
