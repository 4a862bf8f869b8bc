/*
 * Shows a student's grammar points in three lists, grouped by how often each is tested, all read
 * from a parcelable passed in the fragment arguments. It also lets the user grow one list five
 * items at a time, or open courseware for a knowledge point. A "more" click records the chosen
 * list in zsdType, enlarges that list's page size and asks the view model for data. The
 * planGrammarInfo observer then uses the same zsdType and pageSize to pick the adapter to refresh
 * and to decide whether that list's button stays. The host activity must be StudyPlanActivity,
 * because the loading indicator and toasts are cast to it.
 */
package com.zenreren.znbkxx.stuanalysis.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean
import com.zenreren.klgcourseware.ui.newKlg.KlgManager
import com.zenreren.znbkk.base.networkRequest.entity.StuStudyPlanGrammarInfo
import com.zenreren.znbkk.base.networkRequest.entity.SubsetGrammer
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.activity.StudyPlanActivity
import com.zenreren.znbkxx.stuanalysis.adapter.GrammarListNodeAdapter
import com.zenreren.znbkxx.stuanalysis.base.BaseVBFragment
import com.zenreren.znbkxx.stuanalysis.databinding.FmtGrammarlistBinding
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel

class GrammarCognitiveFragment :
    BaseVBFragment<DiagnosisViewModel, FmtGrammarlistBinding>(FmtGrammarlistBinding::inflate),
    View.OnClickListener,
    GrammarListNodeAdapter.onZsdClickListener {
    /**
     * Read lazily on first use in initView; the `!!` throws if the arguments carry no "data"
     * entry.
     */
    private val data by lazy {
        requireArguments().getParcelable<StuStudyPlanGrammarInfo>("data")!!
    }
    /**
     * Set in onZsdClick before the courseware request and read later by the knowledgeCourseware
     * observer, so it holds the most recently clicked point.
     */
    private var uniqueCode = ""
    private lateinit var adapter: GrammarListNodeAdapter
    private lateinit var adapter2nd: GrammarListNodeAdapter
    private lateinit var adapter3rd: GrammarListNodeAdapter
    /**
     * Size of the last request, kept so the observer compares the returned total against the same
     * number that was asked for.
     */
    private var pageSize: Int = 0
    /**
     * Each list starts at 10 and grows by 5 per click, e.g. 10 → 15 → 20.
     */
    private var pageSize1st = 10
    private var pageSize2nd = 10
    private var pageSize3rd = 10
    /**
     * Before any click the value is -1, which every `when` here sends to the else branch, the
     * third list.
     */
    private var zsdType = -1//0 1st,1 2nd,2 3rd

    override fun providerVMClass() = DiagnosisViewModel::class.java

    override fun initView() {
        with(binding) {
            tvMore1st.setOnClickListener(this@GrammarCognitiveFragment)
            tvMore2nd.setOnClickListener(this@GrammarCognitiveFragment)
            tvMore3rd.setOnClickListener(this@GrammarCognitiveFragment)
            // Titles show the total counts from the data, not the sizes of the lists passed in.
            tv.text = "常考语法(${data.firstGrammer}个)"
            tv2nd.text = "次常考语法(${data.secondGrammer}个)"
            tv3rd.text = "不常考语法(${data.thirdGrammer}个)"
        }
        initRecyclerView()

    }

    private fun initRecyclerView() {
        with(binding) {
            //第一列表

            adapter = GrammarListNodeAdapter(this@GrammarCognitiveFragment)
            // Conversion runs before the adapter gets the nodes, so each child already carries its
            // position fields.
            adapter.setNewInstance(convert2MultiItemEntity(data.firstSubsetGrammerList))
            rv1st.layoutManager = LinearLayoutManager(
                requireContext()
            )
            rv1st.adapter = adapter

            //第二列表

            adapter2nd = GrammarListNodeAdapter(this@GrammarCognitiveFragment)
            adapter2nd.setNewInstance(convert2MultiItemEntity(data.secondSubsetGrammerList))
            rv2nd.layoutManager = LinearLayoutManager(
                requireContext()
            )
            rv2nd.adapter = adapter2nd

            //第三列表

            adapter3rd = GrammarListNodeAdapter(this@GrammarCognitiveFragment)
            adapter3rd.setNewInstance(convert2MultiItemEntity(data.thirdSubsetGrammerList))
            rv3rd.layoutManager = LinearLayoutManager(
                requireContext()
            )
            rv3rd.adapter = adapter3rd
            // If all three lists are empty, the whole container is replaced by the empty view;
            // otherwise each section is hidden or shown on its own. A non-empty section always
            // starts with its "more" button visible; only the observer hides it.
            if (data.firstSubsetGrammerList.isEmpty() && data.secondSubsetGrammerList.isEmpty() && data.thirdSubsetGrammerList.isEmpty()) {
                ll.visibility = View.GONE
                tvEmpty.visibility = View.VISIBLE
            } else {
                if (data.firstSubsetGrammerList.isEmpty()) {
                    tv.visibility = View.GONE
                    rv1st.visibility = View.GONE
                    tvMore1st.visibility = View.GONE
                } else {
                    tv.visibility = View.VISIBLE
                    rv1st.visibility = View.VISIBLE
                    tvMore1st.visibility = View.VISIBLE
                }
                if (data.secondSubsetGrammerList.isEmpty()) {
                    tv2nd.visibility = View.GONE
                    rv2nd.visibility = View.GONE
                    tvMore2nd.visibility = View.GONE
                } else {
                    tv2nd.visibility = View.VISIBLE
                    rv2nd.visibility = View.VISIBLE
                    tvMore2nd.visibility = View.VISIBLE
                }
                if (data.thirdSubsetGrammerList.isEmpty()) {
                    tv3rd.visibility = View.GONE
                    rv3rd.visibility = View.GONE
                    tvMore3rd.visibility = View.GONE
                } else {
                    tv3rd.visibility = View.VISIBLE
                    rv3rd.visibility = View.VISIBLE
                    tvMore3rd.visibility = View.VISIBLE
                }
            }

        }
    }

    private fun loadMore() {
        (activity as StudyPlanActivity).startLoad("正在获取更多...")
        // 0 and 1 pick the first and second lists; any other value, including 2, grows the third.
        when (zsdType) {
            0 -> {
                pageSize1st += 5
                pageSize = pageSize1st
            }
            1 -> {
                pageSize2nd += 5
                pageSize = pageSize2nd
            }
            else -> {
                pageSize3rd += 5
                pageSize = pageSize3rd
            }

        }
        // The request always asks for page 1 with the enlarged size, so the reply replaces the
        // whole list rather than appending to it.
        viewModel.getStuGrammarList("", 1, pageSize, "C", zsdType)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_more_1st -> {
                // zsdType is set before loadMore because both loadMore and the response observer
                // read it.
                zsdType = 0
                loadMore()
            }
            R.id.tv_more_2nd -> {
                zsdType = 1
                loadMore()
            }
            R.id.tv_more_3rd -> {
                zsdType = 2
                loadMore()
            }
        }

    }

    override fun providerContext() = this
    override fun startObserve() {
        viewModel.planGrammarInfo.observe(this) {
            (activity as StudyPlanActivity).stopLoad()
            // The reply is routed by the zsdType current when it arrives.
            when (zsdType) {
                0 -> {
                    adapter.setNewInstance(convert2MultiItemEntity(it.firstSubsetGrammerList))
                    // Example: firstGrammer 18; the first click requests 15, 15 < 18, so the
                    // button stays; the next requests 20, 20 ≥ 18, so it hides.
                    if (pageSize >= it.firstGrammer) binding.tvMore1st.visibility =
                        View.GONE else binding.tvMore1st.visibility = View.VISIBLE
                }
                1 -> {
                    adapter2nd.setNewInstance(convert2MultiItemEntity(it.secondSubsetGrammerList))
                    if (pageSize >= it.secondGrammer) binding.tvMore2nd.visibility =
                        View.GONE else binding.tvMore2nd.visibility = View.VISIBLE
                }
                else -> {
                    adapter3rd.setNewInstance(convert2MultiItemEntity(it.thirdSubsetGrammerList))
                    if (pageSize >= it.thirdGrammer) binding.tvMore3rd.visibility =
                        View.GONE else binding.tvMore3rd.visibility = View.VISIBLE
                }
            }

        }
        // The emitted value is used as the knowledge code, combined with the current user's
        // details and the stored uniqueCode to open the card screen.
        viewModel.knowledgeCourseware.observe(this) {
            val bean = KlgConfigBean()
            bean.setUserPhoto(CurrentUser.PhotoPath)
            bean.setUserID(CurrentUser.UserID) //用户ID
            bean.setUserName(CurrentUser.UserName) //用户名
            bean.setBasePlateUrl(AddressOperater(context).baseAddress)
            bean.setKlgName("")
            bean.setKlgCode(it)
            bean.setUniqueCode(uniqueCode)
            KlgManager.gotoKlgCardMainActivity(context, bean)
        }
        // A failure stops the loading indicator and toasts the message, leaving the lists and page
        // sizes unchanged.
        viewModel.errorMsg.observe(this) {
            (activity as StudyPlanActivity).stopLoad()
            (activity as StudyPlanActivity).toast(it)
        }
    }

    /**
     * 为list-->list布局做的模拟，给每个知识点设置其在列表中的位置
     */
    private fun convert2MultiItemEntity(data: List<SubsetGrammer>): List<BaseNode> {
        // Only the children get position fields; the returned list holds the parent groups in
        // their given order, and the input objects themselves are changed. Example: groups with 3
        // and 2 points give the first group's children index 0–2, size 3, parentIndex 0 and
        // parentSize 2.
        val dataList: MutableList<BaseNode> = ArrayList()
        for (i in data.indices) {
            val grammer = data[i]
            for (i1 in grammer.grammerZsdList.indices) {
                val zsd = grammer.grammerZsdList[i1]
                zsd.setIndex(i1)
                zsd.setSize(grammer.grammerZsdList.size)
                zsd.setParentIndex(i)
                zsd.setParentSize(data.size)
            }

        }
        dataList.addAll(data)
        return dataList
    }

    /**
     * 展示课件
     */
    override fun onZsdClick(klgUniqueID: String) {
        // Stored first so the courseware observer can attach it to the launch config.
        uniqueCode = klgUniqueID
        viewModel.getZSDCourseware(klgUniqueID)
    }

}
