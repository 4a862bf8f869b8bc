// Stand-in for RxLife (com.rxjava.rxlife, not served on Maven Central): a scope that ends when its
// view is detached from the window.
package com.rxjava.rxlife;

import android.view.View;
import io.reactivex.disposables.Disposable;

final class ViewScope implements Scope, View.OnAttachStateChangeListener {
    private final View view;
    private volatile Disposable disposable;

    ViewScope(View view) {
        this.view = view;
    }

    @Override
    public void onScopeStart(Disposable d) {
        disposable = d;
        view.post(() -> {
            if (!d.isDisposed()) view.addOnAttachStateChangeListener(this);
        });
    }

    @Override
    public void onScopeEnd() {
        view.post(() -> view.removeOnAttachStateChangeListener(this));
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Disposable d = disposable;
        view.removeOnAttachStateChangeListener(this);
        if (d != null) d.dispose();
    }
}
