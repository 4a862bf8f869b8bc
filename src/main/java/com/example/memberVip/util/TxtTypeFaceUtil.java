package com.example.memberVip.util;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * 会员标题字体: the black (黑体) font from assets/fonts, in bold.
 */
public class TxtTypeFaceUtil {

    public static void setShuHeiTiBoldTxtStyle(TextView textView) {
        Typeface typeface = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/cool_black.TTF");
        textView.setTypeface(typeface, Typeface.BOLD);
    }
}
