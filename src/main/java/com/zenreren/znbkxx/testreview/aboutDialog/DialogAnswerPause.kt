/*
 * A centred pause dialog that stays open on outside taps and passes its single button tap to a
 * listener the caller sets beforehand. The dialog never dismisses itself, so the caller's
 * onClickContinue must close it. If no listener is set, the button does nothing.
 */
package com.zenreren.znbkxx.testreview.aboutDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.databinding.AibkDialogKAnswerPauseBinding

/**
 * A null context throws here, because of the non-null assertion, before the dialog is built.
 */
class DialogAnswerPause(context: Context?) : Dialog(context!!, R.style.EvDialogStyle) {

    private lateinit var binding:AibkDialogKAnswerPauseBinding
    private var clickDialogListener: OnClickDialogListener?=null

    interface OnClickDialogListener {
        fun onClickContinue()
    }

    fun setClickDialogListener(clickDialogListener: OnClickDialogListener?) {
        this.clickDialogListener = clickDialogListener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_k_answer_pause)
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.MyDialogScale)//设置dialog的出场动画
        setCanceledOnTouchOutside(false)
        binding = AibkDialogKAnswerPauseBinding.inflate(layoutInflater)
        // The binding root replaces the layout set a few lines above, so the click handler is
        // attached to the views actually shown.
        setContentView(binding.root)
        initClickView()
    }

    private fun initClickView() {
        binding.apply {
            BtnContinue.setOnClickListener {
                clickDialogListener?.onClickContinue()
            }
        }
    }


}
