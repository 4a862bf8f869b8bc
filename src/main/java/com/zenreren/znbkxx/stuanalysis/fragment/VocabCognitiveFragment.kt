/*
 * Shows a student's vocabulary in three tiers (often, less often and rarely examined), each in its
 * own list with a "more" button that fetches further pages from the view model. The first items of
 * each tier come from a parcelable argument, and initView fills the headers and builds the three
 * adapters. A click sets zsdType, loadMore raises that tier's page counter and sends the request,
 * and the planVocabInfo observer reads zsdType again to pick which adapter gets the page. zsdType
 * must therefore stay unchanged until that result arrives. Tapping a knowledge point stores its
 * unique code and requests courseware, and the courseware observer then opens the card screen
 * using that code.
 */
package com.zenreren.znbkxx.stuanalysis.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean
import com.zenreren.klgcourseware.ui.newKlg.KlgManager
import com.zenreren.znbkk.base.helper.SpacesItemDecoration
import com.zenreren.znbkk.base.networkRequest.entity.StuStudyPlanVocabInfo
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.activity.StudyPlanActivity
import com.zenreren.znbkxx.stuanalysis.adapter.VocabListAdapter
import com.zenreren.znbkxx.stuanalysis.base.BaseVBFragment
import com.zenreren.znbkxx.stuanalysis.chart.MyLayoutManager
import com.zenreren.znbkxx.stuanalysis.databinding.FmtVocablistBinding
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel

/**
 * @Description:认知度-词汇
 */
