/*
 * Shows a two-button prompt whose confirm button hands the dialog to a listener the caller
 * supplies.
 */
package com.zenreren.cpbase.authentication.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * 提示对话框。
 */
public class DialogUtil {

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }

    /**
     * 显示带“取消”“去设置”两个按钮的提示框；点“去设置”时把对话框交给 listener（由其关闭）。
     */
    public static void showHintDialog(Activity activity, String message, OnConfirmListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", (d, which) -> d.dismiss())
                .setPositiveButton("去设置", null)
                .create();
        // The positive click is wired only after show, because getButton returns null before then.
        // A listener set through the builder would close the dialog on every tap.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> listener.onConfirm(dialog)));
        dialog.show();
    }
}
