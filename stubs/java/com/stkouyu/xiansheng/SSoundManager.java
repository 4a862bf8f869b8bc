// Stand-in for com.stkouyu.xiansheng.SSoundManager (a speech-scoring device SDK, not served by any
// reachable registry): keeps one shared instance per process. There is no scoring engine on this
// host, so the instance only logs that scoring is unavailable; release() drops it.
package com.stkouyu.xiansheng;

import android.content.Context;
import android.util.Log;

public final class SSoundManager {
    private static final String TAG = "SSoundManager";
    private static SSoundManager instance;

    private SSoundManager() {
        Log.w(TAG, "speech scoring engine unavailable on this host");
    }

    public static synchronized SSoundManager getInstance(Context context) {
        if (instance == null) {
            instance = new SSoundManager();
        }
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }
}
