/*
 * Shows a one-button AlertDialog that Back cannot close, so the button is the only way out.
 * Pressing it dismisses the dialog first and then calls onSure.
 */
package com.zenreren.answer.helper;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A notice dialog with a single button.
 */
public class SingleConfirmDialogHelper {

    /** What happens on the button; nothing unless overridden. */
    public abstract static class ConfirCallBack {
        public void onSure() {
        }
    }

    public static AlertDialog showConfirmDialog(Context context, String title, CharSequence message,
                                                String sureText, final ConfirCallBack callBack) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(sureText, (d, which) -> {
                    d.dismiss();
                    // A null callback is allowed; the button then only dismisses the dialog.
                    if (callBack != null) {
                        callBack.onSure();
                    }
                })
                .create();
        // Shown before returning, so callers get a dialog already on screen and can keep the
        // reference to dismiss it early.
        dialog.show();
        return dialog;
    }
}
