// Stand-in for LoadSir (com.kingja.loadsir, not served on Maven Central): wraps a target view so
// that state pages (Callback subclasses) can be shown in its place.
package com.kingja.loadsir.core;

import android.view.View;
import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static volatile LoadSir loadSir;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) loadSir = new LoadSir();
            }
        }
        return loadSir;
    }

    public LoadService<Object> register(Object target, Callback.OnReloadListener onReloadListener) {
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("Only a View target is supported: " + target);
        }
        return new LoadService<>((View) target, onReloadListener);
    }
}
