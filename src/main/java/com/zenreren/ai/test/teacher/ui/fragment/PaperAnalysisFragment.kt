/*
 * Shows one task's paper analysis for a selected class and paper. initData reads the task id from
 * the arguments and defaults to the first class and paper in Share.sTrackInfo. initView sets up
 * the list and ViewModel and starts collecting its results, so it must run before loadData, which
 * sends the request. Each result switches the SateLoader overlay and shows either an empty-state
 * image or the paper summary and rows. When arguments are missing, mWillContinue is false and
 * every later step returns early.
 */
package com.zenreren.ai.test.teacher.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.test.base.base.BaseFragment2
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.NetworkState
import com.zenreren.ai.test.base.lib.NumberUtil
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.lib.Util
import com.zenreren.ai.test.base.widget.SateLoader
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.ui.activity.Share
import com.zenreren.ai.test.teacher.ui.vm.PaperAnalysisIntent
import com.zenreren.ai.test.teacher.ui.vm.PaperAnalysisResult
import com.zenreren.ai.test.teacher.ui.vm.PaperAnalysisViewModel
import com.zenreren.ai.test.teacher.widget.ClassAndPaperScreen
import kotlinx.coroutines.launch

class PaperAnalysisFragment : BaseFragment2(), View.OnClickListener {

    /**
     * Set true when a new class or paper reload starts, and false once either a success or a
     * failure arrives.
     */
    var mIsLoading = true

    /**
     * Assigned only when arguments exist; otherwise mWillContinue is false and no method reaches a
     * read of it.
     */
    private lateinit var mTaskId: String
    /**
     * Stays empty if the class list is empty, and is then sent to the ViewModel as an empty
     * string.
     */
    private var mClassId = ""
    private var mPaperId = ""

    private lateinit var mPaperAnalysisViewModel: PaperAnalysisViewModel
    lateinit var mAdapter: PaperAnalysisAdapter

    override fun initData() {
        // The elvis branch runs only when arguments is null, because apply returns its non-null
        // receiver; a missing TaskId key gives an empty id instead.
        arguments?.apply {
            mTaskId = getString("TaskId") ?: ""
        } ?: apply {
            mWillContinue = false
        }
        if (!mWillContinue) return

        // The !! throws if the class list is null, while an empty list just keeps the default
        // empty id.
        Share.sTrackInfo.lstClass!!.apply {
            if (isNotEmpty())
                mClassId = this[0].classId
        }

        Share.sTrackInfo.lstPaperInfo!!.apply {
            if (isNotEmpty())
                mPaperId = this[0].paperID
        }
    }

    override fun getLayoutId(): Int = R.layout.ai_tea_fragment_paper_analysis

    override fun initView() {
        if (!mWillContinue) return
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(this@PaperAnalysisFragment.context)
            mAdapter = PaperAnalysisAdapter()
            adapter = mAdapter
        }

