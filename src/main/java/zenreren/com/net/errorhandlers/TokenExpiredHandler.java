package zenreren.com.net.errorhandlers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import retrofit2.HttpException;
import zenreren.com.net.HttpErrors;

/**
 * Tells the user when a request fails because the login is no longer valid (HTTP 401 or a
 * {@link HttpErrors.TokenExpiredError}); such a failure goes on as a TokenExpiredError, any other
 * error goes on unchanged.
 */
public class TokenExpiredHandler<T> implements ObservableTransformer<T, T> {

    private final Context context;

    public TokenExpiredHandler(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.onErrorResumeNext(throwable -> {
            if (isTokenExpired(throwable)) {
                notifyExpired();
                return Observable.error(new HttpErrors.TokenExpiredError());
            }
            return Observable.error(throwable);
        });
    }

    private static boolean isTokenExpired(Throwable throwable) {
        if (throwable instanceof HttpErrors.TokenExpiredError) {
            return true;
        }
        return throwable instanceof HttpException && ((HttpException) throwable).code() == 401;
    }

    private void notifyExpired() {
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(context, "登录信息已失效，请重新登录", Toast.LENGTH_SHORT).show());
    }
}
