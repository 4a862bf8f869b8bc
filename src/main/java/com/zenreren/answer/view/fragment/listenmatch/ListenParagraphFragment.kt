/*
 * Runs one listening-match question: a web view shows the child question text with its numbered
 * blanks, and a list below shows the shared answer options. The question is looked up in the
 * global exam data using indices from the arguments. `itemSortIndex` names the blank that is
 * currently active. Tapping a blank in the web view makes it active. Tapping an option stores the
 * answer on that blank, moves to the next blank and, after 200 ms, either highlights that blank or
 * moves on to the next question. `initData` must finish first, because `ques` and `mAdapter` are
 * lateinit and every other method uses them.
 */
package com.zenreren.answer.view.fragment.listenmatch

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreren.answer.R
import com.zenreren.answer.component.InteractWebView
import com.zenreren.answer.databinding.EvFragmentListenMatchChildBinding
import com.zenreren.answer.databinding.EvViewItemOptionBinding
import com.zenreren.answer.helper.recyclerview.BindingViewAdapter
import com.zenreren.answer.helper.recyclerview.BindingViewHolder
import com.zenreren.answer.helper.recyclerview.SingleTypeAdapter
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.ChildOption
import com.zenreren.answer.model.bean.EvOptionBean
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.eventBean.CompleteCurrentAnsPointEventBean
import com.zenreren.answer.util.CustomPictureTextViewUtil
import com.zenreren.answer.util.paperUtils.FragmentCommunicationUtils
import com.zenreren.answer.view.base.BaseVMFragment
import com.zenreren.answer.view.fragment.option.adapter.ItemPresenter
import org.greenrobot.eventbus.EventBus

/**
 * Implements `ItemDecorator` so it can style each option row, and `ItemPresenter` so it receives
 * option clicks.
 */
