/*
 * Shows one paragraph-sorting question: a web view renders the passage with its blanks, a
 * seven-column grid lists the options, and tapping an option stores its optionIndex as the current
 * blank's stuAnswer. initData must run first, because it loads the question from ConstantBean
 * using the argument indices, fills optionList, picks the starting blank and then builds the web
 * view and adapter. itemSortIndex is the shared cursor: web view clicks, setCurrentItem and
 * onItemClick move it, while wvLoadUrl, getRealIndex and markQuestion read it. Each EvOptionBean
 * keeps a selectState of 0, 1 or 2, and decorator turns it into button styling.
 */
package com.zenreren.answer.view.fragment.paragraphSort

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.zenreren.answer.R
import com.zenreren.answer.component.InteractWebView
import com.zenreren.answer.databinding.EvViewItemOption2Binding
import com.zenreren.answer.databinding.EvViewParagraphSortBinding
import com.zenreren.answer.helper.recyclerview.BindingViewAdapter
import com.zenreren.answer.helper.recyclerview.BindingViewHolder
import com.zenreren.answer.helper.recyclerview.SingleTypeAdapter
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.ChildOption
import com.zenreren.answer.model.bean.EvOptionBean
import com.zenreren.answer.model.bean.Item
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.Type
import com.zenreren.answer.model.eventBean.CompleteCurrentAnsPointEventBean
import com.zenreren.answer.util.ExamFontSizeAdjustUtils
import com.zenreren.answer.util.paperUtils.FragmentCommunicationUtils
import com.zenreren.answer.view.base.BaseVMFragment
import com.zenreren.answer.view.fragment.option.adapter.ItemPresenter
import org.greenrobot.eventbus.EventBus

