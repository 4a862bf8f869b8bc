/*
 * Pager adapter with a fixed five pages. Each page is a new HistoryScoreTrailFragment that
 * receives its page index and the same trail list, so the fragment decides from that index what
 * the page shows.
 */
package com.zenreren.znbkxx.stuanalysis.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenreren.znbkk.base.networkRequest.entity.HistoryScoreTrailInfo
import com.zenreren.znbkxx.stuanalysis.fragment.HistoryScoreTrailFragment

/**
 * 历史认知成绩走势的循环翻页：真实页为 1~3（天、周、月），0 与 4 是首尾的替身页，
 * 滑到替身页后由 PageChangeCallback 跳回对应的真实页
 */
class HistoryScoreTrailAdapter(
    private val data: HistoryScoreTrailInfo,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = PAGE_COUNT

    override fun createFragment(position: Int): Fragment =
        HistoryScoreTrailFragment().apply {
            // These are passed as arguments so the fragment still has them when the state adapter
            // recreates it.
            arguments = Bundle().apply {
                putInt("position", position)
                putParcelableArrayList("trail", data.trailList)
            }
        }

    companion object {
        const val PAGE_COUNT = 5
    }
}
