/*
 * Shows one task's student score list in pages and lets the teacher flip a student between pass
 * and fail. Requests go to ScoreListViewModel as intents through scoreListIntent, and results come
 * back on scoreListUiState, which initView collects. Each result either shows data in
 * ScoreListAdapter or a status placeholder in LoadAdapter, and the RecyclerView is swapped between
 * the two. mCurrentPage, the filter fields and the sort fields together form the next request, and
 * any filter or sort change reloads from page one through refresh(). mIsLoading blocks header
 * clicks while a request is in flight.
 */
package com.zenreren.ai.test.teacher.ui.fragment

import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.ai.test.base.base.BaseFragment2
import com.zenreren.ai.test.base.base.EventBus
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.Global
import com.zenreren.ai.test.base.lib.NetworkState
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.widget.LoadAdapter
import com.zenreren.ai.test.base.widget.OnItemClickListener
import com.zenreren.ai.test.base.widget.SateLoader
import com.zenreren.ai.test.base.widget.Tip
import com.zenreren.ai.test.base.widget.TipLoading
import com.zenreren.ai.test.subject.ui.XTeaScoreCountActivity
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.bean.AdjuctScoreTApi
import com.zenreren.ai.test.teacher.ui.activity.ScoreActivity
import com.zenreren.ai.test.teacher.ui.activity.SearchScoreListActivity
import com.zenreren.ai.test.teacher.ui.activity.Share
import com.zenreren.ai.test.teacher.ui.adapter.ScoreListAdapter
import com.zenreren.ai.test.teacher.ui.adapter.StudentHolder
import com.zenreren.ai.test.teacher.ui.vm.ScoreListIntent
import com.zenreren.ai.test.teacher.ui.vm.ScoreListResult
import com.zenreren.ai.test.teacher.ui.vm.ScoreListViewModel
import com.zenreren.ai.test.teacher.widget.ScoreListScreen
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.coroutines.launch

class ScoreListFragment : BaseFragment2() {

