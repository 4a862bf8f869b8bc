package zenreren.com.net.retrofitrxjava.network;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services. The base address always comes from the caller.
 */
public class Network {

    /**
     * The address of the self-study server, set once the system list has been read.
     */
    public static String baseUrl = "";

    /**
     * Server time and local time (ms) taken at the same moment at start-up; their difference is
     * the offset between the two clocks.
     */
    public static long serverTime;
    public static long localTime;

    private static final int TIMEOUT_SECONDS = 20;

    private static OkHttpClient okHttpClient;

    private static final Map<String, Retrofit> retrofitMap = new HashMap<>();

    private static synchronized OkHttpClient getClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Retrofit wants a base address that ends with '/'.
     */
    private static String normalize(String url) {
        if (url == null) {
            url = "";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static Retrofit build(String url) {
        return new Retrofit.Builder()
                .baseUrl(normalize(url))
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * A service on the given address; the Retrofit instance of each address is kept and reused.
     */
    public static synchronized <T> T getJsonData(Class<T> service, String url) {
        String key = normalize(url);
        Retrofit retrofit = retrofitMap.get(key);
        if (retrofit == null) {
            retrofit = build(key);
            retrofitMap.put(key, retrofit);
        }
        return retrofit.create(service);
    }

    /**
     * A service on the given address, from a Retrofit instance made for this call alone.
     */
    public static <T> T getJsonData1(Class<T> service, String url) {
        return build(url).create(service);
    }
}
