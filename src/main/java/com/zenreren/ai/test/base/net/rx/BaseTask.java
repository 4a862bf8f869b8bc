package com.zenreren.ai.test.base.net.rx;

/**
 * One step of a RequestRx chain, run on the chain's thread: request() gives the step's result, or
 * null when it failed. P is the step's parameters, R its result and E what it reports on failure.
 */
public abstract class BaseTask<P, R, E> {

    private volatile boolean mIsCancel;

    public abstract R request();

    /** A cancelled task ends the chain before it runs, or right after. */
    public void cancel() {
        mIsCancel = true;
    }

    public boolean isCancel() {
        return mIsCancel;
    }
}
