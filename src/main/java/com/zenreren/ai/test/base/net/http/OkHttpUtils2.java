/*
 * Builds POST requests with buildPost and sends them through one client whose connect, read and
 * write timeouts all use the constructor's seconds. doPost either runs the call on the calling
 * thread or queues it. Both paths close the response and report through deliver. The callback gets
 * the body text on a successful answer with a body, "HTTP code" otherwise, and the exception
 * message on I/O errors.
 */
package com.zenreren.ai.test.base.net.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP posts with a timeout of their own, run in place (sync) or in the background.
 */
public class OkHttpUtils2 {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient mClient;

    /** timeout: seconds, for connecting, reading and writing. */
    public OkHttpUtils2(int timeout) {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Posts json as the body when given, else the form of keys and values. The headers are given
     * as names and values of the same length. The callback runs on the calling thread when sync,
     * else on OkHttp's thread.
     */
    public void doPost(String url, String[] headerNames, String[] headerValues, String[] keys,
                       String[] values, String json, HttpResponseCallback callback, boolean sync) {
        Request request = buildPost(url, headerNames, headerValues, keys, values, json);
        Call call = mClient.newCall(request);
        // Sync execution blocks the calling thread until the answer arrives or a timeout ends it.
        if (sync) {
            try (Response response = call.execute()) {
                deliver(response, callback);
            } catch (IOException e) {
                // String.valueOf turns a null exception message into "null", so onFailed gets no
                // null here.
                callback.onFailed(String.valueOf(e.getMessage()));
            }
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the response after deliver reads it, releasing the
                // connection.
                try (Response r = response) {
                    deliver(r, callback);
                } catch (IOException e) {
                    callback.onFailed(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    static Request buildPost(String url, String[] headerNames, String[] headerValues, String[] keys,
                             String[] values, String json) {
        RequestBody body;
        // A non-null json wins and keys and values are ignored; an empty string still goes as a
        // JSON body.
        if (json != null) {
            body = RequestBody.create(json, JSON);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (keys != null) {
                for (int i = 0; i < keys.length; i++) {
                    // values must be at least as long as keys; a null value is sent as an empty
                    // field.
                    form.add(keys[i], values[i] == null ? "" : values[i]);
                }
            }
            body = form.build();
        }
        Request.Builder builder = new Request.Builder().url(url).post(body);
        if (headerNames != null) {
            for (int i = 0; i < headerNames.length; i++) {
                // header replaces any earlier value of the same name, and null values go as empty
                // strings.
                builder.header(headerNames[i], headerValues[i] == null ? "" : headerValues[i]);
            }
        }
        return builder.build();
    }

    static void deliver(Response response, HttpResponseCallback callback) throws IOException {
        if (response.isSuccessful() && response.body() != null) {
            callback.onSucceed(response.body().string());
        } else {
            // A failed status or a missing body is reported as, for example, "HTTP 404"; an error
            // answer's body is not read.
            callback.onFailed("HTTP " + response.code());
        }
    }
}
