/*
 * Delivers string events to callbacks registered under a tag. post pushes each event into one
 * shared serialized subject. Each subscription filters for events equal to its tag and passes the
 * event itself to the callback. The bus is a process-wide singleton, and a publish subject gives a
 * subscriber only events posted after it subscribed. A LifecycleOwner subscriber's subscription is
 * disposed on ON_DESTROY, while any other subscriber stays subscribed.
 */
package com.zenreren.useraccount.rxbus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 用户信息模块的事件总线：按标签订阅，post 的事件送给订阅了同名标签的回调（事件本身即回调的值）。
 * 订阅者是 LifecycleOwner（界面、Fragment）时，在其销毁时自动取消订阅。
 */
public class UserInfoRxBus {

    private static final UserInfoRxBus sDefault = new UserInfoRxBus();

    /**
     * toSerialized lets post be called from several threads without breaking the subject's rule of
     * one onNext at a time.
     */
    private final Subject<String> mBus = PublishSubject.<String>create().toSerialized();

    public static UserInfoRxBus getDefault() {
        return sDefault;
    }

    public void post(String event) {
        mBus.onNext(event);
    }

    @SuppressWarnings("unchecked")
    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        // Only events equal to the tag pass, so the value delivered is always the tag string.
        // Callbacks run on the thread that called post.
        Disposable disposable = mBus.filter(tag::equals)
                .subscribe(event -> callback.onEvent((T) event));
        if (subscriber instanceof LifecycleOwner) {
            ((LifecycleOwner) subscriber).getLifecycle().addObserver((LifecycleEventObserver) (source, e) -> {
                if (e == Lifecycle.Event.ON_DESTROY) {
                    // Ends this one subscription. Others on the same bus keep receiving.
                    disposable.dispose();
                }
            });
        }
    }

    public interface Callback<T> {
        void onEvent(T value);
    }
}
