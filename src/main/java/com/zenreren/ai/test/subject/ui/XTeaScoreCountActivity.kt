/*
 * Fills the student header from the launching intent, then loads in two steps. First a plain
 * OkHttp GET fetches paper.json for PaperId and parses it into an XPaper. Then
 * GetStuPaperInfoMobilePhone, built with that paper, is sent the TestId, RecordId and token, and
 * returns the student's record plus a PaperInfoX as the first element of its extra. showPaper
 * turns both into the total, the time used and one text row per item. A failed download, an
 * unusable reply or a failed second call shows the loader's fail state, and its state icon
 * restarts loadData.
 */
package com.zenreren.ai.test.subject.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenreren.ai.test.R
import com.zenreren.ai.test.base.base.BaseTitleActivity
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.Global
import com.zenreren.ai.test.base.lib.JsonUtil
import com.zenreren.ai.test.base.lib.Util
import com.zenreren.ai.test.base.net.OnResultCallback
import com.zenreren.ai.test.base.widget.SateLoader
import com.zenreren.ai.test.question.model.bean.XPaper
import com.zenreren.ai.test.question.model.entity.PaperInfoX
import com.zenreren.ai.test.subject.bean.tea.PaperData
import com.zenreren.ai.test.subject.call.tea.GetStuPaperInfoMobilePhone
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The teacher's view of one student's submitted paper, opened from the score and session lists
 * with TestId, PaperId, RecordId, StuName, StuID, StuClassName, Duration, Place and Ip: the
 * student, the class, when and where (seat) the paper was sat, then the marked paper: the total
 * score, the time used and, per question, the student's answer, its score and the comment.
 */
class XTeaScoreCountActivity : BaseTitleActivity() {

    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.ai_tea_activity_x_score_count

    override fun initView() {
        super.initView()
        // StuName titles the screen, and the Elvis default keeps a missing extra from reaching
        // setTitleTv as null. The rows below assign the extras directly, and a TextView given null
        // text shows it as empty.
        setTitleTv(intent.getStringExtra("StuName") ?: "")
        findViewById<TextView>(R.id.tv_stu_name).text = intent.getStringExtra("StuName")
        findViewById<TextView>(R.id.tv_stu_class).text = intent.getStringExtra("StuClassName")
        findViewById<TextView>(R.id.tv_duration).text = intent.getStringExtra("Duration")
        findViewById<TextView>(R.id.tv_place).text = intent.getStringExtra("Place")
        findViewById<TextView>(R.id.tv_ip).text = intent.getStringExtra("Ip")
    }

    override fun setListener() {
        super.setListener()
        // The loader's state icon is the retry control, and onClick reloads only when that id is
        // clicked.
        findViewById<View>(SateLoader.getStateIvId()).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == SateLoader.getStateIvId()) loadData()
    }

    /**
     * The paper of the code PaperId, from where the exam server keeps it (the file that the
     * answer's PaperAddress names), then the student's marked answers to it.
     */
    override fun loadData() {
        SateLoader.showLoading(findViewById(SateLoader.getRootId()))
        // The paper comes straight from the system address: PaperId P1 gives sSystemAddress +
        // "paper/P1/paper.json". A missing extra is concatenated as the text null.
        val url = Constant.sSystemAddress + "paper/" + intent.getStringExtra("PaperId") + "/paper.json"
        OkHttpClient().newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            // OkHttp runs these callbacks off the main thread, so every view change is posted to
            // the UI thread.
            override fun onFailure(call: Call, e: IOException) {
                Global.runOnUiThread { showFail() }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path. A non-2xx status gives null, as does a
                // null parse result, and both lead to the fail state.
                val paper = response.use {
                    if (it.isSuccessful) JsonUtil.parseJson(it.body!!.string(), XPaper::class.java) else null
                }
                if (paper == null) {
                    Global.runOnUiThread { showFail() }
                    return
                }
                // The second request can start only here, because GetStuPaperInfoMobilePhone is
                // built with the parsed XPaper.
                val paperCall = GetStuPaperInfoMobilePhone(paper)
                paperCall.setCallback(object : OnResultCallback<PaperData, String> {
                    override fun onSuccess(result: PaperData, extra: Any?) {
                        showPaper(result, (extra as Array<*>)[0] as PaperInfoX)
                    }

                    override fun onFailure(error: String?) {
                        showFail()
                    }

                    override fun isCancel(): Boolean = isFinishing
                })
                // Arguments go in the order TestId, RecordId, token, and missing extras are sent
                // as empty strings.
                paperCall.request(
                    Constant.sSystemAddress,
                    arrayOf(intent.getStringExtra("TestId") ?: "", intent.getStringExtra("RecordId") ?: "", Constant.sToken)
                )
            }
        })
    }

    private fun showFail() {
        // Once the activity is finishing, no fail state is drawn.
        if (!isFinishing) SateLoader.showFail(findViewById(SateLoader.getRootId()))
    }

    private fun showPaper(data: PaperData, paper: PaperInfoX) {
        val usedTime = data.stuMarkRecord.usedTime
        findViewById<TextView>(R.id.tv_total_score).text = "总分：" + Util.format1point(data.stuMarkRecord.paperScore) + "分"
        // With an integer usedTime in seconds, 125 becomes 用时：2分5秒 through integer division and
        // remainder.
        findViewById<TextView>(R.id.tv_use_time).text = "用时：" + usedTime / 60 + "分" + usedTime % 60 + "秒"
        val answers = findViewById<LinearLayout>(R.id.layout_answers)
        // Old rows are removed first, so a reload after a retry does not append a second copy.
        answers.removeAllViews()
        // Rows follow the paper's own nesting, kind, question, child, item, with one TextView per
        // item. The comment line is added only when the item has a non-empty comment.
        paper.kindList.forEach { kind ->
            kind.quesList.forEach { ques ->
                ques.childList.forEach { child ->
                    child.itemList.forEach { item ->
                        // A handwritten answer's recognised text stands for the answer.
                        val answer = if (item.writtingAnswerType == 2) item.imgRecognitionTxt else item.stuAnswer
                        val row = TextView(this)
                        row.setPadding(0, (6 * Constant.DP).toInt(), 0, 0)
                        row.text = item.sortIndex + ". 答案：" + answer + "　得分：" + Util.format1point(item.evalScore.toDouble()) +
                                "/" + Util.format1point(item.totalScore.toDouble()) + "分" +
                                if (item.comment.isNullOrEmpty()) "" else "\n评语：" + item.comment
                        answers.addView(row)
                    }
                }
            }
        }
        // The loader switches to its ok state only after all rows have been added.
        SateLoader.setOk(findViewById(SateLoader.getRootId()))
    }
}
