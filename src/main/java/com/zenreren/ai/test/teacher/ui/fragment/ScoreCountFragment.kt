/*
 * Shows score statistics for one task and one class: a four-column summary grid, a
 * grade-distribution list that also feeds a rank chart, and a distribution chart. The task id
 * comes from the fragment arguments. The class is the first entry of Share.sTrackInfo.lstClass or
 * one chosen in the ClassScreen picker. loadData checks the network, shows the SateLoader loading
 * state and calls call, which sends a request intent to ScoreCountViewModel. The collector started
 * in initView fills the views or shows a failure state, and mIsLoading blocks the picker and
 * history button until each request settles.
 */
package com.zenreren.ai.test.teacher.ui.fragment

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenreren.ai.test.base.base.BaseFragment2
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.NetworkState
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.widget.SateLoader
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.ui.activity.ScoreHistoryActivity
import com.zenreren.ai.test.teacher.ui.activity.Share
import com.zenreren.ai.test.teacher.ui.vm.ScoreCountIntent
import com.zenreren.ai.test.teacher.ui.vm.ScoreCountResult
import com.zenreren.ai.test.teacher.ui.vm.ScoreCountViewModel
import com.zenreren.ai.test.teacher.view.Distribution
import com.zenreren.ai.test.teacher.view.ScoreRankCount
import com.zenreren.ai.test.teacher.widget.ClassScreen
import kotlinx.coroutines.launch

class ScoreCountFragment : BaseFragment2() {
    private lateinit var mTaskId: String

