/*
 * Shows one reading-match question as a shared option grid above a pager of its sub-questions.
 * Tapping an option stores it as the answer of the visible sub-question, then moves to the next
 * one. initView reads the exam from ConstantBean using the indices that loadFragment put in the
 * arguments, fills optionList and childList, and builds both adapters. The fields shared by all
 * these steps are currentIndex, which follows the visible page, and isQuick, which blocks taps
 * while one is being handled. initView must run before any public method, because the adapters and
 * ques are lateinit.
 */
package com.zenreren.answer.view.fragment.readMatch

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.zenreren.answer.R
import com.zenreren.answer.databinding.EvViewChildAskBinding
import com.zenreren.answer.databinding.EvViewItemOption2Binding
import com.zenreren.answer.databinding.EvViewReadMatchBinding
import com.zenreren.answer.helper.recyclerview.BindingViewAdapter
import com.zenreren.answer.helper.recyclerview.BindingViewHolder
import com.zenreren.answer.helper.recyclerview.SingleTypeAdapter
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.Child
import com.zenreren.answer.model.bean.ChildOption
import com.zenreren.answer.model.bean.EvOptionBean
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.eventBean.CompleteCurrentAnsPointEventBean
import com.zenreren.answer.util.ExamFontSizeAdjustUtils
import com.zenreren.answer.util.paperUtils.FragmentCommunicationUtils
import com.zenreren.answer.view.base.BaseVMFragment
import com.zenreren.answer.view.fragment.option.adapter.ItemPresenter
import com.zenreren.answer.widget.combinationView.ReadingMatchQueseBodyView
import org.greenrobot.eventbus.EventBus

class ReadMatchChildFragment : BaseVMFragment<EvViewReadMatchBinding>(), BindingViewAdapter.ItemDecorator {
    private val optionList = ObservableArrayList<EvOptionBean>()
    private val childList = ObservableArrayList<Child>()

    private lateinit var mAdapter: SingleTypeAdapter<EvOptionBean>
    private var callback: OptionCallback? = null
    private lateinit var mAnswerAdapter: SingleTypeAdapter<Child>
    private lateinit var ques: Ques
    private var typeIndex = 0
    private var quesIndex = 0
    private var defaultLoadIndex = 0
    private var currentIndex=0
    override fun initView(view: View) {

        // With no exam loaded, the method returns here, so no list is filled and no adapter is
        // created.
        if (ConstantBean.constantExamBean == null) return

        val typeList = ConstantBean.constantExamBean!!.typeList
        typeIndex = requireArguments().getInt("typeIndex")
        quesIndex = requireArguments().getInt("quesIndex")
        defaultLoadIndex = requireArguments().getInt("loadChildIndex")

        // The two indices from the arguments pick the question, first by type and then by position
        // within that type.
        ques = typeList!![typeIndex].quesList!![quesIndex]

        /*由于每个子题选项都是一样的,只绑定一次即可*/
        setOptionList(ques.childList!![0].childOptionList!!)
        // Each child becomes one pager page, so a page position is also an index into childList.
        childList.addAll(ques.childList as ArrayList<Child>)
        mBinding.childStatisticsView.setQues(ques)
        //选项列表
        initAdapter()
        //小题
        initVp()

        // This call runs only after both adapters exist, because updateCheck notifies both of
        // them.
        updateCheck()
    }

    override fun getLayoutId(): Int {
        return R.layout.ev_view_read_match
    }

    private fun initAdapter() {
        mAdapter = SingleTypeAdapter<EvOptionBean>(
            requireContext(),
            R.layout.ev_view_item_option2,
            optionList
        )
        mBinding.optionRv.adapter = mAdapter
        mAdapter.setItemPresenter(itemPresenter)
        mAdapter.setItemDecorator(this)
        // The grid shows seven options per row.
        val layoutManager = GridLayoutManager(getContext(), 7)
        mBinding.optionRv.layoutManager = layoutManager
    }

