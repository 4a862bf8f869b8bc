package zenreren.com.learningbaselib.observer;

import android.util.Log;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * An observer of the teaching-material requests that sorts a failure: a transport failure (no
 * connection, timeout, HTTP error) goes to {@link #onNetError()}, anything else (an answer that
 * could not be read, a data error) to {@link #onDataError()}.
 */
public class TeachMaterialObserver<T> implements Observer<T> {

    private static final String TAG = "TeachMaterialObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable t) {
        Log.e(TAG, "request error: " + t);
        if (t instanceof IOException || t instanceof HttpException) {
            onNetError();
        } else {
            onDataError();
        }
    }

    @Override
    public void onComplete() {
    }

    public void onDataError() {
    }

    public void onNetError() {
    }
}
