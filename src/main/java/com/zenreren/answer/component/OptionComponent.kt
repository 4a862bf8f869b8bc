/*
 * Shows one child question's body and its choice options in a vertical RecyclerView, and records
 * the option the student taps. setQues should come before setChild, because setChild hands
 * ques?.genreID to the body view. setChild also refills the option list and marks options that
 * match stored answers. Rows must not bind before setChild, because decorator reads the lateinit
 * child. Each tap flows through onItemClick, which checks task flags, posts the option on EventBus
 * and to the callback, then animates selectState from 1 to 2.
 */
package com.zenreren.answer.component

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.answer.R
import com.zenreren.answer.databinding.EvViewItemOptionBinding
import com.zenreren.answer.helper.recyclerview.BindingViewAdapter
import com.zenreren.answer.helper.recyclerview.BindingViewHolder
import com.zenreren.answer.helper.recyclerview.SingleTypeAdapter
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.Child
import com.zenreren.answer.model.bean.ChildOption
import com.zenreren.answer.model.bean.EvOptionBean
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.eventBean.CompleteCurrentAnsPointEventBean
import com.zenreren.answer.util.CustomPictureTextViewUtil
import com.zenreren.answer.util.ExamFontSizeAdjustUtils
import com.zenreren.answer.util.RichTxtDealTuils
import com.zenreren.answer.util.ScaleUtil
import com.zenreren.answer.view.fragment.option.adapter.ItemPresenter
import com.zenreren.answer.widget.audioPlayView.AudioPlayCallBack
import com.zenreren.answer.widget.combinationView.QueseBodyView
import org.greenrobot.eventbus.EventBus

