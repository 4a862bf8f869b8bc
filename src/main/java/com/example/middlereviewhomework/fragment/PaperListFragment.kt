/*
 * Shows a student's papers in a pull-to-refresh list backed by MiddleReviewViewModel, and lets
 * each row open, answer, review or export a paper. The filter dialog, pull-to-refresh, load-more
 * and onResume all go through siftPaperList, which always asks for the first pageSize items. The
 * paperList observer then replaces the adapter data, updates the count label and decides whether
 * load-more stays open. Exporting runs as a chain: a permission check, then an optional per-user
 * reminder, then a loading dialog and a view-model export, and finally the exportPath observer
 * shares the resulting file.
 */
package com.example.middlereviewhomework.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.example.middlereviewhomework.R
import com.example.middlereviewhomework.adapter.PaperItemAdapter
import com.example.middlereviewhomework.databinding.FragmentPaperListBinding
import com.example.middlereviewhomework.dialog.DialogHelper
import com.example.middlereviewhomework.manager.ExportManager
import com.example.middlereviewhomework.netHelp.MiddleReviewViewModel
import com.example.middlereviewhomework.netHelp.data.Paper
import com.example.wordSpell.ResultAnswerSheetActivity
import com.example.wordSpell.WordSpellActivity
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseVBFragment
import com.zenreren.znbkk.base.databinding.LayoutDataEmptyViewBinding
import com.zenreren.znbkk.base.utils.DateUtils
import com.zenreren.znbkk.base.utils.PermissionsUtils
import com.zenreren.znbkk.base.utils.XSPUtils
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.MiddleKfLookResultViewActivity
import com.zenreren.znbkxx.testreview.paperTraining.aikf.MiddleKfPaperTrainingActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import java.io.File

/**
 * @description 试卷列表
 */

