/*
 * A centred message dialog that can only be made through its Builder. The Builder needs a context
 * before build. The message is stored until onCreate, which inflates the view, applies the window
 * gravity and animation, and hides the text when it is blank.
 */
package com.example.middlereviewhomework.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.example.middlereviewhomework.R
import com.example.middlereviewhomework.databinding.DialogCustomViewBinding

class CustomDialogView private constructor (context: Context, private val message: String) :
    Dialog(context,R.style.CustomDialog) {
    private lateinit var binding: DialogCustomViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding only exists after onCreate, which runs when the dialog is first shown, so it
        // must not be touched before show.
        binding = DialogCustomViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.MyDialogScale) // 添加动画
        }
        // Only code, or the back key, can close it; tapping outside does nothing.
        setCanceledOnTouchOutside(false)
        binding.apply {
            tvMessage.text=message
            // A message that is empty or only whitespace hides the text view, leaving a dialog
            // with no message.
            tvMessage.visibility = if (message.trim().isEmpty()) View.GONE else View.VISIBLE
        }
    }

    class Builder {
        private var context: Context? = null
        /**
         * Defaults to empty, so a dialog built without setMessage shows no text.
         */
        private var message: String = ""

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * Fails if setContext was never called; the message is optional.
         */
        @Throws(IllegalStateException::class)
        fun build(): CustomDialogView {
            if (context == null) {
                throw IllegalStateException("Context must be set before building the dialog")
            }
            return CustomDialogView(context!!, message)
        }
    }
}
