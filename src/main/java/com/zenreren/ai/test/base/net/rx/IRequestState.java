package com.zenreren.ai.test.base.net.rx;

/**
 * What a RequestRx chain does after one task: on a result, onRequestOk (which jumps to go on);
 * on a failure, onRequestFail, which returns true when it will jump later (the chain waits) or
 * false to end the chain.
 */
public interface IRequestState {

    void onRequestOk(Object result, RequestRx rx);

    boolean onRequestFail(RequestRx rx);
}
