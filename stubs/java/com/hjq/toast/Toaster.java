// Stand-in for Toaster (com.hjq.toast, not served on Maven Central): shows a text through
// android.widget.Toast on the main thread, from any thread, with the application's context.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(Object object) {
        show(object == null ? "null" : object.toString());
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(CharSequence text, int duration) {
        if (text == null || text.length() == 0) return;
        Runnable r = () -> {
            Context context = application();
            if (context != null) Toast.makeText(context, text, duration).show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    /**
     * Toaster throws if show comes before Toaster.init; this stub needs no init, finds the
     * application by reflection and else shows nothing.
     */
    private static Context application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
