package com.zenreren.ai.test.base.net.http;

/**
 * The module's shared HTTP client: posts in the background, 30 s timeout.
 */
public class OkHttpUtils {

    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private final OkHttpUtils2 mHttp = new OkHttpUtils2(30);

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    /** Posts the form of keys and values. */
    public void doPost(String url, String[] headerNames, String[] headerValues, String[] keys,
                       String[] values, HttpResponseCallback callback) {
        mHttp.doPost(url, headerNames, headerValues, keys, values, null, callback, false);
    }

    /** Posts json as the body when given, else the form of keys and values. */
    public void doPost(String url, String[] headerNames, String[] headerValues, String[] keys,
                       String[] values, String json, HttpResponseCallback callback) {
        mHttp.doPost(url, headerNames, headerValues, keys, values, json, callback, false);
    }
}
