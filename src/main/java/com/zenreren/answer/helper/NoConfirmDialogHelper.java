package com.zenreren.answer.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * A message dialog without buttons; the caller dismisses it (e.g. after a delay). Returns null
 * when there is no live context to show it in.
 */
public class NoConfirmDialogHelper {

    public static AlertDialog showDialog(Context context, String message) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(true)
                .create();
        dialog.show();
        return dialog;
    }
}
