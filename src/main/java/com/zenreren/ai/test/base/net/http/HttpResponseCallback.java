package com.zenreren.ai.test.base.net.http;

/**
 * The end of an HTTP call: the answer's text, or why it failed.
 */
public interface HttpResponseCallback {

    void onSucceed(String data);

    void onFailed(String msg);
}
