package com.zenreren.ai.mark.overview

import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.test.base.widget.LoadAdapter
import java.lang.ref.WeakReference

/**
 * Runs once the task's filters arrived: the answer-paper list shows its loading row and the first
 * page is asked for. Holds the screen weakly, so a screen closed meanwhile is let go.
 */
class InitViewPostRunnable(activity: OverviewDataActivity) : Runnable {

    private val mActivity = WeakReference(activity)

    override fun run() {
        val activity = mActivity.get() ?: return
        if (activity.isFinishing) return
        activity.mLoadAdapter = LoadAdapter()
        val rv: RecyclerView = activity.mRv
        rv.adapter = activity.mLoadAdapter
        activity.call()
    }
}
