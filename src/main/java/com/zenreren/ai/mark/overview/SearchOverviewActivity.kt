/*
 * Searches marking tasks by name. SearchRowsActivity supplies the paging, and this screen supplies
 * the request, the row adapter and the tap handling. call sends an OverviewIntent with the current
 * page and keywords to OverviewViewModel. Its overviewUiState results go to showPage or
 * showFailure. Tapping a task that has submissions opens that task's answer-paper overview.
 */
package com.zenreren.ai.mark.overview

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.mark.overview.bean.TaskItem
import com.zenreren.ai.mark.overview.vm.OverviewIntent
import com.zenreren.ai.mark.overview.vm.OverviewResult
import com.zenreren.ai.mark.overview.vm.OverviewViewModel
import com.zenreren.ai.test.base.widget.LoadAdapter
import com.zenreren.ai.test.base.widget.OnItemClickListener
import kotlinx.coroutines.launch

/** 搜索评阅任务：按任务名称查找评阅统计里的任务。 */
class SearchOverviewActivity : SearchRowsActivity<TaskItem>() {

    companion object {
        @JvmStatic
        fun launcher(activity: Activity, options: ActivityOptionsCompat) {
            ActivityCompat.startActivity(
                activity, Intent(activity, SearchOverviewActivity::class.java), options.toBundle()
            )
        }
    }

    private lateinit var mViewModel: OverviewViewModel

    override fun initView() {
        super.initView()
        setHint("输入任务名称")
        initRows(TaskItemAdapter())
        // NewInstanceFactory builds the model through its no-argument constructor. This screen's
        // ViewModelProvider keeps the instance across configuration changes.
        mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[OverviewViewModel::class.java]
        lifecycleScope.launch {
            // The collection runs in lifecycleScope, so it stops when the screen is destroyed.
            mViewModel.overviewUiState.collect {
                if (it is OverviewResult.OnGetOverviewSuccess) {
                    showPage(it.taskInfo.tasks, it.taskInfo.total)
                } else if (it is OverviewResult.OnGetOverviewFailure) {
                    showFailure(it.msg)
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mRecyclerView.addOnItemTouchListener(object : OnItemClickListener(mRecyclerView) {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder): Boolean {
                // While the loading, empty or failure row is shown, taps are consumed and ignored,
                // because their positions do not index mAdapter's rows.
                if (mRecyclerView.adapter is LoadAdapter) return true
                val item = mAdapter.getItem(viewHolder.layoutPosition)
                // A task nobody handed in has nothing to look at.
                if (item.submitNum == 0) return false
                OverviewDataActivity.launcher(mActivity, item.taskId)
                return true
            }
        })
    }

    override fun call() {
        lifecycleScope.launch {
            // mCurrentPage is read when this runs. showPage advances it only after a non-empty
            // page, so a failed request asks for the same page again.
            mViewModel.overviewIntent.send(OverviewIntent(arrayOf("751", "753"), mCurrentPage, mKeywords))
        }
    }

    override fun getRecordName(): String = "ai_mark_search_overview"
}
