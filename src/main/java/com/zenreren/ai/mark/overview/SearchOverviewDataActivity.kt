/*
 * Searches one task's answer papers by student name while keeping the overview's state and class
 * filters. initData reads the task id and both filters from the launching Intent. Every page
 * request in call carries them together with the keywords, the current page and a fixed page size.
 * Results from OverviewDataViewModel go to showPage or showFailure. Tapping a row opens that
 * student's marking detail for this task.
 */
package com.zenreren.ai.mark.overview

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.mark.overview.vm.OverviewDataIntent
import com.zenreren.ai.mark.overview.vm.OverviewDataResult
import com.zenreren.ai.mark.overview.vm.OverviewDataViewModel
import com.zenreren.ai.mark.track.TrackDataDetailActivity
import com.zenreren.ai.mark.track.bean.StuUnit
import com.zenreren.ai.mark.track.call.GetStuMarkDetail
import com.zenreren.ai.test.base.widget.LoadAdapter
import com.zenreren.ai.test.base.widget.OnItemClickListener
import kotlinx.coroutines.launch

/** 搜索学生答卷：在一个任务的答卷里按学生姓名查找，沿用数据总览的筛选。 */
class SearchOverviewDataActivity : SearchRowsActivity<StuUnit>() {

    companion object {
        /**
         * This is the number of rows asked for per page. showPage stops loading more once the
         * adapter holds the reported total. For example, a total of 45 arrives as pages of 20, 20
         * and 5.
         */
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun launcher(
            activity: Activity, options: ActivityOptionsCompat, taskId: String,
            stuMarkStateId: String, classId: String
        ) {
            val intent = Intent(activity, SearchOverviewDataActivity::class.java)
            // These extra keys must match the ones initData reads back.
            intent.putExtra("TaskId", taskId)
            intent.putExtra("StuMarkStateId", stuMarkStateId)
            intent.putExtra("ClassId", classId)
            ActivityCompat.startActivity(activity, intent, options.toBundle())
        }
    }

    private var mTaskId = ""
    private var mStuMarkStateId = ""
    private var mClassId = ""
    private lateinit var mViewModel: OverviewDataViewModel

    override fun initData() {
        super.initData()
        // A missing extra falls back to an empty string, so the screen still opens and sends
        // requests with that value.
        mTaskId = intent.getStringExtra("TaskId") ?: ""
        mStuMarkStateId = intent.getStringExtra("StuMarkStateId") ?: ""
        mClassId = intent.getStringExtra("ClassId") ?: ""
    }

    override fun initView() {
        super.initView()
        setHint("输入学生姓名")
        initRows(DataAdapter())
        // Each search screen gets its own OverviewDataViewModel, held across configuration
        // changes.
        mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[OverviewDataViewModel::class.java]
        lifecycleScope.launch {
            mViewModel.overviewDataUiState.collect {
                if (it is OverviewDataResult.OnGetStuMarkDetailSuccess) {
                    showPage(it.result.stuPapers, it.result.total)
                } else if (it is OverviewDataResult.OnGetStuMarkDetailFailure) {
                    showFailure(it.msg)
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mRecyclerView.addOnItemTouchListener(object : OnItemClickListener(mRecyclerView) {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder): Boolean {
                // Taps on the loading or state row are swallowed, since getItem would index
                // mAdapter's rows with their positions.
                if (mRecyclerView.adapter is LoadAdapter) return true
                val stuUnit = mAdapter.getItem(viewHolder.layoutPosition)
                // The task id comes from the Intent; the student and paper ids come from the
                // tapped row.
                TrackDataDetailActivity.start(mActivity, mTaskId, stuUnit.stuId, stuUnit.paperId)
                return true
            }
        })
    }

    override fun call() {
        // A new Param is built for each request, so it carries the page and keywords current at
        // the time of this call.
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
