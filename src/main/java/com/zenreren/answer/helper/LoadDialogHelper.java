/*
 * Builds and shows a loading dialog entirely in code, with no layout resource. It is a horizontal
 * row holding an indeterminate ProgressBar and a message TextView. The dialog returned is already
 * on screen.
 */
package com.zenreren.answer.helper;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal loading dialog: a spinner and a message. A message resource of 0 shows "加载中...".
 * The caller dismisses the returned dialog.
 */
public class LoadDialogHelper {

    public static AlertDialog showLoadDialog(Context context, int msgRes, boolean cancelable) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 20 dp converted to pixels and truncated, e.g. density 2.0 gives 40 px and density 1.5
        // gives 30 px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        // Only left padding, so the text sits one padding width from the spinner.
        message.setPadding(padding, 0, 0, 0);
        message.setText(msgRes == 0 ? "加载中..." : context.getString(msgRes));
        layout.addView(message);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(cancelable)
                .create();
        // Outside taps follow the same flag, so a non-cancelable dialog ignores both Back and taps
        // outside it.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }
}
