/*
 * Shows a class's score analysis for one paper: summary figures, a bar chart of how many students
 * fall into each of four grade bands, a per-student list and a per-question-type list. The
 * launcher packs the identifiers into intent extras, which the lazy fields read back. initData
 * asks the view model for the analysis and builds the grade labels and zeroed counts. When the
 * result arrives, the observer fills the summary, counts students per band for the chart and
 * builds both lists. Tapping a bar opens a popup listing that band's names, and tapping a student
 * row opens that student's result view.
 */
package com.example.teacomment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.teacomment.adapter.AnalysisAdapter
import com.example.teacomment.adapter.CognitionAdapter
import com.example.teacomment.adapter.SubjectAdapter
import com.example.teacomment.databinding.ActivityCheckScoreBinding
import com.example.teacomment.dialog.StudentPopupWindow
import com.example.teacomment.netHelper.CheckScoreViewModel
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.hjq.toast.Toaster
import com.zenreren.answer.helper.recyclerview.SingleTypeAdapter
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkk.base.networkRequest.entity.StuScore
import com.zenreren.znbkk.base.networkRequest.entity.TypeScoreRate
import com.zenreren.znbkk.base.utils.ZenrerenMethod
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.CollegeKfLookResultViewActivity
import com.zenreren.znbkxx.testreview.quesCollection.QuesFavouriteActivity