class VocabCognitiveFragment : BaseVBFragment<DiagnosisViewModel, FmtVocablistBinding>(
    FmtVocablistBinding::inflate
),
    View.OnClickListener, VocabListAdapter.onZsdClickListener {
    /**
     * Read lazily from the "data" argument; the !! makes the first access throw if the argument is
     * missing.
     */
    private val data by lazy { requireArguments().getParcelable<StuStudyPlanVocabInfo>("data")!! }
    private var pageIndex = 0
    /**
     * Each tier counter starts at 1 because the argument already holds the first page, so the
     * first "more" tap on a tier asks for page 2.
     */
    private var pageIndex1st = 1
    private var pageIndex2nd = 1
    private var pageIndex3rd = 1
    /**
     * Stays -1 until a "more" button is tapped; the observer's when has no branch for -1, so a
     * result arriving before any tap changes no list.
     */
    private var zsdType = -1
    private lateinit var adapter: VocabListAdapter
    private lateinit var adapter2nd: VocabListAdapter
    private lateinit var adapter3rd: VocabListAdapter
    /**
     * Set by onZsdClick and read later by the courseware observer, linking the tapped item to the
     * screen that opens.
     */
    private var uniqueCode = ""

    override fun providerVMClass(): Class<DiagnosisViewModel> {
        return DiagnosisViewModel::class.java
    }

    override fun initView() {
        binding.tvMore1st.setOnClickListener(this)
        binding.tvMore2nd.setOnClickListener(this)
        binding.tvMore3rd.setOnClickListener(this)
        binding.tv.text = "常考词汇(" + data.firstVocab + "个)"
        binding.tv2nd.text = "次常考词汇(" + data.secondVocab + "个)"
        binding.tv3rd.text = "不常考词汇(" + data.thirdVocab + "个)"
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = VocabListAdapter(data.firstVocabList, this)
        adapter2nd = VocabListAdapter(data.secondVocabList, this)
        adapter3rd = VocabListAdapter(data.thirdVocabList, this)
        // Each adapter gets its own inflated empty view, because one View instance can be attached
        // to only one parent.
        val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, null)
        emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.mipmap.aibk_icon_no_vocab)
        val emptyView2 = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, null)
        emptyView2.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.mipmap.aibk_icon_no_vocab)
        val emptyView3 = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, null)
        emptyView3.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.mipmap.aibk_icon_no_vocab)
        adapter.emptyView = emptyView
        adapter2nd.emptyView = emptyView2
        adapter3rd.emptyView = emptyView3
        // One spacing map, 12dp below and to the right of each item, is shared by all three
        // decorations.
        val map = HashMap<String, Int>()
        map[SpacesItemDecoration.BOTTOM_SPACE] = DensityUtils.dp2px(12F)
        map[SpacesItemDecoration.RIGHT_SPACE] = DensityUtils.dp2px(12F)
        // Auto-measure lets each list size itself to its items instead of filling a fixed height.
        binding.rv1st.layoutManager = MyLayoutManager().apply { isAutoMeasureEnabled = true }
        binding.rv1st.addItemDecoration(SpacesItemDecoration(map))
        binding.rv1st.adapter = adapter
        binding.rv2nd.layoutManager = MyLayoutManager().apply { isAutoMeasureEnabled = true }
        binding.rv2nd.addItemDecoration(SpacesItemDecoration(map))
        binding.rv2nd.adapter = adapter2nd
        binding.rv3rd.layoutManager = MyLayoutManager().apply { isAutoMeasureEnabled = true }
        binding.rv3rd.addItemDecoration(SpacesItemDecoration(map))
        binding.rv3rd.adapter = adapter3rd

        // When all three tiers are empty, the whole list container is swapped for one empty
        // message; otherwise only the "more" button of each empty tier is hidden.
        if (data.firstVocabList.isEmpty() && data.secondVocabList.isEmpty() && data.thirdVocabList.isEmpty()) {
            binding.ll.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            if (data.firstVocabList.isEmpty()) {
                binding.tvMore1st.visibility = View.GONE
            } else {
                binding.tvMore1st.visibility = View.VISIBLE
            }

            if (data.secondVocabList.isEmpty()) {
                binding.tvMore2nd.visibility = View.GONE
            } else {
                binding.tvMore2nd.visibility = View.VISIBLE
            }

            if (data.thirdVocabList.isEmpty()) {
                binding.tvMore3rd.visibility = View.GONE
            } else {
                binding.tvMore3rd.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The cast assumes the host is StudyPlanActivity; any other host throws ClassCastException.
     */
    private fun loadMore() {
        (activity as StudyPlanActivity).startLoad("正在获取更多...")
        // The else branch handles tier 2, and would also handle -1, though onClick always sets 0
        // to 2 first.
        when (zsdType) {
            0 -> {
                pageIndex1st++
                pageIndex = pageIndex1st
            }
            1 -> {
                pageIndex2nd++
                pageIndex = pageIndex2nd
            }
            else -> {
                pageIndex3rd++
                pageIndex = pageIndex3rd
            }
        }
        // Asks for 50 items of the chosen page, with zsdType telling the view model which tier to
        // return.
        viewModel.getStuVocabInfoList("", pageIndex, 50, "C", zsdType)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_more_1st -> {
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

    override fun providerContext(): Any {
        return this
    }

    override fun startObserve() {
        // The loading dialog opened in loadMore is closed first, whichever tier the result belongs
        // to.
        viewModel.planVocabInfo.observe(this) {
            (activity as StudyPlanActivity).stopLoad()
            when (zsdType) {
                0 -> {
                    // The adapter size is read before the page is added. For example, 50 shown
                    // plus 30 received against a total of 80 hides the "more" button. Any other
                    // sum keeps it visible.
                    if (adapter.data.size + it.firstVocabList.size == it.firstVocab) {
                        binding.tvMore1st.visibility = View.GONE
                        adapter.addData(it.firstVocabList)
                    } else {
                        adapter.addData(it.firstVocabList)
                    }
                }
                1 -> {
                    if (adapter2nd.data.size + it.secondVocabList.size == it.secondVocab) {
                        binding.tvMore2nd.visibility = View.GONE
                        adapter2nd.addData(it.secondVocabList)
                    } else {
                        adapter2nd.addData(it.secondVocabList)
                    }
                }
                2 -> {
                    if (adapter3rd.data.size + it.thirdVocabList.size == it.thirdVocab) {
                        binding.tvMore3rd.visibility = View.GONE
                        adapter3rd.addData(it.thirdVocabList)
                    } else {
                        adapter3rd.addData(it.thirdVocabList)
                    }
                }
            }
        }
        viewModel.knowledgeCourseware.observe(
            this
        ) {
            val bean = KlgConfigBean()
            bean.userPhoto = CurrentUser.PhotoPath
            bean.userID = CurrentUser.UserID
            bean.userName = CurrentUser.UserName
            // The base address is built from this fragment's context, which becomes the plate URL
            // the card screen uses.
            bean.basePlateUrl = AddressOperater(context).baseAddress
            bean.klgName = ""
            bean.klgCode = it
            bean.uniqueCode = uniqueCode
            KlgManager.gotoKlgCardMainActivity(context, bean)
        }
    }

    /**
     * Called by all three adapters; the stored code is used only when the courseware result comes
     * back.
     */
    override fun onZsdClick(klgUniqueID: String) {
        uniqueCode = klgUniqueID
        viewModel.getZSDCourseware(klgUniqueID)
    }

}
