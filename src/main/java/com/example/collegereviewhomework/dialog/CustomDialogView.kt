/*
 * A centred message dialog that can only be created through its nested Builder. build() requires a
 * context, and the message defaults to empty. onCreate inflates the layout, applies the scale
 * animation and stops taps outside the dialog from dismissing it.
 */
package com.example.collegereviewhomework.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.example.collegereviewhomework.R
import com.example.collegereviewhomework.databinding.DialogCustomViewBinding

class CustomDialogView private constructor(
    private val context: Context,
    private val message: String
) : Dialog(context, R.style.CustomDialog) {

    private lateinit var binding: DialogCustomViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCustomViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.MyDialogScale)
        setCanceledOnTouchOutside(false)

        binding.tvMessage.text = message

        // The message is trimmed before the check, so a message of only spaces such as "  " also
        // hides the text view.
        binding.tvMessage.visibility = if (message.trim().isEmpty()) View.GONE else View.VISIBLE
    }

    class Builder {
        private var context: Context? = null
        private var message: String = ""

        fun setContext(context: Context) = apply { this.context = context }
        fun setMessage(message: String) = apply { this.message = message }

        /**
         * Throws IllegalStateException if setContext was never called. A missing message simply
         * stays empty.
         */
        fun build(): CustomDialogView {
            return CustomDialogView(
                context = context ?: throw IllegalStateException("Context must be set before building the dialog"),
                message = message
            )
        }
    }
}
