/*
 * Shows a centered, scale-animated loading dialog with an optional message. setMessage only stores
 * the text, and show() applies it each time the dialog is displayed.
 */
package com.zenreren.znbkk.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    private lateinit var binding: DialogLoadingBinding

    private var message = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(R.style.MyDialogScale)

        setCanceledOnTouchOutside(false)
    }

    /**
     * binding is assigned in onCreate, which Dialog runs during the first show(), so the text is
     * written only after super.show(); writing it earlier would touch an uninitialized lateinit. A
     * message of only spaces, such as "  ", counts as blank and hides the view with GONE.
     */
    override fun show() {
        super.show()
        binding.tipTextView.text = message
        if (message.trim().isEmpty()) {
            binding.tipTextView.visibility = View.GONE
        } else {
            binding.tipTextView.visibility = View.VISIBLE
        }
    }

    fun setMessage(message: String) {
        this.message = message
    }
}
