package com.zenreren.answer.helper;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A confirm dialog with a sure and a cancel button. The icon argument is an icon resource, or 0
 * or less for none.
 */
public class ConfirmDialogHelper {

    /** What happens on each button; both do nothing unless overridden. */
    public abstract static class ConfirCallBack {
        public void onSure() {
        }

        public void onCancel() {
        }
    }

    public static AlertDialog showConfirmDialog(Context context, int icon, String title, CharSequence message,
                                                String sureText, String cancelText, final ConfirCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(sureText, (dialog, which) -> {
                    dialog.dismiss();
                    if (callBack != null) {
                        callBack.onSure();
                    }
                })
                .setNegativeButton(cancelText, (dialog, which) -> {
                    dialog.dismiss();
                    if (callBack != null) {
                        callBack.onCancel();
                    }
                });
        if (icon > 0) {
            builder.setIcon(icon);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
