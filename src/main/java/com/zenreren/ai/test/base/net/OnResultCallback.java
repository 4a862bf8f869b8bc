package com.zenreren.ai.test.base.net;

/**
 * The end of a call: its result (with an extra value), or its error. A cancelled callback
 * (isCancel true, e.g. its screen is finishing) is told nothing.
 */
public interface OnResultCallback<R, E> extends OnSucceedCallback<R> {

    void onFailure(E error);

    boolean isCancel();
}
