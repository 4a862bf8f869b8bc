/*
 * Shows a class vocabulary report in four sections and lets the teacher search words or export the
 * report. The report data is passed through the argument bundle, read lazily, and used once in
 * initView to fill each section's header count and list adapter. Section 1 lists every recommended
 * word at once. Sections 2 to 4 show at most 50 items at first, with a load-more bar that calls
 * the adapter. Word taps go to the host activity, and export runs a confirmation dialog, a request
 * and a download; the downloaded file is deleted in onDestroy.
 */
package com.example.teacognition.reportFragment

import android.view.View
import androidx.core.os.bundleOf
import com.example.httprequest.retrofit.bean.ClassVocabularyListInfor
import com.example.teacognition.adapter.ItemReportVocAdapter
import com.example.teacognition.databinding.TtFragmentLayoutReportVocabulary2Binding
import com.example.teacognition.dialog.DialogHelp
import com.example.teacognition.reportActivityView.ButtonViewSearchVocActivity
import com.example.teacognition.reportActivityView.ButtonViewVocabularyReportActivity
import com.example.util.DownloadUtils
import com.hjq.toast.Toaster
import com.zenreren.znbkk.base.cognitiveBase.BaseFragment
import com.zenreren.znbkk.base.cognitiveNet.retrofit.RequestUtils
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.MyObserver
import com.zenreren.znbkk.base.manager.CustomLayoutManager
import com.zenreren.znbkk.base.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.utils.FileManager
import com.zenreren.znbkk.base.utils.ZenrerenMethod
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

//词汇量报告页面布局2
class LayoutReportVocabulary2Fragment() : BaseFragment<TtFragmentLayoutReportVocabulary2Binding>() {

    /**
     * Puts the report into the argument bundle under "classVocabularyListInfor", so the data is
     * kept when the system recreates the fragment through the no-arg constructor. The lazy
     * property reads it back with the same key.
     */
    constructor(classVocabularyListInfor: ClassVocabularyListInfor?) : this() {
        arguments = bundleOf("classVocabularyListInfor" to classVocabularyListInfor)
    }

    /**
     * Read on first access. requireArguments throws if no bundle was set, and a null value casts
     * to null, which makes the !! in initView throw.
     */
    private val classVocabularyListInfor by lazy {
        requireArguments().getSerializable("classVocabularyListInfor") as ClassVocabularyListInfor?
    }

    private val mViewModel : MarkViewModel by viewModel()

