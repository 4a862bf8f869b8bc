package zenreren.com.net.retrofitrxjava.subscriber;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer whose callbacks do nothing but log an error; callers override what they need and
 * call super.
 */
public class NormalSubscriber<T> implements Observer<T>, Disposable {

    private static final String TAG = "NormalSubscriber";

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request error: " + e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * Stops the subscription this observer was given, if any.
     */
    @Override
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposable != null && disposable.isDisposed();
    }
}
