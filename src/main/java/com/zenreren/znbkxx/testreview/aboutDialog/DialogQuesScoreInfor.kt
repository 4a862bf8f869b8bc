/*
 * A popup that shows a fixed score-information string passed in at construction. It is pinned near
 * the top of the screen, nearly full width, and closes on an outside tap. The text is set once in
 * onCreate and cannot be changed afterwards.
 */
package com.zenreren.znbkxx.testreview.aboutDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.databinding.AibkDialogQuestionScoreInforBinding

class DialogQuesScoreInfor(context: Context?, val quesScoreInfor: String) : Dialog(context!!, R.style.CustomDialog2) {
    private lateinit var binding:AibkDialogQuestionScoreInforBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_question_score_infor)
        window!!.setGravity(Gravity.TOP)
        //位置计算
        val attributes = window!!.attributes
        // With Gravity.TOP, y is an offset downward from the top edge, here 85dp converted to
        // pixels.
        attributes.y = DensityUtils.dp2px(85f)
        // The width leaves 20dp in total across both sides: on a 1080px-wide display where 20dp
        // equals 60px, the width is 1020px.
        attributes.width = window!!.windowManager.defaultDisplay.width - DensityUtils.dp2px(20f)
        window?.attributes = attributes
        window?.setWindowAnimations(R.style.MyDialogScale)//设置dialog的出场动画
        setCanceledOnTouchOutside(true)
        binding = AibkDialogQuestionScoreInforBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.TvQuesScoreInfor.text=quesScoreInfor
    }
}