    override fun initView() {
        // Section 1 counts the entries in vocabRecommendList, while sections 2 to 4 take their
        // counts straight from firstVocab, secondVocab and thirdVocab. Each count goes into its
        // header text and decides whether its section is shown.
        val numAll1 = classVocabularyListInfor!!.vocabRecommendList.size
        val numAll2 = classVocabularyListInfor!!.firstVocab
        val numAll3 = classVocabularyListInfor!!.secondVocab
        val numAll4 = classVocabularyListInfor!!.thirdVocab

        binding.TvVoca1.text = "优先推荐讲解词汇（共${numAll1}个）"
        binding.TvVoca2.text = "常考词汇（共${numAll2}个）"
        binding.TvVoca3.text = "次常考词汇（共${numAll3}个）"
        binding.TvVoca4.text = "不常考词汇（共${numAll4}个）"

        //点击反馈
        ZenrerenMethod.addClickScale(binding.Iv1)
        //搜索词汇
        binding.Iv1.setOnClickListener {
            ButtonViewSearchVocActivity.launch(requireActivity())
        }
        //点击反馈
        ZenrerenMethod.addClickScale(binding.Iv2)
        //导出报告
        binding.Iv2.setOnClickListener {
            exportReport()
        }

        // Section 1 has no load-more bar, so its item count is the full list size and its hint
        // callbacks are empty.
        if (numAll1 > 0) {
            binding.LlListView1.visibility = View.VISIBLE
            val layoutManager = CustomLayoutManager()
            layoutManager.setAutoMeasureEnabled(true)
            binding.RvVocabularyList1.layoutManager = layoutManager
            // Passes the section number (1 here) and the number of items to show. Sections 2 to 4
            // pass 2, 3 and 4, and their listeners react only to their own hintLoadMore callback.
            val myAdapter = ItemReportVocAdapter(requireActivity(), 1, classVocabularyListInfor, numAll1)
            myAdapter.setClickListener(object: ItemReportVocAdapter.OnClickListener {
                override fun goToStudyZsd(uniqueID: String) {
                    // Word taps in every section go through doSomething. It casts the host
                    // activity to ButtonViewVocabularyReportActivity and calls goToStudyZsdView,
                    // so it throws if the fragment is detached or hosted by another activity.
                    doSomething(uniqueID)
                }
                override fun hintLoadMore2() {
                }
                override fun hintLoadMore3() {
                }
                override fun hintLoadMore4() {
                }
            })
            binding.RvVocabularyList1.adapter = myAdapter
        } else {
            binding.LlListView1.visibility = View.GONE
        }
        if (numAll2 > 0) {
            binding.LlListView2.visibility = View.VISIBLE
            val viewNum: Int
            // Caps the first view at 50 items. For example, numAll2 = 120 shows 50 items with the
            // bar visible, while numAll2 = 30 shows all 30 with the bar hidden.
            if (numAll2 > 50) {
                binding.RlLoadMore2.visibility = View.VISIBLE
                viewNum = 50
            } else {
                binding.RlLoadMore2.visibility = View.GONE
                viewNum = numAll2
            }
            val layoutManager = CustomLayoutManager()
            layoutManager.setAutoMeasureEnabled(true)
            binding.RvVocabularyList2.layoutManager = layoutManager
            val myAdapter = ItemReportVocAdapter(requireActivity(), 2, classVocabularyListInfor, viewNum)
            myAdapter.setClickListener(object: ItemReportVocAdapter.OnClickListener {
                override fun goToStudyZsd(uniqueID: String) {
                    doSomething(uniqueID)
                }
                // Hides this section's load-more bar when the adapter invokes hintLoadMore2.
                override fun hintLoadMore2() {
                    binding.RlLoadMore2.visibility = View.GONE
                }
                override fun hintLoadMore3() {

                }
                override fun hintLoadMore4() {

                }
            })
            binding.RvVocabularyList2.adapter = myAdapter

            //点击反馈
            ZenrerenMethod.addClickScale(binding.RlLoadMore2)
            //点击加载更多
            binding.RlLoadMore2.setOnClickListener {
                // Passes section number 2 to the adapter, which decides how many more items to
                // show. The bar stays visible until the adapter calls hintLoadMore2.
                myAdapter.refreshNewItemCount(2)
            }
        } else {
            binding.LlListView2.visibility = View.GONE
        }
        if (numAll3 > 0) {
            binding.LlListView3.visibility = View.VISIBLE
            val viewNum: Int
            // The test is strictly greater than 50, so numAll3 = 50 shows all 50 items with no
            // bar.
            if (numAll3 > 50) {
                binding.RlLoadMore3.visibility = View.VISIBLE
                viewNum = 50
            } else {
                binding.RlLoadMore3.visibility = View.GONE
                viewNum = numAll3
            }
            val layoutManager = CustomLayoutManager()
            layoutManager.setAutoMeasureEnabled(true)
            binding.RvVocabularyList3.layoutManager = layoutManager
            val myAdapter = ItemReportVocAdapter(requireActivity(), 3, classVocabularyListInfor, viewNum)
            myAdapter.setClickListener(object: ItemReportVocAdapter.OnClickListener {
                override fun goToStudyZsd(uniqueID: String) {
                    doSomething(uniqueID)
                }
                override fun hintLoadMore2() {
                }
                override fun hintLoadMore3() {
                    // Only hintLoadMore3 acts in this section; the callbacks for the other
                    // sections do nothing.
                    binding.RlLoadMore3.visibility = View.GONE
                }
                override fun hintLoadMore4() {
                }
            })
            binding.RvVocabularyList3.adapter = myAdapter

            //点击反馈
            ZenrerenMethod.addClickScale(binding.RlLoadMore3)
            //点击加载更多
            binding.RlLoadMore3.setOnClickListener {

                // Same as section 2, but uses section number 3, and the bar is hidden by
                // hintLoadMore3.
                myAdapter.refreshNewItemCount(3)

            }
        } else {
            binding.LlListView3.visibility = View.GONE
        }
        if (numAll4 > 0) {
            binding.LlListView4.visibility = View.VISIBLE
            val viewNum: Int
            // Same 50-item cap as sections 2 and 3. For example, numAll4 = 51 shows 50 items and
            // the bar.
            if (numAll4 > 50) {
                binding.RlLoadMore4.visibility = View.VISIBLE
                viewNum = 50
            } else {
                binding.RlLoadMore4.visibility = View.GONE
                viewNum = numAll4
            }
            val layoutManager = CustomLayoutManager()
            layoutManager.setAutoMeasureEnabled(true)
            binding.RvVocabularyList4.layoutManager = layoutManager
            val myAdapter = ItemReportVocAdapter(requireActivity(), 4, classVocabularyListInfor, viewNum)
            myAdapter.setClickListener(object: ItemReportVocAdapter.OnClickListener {
                override fun goToStudyZsd(uniqueID: String) {
                    doSomething(uniqueID)
                }
                override fun hintLoadMore2() {
                }
                override fun hintLoadMore3() {
                }
                override fun hintLoadMore4() {
                    binding.RlLoadMore4.visibility = View.GONE
                }
            })
            binding.RvVocabularyList4.adapter = myAdapter
            //点击反馈
            ZenrerenMethod.addClickScale(binding.RlLoadMore4)
            //点击加载更多
            binding.RlLoadMore4.setOnClickListener {
                // Passes section number 4; the bar is hidden only through hintLoadMore4.
                myAdapter.refreshNewItemCount(4)
            }
        } else {
            binding.LlListView4.visibility = View.GONE
        }

        // When all four counts are zero, hides the search and export buttons and the list
        // container and shows the included empty view. Otherwise it sets all of them back the
        // other way.
        if (numAll1 == 0 && numAll2 == 0 && numAll3 == 0 && numAll4 == 0) {
            binding.Iv1.visibility = View.GONE
            binding.Iv2.visibility = View.GONE
            binding.LlVocabularyListView.visibility = View.GONE
            binding.IncludeLayout.RlEmptyView1.visibility = View.VISIBLE
        } else {
            binding.Iv1.visibility = View.VISIBLE
            binding.Iv2.visibility = View.VISIBLE
            binding.LlVocabularyListView.visibility = View.VISIBLE
            binding.IncludeLayout.RlEmptyView1.visibility = View.GONE
        }
    }

