/*
 * A centred submit-wait dialog with continue and cancel actions that are reported through an
 * optional listener. Continue only notifies, so the caller decides whether to close the dialog.
 * Cancel notifies first and then always dismisses, even with no listener set. Outside taps do not
 * close it.
 */
package com.zenreren.znbkxx.testreview.aboutDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.databinding.AibkDialogKSubmitWaitBinding

class DialogSubmitWait(context: Context?) : Dialog(context!!, R.style.EvDialogStyle) {
    private lateinit var binding: AibkDialogKSubmitWaitBinding
    private var clickDialogListener: OnClickDialogListener?=null

    interface OnClickDialogListener {
        fun onClickContinue()
        fun onClickCancel()
    }

    fun setClickDialogListener(clickDialogListener: OnClickDialogListener?) {
        this.clickDialogListener = clickDialogListener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_k_submit_wait)
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.MyDialogScale)//设置dialog的出场动画
        setCanceledOnTouchOutside(false)
        binding = AibkDialogKSubmitWaitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intiClickView()
    }

    private fun intiClickView() {
        binding.apply {
            TvContinue.setOnClickListener {
                clickDialogListener?.onClickContinue()
            }
            TvCancel.setOnClickListener {
                // onClickCancel runs while the dialog is still showing, before it is dismissed.
                clickDialogListener?.onClickCancel()
                dismiss()
            }
        }
    }


}
