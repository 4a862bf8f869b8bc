package com.zenreren.answer.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.util.paperUtils.FragmentCommunicationUtils
import com.zenreren.answer.util.paperUtils.fragmentUtils.ques.QuesLookingingFragmentUtils
import com.zenreren.answer.util.paperUtils.fragmentUtils.ques.QuesTrainingingFragmentUtils

/**
 * The answering area of a paper screen: the paper in ConstantBean, one page per question, each page
 * the question view the utilities give for the task state (looking or training), opened at the
 * control bean's load point. The shown page, the first one included, is written back to the control
 * bean's load indexes and told to the screen as a question switch (SwitchQuesEventBean).
 */
class PaperQuesPagerFragment : Fragment() {

    /** (type index, question index) of each page. */
    private val points = ArrayList<Pair<Int, Int>>()
    private var pager: ViewPager2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val control = ConstantBean.taskControlBean
        points.clear()
        ConstantBean.constantExamBean?.typeList?.forEachIndexed { t, type ->
            type.quesList?.indices?.forEach { q -> points.add(t to q) }
        }
        val start = maxOf(0, points.indexOf((control?.loadTypIndex ?: 0) to (control?.loadQuesIndex ?: 0)))
        val startChild = control?.loadChildIndex ?: 0
        val startItem = control?.loadItemIndex ?: 0
        val pager = ViewPager2(inflater.context).apply { id = View.generateViewId() }
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = points.size

            override fun createFragment(position: Int): Fragment {
                val (t, q) = points[position]
                val child = if (position == start) startChild else 0
                val item = if (position == start) startItem else 0
                val ques = ConstantBean.constantExamBean!!.typeList!![t].quesList!![q]
                return if (ConstantBean.taskState == TaskState.LOOKING) {
                    QuesLookingingFragmentUtils.loadQuesLookingFragment(ques, t, q, child, item, -1)
                } else {
                    QuesTrainingingFragmentUtils.loadQuesTrainingFragment(ques, t, q, -1, child, item)
                }
            }
        }
        pager.setCurrentItem(start, false)
        val switch = { position: Int ->
            val bean = ConstantBean.taskControlBean
            val point = points.getOrNull(position)
            if (bean != null && point != null) {
                bean.loadItemIndex = if (position == start) startItem else 0
                bean.loadToLead = false
                FragmentCommunicationUtils.switchTestQuesionToEvent(
                    point.first, point.second, if (position == start) startChild else 0, false, 0
                )
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = switch(position)
        })
        this.pager = pager
        switch(start)
        return pager
    }

    /** The shown question's page (the pager's adapter tags each page "f" and its position). */
    fun shownPage(): Fragment? = pager?.let { childFragmentManager.findFragmentByTag("f" + it.currentItem) }

    /** Turns to question [quesIndex] of type [typeIndex]. */
    fun showQues(typeIndex: Int, quesIndex: Int) {
        val position = points.indexOf(typeIndex to quesIndex)
        if (position >= 0) pager?.setCurrentItem(position, false)
    }
}
