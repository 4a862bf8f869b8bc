/*
 * Shows a reusable two-button dialog asking whether to save changed review edits, and reports the
 * user's choice through a small callback interface.
 */
package com.example.teacomment.dialog

import android.content.Context
import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.dialog.OsDialogButtonTwo

object DialogHelper {

    /**
     * 讲评修改保存提示弹窗
     */
    fun showCommonSaveDialog(context: Context, listener: OnCommonListener) {
        // Each button dismisses the dialog first and only then calls the listener, so the callback
        // runs after the dialog is gone.
        OsDialogButtonTwo.Builder(context)
            .setLogo(true, R.mipmap.os_icon_dialog_mark_blue)
            .setTitle(true, "温馨提示")
            .setMessage("讲评有修改，是否保存？")
            .setBtnCancel("直接退出") { dialog, which ->
                dialog.dismiss()
                listener.onCancel()
            }
            .setBtnEnsure("保存") { dialog, which ->
                dialog.dismiss()
                listener.onEnsure()
            }
            .create().show()
    }


    interface OnCommonListener {
        fun onCancel()
        fun onEnsure()
    }
}
