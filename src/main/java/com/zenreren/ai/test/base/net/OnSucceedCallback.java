package com.zenreren.ai.test.base.net;

/**
 * A result handed back, with an extra value whose meaning each caller documents.
 */
public interface OnSucceedCallback<T> {

    void onSuccess(T result, Object extra);
}
