/*
 * Fetches a class's score history for an exam task in the background and shows one inflated row
 * per task, with the average score and the pass rate turned into a percentage. The state loader
 * covers the list while loading, on failure and when the history is empty. Its state icon retries
 * the load.
 */
package com.zenreren.ai.test.teacher.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.zenreren.ai.test.base.base.BaseTitleActivity
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.lib.Util
import com.zenreren.ai.test.base.widget.SateLoader
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.ui.vm.postTeacherFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A class's scores in its exam tasks up to this one (from the score count): each task's average
 * score and pass rate.
 */
class ScoreHistoryActivity : BaseTitleActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity, taskId: String, classId: String, className: String) {
            // The extra keys must match those read in initData and initView.
            val intent = Intent(activity, ScoreHistoryActivity::class.java)
            intent.putExtra("TaskId", taskId)
            intent.putExtra("ClassId", classId)
            intent.putExtra("ClassName", className)
            activity.startActivity(intent)
        }
    }

    /** One task of the class's history, as the server sends it; passRate 0 to 1. */
    private class ScoreHistory(val taskName: String?, val avgScore: Double, val passRate: Double)

    private var mTaskId = ""
    private var mClassId = ""

    override fun initData() {
        mTaskId = intent.getStringExtra("TaskId") ?: ""
        mClassId = intent.getStringExtra("ClassId") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.ai_tea_activity_score_history

    override fun initView() {
        super.initView()
        // Without a class name the title is only the suffix.
        setTitleTv((intent.getStringExtra("ClassName") ?: "") + "成绩历史")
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
            // The request runs on the IO dispatcher. Any exception is shown as a toast and turned
            // into null, so the single null check below covers every failure.
            val history = withContext(Dispatchers.IO) {
                try {
                    postTeacherFor(
                        "api/AiTeacher/GetClassScoreHistory",
                        arrayOf("TaskID", "ClassID", "Token"),
                        arrayOf(mTaskId, mClassId, Constant.sToken),
                        Array<ScoreHistory>::class.java
                    )
                } catch (e: Exception) {
                    ToastUtil.fail(e.message)
                    null
                }
            }
            if (history == null) {
                SateLoader.showFail(findViewById(SateLoader.getRootId()))
                return@launch
            }
            val list = findViewById<LinearLayout>(R.id.layout_history)
            // Earlier rows are removed first, so a retry after a success does not append the same
            // tasks twice.
            list.removeAllViews()
            for (item in history) {
                val row = LayoutInflater.from(this@ScoreHistoryActivity)
                    .inflate(R.layout.ai_tea_activity_score_history_item, list, false)
                row.findViewById<TextView>(R.id.tv_task_name).text = item.taskName
                row.findViewById<TextView>(R.id.tv_avg_score).text = Util.format1point(item.avgScore) + "分"
                // passRate is a fraction, so 0.85 becomes 85 before formatting and then gets a
                // percent sign.
                row.findViewById<TextView>(R.id.tv_pass_rate).text = Util.format1point(item.passRate * 100) + "%"
                list.addView(row)
            }
            // An empty history leaves the list cleared and shows the no-data state in place of the
            // rows.
            if (history.isEmpty()) SateLoader.showNoData(findViewById(SateLoader.getRootId()))
            else SateLoader.setOk(findViewById(SateLoader.getRootId()))
        }
    }
}
