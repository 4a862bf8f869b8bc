/*
 * Searches one task's student scores within a class and shows them in a paged list that loads 20
 * rows at a time, and lets the teacher flip a student between passed and not passed or open a
 * score detail screen. Typed keywords go through loadDataFirstPage, then autoRefresh, onRefresh,
 * loadFirstPage and call, which sends a request to ScoreListViewModel. Results come back through
 * the flow collected in initView, which fills ScoreListAdapter or swaps in LoadAdapter for the
 * empty, fail and no-network states. mCurrentPage is the shared paging cursor: reset before each
 * first page, advanced only by non-empty results. The adjustment flow stores the target row in
 * fields that the success branch reads later.
 */
package com.zenreren.ai.test.teacher.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.ai.test.base.base.BaseSearchActivity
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
import com.zenreren.ai.test.teacher.bean.StuTestInfoTea
import com.zenreren.ai.test.teacher.ui.adapter.ScoreListAdapter
import com.zenreren.ai.test.teacher.ui.adapter.StudentHolder
import com.zenreren.ai.test.teacher.ui.vm.ScoreListIntent
import com.zenreren.ai.test.teacher.ui.vm.ScoreListResult
import com.zenreren.ai.test.teacher.ui.vm.ScoreListViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * description：搜索成绩组件
 */
class SearchScoreListActivity : BaseSearchActivity() {
    companion object {
        // 每页大小
        private const val PAGE_SIZE = 20
        // 第一页
        private const val PAGE_FIRST = 1

        /**
         * Starts this screen with the task and class ids as extras; the transition options are
         * used only on API 23 and above, and below that the activity starts without them.
         */
        @JvmStatic
        fun launcher(
            activity: Activity,
            options: ActivityOptionsCompat,
            taskId: String,
            classId: String
        ) {
            val intent = Intent(activity, SearchScoreListActivity::class.java)
            intent.putExtra("TaskId", taskId)
            intent.putExtra("ClassId", classId)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ActivityCompat.startActivity(activity, intent, options.toBundle())
            else activity.startActivity(intent)
        }
    }

    // 考试id
    private lateinit var mTaskId: String

    // 班级id
    private lateinit var mClassId: String

    // 考试状态
    private var mStuStatusCode = "-1"

    // 查询条件
    private var mFindCondition = ""

    // 排序列
    private val mSortBy = 1

    // 排序规则
    private var mSortOrder = 0

    // 是否有作弊嫌疑
    private var mIsPossibleCheat = false

    // 当前页
    var mCurrentPage = PAGE_FIRST

    // 记录待调整的考生及调整后的状态
    private lateinit var mAdjustBean: AdjuctScoreTApi
    var mAdjustPosition = 0
    var mAdjustIsPass = false

    var mLoading: TipLoading? = null

    lateinit var mTitleView: View

    lateinit var mAdapter: ScoreListAdapter

    lateinit var mLoadAdapter: LoadAdapter

