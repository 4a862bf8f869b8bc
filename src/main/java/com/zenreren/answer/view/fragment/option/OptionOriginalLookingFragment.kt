/*
 * Shows one question's original text in a web view above a pane of answer pages, and keeps the
 * selected item in step between the two. initData reads the question from the exam held in
 * ConstantBean and picks the starting child and item, then builds the web view and adds the answer
 * fragment. The selection is kept in itemSortIndex. Clicks in the page, page changes in
 * MultiChildFragment and jumpToAimChildFragment each set it and then call wvLoadUrl to redraw the
 * highlights. Font size, split layout and the first highlight are applied only after the web view
 * reports that loading has finished.
 */
package com.zenreren.answer.view.fragment.option

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import com.zenreren.answer.R
import com.zenreren.answer.component.InteractWebView
import com.zenreren.answer.databinding.EvFragmentLookingOptionBinding
import com.zenreren.answer.helper.recyclerview.SingleTypeAdapter
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.EvOptionBean
import com.zenreren.answer.model.bean.Item
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.view.base.BaseVMFragment
import com.zenreren.answer.widget.SplitView
import com.zenreren.answer.widget.combinationView.FillContextAnswerResultView
import com.rxjava.rxlife.RxLife
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class OptionOriginalLookingFragment : BaseVMFragment<EvFragmentLookingOptionBinding>() {
    private lateinit var multiChildFragment: MultiChildFragment
    private val TAG = "OptionLookingFragment"
    private var typeIndex = 0
    private var quesIndex = 0
    private var childIndex = 0  //当前子题index
    private var defaultLoadIndex = 0  //默认选定位置
    /**
     * A value of -1 means no item is pending from a jump. The page-change callback then uses item
     * 0 and afterwards resets this to -1.
     */
    private var itemIndex = -1
    /**
     * Sort index string of the selected item. wvLoadUrl, realItem, realIndex and getChildIndex
     * compare it with each Item.itemSortIndex.
     */
    private var itemSortIndex = ""
    private lateinit var ques: Ques
    private lateinit var convertView: View
    private var optionList = ObservableArrayList<EvOptionBean>()
    private val mAdapter: SingleTypeAdapter<EvOptionBean> by lazy {
        SingleTypeAdapter(requireContext(), R.layout.ev_view_item_option, optionList)
    }

    companion object {
        /**
         * The four values are stored under the keys that initData reads back.
         */
        fun loadFragment(typeIndex: Int, quesIndex: Int,defaultLoadChildIndex:Int,defaultLoadItemIndex:Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("typeIndex", typeIndex)
            bundle.putInt("quesIndex", quesIndex)
            bundle.putInt("loadChildIndex", defaultLoadChildIndex)
            bundle.putInt("loadItemIndex", defaultLoadItemIndex)
            val optionLookingFragment = OptionOriginalLookingFragment()
            optionLookingFragment.arguments = bundle
            return optionLookingFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ev_fragment_looking_option
    }

    override fun initView(view: View) {
        convertView = view
    }

    override fun initData() {
        // Does nothing when no exam is held.
        val exam = ConstantBean.constantExamBean ?: return
        val typeList = exam.typeList
        typeIndex = requireArguments().getInt("typeIndex")
        quesIndex = requireArguments().getInt("quesIndex")
        childIndex = requireArguments().getInt("loadChildIndex")
        defaultLoadIndex = requireArguments().getInt("loadItemIndex")
        ques = typeList!![typeIndex].quesList!![quesIndex]
        childIndex = ques.currentLoadChildIndex
        if (childIndex==-1){ //当前页面无做答内容
            childIndex=0
        }
        defaultLoadIndex=ques.childList!![childIndex].currentLoadItemIndex
        // If currentLoadItemIndex is 2 and the child has 3 items, item 2's sort index is used. If
        // it is -1 or out of range, the first item of the first child is used instead.
        itemSortIndex = if (defaultLoadIndex>=0&&defaultLoadIndex < ques.childList!![childIndex].itemList!!.size) ques.childList!![childIndex].itemList!![defaultLoadIndex].itemSortIndex!!
                        else ques.childList!![0].itemList!![0].itemSortIndex!!
        // ques and itemSortIndex must already be set here, because both calls read them.
        initWeb()
        initAnswer()
    }


    private fun initWeb() {
        var quesContent = ques.quesBody
        // The page HTML is the question body followed by every child's ask text, in list order.
        for (i in ques.childList!!.indices) {
            var childAsk=ques.childList!![i].childAsk!!
            // For these feature codes, item 0's sortIndex and ". " are inserted after the first
            // ">" of the child ask, so "<p>text" becomes "<p>3. text" when sortIndex is 3.
            if (ques.specialFeatureCodes=="47|101" || ques.specialFeatureCodes =="101"){
                childAsk = childAsk.replaceFirst(">", ">" + ques.childList!![i].itemList!![0].sortIndex + ". ", false)
            }
            quesContent += childAsk
        }

        mBinding.interactWv.setIsIndentation(ques.childList!![childIndex].isIndentChildAsk)
        mBinding.interactWv.setQues(ques)
        mBinding.interactWv.initWebView(requireActivity(),quesContent!!,object : InteractWebView.Callback {
                // Runs once the page has loaded, so that the scroll and highlight calls have
                // content to act on.
                override fun finishCallback() {
                    adjustFontSize()
                    initLayout()
                    mBinding.interactWv.showOrHideAnalysisButton(View.VISIBLE)
                    wvLoadUrl(itemSortIndex)
                }

                // A click in the page selects that item and opens its result panel if the sort
                // index matches an item.
                override fun clickCallback(position: String) {
                    itemSortIndex = position
                    wvLoadUrl(itemSortIndex)
                    realItem?.let {
                        showResultView(it)
                    }
                }

            })
        // Opens the result panel for the initial selection without waiting for the page to finish
        // loading.
        realItem?.let {
            showResultView(it)
        }

    }


    private fun initAnswer() {
        // Built with childIndex so that it opens on the current child's page.
        multiChildFragment = MultiChildFragment.loadFragment(typeIndex, quesIndex, childIndex) as MultiChildFragment
        multiChildFragment.setPageChangeCallback(object : MultiChildFragment.PageChangeCallback {
            override fun callback(position: Int) {
                if (itemIndex == -1) {
                    itemIndex = 0
                }
                childIndex=position
                itemSortIndex = ques.childList!![childIndex]
                        .itemList!![itemIndex]
                        .itemSortIndex!!

                wvLoadUrl(itemSortIndex)
                itemIndex = -1
            }
        })

        childFragmentManager.beginTransaction()
                .replace(mBinding.flAnswer.id, multiChildFragment, TAG)
                .commit()
    }

    /**
     * Scrolls to the position, then redraws every item of every child. Only the item whose
     * itemSortIndex string equals position is passed true, and the default "-1" marks an item only
     * if one has that sort index.
     */
    private fun wvLoadUrl(position: String="-1") {
        mBinding.interactWv.scrollPosition(position)
        for (i in ques.childList!!.indices) {
            for (j in ques.childList!![i].itemList!!.indices) {
                mBinding.interactWv.loadOriginUrl(ques.childList!![i].itemList!![j], position==ques.childList!![i].itemList!![j].itemSortIndex.toString(),true, )
            }
        }
    }

    fun showResultView(item: Item) {
        // No result panel is shown in the training state.
        if (ConstantBean.taskState == TaskState.TRAINING) return
        val tvContext = mBinding.resultView.root.findViewById<FillContextAnswerResultView>(R.id.fill_context_answer)
        val realType = ques.typeNo
        tvContext.setFillResult(item)
        val llClose = mBinding.resultView.root.findViewById<View>(R.id.ll_close)
        llClose.setOnClickListener(View.OnClickListener { mBinding.resultView.root.visibility = View.GONE })
        //"m" 类型只显示解析
        if (TextUtils.equals("m", realType)) {
            tvContext.onlyShowAnalysis()
        }
        // Slides the panel up from one full height of itself below its place to its resting
        // position, over 400 ms.
        val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = 400
        mBinding.resultView.root.visibility = View.VISIBLE
        mBinding.resultView.root.startAnimation(animation)
    }

    /**
     * Searches children and items in order for the selected sort index and returns the first
     * match, or null when nothing matches.
     */
    val realItem: Item?
        get() {
            for (i in ques.childList!!.indices) {
                for (j in ques.childList!![i].itemList!!.indices) {
                    if (ques.childList!![i].itemList!![j].itemSortIndex == itemSortIndex) {
                        return ques.childList!![i].itemList!![j]
                    }
                }
            }
            return null
        }

    /**
     * Returns the matching item's index within its child and also sets childIndex. Gives 0 when
     * nothing matches and then leaves childIndex unchanged.
     */
    val realIndex: Int
        get() {
            for (i in ques.childList!!.indices) {
                for (j in ques.childList!![i].itemList!!.indices) {
                    if (ques.childList!![i].itemList!![j].itemSortIndex == itemSortIndex) {
                        childIndex = i
                        return j
                    }
                }
            }
            return 0
        }

    /**
     * Same search as realIndex, but it returns the child's index.
     */
    fun getChildIndex(): Int {
        for (i in ques.childList!!.indices) {
            for (j in ques.childList!![i].itemList!!.indices) {
                if (ques.childList!![i].itemList!![j].itemSortIndex == itemSortIndex) {
                    childIndex = i
                    return i
                }
            }
        }
        return 0
    }

    fun jumpToAimChildFragment(childIndex: Int, itemIndex: Int) {
        if (mBinding == null) return

        // After 200 ms the chosen item is highlighted and itemIndex is set before the page change,
        // so the page-change callback uses this item rather than item 0.
        Handler().postDelayed({
            itemSortIndex = ques.childList!![childIndex]
                    .itemList!![itemIndex]
                    .itemSortIndex!!

            wvLoadUrl(itemSortIndex)
            this.childIndex = childIndex
            this.itemIndex = itemIndex
            multiChildFragment.setCurrentItem(childIndex)
        }, 200)

    }

    fun adjustFontSize() {
        if (mBinding.interactWv != null) {
            mBinding.interactWv.setFontSize()
        }
        // The font size is also passed on to the answer pane.
        multiChildFragment.adjustFontSize()
    }

    fun markQuestion() {
        multiChildFragment.markQuestion()
    }

    fun initLayout() {
        val splitScreenView = convertView.findViewById<SplitView>(R.id.split_view)
        // After 250 ms the split view is set to a 0.5 ratio on the main thread. RxLife binds the
        // subscription to this fragment's lifecycle, and errors are ignored.
        Single.timer(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this))
                .subscribe({ splitScreenView.initLayout(0.5f) }) { }
    }
}
