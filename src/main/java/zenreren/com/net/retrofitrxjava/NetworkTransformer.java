package zenreren.com.net.retrofitrxjava;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers shared by the request chains.
 */
public class NetworkTransformer {

    /**
     * The request runs on the io scheduler and its results arrive on the main thread.
     */
    public static <T> ObservableTransformer<T, T> commonSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
