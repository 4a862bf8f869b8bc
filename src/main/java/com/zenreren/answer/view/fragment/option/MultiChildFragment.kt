/*
 * Builds one OptionComponent per child of the question that the type and question indices in its
 * arguments pick from the paper in ConstantBean. It shows them in a ViewPager whose adapter adds
 * and removes those same prebuilt views. Each page selection is forwarded to the host's
 * PageChangeCallback. The pages list is shared by the adapter and by the font, mark and pause
 * calls, and it is released and emptied in onDestroyView. Instances come from loadFragment, so the
 * arguments that onViewCreated reads always exist.
 */
package com.zenreren.answer.view.fragment.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenreren.answer.R
import com.zenreren.answer.component.OptionComponent
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.Ques

/**
 * 多小题作答区：一个小题一页（小题题干和选项），左右滑动切换小题，切换时把新页的位置报给宿主。
 */
class MultiChildFragment : Fragment() {

    interface PageChangeCallback {
        fun callback(position: Int)
    }

    companion object {
        /**
         * The indices travel in the arguments Bundle, so they are still there when the framework
         * recreates the fragment.
         */
        fun loadFragment(typeIndex: Int, quesIndex: Int, childIndex: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("typeIndex", typeIndex)
            bundle.putInt("quesIndex", quesIndex)
            bundle.putInt("childIndex", childIndex)
            val fragment = MultiChildFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var pageChangeCallback: PageChangeCallback? = null
    private var viewPager: ViewPager? = null
    private val pages = mutableListOf<OptionComponent>()

    fun setPageChangeCallback(callback: PageChangeCallback) {
        pageChangeCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ev_fragment_multi_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val typeIndex = requireArguments().getInt("typeIndex")
        val quesIndex = requireArguments().getInt("quesIndex")
        val childIndex = requireArguments().getInt("childIndex")
        // The paper must already be loaded and both indices must be in range; otherwise this
        // throws.
        val ques: Ques = ConstantBean.constantExamBean!!.typeList!![typeIndex].quesList!![quesIndex]

        // Cleared first so that a view created again does not keep components from an earlier
        // view.
        pages.clear()
        ques.childList!!.forEachIndexed { index, child ->
            pages.add(OptionComponent(requireContext()).apply {
                setQues(ques)
                setQuesIndex(quesIndex)
                setChildIndex(index)
                setChooseColorDeep(true)
                setChild(child)
            })
        }

        val pager = view.findViewById<ViewPager>(R.id.vp_child)
        viewPager = pager
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = pages[position]
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageChangeCallback?.callback(position)
            }
        })
        // An index outside the children leaves the pager on its first page.
        if (childIndex in pages.indices) pager.currentItem = childIndex
    }

    /**
     * Does nothing before the view exists or after it is destroyed, or when the index is outside
     * the children. Example: with 3 children on page 1, setCurrentItem(1) reports 1 straight to
     * the host, and setCurrentItem(2) turns the page so the listener reports 2.
     */
    fun setCurrentItem(index: Int) {
        val pager = viewPager ?: return
        if (index !in pages.indices) return
        if (pager.currentItem == index) {
            // No page change follows, so the host is told directly.
            pageChangeCallback?.callback(index)
        } else {
            pager.currentItem = index
        }
    }

    fun adjustFontSize() {
        pages.forEach { it.adjustFontSize() }
    }

    /** Marks the shown child as uncertain, or clears its mark. */
    fun markQuestion() {
        viewPager?.let { pages.getOrNull(it.currentItem)?.markQuestion() }
    }

    override fun onPause() {
        super.onPause()
        // Every component is paused but stays in the list, unlike in onDestroyView.
        pages.forEach { it.pause() }
    }

    override fun onDestroyView() {
        // After the view is destroyed the components are released and dropped and the pager is
        // cleared, so setCurrentItem and markQuestion return early and adjustFontSize loops over
        // nothing.
        pages.forEach { it.release() }
        pages.clear()
        viewPager = null
        super.onDestroyView()
    }
}
