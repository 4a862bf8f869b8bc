/*
 * Shows a paged list of exam sessions for one task and lets the teacher open monitoring, the
 * testing situation or the student list for a session. Requests go to SessionListViewModel as
 * intents sent on its channel, and results come back through its sessionState flow, which initView
 * collects for the fragment's lifetime. The RecyclerView switches between LoadAdapter, a status
 * placeholder, and SessionListAdapter, which holds the rows. mCurrentPage, mNowNum and mIsLoading
 * are shared by the request side (call, refresh, pull gestures) and the result handler, which
 * advances or resets them. An event bus notice only sets a flag, and onResume turns that flag into
 * one reload.
 */
package com.zenreren.ai.test.teacher.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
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
import com.zenreren.ai.test.base.widget.TipLoading
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.bean.RoomPlanTea
import com.zenreren.ai.test.teacher.bean.session.SessionInfo
import com.zenreren.ai.test.teacher.ui.activity.ExamStuListActivity
import com.zenreren.ai.test.teacher.ui.activity.RoomMonitorActivity
import com.zenreren.ai.test.teacher.ui.activity.Share
import com.zenreren.ai.test.teacher.ui.activity.TestingSituationActivity
import com.zenreren.ai.test.teacher.ui.adapter.SessionHolder
import com.zenreren.ai.test.teacher.ui.adapter.SessionListAdapter
import com.zenreren.ai.test.teacher.ui.vm.SessionIntent
import com.zenreren.ai.test.teacher.ui.vm.SessionListViewModel
import com.zenreren.ai.test.teacher.ui.vm.SessionResult
import com.zenreren.ai.test.teacher.widget.SessionListScreen
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch

/**
 * Description: 场次列表
 */
class SessionListFragment : BaseFragment2() {

    internal lateinit var mRecyclerView: RecyclerView
    private lateinit var mTaskId: String
    private lateinit var mTaskName: String
    /**
     * Room filter sent with every request; "-1" makes the left row button open the testing
     * situation instead of monitoring, and it starts as the first room in
     * Share.sTrackInfo.lstRBInfo or empty.
     */
    private lateinit var mRoomId: String
    /**
     * When nonzero, the current room id is handed to the filter screen; it is also passed on to
     * ExamStuListActivity.
     */
    private var mSysFlag: Int = 0

    internal lateinit var mRefreshLayout: SmartRefreshLayout
    internal var mLoading: TipLoading? = null
    /**
     * True while a request is pending; onClick ignores filter taps until a session success or
     * failure clears it.
     */
    internal var mIsLoading = true
    /**
     * Date and room-state filters start empty and "-1" and are changed only by the filter screen
     * callback.
     */
    private var mDateInfo = ""
    private var mRoomState = "-1"

    internal lateinit var mSessionListViewModel: SessionListViewModel
    internal lateinit var mLoadAdapter: LoadAdapter
    internal lateinit var mAdapter: SessionListAdapter

     /**
      * Next page to request; it moves forward only when a page returns at least one row, so an
      * empty page is asked for again on the next load more.
      */
     internal var mCurrentPage = PAGE_FIRST
    /**
     * Rows received so far, compared with totalNum to detect the end; with totalNum 45, pages of
     * 20, 20 and 5 give 45 and stop load more.
     */
    internal var mNowNum = 0
    internal var mEventCallback: EventBus.OnEventHandleCallback? = null
    /**
     * Set by the event bus callback and consumed by onResume or loadData.
     */
    internal var mIsRefreshOnReceiver = false

    companion object {
        private const val PAGE_FIRST = 1
        private const val PAGE_SIZE = 20
    }

    /**
     * Without arguments mWillContinue becomes false, and the other hooks return early.
     */
    override fun initData() {
        arguments?.let {
            mTaskId = it.getString("TaskId") ?: ""
            mTaskName = it.getString("TaskName") ?: ""
            mSysFlag = it.getInt("SysFlag", 0)
        } ?: run {
            mWillContinue = false
        }
        if (!mWillContinue) return
        // lstRBInfo must be non-null here or '!!' throws; only its first entry is read.
        val lstRBInfo = Share.sTrackInfo.lstRBInfo!!
        mRoomId = if (lstRBInfo.isNotEmpty()) lstRBInfo[0].roomID!! else ""
    }

    override fun getLayoutId(): Int = R.layout.ai_tea_fragment_session_list

    override fun findView() {
        mRefreshLayout = findViewById(R.id.srl)
        mRecyclerView = findViewById(R.id.rv)
    }