    companion object {
        /**
         * While mCurrentPage equals this value, the next list response is handled as a first page:
         * it replaces the rows and decides which placeholder to show.
         */
        private const val PAGE_FIRST = 1

        /**
         * Sent as the page size with each request; the end of the data is found by comparing row
         * counts with the server's totalNum, not with this size.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Starts true, so header clicks are ignored until the first response or the no-network path in
     * loadData clears it.
     */
    private var mIsLoading = true

    private lateinit var mTaskId: String

    private var mClassId = ""

    /**
     * Status filter code sent with every request until the screen dialog picks another one.
     */
    private var mStuStatusCode = "-1"

    /**
     * Never reassigned, so every request sends the same find condition.
     */
    private val mFindCondition = ""

    /**
     * Sort field code: it starts at 1, the title header switches it to 3, and nothing sets it back
     * to 1.
     */
    private var mSortBy = 1

    /**
     * Sort order sent with requests; the header toggles it between 0 and 1 only while mSortBy is
     * 3.
     */
    private var mSortOrder = 0

    /**
     * Next page to request; it advances only after a non-empty page arrives.
     */
    private var mCurrentPage = PAGE_FIRST

    private var mLoading: TipLoading? = null

    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: ScoreListAdapter
    private lateinit var mLoadAdapter: LoadAdapter

    /**
     * Snapshot taken by adjustState and read when OnAdjustPassStateSuccess arrives; a later
     * adjustState call overwrites it.
     */
    private var mAdjustPosition = 0
    private var mAdjustIsPass = false
    private var mIsPossibleCheat = false

    private lateinit var mAdjustBean: AdjuctScoreTApi

    private lateinit var mScoreListViewModel: ScoreListViewModel

    /**
     * Set by the EventBus callback and consumed in onResume; loadData also clears it.
     */
    private var mIsRefreshOnReceiver = false
    private var mEventCallback: EventBus.OnEventHandleCallback? = null
    /**
     * Only when this argument is true does a first-page success register the EventBus callback.
     */
    private var mNeedAutomaticRefresh = false

    override fun initData() {
        arguments?.let {
            // A missing TaskId becomes an empty string and is still sent with requests.
            mTaskId = it.getString("TaskId") ?: ""
            mNeedAutomaticRefresh = it.getBoolean("NeedAutomaticRefresh", false)
        } ?: run {
            // Without arguments the flag is cleared, so initView, setListener and loadData all
            // return early.
            mWillContinue = false
        }

        if (!mWillContinue) return

        val trackInfo = Share.sTrackInfo
        // The !! throws if the shared class list is null; when the list is non-empty, its first
        // class becomes the default filter, otherwise mClassId stays empty.
        val lstClass = trackInfo.lstClass!!
        if (lstClass.isNotEmpty()) mClassId = lstClass[0].classId
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_tea_fragment_score_list
    }

    override fun findView() {
        mRefreshLayout = findViewById<SmartRefreshLayout>(R.id.srl)
        mRecyclerView = findViewById<RecyclerView>(R.id.rv)
    }

    override fun initView() {
        if (!mWillContinue) return

        // Under ScoreActivity, the title background's top margin is set to zero.
        if (requireActivity() is ScoreActivity) {
            val vBgTitle = findViewById<View>(R.id.v_bg_score_list)
            val layoutParams = vBgTitle.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = 0
            vBgTitle.layoutParams = layoutParams
        }

        // Pull to refresh and load more stay off until a response or the no-network path turns
        // them on.
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setEnableAutoLoadMore(false)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter = ScoreListAdapter()
        mLoadAdapter = LoadAdapter()

        // RecyclerView 居中加载提示控件错觉
        mRefreshLayout.post {
            // Posted so that it runs after layout, once the refresh layout has a measured height;
            // the list then fills that height.
            val layoutParams = mRecyclerView.layoutParams as SmartRefreshLayout.LayoutParams
            layoutParams.height = mRefreshLayout.height
            mRecyclerView.layoutParams = layoutParams
        }

        mScoreListViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ScoreListViewModel::class.java)
        lifecycleScope.launch {
            // Collected in lifecycleScope; every branch below runs on the UI and changes the
            // refresh layout, the adapters or the loading dialog.
            mScoreListViewModel.scoreListUiState.collect { result ->
                when (result) {
                    is ScoreListResult.OnGetScoreListSuccess -> {
                        val totalNum = result.result.totalNum
                        val lstStuTestInfo = result.result.lstStuTestInfo
                        val isEmpty = lstStuTestInfo.isEmpty()
                        val newStuSize = lstStuTestInfo.size
                        val dataList = result.dataList
                        if (mCurrentPage == PAGE_FIRST) {
                            mRefreshLayout.setEnableRefresh(true)
                            mRefreshLayout.finishRefresh()
                            // Load more depends on whether the first page already holds
                            // everything: 20 rows of totalNum 20 means no more data, while 20 of
                            // 45 turns load more on.
                            if (newStuSize == totalNum) {
                                mRefreshLayout.setNoMoreData(true)
                                mRefreshLayout.setEnableLoadMore(false)
                            } else {
                                mRefreshLayout.setNoMoreData(false)
                                mRefreshLayout.setEnableLoadMore(true)
                            }
                            if (!isEmpty) {
                                mCurrentPage++
                                if (mRecyclerView.adapter is LoadAdapter) {
                                    mLoadAdapter.setState(SateLoader.State.STATE_OK)
                                    Global.postDelay({
                                        mAdapter.refreshData(dataList)
                                        mRecyclerView.adapter = mAdapter
                                    }, 100)
                                } else {
                                    mAdapter.refreshData(dataList)
                                }
                            } else {
                                mLoadAdapter.setState(SateLoader.State.STATE_NO_DATA)
                                if (mRecyclerView.adapter !is LoadAdapter) mRecyclerView.adapter = mLoadAdapter
                            }
                            // Registration happens at most once, because mEventCallback stays set
                            // after the first success.
                            if (mNeedAutomaticRefresh) {
                                if (null == mEventCallback) {
                                    mEventCallback = EventBus.OnEventHandleCallback { _ ->
                                        // the list is reloaded on the next onResume
                                        mIsRefreshOnReceiver = true
                                        null
                                    }
                                    EventBus.register("TARGET_Teacher_ScoreFragment", mEventCallback)
                                }
                            }
                        } else {
                            // Later pages are appended. For example, with totalNum 45, the second
                            // page brings stuCount to 40 and finishLoadMore runs; a third page of
                            // 5 reaches 45 and ends loading with no more data.
                            if (!isEmpty) mAdapter.addData(dataList)
                            if (mAdapter.stuCount == totalNum) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mRefreshLayout.finishLoadMore()
                            }
                            // An empty page leaves the page number unchanged, so the next load
                            // more asks for the same page again.
                            if (!isEmpty) mCurrentPage++
                        }
                        mIsLoading = false
                    }
                    is ScoreListResult.OnGetScoreListFailure -> {
                        // After any failure load more is off but pull to refresh stays available,
                        // so the user can retry from the top.
                        mRefreshLayout.setEnableRefresh(true)
                        mRefreshLayout.finishRefresh()
                        mRefreshLayout.setNoMoreData(false)
                        mRefreshLayout.finishLoadMore()
                        mRefreshLayout.setEnableLoadMore(false)
                        // A failed first page shows a failure or no-network placeholder, depending
                        // on connectivity; a failed later page keeps the rows and shows the
                        // message in a toast.
                        if (mCurrentPage == PAGE_FIRST) {
                            if (NetworkState.hasNetwork(requireContext().applicationContext)) {
                                mLoadAdapter.setState(SateLoader.State.STATE_FAIL)
                            } else {
                                mLoadAdapter.setState(SateLoader.State.STATE_NO_NET)
                            }
                            if (mRecyclerView.adapter !is LoadAdapter) mRecyclerView.adapter = mLoadAdapter
                        } else {
                            ToastUtil.fail(result.msg)
                        }
                        mIsLoading = false
                    }
                    is ScoreListResult.OnAdjustPassStateSuccess -> {
                        mLoading?.hide()
                        // Applies the position and target state stored when the request was made,
                        // and only when the server reports success. A rejection shows a fail toast.
                        if (result.isOk) {
                            mAdapter.adjustPassState(mAdjustPosition, mAdjustIsPass, mIsPossibleCheat)
                            ToastUtil.success(result.msg)
                        } else {
                            ToastUtil.fail(result.msg)
                        }
                    }
                    is ScoreListResult.OnAdjustPassStateFailure -> {
                        // The request itself failed, so the stored position is not applied.
                        mLoading?.hide()
                        ToastUtil.fail(result.msg)
                    }
                }
            }
        }
    }

    override fun setListener() {
        if (!mWillContinue) return

        // Item taps are worked out by hand from raw screen coordinates against child layouts,
        // because the whole row is a single touch target.
        mRecyclerView.addOnItemTouchListener(object : OnItemClickListener(mRecyclerView) {
            private val rect = Rect()
            private val location = IntArray(2)
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder, e: MotionEvent): Boolean {
                // While the placeholder is showing, the tap is not consumed.
                if (mRecyclerView.adapter is LoadAdapter) return false

                val position = viewHolder.layoutPosition
                val viewType = mAdapter.getItemViewType(position)
                val stuItem = mAdapter.getStuItem(position)
                val stuTestInfoTea = stuItem.stuTestInfoTea

                // View type 0 is the student header row; other types are test rows under that
                // student.
                if (viewType == 0) {
                    viewHolder as StudentHolder
                    val rawX = e.rawX.toInt()
                    val rawY = e.rawY.toInt()
                    // 判断点击的是否是调整
                    if (stuTestInfoTea.isCanAdject == 1 && viewHolder.layout_adjust.visibility == View.VISIBLE) {
                        viewHolder.layout_pass.getGlobalVisibleRect(rect)
                        if (rect.contains(rawX, rawY) && !stuTestInfoTea.isPassExam) {
                            adjustState(position)
                            return true
                        }
                        viewHolder.layout_un_pass.getGlobalVisibleRect(rect)
                        if (rect.contains(rawX, rawY) && stuTestInfoTea.isPassExam) {
                            adjustState(position)
                            return true
                        }
                    }
                    // 没有点击调整则判断是否点击了学生头部信息区域
                    viewHolder.layout_adjust.getLocationOnScreen(location)
                    // A tap above or below the adjust strip expands or collapses the student's
                    // tests; a tap inside the strip that hit no active button is consumed with no
                    // action.
                    if (e.rawY < location[1] || e.rawY > location[1] + viewHolder.layout_adjust.height) {
                        mAdapter.openOrCloseTask(position)
                    }
                } else {
                    val testItem = mAdapter.getTestItem(position)
                    val testResultTea = testItem.testResultTea
                    // Rows with isMarking 0 or 1, or with no positive recordId, are consumed
                    // without opening anything.
                    if (testResultTea.isMarking == 0 || testResultTea.isMarking == 1) return true
                    val recordId = testResultTea.recordId
                    if (recordId <= 0) return true
                    // 以下有recordId说明有已提交的试卷
                    if (stuTestInfoTea.taskType == 1) {
                        ToastUtil.forbid("暂不支持雅思！")
                        return true
                    }
                    val intent = Intent(requireActivity(), XTeaScoreCountActivity::class.java)
                    intent.putExtra("TestId", mTaskId)
                    intent.putExtra("PaperId", testResultTea.paperID)
                    // RecordId is passed as a string, Duration joins the room's open date and time
                    // with a space, and Ip is sent as seat name followed by the seat IP in
                    // parentheses.
                    intent.putExtra("RecordId", recordId.toString())
                    intent.putExtra("StuName", stuTestInfoTea.studentName)
                    intent.putExtra("StuID", stuTestInfoTea.studentID)
                    intent.putExtra("StuClassName", stuTestInfoTea.className)
                    intent.putExtra(
                        "Duration",
                        testResultTea.roomOpenDate + " " + testResultTea.roomOpenTime
                    )
                    intent.putExtra("Place", testResultTea.roomName)
                    intent.putExtra(
                        "Ip",
                        testResultTea.seatName + "(" + testResultTea.seatIP + ")"
                    )
                    startActivity(intent)
                }
                return true
            }
        })

        mRefreshLayout.setOnRefreshListener(OnRefreshListener {
            // Pull to refresh resets to page one; load more passes the adapter's last index as the
            // request position.
            mIsLoading = true
            loadFirstPage()
        })
        mRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            mIsLoading = true
            call(mAdapter.itemCount - 1)
        })

        findViewById<View>(R.id.v_search).setOnClickListener(this)
        findViewById<View>(R.id.iv_screen).setOnClickListener(this)
        findViewById<View>(R.id.layout_title_score).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Clicks are dropped while a load is in flight, so a filter or sort cannot change under a
        // pending request.
        if (mIsLoading) return

        val id = v.id
        when {
            id == R.id.v_search -> {
                val optionsCompat = ActivityOptionsCompat.makeClipRevealAnimation(
                    v, v.width / 2, v.height / 2, v.width, v.height
                )
                SearchScoreListActivity.launcher(requireActivity(), optionsCompat, mTaskId, mClassId)
            }
            id == R.id.iv_screen -> {
                // The dialog returns list positions, which are mapped to ids through the shared
                // track info; picking the same class and status leaves the list alone, and any
                // change reloads it.
                ScoreListScreen.getInstance(mClassId, mStuStatusCode) { classPosition, stuStatusPosition ->
                    val classId = Share.sTrackInfo.lstClass[classPosition].classId
                    val stuStatusCode = Share.sTrackInfo.lstStuStatus[stuStatusPosition].stuStatusCode
                    if (TextUtils.equals(mClassId, classId) && TextUtils.equals(mStuStatusCode, stuStatusCode)) {
                        return@getInstance
                    }
                    if (!TextUtils.equals(mClassId, classId)) mClassId = classId
                    if (!TextUtils.equals(mStuStatusCode, stuStatusCode)) mStuStatusCode = stuStatusCode
                    refresh()
                }.pop(childFragmentManager)
            }
            id == R.id.layout_title_score -> {
                val ivTitleSort = findViewById<ImageView>(R.id.iv_title_sort)
                // Successive header taps go from (sortBy 1, order 0) to (3, 0) to (3, 1) and back
                // to (3, 0), with the icon following the order; every tap reloads.
                when (mSortBy) {
                    1 -> {
                        mSortBy = 3
                        mSortOrder = 0
                        ivTitleSort.setImageResource(R.drawable.ai_tea_vector_fragment_score_list_sort_up)
                    }
                    3 -> {
                        when (mSortOrder) {
                            0 -> {
                                mSortOrder = 1
                                ivTitleSort.setImageResource(R.drawable.ai_tea_vector_fragment_score_list_sort_down)
                            }
                            1 -> {
                                mSortOrder = 0
                                ivTitleSort.setImageResource(R.drawable.ai_tea_vector_fragment_score_list_sort_up)
                            }
                        }
                    }
                }
                refresh()
            }
        }
    }

    override fun loadData() {
        if (!mWillContinue) return

        // Starts the list from the placeholder. With no network it shows the no-network state and
        // turns pull to refresh on as the way to retry; otherwise it requests the current page
        // with position -1.
        mIsRefreshOnReceiver = false
        mRecyclerView.adapter = mLoadAdapter
        // 判断有网无网
        if (!NetworkState.hasNetwork(requireContext().applicationContext)) {
            mLoadAdapter.setState(SateLoader.State.STATE_NO_NET)
            mRefreshLayout.setEnableRefresh(true)
            mIsLoading = false
            return
        }

        call(-1)
    }

    private fun refresh() {
        mIsLoading = true
        // autoRefresh starts the refresh animation, which fires the refresh listener and so
        // loadFirstPage; if it does not start, the first page is loaded directly after one second.
        if (!mRefreshLayout.autoRefresh()) Global.postDelay({ loadFirstPage() }, 1000)
    }

    private fun loadFirstPage() {
        mCurrentPage = PAGE_FIRST
        // Clearing first means the first-page response fills an empty adapter.
        mAdapter.clear()
        call(-1)
    }

    private fun call(position: Int) {
        lifecycleScope.launch {
            // The array order is page, page size, task, class, status, find condition, sort field,
            // sort order, token and a fixed "1"; position is passed along beside it.
            mScoreListViewModel.scoreListIntent.send(
                ScoreListIntent.GetScoreList(
                    arrayOf(
                        mCurrentPage.toString(),
                        PAGE_SIZE.toString(),
                        mTaskId,
                        mClassId,
                        mStuStatusCode,
                        mFindCondition,
                        mSortBy.toString(),
                        mSortOrder.toString(),
                        Constant.sToken,
                        "1"
                    ), position
                )
            )
        }
    }

    private fun adjustState(position: Int) {
        val stuItem = mAdapter.getStuItem(position)
        val stuTestInfoTea = stuItem.stuTestInfoTea
        // The target state is the opposite of the student's current pass state.
        val isPass = !stuTestInfoTea.isPassExam

        val bean = AdjuctScoreTApi()
        bean.examID = mTaskId
        bean.studentID = stuTestInfoTea.studentID
        bean.changePass = isPass
        mAdjustBean = bean

        mAdjustPosition = position
        mAdjustIsPass = isPass

        // A possibly cheating student needs confirmation, and only button 1 sends the request;
        // cancelling keeps the stored snapshot but sends nothing.
        if (stuTestInfoTea.isPossibleCheat == 1) {
            mIsPossibleCheat = true
            Tip.Builder()
                .setType(Tip.TipType.ASK)
                .setTitle("提示")
                .setMsg("考生（${stuTestInfoTea.studentName}）疑似舞弊，是否确定调整？")
                .setCancelable(true)
                .setButton("取消", "确定")
                .setListener { button -> if (button == 1) adjust() }
                .pop(childFragmentManager)
        } else {
            mIsPossibleCheat = false
            adjust()
        }
    }

    private fun adjust() {
        // The loading dialog cannot be cancelled and is kept in mLoading so both adjustment result
        // branches can hide it.
        mLoading = TipLoading.Builder().setCancelable(false).setMsg("正在调整...").setTail().pop(childFragmentManager)
        lifecycleScope.launch {
            mScoreListViewModel.scoreListIntent.send(ScoreListIntent.AdjustPassState(mAdjustBean))
        }
    }

    override fun onResume() {
        super.onResume()
        // However many events arrive while the fragment is paused, it runs only one refresh on
        // return.
        if (mIsRefreshOnReceiver) {
            mIsRefreshOnReceiver = false
            refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters with the same key and callback instance that were registered.
        mEventCallback?.run {
            EventBus.unregister("TARGET_Teacher_ScoreFragment", this)
        }
    }

    fun toTop() {
        // Scrolls only when the list has at least 5 items; with 4 or fewer nothing happens.
        if (mRecyclerView.adapter != null && (mRecyclerView.adapter?.itemCount ?: 0) >= 5) {
            mRecyclerView.smoothScrollToPosition(0)
        }
    }

}
