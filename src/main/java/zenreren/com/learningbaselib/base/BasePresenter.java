package zenreren.com.learningbaselib.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zenreren.cpbase.authentication.base.CurrentUser;

import io.reactivex.Observable;
import zenreren.com.net.HttpErrors;

/**
 * The presenter of the MVP screens. It lives as long as the screen (activity or fragment) that owns
 * it: it is itself a LifecycleOwner with the owner's lifecycle, so requests bound to it end with
 * the screen. It keeps the paging state of list screens.
 */
public class BasePresenter implements LifecycleOwner {

    /**
     * Whether a load replaces the shown data (REFRESH) or adds a page to it (LOADMORE).
     */
    public enum LoadStatus {
        REFRESH,
        LOADMORE
    }

    protected Context mContext;

    protected LifecycleOwner lifecycleOwner;

    /**
     * The app's shared settings: user, subject, term and the data cached at start-up.
     */
    protected SharedPreferences sp;

    protected LoadStatus status = LoadStatus.REFRESH;

    /**
     * Paging: the page asked for (from 1), its size and the number of pages the server has.
     */
    protected int pageIndex = 1;
    protected int pageSize = 10;
    protected int pageTotalCount;

    public BasePresenter(Context context, LifecycleOwner lifecycleOwner) {
        this.mContext = context;
        this.lifecycleOwner = lifecycleOwner;
        this.sp = context.getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleOwner.getLifecycle();
    }

    /**
     * Emits the signed-in user's token, read when subscribed to; fails with
     * {@link HttpErrors.TokenExpiredError} when there is none.
     */
    protected Observable<String> getTokenObservable(Context context) {
        return Observable.create(emitter -> {
            String token = CurrentUser.Token;
            if (TextUtils.isEmpty(token)) {
                emitter.onError(new HttpErrors.TokenExpiredError());
            } else {
                emitter.onNext(token);
                emitter.onComplete();
            }
        });
    }

    /**
     * Like {@link #getTokenObservable(Context)}, but never fails: without a token it emits "".
     */
    protected Observable<String> getTokenNoErrorObservable(Context context) {
        return Observable.create(emitter -> {
            String token = CurrentUser.Token;
            emitter.onNext(token == null ? "" : token);
            emitter.onComplete();
        });
    }
}
