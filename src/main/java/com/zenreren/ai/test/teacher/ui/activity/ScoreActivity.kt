/*
 * Loads one exam task's filters through TrackViewModel and stores them in Share.sTrackInfo. Only
 * then does it show one of five pages in a single container, chosen by a row of tab labels.
 * Requests go to the view model as TrackIntent messages, and answers come back as TrackResult
 * states collected in initView. Finishing the marking triggers a full reload, which rebuilds the
 * current page so that it reads the new filters.
 */
package com.zenreren.ai.test.teacher.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenreren.ai.test.base.base.BaseTitleActivity
import com.zenreren.ai.test.base.lib.NetworkState
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.widget.SateLoader
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.ui.fragment.PaperAnalysisFragment
import com.zenreren.ai.test.teacher.ui.fragment.ScoreCountFragment
import com.zenreren.ai.test.teacher.ui.fragment.ScoreListFragment
import com.zenreren.ai.test.teacher.ui.fragment.ScoreVsFragment
import com.zenreren.ai.test.teacher.ui.fragment.SessionListFragment
import com.zenreren.ai.test.teacher.ui.vm.TrackIntent
import com.zenreren.ai.test.teacher.ui.vm.TrackResult
import com.zenreren.ai.test.teacher.ui.vm.TrackViewModel
import kotlinx.coroutines.launch

/**
 * The score screens of one exam task (opened from the teacher's task list with TaskId, TaskName
 * and SysID): the task's filters are loaded first (Share.sTrackInfo), then its pages open, one tab
 * each: score count, score list, class comparison, paper analysis and sessions.
 */
class ScoreActivity : BaseTitleActivity() {

    private lateinit var mTaskId: String
    private var mTaskName = ""
    private lateinit var mTrackViewModel: TrackViewModel
    private lateinit var mTabs: Array<TextView>
    /**
     * This is -1 until the first page is shown; after that it is the index into mTabs of the page
     * on screen.
     */
    private var mCurrentTab = -1
    /** Whether this task's filters are in Share.sTrackInfo: the pages open only then. */
    private var mTrackLoaded = false

    override fun initData() {
        mTaskId = intent.getStringExtra("TaskId") ?: ""
        mTaskName = intent.getStringExtra("TaskName") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.ai_tea_activity_score

    override fun initView() {
        super.initView()
        setTitleTv(if (mTaskName.isEmpty()) "考试成绩" else mTaskName)
        mTabs = arrayOf(
            findViewById(R.id.tv_tab_count), findViewById(R.id.tv_tab_list), findViewById(R.id.tv_tab_vs),
            findViewById(R.id.tv_tab_paper), findViewById(R.id.tv_tab_session)
        )
        mTrackViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[TrackViewModel::class.java]
        // The collection runs in lifecycleScope, so it stops when the activity is destroyed, and
        // every result is handled on the main thread.
        lifecycleScope.launch {
            mTrackViewModel.trackState.collect {
                when (it) {
                    is TrackResult.OnGetFilterSuccess -> {
                        Share.sTrackInfo = it.info
                        mTrackLoaded = true
                        SateLoader.setOk(findViewById(SateLoader.getRootId()))
                        // The first success shows tab 0. A later one, such as after finishing the
                        // marking while on tab 3, rebuilds tab 3 with again set, since its index
                        // has not changed.
                        showTab(if (mCurrentTab < 0) 0 else mCurrentTab, true)
                    }
                    is TrackResult.OnGetFilterFailure -> {
                        ToastUtil.fail(it.msg)
                        // A failed load leaves mTrackLoaded and any earlier filters as they were,
                        // so tabs that could already be used can still be used.
                        SateLoader.showFail(findViewById(SateLoader.getRootId()))
                    }
                    is TrackResult.OnFinishMarkSuccess -> {
                        ToastUtil.success("阅卷已结束")
                        // The marks are final now: the filters and the pages are read again.
                        loadData()
                    }
                    is TrackResult.OnFinishMarkFailure -> ToastUtil.fail(it.msg)
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mTabs.forEach { it.setOnClickListener(this) }
        findViewById<View>(R.id.tv_finish_mark).setOnClickListener(this)
        findViewById<View>(SateLoader.getStateIvId()).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // This is -1 for any view that is not a tab, which passes the click on to the other cases.
        val tab = mTabs.indexOf(v)
        when {
            // Before the filters arrive, tab clicks do nothing, because showTab reads
            // Share.sTrackInfo, which would throw while it is still unset.
            tab >= 0 -> if (mTrackLoaded) showTab(tab, false)
            v.id == R.id.tv_finish_mark -> lifecycleScope.launch {
                mTrackViewModel.trackIntent.send(TrackIntent.FinishMark(mTaskId))
            }
            // The state icon retries the whole load.
            v.id == SateLoader.getStateIvId() -> loadData()
        }
    }

    override fun loadData() {
        // Without a network the no-network state shows and no request is sent.
        if (!NetworkState.hasNetwork(applicationContext)) {
            SateLoader.showNoNet(findViewById(SateLoader.getRootId()))
            return
        }
        SateLoader.showLoading(findViewById(SateLoader.getRootId()))
        lifecycleScope.launch {
            mTrackViewModel.trackIntent.send(TrackIntent.GetFilter(mTaskId))
        }
    }

    /** Shows the tab's page; again: made anew, so that it reads the filters just loaded. */
    private fun showTab(tab: Int, again: Boolean) {
        // A click on the tab already shown does nothing; a reload passes again, so the same tab is
        // still rebuilt.
        if (tab == mCurrentTab && !again) return
        mCurrentTab = tab
        mTabs.forEachIndexed { i, tv -> tv.isSelected = i == tab }
        val args = Bundle()
        args.putString("TaskId", mTaskId)
        args.putString("TaskName", mTaskName)
        args.putInt("SysFlag", Share.sTrackInfo.sysFlag)
        args.putBoolean("NeedAutomaticRefresh", true)
        // Tab 4, and any other index, opens the session list.
        val fragment: Fragment = when (tab) {
            0 -> ScoreCountFragment()
            1 -> ScoreListFragment()
            2 -> ScoreVsFragment()
            3 -> PaperAnalysisFragment()
            else -> SessionListFragment()
        }
        fragment.arguments = args
        // commitNow replaces the page at once, so the old page is gone before this returns.
        supportFragmentManager.beginTransaction().replace(R.id.layout_score_page, fragment).commitNow()
    }
}