    private fun initVp() {
        mAnswerAdapter = SingleTypeAdapter<Child>(requireContext(), R.layout.ev_view_child_ask, childList)
        mBinding.vpChildAsk.adapter = mAnswerAdapter
        mAnswerAdapter.setItemDecorator(object : BindingViewAdapter.ItemDecorator{
            override fun decorator(holder: BindingViewHolder<out ViewDataBinding>, position: Int, viewType: Int) {
                val itemBinding = (holder.binding as EvViewChildAskBinding)
                itemBinding.tvChildAsk.setTrainType(0)
                itemBinding.tvChildAsk.initData(childList[position])
                itemBinding.tvChildAsk.adjustFontSize()
            }
        })

        mBinding.vpChildAsk.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // currentIndex follows the page the user swipes to, so the next tap writes its answer
            // to the child that is on screen.
            override fun onPageSelected(position: Int) {
                mBinding.childStatisticsView.updateChildIndex(position)
                //当前位置
                currentIndex=position

                // The bare Int position is posted, so any EventBus subscriber that takes an Int
                // receives it.
                EventBus.getDefault().post(position)

                FragmentCommunicationUtils.switchTestQuesionToEvent(
                    typeIndex, quesIndex, position, false, 1
                )
            }
        })
        // A value of -1, or an index past the last child, keeps the pager on its first page. A
        // valid index is applied 200 ms later instead of straight away.
        if (defaultLoadIndex != -1 && defaultLoadIndex < ques.childList!!.size) {
            mBinding.vpChildAsk.postDelayed({
                mBinding.vpChildAsk.currentItem = defaultLoadIndex
            }, 200)
        }
    }

    /**
     * Rebuilds every option's mark from the stored answers, reading only the first item of each
     * child. For example, if the children hold answers A and C, options A and C get state 2 and
     * all other options drop back to 0.
     */
    private fun updateCheck() {
        resetState()
        for (bean in childList) {
            for (opt in optionList) {
                if (bean.itemList!![0].stuAnswer == opt.optionIndex) {
                    opt.selectState = 2
                }
            }
        }
        mAdapter.notifyDataSetChanged()
        mAnswerAdapter.notifyDataSetChanged()
    }

    fun setOptionList(optionList: List<ChildOption>) {
        this.optionList.clear()
        for (option in optionList) {
            val bean = EvOptionBean().apply {
                this.option = option.option
                optionIndex = option.optionIndex
            }
            this.optionList.add(bean)
        }
    }

    fun resetState() {
        for (opt in optionList) {
            opt.selectState = 0
        }
    }

    /**
     * Draws each option from its selectState: 0 is white with dark text, 1 is blue, and 2 is light
     * blue. Any other value leaves whatever background the recycled view already had. The font
     * size is adjusted again on every bind.
     */
    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>, position: Int, viewType: Int) {
        val itemBinding = (holder.binding as EvViewItemOption2Binding)
        val item = itemBinding.item!!
        when (item.selectState) {
            0 -> {
                itemBinding.btnOption1.setBackgroundResource(R.mipmap.ev_icon_choice_white)
                itemBinding.btnOption1.setTextColor(
                    requireContext().resources.getColor(R.color.c333333)
                )
            }
            1 -> {
                itemBinding.btnOption1.setBackgroundResource(R.mipmap.ev_icon_choice_blue)
                itemBinding.btnOption1.setTextColor(requireContext().resources.getColor(R.color.cffffff))
            }
            2 -> {
                itemBinding.btnOption1.setBackgroundResource(R.mipmap.ev_icon_choice_light_blue)
                itemBinding.btnOption1.setTextColor(requireContext().resources.getColor(R.color.cffffff))
            }
        }
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(itemBinding.btnOption1, 15)
    }

    /**
     * A tap is ignored when the task has expired or answering is turned off. Otherwise the option
     * shows blue for 200 ms. Then the answer is saved, the marks are rebuilt, and after another
     * 400 ms the pager moves to the next child.
     */
    private val itemPresenter: ItemPresenter = object : ItemPresenter {
        override fun onItemClick(v: View, item: EvOptionBean) {
            val isExpired = ConstantBean.taskControlBean?.expired
            Log.e("click--阅读匹配", "isExpired=====" + isExpired)
            if (isExpired!!) return
            if (ConstantBean.taskControlBean!!.enableAnwer == 0) return

            // isQuick is set to false straight after the delayed work is queued, and it goes back
            // to true only after about 600 ms. Taps made during that time do nothing.
            if (isQuick) {
                item.selectState = 1
                mAdapter.notifyDataSetChanged()
                Handler().postDelayed({
                    item.selectState = 2
                    mAdapter.notifyDataSetChanged()
                    // The answer goes to the child at currentIndex when the first delay ends, not
                    // to the child that was showing at the moment of the tap.
                    childList[currentIndex].itemList!![0].stuAnswer = item.optionIndex
                    updateCheck()
                    Handler().postDelayed({
                        getNextChildAsk()
                        // Passing smooth = true animates the page change, and onPageSelected runs
                        // again and resyncs currentIndex.
                        mBinding.vpChildAsk.setCurrentItem(currentIndex, true)
                        isQuick = true
                        // Other listeners are told that the current answer is complete once the
                        // move has been started.
                        EventBus.getDefault().post(CompleteCurrentAnsPointEventBean())
                    }, 400)
                }, 200)
            }
            isQuick = false
        }
    }

    /**
     * 获取下一个(子题)位置索引
     */
    private fun getNextChildAsk() {
        // With 5 children and currentIndex 4, the index becomes 5, which is not below 5. It is
        // clamped back to 4, and the next question fragment is requested, so the pager stays on
        // the last page.
        if (++currentIndex >= childList.size){//最后一项
                currentIndex = childList.size - 1
            FragmentCommunicationUtils.autoNextQuesFragment(this, false)
        }
    }

    /**
     * true means a tap may be handled, and false means one is still in progress.
     */
    private var isQuick = true

    interface OptionCallback {
        fun clickCallback(item: EvOptionBean)
    }

    fun setCallback(callback: OptionCallback) {
        this.callback = callback
    }

    /**
     * Changes the page without animation, and the page callback still updates currentIndex and the
     * statistics view.
     */
    fun setCurrentItem(itemIndex:Int){
        mBinding.vpChildAsk.currentItem=itemIndex
    }

    /**
     * Rebinding makes both decorators run again, and they apply the current font size.
     */
    fun adjustFontSize() {
        mAdapter.notifyDataSetChanged()
        mAnswerAdapter.notifyDataSetChanged()
    }

    /**
     * getChildAt(0) is the pager's inner list view. The search starts there and calls markQues on
     * the first view with id tv_child_ask. Before the pager has laid out a child, nothing happens.
     */
    fun markQuestion() {
        if (mBinding.vpChildAsk.getChildAt(0) != null) {
            mBinding.vpChildAsk.getChildAt(0).findViewById<ReadingMatchQueseBodyView>(R.id.tv_child_ask).markQues()
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones initView reads. Pass -1 as defaultLoadIndex to keep
         * the pager on its first page.
         */
        fun loadFragment(typeIndex: Int, quesIndex: Int, defaultLoadIndex: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("typeIndex", typeIndex)
            bundle.putInt("quesIndex", quesIndex)
            bundle.putInt("loadChildIndex", defaultLoadIndex)
            val fragment = ReadMatchChildFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