class PaperListFragment : BaseVBFragment<MiddleReviewViewModel, FragmentPaperListBinding>(
    FragmentPaperListBinding::inflate
),
    OnItemChildClickListener {

    /**
     * Filter values from the sift dialog, sent with every query; -1 is the value before any
     * filtering is chosen. Row handling treats layer 10 and states 2 and 3 in the same way these
     * notes describe.
     */
    var paperLayer = -1  //10-单词默写
    var paperState = -1 //2、3-已完成
    private var search = ""

    /**
     * Never changes, so paging never moves past page 1. More rows come only from a larger
     * pageSize, and each response replaces the whole list.
     */
    private val pageIndex = 1
    /**
     * Grows by 10 on each load-more and resets to 10 on refresh. For example, two load-mores after
     * a refresh ask for page 1 with 30 items.
     */
    private var pageSize = 10
    /**
     * Set only by the paperList observer. It stays false until a response shows that fewer rows
     * were returned than the server count.
     */
    private var isLoadMore = false

    private lateinit var emptyBinding: LayoutDataEmptyViewBinding
    private val headView by lazy { ClassicsHeader(activity) }
    private val footView by lazy { ClassicsFooter(activity) }
    private val adapter by lazy { PaperItemAdapter() }

    override fun providerVMClass() = MiddleReviewViewModel::class.java

    /**
     * Shows a count of 0 and the loading placeholder until the first response replaces them.
     */
    override fun initView() {
        showPaperCount(0)
        binding.tvSift.setOnClickListener {
            //试卷筛选
            DialogHelper.showSiftDialog(requireContext(), object : DialogHelper.OnSiftListener {
                override fun onSift(state: Int, layer: Int) {
                    paperLayer = layer
                    paperState = state
                    // autoRefresh fires the refresh listener, so the new filter is fetched with
                    // pageSize reset to 10.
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
                // Without this guard, pulling up after everything is loaded would still enlarge
                // pageSize and refetch.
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

        // The empty view is inflated before showDataPlaceView, which writes into emptyBinding. The
        // lateinit field must be set before that call.
        emptyBinding = LayoutDataEmptyViewBinding.inflate(layoutInflater)
        showDataPlaceView(true)
        adapter.setEmptyView(emptyBinding.root)
        binding.rv.adapter = adapter
        adapter.addChildClickViewIds(R.id.ll_print, R.id.tv_answer, R.id.tv_detail, R.id.cl_paper)
        adapter.setOnItemChildClickListener(this)

    }

    override fun onDestroyView() {
        // Taking the adapter away recycles the rows, which stops their countdowns.
        binding.rv.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Refetches on every resume with the current pageSize and filters, so papers finished in a
        // launched activity show their new state on return.
        siftPaperList()
    }

    override fun startObserve() {
        super.startObserve()

        // The export chain ends here. Only a non-empty path closes the loading dialog opened in
        // showExportTestPaperDialog and offers the file through a share chooser.
        viewModel.exportPath.observe(this) {
            if (it.isNotEmpty()) {
                stopLoad()
                val intent = Intent(Intent.ACTION_SEND)
                // The Uri returned here is what the chooser receives as the stream, so the file
                // reaches the target app through it.
                val shareUri = ExportManager.isSeven(requireContext(), File(it), intent)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_STREAM, shareUri)
                startActivity(Intent.createChooser(intent, "分享"))
            }
        }

        viewModel.paperList.observe(this) {
            val pageCount = it.count

            showPaperCount(pageCount)

            // If the returned rows cover the server count, no more data exists. For example, 20
            // rows with a count of 20 disables load-more, while 10 rows with a count of 25 keeps
            // it enabled.
            if (it.list.size >= pageCount) {
                isLoadMore = false
                binding.srLayout.setNoMoreData(true)
                binding.srLayout.setEnableLoadMoreWhenContentNotFull(false)
            } else {
                isLoadMore = true
                binding.srLayout.setNoMoreData(false)
                binding.srLayout.setEnableLoadMoreWhenContentNotFull(true)
            }
            // Both finish calls are made on every response, whichever gesture started the fetch.
            binding.srLayout.finishRefresh()
            binding.srLayout.finishLoadMore()
            // From now on the empty view shows the image and text instead of the loading gif.
            showDataPlaceView(false)

            // With no papers the list is stretched to full height so the empty view fills the
            // screen. The footer is greyed to match it.
            if (pageCount == 0) {
                binding.rv.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                footView.setBackgroundColor(Color.parseColor("#eeeeee"))
            } else {
                binding.rv.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                footView.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            // Replaces rather than appends, which fits the query always asking for page 1 with a
            // growing size.
            adapter.setList(it.list)

        }
    }

    /**
     * 查询作业
     */
    private fun siftPaperList() {
        viewModel.getStuPaperList(paperLayer, search, paperState, pageSize, pageIndex)
    }

    /**
     * 显示作业数量
     */
    private fun showPaperCount(count: Int) {
        val test = resources.getString(R.string.ev_homework_count, count)
        binding.tvCount.text = Html.fromHtml(test)
    }

    /**
     * Positions index the adapter's current data. That data is the same list last set from
     * viewModel.paperList.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data as MutableList<Paper>
        when (view.id) {
            R.id.ll_print -> {   //导出试卷
                checkPermission(position)

            }
            // Three cases for the row: a finished paper (state 2 or 3) opens its result view; an
            // unfinished paper whose start time is still ahead shows a not-started dialog;
            // otherwise answering begins. Layer 10 picks the word-spell screens, and any other
            // layer picks the test screens.
            R.id.cl_paper -> {
                //跳转到做试卷或者看答题卡界面 这里有三种情况
                val startTimeStamp = DateUtils.dateToStamp(data[position].startTime)
                // A positive gap means the start time lies ahead. For example, a start time 60000
                // ms after now gives a gapTime of 60000, so the dialog is shown.
                val gapTime = startTimeStamp.toLong() - System.currentTimeMillis()
                val state = data[position].state
                if (state == 2 || state == 3) {
                    if (data[position].layer == 10) {
                        //默写
                        ResultAnswerSheetActivity.launch(
                            this@PaperListFragment.requireContext(),
                            false,
                            data[position].paperID
                        )
                    } else {
                        //测验
                        MiddleKfLookResultViewActivity.launch(
                            this@PaperListFragment.requireContext(),
                            data[position].paperID,
                            data[position].setID
                        )
                    }
                } else {
                    if (gapTime > 0) {
                        DialogHelper.showUnBeginDialog(requireContext(), "试卷未开始")
                    } else {
                        if (data[position].layer == 10) {
                            //默写
                            WordSpellActivity.launch(requireContext(), data[position].paperID)
                        } else {
                            //测验
                            MiddleKfPaperTrainingActivity.launch(
                                requireContext(),
                                data[position].paperID, data[position].setID,
                                data[position].layer
                            )
                        }
                    }
                }
            }
            //看答题卡
            R.id.tv_detail -> {
                // Does nothing for rows whose state is not 2 or 3.
                val state = data[position].state
                if (state == 2 || state == 3) {
                    if (data[position].layer == 10) {
                        //默写
                        ResultAnswerSheetActivity.launch(
                            this@PaperListFragment.requireContext(),
                            false,
                            data[position].paperID
                        )
                    } else {
                        //测验
                        MiddleKfLookResultViewActivity.launch(
                            this@PaperListFragment.requireContext(),
                            data[position].paperID,
                            data[position].setID
                        )
                    }
                }
            }
            //做试卷
            R.id.tv_answer -> {
                // Unlike the row click, this branch ignores state and checks only the start time
                // before launching the answering screen.
                val startTimeStamp = DateUtils.dateToStamp(data[position].startTime)
                val gapTime = startTimeStamp.toLong() - System.currentTimeMillis()
                if (gapTime > 0) {
                    DialogHelper.showUnBeginDialog(requireContext(), "试卷未开始")
                } else {
                    if (data[position].layer == 10) {
                        //默写
                        WordSpellActivity.launch(requireContext(), data[position].paperID)
                    } else {
                        //测验
                        MiddleKfPaperTrainingActivity.launch(
                            requireContext(),
                            data[position].paperID, data[position].setID, data[position].layer
                        )
                    }
                }
            }
        }
    }

    /**
     * true shows only the loading gif; false hides the gif and shows the empty image and text. The
     * adapter displays this view only while its list is empty.
     */
    private fun showDataPlaceView(isShowGifLoading: Boolean) {
        emptyBinding.apply {
            ivEmptyData.setImageResource(R.mipmap.icon_callback_empty)
            tvEmptyData.text = "暂无作业"

            gifLoading.visibility = if (isShowGifLoading) View.VISIBLE else View.GONE
            ivEmptyData.visibility = if (isShowGifLoading) View.GONE else View.VISIBLE
            tvEmptyData.visibility = if (isShowGifLoading) View.GONE else View.VISIBLE
        }
    }

    /**
     * 检查打包文件权限
     */
    private fun checkPermission(printPosition: Int) {
        // The export starts only from the callback passed to checkPermissions, never directly from
        // this method.
        val permissions = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        PermissionsUtils.checkPermissions(requireActivity(), permissions) {
            showZipLeadingOutRemindDialog(printPosition)
        }
    }

    /**
     * 显示导出提示框
     */
    private fun showZipLeadingOutRemindDialog(position: Int) {
        // The flag is stored per user under a key built from CurrentUser.UserID, and it defaults
        // to true, so each user sees the reminder until they choose cancel.
        if (XSPUtils.get("${CurrentUser.UserID}_isShouldExportRemind", true)) {
            //需要提示
            DialogHelper.showExportRemindDialog(requireContext(),
                object : DialogHelper.OnRemindDialogListener {
                    // Cancel still exports, but it stores false so later exports skip this dialog.
                    override fun onCancel() {
                        //不在提示
                        XSPUtils.put("${CurrentUser.UserID}_isShouldExportRemind", false)
                        showExportTestPaperDialog(position)
                    }

                    override fun onEnsure() {
                        // Confirm exports and keeps the reminder on for next time.
                        XSPUtils.put("${CurrentUser.UserID}_isShouldExportRemind", true)
                        //确定导出
                        showExportTestPaperDialog(position)
                    }
                })
        } else {
            showExportTestPaperDialog(position)
        }

    }

    /**
     * 导出试卷加载框
     */
    private fun showExportTestPaperDialog(position: Int) {
        // The loading dialog stays open until the exportPath observer receives a non-empty path.
        startLoad("正在导出试卷...")
        getExportTestPaperZipPath(position)

    }

    /**
     * 获取导出路径
     */
    private fun getExportTestPaperZipPath(position: Int) {
        // Reads the position from the view model's latest list. This relies on at least one
        // paperList response having arrived, which is true whenever a row exists to click.
        val data = viewModel.paperList.value!!.list
        // Dictation papers (layer 10) use a separate export call that takes no setID; every other
        // layer also passes setID.
        if (data[position].layer == 10) {
            viewModel.exportDictationPaperPacket(
                data[position].layer,
                data[position].paperID
            )
        } else {
            viewModel.exportPaperPacket(
                data[position].layer,
                data[position].paperID,
                data[position].setID
            )
        }
    }


}
