// Stand-in for com.facebook.drawee.backends.pipeline.Fresco (Fresco image pipeline; served on Maven
// Central, but its AARs load native libraries that the JVM host cannot run): the code only calls
// initialize and shows no Fresco views, so initialize only records that it ran.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public final class Fresco {
    private static volatile boolean initialized;

    private Fresco() {}

    public static void initialize(Context context) {
        initialized = true;
    }
}
