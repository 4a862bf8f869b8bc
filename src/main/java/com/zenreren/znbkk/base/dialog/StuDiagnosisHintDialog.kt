/*
 * Shows a fixed-width, centered hint dialog whose text is chosen by a tag and, for tag 0, an exam
 * type. Both values live in the fragment arguments, so they survive recreation through the no-arg
 * constructor. The view is inflated in onCreateView, filled in onViewCreated and sized in
 * onResume, and tapping the confirm text dismisses it.
 */
package com.zenreren.znbkk.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf

import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.databinding.AibkDialogStudiagnosisHintBinding
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkk.base.utils.HtmlUtils

class StuDiagnosisHintDialog() : AppCompatDialogFragment(),
    View.OnClickListener {

    /**
     * Fragments are recreated with the empty constructor, so the values passed here are kept only
     * in arguments. The type getter throws if the fragment was built without them.
     */
    constructor(type: String, tag: Int) : this() {
        arguments = bundleOf("type" to type, "tag" to tag)
    }

    val type: String get() = requireArguments().getString("type")!!
    val tag: Int get() = requireArguments().getInt("tag")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return AibkDialogStudiagnosisHintBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = AibkDialogStudiagnosisHintBinding.bind(view)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setWindowAnimations(R.style.MyDialogScale)

        dialog?.setCanceledOnTouchOutside(false)

        // For tag 0, the exam name comes from type: "B" gives 中考, "C" gives 高考, and anything else
        // gives 预估. Tag 1 renders the HTML text with the colored score, and any other tag shows
        // the unread homework notice.
        binding.tvText.text = when(tag){
            0 -> "基于学生历次试卷作答成绩，结合本地区历年真题卷难度，系统智能预估学生当前参加正式考试的${if (type=="B") "中考" else if (type=="C") "高考" else "预估"}成绩（误差在10分之内）。"
            1 -> HtmlUtils.setText("基于学生历次学习轨迹数据，实时评估各个知识点的认知积分，并以满分<font color='#ff6600'>10000</font>分计，通过与优秀学生对比，转化为标准认知分值。")
            else -> "您有未读的催交作业消息"
        }
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, after DialogFragment has shown the dialog in onStart. It sets
        // the width to 250 passed through DensityUtils.dp2px and lets the height wrap the content.
        val dm = DensityUtils.dp2px(250f)
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        if (params != null) {
            params.width = dm
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = params
        }
     }

     override fun onClick(v: View?) {
       if (v != null) {
           when(v.id){
               R.id.tv_confirm -> dismiss()
           }
       }
     }
}
