// Stand-in for com.ivan.easycamera.listener.util.ScreenUtils (a private camera library, not served
// by any reachable registry): screen size from the display metrics.
package com.ivan.easycamera.listener.util;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {}

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