    /**
     * A missing "TaskId" argument becomes an empty id, but a missing arguments bundle clears
     * mWillContinue, so initView, setListener and loadData all return early.
     */
    override fun initData() {
        arguments?.run {
            mTaskId = getString("TaskId") ?: ""
        } ?: let {
            mWillContinue = false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_tea_fragment_score_count
    }

    lateinit var mSrl: SwipeRefreshLayout
    lateinit var mTopAdapter: TopAdapter
    lateinit var mMiddleAdapter: MiddleAdapter
    /**
     * Starts true, so the class picker and history button ignore taps until the first result or
     * failure is collected.
     */
    var mIsLoading = true

    /**
     * An empty class id means no class is selected, and the class-score button is then hidden.
     */
    private var mClassId: String = ""
    private var mClassName: String = ""

    override fun findView() {
        mSrl = findViewById(R.id.srl)
    }

    override fun initView() {
        if (!mWillContinue) return
        mSrl.setColorSchemeColors(Color.parseColor("#3366ff"))
        val startOffset = mSrl.progressViewStartOffset
        // Keeps the existing start and end offsets but turns on the spinner's scale animation.
        mSrl.setProgressViewOffset(true, startOffset, mSrl.progressViewEndOffset)
        // Pull-to-refresh stays off until the first successful load enables it in the success
        // branch.
        mSrl.isEnabled = false

        val context: Context = requireContext().applicationContext
        val rvTop: RecyclerView = findViewById(R.id.rv_top)
        rvTop.layoutManager = GridLayoutManager(context, 4)
        mTopAdapter = TopAdapter()
        rvTop.adapter = mTopAdapter

        val rvMiddle: RecyclerView = findViewById(R.id.rv_middle)
        rvMiddle.layoutManager = LinearLayoutManager(context)
        mMiddleAdapter = MiddleAdapter()
        rvMiddle.adapter = mMiddleAdapter

        // The first class in the shared track list is the default selection.
        val lstClass = Share.sTrackInfo.lstClass
        if (lstClass.isNotEmpty()) {
            val itemClass = lstClass[0]
            mClassId = itemClass.classId
            mClassName = itemClass.className
            val tvScreen = findViewById<TextView>(R.id.tv_screen)
            tvScreen.text = mClassName
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (TextUtils.isEmpty(mClassId)) {
            val tvClassScore = findViewById<TextView>(R.id.tv_class_score)
            tvClassScore.visibility = View.INVISIBLE
        }

        mScoreCountViewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[ScoreCountViewModel::class.java]
        // Runs for the fragment's lifecycle, and every state emitted by the view model updates the
        // views below.
        lifecycleScope.launch {
            mScoreCountViewModel.scoreCountState.collect {
                when (it) {
                    is ScoreCountResult.GetScoreCountSuccess -> {
                        val layoutNull = findViewById<View>(R.id.layout_null)
                        val ivNull: ImageView = findViewById(R.id.iv_null)
                        // isOver 0 and 1 both show the empty layout, each with a different image;
                        // any other value shows the data, and scoreAn must then be non-null or the
                        // !! throws.
                        when (it.result.isOver) {
                            0 -> {
                                layoutNull.visibility = View.VISIBLE
                                ivNull.setImageResource(R.mipmap.ai_teacher_ic_result_count_null_text_0)
                            }
                            1 -> {
                                ivNull.setImageResource(R.mipmap.ai_teacher_ic_result_count_null_text_1)
                                layoutNull.visibility = View.VISIBLE
                            }
                            else -> {
                                layoutNull.visibility = View.GONE
                                it.result.scoreAn!!.run {
                                    mTopAdapter.refresh(this)
                                    // The value returned by mMiddleAdapter.refresh goes to the
                                    // rank chart, so the list and the chart come from the same
                                    // gradeDistribution.
                                    findViewById<ScoreRankCount>(R.id.v_count).notifyData(
                                        mMiddleAdapter.refresh(this.gradeDistribution)
                                    )
                                    findViewById<Distribution>(R.id.v_dis).notifyData(
                                        this.standardDistribution,
                                        this.normalDistribution
                                    )
                                }
                            }
                        }
                        // Enabled after any success, including the empty cases, so the user can
                        // pull to refresh later.
                        mSrl.isEnabled = true
                        mSrl.isRefreshing = false
                        mIsLoading = false
                        SateLoader.setOk(findViewById(SateLoader.rootId))
                    }
                    is ScoreCountResult.GetScoreCountFailure -> {
                        ToastUtil.fail(it.msg)
                        mSrl.isRefreshing = false
                        mIsLoading = false
                        // Without a network the no-network state is shown, otherwise the generic
                        // failure state.
                        if (NetworkState.hasNetwork(requireContext().applicationContext)) {
                            SateLoader.showFail(findViewById(SateLoader.rootId))
                        } else {
                            SateLoader.showNoNet(findViewById(SateLoader.rootId))
                        }
                    }
                }
            }
        }

        // Once the scroll view is laid out, its measured height is written back as a fixed height
        // in its layout params.
        findViewById<View>(R.id.nsv).let { nsv ->
            nsv.post {
                val lp = nsv.layoutParams as ConstraintLayout.LayoutParams
                lp.height = nsv.height
                nsv.layoutParams = lp
            }
        }
    }

    override fun setListener() {
        if (!mWillContinue) return
        findViewById<View>(SateLoader.stateIvId).setOnClickListener(this)
        findViewById<View>(R.id.tv_screen).setOnClickListener(this)
        findViewById<View>(R.id.tv_class_score).setOnClickListener(this)

        // Refresh calls call directly, so it skips the network check and loading state that
        // loadData applies.
        mSrl.setOnRefreshListener {
            mIsLoading = true
            call()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The retry icon on the state view runs the full loadData path again.
            SateLoader.stateIvId -> {
                loadData()
            }
            R.id.tv_screen -> {
                if (mIsLoading) return
                // The picker returns an index into lstClass. Only a class id different from the
                // current one reloads data and updates the label and button visibility.
                ClassScreen.getInstance(mClassId) { which ->
                    val itemClass = Share.sTrackInfo.lstClass[which]
                    val classId = itemClass.classId
                    if (!TextUtils.equals(mClassId, classId)) {
                        mClassId = classId
                        mClassName = itemClass.className
                        mIsLoading = true
                        loadData()

                        val tvClassScore = findViewById<View>(R.id.tv_class_score)
                        tvClassScore.visibility =
                            if (!TextUtils.isEmpty(mClassId)) View.VISIBLE else View.INVISIBLE

                        val tvScreen = findViewById<TextView>(R.id.tv_screen)
                        tvScreen.text = mClassName
                    }
                }.pop(childFragmentManager)
            }
            R.id.tv_class_score -> {
                if (mIsLoading) return
                // Passes the current task and class so the history screen matches what is shown
                // here.
                ScoreHistoryActivity.start(requireActivity(), mTaskId, mClassId, mClassName)
            }
        }
    }

    override fun loadData() {
        if (!mWillContinue) return

        if (!NetworkState.hasNetwork(requireContext().applicationContext)) {
            SateLoader.showNoNet(findViewById(SateLoader.rootId))
            return
        }

        SateLoader.showLoading(findViewById(SateLoader.rootId))

        call()
    }

    /**
     * Assigned only in initView, and call depends on it being set first.
     */
    private lateinit var mScoreCountViewModel: ScoreCountViewModel

    /**
     * The token is read from Constant.sToken at send time, and the array order is token, task id,
     * class id. send is a suspending call, so it runs in a lifecycleScope coroutine.
     */
    private fun call() {
        lifecycleScope.launch {
            mScoreCountViewModel.scoreCountIntent.send(
                ScoreCountIntent(arrayOf(Constant.sToken, mTaskId, mClassId))
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the SateLoader state tied to this fragment's root view.
        SateLoader.release(findViewById(SateLoader.rootId))
    }
}