    /**
     *  跳转知识点学习
     */
    private fun doSomething(uniqueID: String){
        (activity as ButtonViewVocabularyReportActivity?)!!.goToStudyZsdView(uniqueID)
    }

    // 导出报告
    private fun exportReport() {
        // Shows a hint dialog first; the export request is sent only when the dialog calls
        // onShowExportLoading. MyObserver is given the loading text "正在导出..." while the request
        // runs.
        requireContext().let {
            DialogHelp.showHintDialogA(it, object: DialogHelp.OnShowExportLoadingListener {
                override fun onShowExportLoading() {
                    RequestUtils.getExportClassVocabPlans(
                        requireActivity(),
                        object : MyObserver<String>(requireActivity(), "正在导出...") {
                            override fun onSuccess(result: String) {
                                // Passes the returned string and the teacher ID from UserInfoBean
                                // to permissionsDownLoad. The !! throws if DownloadUtils.get()
                                // returns null.
                                DownloadUtils.get()!!.permissionsDownLoad(requireContext(), result, UserInfoBean.teacherID)
                            }

                            override fun onFailure(errorMsg: String) {
                                // Shows the failure message from the observer as a toast.
                                Toaster.show(errorMsg)
                            }

                        }
                    )
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //删除下载的文件
        val path = DownloadUtils.get()!!.DownFullVideoPath(requireContext())
        FileManager.DeleteFile(File(path))
    }
}
