package com.zenreren.ai.test.subject.ui

import android.widget.TextView
import com.zenreren.ai.test.R
import com.zenreren.ai.test.base.base.BaseTitleActivity

/**
 * The teacher's view of one student's submitted paper, opened from the score and session lists
 * with TestId, PaperId, RecordId, StuName, StuID, StuClassName, Duration, Place and Ip: the
 * student, the class, when and where (seat) the paper was sat.
 */
class XTeaScoreCountActivity : BaseTitleActivity() {

    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.ai_tea_activity_x_score_count

    override fun initView() {
        super.initView()
        setTitleTv(intent.getStringExtra("StuName") ?: "")
        findViewById<TextView>(R.id.tv_stu_name).text = intent.getStringExtra("StuName")
        findViewById<TextView>(R.id.tv_stu_class).text = intent.getStringExtra("StuClassName")
        findViewById<TextView>(R.id.tv_duration).text = intent.getStringExtra("Duration")
        findViewById<TextView>(R.id.tv_place).text = intent.getStringExtra("Place")
        findViewById<TextView>(R.id.tv_ip).text = intent.getStringExtra("Ip")
    }
}