class ParagraphSortingChildFragment : BaseVMFragment<EvViewParagraphSortBinding>(),
    BindingViewAdapter.ItemDecorator, ItemPresenter {
    private lateinit var ques: Ques
    private var callback: OptionCallback? = null
    private lateinit var mAdapter: SingleTypeAdapter<EvOptionBean>

    private var typeIndex: Int = 0
    private var quesIndex: Int = 0
    private var defaultLoadIndex: Int = 0
    private var optionList: ObservableArrayList<EvOptionBean> = ObservableArrayList<EvOptionBean>()
    /**
     * Holds the current blank's itemSortIndex. onItemClick and dealOverSize call toInt on it, so
     * it must hold a number whenever an option is tapped.
     */
    private var itemSortIndex: String = ""

    override fun getLayoutId(): Int  {
        return R.layout.ev_view_paragraph_sort
    }

    override fun initView(view: View) {

    }

    override fun initData() {
        val examData = ConstantBean.getConstantExamBean()
        if (null == examData) {
            return
        }
        val typeList: List<Type> = examData.typeList!!
        typeIndex = requireArguments().getInt("typeIndex")
        quesIndex = requireArguments().getInt("quesIndex")
        defaultLoadIndex = requireArguments().getInt("loadChildIndex")
        ques = typeList[typeIndex].quesList!![quesIndex]
        setOptionList(ques.childList!![0].childOptionList!!)
        val itemList: List<Item> = ques.childList!![0].itemList!!
        // The argument is a position in itemList, and it is used only when it lies in 1 until
        // size. For example, with 5 items and loadChildIndex 7, the first item's sort index is
        // used.
        itemSortIndex = if (defaultLoadIndex > 0 && defaultLoadIndex < itemList.size) {
            itemList[defaultLoadIndex].itemSortIndex!!
        } else {
            itemList[0].itemSortIndex!!
        }
        // optionList is filled before initAdapter, and updateCheck must come after initAdapter
        // because it calls notifyDataSetChanged on mAdapter.
        mBinding.childStatisticsView.setQues(ques)
        initWvAsk()
        initAdapter()
        updateCheck()
    }

    private fun initAdapter() {
        mAdapter = SingleTypeAdapter(
            requireContext(),
            R.layout.ev_view_item_option2, optionList
        )
        mBinding.optionRv.setAdapter(mAdapter)
        mAdapter.setItemPresenter(this)
        mAdapter.setItemDecorator(this)

        mBinding.optionRv.layoutManager = GridLayoutManager(context, 7)
    }

    private fun initWvAsk() {
        mBinding.tvChildAsk.setDisableInterceptTouch(true)
        mBinding.tvChildAsk.setQues(ques)
        mBinding.tvChildAsk.initWebView(
            requireActivity(), ques.childList!![0].childAsk!!,
            object : InteractWebView.Callback {
                // Once the page has loaded, highlights the blank chosen in initData.
                override fun finishCallback() {
                    wvLoadUrl(itemSortIndex)
                }

                // A blank tapped inside the page becomes the current blank, so the next option tap
                // answers it.
                override fun clickCallback(position: String) {
                    itemSortIndex = position
                    wvLoadUrl(position)
                }
            })
    }

    /**
     * Scrolls to position, then reloads every item, passing true only for the item whose
     * itemSortIndex string equals position.
     */
    private fun wvLoadUrl(position: String = "-1") {
        mBinding.tvChildAsk.scrollPosition(position)
        val itemList: List<Item> = ques.childList!![0].itemList!!
        for (item in itemList) {
            mBinding.tvChildAsk.loadUrl(item, position==item.itemSortIndex.toString())
        }
    }

    /**
     * Rebuilds the highlights from the stored answers: every option used as any blank's stuAnswer
     * becomes 2, and the rest return to 0, which also clears a pending 1.
     */
    private fun updateCheck() {
        resetState()
        val itemList: List<Item> = ques.childList!![0].itemList!!
        for (item in itemList) {
            for (optionBean in optionList) {
                if (item.stuAnswer == optionBean.optionIndex) {
                    optionBean.selectState = 2
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Refills the list in place, so the ObservableArrayList already handed to the adapter stays
     * the same instance.
     */
    fun setOptionList(optionList: List<ChildOption>) {
        this.optionList.clear()
        for (option in optionList) {
            val bean: EvOptionBean = EvOptionBean()
            bean.option = option.option
            bean.optionIndex = option.optionIndex
            this.optionList.add(bean)
        }
    }


    /*
     * 重置选择状态
     */
    fun resetState() {
        for (optionBean in optionList) {
            optionBean.selectState = 0
        }
    }

    interface OptionCallback {
        fun clickCallback(item: EvOptionBean?)
    }

    companion object {
        fun loadFragment(
            typeIndex: Int,
            queseIndex: Int,
            defaultLoadIndex: Int
        ): ParagraphSortingChildFragment {
            val argument = Bundle()
            argument.putInt("typeIndex", typeIndex)
            argument.putInt("quesIndex", queseIndex)
            argument.putInt("loadChildIndex", defaultLoadIndex)
            val fragment = ParagraphSortingChildFragment()
            fragment.arguments = argument
            return fragment
        }
    }

    /**
     * Runs for each bound row. A selectState outside 0 to 2 leaves the button's background and
     * text colour as they were.
     */
    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, pos: Int, type: Int) {
        val mBinding: EvViewItemOption2Binding = holder!!.binding as EvViewItemOption2Binding
        val item = mBinding.item as EvOptionBean
        when (item.selectState) {
            0 -> {
                //重置为未选中状态
                mBinding.btnOption1.setBackgroundResource(R.mipmap.ev_icon_choice_white)
                mBinding.btnOption1.setTextColor(requireContext().resources.getColor(R.color.c333333))
            }

            1 -> {
                //点选选中状态
                mBinding.btnOption1.setBackgroundResource(R.mipmap.ev_icon_choice_blue)
                mBinding.btnOption1.setTextColor(requireContext().resources.getColor(R.color.cffffff))
            }

            2 -> {
                //填充选择状态
                mBinding.btnOption1.setBackgroundResource(R.mipmap.ev_icon_choice_light_blue)
                mBinding.btnOption1.setTextColor(requireContext().resources.getColor(R.color.cffffff))
            }
        }
        // Reapplied on every bind, so adjustFontSize only needs to rebind the rows.
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(mBinding.btnOption1, 15)
    }

    fun setCallback(callback: OptionCallback) {
        this.callback = callback
    }

    override fun onItemClick(v: View, item: EvOptionBean) {
        // When the task control's enableAnwer is 0, taps change nothing.
        if (ConstantBean.getTaskControlBean()!!.enableAnwer == 0){
            return
        }
        // Trace: with sort indices 1 to 5 and the cursor at "3", realIndex is 2, that item's
        // stuAnswer is set, and the cursor moves to "4".
        item.selectState = 1
        val realIndex = getRealIndex()
        ques.childList!![0].itemList!![realIndex].stuAnswer = item.optionIndex

        wvLoadUrl(itemSortIndex)
        itemSortIndex = (itemSortIndex.toInt() + 1).toString()
        // On the last blank the cursor would go from "5" to "6", and this clamps it back to "5".
        dealOverSize()
        mAdapter.notifyDataSetChanged()

        // After 200 ms the tapped option switches from state 1 to the filled state 2. Handler()
        // posts to the looper of the thread that creates it.
        Handler().postDelayed({
            item.selectState = 2
            mAdapter.notifyDataSetChanged()
            // Moves on to the next question only when the blank just answered is the last item in
            // the list; otherwise the blanks are reloaded so the next blank shows selected.
            if (realIndex == ques.childList!![0].itemList!!.size - 1) {
                FragmentCommunicationUtils.autoNextQuesFragment(this, true)
            } else {
                wvLoadUrl(itemSortIndex)
            }
            // Recomputes all highlights from the answers and then tells EventBus subscribers that
            // an answer point is done.
            updateCheck()
            EventBus.getDefault().post(CompleteCurrentAnsPointEventBean())
        }, 200)
    }

    /**
     * Treats the last item's itemSortIndex as the upper bound and only pulls the cursor down to
     * it. A cursor below the first index is left alone.
     */
    fun dealOverSize() {
        val itemList: List<Item> = ques.childList!![0].itemList!!
        val itemSortIndex = itemList[itemList.size - 1].itemSortIndex!!
        if (this.itemSortIndex.toInt() > itemSortIndex.toInt()) {
            this.itemSortIndex = itemSortIndex
        }
    }

    /**
     * @Description : 获取真实的index
     */
    fun getRealIndex(): Int {
        val itemList: List<Item> = ques.childList!![0].itemList!!
        itemList.forEachIndexed { index, childItem ->
            if (childItem.itemSortIndex == itemSortIndex) {
                return index
            }
        }
        return 0
    }

    /**
     * itemIndex is a position in itemList, not a sort index, and an out-of-range value throws.
     */
    fun setCurrentItem(itemIndex: Int) {

        val childItem = ques.childList!![0].itemList!![itemIndex]
        this.itemSortIndex = childItem.itemSortIndex!!

        wvLoadUrl(itemSortIndex)
    }

    /**
     * Rebinding the rows makes decorator reapply the option font size.
     */
    fun adjustFontSize() {
        mBinding.tvChildAsk.setFontSize()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Toggles itemMark on every item in all children whose itemSortIndex matches the cursor. flag
     * becomes 1 when a mark is switched on and 0 when it is switched off, and it stays 0 if
     * nothing matches.
     */
    fun markQuestion() {
        var flag = 0
        ques.childList!!.forEach {
            it.itemList!!.forEach {
                if (it.itemSortIndex == itemSortIndex) {
                    if (it.itemMark) {
                        flag = 0
                    } else {
                        flag = 1
                    }
                    it.itemMark = it.itemMark.not()
                }
            }
        }
        // For example, a cursor of "3" gives the name znbkflag3 for showFlag.
        val name = "znbkflag${itemSortIndex}"
        mBinding.tvChildAsk.showFlag(name,flag)
    }
}
