/*
 * Shows two wheel pickers of class names and gives a ClassVsView the comparison data for the
 * chosen pair. loadData sends a ContrastAnalysisIntent with the task id and token to
 * ScoreVsViewModel, and initView collects its scoreVsState. On success the class list and a map
 * keyed by class-id pairs are stored, and setData fills both wheels and shows the current pair.
 * Wheel listeners update mLeftIndex or mRightIndex and call changeData. The view model is assigned
 * in initView, so loadData needs initView to have run first; SateLoader switches the root between
 * loading, failure, no-network and ready states.
 */
package com.zenreren.ai.test.teacher.ui.fragment

import android.view.Gravity
import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenreren.ai.test.base.base.BaseFragment2
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.Global
import com.zenreren.ai.test.base.lib.NetworkState
import com.zenreren.ai.test.base.lib.ToastUtil
import com.zenreren.ai.test.base.view.wheel3d.adapter.ArrayWheelAdapter
import com.zenreren.ai.test.base.view.wheel3d.view.WheelView
import com.zenreren.ai.test.base.widget.SateLoader
import com.zenreren.ai.test.teacher.R
import com.zenreren.ai.test.teacher.bean.ClassVsAnalysis
import com.zenreren.ai.test.teacher.ui.vm.ContrastAnalysisIntent
import com.zenreren.ai.test.teacher.ui.vm.ContrastAnalysisResult
import com.zenreren.ai.test.teacher.ui.vm.ScoreVsViewModel
import com.zenreren.ai.test.teacher.view.ClassVsView
import kotlinx.coroutines.launch

class ScoreVsFragment : BaseFragment2() {
    private lateinit var mScoreVsViewModel: ScoreVsViewModel
    private lateinit var mTaskId: String// 考试id

    override fun initData() {
        arguments?.apply {
            // A missing TaskId becomes an empty string. A missing arguments bundle clears
            // mWillContinue, and initView, setListener and loadData then return early.
            mTaskId = this.getString("TaskId") ?: ""
        } ?: also { mWillContinue = false }

        if (!mWillContinue) return
        //初始值
        mLeftIndex = 0
        mRightIndex = 0
    }

    override fun getLayoutId(): Int = R.layout.ai_tea_fragment_score_vs

    private lateinit var mLeftWv: WheelView
    private lateinit var mRightWv: WheelView

    private lateinit var mClassVsView: ClassVsView

    override fun findView() {
        mLeftWv = findViewById(R.id.wv_left)
        mRightWv = findViewById(R.id.wv_right)

        mClassVsView = findViewById(R.id.v_class_vs)
    }

    override fun initView() {
        if (!mWillContinue) return

        // The two wheels get the same styling apart from gravity: not cyclic, three visible rows,
        // no divider.
        mLeftWv.setCyclic(false)
        mRightWv.setCyclic(false)

        mLeftWv.setTextSize(14f)
        mRightWv.setTextSize(14f)

        mLeftWv.setItemsVisibleCount(3)
        mRightWv.setItemsVisibleCount(3)

        mLeftWv.setLineSpacingMultiplier(2f)
        mRightWv.setLineSpacingMultiplier(2f)

        mLeftWv.setDividerType(WheelView.DividerType.NONE)
        mRightWv.setDividerType(WheelView.DividerType.NONE)

        mLeftWv.setCurrentItem(mLeftIndex)
        mRightWv.setCurrentItem(mRightIndex)

        // Left text aligns right and right text aligns left, so the two names face each other.
        mLeftWv.setGravity(Gravity.RIGHT)
        mRightWv.setGravity(Gravity.LEFT)

        mScoreVsViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
                ScoreVsViewModel::class.java
            )

