/*
 * Decides whether to warn about export size limits before the export loading step starts. A
 * preference flag, which is true when unset, controls whether the warning appears. Either button
 * closes the warning and continues to the loading callback. The cancel button stores false, so
 * later calls skip straight to the callback. The confirm button keeps the flag true.
 */
package com.example.teacognition.dialog

import android.content.Context
import android.content.DialogInterface

import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.dialog.OsDialogButtonTwo
import com.zenreren.znbkk.base.utils.SPUtils

object DialogHelp {
    fun showHintDialogA(
        context: Context,
        showExportLoadingListener: OnShowExportLoadingListener?
    ) {
        // The first call finds no stored value, gets the default true, and shows the dialog.
        if (SPUtils.get(context, "isFirstExportZip", true) as Boolean) {
            OsDialogButtonTwo.Builder(context)
                .setLogo(true, R.mipmap.os_icon_dialog_mark_orange)
                .setTitle(true, "温馨提示")
                .setMessage("使用第三方App导出时，可能会由于文件大小的限制导致导出失败!")
                .setBtnCancel("不再提示", DialogInterface.OnClickListener { dialog, which ->
                    SPUtils.put(context, "isFirstExportZip", false)
                    dialog.dismiss()
                    // The listener is optional, so a null one means the dialog only records the
                    // choice.
                    if (showExportLoadingListener != null) {
                        showExportLoadingListener.onShowExportLoading()
                    }
                })
                .setBtnEnsure("确认", DialogInterface.OnClickListener { dialog, which ->
                    SPUtils.put(context, "isFirstExportZip", true)
                    dialog.dismiss()
                    if (showExportLoadingListener != null) {
                        showExportLoadingListener.onShowExportLoading()
                    }
                }).create().show()
        } else {
            // Once the flag is false, no dialog appears and the callback runs immediately.
            if (showExportLoadingListener != null) {
                showExportLoadingListener.onShowExportLoading()
            }
        }
    }

    interface OnShowExportLoadingListener {
        fun onShowExportLoading()
    }
}
