/*
 * Acts only once a scroll has settled, so the silent jump never cuts into a drag or the settle
 * animation.
 */
package com.zenreren.znbkxx.stuanalysis.activity

import androidx.viewpager2.widget.ViewPager2
import com.zenreren.znbkxx.stuanalysis.databinding.ActivityScoreTrailHistoryBinding

/**
 * 循环翻页：停在替身页（0 或最后一页）时无动画跳到它所替的真实页
 */
class PageChangeCallback(private val binding: ActivityScoreTrailHistoryBinding) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager2.SCROLL_STATE_IDLE) return
        val last = HistoryScoreTrailAdapter.PAGE_COUNT - 1
        when (binding.vpChart.currentItem) {
            // If PAGE_COUNT were 5, last is 4: resting on 0 jumps to 3, and resting on 4 jumps to
            // 1, with no animation.
            0 -> binding.vpChart.setCurrentItem(last - 1, false)
            last -> binding.vpChart.setCurrentItem(1, false)
        }
    }
}