        //ViewModel初始化
        mPaperAnalysisViewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.NewInstanceFactory()
            )[PaperAnalysisViewModel::class.java]

        // The ViewModel comes from NewInstanceFactory, so it needs a no-argument constructor and
        // is scoped to this fragment; the collector runs while lifecycleScope is active and
        // handles every emitted result.
        lifecycleScope.launch {
            mPaperAnalysisViewModel.paperAnalysisState.collect { result ->
                when (result) {
                    is PaperAnalysisResult.GetPaperAnalysisFailure -> {
                        ToastUtil.fail(result.msg)
                        mIsLoading = false

                        // The overlay depends on connectivity at the moment of failure: the fail
                        // view with a network, the no-network view without.
                        if (NetworkState.hasNetwork(requireContext().applicationContext))
                            SateLoader.showFail(findViewById(SateLoader.getRootId()))
                        else
                            SateLoader.showNoNet(findViewById(SateLoader.getRootId()))
                    }
                    is PaperAnalysisResult.GetPaperAnalysisSuccess -> {
                        val obj = result.result

                        val layoutNull = findViewById<View>(R.id.layout_null)
                        val ivNull = findViewById<ImageView>(R.id.iv_null)

                        // Only a value other than 0 or 1 fills the header and list; for example,
                        // kindNum 3, indexNum 20 and paperTotal 100 give a summary with the
                        // Chinese numeral for 3 major questions, 20 minor questions and the total
                        // formatted by Util.format1point.
                        when (obj.isOver) {
                            0 -> {//未完成
                                layoutNull.visibility = View.VISIBLE
                                ivNull.setImageResource(R.mipmap.ai_teacher_ic_result_paper_null_text_0)
                            }
                            1 -> {//无任何答题数据
                                ivNull.setImageResource(R.mipmap.ai_teacher_ic_result_paper_null_text_1)
                                layoutNull.visibility = View.VISIBLE
                            }
                            else -> {//已完成
                                layoutNull.visibility = View.GONE
                                val tvPaperName = findViewById<TextView>(R.id.tv_paper_name)
                                val tvPaperMsg = findViewById<TextView>(R.id.tv_paper_msg)

                                val layoutInfo = result.result.paperInfo

                                tvPaperName.text = layoutInfo.paperName
                                tvPaperMsg.text = ("共" + NumberUtil.numberToCH(layoutInfo.kindNum)
                                        + "大题，" + layoutInfo.indexNum + "小题，满分"
                                        + Util.format1point(layoutInfo.paperTotal) + "分")

                                mAdapter.refreshData(result.dataList)
                            }
                        }

                        // Runs after every isOver branch, so the overlay clears even when the
                        // empty-state image is shown.
                        mIsLoading = false
                        SateLoader.setOk(findViewById(SateLoader.getRootId()))
                    }
                }
            }
        }
    }

    override fun setListener() {
        if (!mWillContinue) return
        // The state icon acts as a retry that calls loadData again.
        findViewById<View>(SateLoader.getStateIvId()).setOnClickListener(this)
        findViewById<View>(R.id.iv_screen).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            SateLoader.getStateIvId() -> loadData()
            // The screen opens preset with the current ids, and onDismiss returns indices into the
            // same Share lists; a reload happens only if the class or paper id changed.
            R.id.iv_screen -> ClassAndPaperScreen.getInstance(mClassId, mPaperId,
                object : ClassAndPaperScreen.OnScreenDismissListener {
                    override fun onDismiss(classItemIndex: Int, paperItemIndex: Int) {
                        val classId = Share.sTrackInfo.lstClass[classItemIndex].classId
                        val paperId = Share.sTrackInfo.lstPaperInfo[paperItemIndex].paperID

                        if (!TextUtils.equals(mClassId, classId)
                            || !TextUtils.equals(mPaperId, paperId)
                        ) {
                            if (!TextUtils.equals(mClassId, classId)) mClassId = classId
                            if (!TextUtils.equals(mPaperId, paperId)) mPaperId = paperId
                            mIsLoading = true

                            loadData()
                        }
                    }
                }).pop(childFragmentManager)
        }
    }

    /**
     * With no network, only the no-network overlay appears and no request is sent; otherwise the
     * loading overlay shows first.
     */
    override fun loadData() {
        if (!mWillContinue) return

        if (!NetworkState.hasNetwork(requireContext().applicationContext)) {
            SateLoader.showNoNet(findViewById(SateLoader.getRootId()))
            return
        }

        SateLoader.showLoading(findViewById(SateLoader.getRootId()))

        lifecycleScope.launch {
            // The array holds token, task id, class id and paper id in that order.
            mPaperAnalysisViewModel.paperAnalysisIntent.send(
                PaperAnalysisIntent(
                    arrayOf(
                        Constant.sToken,
                        mTaskId,
                        mClassId,
                        mPaperId
                    )
                )
            )
        }
    }

    /**
     * Releases the SateLoader attached to the state root when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        SateLoader.release(findViewById(SateLoader.getRootId()))
    }
}