class OptionComponent : ConstraintLayout, BindingViewAdapter.ItemDecorator,
    ItemPresenter {

    /**
     * This same instance backs mAdapter, so refills go through clear and add rather than
     * reassignment.
     */
    private var optionList = ObservableArrayList<EvOptionBean>()
    /**
     * When true, a tap keeps earlier selections instead of clearing them through resetState.
     */
    private var multiable: Boolean = false

    private lateinit var tvChild: QueseBodyView

    private var quesIndex: Int = 0
    private var childIndex: Int = 0

    private var callback: OptionCallback? = null
    /**
     * Set to false at construction for LOOKING or ORIGINAL tasks. enableAnswer and onItemClick can
     * change it later.
     */
    private var clickEnable = true//是否可点击

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context)
    }

    private lateinit var rvOption: RecyclerView

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.ev_view_option, this, true)
        rvOption = findViewById(R.id.option_rv)
        tvChild = findViewById(R.id.tv_child)
        if (ConstantBean.taskState == TaskState.LOOKING || ConstantBean.taskState == TaskState.ORIGINAL) {
            clickEnable = false
        }
        initAdapter()
    }

    /**
     * Lazy, so the adapter is built on first use in initAdapter, after inflation has set rvOption.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter(
            context,
            R.layout.ev_view_item_option,
            optionList
        )
    }


    private fun initAdapter() {
        rvOption.adapter = mAdapter
        // The presenter routes row taps to onItemClick. The decorator styles every bound row.
        mAdapter.setItemPresenter(this)
        mAdapter.setItemDecorator(this)
        LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
            rvOption.layoutManager = this
        }
    }

    /**
     * Marks each matching option as selected (2) without notifying the adapter, so rows only
     * change look on their next bind.
     */
    fun updateCheck(optionIndex: String) {
        optionList.forEach {
            if (optionIndex == it.optionIndex) {
                it.selectState = 2
            }
        }
    }

    private lateinit var child: Child
    private var ques: Ques? = null
    fun resetState() {
        // Clears only the first option found in state 2 and refreshes just that row. If several
        // are selected, the rest stay selected.
        for ((index, it) in optionList.withIndex()) {
            if (it.selectState == 2) {
                it.selectState = 0
                mAdapter.notifyItemChanged(index, 0)
                break
            }
        }
    }

    fun enableMultiable(enable: Boolean) {
        multiable = enable
    }


    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {

        // Both tags hold the adapter position. onItemClick reads v.tag as Int to know which row to
        // refresh.
        val itemBinding = holder!!.binding as EvViewItemOptionBinding
        itemBinding.root.tag = position
        itemBinding.btnOption1.tag = position

        ScaleUtil.addClickScale(itemBinding.btnOption1)

        // Read at bind time, so a later enableAnswer call only affects rows bound afterwards.
        if (!clickEnable) {
            itemBinding.btnOption1.visibility = View.GONE
            itemBinding.tvOption1.visibility = View.VISIBLE
        } else {
            itemBinding.btnOption1.visibility = View.VISIBLE
            itemBinding.tvOption1.visibility = View.GONE
        }

        // With no ask text, the child body is drawn into the first row's index label. Later rows
        // stay INVISIBLE so their contents stay aligned with it.
        if (child.childAsk.isNullOrEmpty()) {
            RichTxtDealTuils.getNormalChildBody(
                itemBinding.tvIndex,
                child,
                false,
                0,
                ques?.genreID
            )
            if (position == 0) {
                itemBinding.tvIndex.visibility = View.VISIBLE
            } else {
                itemBinding.tvIndex.visibility = View.INVISIBLE
            }
        } else {
            itemBinding.tvIndex.visibility = View.GONE
        }

        CustomPictureTextViewUtil(
            context,
            itemBinding.tvContent,
            itemBinding.item!!.option
        )

        // 0 means unselected, 1 means just tapped, and 2 means selected. Other values set no
        // background on a recycled row.
        when (itemBinding.item!!.selectState) {
            0 -> {
                itemBinding.btnOption1.setBackgroundResource(R.mipmap.ev_icon_choice_white)
                itemBinding.btnOption1.setTextColor(context.resources.getColor(R.color.c333333))
            }
            1 -> {
                itemBinding.btnOption1.setBackgroundResource(R.mipmap.ev_icon_choice_blue)
                itemBinding.btnOption1.setTextColor(context.resources.getColor(R.color.cffffff))
            }
            2 -> {
                //当前为选中状态 需区分已经提交的答案 以及刚才新生成的答案 背景颜色采用不同颜色
                if (chooseColorDeep) {
                    itemBinding.btnOption1.setBackgroundResource(R.mipmap.ev_icon_choice_blue)
                } else {
                    itemBinding.btnOption1.setBackgroundResource(R.mipmap.ev_icon_choice_light_blue)
                }
                itemBinding.btnOption1.setTextColor(context.resources.getColor(R.color.cffffff))
            }
        }

        // Sizes are reapplied on every bind, so adjustFontSize's notifyDataSetChanged updates
        // every row.
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(itemBinding.tvIndex,14)
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(itemBinding.tvContent,14)
        ExamFontSizeAdjustUtils.adjustTextViewFontSize(itemBinding.tvOption1,15)
    }

    /**
     * childOptionList and itemList must be non-null, because the !! operators throw otherwise.
     */
    fun setChild(child: Child) {
        this.child = child
        tvChild.initData(child)
        tvChild.genreId = ques?.genreID

        // The body is only ever hidden here, never shown again, so a reused component keeps it
        // hidden.
        if (child.childAsk == null || child.childAsk == "") {
            setTvChildVisibility(View.GONE)
        }

        val optionList = child.childOptionList
        setOptionList(optionList!!)
    }

    fun setQues(ques: Ques) {
        this.ques = ques
    }

    fun setChildIndex(index: Int) {
        this.childIndex = index
    }

    fun setQuesIndex(index: Int) {
        this.quesIndex = index
    }

    fun setTvChildVisibility(visible: Int) {
        tvChild.visibility = visible
    }

    private fun setOptionList(optionData: List<ChildOption>) {

        optionList.clear()
        optionData.forEach {
            val temp = EvOptionBean()
            temp.option = it.option
            temp.optionIndex = it.optionIndex
            optionList.add(temp)
        }

        // Every stored stuAnswer is compared with every optionIndex. For example, stored answers
        // "A" and "C" put both options in state 2.
        child.itemList!!.forEach { item ->
            optionList.forEach {
                if (item.stuAnswer == it.optionIndex) {
                    it.selectState = 2
                }
            }
        }

        mAdapter.notifyDataSetChanged()
    }


    /**
     * A call within 500 ms of the last accepted one returns true and leaves lastClickTime
     * unchanged. With lastClickTime 1000, a call at 1400 is rejected. A call at 1600 is accepted
     * and stores 1600.
     */
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        if (lastClickTime > 0 && time - lastClickTime < 500) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发")
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * Chooses the deep or light blue background for state 2 at bind time.
     */
    private var chooseColorDeep = false
    fun setChooseColorDeep(colorDeep: Boolean) {
        chooseColorDeep = colorDeep
    }


    /**
     * 隐藏题干
     */
    fun hideQuesBody() {
        tvChild.visibility = GONE
    }


    fun setCallback(callback: OptionCallback) {
        this.callback = callback
    }

    fun pause() {
        tvChild.pause()
    }

    /**
     * With callback cleared, later taps write the answer into the child's first item instead.
     */
    fun release() {
        tvChild.release()
        callback = null
    }

    /**
     * 设置音频播放回调
     */
    fun setPlayCallBack(callBack: AudioPlayCallBack) {
        tvChild.setCallBack(callBack)
    }


    fun changeUIStyle() {
        tvChild.changeUIStyle()
    }

    /**
     * 是否能够正常点击
     */
    fun enableAnswer(enable: Boolean) {
        clickEnable = enable
    }

    interface OptionCallback {
        fun clickCallback(item: EvOptionBean)
    }

    /**
     * 上一个点击的时间
     */
    private var lastClickTime: Long = 0

    /**
     * The guards run in order: expiry, double-tap, clickEnable, then the task's answer flag. Any
     * one of them ends the tap silently.
     */
    override fun onItemClick(v: View, item: EvOptionBean) {
        val isExpired = ConstantBean.taskControlBean?.expired
        Log.e("click--选择题选项","isExpired=====$isExpired")
        if (isExpired!!) {
            return
        }

        if (isFastDoubleClick()) {
            return
        }

        if (!clickEnable) return

        // An answer flag of 0 also turns clickEnable off, so later taps stop at the clickEnable
        // guard.
        if (ConstantBean.taskControlBean!!.enableAnwer == 0) {
            clickEnable = false
            return
        } else {
            clickEnable = true
        }


        if (!multiable) {
            resetState()
        }

        // With no callback, the pick is stored directly as the first item's stuAnswer.
        if (callback == null) {
            child.itemList!![0].stuAnswer = item.optionIndex
        }

        // The tapped item is stamped with this component's indexes before posting. quesID is empty
        // when no ques was set.
        EventBus.getDefault().post(item.apply {
            childIndex = this@OptionComponent.childIndex
            quesIndex = this@OptionComponent.quesIndex
            quesID = if (this@OptionComponent.ques == null) "" else this@OptionComponent.ques!!.quesID!!
        })
        callback?.clickCallback(item)

        // The tapped row shows state 1 at once and switches to state 2 after 200 ms.
        item.selectState = 1
        val pos = v.tag as Int
        mAdapter.notifyItemChanged(pos, 0)

        // pos is captured at tap time, so the delayed refresh targets the row that was tapped.
        handler.postDelayed(Runnable {
            item.selectState = 2
            mAdapter.notifyItemChanged(pos, 0)
            EventBus.getDefault()
                .post(CompleteCurrentAnsPointEventBean())//通知当前作答点已完成
        },200)
    }

    /**
     * 调整字体大小
     */
     fun adjustFontSize(){
        // Rows are rebound so decorator reapplies the adjusted font sizes.
        tvChild.adjustFontSize()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 标记题目
     */
    fun markQuestion(){
        tvChild.markQuestion()
        // Rebinding every row keeps the option rows in step with the body view's marked state.
        mAdapter.notifyDataSetChanged()
    }
}
