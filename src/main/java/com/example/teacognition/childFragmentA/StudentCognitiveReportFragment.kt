/*
 * Shows the class's per-student cognitive report, fetched with RequestUtils.getClassScoreReport,
 * in a RecyclerView inside a load-state wrapper, and offers an export. initView prepares the two
 * arrow drawables, wires the expand/collapse and export buttons, and then calls showDataView,
 * which resets the toggle and requests the data. The adapter exists only after a successful,
 * non-empty response. The toggle switches that adapter between showAllList and showSixList, keying
 * its state off the button text, and each list change posts a refresh_fragment_0 event. On
 * destroy, the file at a DownloadUtils path is deleted.
 */
package com.example.teacognition.childFragmentA

import android.graphics.drawable.Drawable
import android.view.View

import com.example.teacognition.R
import com.example.teacognition.adapter.ItemCognitiveReportAdapter
import com.example.teacognition.databinding.TtFragmentStudentCognitiveReportBinding
import com.example.teacognition.dialog.DialogHelp
import com.example.util.DownloadUtils
import com.hjq.toast.Toaster
import com.kingja.loadsir.callback.SuccessCallback
import com.zenreren.znbkk.base.cognitiveBase.BaseFragment
import com.zenreren.znbkk.base.cognitiveBase.MessageEvent
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback
import com.zenreren.znbkk.base.cognitiveNet.retrofit.RequestUtils
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.MyObserver
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.CognitiveReportBean
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.utils.FileManager

import java.io.File

import org.greenrobot.eventbus.EventBus

//班级学生认知评估报告
class StudentCognitiveReportFragment :
    BaseFragment<TtFragmentStudentCognitiveReportBinding>() {
    /**
     * Assigned only in onSuccess, so reading it before a successful response throws.
     */
    private lateinit var cognitiveReportBean: CognitiveReportBean
    lateinit var drawableMoreUp: Drawable
    lateinit var drawableMoreDown: Drawable
    private lateinit var mAdapter: ItemCognitiveReportAdapter
    override fun initView() {
        initLoadService(binding.LayoutReportList)

        // Bounds are set to the minimum size because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, uses the bounds as given. This must run before
        // showDataView, which draws drawableMoreDown.
        drawableMoreUp =
            requireContext().resources.getDrawable(R.mipmap.tt_icon_more_up)
        drawableMoreUp.setBounds(
            0,
            0,
            drawableMoreUp.minimumWidth,
            drawableMoreUp.minimumHeight
        )
        drawableMoreDown =
            requireContext().resources.getDrawable(R.mipmap.tt_icon_more_down)
        drawableMoreDown.setBounds(
            0,
            0,
            drawableMoreDown.minimumWidth,
            drawableMoreDown.minimumHeight
        )
        binding.TvCheckMoreOrLess.setOnClickListener {
            // Clicks before a successful load are ignored, because mAdapter is lateinit and only
            // onSuccess sets it.
            if (::mAdapter.isInitialized) {
                // The state is read from the label itself. "查看更多" means collapsed, so a click
                // expands; any other text collapses.
                if (binding.TvCheckMoreOrLess.text == "查看更多") {
                    binding.TvCheckMoreOrLess.text = "收起"
                    binding.TvCheckMoreOrLess.setCompoundDrawables(
                        drawableMoreUp,
                        null,
                        null,
                        null
                    )
                    mAdapter.showAllList()
                } else {
                    binding.TvCheckMoreOrLess.text = "查看更多"
                    binding.TvCheckMoreOrLess.setCompoundDrawables(
                        drawableMoreDown,
                        null,
                        null,
                        null
                    )
                    mAdapter.showSixList()
                }
                // Posted after either toggle direction, since the number of shown rows changes.
                EventBus.getDefault()
                    .post(MessageEvent("refresh_fragment_0"))
            }
        }
        binding.TvExportCognitiveReport.setOnClickListener {
            exportReport()
        }
        showDataView()
    }

    fun showDataView() {
            // Resets the toggle to collapsed and hides it, so a reload starts from the short form
            // even if the list was expanded before.
            binding.TvCheckMoreOrLess.text = "查看更多"
            binding.TvCheckMoreOrLess.setCompoundDrawables(drawableMoreDown, null, null, null)
            binding.TvCheckMoreOrLess.visibility = View.GONE
            RequestUtils.getClassScoreReport(requireActivity(), object : MyObserver<CognitiveReportBean>(requireActivity(),""){
                override fun onSuccess(result: CognitiveReportBean) {
                    cognitiveReportBean = result
                    if (cognitiveReportBean.stuReportDetailInfoList.isNotEmpty()) {
                        // Worked example: 8 students give 6 and show the toggle; 3 students give 4
                        // with the toggle hidden; exactly 5 give 6 through the else branch, with
                        // the toggle still hidden.
                        val position = if (cognitiveReportBean.stuReportDetailInfoList.size > 5) {
                            binding.TvCheckMoreOrLess.visibility = View.VISIBLE
                            6
                        } else {
                            cognitiveReportBean.stuReportDetailInfoList.size + 1
                        }
                        loadService.showCallback(SuccessCallback::class.java)
                        // A new adapter is built on every successful load, replacing any earlier
                        // one.
                        mAdapter = ItemCognitiveReportAdapter(requireContext(),cognitiveReportBean, position)
                        binding.RvStuCognitiveReport.adapter = mAdapter
                        EventBus.getDefault()
                            .post(MessageEvent("refresh_fragment_0"))
                    } else {
                        loadService.showCallback(EmptyCallback::class.java)
                    }
                }
                // A failed request shows the same empty view as an empty list.
                override fun onFailure(errorMsg: String) {
                    loadService.showCallback(EmptyCallback::class.java)
                }
            })
    }

    private fun exportReport() {
        // Two hint dialogs are shown in sequence, and the export request runs only when the second
        // dialog's listener fires.
        DialogHelp.showHintDialogA(
            requireContext(),
            object : DialogHelp.OnShowExportLoadingListener {
                override fun onShowExportLoading() {
                    DialogHelp.showHintDialogA(
                        requireContext(),
                        object : DialogHelp.OnShowExportLoadingListener {
                            override fun onShowExportLoading() {
                                RequestUtils.getExportClassVocabPlans(requireActivity(),object : MyObserver<String>(requireActivity(),"正在导出..."){
                                    override fun onSuccess(result: String) {
                                        // The returned string is handed to DownloadUtils together
                                        // with the teacher ID from UserInfoBean.
                                        DownloadUtils.get()!!.permissionsDownLoad(requireContext(),result,UserInfoBean.teacherID)
                                    }
                                    override fun onFailure(errorMsg: String) {
                                        Toaster.show(errorMsg)
                                    }
                                })
                            }

                        })
                }

            })
    }

    //此界面将要销毁，删除已经下载过的视频
    override fun onDestroy() {
        super.onDestroy()
        // The file at DownloadUtils' DownFullVideoPath is passed to FileManager.DeleteFile on
        // every destroy, whether or not an export ran.
        FileManager.DeleteFile(File(DownloadUtils.get()!!.DownFullVideoPath(requireContext())))
    }
}
