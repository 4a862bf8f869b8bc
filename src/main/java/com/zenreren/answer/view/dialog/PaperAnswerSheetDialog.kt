/*
 * Bottom dialog that lists each type of the paper in ConstantBean, each with a nested grid of its
 * questions numbered across the whole paper. The height, the visibility of the type names and the
 * visibility of the submit button come from ConstantBean.taskControlBean, which is read once at
 * construction. Tapping a question dismisses the dialog and then calls jump with the type and
 * question index. Submitting dismisses it and posts a SubmitEventBean. The content reflects the
 * paper as it was when the dialog was built.
 */
package com.zenreren.answer.view.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreren.answer.R
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.Type
import com.zenreren.answer.model.eventBean.SubmitEventBean
import org.greenrobot.eventbus.EventBus

/**
 * 答题卡：试卷每道题一个题号，已作答的蓝底白字，未作答的白底灰字；点题号关闭答题卡并跳到该题（[jump]）。
 * 可作答的训练试卷另有交卷按钮：关闭答题卡并发出 SubmitEventBean，由页面自己的检查接着提交。
 */
class PaperAnswerSheetDialog(activity: Activity, private val jump: (Int, Int) -> Unit) : Dialog(activity) {

    init {
        setContentView(R.layout.ev_dialog_paper_answersheet)
        val control = ConstantBean.taskControlBean
        val height = control?.answerSheetDialogHeight ?: 0
        // A height of 0 or less, or no control bean, falls back to wrap content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)

        // With no paper loaded the sheet is empty, and firstNumbers is just [1].
        val typeList = ConstantBean.constantExamBean?.typeList ?: emptyList()
        // 题号跨大题连续编号：每个大题第一题的序号
        val firstNumbers = typeList.runningFold(1) { n, type -> n + (type.quesList?.size ?: 0) }
        findViewById<RecyclerView>(R.id.RvAnswerSheet).adapter =
            object : BaseQuickAdapter<Type, BaseViewHolder>(R.layout.ev_adapter_answersheet_parent, typeList.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: Type) {
                    // The row position is used as the type index, which holds because the rows are
                    // typeList in its own order.
                    val typeIndex = holder.adapterPosition
                    holder.setText(R.id.TvTypeInfor, item.typeName ?: "")
                    holder.getView<View>(R.id.TvTypeInfor).visibility =
                        if (control?.hideAnswerSheetTypeName == true) View.GONE else View.VISIBLE
                    // A fresh child adapter is built on every bind of a type row.
                    val child = object : BaseQuickAdapter<Ques, BaseViewHolder>(
                        R.layout.ev_adapter_answersheet_child, (item.quesList ?: emptyList()).toMutableList()
                    ) {
                        override fun convert(holder: BaseViewHolder, item: Ques) {
                            val tvSortIndex = holder.getView<TextView>(R.id.TvSortIndex)
                            // The first number of the type plus the position: for types of 3 and 2
                            // questions, runningFold gives [1, 4, 6], so the second type's first
                            // question shows 4.
                            tvSortIndex.text = (firstNumbers[typeIndex] + holder.adapterPosition).toString()
                            if (isAnswered(item)) {
                                tvSortIndex.setBackgroundResource(R.mipmap.ev_icon_choice_blue)
                                tvSortIndex.setTextColor(Color.parseColor("#ffffff"))
                            } else {
                                tvSortIndex.setBackgroundResource(R.mipmap.ev_icon_choice_white)
                                tvSortIndex.setTextColor(Color.parseColor("#333333"))
                            }
                        }
                    }
                    child.setOnItemClickListener { _, _, position ->
                        dismiss()
                        // position is the question's index within its type, which matches the
                        // indices that jump expects.
                        jump(typeIndex, position)
                    }
                    holder.getView<RecyclerView>(R.id.RvAnswerSheetChild).adapter = child
                }
            }

        val tvSubmit = findViewById<TextView>(R.id.TvEnsureOrSubmit)
        // The button shows only when all three hold: the task is in training, answering is enabled
        // and the sheet's submit button is not switched off.
        tvSubmit.visibility = if (ConstantBean.taskState == TaskState.TRAINING && control?.enableAnwer == 1
            && control.isCloseAnswerSheetSubmitBtn == 0) View.VISIBLE else View.GONE
        tvSubmit.setOnClickListener {
            dismiss()
            EventBus.getDefault().post(SubmitEventBean())
        }
    }

    /** 有作答：某小题有答案、照片或录音。 */
    private fun isAnswered(ques: Ques) = ques.childList.orEmpty().any { child ->
        child.itemList.orEmpty().any {
            // A question counts as answered when any item of any child has an answer, a photo or a
            // recording.
            !it.stuAnswer.isNullOrEmpty() || !it.imagePathList.isNullOrEmpty() || !it.audioPath.isNullOrEmpty()
        }
    }
}
