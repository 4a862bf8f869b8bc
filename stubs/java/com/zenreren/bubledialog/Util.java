// Stand-in for the bubble-dialog library (com.zenreren.bubledialog, not served by a registry):
// its size helper.
package com.zenreren.bubledialog;

import android.content.Context;
import android.util.TypedValue;

public final class Util {
    private Util() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
