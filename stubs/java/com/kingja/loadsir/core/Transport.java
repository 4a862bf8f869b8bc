// Stand-in for LoadSir (com.kingja.loadsir, not served on Maven Central): lets the caller adjust a
// state page's views.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
