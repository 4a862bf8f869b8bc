package com.zenreren.ai.test.base.net;

import com.zenreren.ai.test.base.lib.Constant;

/**
 * A call to the exam servers: request(baseUrl, params) posts with the module's headers (JSON,
 * the client, the signed-in token) and ends in the callback. P the parameters, R the result,
 * E the error.
 */
public abstract class BaseCall<P, R, E> {

    protected final String[] headerNames = {"Content-Type", "User-Agent", "lg_token"};
    protected final String[] headerValues = {"application/json", "Android", Constant.sToken};

    protected OnResultCallback<R, E> mCallback;

    public void setCallback(OnResultCallback<R, E> callback) {
        mCallback = callback;
    }

    public abstract void request(String baseUrl, P params);
}
