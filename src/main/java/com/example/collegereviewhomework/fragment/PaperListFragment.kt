/*
 * Shows a paged, filterable list of papers in a pull-to-refresh list and opens either a result
 * screen or a training screen when a row is tapped. On creation the fragment asks the view model
 * for a business-English flag. That answer picks the layer and a type code for the last-exam-type
 * request. The last exam type then starts the first list query. Each list response refreshes the
 * count text, the load-more state and the unsubmitted-paper counts, which are pushed into
 * DialogHelper for the filter dialog. The filter fields below are shared between the dialog
 * callback, the refresh listeners and every query.
 */
package com.example.collegereviewhomework.fragment

import android.graphics.Color
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.example.collegereviewhomework.R
import com.example.collegereviewhomework.adapter.PaperItemAdapter
import com.example.collegereviewhomework.databinding.FragmentCollegePaperListBinding
import com.example.collegereviewhomework.dialog.DialogHelper
import com.example.collegereviewhomework.dialog.RichTextViewHelper
import com.example.collegereviewhomework.netHelp.CollegeReviewViewModel
import com.example.collegereviewhomework.netHelp.data.CollegePaperItem
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.databinding.LayoutDataEmptyViewBinding
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.networkRequest.entity.UnSubmitPaperRecordInfo
import com.zenreren.znbkk.base.utils.DateUtils
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.CollegeKfLookResultViewActivity
import com.zenreren.znbkxx.testreview.paperTraining.aikf.CollegeKfPaperTrainingActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class PaperListFragment :
    BaseVBFragment<CollegeReviewViewModel, FragmentCollegePaperListBinding>(FragmentCollegePaperListBinding::inflate),
    OnItemChildClickListener {
    /**
     * Set only through newInstance and fixed for the instance's life; it changes the sift dialog,
     * the type code, the layer and the code passed to both launched activities.
     */
    private var isWeak = false
    var stuClassId = ""
    var paperExamType = ""
    var paperState = -1
    var paperLayer = -1
    private var search = ""
    /**
     * Grows by 10 on each load-more and resets to 10 on refresh. Paging works by asking for a
     * larger first page rather than a later page.
     */
    private var pageSize = 10
    /**
     * Always 1, so every request returns the list from the start and setList replaces the whole
     * adapter content.
     */
    private val pageIndex = 1
    private val headView: ClassicsHeader by lazy { ClassicsHeader(activity) }
    private val footView: ClassicsFooter by lazy { ClassicsFooter(activity) }
    private val adapter: PaperItemAdapter by lazy { PaperItemAdapter() }
    /**
     * Set by each list response and read by the load-more listener, so scrolling past the end only
     * queries when the last response reported more items than it returned.
     */
    private var isLoadMore = false
    private lateinit var emptyBinding: LayoutDataEmptyViewBinding

    companion object {
        /**
         * The flag is written straight into the field of the new instance before it is returned.
         */
        fun newInstance(isWeak: Boolean): PaperListFragment {
            Log.e("newInstanceXX", "是否是薄弱点复习: =======" + isWeak)
            val homeWorkListFragment = PaperListFragment()
            homeWorkListFragment.isWeak = isWeak
            return homeWorkListFragment
        }
    }

    override fun providerVMClass(): Class<CollegeReviewViewModel> {
        return CollegeReviewViewModel::class.java
    }

    override fun initView() {
        showPaperCount(0)
        binding.tvSift.setOnClickListener {
            DialogHelper.showSiftDialog(requireContext(), isWeak, object :
                DialogHelper.OnSiftListener {
                override fun onSift(
                    classId: String,
                    examType: String,
                    siftState: Int,
                    layer: Int,
                ) {
                    stuClassId = classId
                    paperExamType = examType
                    paperLayer = layer
                    paperState = siftState
                    // autoRefresh runs the refresh listener, which resets pageSize to 10, so a new
                    // filter always starts from a single page.
                    binding.srLayout.autoRefresh()
                }
            })
        }
        headView.setEnableLastTime(false)
        binding.srLayout.run {
            autoRefresh()
            setRefreshHeader(headView)
            setRefreshFooter(footView)
            setOnRefreshListener {
                pageSize = 10
                siftPaperList()
            }
            setOnLoadMoreListener {
                // Example: count 23 gives lists of 10 and then 20, both below 23, so two
                // load-mores run; at pageSize 30 the list holds 23, isLoadMore turns false and
                // further pulls do nothing.
                if (isLoadMore) {
                    pageSize += 10
                    siftPaperList()
                }
            }
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableFooterFollowWhenNoMoreData(true)
            setEnableOverScrollDrag(true)
            setEnableOverScrollBounce(true)
        }
        emptyBinding = LayoutDataEmptyViewBinding.inflate(layoutInflater)
        // Shows the loading animation in the empty view until the first list response switches it
        // to the empty image and text.
        showDataPlaceView(true)
        adapter.run {
            setEmptyView(emptyBinding.root)
            binding.rv.adapter = this
            addChildClickViewIds(
                R.id.ll_print,
                R.id.tv_answer,
                R.id.tv_detail,
                R.id.cl_paper
            )
            setOnItemChildClickListener(this@PaperListFragment)
        }
        // Seeds the state and class filters from DialogHelper, so the class id is already set when
        // the business-English observer calls getLastExamType.
        paperState = DialogHelper.getState()
        stuClassId = DialogHelper.getClassId()

        viewModel.getIsBusinessEnglish()
    }

    override fun onDestroyView() {
        // Taking the adapter away recycles the rows, which stops their countdowns.
        binding.rv.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding.srLayout.autoRefresh()
    }

    override fun startObserve() {
        super.startObserve()
        viewModel.isBusinessEnglish.observe(this) { isBusinessEnglish ->
            DialogHelper.initLayerList(isBusinessEnglish)
            // The layer is chosen only after initLayerList has run, because the layer list depends
            // on the business-English flag.
            paperLayer = DialogHelper.getLayer(isWeak)

            // isWeak=true的情况下，true=7，false=2     isWeak=false的情况下，true=-2，false=-1
            var hllType = if (isWeak) 2 else -1
            if (isBusinessEnglish) {
                hllType = if (isWeak) 7 else -2
            }
            viewModel.getLastExamType(isWeak, stuClassId, hllType)
        }
        viewModel.lastExamType.observe(this) { lastExamTypeBean ->
            paperExamType =
                if (lastExamTypeBean.examType.isEmpty()) UserInfoBean.getExamTypeID() else (lastExamTypeBean.examType)
            DialogHelper.refreshLayerByExamType(paperExamType)
            DialogHelper.initExamTypeList(paperExamType)
            siftPaperList()
        }
        viewModel.unSubmitPaperRecord
            .observe(this) { list: UnSubmitPaperRecordInfo ->
                RichTextViewHelper.showPaperListInfo(requireContext(), binding.tvTips, list)
                val size = list.size
                // Pushes each exam type's count into DialogHelper so the sift dialog can show
                // per-type numbers; the list is also rendered as rich text into tvTips.
                for (i in 0 until size) {
                    val count: Int = list.get(i).count
                    val title = list.get(i).examType
                    DialogHelper.refreshCountByExamType(title, count)
                }
            }
        viewModel.paperListCollege.observe(this) { bean ->
            // 刷新未提交试卷记录
            viewModel.getUnSubmitPaperRecord(isWeak, paperLayer)
            val count = bean.count
            showPaperCount(count)
            // A list at least as long as the reported total means everything is loaded. The footer
            // then shows no-more-data and load-more is blocked while the content is shorter than
            // the screen.
            if (bean.list.size >= count) {
                isLoadMore = false
                binding.srLayout.setNoMoreData(true)
                binding.srLayout.setEnableLoadMoreWhenContentNotFull(false)
            } else {
                isLoadMore = true
                binding.srLayout.setNoMoreData(false)
                binding.srLayout.setEnableLoadMoreWhenContentNotFull(true)
            }
            // Both finish calls run whichever way the request was started, so neither the header
            // nor the footer stays spinning.
            binding.srLayout.finishRefresh()
            binding.srLayout.finishLoadMore()
            showDataPlaceView(false)

            // With no results the list takes the full height so the empty view fills the screen,
            // and the footer is tinted to match; otherwise the list wraps its content on a white
            // footer.
            if (count == 0) {
                binding.rv.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                footView.setBackgroundColor(Color.parseColor("#eeeeee"))
            } else {
                binding.rv.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                footView.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            adapter.setList(bean.list)
        }
    }

    /**
     * Sends every current filter with the fixed first page and the growing page size; results
     * arrive through the paperListCollege observer.
     */
    private fun siftPaperList() {
        viewModel.getPapersBySearch(
            isWeak, stuClassId,
            paperExamType, paperLayer,
            pageIndex, pageSize,
            search, paperState
        )
    }

    private fun showPaperCount(count: Int) {
        binding.tvCount.text =
            Html.fromHtml(resources.getString(R.string.ev_homework_count, count))
    }

    /**
     * The adapter passed in is the one set up in initView, so its data is read as the paper items
     * bound to the rows.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val list = adapter.data as MutableList<CollegePaperItem>
        when (view.id) {
            // Rows with state 2 or 3 open the result screen. Other rows are checked against their
            // start time and open the training screen only once that time has passed.
            R.id.cl_paper -> {
                val timeStamp = DateUtils.dateToStamp(list[position].startTime).toLong()

                if (list[position].state == 2 || list[position].state == 3) {//去看结果
                    CollegeKfLookResultViewActivity.launch(
                        requireContext(),
                        list[position].paperID,
                        list[position].setID,
                        paperExamType,
                        list[position].courseClassID,
                        if (isWeak) "P47" else "P41"
                    )
                } else {
                    // The start time is converted to a stamp and compared with the current time in
                    // milliseconds; a positive difference means the paper starts in the future, so
                    // the not-started dialog is shown.
                    if (timeStamp - System.currentTimeMillis() > 0) {
                        DialogHelper.showUnBeginDialog(requireContext(), "试卷未开始")
                    } else {
                        CollegeKfPaperTrainingActivity.launch(
                            requireContext(),
                            list[position].paperID,
                            list[position].setID,
                            paperExamType,
                            list[position].courseClassID,
                            if (isWeak) "P47" else "P41",
                            list[position].layer
                        )
                    }
                }
            }

            // This button only acts for state 2 or 3 and ignores taps on other rows.
            R.id.tv_detail -> {
                if (list[position].state == 2 || list[position].state == 3) {//去看结果
                    CollegeKfLookResultViewActivity.launch(
                        requireContext(),
                        list[position].paperID,
                        list[position].setID,
                        paperExamType,
                        list[position].courseClassID,
                        if (isWeak) "P47" else "P41"
                    )
                }
            }

            // Unlike a row tap, this button skips the state check and applies only the start-time
            // check before opening training.
            R.id.tv_answer -> {
                val timeStamp = DateUtils.dateToStamp(list[position].startTime).toLong()

                if (timeStamp - System.currentTimeMillis() > 0) {
                    DialogHelper.showUnBeginDialog(requireContext(), "试卷未开始")
                } else {
                    CollegeKfPaperTrainingActivity.launch(
                        requireContext(),
                        list[position].paperID,
                        list[position].setID,
                        paperExamType,
                        list[position].courseClassID,
                        if (isWeak) "P47" else "P41",
                        list[position].layer
                    )
                }
            }


        }
    }

    /**
     * Sets the image and text each time, then shows either the loading animation alone or the
     * image and text alone; the two modes never overlap.
     */
    private fun showDataPlaceView(isShowGifLoading: Boolean) {
        emptyBinding.ivEmptyData.setImageResource(R.mipmap.icon_callback_empty)
        emptyBinding.tvEmptyData.text = "暂无作业"
        emptyBinding.gifLoading.visibility = if (isShowGifLoading) View.VISIBLE else View.GONE
        emptyBinding.ivEmptyData.visibility = if (isShowGifLoading) View.GONE else View.VISIBLE
        emptyBinding.tvEmptyData.visibility = if (isShowGifLoading) View.GONE else View.VISIBLE
    }

}
