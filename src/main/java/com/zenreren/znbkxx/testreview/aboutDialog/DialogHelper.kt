/*
 * Builds and shows a two-button confirm dialog on the given context. Cancel only dismisses it. The
 * ensure button dismisses it and then calls the listener.
 */
package com.zenreren.znbkxx.testreview.aboutDialog

import android.content.Context
import com.zenreren.znbkk.base.dialog.OsDialogButtonTwo
import com.zenreren.znbkxx.testreview.R

object DialogHelper {

    /**
     * 任务扫描界面提示
     * */
    fun showTaskScanDialog(context: Context, listener: TaskScanDialogListener) {
        OsDialogButtonTwo.Builder(context)
            .setLogo(true, R.mipmap.os_icon_dialog_mark_blue)
            .setTitle(true, "温馨提示")
            .setMessage("当前教师还未下发试卷结果，提交后暂时只可查看作答信息，是否提交？")
            .setBtnCancel("取消") { dialog, which ->
                dialog.dismiss() }
            .setBtnEnsure("继续提交") { dialog, which ->
                dialog.dismiss()
                // The dialog is already dismissed when onEnsure runs, so the listener can open
                // other screens without this dialog on top.
                listener.onEnsure()
            }
            .create()
            .show()
    }

    interface TaskScanDialogListener {
        fun onEnsure()
    }
}