class ListenParagraphFragment : BaseVMFragment<EvFragmentListenMatchChildBinding>(),
    BindingViewAdapter.ItemDecorator, ItemPresenter {
    private var typeIndex: Int = 0
    private var quesIndex: Int = 0
    private var defaultLoadIndex: Int = 0
    private var callback: OptionCallback? = null
    private val optionList = ObservableArrayList<EvOptionBean>()
    private lateinit var mAdapter: SingleTypeAdapter<EvOptionBean>
    private lateinit var ques: Ques
    /**
     * Holds the sort index of the active blank as a string. It is compared as a string but also
     * parsed with `toInt` when it is advanced or clamped, so it has to be numeric.
     */
    private var itemSortIndex = ""
    private var clickEnable = true


    override fun getLayoutId(): Int {
        return R.layout.ev_fragment_listen_match_child
    }

    override fun initData() {
        // With no exam loaded this returns before `ques` and `mAdapter` are set, so the other
        // methods must not run in that case.
        if (ConstantBean.constantExamBean == null)
            return
        val typeList = ConstantBean.constantExamBean!!.typeList
        typeIndex = requireArguments().getInt("typeIndex")
        quesIndex = requireArguments().getInt("quesIndex")
        defaultLoadIndex = requireArguments().getInt("loadChildIndex")

        Log.e("0726", "${typeIndex},${quesIndex},," + "initData ${defaultLoadIndex}")

        ques = typeList!![typeIndex].quesList!![quesIndex]
        val optionList = ques.childList!![0].childOptionList!!
        setOptionList(optionList)

        // Only an index from 1 to size-1 selects that item; 0, a negative index or one past the
        // end falls back to item 0. For example, with 5 items, 3 picks item 3 and 7 picks item 0.
        if (defaultLoadIndex > 0 && defaultLoadIndex < ques.childList!![0].itemList!!.size) {
            itemSortIndex = ques.childList!![0].itemList!![defaultLoadIndex].itemSortIndex!!
        } else {
            itemSortIndex = ques.childList!![0].itemList!![0].itemSortIndex!!
        }

        mBinding.childStatisticsView.ques = ques

        initWvAsk()
        initAdapter()
        updateCheck()
    }

    private fun initAdapter() {
        mAdapter = SingleTypeAdapter(requireContext(), R.layout.ev_view_item_option, optionList)
        val recyclerView = mBinding.optionRv
        mAdapter.setItemPresenter(this)
        mAdapter.setItemDecorator(this)
        recyclerView.adapter = (mAdapter)
        mBinding.optionRv.layoutManager = LinearLayoutManager(requireContext())
    }


    private fun initWvAsk() {
        var childAsk = ques.childList!![0].childAsk!!
        val old = "tq-p"
        val new = "tq-p1"
        // This is a regex replace of every "tq-p" in the HTML; an existing "tq-p1" would become
        // "tq-p11".
        childAsk = childAsk.replace(old.toRegex(), new)


        mBinding.tvChildAsk.setDisableInterceptTouch(true)

        mBinding.tvChildAsk.setQues(ques)
        // `finishCallback` restores the highlight of the active blank once the page has loaded.
        // `clickCallback` receives the sort index of a tapped blank, makes it active and refreshes
        // the font and the option states.
        mBinding.tvChildAsk.initWebView(requireActivity(), childAsk, object : InteractWebView.Callback {
            override fun finishCallback() {
                mBinding.tvChildAsk.znbkshowOrHideAnalysisButton(0)

                wvLoadUrl(itemSortIndex)
            }

            override fun clickCallback(position: String) {
                itemSortIndex = position
                wvLoadUrl(position)
                adjustFontSize()
                updateCheck()

            }

        })
    }

    /**
     * Scrolls to the blank, then pushes every item to the web view with `selectEnable` true only
     * for the item whose sort index equals `position`.
     */
    private fun wvLoadUrl(position: String = "-1") {
        mBinding.tvChildAsk.scrollPosition(position)
        ques.childList!![0].itemList!!.forEach { childOptionBean ->
            val selectEnable = position == childOptionBean.itemSortIndex.toString()
            mBinding.tvChildAsk.loadUrl(childOptionBean, selectEnable)
        }
    }


    /**
     * Rebuilds option states from the stored answers: an option picked by any blank becomes 2 and
     * all other options stay 0, so an option used by several blanks still shows once.
     */
    private fun updateCheck() {
        resetState()
        ques.childList!![0].itemList!!.forEach { childOptionBean ->
            optionList.forEach { optionBean ->
                if (childOptionBean.stuAnswer == optionBean.optionIndex) {
                    optionBean.selectState = 2
                }
            }
        }

        mAdapter.notifyDataSetChanged()
    }

    /**
     * Copies only the text and index of each option into a new `EvOptionBean`, so the row state
     * starts at its default.
     */
    private fun setOptionList(optionBeanList: List<ChildOption>) {
        optionList.clear()
        optionBeanList.forEach {
            val evOptionBean = EvOptionBean()
            evOptionBean.option = it.option
            evOptionBean.optionIndex = it.optionIndex
            optionList.add(evOptionBean)
        }
    }

    private fun resetState() {
        optionList.forEach {
            it.selectState = 0
        }
    }


    companion object {
        /**
         * These bundle keys must match the ones `initData` reads.
         */
        fun loadFragment(
            typeIndex: Int,
            queseIndex: Int,
            defaultLoadIndex: Int
        ): Fragment {
            val fragment = ListenParagraphFragment()
            val bundle = Bundle()
            bundle.putInt("typeIndex", typeIndex)
            bundle.putInt("quesIndex", queseIndex)
            bundle.putInt("loadChildIndex", defaultLoadIndex)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initView(view: View) {
    }


    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
        val binding = holder!!.binding as EvViewItemOptionBinding
        // `onItemClick` reads `v.tag` as the adapter position, so the clicked view has to be one
        // of these two tagged views.
        binding.root.tag = position
        binding.btnOption1.tag = position

        CustomPictureTextViewUtil(context, binding.tvContent, binding.item!!.option)


        // 0: unselected, 1: just selected, 2: answered
        when (binding.item!!.selectState) {
            0 -> {
                binding.btnOption1.setBackgroundResource(R.mipmap.ev_icon_choice_white)
                binding.btnOption1.setTextColor(requireContext().resources.getColor(R.color.c333333))

            }
            1 -> {
                binding.btnOption1.setBackgroundResource(R.mipmap.ev_icon_choice_blue)
                binding.btnOption1.setTextColor(requireContext().resources.getColor(R.color.cffffff))

            }
            2 -> {
                binding.btnOption1.setBackgroundResource(R.mipmap.ev_icon_choice_light_blue)
                binding.btnOption1.setTextColor(requireContext().resources.getColor(R.color.cffffff))

            }
        }
    }

    fun setCallback(callback: OptionCallback) {
        this.callback = callback
    }


    override fun onItemClick(v: View, item: EvOptionBean) {
        // Checks run in this order: debounce, the local `clickEnable` gate, then the task-wide
        // answer permission.
        if (isFastDoubleClick())
        //快速双击时抛出
            return
        if (!clickEnable) {
            return
        }

        // When `enableAnwer` is 0 the tap is ignored and `clickEnable` is set to false.
        if (ConstantBean.taskControlBean!!.enableAnwer == 0) {//等于0不可以作答
            clickEnable = false
            return
        }
        clickEnable = true

        resetState()
        item.selectState = 1

        // Resolves the active blank to its list position before `itemSortIndex` is advanced below.
        val index = getRealIndex()

        ques.childList!![0].itemList!![index].stuAnswer = item.optionIndex

        wvLoadUrl(itemSortIndex)


        // `updateCheck` resets every option and then marks answered ones as 2, including this one,
        // so the next line restores state 1 to show the fresh selection until the delayed update.
        updateCheck()


        item.selectState = 1

        // Moves to the next blank, for example "3" becomes "4". `dealOverSize` then clamps the
        // value: if the last blank is "5", then "6" becomes "5".
        itemSortIndex = (itemSortIndex.toInt() + 1).toString()
        dealOverSize()
        val pos = v.tag as Int
        mAdapter.notifyItemChanged(pos, 0)

        // After 200 ms the option is shown as answered. If the answered blank was the last in the
        // list, control moves to the next question; otherwise the new active blank is highlighted.
        // The completion event is posted in both cases.
        Handler().postDelayed({
            item.selectState = 2
            mAdapter.notifyItemChanged(pos, 0)


            if (index == ques.childList!![0].itemList!!.size - 1) {
                FragmentCommunicationUtils.autoNextQuesFragment(this@ListenParagraphFragment, true)

            } else {
                wvLoadUrl(itemSortIndex)
            }
            EventBus.getDefault().post(CompleteCurrentAnsPointEventBean())

        }, 200)

    }

    private fun dealOverSize() {
        val size = ques.childList!![0].itemList!!.size - 1
        val lastItemSortIndex = ques.childList!![0].itemList!![size].itemSortIndex!!
        if (itemSortIndex.toInt() > lastItemSortIndex.toInt()) {
            itemSortIndex = lastItemSortIndex
        }
    }

    /**
     * Returns 0 when no item matches, which sends the answer to the first blank.
     */
    fun getRealIndex(): Int {
        ques.childList!![0].itemList!!.forEachIndexed { index, childOptionBean ->
            if (childOptionBean.itemSortIndex == itemSortIndex)
                return index
        }
        return 0
    }

    /**
     * `itemIndex` must be a valid index into the first child's item list.
     */
    fun setCurrentItem(itemIndex: Int) {
        itemSortIndex = ques.childList!![0].itemList!![itemIndex].itemSortIndex!!
        wvLoadUrl(itemSortIndex)
    }


    interface OptionCallback {
        fun clickCallback(item: EvOptionBean)
    }

    private var lastClickTime: Long = 0 //上次点击的时间

    /**
     * Rejects a call that comes within 500 ms of the last accepted one. Rejected calls don't
     * update `lastClickTime`, so the window is measured from the last accepted click, and the
     * first click always passes.
     */
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        if (lastClickTime > 0 && time - lastClickTime < 500) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发") //给出提示
            return true
        }
        lastClickTime = time
        return false
    }

    fun adjustFontSize() {
        if (null != mBinding.tvChildAsk) {
            mBinding.tvChildAsk.setFontSize()
        }
        // Rebinds every row so the option text is drawn again through `decorator`.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Toggles `itemMark` on each item in every child whose sort index matches the active blank.
     * The flag is 1 when the blank becomes marked and 0 when it is unmarked or when nothing
     * matched, and it is sent to the web view under "znbkflag" plus the sort index.
     */
    fun markQuestion() {
        var flag = 0
        ques.childList!!.forEach { childBean ->
            childBean.itemList!!.forEach { child ->
                if (child.itemSortIndex == itemSortIndex) {
                    flag = if (child.itemMark) 0 else 1
                    child.itemMark = !child.itemMark
                }
            }
        }
        val flagName = "znbkflag${itemSortIndex}"
        mBinding.tvChildAsk.showFlag(flagName, flag)
    }

}
