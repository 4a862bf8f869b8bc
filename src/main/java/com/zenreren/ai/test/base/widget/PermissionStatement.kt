package com.zenreren.ai.test.base.widget

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Tells the user why the base permissions (storage, notifications) are asked before the system
 * asks: the callback gets true when the user agrees, false when the user declines.
 */
object PermissionStatement {

    @JvmStatic
    fun tipBasePermission(callback: (Boolean) -> Unit, manager: FragmentManager) {
        if (manager.isStateSaved) {
            return
        }
        val dialog = StatementDialog()
        dialog.callback = callback
        dialog.show(manager, "ai_exam_base_permission")
    }

    class StatementDialog : DialogFragment() {
        var callback: ((Boolean) -> Unit)? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            isCancelable = false
            return AlertDialog.Builder(requireContext())
                .setTitle("权限申请")
                .setMessage("为保存试卷与作答记录、及时接收考试通知，需要获取存储和通知权限。")
                .setPositiveButton("同意") { _, _ -> callback?.invoke(true) }
                .setNegativeButton("拒绝") { _, _ -> callback?.invoke(false) }
                .create()
        }
    }
}
