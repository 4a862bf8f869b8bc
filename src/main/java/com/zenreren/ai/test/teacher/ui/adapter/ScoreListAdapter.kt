/*
 * Backs a RecyclerView that shows a flat list of student rows, each followed by its test rows, and
 * expands or collapses a student's test rows together. mDataList holds both kinds as ITesting,
 * told apart by dataType: 0 for a student and 1 for a test. Each StuItem lists the positions of
 * its TestItems in testIndexArray. Callers load rows with refreshData or addData, toggle a group
 * with openOrCloseTask and change a verdict with adjustPassState. Each of these changes the shared
 * items and then notifies the adapter, so onBindViewHolder redraws from the isOpen flags and
 * result fields.
 */
package com.zenreren.ai.test.teacher.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.Util
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.bean.StuTestInfoTea
import com.zenreren.ai.test.teacher.bean.testing.StuItem
import com.zenreren.ai.test.teacher.bean.testing.TestItem

class ScoreListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Student and test rows in display order; every position passed to the public methods indexes
     * straight into this list.
     */
    private var mDataList: java.util.ArrayList<ITesting> = ArrayList()
    /**
     * Position of the student row opened or closed most recently, or -1 after refreshData or
     * clear; openOrCloseTask reads it to collapse the previous group.
     */
    private var mLastPosition = 0
    /**
     * Replaces all rows. addData already notifies the adapter, and the tracker is reset afterwards
     * because old positions no longer apply.
     */
    fun refreshData(dataList: java.util.ArrayList<ITesting>) {
        mDataList.clear()
        addData(dataList)
        mLastPosition = -1
    }

    /**
     * Appends rows and redraws the whole list; the test positions stored in new StuItems must
     * point into the combined list.
     */
    fun addData(dataList: java.util.ArrayList<ITesting>) {
        mDataList.addAll(dataList)
        mDataList.trimToSize()
        notifyDataSetChanged()
    }

    fun clear() {
        mDataList.clear()
        mLastPosition = -1
        notifyDataSetChanged()
    }

    /**
     * Flips the group at position, which must be a student row: the student and each listed test
     * take the opposite of the student's old isOpen. The notified range assumes the tests sit
     * directly below the student, e.g. a student at 3 with tests [4, 5] refreshes positions 3 to
     * 5. A student with no tests is left as is.
     */
    fun openOrCloseTask(position: Int) {
        val stuItem = mDataList[position] as StuItem
        val testIndexArray = stuItem.testIndexArray
        if (null == testIndexArray || testIndexArray.isEmpty()) {
            return
        }
        val isOpen = stuItem.isOpen
        for (i in testIndexArray) {
            val testItem = mDataList[i] as TestItem
            testItem.isOpen = !isOpen
        }
        stuItem.isOpen = !isOpen
        notifyItemRangeChanged(position, testIndexArray.size + 1)

        //上一项没关闭，则关闭上一项
        if (mLastPosition >= 0
            && mLastPosition != position
            && !isOpen
        ) {
            // Only when a group is being opened and a different group was touched last is that
            // earlier group collapsed, so opening one group closes the previous one.
            val lastStuItem = mDataList[mLastPosition] as StuItem
            if (lastStuItem.isOpen) {
                val lastTestIndexArray = lastStuItem.testIndexArray
                if (null == lastTestIndexArray || lastTestIndexArray.isEmpty()) {
                    return
                }
                for (i in lastTestIndexArray) {
                    val testItem = mDataList[i] as TestItem
                    testItem.isOpen = false
                }
                lastStuItem.isOpen = false
                notifyItemRangeChanged(mLastPosition, lastTestIndexArray.size + 1)
            }
        }
        // Recorded on closing too; opening another group later then finds this one already closed
        // and leaves it alone.
        mLastPosition = position
    }

    /**
     * Returns the student that owns position: the row itself if it is a student, otherwise the
     * nearest student row above it. If none is found, index 0 is used.
     */
    fun getStuItem(position: Int): StuItem {

        //根据position，找到学生项数据
        if (getItemViewType(position) == 0) {
            return mDataList[position] as StuItem
        }

        // 否则，找到该位置上方第一个，为学生项的数据
        var stuPosition = 0
        for (i in position - 1 downTo 0) {
            if (getItemViewType(i) == 0) {
                stuPosition = i
                break
            }
        }
        return mDataList[stuPosition] as StuItem
    }

    fun getTestItem(position: Int): TestItem {
        return mDataList[position] as TestItem
    }

    /**
     * Counts student rows only, whatever the open state of their tests.
     */
    val stuCount: Int
        get() {
            var count = 0
            for (iTesting in mDataList) {
                if (iTesting.dataType == 0) {
                    count++
                }
            }
            return count
        }

    /**
     * Records a pass or fail decision on a student row. A true isPossibleCheat resets the cheat
     * flag to 0, which hides the cheat icon on rebind, and isAdjust 1 shows the adjusted marker.
     * Only the two-argument onBindViewHolder is overridden, so the payload 1 is not read and the
     * row is fully rebound.
     */
    fun adjustPassState(position: Int, isPass: Boolean, isPossibleCheat: Boolean) {
        val stuItem = mDataList[position] as StuItem
        val stuTestInfoTea = stuItem.stuTestInfoTea
        stuTestInfoTea.isPassExam = isPass
        if (isPossibleCheat) {
            stuTestInfoTea.isPossibleCheat = 0
        }
        stuTestInfoTea.isAdjust = 1
        notifyItemChanged(position, 1)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return mDataList[position].dataType
    }

    /**
     * View type 0 gets the student layout; every other type gets the paper layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_tea_fragment_score_list_item_stu, parent, false)
                viewHolder = StudentHolder(itemView)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_tea_fragment_score_list_item_paper, parent, false)
                viewHolder = PaperHolder(itemView)
            }
        }
        return viewHolder
    }

    /**
     * Holders are recycled between rows, so each branch sets visibility both ways where it can.
     * Type values other than 0 and 1 bind nothing.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val stuItem = mDataList[position] as StuItem
                val stuTestInfoTea = stuItem.stuTestInfoTea
                val studentHolder: StudentHolder = viewHolder as StudentHolder
                //姓名
                studentHolder.tv_name!!.setText(stuTestInfoTea.studentName)

                //防作弊状态
                val isPossibleCheat = stuTestInfoTea.isPossibleCheat
                // Values 2 and 1 show two different cheat icons; any other value hides the icon.
                when (isPossibleCheat) {
                    2 -> {
                        studentHolder.iv_fraud_state!!.visibility = View.VISIBLE
                        studentHolder.iv_fraud_state!!
                            .setImageResource(R.drawable.ai_tea_vector_fragment_score_list_fraud)
                    }
                    1 -> {
                        studentHolder.iv_fraud_state!!.visibility = View.VISIBLE
                        studentHolder.iv_fraud_state!!
                            .setImageResource(R.drawable.ai_tea_vector_fragment_score_list_fraud_suspected)
                    }
                    else -> studentHolder.iv_fraud_state!!.visibility = View.GONE
                }

                //班级
                studentHolder.tv_class!!.setText(stuTestInfoTea.className)

                //成绩
                val maxScore = stuTestInfoTea.maxScore
                // A negative maxScore stands for no score and shows a placeholder.
                if (maxScore < 0) {
                    studentHolder.tv_score!!.setText("--")
                } else {
                    studentHolder.tv_score!!.setText(Util.format1point(maxScore))
                }

                //成绩调整
                when (stuTestInfoTea.isAdjust) {
                    // isAdjust values other than 0 and 1 leave the marker as the recycled view had
                    // it.
                    0 -> studentHolder.tv_score_adjust!!.visibility = View.GONE
                    1 -> studentHolder.tv_score_adjust!!.visibility = View.VISIBLE
                    else -> {
                    }
                }

                //状态
                if (stuTestInfoTea.isPassExam) {
                    // A passed student gets the pass color on both state and score. Otherwise the
                    // score takes the fail color, and finallyState 4 picks the not-taken text in
                    // the neutral color in place of the fail text.
                    studentHolder.tv_state!!.text = "通过"
                    studentHolder.tv_state!!.setTextColor(COLOR_PASS)
                    studentHolder.tv_score!!.setTextColor(COLOR_PASS)
                } else {
                    if (stuTestInfoTea.finallyState == 4) { // 未参加考试
                        studentHolder.tv_state!!.text = "未参加"
                        studentHolder.tv_state!!.setTextColor(COLOR_NULL)
                    } else {
                        studentHolder.tv_state!!.text = "未通过"
                        studentHolder.tv_state!!.setTextColor(COLOR_NO)
                    }
                    studentHolder.tv_score!!.setTextColor(COLOR_NO)
                }

                //是否允许成绩校正
                val canAdject = stuTestInfoTea.isCanAdject
                // The adjust controls appear only while the group is open and isCanAdject is 1.
                // The two toggles mirror the current pass state, with exactly one selected.
                if (stuItem.isOpen && canAdject == 1) {
                    studentHolder.layout_adjust!!.visibility = View.VISIBLE
                    if (stuTestInfoTea.isPassExam) {
                        studentHolder.iv_pass!!.isSelected = true
                        studentHolder.iv_un_pass!!.isSelected = false
                    } else {
                        studentHolder.iv_pass!!.isSelected = false
                        studentHolder.iv_un_pass!!.isSelected = true
                    }
                } else {
                    studentHolder.layout_adjust!!.visibility = View.GONE
                }

                //展开箭头
                val testIndexArray = stuItem.testIndexArray
                // The arrow shows only for a student with tests, pointing down while open and
                // right while closed.
                if (null != testIndexArray && !testIndexArray.isEmpty()) {
                    studentHolder.iv_arrow!!.visibility = View.VISIBLE
                    if (stuItem.isOpen) {
                        studentHolder.iv_arrow!!
                            .setImageResource(R.drawable.ai_tea_vector_fragment_score_list_arrow_down)
                    } else {
                        studentHolder.iv_arrow!!
                            .setImageResource(R.drawable.ai_tea_vector_fragment_score_list_arrow_right)
                    }
                } else {
                    studentHolder.iv_arrow!!.visibility = View.GONE
                }
                // The student's separator is hidden while the group is open, so the tests below
                // read as one block.
                if (stuItem.isOpen) {
                    studentHolder.line_stu!!.visibility = View.GONE
                } else {
                    studentHolder.line_stu!!.visibility = View.VISIBLE
                }
            }
            1 -> {
                val testItem = mDataList[position] as TestItem
                val testResultTea = testItem.testResultTea
                val paperHolder: PaperHolder = viewHolder as PaperHolder
                //序号
                paperHolder.tv_index!!.setText((testItem.testIndex + 1).toString())
                //试卷名字
                paperHolder.tv_paper_name!!.setText(testItem.paperName)
                //考试时长
                paperHolder.tv_duration!!.setText(testResultTea.examTime)
                // Collapsed test rows skip the score and separator setup below; only index, name
                // and duration are set.
                if (!testItem.isOpen) {
                    paperHolder.setVisibility(false)
                } else {
                    paperHolder.setVisibility(true)

                    //成绩 或 状态
                    when (testResultTea.isMarking) {
                        // isMarking 0, 1, 3 and 4 each show a status text in place of the score.
                        // Any other value shows the score, colored by testResultTea.isPass.
                        0 -> {
                            paperHolder.group_score!!.visibility = View.GONE
                            paperHolder.tv_state_single!!.visibility = View.VISIBLE
                            paperHolder.tv_state_single!!.text = "考试中"
                        }
                        1 -> {
                            paperHolder.group_score!!.visibility = View.GONE
                            paperHolder.tv_state_single!!.visibility = View.VISIBLE
                            paperHolder.tv_state_single!!.text = "阅卷中"
                        }
                        3 -> {
                            paperHolder.group_score!!.visibility = View.GONE
                            paperHolder.tv_state_single!!.visibility = View.VISIBLE
                            paperHolder.tv_state_single!!.text = "已预约"
                        }
                        4 -> {
                            paperHolder.group_score!!.visibility = View.GONE
                            paperHolder.tv_state_single!!.visibility = View.VISIBLE
                            paperHolder.tv_state_single!!.text = "缺考"
                        }
                        else -> {
                            paperHolder.group_score!!.visibility = View.VISIBLE
                            paperHolder.tv_state_single!!.visibility = View.GONE
                            if (testResultTea.isPass) {
                                paperHolder.tv_score_single!!.setTextColor(COLOR_PASS)
                                paperHolder.tv_score_single_fen!!.setTextColor(COLOR_PASS)
                            } else {
                                paperHolder.tv_score_single!!.setTextColor(COLOR_NO)
                                paperHolder.tv_score_single_fen!!.setTextColor(COLOR_NO)
                            }
                            paperHolder.tv_score_single!!
                                .setText(Util.format1point(testResultTea.stuScore))
                        }
                    }

                    //线
                    if (position == mDataList.size - 1) {
                        paperHolder.line_paper!!.visibility = View.GONE
                    } else {
                        paperHolder.line_paper!!.visibility = View.VISIBLE
                        val count = testItem.testNumber
                        val index = testItem.testIndex
                        val layoutParams: ConstraintLayout.LayoutParams =
                            paperHolder.line_paper!!.layoutParams as ConstraintLayout.LayoutParams
                        if (index == count - 1) {
                            layoutParams.leftMargin = 0
                        } else {
                            layoutParams.leftMargin = (20 * Constant.DP).toInt()
                        }
                        // Reassigning the params makes the view apply the new margin.
                        paperHolder.line_paper!!.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    /**
     * Colors are parsed once and shared by every adapter instance.
     */
    companion object {
        private var COLOR_PASS = Color.parseColor("#538915")
        private var COLOR_NO = Color.parseColor("#f56b00")
        private var COLOR_NULL = Color.parseColor("#999999")
    }
}
