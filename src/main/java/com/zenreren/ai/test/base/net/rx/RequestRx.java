/*
 * Runs a chain of tasks one at a time on a worker thread handed to Global.submit, and lets each
 * task's IRequestState callback decide whether to move forward, go back, retry or stop. Builder
 * collects tasks and their callbacks in two parallel lists that share the same index. go()
 * constructs the runner, which registers itself as an observer of the owner's lifecycle, and then
 * submits it. run() reads mIndex, which the navigation methods write from callbacks or other
 * threads. After a failure it parks on mSync until jumpTo wakes it or destruction of the owner
 * cancels it.
 */
package com.zenreren.ai.test.base.net.rx;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenreren.ai.test.base.lib.Global;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class RequestRx implements Runnable, LifecycleEventObserver {

    private static final String TAG = RequestRx.class.getName();

    private final Builder mBuilder;
    /**
     * Stays -1 until run() starts; a jump outside 0..size-1 ends the loop at its next condition
     * check.
     */
    private volatile int mIndex = -1;
    private volatile boolean isRunning;
    private volatile boolean isContinue;
    /**
     * True only while run() is parked in wait after a failure, so jumpTo and cancel notify only
     * when a thread is waiting.
     */
    private final AtomicBoolean mSync = new AtomicBoolean();

    private RequestRx(Builder builder) {
        mBuilder = builder;
        mBuilder.owner.getLifecycle().addObserver(this);
    }


    public void last() {
        jumpTo(mIndex - 1);
    }

    public void reTry() {
        jumpTo(mIndex);
    }

    public void next() {
        jumpTo(mIndex + 1);
    }

    /**
     * A callback must call this, through last, reTry or next, inside onRequestOk to keep the chain
     * going. Setting isContinue is what stops run() from breaking after a success; for example,
     * next() at index 1 makes the loop run task 2.
     */
    public void jumpTo(int index) {
        synchronized (mSync) {
            this.mIndex = index;
            isContinue = true;
            if (mSync.get()) {
                mSync.set(false);
                mSync.notify();
            }
        }
    }

    /**
     * Does nothing unless run() is parked. Clearing both lists makes the loop condition fail once
     * the thread wakes, so no further task runs.
     */
    private void cancel() {
        if (mSync.get()) {
            mSync.set(false);
            mBuilder.tasks.clear();
            mBuilder.states.clear();
            synchronized (mSync) {
                mSync.notify();
            }
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                cancel();
                break;
            default:
                break;
        }
    }

    @Override
    public void run() {
        // A second submit of the same instance returns at once instead of running the chain twice.
        if (isRunning)
            return;
        isRunning = true;
        isContinue = true;
        mIndex = 0;
        int sign = -1;
        RuntimeException error = null;
        while (mIndex < mBuilder.tasks.size() && mIndex >= 0 && mIndex < mBuilder.tasks.size()) {
            // Reached when the index is unchanged and no jump has arrived, for example after an
            // interrupted wait; the thread then polls once a second until a jump comes.
            if (!isContinue && sign == mIndex) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            sign = mIndex;
            isContinue = false;
            BaseTask task = mBuilder.tasks.get(mIndex);
            if (task.isCancel())
                break;
            IRequestState request = mBuilder.states.get(mIndex);
            Object result;
            try {
                result = task.request();
            } catch (Exception e) {
                // An exception from a task ends the loop and is rethrown after the clean-up.
                error = new RuntimeException(e);
                break;
            }
            if (null != result) {
                request.onRequestOk(result, this);
                // Without a jump from onRequestOk the chain stops after this task.
                if (!isContinue) {
                    break;
                }
            } else {
                int index = mIndex;
                // index holds the position from before the callback, so a jump made inside
                // onRequestFail skips the wait.
                if (request.onRequestFail(this)) {
                    // Block until a jump or the owner's destruction wakes this thread up
                    if (index == mIndex) {
                        try {
                            synchronized (mSync) {
                                // Checked again under the lock so that a jump landing between the
                                // callback and this point is not missed.
                                if (!isContinue) {
                                    mSync.set(true);
                                    mSync.wait();
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    break;
                }
            }
            if (task.isCancel())
                break;
        }
        mBuilder.tasks.clear();
        mBuilder.states.clear();
        isRunning = false;
        final LifecycleOwner owner = mBuilder.owner;
        // Observer removal is posted to the main looper because run() executes on the thread
        // Global.submit uses.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                owner.getLifecycle().removeObserver(RequestRx.this);
            }
        });
        mBuilder.owner = null;
        if (null != error)
            throw error;
    }

    public static class Builder {
        private final ArrayList<BaseTask<?, ?, ?>> tasks;
        private final ArrayList<IRequestState> states;
        private LifecycleOwner owner;
        private final String source;

        public Builder(int size, LifecycleOwner owner, String source) {
            this.owner = owner;
            this.source = source;
            tasks = new ArrayList<>(size);
            states = new ArrayList<>(size);
        }

        /**
         * A null task is skipped together with its state, which keeps both lists aligned.
         */
        public Builder add(BaseTask<?, ?, ?> task, IRequestState state) {
            if (null == task) {
                return this;
            }
            tasks.add(task);
            states.add(state);
            return this;
        }

        public RequestRx go() {
            RequestRx node = new RequestRx(this);
            Global.submit(node);
            return node;
        }
    }
}