class CheckScoreActivity :
    BaseVBActivity<CheckScoreViewModel, ActivityCheckScoreBinding>(ActivityCheckScoreBinding::inflate),
    OnItemClickListener {

    /**
     * Read from the extras on first use. The !! throws if the activity was started without extras,
     * and a missing key gives "".
     */
    private val setId by lazy {
        intent.extras!!.getString("setId", "").toString()
    }

    private val paperId by lazy {
        intent.extras!!.getString("paperId", "").toString()
    }

    private val paperName by lazy {
        intent.extras!!.getString("paperName", "").toString()
    }

    private val classID by lazy {
        intent.extras!!.getString("classID", "").toString()
    }

    private val examType by lazy {
        intent.extras!!.getString("examType", "").toString()
    }

    private val sysId by lazy {
        intent.extras!!.getString("sysID", "").toString()
    }

    companion object {
        /**
         * The extra keys written here must match the ones the lazy fields read. The sysId argument
         * is stored under "sysID".
         */
        fun launcher(
            mContext: Context,
            setId: String,
            paperId: String,
            paperName: String,
            classID: String,
            examType: String,
            sysId: String
        ) {
            val intent = Intent(mContext, CheckScoreActivity::class.java)
            intent.putExtra("setId", setId)
            intent.putExtra("paperName", paperName)
            intent.putExtra("paperId", paperId)
            intent.putExtra("classID", classID)
            intent.putExtra("examType", examType)
            intent.putExtra("sysID", sysId)
            mContext.startActivity(intent)
        }
    }

    private lateinit var analysisAdapter: AnalysisAdapter
    private lateinit var subjectAdapter: SubjectAdapter
    /**
     * Set from submitCount > 0 in the observer before getStuAnalysis runs, which uses it to choose
     * between the chart and the empty state.
     */
    private var showChart = false
    /**
     * Parallel lists: index i holds a grade label and its student count, and i is also the bar's x
     * index in the chart.
     */
    private lateinit var state: ArrayList<String>
    private lateinit var stateNum: ArrayList<Int>

    /**
     * Popup whose rv_student grid shows the names in the tapped band. It is created once here and
     * gets a new adapter on each bar selection.
     */
    private lateinit var popWnd: StudentPopupWindow

    override fun providerVMClass(): Class<CheckScoreViewModel> = CheckScoreViewModel::class.java

    @SuppressLint("SetTextI18n")
    override fun initView() {

        binding.emptyIv.visibility = View.GONE
        binding.emptyHint.visibility = View.GONE

        popWnd = StudentPopupWindow(this)

        val studentRecyclerView =
            popWnd.contentView.findViewById<RecyclerView>(R.id.rv_student)
        // Three columns of student names per row in the popup.
        val layoutManager = GridLayoutManager(this, 3)
        studentRecyclerView.layoutManager = layoutManager

        // Stored in shared static state, so it also affects later code that reads
        // URLConstant.fromSysID.
        URLConstant.fromSysID = intent.extras!!.getString("sysID", "")

        viewModel.title.set(resources.getString(R.string.check_score_detail))

    }

    fun onBackClick(view: View) {
        ZenrerenMethod.addClickScale(view)
        finish()
    }

    override fun initData() {
        startLoad()
        viewModel.getPaperAnalysis(
            CurrentUser.UserID,
            CurrentUser.Token,
            setId,
            paperId,
            CurrentUser.SchoolID,
            classID,
            examType
        )
        // These lists must exist before getStuAnalysis runs, because it indexes stateNum[0..3]
        // directly.
        state = arrayListOf()
        stateNum = arrayListOf()
        state.add("优秀")
        state.add("良好")
        state.add("合格")
        state.add("不合格")
        stateNum.add(0)
        stateNum.add(0)
        stateNum.add(0)
        stateNum.add(0)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun getStuAnalysis(studentList: List<StuScore>) {

        // One name list per band, in the same order as state. The chart listener captures them, so
        // each result keeps its own lists.
        val state0 = ObservableArrayList<String>()
        val state1 = ObservableArrayList<String>()
        val state2 = ObservableArrayList<String>()
        val state3 = ObservableArrayList<String>()
        // A student whose section matches none of the four labels is counted in no band, but still
        // counts toward maxY below.
        studentList.forEach {
            when (it.section) {
                "优秀" -> {
                    stateNum[0]++
                    state0.add(it.stuName)
                }

                "良好" -> {
                    stateNum[1]++
                    state1.add(it.stuName)
                }


                "合格" -> {
                    stateNum[2]++
                    state2.add(it.stuName)
                }


                "不合格" -> {
                    stateNum[3]++
                    state3.add(it.stuName)
                }


            }
        }

        val maxY = studentList.size

        // Gives a chart height that is a multiple of 5 above the student count. For example, 12
        // students gives 5 - 2 + 12 = 15, and 10 students gives 5 - 0 + 10 = 15, a full step
        // higher.
        val cavityHeight = 5 - maxY % 5 + maxY


        if (!showChart) {
            emptyChart()
        } else {
            binding.unitTv.visibility = View.VISIBLE
            binding.emptyIv.visibility = View.GONE
            binding.emptyHint.visibility = View.GONE
            binding.emptyNodata.visibility = View.GONE
            binding.statisticalChart.visibility = View.VISIBLE
            // Draws the four bars from the labels and counts, with cavityHeight as the top of the
            // axis.
            binding.statisticalChart.showBarChart(state, stateNum, 4, 5, cavityHeight, true)

            val pos = IntArray(2)

            // Records the chart's position on screen on each press so the popup can be placed at
            // its top edge. Returning false lets the chart still handle the touch and fire its
            // selection callback.
            binding.statisticalChart.setOnTouchListener { v: View, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    v.getLocationOnScreen(pos)
                }
                return@setOnTouchListener false

            }

            binding.statisticalChart.setOnChartValueSelectedListener(object :
                OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // 获取选中条目的索引
                    when (e!!.x.toInt()) {
                        0 -> popWnd.contentView.findViewById<RecyclerView>(R.id.rv_student).adapter =
                            SingleTypeAdapter(
                            this@CheckScoreActivity, R.layout.item_comment_subject, state0
                        )

                        1 -> popWnd.contentView.findViewById<RecyclerView>(R.id.rv_student).adapter =
                            SingleTypeAdapter(
                            this@CheckScoreActivity, R.layout.item_comment_subject, state1
                        )

                        2 -> popWnd.contentView.findViewById<RecyclerView>(R.id.rv_student).adapter =
                            SingleTypeAdapter(
                            this@CheckScoreActivity, R.layout.item_comment_subject, state2
                        )

                        3 -> popWnd.contentView.findViewById<RecyclerView>(R.id.rv_student).adapter =
                            SingleTypeAdapter(
                            this@CheckScoreActivity, R.layout.item_comment_subject, state3
                        )

                    }


                    // The popup only opens for a bar with a value above zero, so a band with no
                    // students shows nothing.
                    if (h!!.y > 0) {
                        // Integer division runs first. For example, xPx 410.7 becomes 410 / 4 =
                        // 102, then 102 * 3 = 306.
                        val x = h.xPx.toInt() / 4 * 3

                        val y = binding.statisticalChart.y
                        val yPx = h.yPx
                        // The x offset comes from the tapped bar, and the y offset from the screen
                        // position saved on the last press.
                        popWnd.showAtLocation(binding.statisticalChart, Gravity.NO_GRAVITY, x, pos[1])


                    }
                }

                override fun onNothingSelected() {
                }
            })


        }

    }

    /**
     * Hides the chart and unit label and shows the empty image, hint and no-data views. Used when
     * nothing was submitted and when the request fails.
     */
    private fun emptyChart() {
        binding.unitTv.visibility = View.INVISIBLE
        binding.emptyIv.visibility = View.VISIBLE
        binding.emptyHint.visibility = View.VISIBLE
        binding.statisticalChart.visibility = View.INVISIBLE
        binding.emptyNodata.visibility = View.VISIBLE
    }

    private fun initAdapter(
        stuList: MutableList<StuScore>,
        subjectList: MutableList<TypeScoreRate>
    ) {
        // Row positions in this adapter index the same stuScoreList that onItemClick reads from
        // the view model.
        analysisAdapter = AnalysisAdapter(stuList)
        binding.rvAnalysis.layoutManager = LinearLayoutManager(this)
        analysisAdapter.setOnItemClickListener(this)
        // Keeps up to 10 spare views of view type 0 for reuse while scrolling.
        binding.rvAnalysis.recycledViewPool.setMaxRecycledViews(0, 10)
        binding.rvAnalysis.adapter = analysisAdapter

        // The !! holds here because initAdapter is only called from the paperAnalysisInfo observer
        // after a value has arrived.
        subjectAdapter = SubjectAdapter(
            this,
            viewModel.paperAnalysisInfo.value!!.paperID,
            subjectList
        )
        binding.rvSubject.layoutManager = LinearLayoutManager(this)
        binding.rvSubject.adapter = subjectAdapter
    }

    /**
     * Clicks from a CognitionAdapter are ignored. Any other adapter is treated as the student
     * list, and position is used to index stuScoreList.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            is CognitionAdapter ->
                return

            else -> {
                val stuID = viewModel.paperAnalysisInfo.value!!.stuScoreList[position].stuID
                val stuName = viewModel.paperAnalysisInfo.value!!.stuScoreList[position].stuName
                val paperID = viewModel.paperAnalysisInfo.value!!.paperID
                val paperName = viewModel.paperAnalysisInfo.value!!.paperName
                val setName = viewModel.paperAnalysisInfo.value!!.setName

                // Combines the paper ID from the loaded result with the set, exam type, class and
                // system IDs from this activity's extras.
                CollegeKfLookResultViewActivity.launch(this, paperID, setId,examType, classID, sysId, stuID)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun startObserve() {

        // On a failed request, shows the empty state and the error message, then ends the loading
        // indicator started in initData.
        viewModel.mErrorMsg.observe(this) {
            emptyChart()
            Toaster.show(it)
            stopLoad()
        }

        viewModel.paperAnalysisInfo.observe(this) {
            stopLoad()

            // Fills the wxd_009 string with the submitted, not-submitted and evaluated counts. The
            // result is parsed as HTML so markup in the resource shows as formatting.
            val msg = getString(
                R.string.wxd_009,
                it.submitCount.toString(),
                it.noSubmitCount.toString(),
                it.completeEvalCount.toString()
            )

            binding.tvOverviewMsg.text = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
            binding.tvAvg.text = it.avgScore
            binding.tvTop.text = it.topScore
            binding.tvGoodRate.text = it.bestRate
            binding.tvPassRate.text = it.passRate

            // For example, submitCount 0 gives the empty state in place of the bar chart.
            showChart = it.submitCount > 0

            getStuAnalysis(it.stuScoreList)
            initAdapter(it.stuScoreList, it.typeScoreRateList)
        }
    }

    /**
     * Opens the favourite screen for the given question ID.
     */
    fun getSingleFavourite(quesId: String) {
        QuesFavouriteActivity.launch(this, quesId)
    }


}