    // VM
    private lateinit var mScoreListViewModel: ScoreListViewModel

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty string, so the lateinit ids are always set once an
        // intent exists and call() cannot hit an uninitialised field.
        intent?.also {
            mTaskId = it.getStringExtra("TaskId") ?: ""
            mClassId = it.getStringExtra("ClassId") ?: ""
        }
    }

    override fun findView() {
        super.findView()
        // 加载吸附效果
        val linearLayout = mRefreshLayout.parent as LinearLayout
        // The header is inflated against the LinearLayout so it gets that parent's layout params,
        // but is not attached yet. The cast above throws if the refresh layout's parent is not a
        // LinearLayout.
        mTitleView = layoutInflater.inflate(
            R.layout.ai_tea_fragment_score_list_title,
            linearLayout, false
        )
        // 隐藏排序按钮
        mTitleView.findViewById<View>(R.id.iv_title_sort).visibility = View.GONE
        mTitleView.also {
            // Inserting at the refresh layout's own index puts the header directly above the list,
            // outside the scrolling area; it stays hidden until a successful load.
            val index = linearLayout.indexOfChild(mRefreshLayout)
            linearLayout.addView(it, index)
            it.visibility = View.GONE
        }
    }

    override fun initView() {
        super.initView()
        setHint("输入姓名、得分")
        mAdapter = ScoreListAdapter()
        mLoadAdapter = LoadAdapter()
        mRecyclerView.adapter = mAdapter
        // 初始化 ViewModel
        mScoreListViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            ScoreListViewModel::class.java
        )
        // This collection runs for as long as lifecycleScope lives, so every later result from the
        // ViewModel, including adjustment results, arrives through this one `when`.
        lifecycleScope.launch {
            mScoreListViewModel.scoreListUiState.collect(object : FlowCollector<ScoreListResult> {
                override suspend fun emit(value: ScoreListResult) {
                    when (value) {
                        is ScoreListResult.OnGetScoreListSuccess -> {
                            val totalNum = value.result.totalNum
                            val lstStuTestInfo = value.result.lstStuTestInfo
                            val empty = lstStuTestInfo.isEmpty()
                            val size = lstStuTestInfo.size
                            val dataList = value.dataList
                            // The first-page branch also re-enables pull-to-refresh and ends the
                            // refresh animation started by autoRefresh.
                            if (mCurrentPage == PAGE_FIRST) {
                                mRefreshLayout.setEnableRefresh(true)
                                mRefreshLayout.finishRefresh()
                                // 当返回的总个数等于 totalNum
                                if (size == totalNum) {
                                    // 显示 没有更多数据
                                    mRefreshLayout.setNoMoreData(true)
                                    mRefreshLayout.setEnableLoadMore(false)
                                } else {
                                    mRefreshLayout.setNoMoreData(false)
                                    mRefreshLayout.setEnableLoadMore(true)
                                }
                                if (!empty) {
                                    // The page advances only when rows came back, so the next
                                    // load-more asks for page 2 and not page 1 again.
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
                                    // An empty first page shows the no-data placeholder instead of
                                    // an empty list.
                                    mLoadAdapter.setState(SateLoader.State.STATE_NO_DATA)
                                    if (mRecyclerView.adapter !is LoadAdapter) {
                                        mRecyclerView.adapter = mLoadAdapter
                                    }
                                }
                            } else {
                                // For later pages, rows are appended, and the end is detected from
                                // the adapter's student count. With totalNum 45, pages of 20 give
                                // 20, 40 and then 45, so the third page finishes with no more
                                // data.
                                if (!empty) {
                                    mAdapter.addData(dataList)
                                }
                                if (mAdapter.stuCount == totalNum) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    mRefreshLayout.finishLoadMore()
                                }
                                if (!empty) mCurrentPage++
                            }
                            // The header is shown after every success, even an empty one.
                            mTitleView.visibility = View.VISIBLE
                        }
                        is ScoreListResult.OnGetScoreListFailure -> {
                            // A failure ends any refresh or load-more in progress and disables
                            // load-more, whichever page was requested.
                            mRefreshLayout.setEnableRefresh(true)
                            mRefreshLayout.finishRefresh()

                            mRefreshLayout.setNoMoreData(false)
                            mRefreshLayout.finishLoadMore()
                            mRefreshLayout.setEnableLoadMore(false)

                            // Only a first-page failure replaces the list with a placeholder,
                            // picked by network availability. A later page keeps the rows already
                            // shown and only toasts the message.
                            if (mCurrentPage == PAGE_FIRST) {
                                if (NetworkState.hasNetwork(applicationContext)) {
                                    // 有网展示 失败
                                    mLoadAdapter.setState(SateLoader.State.STATE_FAIL)
                                } else {
                                    // 没有网络的时候，显示"没网络"页面
                                    mLoadAdapter.setState(SateLoader.State.STATE_NO_NET)
                                }
                                if (mRecyclerView.adapter !is LoadAdapter) {
                                    mRecyclerView.adapter = mLoadAdapter
                                }
                            } else {
                                ToastUtil.fail(value.msg)
                            }
                        }
                        is ScoreListResult.OnAdjustPassStateSuccess -> {
                            // Hides the non-cancelable dialog that adjust() popped.
                            mLoading?.hide()
                            if (value.isOk) {
                                // The row, new state and cheat flag come from the fields that
                                // adjustState wrote, not from the result itself.
                                mAdapter.adjustPassState(
                                    mAdjustPosition,
                                    mAdjustIsPass,
                                    mIsPossibleCheat
                                )
                                ToastUtil.success(value.msg)
                            } else {
                                ToastUtil.fail(value.msg)
                            }
                        }
                        is ScoreListResult.OnAdjustPassStateFailure -> {
                            mLoading?.hide()
                            ToastUtil.fail(value.msg)
                        }
                    }
                }
            })
        }
    }

    override fun setListener() {
        super.setListener()
        // The rect and location buffers are reused on every tap.
        mRecyclerView.addOnItemTouchListener(object : OnItemClickListener(mRecyclerView) {
            private val rect = Rect()

            private val location = IntArray(2)

            override fun onItemClick(viewHolder: RecyclerView.ViewHolder, e: MotionEvent): Boolean {
                // While a placeholder adapter is showing, taps are not consumed.
                if (mRecyclerView.adapter is LoadAdapter) return false
                val position = viewHolder.layoutPosition
                val itemViewType: Int = mAdapter.getItemViewType(position)
                val stuTestInfoTea = mAdapter.getStuItem(position).stuTestInfoTea
                // View type 0 is a student row. Any other type is a test-result row, handled in
                // the else branch.
                if (itemViewType == 0) {
                    run {
                        (viewHolder as StudentHolder).apply {
                            // The pass and fail buttons react only when the student is adjustable
                            // (flag value 1) and the adjust panel is currently expanded.
                            val isCanAdjust = stuTestInfoTea.isCanAdject() == 1
                            val adjustVisibility = layout_adjust.visibility == View.VISIBLE
                            val x = e.rawX.toInt()
                            val y = e.rawY.toInt()
                            if (isCanAdjust && adjustVisibility) {
                                // 考生调整通过
                                layout_pass.apply {
                                    // The button's on-screen rectangle is compared with the raw
                                    // screen coordinates of the tap, so scrolling does not skew
                                    // the hit test.
                                    getGlobalVisibleRect(rect)
                                    if (rect.contains(x, y)) {
                                        // Tapping the state the student already holds does nothing
                                        // here and falls through to the expand/collapse check
                                        // below.
                                        if (!stuTestInfoTea.isPassExam) {
                                            adjustState(position)
                                            return true
                                        }
                                    }
                                }
                                // 考生调整不通过
                                layout_un_pass.apply {
                                    getGlobalVisibleRect(rect)
                                    if (rect.contains(x, y)) {
                                        if (stuTestInfoTea.isPassExam) {
                                            adjustState(position)
                                            return true
                                        }
                                    }
                                }
                            }
                            // The panel's screen top and its height give a vertical band. Taps
                            // inside that band never toggle the row, so a missed button press does
                            // not collapse the panel.
                            layout_adjust.getLocationOnScreen(location)
                            val rawY = e.rawY
                            // 点击调整区域以外时才展开或收起
                            if (rawY < location[1] || rawY > location[1] + layout_adjust.height) {
                                mAdapter.openOrCloseTask(position)
                            }
                        }
                    }
                } else {
                    val testResultTea = mAdapter.getTestItem(position).testResultTea
                    val isMarking = testResultTea.isMarking
                    // Only results whose marking flag is neither 0 nor 1 open the detail screen;
                    // other results consume the tap with no action.
                    if (isMarking != 0 && isMarking != 1) {
                        val recordId = testResultTea.recordId
                        // A result without a positive record id has nothing to show, so the tap is
                        // consumed silently.
                        if (recordId <= 0) return true
                        // 当前不支持雅思模式点击
                        if (stuTestInfoTea.taskType == 1) {
                            ToastUtil.forbid("暂不支持雅思！")
                            return true
                        }
                        // 查看考生成绩详情
                        startActivity(
                            Intent(
                                mActivity,
                                XTeaScoreCountActivity::class.java
                            ).apply {
                                putExtra("TestId", mTaskId)
                                putExtra("PaperId", testResultTea.paperID)
                                putExtra("RecordId", recordId.toString())
                                putExtra("StuName", stuTestInfoTea.studentName)
                                putExtra("StuID", stuTestInfoTea.studentID)
                                putExtra("StuClassName", stuTestInfoTea.className)
                                putExtra("Duration", "${testResultTea.roomOpenDate} ${testResultTea.roomOpenTime}")
                                putExtra("Place", testResultTea.roomName)
                                putExtra("Ip", "${testResultTea.seatName}(${testResultTea.seatIP})")
                            })
                    }
                }
                // Every other tap on a real row is consumed.
                return true
            }
        })

    }

    /**
     * Stores the new keywords. autoRefresh leads to onRefresh and loadFirstPage, so page 1 is
     * fetched with this condition, and the header is hidden until the results arrive.
     */
    override fun loadDataFirstPage(keywords: String) {
        mFindCondition = keywords
        mRefreshLayout.setEnableRefresh(true)
        mRefreshLayout.autoRefresh()
        mTitleView.visibility = View.GONE
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadFirstPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Passes the adapter's last position along with the request; the first-page load passes -1
        // instead.
        val index = mAdapter.itemCount - 1
        call(index)
    }

    // 拉取第一页数据
    private fun loadFirstPage() {
        // Resets the page and empties the adapter before the request, so results are never
        // appended to an older search.
        mCurrentPage = PAGE_FIRST
        mAdapter.clear()
        call(-1)
    }

    /**
     * 获取成绩列表
     */
    private fun call(index: Int) {
        lifecycleScope.launch {
            // The array is positional, so its order must match what the ViewModel expects. The
            // last entry is the fixed role value "1".
            val parameter = arrayOf(
                // 页码
                mCurrentPage.toString(),
                // 页大小
                PAGE_SIZE.toString(),
                // 考试id
                mTaskId,
                // 班级id
                mClassId,
                // 考试状态
                mStuStatusCode,
                // 查询条件
                mFindCondition,
                // 排序列
                mSortBy.toString(),
                // 排序规则
                mSortOrder.toString(),
                // token
                Constant.sToken,
                // 考试角色
                "1"
            )
            mScoreListViewModel.scoreListIntent.send(ScoreListIntent.GetScoreList(parameter, index))
        }
    }

    private fun adjustState(position: Int) {
        val studentInfo: StuTestInfoTea = mAdapter.getStuItem(position).stuTestInfoTea
        // The requested state is always the opposite of the student's current pass state.
        val changePass = !studentInfo.isPassExam
        mAdjustBean = AdjuctScoreTApi().apply {
            setExamID(mTaskId)
            setStudentID(studentInfo.studentID)
            setChangePass(changePass)
        }
        // Position and new state are saved here because the success branch in initView needs them
        // once the asynchronous result comes back.
        mAdjustPosition = position
        mAdjustIsPass = changePass
        // A student marked as a possible cheat (value 1) first gets a confirmation dialog. Only
        // the second button, index 1, goes on to adjust; cancelling leaves everything unchanged.
        if (studentInfo.isPossibleCheat == 1) {
            mIsPossibleCheat = true
            Tip.Builder().setType(Tip.TipType.ASK).setTitle("提示")
                .setMsg("考生（${studentInfo.studentID}）疑似舞弊，是否确定调整？")
                .setCancelable(true).setButton("取消", "确定")
                .setListener {
                    if (it == 1) adjust()
                }.pop(supportFragmentManager)
        } else {
            mIsPossibleCheat = false
            adjust()
        }
    }

    // 调整
    private fun adjust() {
        // The loading dialog cannot be cancelled, so the user cannot start another adjustment
        // until a result branch hides it.
        mLoading = TipLoading.Builder().setCancelable(false).setMsg("正在调整...").setTail()
            .pop(supportFragmentManager)
        lifecycleScope.launch {
            mScoreListViewModel.scoreListIntent.send(ScoreListIntent.AdjustPassState(mAdjustBean))
        }
    }

    override fun getRecordName(): String {
        // The fully qualified class name is hard-coded, so renaming or moving the class does not
        // update this value.
        return "com.zenreren.ai.test.teacher.ui.activity.SearchScoreListActivity"
    }
}