    override fun initView() {
        if (!mWillContinue) return
        // Both gestures stay off until the first page result turns them on, so neither can fire
        // before the initial load.
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setEnableAutoLoadMore(false)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter= SessionListAdapter()
        mLoadAdapter = LoadAdapter()//设置自己的背景色
        mLoadAdapter.setNoBgColor(true)

        // Posted so that the refresh layout has a measured height; the list is given that full
        // height so the placeholder fills the area.
        mRefreshLayout.post {
            val params = mRecyclerView.layoutParams as SmartRefreshLayout.LayoutParams

            params.height = mRefreshLayout.height
            mRecyclerView.layoutParams = params
        }

        mSessionListViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            SessionListViewModel::class.java
        )
        // The collector runs in lifecycleScope, so every result below is handled on this fragment
        // until it is destroyed.
        lifecycleScope.launch {
            mSessionListViewModel.sessionState.collect {
                when (it) {
                    is SessionResult.OnSessionInfoSuccess -> {
                        //刷新标题的场次数量
                        val totalNum = it.info.totalNum
                        val lstERS = it.info.lstERS
                        val isNullOrEmpty = lstERS.isEmpty()
                        val size = lstERS.size
                        val sessionInfos = it.sessions
                        // A page-one result resets the count to this page's size instead of adding
                        // to it.
                        if (mCurrentPage == PAGE_FIRST) {
                            mRefreshLayout.setEnableRefresh(true)
                            mRefreshLayout.finishRefresh()
                            mNowNum = size
                            // If page one already holds everything, for example 8 of 8, load more
                            // is disabled; otherwise it is enabled.
                            if (mNowNum == totalNum) {
                                mRefreshLayout.setNoMoreData(true)
                                mRefreshLayout.setEnableLoadMore(false)
                            } else {
                                mRefreshLayout.setNoMoreData(false)
                                mRefreshLayout.setEnableLoadMore(true)
                            }
                            if (!isNullOrEmpty) {
                                mCurrentPage++
                                if (mRecyclerView.adapter is LoadAdapter) {
                                    mLoadAdapter.setState(SateLoader.State.STATE_OK)
                                    Global.postDelay({
                                        mAdapter.refreshData(sessionInfos)
                                        mRecyclerView.adapter = mAdapter
                                    }, 100L)
                                } else {
                                    mAdapter.refreshData(sessionInfos)
                                }
                            } else {
                                // An empty first page shows the no-data placeholder.
                                mLoadAdapter.setState(SateLoader.State.STATE_NO_DATA)
                                if (mRecyclerView.adapter !is LoadAdapter) {
                                    mRecyclerView.adapter = mLoadAdapter
                                }
                            }
                            // The callback is registered once per fragment and only sets the flag,
                            // so a notice never reloads while the page is hidden.
                            if (mEventCallback == null) {
                                // 收到刷新通知后，在页面恢复时重新加载
                                mEventCallback = EventBus.OnEventHandleCallback {
                                    mIsRefreshOnReceiver = true
                                    null
                                }
                                EventBus.register(
                                    "TARGET_Teacher_RoomTestingFragment",
                                    mEventCallback
                                )
                            }
                        } else {
                            // Later pages are appended to the existing rows, and load more
                            // finishes with or without more data.
                            if (!isNullOrEmpty) {
                                mAdapter.addData(sessionInfos)
                            }
                            mNowNum += size
                            if (mNowNum == totalNum) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mRefreshLayout.finishLoadMore()
                            }
                            if (!isNullOrEmpty) {
                                mCurrentPage++
                            }
                        }
                        setSessionNumber(totalNum)
                        mIsLoading = false
                    }
                    is SessionResult.OnSessionInfoFailure->{
                        // Any failure re-enables pull-refresh and disables load more, so the user
                        // can retry from page one.
                        mRefreshLayout.setEnableRefresh(true)
                        mRefreshLayout.finishRefresh()
                        mRefreshLayout.setNoMoreData(false)
                        mRefreshLayout.finishLoadMore()
                        mRefreshLayout.setEnableLoadMore(false)
                        // On page one the placeholder shows failure or no network, depending on
                        // connectivity; on later pages the rows stay and only a toast appears.
                        if (mCurrentPage == PAGE_FIRST) {
                            if (NetworkState.hasNetwork(
                                    requireContext().applicationContext
                                )
                            ) {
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
                    is SessionResult.OnGetTestMonitorSuccess->{
                        // Hides the dialog that openMonitor showed before opening the monitor
                        // screen.
                        mLoading?.let { loading->
                            loading.hide()
                        }
                        val roomState = it.roomState
                        var title = ""
                        val testMonitor = it.testMonitor
                        val roomName: String = testMonitor.roomName
                        // State 1 gives "<roomName>-考场监控", state 2 the 回放 variant, and any other
                        // state an empty title.
                        when (roomState) {
                            1 -> {
                                title = "$roomName-考场监控"
                            }
                            2 -> {
                                title = "$roomName-考场监控回放"
                            }
                            else -> {}
                        }
                        RoomMonitorActivity.open(activity, it.urls, title, false)
                    }
                    is SessionResult.OnGetTestMonitorFailure->{
                        mLoading?.let {loading->
                            loading.hide()
                        }
                        ToastUtil.fail(it.msg)
                    }
                }
            }
        }
    }

    override fun setListener() {
        if (!mWillContinue) return
        // Decides which row button was hit by comparing raw screen coordinates with each button's
        // on-screen rect.
        mRecyclerView.addOnItemTouchListener(object : OnItemClickListener(mRecyclerView) {

            // Reused for every touch to avoid allocating a Rect per event.
            private val rect = Rect()

            override fun onItemClick(viewHolder: RecyclerView.ViewHolder, e: MotionEvent): Boolean {
                // Taps on the status placeholder are not consumed.
                if (mRecyclerView.adapter is LoadAdapter) return false
                val layoutPosition: Int = viewHolder.layoutPosition
                if (mAdapter.getItemViewType(layoutPosition) == 0) { //标题不处理该事件
                    return false
                }
                val holder = viewHolder as SessionHolder
                // Rows with both buttons hidden let the touch pass.
                if (holder.tv_btn_left.visibility != View.VISIBLE && holder.tv_btn_right.visibility != View.VISIBLE) return false
                val sessionInfo = mAdapter.getItem(layoutPosition) as SessionInfo
                val roomPlan = sessionInfo.roomPlanTea
                val examId = roomPlan.roomPlanID
                val roomState = roomPlan.roomState
                //查看考试情况
                val isLook = "-1" == mRoomId
                val x = e.rawX.toInt()
                val y = e.rawY.toInt()
                if (holder.tv_btn_left.visibility == View.VISIBLE) {
                    // The global visible rect is in screen coordinates, which matches rawX and
                    // rawY.
                    holder.tv_btn_left.getGlobalVisibleRect(rect)
                    if (rect.contains(x, y)) {
                        if (isLook) {
                            lookTestingSituation(roomPlan!!)
                        } else {
                            openMonitor(examId!!, roomState)
                        }
                        return true
                    }
                }
                if (holder.tv_btn_right.visibility == View.VISIBLE) {
                    holder.tv_btn_right.getGlobalVisibleRect(rect)
                    if (rect.contains(x, y)) {
                        // The right button always opens the student list, whatever the room filter
                        // is.
                        ExamStuListActivity.launcher(
                            requireActivity(),
                            mSysFlag,
                            mTaskId,
                            examId!!
                        ) //跳转至学生列表界面
                        return true
                    }
                }
                return false
            }
        })
        // Pull-refresh restarts from page one, while load more requests mCurrentPage.
        mRefreshLayout.setOnRefreshListener{
            mIsLoading = true
            loadFirstPage()
        }
        mRefreshLayout.setOnLoadMoreListener {
            mIsLoading = true
            call()
        }
        findViewById<View>(R.id.iv_screen).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (mIsLoading) return
        //筛选
        if (v.id == R.id.iv_screen) {
            // The current room is offered to the filter screen only when mSysFlag is nonzero.
            val roomId = if (mSysFlag != 0) mRoomId else null
            val sessionListScreen =
                SessionListScreen.getInstance(roomId, mDateInfo, mRoomState) { roomIndex, dateIndex, stateIndex ->
                    val roomSize: Int = Share.sTrackInfo.lstRBInfo.size
                    // A room index past the end of lstRBInfo keeps the current room; with 3 rooms,
                    // index 3 keeps mRoomId.
                    val roomId: String =
                        if (roomIndex < roomSize) Share.sTrackInfo.lstRBInfo[roomIndex].roomID else mRoomId
                    val date = Share.sTrackInfo.lstDate[dateIndex].value
                    val state: String =
                        Share.sTrackInfo.lstState[stateIndex].roomStateCode.toString()
                    // If all three selections are unchanged, nothing reloads.
                    if (TextUtils.equals(mRoomId, roomId)
                        && TextUtils.equals(mDateInfo, date)
                        && TextUtils.equals(mRoomState, state)
                    ) return@getInstance
                    if (!TextUtils.equals(mRoomId, roomId)) mRoomId = roomId
                    if (!TextUtils.equals(mDateInfo, date)) mDateInfo = date
                    if (!TextUtils.equals(mRoomState, state)) mRoomState = state
                    refresh()
                }
            sessionListScreen.pop(childFragmentManager)
        }
    }

    /**
     * Starts on the placeholder; without network it shows no-net and enables pull-refresh as the
     * retry path instead of sending a request.
     */
    override fun loadData() {
        if (!mWillContinue) return
        // A fresh load makes any pending notice flag redundant.
        mIsRefreshOnReceiver = false
        mRecyclerView.adapter = mLoadAdapter
        if (!NetworkState.hasNetwork(requireContext().applicationContext)) {
            mLoadAdapter.setState(SateLoader.State.STATE_NO_NET)
            mRefreshLayout.setEnableRefresh(true)
            mIsLoading = false
            return
        }
        call()
    }


    /**
     * When autoRefresh starts the refresh animation, the refresh listener loads page one; when it
     * returns false, page one is loaded directly after 1000 ms.
     */
    internal fun refresh() {
        mIsLoading = true
        var delay = true
        if (mRefreshLayout.autoRefresh()) {
            delay = false
        }
        if (delay) {
            Global.postDelay({ loadFirstPage() }, 1000L)
        }
    }

    private fun call() {
        // The send is suspending, so it runs in a coroutine; the order of the parameters is the
        // order the request expects: page size, page, room, token, date, state, task.
        lifecycleScope.launch {
            val parameters = arrayOf(
                PAGE_SIZE.toString(),
                mCurrentPage.toString(),
                mRoomId,
                Constant.sToken, mDateInfo, mRoomState, mTaskId
            )
            val isDashboardRoom = "-1" == mRoomId
            mSessionListViewModel.sessionIntent.send(
                SessionIntent.GetSessionInfo(
                    parameters,
                    isDashboardRoom
                )
            )
        }

    }

    /**
     * Rows are cleared before the request, so page one replaces them rather than being appended.
     */
    private fun loadFirstPage() {
        mCurrentPage = PAGE_FIRST
        mAdapter.clear()
        call()
    }

    /**
     * 设置场次数量
     *
     * @param taskNumber 该考试的考试场次数量
     */
    internal fun setSessionNumber(taskNumber: Int) {
        val view= findViewById<TextView>(R.id.tv_item_num)
        if (taskNumber == 0) {
            view.text = "暂无场次"
        } else {
            val span = SpannableString(taskNumber.toString())
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#0099ff")),
                0,
                span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val builder = SpannableStringBuilder()
            builder.append("共").append(span)
                .append("场次")
            view.text = builder
        }
    }


    /**
     * IsTesting is true only for room state 1, and Duration is built as "openDate startTime -
     * endTime".
     */
    private fun lookTestingSituation(roomPlanTea: RoomPlanTea) {
        val intent = Intent(requireActivity(), TestingSituationActivity::class.java)
        val openDate: String = roomPlanTea.openDate
        val roomState = roomPlanTea.roomState
        val time = roomPlanTea.openDate + " " + roomPlanTea.startTime + " - " + roomPlanTea.endTime
        intent.putExtra("TestId", mTaskId)
        //场次的日期
        intent.putExtra("OutSiteTime", openDate)
        intent.putExtra("TaskName", mTaskName)
        intent.putExtra("IsTesting", roomState == 1)
        intent.putExtra("Duration", time)
        startActivity(intent)
    }


    /**
     * The non-cancelable dialog is kept in mLoading so that either monitor result can hide it.
     */
    private fun openMonitor(roomPlanId: String, roomState: Int) {
        mLoading = TipLoading.Builder().setCancelable(false)
            .setMsg("正在加载...").setTail()
            .pop(childFragmentManager)
        lifecycleScope.launch {
            mSessionListViewModel.sessionIntent.send(
                SessionIntent.GetTestMonitor(arrayOf(roomPlanId), roomState)
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // Set by the event callback and cleared here and by loadData(), so one received notice
        // causes one refresh on return.
        if (mIsRefreshOnReceiver) {
            mIsRefreshOnReceiver = false
            refresh()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if the page-one handler registered a callback.
        mEventCallback?.let {
            EventBus.unregister("TARGET_Teacher_RoomTestingFragment", it)
        }
    }

    /**
     * 回到顶部
     */
    fun toTop() {
        // Counts whichever adapter is attached, placeholder included, and scrolls only when there
        // are at least 5 items.
        val adapter = mRecyclerView.adapter
        if (adapter != null) {
            val count = mRecyclerView.adapter?.itemCount ?: 0
            if (count >= 5) {
                mRecyclerView.smoothScrollToPosition(0)
            }
        }
    }
}
