// Stand-in for com.ivan.stu.dialoglib.DialogManager (a private dialog library, not served by any
// reachable registry): shows a one-button notice as an AppCompat AlertDialog and reports the
// button and the dismissal to the caller's callback.
package com.ivan.stu.dialoglib;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public interface DialogCallBack {
        void onEnsure(AlertDialog dialog);

        void onCancel(AlertDialog dialog);

        void onDismiss();
    }

    private DialogManager() {}

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /** The dialog is not cancelable: only its button closes it, through the callback. */
    public AlertDialog showEnsureDialog(Context context, String title, String message,
            String ensureText, DialogCallBack callBack) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, ensureText, (d, which) -> {
            if (callBack != null) {
                callBack.onEnsure(dialog);
            }
        });
        dialog.setOnDismissListener(d -> {
            if (callBack != null) {
                callBack.onDismiss();
            }
        });
        dialog.show();
        return dialog;
    }
}
