/*
 * Builds a loading dialog entirely in code, in the CustomDialog style. It is a vertical column,
 * centred, with a spinning ProgressBar above the loading text.
 */
package com.zenreren.useraccount.userinfosetting.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenreren.useraccount.R;

/**
 * 加载框：转圈和"请稍候"，点外部不消失。
 */
public class ProDialog extends Dialog {

    public ProDialog(Context context) {
        super(context, R.style.CustomDialog);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(R.string.h13_loading);
        content.addView(text);
        setContentView(content);
        // Taps outside leave it open. The back key can still close it, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
    }
}
