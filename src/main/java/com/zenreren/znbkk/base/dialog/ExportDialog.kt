/*
 * Builds a waiting dialog for an export that has no title and a transparent background.
 * Builder.create inflates dialog_export, sets it as the content and applies the MyDialogScale
 * window animation. The user cannot dismiss it by touching outside or pressing back.
 */
package com.zenreren.znbkk.base.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window

import com.zenreren.znbkk.base.R

/**
 * 导出中的等待框：不能点外部或返回键关闭，导出结束后由调用方 dismiss
 */
class ExportDialog(context: Context) : Dialog(context) {

    class Builder(private val context: Context) {

        /**
         * 创建dialog
         */
        fun create(): ExportDialog {
            val dialog = ExportDialog(context)

            @SuppressLint("InflateParams") val view =
                LayoutInflater.from(context).inflate(R.layout.dialog_export, null)

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(view)

            val window = dialog.window
            window!!.setWindowAnimations(R.style.MyDialogScale)
            //透明背景
            window.setBackgroundDrawable(ColorDrawable(0))

            dialog.setCanceledOnTouchOutside(false)
            // Returning true for the back key consumes it, so the dialog is never cancelled by it.
            // Other keys return false and are handled normally.
            dialog.setOnKeyListener { _, keyCode: Int, _: KeyEvent? ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
            return dialog
        }
    }
}
