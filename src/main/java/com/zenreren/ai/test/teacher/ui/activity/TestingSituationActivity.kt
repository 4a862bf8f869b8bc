/*
 * Shows the students of one test on one date. The header comes straight from the intent extras,
 * and the students are fetched in the background and handed to an ExamStuListAdapter. The state
 * loader shows loading, failure and empty results, and its icon retries.
 */
package com.zenreren.ai.test.teacher.ui.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.test.base.base.BaseTitleActivity
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.widget.SateLoader
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.bean.TrackExamInfoFromRoom
import com.zenreren.ai.test.teacher.ui.adapter.ExamStuListAdapter
import com.zenreren.ai.test.teacher.ui.vm.postTeacherFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The testing situation of a task on one date, over every room (from the session list): the task,
 * the time, whether it is testing, and its students.
 */
class TestingSituationActivity : BaseTitleActivity() {

    private var mTestId = ""
    private var mOutSiteTime = ""
    private lateinit var mAdapter: ExamStuListAdapter

    override fun initData() {
        mTestId = intent.getStringExtra("TestId") ?: ""
        mOutSiteTime = intent.getStringExtra("OutSiteTime") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.ai_tea_activity_testing_situation

    override fun initView() {
        super.initView()
        setTitleTv("考试情况")
        // A missing extra leaves its text empty.
        findViewById<TextView>(R.id.tv_task_name).text = intent.getStringExtra("TaskName")
        findViewById<TextView>(R.id.tv_duration).text = intent.getStringExtra("Duration")
        findViewById<TextView>(R.id.tv_state).text =
            if (intent.getBooleanExtra("IsTesting", false)) "考试中" else "已结束"
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        // The adapter is created here, before loadData can refresh it.
        mAdapter = ExamStuListAdapter()
        rv.adapter = mAdapter
    }

    override fun setListener() {
        super.setListener()
        findViewById<View>(SateLoader.getStateIvId()).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == SateLoader.getStateIvId()) loadData()
    }

    override fun loadData() {
        SateLoader.showLoading(findViewById(SateLoader.getRootId()))
        lifecycleScope.launch {
            val students = withContext(Dispatchers.IO) {
                try {
                    // The request runs on the IO dispatcher. An exception becomes a toast and
                    // null, so the when below has a single failure case.
                    postTeacherFor(
                        "api/AiTeacher/GetTestingSituation",
                        arrayOf("TestId", "OutSiteTime", "Token"),
                        arrayOf(mTestId, mOutSiteTime, Constant.sToken),
                        Array<TrackExamInfoFromRoom>::class.java
                    )
                } catch (e: Exception) {
                    ToastUtil.fail(e.message)
                    null
                }
            }
            when {
                // On failure or an empty result the adapter is not touched, so rows from an
                // earlier load stay in it.
                students == null -> SateLoader.showFail(findViewById(SateLoader.getRootId()))
                students.isEmpty() -> SateLoader.showNoData(findViewById(SateLoader.getRootId()))
                else -> {
                    // The array is copied into a new ArrayList because refreshData takes one.
                    // refreshData clears the old rows first, so a retry replaces them.
                    mAdapter.refreshData(ArrayList(students.asList()))
                    SateLoader.setOk(findViewById(SateLoader.getRootId()))
                }
            }
        }
    }
}
