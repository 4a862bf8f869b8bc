/*
 * A dialog fragment anchored to the bottom of the screen. Its content view is inflated in the
 * constructor and reused for every show. The answer mode lives in iv3rd's tag and content
 * description, and the tap handler advances it. onStart makes the window full width and lets the
 * keyboard resize it. Every dismissal reaches the state listener.
 */
package com.zenreren.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.zenreren.answer.databinding.EvViewNewEditInputBinding

/**
 * 改错题的输入框弹窗：在屏幕底部输入新词。type 是作答方式（"edit" 修改、"front" 前增、"back" 后增），
 * 存在 iv3rd 的 tag 上，点 iv3rd 依次切换；弹窗关闭时通知 StateListener.close()。
 */
@SuppressLint("ValidFragment")
open class NewEditInputView(private val type: String, context: Context) : DialogFragment() {

    interface StateListener {
        fun close()
    }

    /** Built at once, so callers can fill it right after show. */
    val binding: EvViewNewEditInputBinding = EvViewNewEditInputBinding.inflate(LayoutInflater.from(context))

    private var stateListener: StateListener? = null

    init {
        binding.iv3rd.tag = type
        binding.iv3rd.contentDescription = label(type)
        binding.iv3rd.setOnClickListener {
            // Cycles edit, front, back and then edit again. Any other tag, including an unexpected
            // starting type, moves to edit.
            val next = when (binding.iv3rd.tag) {
                "edit" -> "front"
                "front" -> "back"
                else -> "edit"
            }
            binding.iv3rd.tag = next
            binding.iv3rd.contentDescription = label(next)
        }
    }

    /**
     * Any mode other than edit or front gets the back-insert label.
     */
    private fun label(mode: String) = when (mode) {
        "edit" -> "修改"
        "front" -> "前增"
        else -> "后增"
    }

    fun setStateListener(listener: StateListener?) {
        stateListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether from code or from the user.
        stateListener?.close()
    }
}
