/*
 * A centred message dialog whose text is stored by setMessage and applied only inside show.
 * Because the text is copied on each show, calling setMessage while the dialog is visible changes
 * nothing until the next show.
 */
package com.zenreren.znbkxx.testreview.aboutDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.zenreren.answer.R
import com.zenreren.znbkxx.testreview.databinding.EvViewDialogCustomBinding

class DialogCustomView(context: Context?) : Dialog(context!!, R.style.CustomDialog) {
    private lateinit var binding:EvViewDialogCustomBinding
    private var message: String = ""

    fun setMessage(message: String) {
        this.message = message
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EvViewDialogCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(R.style.MyDialogScale)//设置dialog的出场动画
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        // super.show runs onCreate on the first show, which initialises binding, so this call must
        // come before binding is touched.
        super.show()
        binding.TvDialogMessage.text = message
        // A message made only of whitespace, such as "   ", trims to empty and hides the text
        // view.
        if(message.trim().isEmpty()){
            binding.TvDialogMessage.visibility=View.GONE
        }else{
            binding.TvDialogMessage.visibility=View.VISIBLE
        }

    }
}
