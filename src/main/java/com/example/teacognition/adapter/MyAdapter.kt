/*
 * Feeds a ViewPager2 from a fixed list of fragments: the page count is the list size, and each
 * position returns the very instance stored at that index rather than building a new one.
 */
package com.example.teacognition.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

 class MyAdapter(fragmentManager: FragmentManager,lifecycle: Lifecycle, fragmentList: List<Fragment>) : FragmentStateAdapter(fragmentManager,lifecycle) {
    private var fragmentList: List<Fragment> = ArrayList()
    init {
        this.fragmentList = fragmentList
    }

    /**
     * @return 返回指定位置的Fragment实例
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

}
