// Stand-in for RxLife (com.rxjava.rxlife, not served on Maven Central): binds an RxJava 2 stream to
// a lifecycle owner (disposed at ON_DESTROY) or to a view (disposed when it leaves the window).
// Used as observable.as(RxLife.as(owner)).subscribe(...).
package com.rxjava.rxlife;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return new RxConverter<>(new LifecycleScope(owner.getLifecycle()));
    }

    public static <T> RxConverter<T> as(View view) {
        return new RxConverter<>(new ViewScope(view));
    }
}
