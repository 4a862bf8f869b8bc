// Stand-in for RxLife (com.rxjava.rxlife, not served on Maven Central): a Single whose subscription
// is disposed when its scope ends; the result stops reaching the subscriber from then on.
package com.rxjava.rxlife;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

public class SingleLife<T> {
    private final Single<T> upstream;
    private final Scope scope;

    SingleLife(Single<T> upstream, Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public final Disposable subscribe(Consumer<? super T> onSuccess) {
        return subscribe(onSuccess, Functions.ON_ERROR_MISSING);
    }

    public final Disposable subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        ConsumerSingleObserver<T> observer = new ConsumerSingleObserver<>(onSuccess, onError);
        subscribe(observer);
        return observer;
    }

    public final void subscribe(SingleObserver<? super T> observer) {
        upstream.subscribe(new LifeSingleObserver<>(observer, scope));
    }

    static final class LifeSingleObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
        private final SingleObserver<? super T> downstream;
        private final Scope scope;

        LifeSingleObserver(SingleObserver<? super T> downstream, Scope scope) {
            this.downstream = downstream;
            this.scope = scope;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(this, d)) {
                try {
                    scope.onScopeStart(this);
                    downstream.onSubscribe(this);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    d.dispose();
                    onError(e);
                }
            }
        }

        @Override
        public void onSuccess(T t) {
            if (isDisposed()) return;
            lazySet(DisposableHelper.DISPOSED);
            scope.onScopeEnd();
            downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            if (isDisposed()) {
                RxJavaPlugins.onError(e);
                return;
            }
            lazySet(DisposableHelper.DISPOSED);
            scope.onScopeEnd();
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            if (DisposableHelper.dispose(this)) scope.onScopeEnd();
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }
    }
}
