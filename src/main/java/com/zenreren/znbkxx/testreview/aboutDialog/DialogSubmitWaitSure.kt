/*
 * A centred confirmation dialog whose only button dismisses it. Outside taps are ignored. There is
 * no listener, so a caller that needs to react to the tap must watch for the dismissal, for
 * example through the standard setOnDismissListener.
 */
package com.zenreren.znbkxx.testreview.aboutDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.databinding.AibkDialogKSubmitWaitSureBinding

class DialogSubmitWaitSure(context: Context?) : Dialog(context!!, R.style.EvDialogStyle)  {
    private lateinit var binding: AibkDialogKSubmitWaitSureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_k_submit_wait_sure)
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.MyDialogScale)//设置dialog的出场动画
        setCanceledOnTouchOutside(false)
        binding = AibkDialogKSubmitWaitSureBinding.inflate(layoutInflater)
        // The shown content is the confirm layout's binding root; TvContinue comes from it.
        setContentView(binding.root)
        intiClickView()
    }

    private fun intiClickView() {
        binding.apply {
            TvContinue.setOnClickListener {
                dismiss()
            }
        }
    }
}