        lifecycleScope.launch {
            mScoreVsViewModel.apply {
                // This collects for the fragment's lifecycle scope. Each success replaces the list
                // and map and redraws. Each failure shows a toast, then a fail or no-network state
                // depending on connectivity.
                scoreVsState.collect {
                    when (it) {
                        is ContrastAnalysisResult.GetContrastAnalysisSuccess -> {
                            mDataList = it.result
                            mMap = it.map

                            setData()

                            // The ready state appears two seconds after the data is set, not at
                            // once.
                            Global.postDelay(
                                {
                                    SateLoader.setOk(findViewById(SateLoader.getRootId()))
                                },
                                2000
                            )
                        }
                        is ContrastAnalysisResult.GetContrastAnalysisFailure -> {
                            ToastUtil.fail(it.msg)
                            if (NetworkState.hasNetwork(requireContext().applicationContext))
                                SateLoader.showFail(findViewById(SateLoader.getRootId()))
                            else
                                SateLoader.showNoNet(findViewById(SateLoader.getRootId()))
                        }
                    }
                }
            }
        }
    }

    override fun setListener() {
        if (!mWillContinue) return

        // Tapping the SateLoader state image retries the request through onClick, which calls
        // loadData.
        findViewById<View>(SateLoader.getStateIvId()).setOnClickListener(this)

        mLeftWv.setOnItemSelectedListener {
            // Picking the current item again is ignored, so changeData runs only on a real change.
            if (it == mLeftIndex) return@setOnItemSelectedListener
            mLeftIndex = it
            changeData()

        }
        mRightWv.setOnItemSelectedListener {
            if (it == mRightIndex) return@setOnItemSelectedListener
            mRightIndex = it
            changeData()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            SateLoader.getStateIvId() ->
                loadData()
        }
    }

    override fun loadData() {
        if (!mWillContinue) return

        // With no network the intent is not sent and the no-network state shows at once.
        if (!NetworkState.hasNetwork(requireContext().applicationContext)) {
            SateLoader.showNoNet(findViewById(SateLoader.getRootId()))
            return
        }

        SateLoader.showLoading(findViewById(SateLoader.getRootId()))

        lifecycleScope.launch {
            mScoreVsViewModel.apply {
                // The parameters are positional: task id first, then the token.
                scoreVsIntent.send(ContrastAnalysisIntent(arrayOf(mTaskId, Constant.sToken)))
            }
        }
    }

    private var mLeftIndex: Int = 0
    private var mRightIndex: Int = 0

    /**
     * These are assigned only by the success branch of the state collector, and they must be set
     * before setData or changeData reads them.
     */
    internal lateinit var mDataList: ArrayList<ClassVsAnalysis>
    /**
     * Each key pairs a left class id with a right class id. A pair missing from the map leaves
     * ClassVsView as it was.
     */
    internal lateinit var mMap: ArrayMap<ClassVsView.DataKey, ArrayList<ClassVsView.ClassScoreData>>

    internal fun setData() {
        // The two lists hold the same names, so that each adapter gets its own list.
        val strs = ArrayList<String?>(mDataList.size)
        val strs2 = ArrayList<String?>(mDataList.size)

        repeat(mDataList.size) {
            val data = mDataList[it]
            strs.add(data.className)
            strs2.add(data.className)
        }

        //设置数据
        val adapter1 = ArrayWheelAdapter<String>(strs)
        mLeftWv.setAdapter(adapter1)

        val adapter2 = ArrayWheelAdapter<String>(strs2)
        mRightWv.setAdapter(adapter2)

        mLeftWv.requestLayout()
        mRightWv.requestLayout()
        mLeftWv.invalidate()
        mRightWv.invalidate()

        // This keeps indices from an earlier load in range. For example, with 3 classes an index
        // of 4 becomes 0 and an index of 2 stays 2; with an empty list both become 0.
        if (mLeftIndex >= mDataList.size) mLeftIndex = 0
        if (mRightIndex >= mDataList.size) mRightIndex = 0
        mLeftWv.setCurrentItem(mLeftIndex)
        mRightWv.setCurrentItem(mRightIndex)

        changeData()
    }

    private fun changeData() {
        // Both indices must be valid positions in mDataList; an empty list leaves the view as it
        // is.
        if (mDataList.isEmpty()) return
        // Each index picks a class id. For example, left 0 and right 2 build
        // DataKey(list[0].classID, list[2].classID).
        val leftClassId = mDataList[mLeftIndex].classID
        val rightClassId = mDataList[mRightIndex].classID

        val dataKey = ClassVsView.DataKey(leftClassId, rightClassId)

        mMap[dataKey]?.let {
            mClassVsView.setData(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // After the base teardown, the SateLoader attached to the root view is released.
        SateLoader.release(findViewById(SateLoader.getRootId()))
    }

}
